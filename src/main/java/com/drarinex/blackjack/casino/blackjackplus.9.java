package com.drarinex.blackjack.casino;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import java.util.Random;

public class blackjackplus extends BlackjackBaseActivity {

	//hand highlights
	ImageView handhighlight1, handhighlight2, handhighlight3;
	
	RelativeLayout dealerholder, hand1holder, hand2holder, hand3holder;
	
	ImageButton dealbtn, standbtn, hitbtn, splitbtn, doublebtn, rebetbtn, clearbtn;
	
	Rect hand1chip, hand2chip, hand3chip, offscreen;
    
	RelativeLayout btndealholder, btnactionholder, btninsholder;
	RelativeLayout betHolder1, betHolder2, betHolder3, betHolder1split, betHolder2split, betHolder3split;   
    int btnholderheight, dealerhiddenpic, dealertotalalt;
    int[] dealerpos;
	int dealertotal, hand1total, hand2total, hand3total;
    deckplus myDeck;
    int curAction, curBet1, curBet2, curBet3;
    /**
     * isBust and isBJ need at least six entries: 0-2 for seats 1-3 and 3-5 for their split hands.
     */
    boolean[] isBust;
    boolean[] isBJ; 
    boolean isDealerBJ; 
    float pixelDens;  
    
    boolean canBet = true;
    
    boolean isSound = true;
    
    int chipCount = 2000;
        
    //for sound fx
    SoundManager mSoundManager;
    
