package com.drarinex.blackjack.casino;

import android.graphics.Rect;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class blackjackpair extends BlackjackBaseActivity
{

	// counts deal steps
	int curDeal = 0;
	
	// arraylists for chips/display
	ArrayList<Integer> pairbetList1;
	ArrayList<Integer> pairbetList2;
	ArrayList<Integer> pairbetList3;
	
	// positions for the next card of each hand (changed with every card)
	int[] dealerpos;
	int[] hand1pos;
	int[] hand2pos;
	int[] hand3pos;
	
	// holders for the card views
	RelativeLayout dealerholder;
	RelativeLayout hand1holder;
	RelativeLayout hand2holder;
	RelativeLayout hand3holder;
	
	// deck
	deckplus myDeck;
	
	// counter for turns with actions
	int curAction;
	
	// dealertotal keeps real total, alt is for < 17 purposes
	int dealertotal;
	/**
	 * dealertotal counts at most one ace as 11. dealertotalalt counts every ace as 1.
	 */
	int dealertotalalt;
	int dealerhiddenpic;
	// same as above
	int hand1total;
	int hand1totalalt;
	int hand11;
	int hand12;
	// same as above	
	int hand2total;
	int hand2totalalt;
	int hand21;
	int hand22;
	// same as above
	int hand3total;
	int hand3totalalt;
	int hand31;
	int hand32;
	
	// ins checks
	boolean isIns1;
	boolean isIns2;
	boolean isIns3;
	// checks for dealer ace
	boolean isDealerAce;
	// pixel density for movement on any screen
	float pixelDens;
	
	// pair bet amounts for each hand
	int curPairBet1;
	int curPairBet2;
	int curPairBet3;
	// main bet amounts for each hand
	int curBet1;
	int curBet2;
	int curBet3;
	
	// checks for each hand for split	
	boolean can1split;
	boolean can2split;
	boolean can3split;
	// pairhands handle the poker hand to see if its a poker hand
	pairhand pairhand1;
	pairhand pairhand2;
	pairhand pairhand3;
	// tells if theres sound
	boolean isSound = true;
	
	// Offscreen rectangle for left down movement for the chip animation
	Rect offscreen;
	// areas of the pair bet circles
	Rect hand1pluscirlcerect;
	Rect hand2pluscirlcerect;
	Rect hand3pluscirlcerect;
	
	// Player chip count
	int chipCount = 2000;
	// textview for chip count
	TextView chipText;
	// holders for the pair chips
	RelativeLayout pairbetHolder1;
	// see above
	RelativeLayout pairbetHolder2;
	// see above
	RelativeLayout pairbetHolder3;

	// plays the sound effects
	SoundManager mSoundManager;
	// deal cards
	@Override
	public void dealCard()
	{
		// tells whether a card was dealt, which decides the delay
		boolean didDeal = false;
		// holds the value of the card (A-2-3,etc)
		int temp;
		// deals one card per step, chosen by curDeal
		// deal to hand 1
		if (curDeal == 0 && curBet1 != 0)
		{
			didDeal = true;
			//temp holds deal value that is needed for card functions (unrelated to suit,
			//just if the card is an Ace
			temp = myDeck.getNextVal();
			// Sets the suit and card type to the pairhand to access for checkhand
			pairhand1.setValAndSuit(myDeck.getNextPoker(), myDeck.getNextSuit());
			// if the card was an ace or not
			if (temp == 1)
			{
				// makes hand total 11 because always a soft hand
				hand1total = 11;
				// sets the alt total to 1 for blackjack purposes
				hand1totalalt = 1;
			}
			else
			{
				// if its not an ace, sets totals to hold the value of the card without any treatment
				hand1totalalt = temp;	
				hand1total = temp;
			}
			
			hand11 = hand1total;
			// make and set card image view
			writeCard(myDeck.getNextPic(),1);
			// increment to allow the next call below to get the next card
			// this is because of the deck count value
			myDeck.incrementDeal();
			// move card onto the table
			moveView(hand1holder.getChildAt(hand1holder.getChildCount()-1),  212, hand1pos[0], -60, hand1pos[1], 300);
			// set hand position for the next card (changes with every card)
			hand1pos[0]+=8;
			hand1pos[1]-=8;
		}
		// see above
		if (curDeal == 1 && curBet2 != 0)
		{
			didDeal = true;
			temp = myDeck.getNextVal();
			pairhand2.setValAndSuit(myDeck.getNextPoker(), myDeck.getNextSuit());
			
			if (temp == 1)
			{
				
				hand2total = 11;
				hand2totalalt = 1;
			}
			else
			{
				hand2totalalt = temp;	
				hand2total = temp;
			}
			hand21 = hand2total;
			writeCard(myDeck.getNextPic(),2);
			myDeck.incrementDeal();
			moveView(hand2holder.getChildAt(hand2holder.getChildCount()-1),  212, hand2pos[0], -60, hand2pos[1], 300);
			hand2pos[0]+=8;
			hand2pos[1]-=8;
		}
		// see above
		if (curDeal == 2 && curBet3 != 0)
		{
			didDeal = true;
			temp = myDeck.getNextVal();
			pairhand3.setValAndSuit(myDeck.getNextPoker(), myDeck.getNextSuit());
			if (temp == 1)	
			{
				
				hand3total = 11;
				hand3totalalt = 1;
			}
			else
			{
				hand3totalalt = temp;	
				hand3total = temp;
			}
			hand31 = hand3total;
			writeCard(myDeck.getNextPic(),3);
			myDeck.incrementDeal();
			moveView(hand3holder.getChildAt(hand3holder.getChildCount()-1),  212, hand3pos[0], -60, hand3pos[1], 300);
			hand3pos[0]+=8;
			hand3pos[1]-=8;
		}
		// see above
		if (curDeal == 3)
		{		
			didDeal = true;
			temp = myDeck.getNextVal();
			if (temp == 1)	
			{
				dealertotal = 11;
				dealertotalalt = 1;
			}
			else
			{
				dealertotalalt = temp;	
				dealertotal = temp;
			}
			dealerhiddenpic = myDeck.getNextPic();
			// The first dealer card is drawn face down, with its real picture kept in
			// dealerhiddenpic. It is always child 0 of dealerholder, which is what the reveal
			// below relies on.
			writeCard(77,4);
			myDeck.incrementDeal();
			moveView(dealerholder.getChildAt(dealerholder.getChildCount()-1),  212, dealerpos[0], -60, dealerpos[1], 300);
			// Only x advances for the dealer, so dealer cards fan out sideways on one row.
			dealerpos[0]+=8;	
		}
		// see above
		
		if (curDeal == 4 && curBet1 != 0)	
		{
			didDeal = true;
			temp = myDeck.getNextVal();
			pairhand1.setValAndSuit(myDeck.getNextPoker(), myDeck.getNextSuit());
			// Equal values allow a split. A second ace is not caught here, because the first ace
			// was stored as 11 while temp is 1. The check below covers it.
			if (hand1total == temp)
			{
				can1split = true;
			}
			if (temp == 1)	
			{
				// A first-card total of 11 can only come from an ace, so ace plus ace is
				// splittable.
				if (hand1total == 11)
				{
					can1split = true;
				}
				// adds 11 to the current total to check for auto 22
				hand1total+=11;
				// Ace plus ace gives 22, so one ace drops to 1: 11 + 11 becomes 12. hand1totalalt
				// counts every ace as 1, giving 2.
				if (hand1total == 22)
				{
					hand1total = 12;
				}
				hand1totalalt+=1;
			}
			else
			{
				hand1total+=temp;
				hand1totalalt+=temp;
			}
			// Unlike hand11, which holds 11 for an ace, hand12 keeps the raw value, so an ace is
			// stored as 1.
			hand12 = temp;
			writeCard(myDeck.getNextPic(),1);
			myDeck.incrementDeal();
			moveView(hand1holder.getChildAt(hand1holder.getChildCount()-1),  212, hand1pos[0], -60, hand1pos[1], 300);
			hand1pos[0]+=8;
			hand1pos[1]-=8;
		}
		// see above
		if (curDeal == 5 && curBet2 != 0)	
		{
			didDeal = true;
			temp = myDeck.getNextVal();
			pairhand2.setValAndSuit(myDeck.getNextPoker(), myDeck.getNextSuit());
			if (hand2total == temp)
			{
				can2split = true;
			}
			if (temp == 1)	
			{
				if (hand2total == 11)
				{
					can2split = true;
				}
				hand2total+=11;
				// adds 11 to the current total to check for auto 22
				if (hand2total == 22)
				{
					hand2total = 12;
				}
				hand2totalalt+=1;
			}
			else
			{
				hand2total+=temp;	
				hand2totalalt+=temp;
			}
			hand22 = temp;			
			writeCard(myDeck.getNextPic(),2);
			myDeck.incrementDeal();
			moveView(hand2holder.getChildAt(hand2holder.getChildCount()-1),  212, hand2pos[0], -60, hand2pos[1], 300);
			hand2pos[0]+=8;
			hand2pos[1]-=8;
		}
		// see above			
		if (curDeal == 6 && curBet3 != 0)
		{
			didDeal = true;
			temp = myDeck.getNextVal();
			pairhand3.setValAndSuit(myDeck.getNextPoker(), myDeck.getNextSuit());
			if (hand3total == temp)
			{
				can3split = true;
			}
			if (temp == 1)	
			{
				if (hand3total == 11)
				{
					can3split = true;
				}
				hand3total+=11;	
				// adds 11 to the current total to check for auto 22
				if (hand3total == 22)
				{
					hand3total = 12;
				}
				hand3totalalt+=1;
			}
			else
			{
				hand3total+=temp;	
				hand3totalalt+=temp;
			}
			hand32 = temp;			
			writeCard(myDeck.getNextPic(),3);
			myDeck.incrementDeal();
			moveView(hand3holder.getChildAt(hand3holder.getChildCount()-1),  212, hand3pos[0], -60, hand3pos[1], 300);
			hand3pos[0]+=8;
			hand3pos[1]-=8;
		}
		// see above			
		if (curDeal == 7)
		{
			// This is the dealer's face-up card. isDealerAce is set only here, so insurance is
			// offered only for an ace showing, never for an ace in the hole.
			didDeal = true;
			temp = myDeck.getNextVal();
			if (temp == 1)	
			{
				isDealerAce = true;
				// adds 11 to the current total to check for auto 22
				dealertotal+=11;
				dealertotalalt+=1;
				if (dealertotal == 22)
				{
					dealertotal = 12;
					if (dealertotal == 22)
					{
						dealertotal = 12;
					}
					dealertotalalt = 2;
				}
			}
			else
			{
				dealertotal+=temp;	
				dealertotalalt+=temp;
			}
			writeCard(myDeck.getNextPic(),4);
			myDeck.incrementDeal();
			if (isSound)
			{
				mSoundManager.playCard();
			}
			moveView(dealerholder.getChildAt(dealerholder.getChildCount()-1),  212, dealerpos[0], -60, dealerpos[1], 300);	
		}

		// Steps 0 to 7 run one per call. A step whose seat has no bet deals nothing and recurses
		// at once, so empty seats add no delay. A dealt card waits 300 ms, matching its slide,
		// before the next step. Once curDeal reaches 8, this branch is skipped and the pair bets
		// are settled.
		if (curDeal < 8)
		{
			curDeal++;
			if (didDeal)
			{
				if (isSound)
				{
					mSoundManager.playCard();
				}
				final Handler handler = new Handler();
			    handler.postDelayed(new Runnable() 
				{
	                @Override
					public void run()
	                {
	                    dealCard();
	                }
			    }, 300);
				
		    	
			}
			else
			{
				dealCard();
			}
		}
		else
		{
			boolean payPlus = false;
			if (curPairBet1 != 0)
			{
				// checkHand() returning 0 means the pair bet lost. Any other value is passed on as
				// the payout multiplier.
				if (pairhand1.checkHand() == 0)
				{
					takePlusChips(1);
				}
				else
				{
					payPlus = true;
					payPlusBet(1, pairhand1.checkHand());
				}
			}
			if (curPairBet2 != 0)
			{
				if (pairhand2.checkHand() == 0)
				{
					takePlusChips(2);
				}
				else
				{
					payPlus = true;
					payPlusBet(2, pairhand2.checkHand());
				}
			}			
			if (curPairBet3 != 0)
			{
				if (pairhand3.checkHand() == 0)
				{
					takePlusChips(3);
				}
				else
				{
					payPlus = true;
					payPlusBet(3, pairhand3.checkHand());
				}
			}
			int waitTime = 500;
			if (payPlus)
			{
				// Matches the 1250 ms delay inside payPlusBet, so paid chips reach the player
				// before play continues.
				waitTime = 1250;
			}
			final Handler handler = new Handler();
		    handler.postDelayed(new Runnable() 
			{
	            @Override
				public void run()
	            {
	            	if (isDealerAce)
					{
						showInsClear();
						curAction = 0;
						handleNextIns();
						isIns3 = isIns2 = isIns1 = false;
					}
					else if (dealertotal == 21)
					{
						// reveal the dealer's hidden card
						final Handler handler = new Handler();
					    handler.postDelayed(new Runnable() 
						{
			                @Override
							public void run()
			                {
			                	// Child 0 is the face-down card dealt at step 3.
			                	ImageView i = (ImageView) dealerholder.getChildAt(0);
								i.setImageResource(getCardImage(dealerhiddenpic));
			                	checkHands();
			                }}, 300);
					}
					else
					{
						showActionClear();
						curAction = 1;
						handleNext();	
					}
	            }}, waitTime);
			
		}
	}

	// pays a winning pair bet
	// loc is to know which bet to pay
	// multi is the payout multiplier
	public void payPlusBet(int loc, int multi)
	{
		// vertical offset for stacking the chips
		int tempPad=0;
		// the first round also returns the original bet
		boolean firsttime=true;		
		if (loc == 1)
		{
			for(int time=0;time<multi;time++)
			{
				for (int j=0;j<pairbetList1.size();j++)
				{
					int value;
					
					int decide = 0;
					// The first pass adds each chip twice: once for the returned stake and once
					// for winnings.
					if (firsttime)
					{
						decide = pairbetList1.get(j);
					value = decide;
						chipCount+=decide*2;
					}
					else
					{
						decide = pairbetList1.get(j);
					value = decide;
						chipCount+=decide;
					}
					chipText.setText(""+chipCount);
					ImageView i = new ImageView(this);
					// Only 5, 25, 100, 500 and 1000 get a picture. Any other value leaves the view
					// without an image.
					if (value==5)
					{
						i.setImageResource(R.drawable.s5s);

					}
					if (value==25)
					{
						i.setImageResource(R.drawable.s25s);
					
					}	
					if (value==100)
					{
						i.setImageResource(R.drawable.s100s);
					
					}
					if (value==500)
					{
						i.setImageResource(R.drawable.s500s);
					
					}
					if (value==1000)
					{
						i.setImageResource(R.drawable.s1000s);
					
					}
					i.bringToFront();
					// Random 0 to 3 pixel sideways jitter so the stack looks hand-placed.
					int x = new Random().nextInt(4);		
					pairbetHolder1.addView(i);
					moveViewWithouPixelDens(i, offscreen.left, hand1pluscirlcerect.left + (int) (35 * pixelDens) + (x), offscreen.top, hand1pluscirlcerect.top + (int) ((7*pixelDens + (tempPad*pixelDens))), 300);
				// Each chip sits 6 density units higher than the one before, building a stack.
				tempPad-=6;
				}
				firsttime = false;
			}
			// Waits for the 300 ms chip animations to end, plus a pause, before sweeping the chips
			// to the player.
			final Handler handler = new Handler();
		    handler.postDelayed(new Runnable() 
			{
	            @Override
				public void run()
	            {
	            takePlusChipsToPlayer(1);
	            }
		    }, 1250);
		}
		if (loc == 2)
		{
			for(int time=0;time<multi;time++)
			{
				for (int j=0;j<pairbetList2.size();j++)
				{
					int value;
					
					int decide = 0;
					if (firsttime)
					{
						decide = pairbetList2.get(j);
					value = decide;
						chipCount+=decide*2;
					}
					else
					{
						decide = pairbetList2.get(j);
					value = decide;
						chipCount+=decide;
					}
					chipText.setText(""+chipCount);
					ImageView i = new ImageView(this);
					if (value==5)
					{
						i.setImageResource(R.drawable.s5s);

					}
					if (value==25)
					{
						i.setImageResource(R.drawable.s25s);
					
					}	
					if (value==100)
					{
						i.setImageResource(R.drawable.s100s);
					
					}
					if (value==500)
					{
						i.setImageResource(R.drawable.s500s);
					
					}
					if (value==1000)
					{
						i.setImageResource(R.drawable.s1000s);
					
					}
					i.bringToFront();
					int x = new Random().nextInt(4);		
					pairbetHolder2.addView(i);
					moveViewWithouPixelDens(i, offscreen.left, hand2pluscirlcerect.left + (int) (35 * pixelDens) + (x), offscreen.top, hand2pluscirlcerect.top + (int) ((7*pixelDens + (tempPad*pixelDens))), 300);
				tempPad-=6;
				}
				firsttime = false;
			}
			final Handler handler = new Handler();
		    handler.postDelayed(new Runnable() 
			{
	            @Override
				public void run()
	            {
	            takePlusChipsToPlayer(2);
	            }
		    }, 1250);
		}
		if (loc == 3)
		{
			for(int time=0;time<multi;time++)
			{
				for (int j=0;j<pairbetList3.size();j++)
				{
					int value;
					
					int decide = 0;
					if (firsttime)
					{
						decide = pairbetList3.get(j);
					value = decide;
						chipCount+=decide*2;
					}
					else
					{
						decide = pairbetList3.get(j);
					value = decide;
						chipCount+=decide;
					}
					chipText.setText(""+chipCount);
					ImageView i = new ImageView(this);
					if (value==5)
					{
						i.setImageResource(R.drawable.s5s);

					}
					if (value==25)
					{
						i.setImageResource(R.drawable.s25s);
					
					}	
					if (value==100)
					{
						i.setImageResource(R.drawable.s100s);
					
					}
					if (value==500)
					{
						i.setImageResource(R.drawable.s500s);
					
					}
					if (value==1000)
					{
						i.setImageResource(R.drawable.s1000s);
					
					}
					i.bringToFront();
					int x = new Random().nextInt(4);		
					pairbetHolder3.addView(i);
					moveViewWithouPixelDens(i, offscreen.left, hand3pluscirlcerect.left + (int) (35 * pixelDens) + (x), offscreen.top, hand3pluscirlcerect.top + (int) ((7*pixelDens + (tempPad*pixelDens))), 300);
				tempPad-=6;
				}
				firsttime = false;
			}
			final Handler handler = new Handler();
		    handler.postDelayed(new Runnable() 
			{
	            @Override
				public void run()
	            {
	            takePlusChipsToPlayer(3);
	            }
		    }, 1250);
		}
		
	
		writeChips();
	}	
	// takes the chips if the player loses
	// loc is which plushand is losing
	public void takePlusChips(int loc)
	{
		int tempPad=0;
		if (loc ==1)
		{
			// Walks the chips from the last added down to the first, sliding each from its circle
			// to the offscreen corner.
			for (int j=pairbetHolder1.getChildCount()-1;j >= 0;j--)
			{
				ImageView i = (ImageView) pairbetHolder1.getChildAt(j);
				pairbetHolder1.bringToFront();
				// Clears any padding so the slide starts from the given coordinates.
				i.setPadding(0, 0, 0, 0);
				i.bringToFront();
				int x = new Random().nextInt(4);
				moveViewWithouPixelDens(i, hand1pluscirlcerect.left + (int) (7*pixelDens)+(x), offscreen.left, hand1pluscirlcerect.top+ (int) ((7*pixelDens + (tempPad*pixelDens))), offscreen.top, 300);
				tempPad-= 6;
			}
			// Removal waits 300 ms, the length of the slide, so chips vanish only after they leave
			// the table.
			final Handler handler = new Handler();
			handler.postDelayed(new Runnable() 
			{
	            @Override
				public void run()
	            {
	        		removeChips(7);	            	
	            }}, 300);
		}
		if (loc ==2)
		{
			for (int j=pairbetHolder2.getChildCount()-1;j >= 0;j--)
			{
				ImageView i = (ImageView) pairbetHolder2.getChildAt(j);
				pairbetHolder2.bringToFront();
				i.setPadding(0, 0, 0, 0);
				i.bringToFront();
				int x = new Random().nextInt(4);
				moveViewWithouPixelDens(i, hand2pluscirlcerect.left + (int) (7*pixelDens)+(x), offscreen.left, hand2pluscirlcerect.top+ (int) ((7*pixelDens + (tempPad*pixelDens))), offscreen.top, 300);
				tempPad-= 6;
			}
			final Handler handler = new Handler();
			handler.postDelayed(new Runnable() 
			{
	            @Override
				public void run()
	            {
	        		removeChips(8);	            	
	            }}, 300);
		}
		if (loc ==3)
		{
			for (int j=pairbetHolder3.getChildCount()-1;j >= 0;j--)
			{
				ImageView i = (ImageView) pairbetHolder3.getChildAt(j);
				pairbetHolder3.bringToFront();
				i.setPadding(0, 0, 0, 0);
				i.bringToFront();
				int x = new Random().nextInt(4);
				moveViewWithouPixelDens(i, hand3pluscirlcerect.left + (int) (7*pixelDens)+(x), offscreen.left, hand3pluscirlcerect.top+ (int) ((7*pixelDens + (tempPad*pixelDens))), offscreen.top, 300);
				tempPad-= 6;
			}
			final Handler handler = new Handler();
			handler.postDelayed(new Runnable() 
			{
	            @Override
				public void run()
	            {
	        		removeChips(9);	            	
	            }}, 300);
		}
	}
}
