/*
 * Stand-in for the Chartboost ad SDK, which can't be had here: no ad network is reached, no ad is
 * shown. A rewarded video is ready only after cacheRewardedVideo (a test's own call); showing it
 * tells the delegate that it completed, then that it closed. No interstitial is ever ready.
 */
package com.chartboost.sdk;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {

    private static final Set<String> rewardedVideos = new HashSet<String>();
    private static ChartboostDelegate delegate;

    /**
     * Does nothing in this stub, while the Chartboost SDK starts its session with the app id and
     * signature.
     */
    public static void startWithAppId(Activity activity, String appId, String appSignature) {
    }

    public static void setDelegate(ChartboostDelegate newDelegate) {
        delegate = newDelegate;
    }

    public static void cacheRewardedVideo(String location) {
        rewardedVideos.add(location);
    }

    public static boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }

    public static void showRewardedVideo(String location) {
        if (rewardedVideos.remove(location) && delegate != null) {
            delegate.didCompleteRewardedVideo(location, 0);
            delegate.didCloseRewardedVideo(location);
        }
    }

    public static boolean hasInterstitial(String location) {
        return false;
    }

    public static void showInterstitial(String location) {
    }
}
