package com.drarinex.blackjack.casino;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class blackjackplus extends BlackjackBaseActivity {

	Context myApp = this;
	SoundManager mSoundManager;

	ImageButton dealbtn;
	ImageButton mhyesbtn;
	ImageButton mhnobtn;
	ImageButton standbtn;
	ImageButton hitbtn;
	ImageButton doublebtn;
	ImageButton splitbtn;
	ImageButton clearbtn;
	ImageButton rebetbtn;
	ImageView handhighlight1;
	ImageView handhighlight2;
	ImageView handhighlight3;
	ImageView handhighlight1split1;
	ImageView handhighlight2split1;
	ImageView handhighlight3split1;

	int[] hand1pos;
	int[] hand2pos;
	int[] hand3pos;

	TextView chipText;
	TextView hand1text;
	TextView hand2text;
	TextView hand3text;
	
	boolean isDouble = false;
	boolean isSound = true;

	int chipCount = 2000;
	int curAction;

	int curBet1;
	int curBet2;
	int curBet3;
	
	int curPairBet1;
	int curPairBet2;
	int curPairBet3;

	int curTopPad1 = 0;
	int curTopPad2 = 0;
	int curTopPad3 = 0;
	int curTopPairPad1 = 0;
	int curTopPairPad2 = 0;
	int curTopPairPad3 = 0;
	
	boolean isIns1;
	boolean isIns2;
	boolean isIns3;

	int hand11;
	int hand12;

	int hand21;
	int hand22;

	int hand31;
	int hand32;

	int hand1total;
	int hand1totalalt;
	int hand1totalsplit;
	int hand1totalsplitalt;

	int hand2total;
	int hand2totalalt;
	int hand2totalsplit;
	int hand2totalsplitalt;

	int hand3total;
	int hand3totalalt;
	int hand3totalsplit;
	int hand3totalsplitalt;

	boolean is1split;
	boolean is2split;
	boolean is3split;

	boolean isSplitHit;
	
	RelativeLayout hand1holder;
	RelativeLayout hand2holder;
	RelativeLayout hand3holder;
	
	ArrayList<Integer> betList1;
	ArrayList<Integer> betList2;
	ArrayList<Integer> betList3;
	
	ArrayList<Integer> pairbetList1;
	ArrayList<Integer> pairbetList2;
	ArrayList<Integer> pairbetList3;
	
	boolean[] isHandDouble;

	public void setupGameButtons (){
		dealbtn.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				doDeal();
			}
		});

		mhyesbtn.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				boolean didBuy = false;
				// Insurance costs half the hand's bet, rounded down by integer division, so a bet
				// of 25 costs 12.
				if ((chipCount-(checkChipCount(curAction+1)/2))>= 0){
					didBuy = true;
				} else {
					showChipDialog();
				}
				if (didBuy){
					// During the insurance round curAction runs from 0 to 2 and picks the hand,
					// while labels use the hand number curAction+1.
					if (curAction == 0){
					chipCount = chipCount-(curBet1/2);
					chipText.setText(""+chipCount);
						updateLabels(curAction+1,getResources().getString(R.string.Insurance));
						isIns1 = true;
					}
					if (curAction == 1){
						chipCount = chipCount-(curBet2/2);
						chipText.setText(""+chipCount);
						updateLabels(curAction+1,getResources().getString(R.string.Insurance));
						isIns2 = true;
					}
					if (curAction == 2){
						chipCount = chipCount-(curBet3/2);
						chipText.setText(""+chipCount);
						updateLabels(curAction+1,getResources().getString(R.string.Insurance));
						isIns3 = true;
					}
					// Buying advances to the next hand only after a purchase succeeds, so a
					// refused purchase leaves the same hand waiting for an answer.
					curAction = curAction+1;
					handleNextIns();
				}
			}
		});
		mhnobtn.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (curAction == 0){
					isIns1 = false;
				}
				if (curAction == 1){
					isIns2 = false;
				}
				if (curAction == 2){
					isIns3 = false;
				}
				// Declining also advances, so every hand gets exactly one yes or no before the
				// insurance round ends.
				curAction = curAction+1;
				handleNextIns();
			}
		});

		standbtn.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				doStand();
			}
		});
		hitbtn.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Once a hand takes a card, double and split are no longer offered for it.
				doublebtn.setEnabled(false);
				splitbtn.setEnabled(false);
				handleHit();
			}
		});
		doublebtn.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				boolean didDouble = true;
				// While playing, curAction 1 to 3 are the three hands and 4 to 6 are the second
				// halves of hands 1 to 3 after a split, which reuse the same bet lists.
				if (curAction == 1){
					if ((chipCount-checkChipCount(1)) >= 0){
						curTopPad1 = 0;
						if (!is1split){
							for (int i = 0; i < betList1.size(); i++){
								writeChipBetDouble(betList1.get(i),curAction);
							}
						} else {
							for (int i = 0; i < betList1.size(); i++){
								writeChipBetDoubleSplit(betList1.get(i),curAction);
							}
						}
					} else {
						didDouble = false;
						showChipDialog();
					}
				}
				if (curAction == 2){
					if ((chipCount-checkChipCount(2)) >= 0){
						curTopPad2 = 0;
						if (!is2split){
							for (int i = 0; i < betList2.size(); i++){
								writeChipBetDouble(betList2.get(i),curAction);
							}
						} else {
							for (int i = 0; i < betList2.size(); i++){
								writeChipBetDoubleSplit(betList2.get(i),curAction);
							}
						}
					} else {
						didDouble = false;
						showChipDialog();
					}
				}
				if (curAction == 3){
					if ((chipCount-checkChipCount(3)) >= 0){
						curTopPad3 = 0;
						if (!is3split){
							for (int i = 0; i < betList3.size(); i++){
								writeChipBetDouble(betList3.get(i),curAction);
							}
						} else {
							for (int i = 0; i < betList3.size(); i++){
								writeChipBetDoubleSplit(betList3.get(i),curAction);
							}
						}
					} else {
						didDouble = false;
						showChipDialog();
					}
				}
				if (curAction == 4){
					if ((chipCount-checkChipCount(1)) >= 0){
						curTopPad1 = 0;
						for (int i = 0; i < betList1.size(); i++){
							writeChipBetDoubleSplit(betList1.get(i),curAction);
						}
					} else {
						didDouble = false;
						showChipDialog();
					}
				}
				if (curAction == 5){
					if ((chipCount-checkChipCount(2)) >= 0){
						curTopPad2 = 0;
						for (int i = 0; i < betList2.size(); i++){
							writeChipBetDoubleSplit(betList2.get(i),curAction);
						}
					} else {
						didDouble = false;
						showChipDialog();
					}
				}
				if (curAction == 6){
					if ((chipCount-checkChipCount(3)) >= 0){
						curTopPad3 = 0;
						for (int i = 0; i < betList3.size(); i++){
							writeChipBetDoubleSplit(betList3.get(i),curAction);
						}
					} else {
						didDouble = false;
						showChipDialog();
					}
				}
				if (didDouble){
					// Indexes 0 to 5 follow curAction 1 to 6, so isHandDouble must hold at least
					// six entries.
					isHandDouble[curAction-1] = true;
					curTopPad1 = curTopPad2 = curTopPad3 = 0;
					isDouble = true;
					handleHit();
				}
			}
		});
		splitbtn.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				boolean didSplit = false;
				// A split needs chips to match the hand's original bet again.
				if ((chipCount-checkChipCount(curAction)) >= 0){
					didSplit = true;
				} else {
					showChipDialog();
				}
				if (didSplit){
					splitbtn.setEnabled(false);
					disableAllAction();
					doublebtn.setEnabled(false);
					if (curAction == 1){
						setHandSplitAlpha();
						handhighlight1split1.setAlpha(255);
						handhighlight1split1.bringToFront();
						is1split = true;
						splitChips(1);
						// The first card slides 35 left and the second 35 right and 8 down, both
						// over 300 ms.
						moveView(hand1holder.getChildAt(0), hand1pos[0]-16, hand1pos[0]-16-35, hand1pos[1]+16, hand1pos[1]+16, 300);
						moveView(hand1holder.getChildAt(1), hand1pos[0]-8, hand1pos[0]-8+35, hand1pos[1]+8, hand1pos[1]+8+8, 300);
						// The stored position ends up 43 left and 8 down of where it was, so a
						// position of 100,200 becomes 57,208.
						hand1pos[0] = hand1pos[0]-16-35+8;
						hand1pos[1] = hand1pos[1]+16-8;
						handhighlight1.setAlpha(0);

						// A first card valued 11 is an ace, so the hand starts with total 11 and
						// alternate total 1.
						if (hand11 == 11){
							hand1total = 11;
							hand1totalalt = 1;
						} else {
							hand1total = hand1totalalt = hand11;
						}

						// A second card valued 1 is treated as an ace here, giving the split hand
						// 11 with alternate 1.
						if (hand12 == 1){
							hand1totalsplit = 11;
							hand1totalsplitalt = 1;
						} else {
							hand1totalsplit = hand1totalsplitalt = hand12;
						}

					}
					if (curAction == 2){
						setHandSplitAlpha();
						handhighlight2split1.setAlpha(255);
						handhighlight2split1.bringToFront();
						is2split = true;
						splitChips(2);
						moveView(hand2holder.getChildAt(0), hand2pos[0]-16, hand2pos[0]-16-35, hand2pos[1]+16, hand2pos[1]+16, 300);
						moveView(hand2holder.getChildAt(1), hand2pos[0]-8, hand2pos[0]-8+35, hand2pos[1]+8, hand2pos[1]+8+8, 300);
						hand2pos[0] = hand2pos[0]-16-35+8;
						hand2pos[1] = hand2pos[1]+16-8;
						handhighlight2.setAlpha(0);
						if (hand21 == 11){
							hand2total = 11;
							hand2totalalt = 1;
						} else {
							hand2total = hand2totalalt = hand21;
						}

						if (hand22 == 1){
							hand2totalsplit = 11;
							hand2totalsplitalt = 1;
						} else {
							hand2totalsplit = hand2totalsplitalt = hand22;
						}
					}
					if (curAction == 3){
						setHandSplitAlpha();
						handhighlight3split1.setAlpha(255);
						handhighlight3split1.bringToFront();
						is3split = true;
						splitChips(3);
						moveView(hand3holder.getChildAt(0), hand3pos[0]-16, hand3pos[0]-16-35, hand3pos[1]+16, hand3pos[1]+16, 300);
						moveView(hand3holder.getChildAt(1), hand3pos[0]-8, hand3pos[0]-8+35, hand3pos[1]+8, hand3pos[1]+8+8, 300);
						hand3pos[0] = hand3pos[0]-16-35+8;
						hand3pos[1] = hand3pos[1]+16-8;
						handhighlight3.setAlpha(0);
						if (hand31 == 11){
							hand3total = 11;
							hand3totalalt = 1;
						} else {
							hand3total = hand3totalalt = hand31;
						}

						if (hand32 == 1){
							hand3totalsplit = 11;
							hand3totalsplitalt = 1;
						} else {
							hand3totalsplit = hand3totalsplitalt = hand32;
						}
					}
					// The delay matches the 300 ms card slide, so the next card is dealt only
					// after both halves have moved.
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							isSplitHit = true;
							handleHit();
						}
					}, 300);

				}
			}
		});
		clearbtn.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				clearChips();
				clearbtn.setEnabled(false);
			}
		});
		rebetbtn.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Rebetting must cover all three main bets plus all three pair bets at once.
				if ((chipCount-checkChipCount(1)-checkChipCount(2)-checkChipCount(3)-curPairBet1-curPairBet2-curPairBet3) >= 0){
					rebetbtn.setEnabled(false);
					// Chip images in slots 0 to 9 are cleared before the saved bets are drawn
					// again.
					for (int i = 0; i < 10; i++ ){
						removeChips(i);
					}
					// Counters and pads return to zero before the redraw so the stacks are rebuilt
					// from the bottom.
					curBet1 = curBet2 = curBet3 = curPairBet1 = curPairBet2 = curPairBet3 = 0;
					hand1text.setText("");
					hand2text.setText("");
					hand3text.setText("");
					removeCards();
					curTopPad1 = curTopPad2 = curTopPad3 = curTopPairPad1 = curTopPairPad2 = curTopPairPad3 = 0;
					// Now we can write our rebet chips
					if (isSound){mSoundManager.playSound(1);}
					// The bet lists survive the reset and are replayed, with targets 1 to 3 for
					// the main bets and 4 to 6 for the pair bets.
					for (int i = 0; i < betList1.size(); i++){
						writeChipBetRebet(betList1.get(i),1);
					}
					for (int i = 0; i < betList2.size(); i++){
						writeChipBetRebet(betList2.get(i),2);
					}
					for (int i = 0; i < betList3.size(); i++){
						writeChipBetRebet(betList3.get(i),3);
					}
					for (int i = 0; i < pairbetList1.size(); i++){
						writeChipPlusRebet(pairbetList1.get(i),4);
					}
					for (int i = 0; i < pairbetList2.size(); i++){
						writeChipPlusRebet(pairbetList2.get(i),5);
					}
					for (int i = 0; i < pairbetList3.size(); i++){
						writeChipPlusRebet(pairbetList3.get(i),6);
					}
				// Dealing starts right away, so rebet needs no separate deal press.
				doDeal();
				} else {
					showChipDialog();
				}
			}
		});
	}

	public void showChipDialog(){
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(getResources().getString(R.string.chipwarntitle));
		alertDialog.setMessage(getResources().getString(R.string.chipwarnbody));
		// Cancel only closes the dialog and changes no state.
		alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL,getResources().getString(R.string.Cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,getResources().getString(R.string.Cashier), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// myApp is this activity, so the cast holds.
				final ChipPurchaseBuilder ab = new ChipPurchaseBuilder((Activity) myApp);
				ab.setOnCancelListener(new DialogInterface.OnCancelListener() { 
					public void onCancel(DialogInterface dialog) {
						ab.dismiss();
					}
				});
				ab.setTitle("Buy Chips");    
				ab.setPurchaseListener(new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface d, int choice){
						// Choices 0 to 3 buy 50, 100, 1000 and 25000 chips, and any other choice
						// buys nothing.
						if (choice == 0){
							buyChips(50);
						} else if (choice == 1){
							buyChips(100);
						} else if (choice == 2){
							buyChips(1000);
						} else if (choice == 3){
							buyChips(25000);
						}
					}
				});
				ab.show();
			}
		});
		alertDialog.show();
	}
}
