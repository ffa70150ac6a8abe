package com.drarinex.blackjack.casino;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class blackjackpair extends BlackjackBaseActivity {

	// Context
	Context myApp = this;
	
	// Booleans
	boolean isDouble = false;
	boolean isSound = true;
	boolean[] isHandDouble;
	boolean isIns1, isIns2, isIns3;
	boolean is1split, is2split, is3split;
	boolean isSplitHit;

	// Sound
	SoundManager mSoundManager;

	// Text Views
	TextView hand1text, hand2text, hand3text, chipText;

	// Image Views
	ImageView handhighlight1, handhighlight2, handhighlight3, handhighlight1split1, handhighlight2split1, handhighlight3split1;

	// Buttons
	ImageButton mhyesbtn, mhnobtn, dealbtn, hitbtn, standbtn, doublebtn, clearbtn, rebetbtn, splitbtn;

	// Relative Layouts
	RelativeLayout hand1holder, hand2holder, hand3holder;

	// Hand Positioning
	int[] hand1pos, hand2pos, hand3pos;

	int curAction;

	/**
	 * Starting chip balance.
	 */
	int chipCount = 2000;
	int curBet1, curBet2, curBet3;
	int curPairBet1, curPairBet2, curPairBet3;
	int hand11, hand12, hand21, hand22, hand31, hand32;
	int hand1total, hand2total, hand3total, hand1totalalt, hand2totalalt, hand3totalalt;
	int hand1totalsplit, hand2totalsplit, hand3totalsplit, hand1totalsplitalt, hand2totalsplitalt, hand3totalsplitalt;

	// ArrayLists
	ArrayList<Integer>  betList1, betList2, betList3, pairbetList1, pairbetList2, pairbetList3;

	/**
	 * Vertical offsets of the top chip in each bet pile, for the main bets and then the pair bets.
	 */
	int curTopPad1 = 0, curTopPad2 = 0, curTopPad3 = 0, curTopPairPad1 = 0, curTopPairPad2 = 0, curTopPairPad3 = 0;


	// Sets up the click listeners for all game buttons.

	public void setupGameButtons(){	

		dealbtn.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {						
				doDeal();
			}
		});


		// Insurance accepted for the current hand
		mhyesbtn.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {	
				boolean didBuy = false;
				// During insurance curAction runs 0-2, so 1 + curAction turns it into the 1-based
				// hand number. The check requires half that hand's bet to be affordable.
				if( chipCount - ( checkChipCount(1 + curAction) / 2 ) >= 0 ){
					didBuy = true;
				}else{
					showChipDialog();
				}
				if(didBuy == true){
					if(curAction == 0){
						// Insurance costs half the bet, rounded down by integer division: a bet of
						// 25 costs 12.
						chipCount = chipCount - (curBet1 / 2);
						chipText.setText("" + chipCount);
						updateLabels(curAction + 1, getResources().getString(R.string.Insurance));
						isIns1 = true;
					}
					if(curAction == 1){
						chipCount = chipCount - (curBet2 / 2);
						chipText.setText("" + chipCount);
						updateLabels(curAction + 1, getResources().getString(R.string.Insurance));	
						isIns2 = true;
					}
					if(curAction == 2){
						chipCount = chipCount - (curBet3 / 2);
						chipText.setText("" + chipCount);
						updateLabels(curAction + 1, getResources().getString(R.string.Insurance));		
						isIns3 = true;
					}
					// Whether bought or not, curAction advances so handleNextIns moves on to the
					// next hand.
					curAction ++;
					handleNextIns();		
				}
			}
		});

		// Insurance declined for the current hand
		mhnobtn.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {						
				if(curAction == 0){
					isIns1 = false;
				}
				if(curAction == 1){
					isIns2 = false;
				}
				if(curAction == 2){
					isIns3 = false;
				}
				// Declining also advances to the next hand, the same as buying.
				curAction ++;
				handleNextIns();
			}
		});

		standbtn.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {						
				doStand();
			}
		});

		hitbtn.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {						
				// Once a card has been hit, the hand can no longer double or split.
				doublebtn.setEnabled(false);
				splitbtn.setEnabled(false);
				handleHit();
			}
		});

		// Actions 1-3 are the main hands, 4-6 their split hands
		doublebtn.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				boolean didDouble = true;

				if(curAction == 1){
					if(chipCount - checkChipCount(1) >= 0 ){
						// The pad is reset so the doubled chips stack from the base of the pile.
						// All pads are cleared again after a successful double.
						curTopPad1 = 0;
						if(!is1split){
							for(int i=0;i<betList1.size();i++){
								writeChipBetDouble(betList1.get(i), curAction);
							}
						}else{
							for(int i=0;i<betList1.size();i++){
								writeChipBetDoubleSplit(betList1.get(i), curAction);
							}
						}
					}else{
						didDouble = false;
						showChipDialog();
					}
				}
				if(curAction == 2){
					if(chipCount - checkChipCount(2) >= 0 ){
						curTopPad2 = 0;
						if(!is2split){
							for(int i=0;i<betList2.size();i++){
								writeChipBetDouble(betList2.get(i), curAction);
							}
						}else{
							for(int i=0;i<betList2.size();i++){
								writeChipBetDoubleSplit(betList2.get(i), curAction);
							}
						}
					}else{
						didDouble = false;
						showChipDialog();
					}
				}
				if(curAction == 3){
					if(chipCount - checkChipCount(3) >= 0 ){
						curTopPad3 = 0;
						if(!is3split){
							for(int i=0;i<betList3.size();i++){
								writeChipBetDouble(betList3.get(i), curAction);
							}
						}else{
							for(int i=0;i<betList3.size();i++){
								writeChipBetDoubleSplit(betList3.get(i), curAction);
							}
						}
					}else{
						didDouble = false;
						showChipDialog();
					}
				}

				// Split hands 4-6 draw on the chip stacks of hands 1-3, so affordability is
				// checked against hand 1-3 bets.
				if(curAction == 4){
					if(chipCount - checkChipCount(1) >= 0 ){
						curTopPad1 = 0;
						for(int i=0;i<betList1.size();i++){
							writeChipBetDoubleSplit(betList1.get(i), curAction);
						}
					}else{
						didDouble = false;
						showChipDialog();
					}
				}
				if(curAction == 5){
					if(chipCount - checkChipCount(2) >= 0 ){
						curTopPad2 = 0;
						for(int i=0;i<betList2.size();i++){
							writeChipBetDoubleSplit(betList2.get(i), curAction);
						}
					}else{
						didDouble = false;
						showChipDialog();
					}
				}
				if(curAction == 6){
					if(chipCount - checkChipCount(3) >= 0 ){
						curTopPad3 = 0;
						for(int i=0;i<betList3.size();i++){
							writeChipBetDoubleSplit(betList3.get(i), curAction);
						}
					}else{
						didDouble = false;
						showChipDialog();
					}
				}
				if(didDouble == true){
					// curAction is 1-6 here, so isHandDouble needs at least six entries. Split
					// hands 4-6 use indices 3-5.
					isHandDouble[curAction - 1] = true;
					curTopPad1 = curTopPad2 = curTopPad3 = 0;
					isDouble = true;
					handleHit();				
				}
			}
		});

		splitbtn.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {	
				boolean didSplit = false;
				// Here curAction is the 1-based hand being split, and the player must be able to
				// cover a second copy of its bet.
				if(chipCount - checkChipCount(curAction) >= 0){
					didSplit = true;
				}else{
					showChipDialog();
				}
				if(didSplit == true){
					splitbtn.setEnabled(false);
					disableAllAction();
					doublebtn.setEnabled(false);
					if(curAction == 1){
						setHandSplitAlpha();
						handhighlight1split1.setAlpha(255);
						handhighlight1split1.bringToFront();
						is1split = true;
						splitChips(1);
						// Both cards animate over 300 ms. The first moves 35 left, and the second
						// moves 35 right and 8 down, so both end on the same row. With hand1pos
						// (100,50), card 0 goes from x 84 to 49 at y 66, and card 1 goes from
						// (92,58) to (127,66).
						moveView(hand1holder.getChildAt(0), hand1pos[0]-16, hand1pos[0]-16-35, hand1pos[1]+16, hand1pos[1]+16, 300);
						moveView(hand1holder.getChildAt(1), hand1pos[0]-8, hand1pos[0]-8+27+8, hand1pos[1]+8, hand1pos[1]+8+8, 300);
						// The position is rebased for the next card dealt. From (100,50) it
						// becomes (57,58).
						hand1pos[0] = hand1pos[0]-16-35+8;
						hand1pos[1] = hand1pos[1]+16-8;
						handhighlight1.setAlpha(0);					
						// Each split hand restarts from its single card. A soft card keeps 11 in
						// the total and 1 in the alt total.
						if(hand11 == 11){
							hand1total = 11;
							hand1totalalt = 1;
						}else{
							hand1total = hand1totalalt = hand11;  
						}
						if(hand12 == 1){
							hand1totalsplit = 11;
							hand1totalsplitalt = 1;
						}else{
							hand1totalsplit = hand1totalsplitalt = hand12; 
						}				
					}
					if(curAction == 2){
						setHandSplitAlpha();
						handhighlight2split1.setAlpha(255);
						handhighlight2split1.bringToFront();
						is2split = true;
						splitChips(2);
						moveView(hand2holder.getChildAt(0), hand2pos[0]-16, hand2pos[0]-16-35, hand2pos[1]+16, hand2pos[1]+16, 300);
						moveView(hand2holder.getChildAt(1), hand2pos[0]-8, hand2pos[0]-8+27+8, hand2pos[1]+8, hand2pos[1]+8+8, 300);
						hand2pos[0] = hand2pos[0]-16-35+8;
						hand2pos[1] = hand2pos[1]+16-8;
						handhighlight2.setAlpha(0);
						if(hand21 == 11){
							hand2total = 11;
							hand2totalalt = 1;
						}else{
							hand2total = hand2totalalt = hand21;  
						}
						if(hand22 == 1){
							hand2totalsplit = 11;
							hand2totalsplitalt = 1;
						}else{
							hand2totalsplit = hand2totalsplitalt = hand22; 
						}
					}
					if(curAction == 3){
						setHandSplitAlpha();
						handhighlight3split1.setAlpha(255);
						handhighlight3split1.bringToFront();
						is3split = true;
						splitChips(3);
						moveView(hand3holder.getChildAt(0), hand3pos[0]-16, hand3pos[0]-16-35, hand3pos[1]+16, hand3pos[1]+16, 300);
						moveView(hand3holder.getChildAt(1), hand3pos[0]-8, hand3pos[0]-8+27+8, hand3pos[1]+8, hand3pos[1]+8+8, 300);	
						hand3pos[0] = hand3pos[0]-16-35+8;
						hand3pos[1] = hand3pos[1]+16-8;
						handhighlight3.setAlpha(0);
						if(hand31 == 11){
							hand3total = 11;
							hand3totalalt = 1;
						}else{
							hand3total = hand3totalalt = hand31;  
						}
						if(hand32 == 1){
							hand3totalsplit = 11;
							hand3totalsplitalt = 1;
						}else{
							hand3totalsplit = hand3totalsplitalt = hand32; 
						}
					}
					// Deal to the first split hand once the cards have moved apart
					Handler handler = new Handler();
					// The delay matches the 300 ms card animation, so the first split hand gets
					// its card after the cards have separated.
					handler.postDelayed(new Runnable(){
						public void run(){

							isSplitHit = true;
							handleHit();
						}
					}, 300);
				}



			}                               
		});

		clearbtn.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {						
				clearChips();
				clearbtn.setEnabled(false);
			}
		});

		// Place the previous round's bets again and deal
		rebetbtn.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {	
				// This runs before the bets are zeroed below. The previous main bets and pair bets
				// must all fit in the current chip count, or the cashier dialog is shown and
				// nothing changes.
				if(chipCount - checkChipCount(1) - checkChipCount(2) - checkChipCount(3) - curPairBet1 - curPairBet2 - curPairBet3 >= 0){
					rebetbtn.setEnabled(false);
					// Clears chip slots 0-9 from the table before the bets are placed again.
					for(int i = 0; i < 10; i++){
						removeChips(i);
					}
					curBet1 = curBet2 = curBet3 = curPairBet1 = curPairBet2 = curPairBet3 = 0;
					hand1text.setText("");		
					hand2text.setText("");		
					hand3text.setText("");		
					removeCards();		
					// The stack pads are zeroed so the rebuilt piles start at their base.
					curTopPad1 = curTopPad2 = curTopPad3 = curTopPairPad1 =  curTopPairPad2 = curTopPairPad3 = 0;			
					if(isSound == true){

						mSoundManager.playSound(1);
					}	

					for(int i=0;i<betList1.size();i++){
						writeChipBetRebet(betList1.get(i), 1);
					}
					for(int i=0;i<betList2.size();i++){
						writeChipBetRebet(betList2.get(i), 2);
					}
					for(int i=0;i<betList3.size();i++){
						writeChipBetRebet(betList3.get(i), 3);
					}
					for(int i=0;i<pairbetList1.size();i++){
						// Targets 4-6 are the pair side bets of hands 1-3.
						writeChipPlusRebet(pairbetList1.get(i), 4);
					}
					for(int i=0;i<pairbetList2.size();i++){
						writeChipPlusRebet(pairbetList2.get(i), 5);
					}
					for(int i=0;i<pairbetList3.size();i++){
						writeChipPlusRebet(pairbetList3.get(i), 6);
					}

					// The deal starts only after every main bet and pair bet has been placed
					// again.
					doDeal();
				}else{
					showChipDialog();
				}
			}
		});

	}

	/**
	 * Shown whenever a bet, insurance, double, split or rebet can't be covered. The player can
	 * cancel or open the cashier.
	 */
	public void showChipDialog(){
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(getResources().getString(R.string.chipwarntitle));
		alertDialog.setMessage(getResources().getString(R.string.chipwarnbody));
		alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getResources().getString(R.string.Cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// nothing
				return;
			}
		});
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.Cashier), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// myApp is this activity, so the cast holds.
				final ChipPurchaseBuilder purchase = new ChipPurchaseBuilder((Activity)myApp);
				purchase.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						purchase.dismiss();
					}
				});
				purchase.setTitle("Buy Chips");
				purchase.setPurchaseListener(new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int choice) {
						// Choices 0-3 buy 50, 100, 1000 or 25000 chips. Any other choice buys
						// nothing.
						if(choice == 0){
							buyChips(50);
						}else if(choice == 1){
							buyChips(100);
						}else if(choice == 2){
							buyChips(1000);
						}else if(choice == 3){
							buyChips(25000);
						}
						return;
					}
				});
				purchase.show();
				return;
			}
		});
		alertDialog.show();
	}

}
