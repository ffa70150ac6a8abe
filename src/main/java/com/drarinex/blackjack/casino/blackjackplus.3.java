package com.drarinex.blackjack.casino;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Each player box has a main hand and a split hand. curAction 1-3 is the main hand of box 1-3, 4-6
 * is that box's split hand, and 7 means no player hand is left to act.
 */
public class blackjackplus extends BlackjackBaseActivity {

	/**********************BET AREAS************************/
	int curBet1=0;
	int curBet2=0;
	int curBet3=0;
	
	int curPairBet1=0;
	int curPairBet2=0;
	int curPairBet3=0;
	
	ArrayList<Integer> pairbetList1;
	ArrayList<Integer> pairbetList2;
	ArrayList<Integer> pairbetList3;
	ArrayList<Integer> betList1;
	ArrayList<Integer> betList2;
	ArrayList<Integer> betList3;
	
	Context myApp = this;	
	
	int curDeal=0;
	boolean isRebet=false;
	boolean isDouble=false;
	
	int chipCount = 2000;
	
	TextView chipText;
	
	RelativeLayout dealerholder;
	ImageButton rebetbtn;
	ImageButton clearbtn;
	
	RelativeLayout hand3holder;
	TextView hand3text;
	RelativeLayout betHolder3;
	RelativeLayout pairbetHolder3;
	
	RelativeLayout hand2holder;
	TextView hand2text;
	RelativeLayout betHolder2;
	RelativeLayout pairbetHolder2;
	
	RelativeLayout hand1holder;
	TextView hand1text;
	RelativeLayout betHolder1;
	RelativeLayout pairbetHolder1;
	
	int curTopPad1=0;
	int curTopPad2=0;
	int curTopPad3=0;
	
	int curTopPairPad1=0;
	int curTopPairPad2=0;
	int curTopPairPad3=0;
	
	ImageButton doublebtn;
	
	int hand11 = 0;
	int hand12 = 0;
	int hand1total = 0;
	int hand1totalalt = 0;
	int hand21 = 0;
	int hand22 = 0;
	int hand2total = 0;
	int hand2totalalt = 0;
	int hand31 = 0;
	int hand32 = 0;
	int hand3total = 0;
	int hand3totalalt = 0;
	int hand1totalsplit = 0;
	int hand1totalsplitalt = 0;
	int hand2totalsplit = 0;
	int hand2totalsplitalt = 0;
	int hand3totalsplit = 0;
	int hand3totalsplitalt = 0;
	int dealertotal = 0;
	int dealertotalalt = 0;
	
	boolean isIns1 = false;
	boolean isIns2 = false;
	boolean isIns3 = false;
	
	boolean[] isHandDouble;
	
	ImageButton splitbtn;
	boolean is1split = false;
	boolean is2split = false;
	boolean is3split = false;
	
	boolean[] isBJ;
	
	RelativeLayout betHolder3split;
	
	RelativeLayout betHolder2split;
	RelativeLayout betHolder1split;
	
	boolean[] isBust;
	
	boolean can1split = false;
	boolean can2split = false;
	boolean can3split = false;
	
	int curAction;
	
	boolean isSplitHit=false;
	
	boolean isDealerBJ = false;
	boolean isDealerAce = false;
	
	boolean isSound=true;
	
	SoundManager mSoundManager;
	
	plushand plushand1;
	plushand plushand2;
	plushand plushand3;
	
	int[] hand3pos;
	int[] hand2pos;
	int[] hand1pos;
	
	deckplus myDeck;

	/**
	 * A purchase of 25000 is always added in full. Any other amount only tops the balance up to
	 * 2000 and never lifts it past that. For example, 1500 plus 1000 gives 2000, while a balance
	 * of 2500 stays unchanged.
	 */
	public void buyChips(int amount){
		if(amount==25000){
			chipCount+=amount;
			chipText.setText(""+chipCount);
		} else if(chipCount+amount>2000){
			if(chipCount<2000){
				chipCount=2000;
			}
			chipText.setText(""+chipCount);
		}else{
			chipCount+=amount;
			chipText.setText(""+chipCount);
		}
		writeChips();
	}
	