	/**
	 * Marks hand loc as bust (1-3 are seats, 4-6 their splits) and slides its chips off screen. A
	 * loc outside 1-6 throws on the isBust index.
	 */
	public void takeChipsSplit(int loc) {
		//move each chip of the bet offscreen, then remove them after a short delay
		//loc = 4, 5, and 6 are the splits
		isBust[loc-1] = true;
		
		if (loc==1) {
			// Walking from the last child down, each chip starts 6 dp higher than the one before.
			// With three chips the start offsets are 0, -6 and -12 dp.
			int tempPad = 0;
			
			for (int j = betHolder1.getChildCount()-1; j >= 0; j--) {
				ImageView i = (ImageView) betHolder1.getChildAt(j);
				betHolder1.bringToFront();
				i.bringToFront();
			
				i.setPadding(0, 0, 0, 0); 
				// Adds 0-3 px of random sideways jitter per chip.
				int x = (new Random()).nextInt(4);
				// Seat chips start 65 dp left of the hand chip rect. Split chips (loc 4-6) start
				// 60 dp right of it instead.
				moveViewWithouPixelDens(i, hand1chip.left + x - (int) (65f*pixelDens), offscreen.left, hand1chip.top + (int) (tempPad*pixelDens), offscreen.top, 500);
			
				tempPad -= 6;
			}
			
			// The chip views are removed 300 ms after the move starts.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {	
					removeChips(1);
				}
			}, 300);
			
		} else if (loc==2) {
			int tempPad = 0;
			
			for (int j = betHolder2.getChildCount()-1; j >= 0; j--) {
				ImageView i = (ImageView) betHolder2.getChildAt(j);
				betHolder2.bringToFront();
				i.bringToFront();
				
				i.setPadding(0, 0, 0, 0); 
				int x = (new Random()).nextInt(4);
				moveViewWithouPixelDens(i, hand2chip.left  + x - (int) (65f*pixelDens), offscreen.left, hand2chip.top + (int) (tempPad*pixelDens), offscreen.top, 500);
				
				tempPad -= 6;
			}
			
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {	
					removeChips(2);
				}
			}, 300);
		} else if (loc==3) {
			int tempPad = 0;
			
			for (int j = betHolder3.getChildCount()-1; j >= 0; j--) {
				ImageView i = (ImageView) betHolder3.getChildAt(j);
				betHolder3.bringToFront();
				i.bringToFront();
			
				i.setPadding(0, 0, 0, 0); 
				int x = (new Random()).nextInt(4);
				moveViewWithouPixelDens(i, hand3chip.left + x - (int) (65f*pixelDens), offscreen.left, hand3chip.top + (int) (tempPad*pixelDens), offscreen.top, 500);
				
				tempPad -= 6;
			}
			
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {	
					removeChips(3);
				}
			}, 300);
		} else if (loc==4) {
			int tempPad = 0;
			
			for (int j = betHolder1split.getChildCount()-1; j >= 0; j--) {
				betHolder1split.bringToFront();
				ImageView i = (ImageView) betHolder1split.getChildAt(j);
				i.bringToFront();
			
				i.setPadding(0, 0, 0, 0); 
				int x = (new Random()).nextInt(4);
				moveViewWithouPixelDens(i, hand1chip.left + x + (int) (60f*pixelDens), offscreen.left, hand1chip.top + (int) (tempPad*pixelDens), offscreen.top, 300);
				
				tempPad -= 6;
			}
			
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {	
					removeChips(4);
				}
			}, 300);
		} else if (loc==5) {
			int tempPad = 0;
			
			for (int j = betHolder2split.getChildCount()-1; j >= 0; j--) {
				ImageView i = (ImageView) betHolder2split.getChildAt(j);
				betHolder2split.bringToFront();
				i.bringToFront();
				
				i.setPadding(0, 0, 0, 0); 
				int x = (new Random()).nextInt(4);
				moveViewWithouPixelDens(i, hand2chip.left  + x + (int) (60f*pixelDens), offscreen.left, hand2chip.top + (int) (tempPad*pixelDens), offscreen.top, 300);
				
				tempPad -= 6;
			}
			
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {	
					removeChips(5);
				}
			}, 300);
		} else if (loc==6) {
			int tempPad = 0;
			
			for (int j = betHolder3split.getChildCount()-1; j >= 0; j--) {
				ImageView i = (ImageView) betHolder3split.getChildAt(j);
				betHolder3split.bringToFront();
				i.bringToFront();
			
				i.setPadding(0, 0, 0, 0); 
				int x = (new Random()).nextInt(4);
				moveViewWithouPixelDens(i, hand3chip.left + x + (int) (60f*pixelDens), offscreen.left, hand3chip.top + (int) (tempPad*pixelDens), offscreen.top, 300);
				
				tempPad -= 6;
			}
			
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {	
					removeChips(6);
				}
			}, 300);
		}
		
	}	
	
	/**
	 * Steps through the hands for the insurance check, highlighting the current hand
	 * and skipping hands without a bet
	 */
	public void handleNextIns() {
		// curAction 0-2 is seats 1-3. A seat with no bet is skipped by advancing and recursing, so
		// there are at most three nested calls before reaching 3.
		if (curAction==0) {
			handhighlight2.setAlpha(0);
			handhighlight3.setAlpha(0);
			if (curBet1!=0) {
				//check for blackjack here
				if (hand1total==21) {
					isBJ[0] = true;			
				}
				
				handhighlight1.setAlpha(255);
			} else {
				curAction++;
				handleNextIns();
			}
		} else if (curAction==1) {
			handhighlight1.setAlpha(0);
			handhighlight3.setAlpha(0);
			if (curBet2!=0) {
				//check for blackjack here
				if (hand2total==21) {
					isBJ[1] = true;			
				}
				
				handhighlight2.setAlpha(255);				
			} else {
				curAction++;
				handleNextIns();
			}
		} else if (curAction==2) {
			handhighlight2.setAlpha(0);
			handhighlight1.setAlpha(0);
			if (curBet3!=0) {
				//check for blackjack here
				if (hand3total==21) {
					isBJ[2] = true;			
				}

				handhighlight3.setAlpha(255);
			} else {
				curAction++;
				handleNextIns();
			}
		} else if (curAction==3) {
			handhighlight1.setAlpha(0);
			handhighlight2.setAlpha(0);
			handhighlight3.setAlpha(0);
			
			//we're done here...
			checkIns();
		}
	}	
	
	/**
	 * Checks the dealer for blackjack.
	 * If yes, reveal the hidden card and check the hands
	 * If no, then go to start hitting people
	 */
	public void checkIns() {
		//animate the check...
		animateInsCheck();
		hideInsClear();
		
		// On dealer blackjack the hidden card flips after 300 ms, matching the spread in
		// animateInsCheck. The hands are then settled with no player action.
		if (dealertotal==21) {
		
			isDealerBJ = true;
			
			//get the face down card
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {	
					ImageView i = (ImageView) dealerholder.getChildAt(0);
					i.setImageResource(getCardImage(dealerhiddenpic));
					
					checkHands();
				}
			}, 300);
		} else {
			//animate stuff back and then show the action buttons
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {	
					//animate it back to where it was
					moveView(dealerholder.getChildAt(0),  dealerpos[0] - 18, dealerpos[0] - 8, dealerpos[1], dealerpos[1], 300);
					moveView(dealerholder.getChildAt(1),  dealerpos[0] + 10, dealerpos[0], dealerpos[1], dealerpos[1], 300);
				
					hideLabels(1);
					hideLabels(2);
					hideLabels(3);
				
					//show the action buttons...
					showActionClear();
				
					// Play resumes with curAction 1, not 0.
					curAction = 1;
					handleNext();
				}
			}, 300);
		}
	}
	
	/**
	 * Animates the dealer cards apart for the insurance check
	 */
	public void animateInsCheck() {
		// Spreads the two dealer cards 10 px apart from their rest offsets (-8 and 0 from
		// dealerpos[0]). checkIns moves them back using these same numbers.
		moveView(dealerholder.getChildAt(0),  dealerpos[0] - 8, dealerpos[0] - 18, dealerpos[1], dealerpos[1], 300);
		moveView(dealerholder.getChildAt(1),  dealerpos[0], dealerpos[0] + 10, dealerpos[1], dealerpos[1], 300);
	}

	public void showDealerCards() {
		setHandSplitAlpha();
		//hide these here...
		handhighlight1.setAlpha(0);
		handhighlight2.setAlpha(0);
		handhighlight3.setAlpha(0);
		
		//first move the dealer cards...
		moveView(dealerholder.getChildAt(0),  dealerpos[0] - 8, dealerpos[0] - 18, dealerpos[1], dealerpos[1], 300);
		moveView(dealerholder.getChildAt(1),  dealerpos[0], dealerpos[0] + 10, dealerpos[1], dealerpos[1], 300);

		//get the face down card
		Handler handler = new Handler();
		// The flip waits for the 300 ms spread to finish, then the dealer starts drawing.
		handler.postDelayed(new Runnable() {
			public void run() {	
				ImageView i = (ImageView) dealerholder.getChildAt(0);
				i.setImageResource(getCardImage(dealerhiddenpic));
			
				handleDealer(); 
			}
		}, 300);
	}	
	
	/**
	 * Runs through the hitting logic for the dealer
	 * will call recursively to keep hitting them until the function gets fulfilled
	 */
	public void handleDealer() {
		//draw them up to 17
		if (checkShouldDraw()) {
			// dealertotal counts one ace as 11 and dealertotalalt counts every ace as 1, so a soft
			// total that has gone over 21 falls back to the hard one. For example, A,6 is 17/7;
			// drawing an 8 gives 25/15, and the next call plays on 15.
			if (dealertotal>21&&dealertotalalt<21) {
				dealertotal = dealertotalalt;
			}
			
			if (dealertotal > 17){
				//dealer stands or busted, let's calculate...
				checkHands();
			} else if (dealertotal == 17){
				//check for soft 17 and option of taking hit, otherwise calculate
				//check to see if the alt is not equal to the normal, then do that
				if (dealertotalalt!=dealertotal) {
					int temp = myDeck.getNextVal();
					
					//need to figure out which number to add to, etc
					if (temp==1) {
						dealertotal+=11;
						if (dealertotal>21) {
							dealertotal-=10;
						}
						dealertotalalt+=1;
					} else {
						dealertotal+=temp;
						dealertotalalt+=temp;
					}

					// This sets card spacing. After the slot at 220 the next card jumps to 256 (36
					// px); every other new card sits 28 px right of the last.
					if (dealerpos[0] == 220) {
						dealerpos[0] = 256;
					} else {
						dealerpos[0] = dealerpos[0] + 28;
					}
					writeCard(myDeck.getNextPic(), 4);
										
					//animate
					if (isSound) mSoundManager.playCard();
					// writeCard appends, so the last child is the card just drawn. It slides in
					// from (212, -60).
					moveView(dealerholder.getChildAt(dealerholder.getChildCount()-1),  212, dealerpos[0], -60, dealerpos[1], 300);
					
					// The deck is advanced only after both the value and the picture for this card
					// have been read.
					myDeck.incrementDeal();
										
					//let's wait for a sec then write.
					Handler handler = new Handler();
					// Each call draws at most one card and reposts itself 300 ms later until the
					// dealer stands or busts.
					handler.postDelayed(new Runnable() {
						public void run() {	
							handleDealer();
						}
					}, 300);
				} else {
					checkHands();
				}
			}  else {
				int temp = myDeck.getNextVal();
				
				//need to figure out which number to add to, etc
				if (temp==1) {
					dealertotal+=11;
					if (dealertotal>21) {
						dealertotal-=10;
					}
					dealertotalalt+=1;
				} else {
					dealertotal+=temp;
					dealertotalalt+=temp;
				}

				if (dealerpos[0] == 220) {
					dealerpos[0] = 256;
				} else {
					dealerpos[0] = dealerpos[0] + 28;
				}
				writeCard(myDeck.getNextPic(), 4);
				
				//animate
				if (isSound) mSoundManager.playCard();
				moveView(dealerholder.getChildAt(dealerholder.getChildCount()-1),  212, dealerpos[0], -60, dealerpos[1], 300);
				
				myDeck.incrementDeal();
				
				//let's wait for a sec then write.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {	
						handleDealer();
					}
				}, 300);				
			}
		} else {
			// No hand is live, so the dealer doesn't draw. dealertotal is replaced by the
			// all-aces-as-1 total whenever that is under 21.
			if (dealertotalalt<21) {
				dealertotal = dealertotalalt;
			}
			
			checkHands();
		}		
	}
	
	/**
	 * Checks whether any hand is still in play, i.e. whether the dealer should keep drawing
	 * @return true if at least one hand has neither busted nor got blackjack
	 */
	public boolean checkShouldDraw() {
		// This has a side effect: every blackjack hand is set bust here, so the dealer never draws
		// for it.
		for (int i = 0; i < 6; i++) {
			if (isBJ[i] == true) {
				isBust[i] = true;
			}
		}
		
		// Any of the six slots left false counts as live. Seats without a bet and unused split
		// slots must be flagged bust, or the dealer draws to 17.
		for (int i = 0; i < 6; i++) {
			if (!isBust[i]) {
				return true;
			}
		}

		//else they've all busted or BJed, so: no more action
		return false;
	}
	
	/**
	 * Adds a card image to the holder of the given hand (4 is the dealer)
	 * @param card
	 * @param loc
	 */
	public void writeCard(int card, int loc) {
		// loc 1-3 are seats and 4 is the dealer. Any other loc builds a view but never adds it.
		ImageView i = new ImageView(this);
		i.setImageResource(getCardImage(card));
        i.setBackgroundResource(R.drawable.scsshadow);
		// The right and bottom padding leaves 3 dp for the shadow background to show.
		i.setPadding(0, 0, (int) (3 * pixelDens), (int) (3 * pixelDens));

		if (loc==1) {
			hand1holder.addView(i);
			hand1holder.bringToFront();
		}
		if (loc==2) {
			hand2holder.addView(i);
			hand2holder.bringToFront();
		}
		if (loc==3) {
			hand3holder.addView(i);
			hand3holder.bringToFront();
		}
		if (loc==4) {
			dealerholder.addView(i);
			dealerholder.bringToFront();
		}
	}
	
	public void hideDealClear() {
		// Betting closes at once, before the buttons finish animating away.
		canBet = false;
		
		//lets animate the underlying layer
		Animation a = AnimationUtils.loadAnimation(this, R.anim.buttonanimation);
		// fillAfter holds the hidden look until the margin change 300 ms later actually moves the
		// holder.
		a.setFillAfter(true);
		a.reset();
		btndealholder.clearAnimation();
		btndealholder.startAnimation(a);
		
		dealbtn.setEnabled(false);
		clearbtn.setEnabled(false);
		rebetbtn.setEnabled(false);		
		
		
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {	
				//hide it now
				//set y to max height
				RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams) btndealholder.getLayoutParams();
				// A top margin of btnholderheight pushes the holder out of view.
				temp.setMargins(0, btnholderheight, 0, 0);     
		        btndealholder.setLayoutParams(temp);
			}
		}, 300);
		
	}
	
	public void initialHide() {

		//animate actions clear
		Animation a = AnimationUtils.loadAnimation(this, R.anim.buttonanimation);
		a.setFillAfter(true);
		// Zero duration hides the holders at once on start-up.
		a.setDuration(0);
		a.reset();
		btnactionholder.clearAnimation();
		btnactionholder.startAnimation(a);
		
		splitbtn.setEnabled(false);
		doublebtn.setEnabled(false);
		standbtn.setEnabled(false);
		hitbtn.setEnabled(false);
		
		//animate insurance clear
		Animation b = AnimationUtils.loadAnimation(this, R.anim.buttonanimation);
		b.setFillAfter(true);
		b.setDuration(0);
		b.reset();
		btninsholder.clearAnimation();
		btninsholder.startAnimation(b);
		
		
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {	
				//hide it now
				//set y to max height
				int newHeight = btnholderheight;
				// When btnholderheight is 0, a margin of -200 is used instead.
				if (btnholderheight==0) {newHeight = -200;}
				
				RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams) btninsholder.getLayoutParams();
				temp.setMargins(0, newHeight, 0, 0);     
		        btninsholder.setLayoutParams(temp);	
		        
		        
				RelativeLayout.LayoutParams temp1 = (RelativeLayout.LayoutParams) btnactionholder.getLayoutParams();
				temp1.setMargins(0, newHeight, 0, 0);     
		        btnactionholder.setLayoutParams(temp1);		        
			}
		}, 100);
	}
	
	public void hideActionClear() {
		//animate actions clear
		Animation a = AnimationUtils.loadAnimation(this, R.anim.buttonanimation);
		a.setFillAfter(true);
		a.reset();
		btnactionholder.clearAnimation();
		btnactionholder.startAnimation(a);
		
		splitbtn.setEnabled(false);
		doublebtn.setEnabled(false);
		standbtn.setEnabled(false);
		hitbtn.setEnabled(false);
		
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {	
				//hide it now
				//set y to max height
				RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams) btnactionholder.getLayoutParams();
				temp.setMargins(0, btnholderheight, 0, 0);     
		        btnactionholder.setLayoutParams(temp);
		      	
			}
		}, 300);
		
		
	}
	
	public void hideInsClear() {
		Animation b = AnimationUtils.loadAnimation(this, R.anim.buttonanimation);
		b.setFillAfter(true);
		b.reset();
		btninsholder.clearAnimation();
		btninsholder.startAnimation(b);
		
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {	
				//hide it now
				//set y to max height
				RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams) btninsholder.getLayoutParams();
				temp.setMargins(0, btnholderheight, 0, 0);     
		        btninsholder.setLayoutParams(temp);		        
			}
		}, 300);			
	}
	
	public void showDealClear() {
		//save the chip count before the user gets another hand
		writeChips();

		//reset margin, then animate the underlying layer
		RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams) btndealholder.getLayoutParams();
		// The margin is reset first so the show animation plays at the laid-out position.
		temp.setMargins(0, 0, 0, 0);     
        btndealholder.setLayoutParams(temp);
		
        canBet = true;
        
		Animation a = AnimationUtils.loadAnimation(this, R.anim.buttonanimationshow);
		a.setFillAfter(true);
		a.reset();
		btndealholder.clearAnimation();
		btndealholder.startAnimation(a);		
		
		dealbtn.setEnabled(true);
		clearbtn.setEnabled(true);
		rebetbtn.setEnabled(true);
	}	
	
	public void showActionClear() {
		//reset margin
		RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams) btnactionholder.getLayoutParams();
		temp.setMargins(0, 0, 0, 0);     
        btnactionholder.setLayoutParams(temp);
        
		//animate actions in
		Animation a = AnimationUtils.loadAnimation(this, R.anim.buttonanimationshow);
		a.setFillAfter(true);
		a.reset();
		btnactionholder.clearAnimation();
		btnactionholder.startAnimation(a);		
		
		splitbtn.setEnabled(true);
		doublebtn.setEnabled(true);
		standbtn.setEnabled(true);
		hitbtn.setEnabled(true);
	}
	
	public void showInsClear() {
		RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams) btninsholder.getLayoutParams();
		temp.setMargins(0, 0, 0, 0);     
        btninsholder.setLayoutParams(temp);	
		
		//animate insurance in
		Animation a = AnimationUtils.loadAnimation(this, R.anim.buttonanimationshow);
		a.setFillAfter(true);
		a.reset();
		btninsholder.clearAnimation();
		btninsholder.startAnimation(a);		
	}
	
	/**
	 * this returns the image ID for a given card
	 * @param card
	 * @return the drawable id, or the card back for an unknown card
	 */
	public int getCardImage(int card) {
		// Cards 1-52 map to scs1-scs52. Any other value, such as 0 or 53, shows the card back.
		return (card==1 ? R.drawable.scs1 : card==2 ? R.drawable.scs2 : 
				card==3 ? R.drawable.scs3 : card==4 ? R.drawable.scs4 :
				card==5 ? R.drawable.scs5 : card==6 ? R.drawable.scs6 :
				card==7 ? R.drawable.scs7 : card==8 ? R.drawable.scs8 :
				card==9 ? R.drawable.scs9 : card==10 ? R.drawable.scs10 :
				card==11 ? R.drawable.scs11 : card==12 ? R.drawable.scs12 :
				card==13 ? R.drawable.scs13 : card==14 ? R.drawable.scs14 :
				card==15 ? R.drawable.scs15 : card==16 ? R.drawable.scs16 :
				card==17 ? R.drawable.scs17 : card==18 ? R.drawable.scs18 :
				card==19 ? R.drawable.scs19 : card==20 ? R.drawable.scs20 :
				card==21 ? R.drawable.scs21 : card==22 ? R.drawable.scs22 :
				card==23 ? R.drawable.scs23 : card==24 ? R.drawable.scs24 :
				card==25 ? R.drawable.scs25 : card==26 ? R.drawable.scs26 :
				card==27 ? R.drawable.scs27 : card==28 ? R.drawable.scs28 :
				card==29 ? R.drawable.scs29 : card==30 ? R.drawable.scs30 :
				card==31 ? R.drawable.scs31 : card==32 ? R.drawable.scs32 :
				card==33 ? R.drawable.scs33 : card==34 ? R.drawable.scs34 :
				card==35 ? R.drawable.scs35 : card==36 ? R.drawable.scs36 :
				card==37 ? R.drawable.scs37 : card==38 ? R.drawable.scs38 :
				card==39 ? R.drawable.scs39 : card==40 ? R.drawable.scs40 :
				card==41 ? R.drawable.scs41 : card==42 ? R.drawable.scs42 :
				card==43 ? R.drawable.scs43 : card==44 ? R.drawable.scs44 :
				card==45 ? R.drawable.scs45 : card==46 ? R.drawable.scs46 :
				card==47 ? R.drawable.scs47 : card==48 ? R.drawable.scs48 :
				card==49 ? R.drawable.scs49 : card==50 ? R.drawable.scs50 :
				card==51 ? R.drawable.scs51 : card==52 ? R.drawable.scs52 : R.drawable.scsback);
	}
	
	/**
	 * saves the current chip count to the shared preferences
	 */
	public void writeChips() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = prefs.edit();
		
		//write to sp...
		editor.putInt("curChip", chipCount);
		// commit writes synchronously on the calling thread.
		editor.commit();
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
}
