/*
 * Shows a chip-purchase dialog and reports the user's choice to the listener set through
 * setPurchaseListener, using the which argument 0, 1 or 2 for the three fixed amounts. The fourth
 * button plays a Chartboost rewarded video at the "Game Over" location and reports 3 only when the
 * video finishes. The listener must be set before any button is pressed, because onClick calls it
 * directly. After reporting, the dialog dismisses itself.
 */
package com.drarinex.blackjack.casino;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

public class ChipPurchaseBuilder extends Dialog
implements View.OnClickListener {
	

	public Activity ctx;
	public DialogInterface.OnClickListener listener;
	ImageButton btn1;
	ImageButton btn2;
	ImageButton btn3;
	ImageButton btn4;

	
	public ChipPurchaseBuilder(Activity theContext) {
		super(theContext);
		ctx = theContext;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.chip_purchase_layout);
	
		btn1 = (ImageButton) findViewById(R.id.btn1);
		btn2 = (ImageButton) findViewById(R.id.btn2);
		btn3 = (ImageButton) findViewById(R.id.btn3);
		btn4 = (ImageButton) findViewById(R.id.btn4);

	
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btn4.setOnClickListener(this);
		
		// Hide the video button when no rewarded video is ready for this location; onClick checks
		// the same condition again before showing a video.
		if (!Chartboost.hasRewardedVideo("Game Over")) {
			btn4.setVisibility(View.GONE);
		}
	}

	
	public void setPurchaseListener(DialogInterface.OnClickListener purchaseListener) {
		  
		   listener = purchaseListener;
	   }
	
	/**
	 * Button-to-index mapping: btn1 sends 0 (50 chips), btn2 sends 1 (100), btn3 sends 2 (1000).
	 * The caller decides what each index grants.
	 */
	@Override
	public void onClick(View v) {
		
		// purchase the chips for the pressed button if allowed, then dismiss
		if (v.equals(btn1)) {
			if (checkPurchase(50)) {
				listener.onClick(this, 0);
				this.dismiss();
			}
		}
		if (v.equals(btn2)) {
			if (checkPurchase(100)) {
				listener.onClick(this, 1);
				this.dismiss();
			}
		}
		if (v.equals(btn3)) {
			if (checkPurchase(1000)) {
				listener.onClick(this, 2);
				this.dismiss();
			}
		}
		if (v.equals(btn4)) {
			
			// Captured so the delegate can pass the dialog to the listener, because inside the
			// anonymous class this refers to the delegate.
			ChipPurchaseBuilder builder = this;
			
			// This replaces the global Chartboost delegate. Index 3 is sent only from
			// didCompleteRewardedVideo, so closing the video early sends nothing and leaves the
			// dialog open.
			Chartboost.setDelegate(new ChartboostDelegate() {
				  
				@Override
				public void didCloseRewardedVideo(String location) {
					super.didCloseRewardedVideo(location);
					
				}
				
				@Override
				public void didCompleteRewardedVideo(String location,
						int reward) {
					super.didCompleteRewardedVideo(location, reward);
					listener.onClick(builder, 3);
					dismiss();
				}
				
		});	
			
			if (Chartboost.hasRewardedVideo("Game Over")) {
				Chartboost.showRewardedVideo("Game Over");
			}
		}
	}
	
	
	
	public boolean checkPurchase(int amount) {
		return true;
	}

}