	/**
	 * Locations 4-6 are the split hands of boxes 1-3. They read the same bet list as their main
	 * hand, so a split hand is worth the same stake. Any other loc returns 0.
	 */
	public int checkChipCount(int loc){
		int returnVal=0;
		if(loc==1 || loc==4){
			for(int j=0;j<betList1.size();j++){
				returnVal=returnVal+betList1.get(j);
			}
		}
		if(loc==2 || loc==5){
			for(int j=0;j<betList2.size();j++){
				returnVal=returnVal+betList2.get(j);
			}
		}
		if(loc==3 || loc==6){
			for(int j=0;j<betList3.size();j++){
				returnVal=returnVal+betList3.get(j);
			}
		}
		return returnVal;
	}
	
	/**
	 * Moves play to the next hand in order 1, 4, 2, 5, 3, 6, 7. A split hand is visited only when
	 * its box was split.
	 */
	public void doStand(){
		isDouble=false;
		doublebtn.setEnabled(false);
		splitbtn.setEnabled(false);
		
		setHandSplitAlpha();
		
		if(curAction==1){
			if(is1split){
				curAction=4;
			} else {
				curAction=2;
			}	
		}
		else if(curAction==2){
			if(is2split){
				curAction=5;
			} else {
				curAction=3;
			}
		}
		else if(curAction==3){
			if(is3split){
				curAction=6;
			} else {
				curAction=7;
			}
			
		}
		else if(curAction==4){
			curAction=2;
		}
		else if(curAction==5){
			curAction=3;
		} else if(curAction==6){
			curAction=7;
		}
		handleNext();
		
	}
	
