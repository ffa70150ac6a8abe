/*
 * Sits between taking bets and dealing for every table. An interstitial shows only when one is
 * already cached under "Default", and dealCard always runs afterwards.
 */
package com.drarinex.blackjack.casino;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;

/**
 * Base of the five tables. Deal, once the bets are taken, calls checkAd, which shows an ad when the
 * network has one ready and starts the table's own dealing either way.
 */
public abstract class BlackjackBaseActivity extends Activity {

	public abstract void dealCard();

	public void checkAd() {
		if (Chartboost.hasInterstitial("Default")) {
			Chartboost.showInterstitial("Default");
		}
		dealCard();
	}
}
