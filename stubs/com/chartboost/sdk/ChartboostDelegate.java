/*
 * Stand-in for the Chartboost SDK's delegate: the callbacks that the stand-in Chartboost makes,
 * each doing nothing until overridden.
 */
package com.chartboost.sdk;

public abstract class ChartboostDelegate {

    public void didCompleteRewardedVideo(String location, int reward) {
    }

    public void didCloseRewardedVideo(String location) {
    }
}