	public void doDeal(){
		
		plushand1.reset();
		plushand2.reset();
		plushand3.reset();
		
		clearbtn.setEnabled(false);
		isSplitHit=false;
		isDealerBJ = false;
		isDealerAce = false;
		
		curDeal=0;
		// Every hand starts out marked bust. Only the main hands of boxes that carry a bet are
		// cleared below, so empty boxes and unsplit split slots are skipped during play.
		isBust[0]=true;
		isBust[1]=true;
		isBust[2]=true;
		isBust[3]=true;
		isBust[4]=true;
		isBust[5]=true;
		
		isBJ[0]=false;
		isBJ[1]=false;
		isBJ[2]=false;
		isBJ[3]=false;
		isBJ[4]=false;
		isBJ[5]=false;
		
		isHandDouble[0]=false;
		isHandDouble[1]=false;
		isHandDouble[2]=false;
		isHandDouble[3]=false;
		isHandDouble[4]=false;
		isHandDouble[5]=false;
		
		isIns1 = false;
		isIns2 = false;
		isIns3 = false;
		
		is1split=false;
		is2split=false;
		is3split=false;
		can1split = false;
		can2split = false;
		can3split = false;
		
		hand11=0;
		hand12=0;
		hand1total=0;
		hand1totalalt=0;
		hand21=0;
		hand22=0;
		hand2total=0;
		hand2totalalt=0;
		hand31=0;
		hand32=0;
		hand3total=0;
		hand3totalalt = 0;
		
		hand1totalsplit=0;
		hand1totalsplitalt=0;
		hand2totalsplit=0;
		hand2totalsplitalt=0;
		hand3totalsplit=0;
		hand3totalsplitalt=0;
		
		dealertotal=0;
		dealertotalalt=0;
		
		curTopPad1=0;
		curTopPad2=0;
		curTopPad3=0;
		
		setHandPos();
		
		boolean didDeal=false;
		
		// A pair bet on a box with no main bet cannot be played, so it is refunded and removed
		// before the deal.
		if(curPairBet1!=0 && curBet1==0){
			takePlusChipsToPlayer(1);
			for(int i =pairbetList1.size()-1;i>=0;i--){
				pairbetList1.remove(i);
			}
			chipCount+=curPairBet1;
			chipText.setText(""+chipCount);
			curPairBet1=0;
		}
		
		if(curPairBet2!=0 && curBet2==0){
			takePlusChipsToPlayer(2);
			for(int i =pairbetList2.size()-1;i>=0;i--){
				pairbetList2.remove(i);
			}
			chipCount+=curPairBet2;
			chipText.setText(""+chipCount);
			curPairBet2=0;
		}
		
		if(curPairBet3!=0 && curBet3==0){
			takePlusChipsToPlayer(3);
			for(int i =pairbetList3.size()-1;i>=0;i--){
				pairbetList3.remove(i);
			}
			chipCount+=curPairBet3;
			chipText.setText(""+chipCount);
			curPairBet3=0;
		}
		
		if(curBet1!=0){
			isBust[0]=false;
			didDeal=true;
		}
		if(curBet2!=0){
			isBust[1]=false;
			didDeal=true;
		}
		if(curBet3!=0){
			isBust[2]=false;
			didDeal=true;
		}
		
		// With no main bet on any box, the round does not start and only the alert is shown.
		if(!didDeal){
			AlertDialog alertDialog = new AlertDialog.Builder(myApp).create();
			alertDialog.setTitle(this.getResources().getString(R.string.nochipsbet));
			alertDialog.setMessage(this.getResources().getString(R.string.pleaseplacebet));
			alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, this.getResources().getString(R.string.OK), new DialogInterface.OnClickListener() {
														public void onClick(DialogInterface dialog, int which) {

					}
				});
			alertDialog.show();
			
		} else {
			
			writeChips();
			
			checkAd();
			
			hideDealClear();
			
		}
	}
	
	public void clearRebet(){
		rebetbtn.setEnabled(false);
		clearChips();
	}
	
	public void clearChips() {
		
		for(int i =betList1.size()-1;i>=0;i--){
			betList1.remove(i);
		}
		for(int i =betList2.size()-1;i>=0;i--){
			betList2.remove(i);
		}
		for(int i =betList3.size()-1;i>=0;i--){
			betList3.remove(i);
		}
		for(int i =pairbetList1.size()-1;i>=0;i--){
			pairbetList1.remove(i);
		}
		for(int i =pairbetList2.size()-1;i>=0;i--){
			pairbetList2.remove(i);
		}
		for(int i =pairbetList3.size()-1;i>=0;i--){
			pairbetList3.remove(i);
		}
		
		hand11=0;
		hand12=0;
		hand1total=0;
		hand1totalalt=0;
		hand21=0;
		hand22=0;
		hand2total=0;
		hand2totalalt=0;
		hand31=0;
		hand32=0;
		hand3total=0;
		hand3totalalt = 0;
		
		hand1totalsplit=0;
		hand1totalsplitalt=0;
		hand2totalsplit=0;
		hand2totalsplitalt=0;
		hand3totalsplit=0;	
		hand3totalsplitalt=0;
		
		dealertotal=0;
		dealertotalalt=0;
		
		curTopPad1=0;
		curTopPad2=0;
		curTopPad3=0;
		
		// Index 0 matches no holder in removeChips; 1-9 cover the main, split and pair holders.
		for(int i=0;i<10;i++){
			removeChips(i);
		}
		
		curTopPairPad1=0;
		curTopPairPad2=0;
		curTopPairPad3=0;
		
		curTopPad1=0;
		curTopPad2=0;
		curTopPad3=0;
		
		// A rebet keeps the stakes on the table, so the chips are not returned to the balance.
		if(!isRebet){
			chipCount+=curBet1;
			chipCount+=curBet2;
			chipCount+=curBet3;
			chipCount+=curPairBet1;
			chipCount+=curPairBet2;
			chipCount+=curPairBet3;
			chipText.setText(""+chipCount);
		}
		
		curPairBet1=0;
		curPairBet2=0;
		curPairBet3=0;
		curBet1=0;
		curBet2=0;
		curBet3=0;

		hand1text.setText("");
		hand2text.setText("");
		hand3text.setText("");

		removeCards();

	}
	
	/**
	 * loc 1-3 are the main bet holders, 4-6 the split bet holders and 7-9 the pair bet holders.
	 * Children are removed from the end so the remaining indices stay valid. Every child is cast
	 * to ImageView.
	 */
	public void removeChips(int loc){
		if(loc==1){
			for(int i = betHolder1.getChildCount()-1;i>=0;i--){
				ImageView im = (ImageView)betHolder1.getChildAt(i);
				betHolder1.removeView(im);
			}
		}
		if(loc==2){
			for(int i = betHolder2.getChildCount()-1;i>=0;i--){
				ImageView im = (ImageView)betHolder2.getChildAt(i);
				betHolder2.removeView(im);
			}
		}
		if(loc==3){
			for(int i = betHolder3.getChildCount()-1;i>=0;i--){
				ImageView im = (ImageView)betHolder3.getChildAt(i);
				betHolder3.removeView(im);
			}
		}
		if(loc==4){
			for(int i = betHolder1split.getChildCount()-1;i>=0;i--){
				ImageView im = (ImageView)betHolder1split.getChildAt(i);
				betHolder1split.removeView(im);
			}
		}
		if(loc==5){
			for(int i = betHolder2split.getChildCount()-1;i>=0;i--){
				ImageView im = (ImageView)betHolder2split.getChildAt(i);
				betHolder2split.removeView(im);
			}
		}
		if(loc==6){
			for(int i = betHolder3split.getChildCount()-1;i>=0;i--){
				ImageView im = (ImageView)betHolder3split.getChildAt(i);
				betHolder3split.removeView(im);
			}
		}
		if(loc==7){
			for(int i = pairbetHolder1.getChildCount()-1;i>=0;i--){
				ImageView im = (ImageView)pairbetHolder1.getChildAt(i);
				pairbetHolder1.removeView(im);
			}
		}
		if(loc==8){
			for(int i = pairbetHolder2.getChildCount()-1;i>=0;i--){
				ImageView im = (ImageView)pairbetHolder2.getChildAt(i);
				pairbetHolder2.removeView(im);
			}
		}
		if(loc==9){
			for(int i = pairbetHolder3.getChildCount()-1;i>=0;i--){
				ImageView im = (ImageView)pairbetHolder3.getChildAt(i);
				pairbetHolder3.removeView(im);
			}
		}
		
		writeChips();
		
	}
	public void removeCards(){
		for(int i = hand1holder.getChildCount()-1;i>=0;i--){
			ImageView im = (ImageView)hand1holder.getChildAt(i);
			hand1holder.removeView(im);
		}
		for(int i = hand2holder.getChildCount()-1;i>=0;i--){
			ImageView im = (ImageView)hand2holder.getChildAt(i);
			hand2holder.removeView(im);
		}
		for(int i = hand3holder.getChildCount()-1;i>=0;i--){
			ImageView im = (ImageView)hand3holder.getChildAt(i);
			hand3holder.removeView(im);
		}
		for(int i = dealerholder.getChildCount()-1;i>=0;i--){
			ImageView im = (ImageView)dealerholder.getChildAt(i);
			dealerholder.removeView(im);
		}
		
		hideLabels(1);
		hideLabels(2);
		hideLabels(3);
	}
	
	/**
	 * The buttons stay disabled until postHit runs, 300 ms later, after the card animation
	 * finishes.
	 */
	public void handleHit(){
		
		if(isSound==true){
			mSoundManager.playCard();
		}
		
		doublebtn.setEnabled(false);
		splitbtn.setEnabled(false);
		
		disableAllAction();
		
		int temp=myDeck.getNextVal();
		
		// For an ace, total counts it as 11 unless that passes 21, in which case it counts as 1,
		// while alt counts every ace as 1. For example, 15 plus an ace gives a total of 16 and alt
		// goes up by 1.
		if(temp==1){
			if(curAction==1){
				hand1total=hand1total+11;
				if(hand1total>21){
					hand1total=hand1total-10;
				}
				hand1totalalt++;
			}
			if(curAction==2){
				hand2total=hand2total+11;
				if(hand2total>21){
					hand2total=hand2total-10;
				}
				hand2totalalt++;
			}
			if(curAction==3){
				hand3total=hand3total+11;
				if(hand3total>21){
					hand3total=hand3total-10;
				}
				hand3totalalt++;
			}
			if(curAction==4){
				hand1totalsplit=hand1totalsplit+11;
				if(hand1totalsplit>21){
					hand1totalsplit=hand1totalsplit-10;
				}
				hand1totalsplitalt++;
			}
			if(curAction==5){
				hand2totalsplit=hand2totalsplit+11;
				if(hand2totalsplit>21){
					hand2totalsplit=hand2totalsplit-10;
				}
				hand2totalsplitalt++;
			}
			if(curAction==6){
				hand3totalsplit=hand3totalsplit+11;
				if(hand3totalsplit>21){
					hand3totalsplit=hand3totalsplit-10;
				}
				hand3totalsplitalt++;
			}

		}else {
			if(curAction==1){
				hand1total=hand1total+temp;
				hand1totalalt=hand1totalalt+temp;
			}
			if(curAction==2){
				hand2total=hand2total+temp;
				hand2totalalt=hand2totalalt+temp;
			}
			if(curAction==3){
				hand3total=hand3total+temp;
				hand3totalalt=hand3totalalt+temp;
			}
			if(curAction==4){
				hand1totalsplit=hand1totalsplit+temp;
				hand1totalsplitalt=hand1totalsplitalt+temp;
			}
			if(curAction==5){
				hand2totalsplit=hand2totalsplit+temp;
				hand2totalsplitalt=hand2totalsplitalt+temp;
			}
			if(curAction==6){
				hand3totalsplit=hand3totalsplit+temp;
				hand3totalsplitalt=hand3totalsplitalt+temp;
			}

		}
		
		// A split hand draws its cards into the same holder as its box's main hand.
		int temploc = 0;
		if(curAction==4){
			temploc=1;
		} else if(curAction==5){
			temploc=2;
		} else if(curAction==6){
			temploc=3;
		} else {
			temploc=curAction;
		}
		
		// The value and the picture are both read from the current card before incrementDeal
		// advances the deck, so this order must stay.
		writeCard(myDeck.getNextPic(), temploc);
		myDeck.incrementDeal();
		
		if(curAction==1 || curAction==4){
			moveView(hand1holder.getChildAt(hand1holder.getChildCount()-1), 212, hand1pos[0], -60, hand1pos[1], 300);
			// Each new card is offset 8 px right and 8 px up from the previous one, so the cards
			// fan out.
			hand1pos[0]=hand1pos[0]+8;
			hand1pos[1]=hand1pos[1]-8;
		}
		if(curAction==2 || curAction==5){
			moveView(hand2holder.getChildAt(hand2holder.getChildCount()-1), 212, hand2pos[0], -60, hand2pos[1], 300);
			hand2pos[0]=hand2pos[0]+8;
			hand2pos[1]=hand2pos[1]-8;
		}
		if(curAction==3 || curAction==6){
			moveView(hand3holder.getChildAt(hand3holder.getChildCount()-1), 212, hand3pos[0], -60, hand3pos[1], 300);
			hand3pos[0]=hand3pos[0]+8;
			hand3pos[1]=hand3pos[1]-8;	
		}
		
		Handler handler = new Handler();		
		  handler.postDelayed(new Runnable() { 
		       public void run() { 
		    		postHit();
		       } 
		  }, 300);
		
	}
	
	/**
	 * The blocks below are separate ifs, not else-ifs. When a bust changes curAction, the block
	 * for the next hand also runs in the same call.
	 */
	public void postHit(){
		
		if(isSplitHit){
			doublebtn.setEnabled(true);
		}
		
		if(curAction==1){
			
			// A hand busts only when alt, with every ace counted as 1, is also over 21.
			if(hand1total>21){
				if(hand1totalalt>21){
					if(is1split){
						takeChipsSplit(1);
						curAction=4;
					} else {
						takeChips(1);
						// A bust on box 1 or 2 without a split moves straight to the next box's
						// main hand.
						curAction++;
					}
					handleNext();
				} else {
					
					//Ace soft
					hand1total=hand1totalalt;
					// A doubled hand takes exactly one card and then stands.
					if(isDouble){
						doStand();
					}
				}

			//if player gets hit for 21 on a split hand it is not an automatic win, only natural draw blackjack is a win on a split hand
			} else if(hand1total==21){
				// isSplitHit is set only for the card dealt right after a split, so only that card
				// can mark the hand as blackjack.
				if(isSplitHit){
					isBJ[0]=true;
				}
				doStand();
			} else if(isDouble){
				doStand();
			}
		}
		if(curAction==2){
			
			if(hand2total>21){
				if(hand2totalalt>21){
					if(is2split){
						takeChipsSplit(2);
						curAction=5;
					} else {
						takeChips(2);
						curAction++;
					}
					handleNext();
				} else {
					
					//Ace soft
					hand2total=hand2totalalt;
					if(isDouble){
						doStand();
					}
				}
			//if player gets hit for 21 on a split hand it is not an automatic win, only natural draw blackjack is a win on a split hand
			} else if(hand2total==21){
				if(isSplitHit){
					isBJ[1]=true;
				}
				doStand();
			} else if(isDouble){
				doStand();
			}
		}
		if(curAction==3){
			
			if(hand3total>21){
				if(hand3totalalt>21){
					if(is3split){
						takeChipsSplit(3);
						curAction=6;
					} else {
						takeChips(3);
						curAction=7;
					}
					handleNext();
				} else {
					
					//Ace soft
					hand3total=hand3totalalt;
					if(isDouble){
						doStand();
					}
				}
			//if player gets hit for 21 on a split hand it is not an automatic win, only natural draw blackjack is a win on a split hand
			} else if(hand3total==21){
				if(isSplitHit){
					isBJ[2]=true;
				}
				doStand();
			} else if(isDouble){
				doStand();
			}
			
		}
		
		if(curAction==4){
			
			if(hand1totalsplit>21){
				if(hand1totalsplitalt>21){
					takeChipsSplit(4);
					curAction=2;
					handleNext();
				} else {
					
					//Ace soft
					hand1totalsplit=hand1totalsplitalt;
					if(isDouble){
						doStand();
					}
				}
			//if player gets hit for 21 on a split hand it is not an automatic win, only natural draw blackjack is a win on a split hand
			} else  if(hand1totalsplit==21){
				if(isSplitHit){
					// curAction 4-6 maps to isBJ indexes 3-5, the split hands.
					isBJ[curAction-1]=true;
				}
				doStand();
			} else if(isDouble){
				doStand();
			}
		}
		if(curAction==5){
			
			if(hand2totalsplit>21){
				if(hand2totalsplitalt>21){
					takeChipsSplit(5);
					curAction=3;
					handleNext();
				} else {
					
					//Ace soft
					hand2totalsplit=hand2totalsplitalt;
					if(isDouble){
						doStand();
					}
				}
			//if player gets hit for 21 on a split hand it is not an automatic win, only natural draw blackjack is a win on a split hand
			} else if(hand2totalsplit==21){
				if(isSplitHit){
					isBJ[curAction-1]=true;
				}
				doStand();
			} else if(isDouble){
				doStand();
			}

		}
		if(curAction==6){
			if(hand3totalsplit>21){
				if(hand3totalsplitalt>21){
					takeChipsSplit(6);
					curAction=7;
					handleNext();
				} else {
					
					//Ace soft
					hand3totalsplit=hand3totalsplitalt;
					if(isDouble){
						doStand();
					}
				}
			//if player gets hit for 21 on a split hand it is not an automatic win, only natural draw blackjack is a win on a split hand
			} else if(hand3totalsplit==21){
				if(isSplitHit){
					isBJ[curAction-1]=true;
				}
				doStand();
			} else if(isDouble){
				doStand();
			}
		}
	
		// The split flag lasts for one card only, and the action buttons disabled in handleHit are
		// turned back on here.
		isSplitHit=false;
		enableAllAction();
	}

}
