package com.drarinex.blackjack.casino;

import android.graphics.Rect;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class blackjackplus extends BlackjackBaseActivity {

	deckplus myDeck;
	int curDeal=0;
	int hand11,hand12,hand21,hand22,hand31,hand32; 
	int curBet1, curBet2, curBet3, curPairBet1, curPairBet2,curPairBet3;
	ArrayList<Integer> pairbetList1,pairbetList2, pairbetList3;
	plushand plushand1, plushand2, plushand3;
	boolean can1split,can2split,can3split;
	float pixelDens;
	TextView chipText;
	int chipCount=2000;
	int[] hand1pos,hand2pos,hand3pos,dealerpos;
	Rect offscreen, hand1pluscirlcerect,hand2pluscirlcerect,hand3pluscirlcerect;
	RelativeLayout hand1holder,hand2holder,hand3holder,dealerholder;
	RelativeLayout pairbetHolder1,pairbetHolder2,pairbetHolder3;
	int dealerhiddenpic;
	boolean isDealerAce,isIns1,isIns2,isIns3;
	int dealertotal,dealertotalalt; 
	int hand1total,hand1totalalt,hand2total,hand2totalalt,hand3total,hand3totalalt;
	SoundManager mSoundManager;
	boolean isSound=true;
	int curAction;
	
	// Deal order: hands 1-3, dealer hole card, hands 1-3, dealer up card; then settle the plus bets.
	@Override
	public void dealCard(){
		boolean didDeal=false;
		int temp=0;
		
		if(curDeal==0 && curBet1!=0){
			didDeal=true;
			temp=myDeck.getNextVal();
			plushand1.setValAndSuit(myDeck.getNextPoker(),myDeck.getNextSuit());
			 if(temp==1){
				 hand1total=11;
				 hand1totalalt=1;
			 }
			else{
				hand1totalalt=temp;
				hand1total=temp;
			}
			 hand11=hand1total;
			 
			writeCard(myDeck.getNextPic(),1);
			myDeck.incrementDeal();
			moveView(hand1holder.getChildAt(hand1holder.getChildCount()-1),212,hand1pos[0],-60,hand1pos[1],300);

			// Each card lands 8 px right of and 8 px above the previous one, so the hand fans out.
			hand1pos[0]=hand1pos[0]+(int)8;
			hand1pos[1]=hand1pos[1]-(int)8; 
			}
		if(curDeal==1 && curBet2!=0){
			didDeal=true;
			temp=myDeck.getNextVal();
			plushand2.setValAndSuit(myDeck.getNextPoker(),myDeck.getNextSuit());
			 if(temp==1){
				 hand2total=11;
				 hand2totalalt=1;
			 }
				else{
					hand2totalalt=temp;
					hand2total=temp;
				}
			hand21=hand2total;
			writeCard(myDeck.getNextPic(),2);
			myDeck.incrementDeal();
			moveView(hand2holder.getChildAt(hand2holder.getChildCount()-1),212,hand2pos[0],-60,hand2pos[1],300);
			hand2pos[0]=hand2pos[0]+8;
			hand2pos[1]=hand2pos[1]-8; 
			}
		if(curDeal==2 && curBet3!=0){
			didDeal=true;
			temp=myDeck.getNextVal();
			plushand3.setValAndSuit(myDeck.getNextPoker(),myDeck.getNextSuit());
			 if(temp==1){
				 hand3total=11;
				 hand3totalalt=1;
			 }
				else{
					hand3totalalt=temp;
					hand3total=temp;
				}
			hand31=hand3total;
			writeCard(myDeck.getNextPic(),3);
			myDeck.incrementDeal();
			moveView(hand3holder.getChildAt(hand3holder.getChildCount()-1),212,hand3pos[0],-60,hand3pos[1],300);
			hand3pos[0]=hand3pos[0]+8;
			hand3pos[1]=hand3pos[1]-8; 
			}
		if(curDeal==3 ){
			didDeal=true;
			temp=myDeck.getNextVal();
			 if(temp==1){
				 dealertotal=11;
				 dealertotalalt=1;
			 }
				else{
					dealertotalalt=temp;
					dealertotal=temp;
				}
			
			dealerhiddenpic=myDeck.getNextPic();
			// The hole card is drawn face down as image 77. Its real image is kept in
			// dealerhiddenpic until it is revealed.
			writeCard(77,4);
			myDeck.incrementDeal();
			moveView(dealerholder.getChildAt(dealerholder.getChildCount()-1),212,dealerpos[0],-60,dealerpos[1],300);
			dealerpos[0]=dealerpos[0]+8;
		}

		if(curDeal==4 && curBet1!=0){
			didDeal=true;
			temp=myDeck.getNextVal();
			plushand1.setValAndSuit(myDeck.getNextPoker(),myDeck.getNextSuit());
			// The first card is stored as 11 when it is an ace, so a second ace never matches
			// here. The ace check below covers the pair of aces.
			if(hand1total==temp){
				can1split=true;
			}
			 if(temp==1){
				if(hand1total==11){
					can1split=true;
				}
			    // Two aces would make 22. The total keeps one ace at 11 and one at 1, so it
			    // becomes 12, and the alt total is 2.
			    hand1total=hand1total+11;
			    if(hand1total==22){
					 hand1total=12;
				 }
			    hand1totalalt=hand1totalalt+1;
			 }
				else{
					hand1total=hand1total+temp;
					hand1totalalt=hand1totalalt+temp;
				}
			hand12=temp;
			writeCard(myDeck.getNextPic(),1);
			myDeck.incrementDeal();
			moveView(hand1holder.getChildAt(hand1holder.getChildCount()-1),212,hand1pos[0],-60,hand1pos[1],300);
			hand1pos[0]=hand1pos[0]+8;
			hand1pos[1]=hand1pos[1]-8; 
		}
		if(curDeal==5 && curBet2!=0){
			didDeal=true;
			temp=myDeck.getNextVal();
			plushand2.setValAndSuit(myDeck.getNextPoker(),myDeck.getNextSuit());
			 if(hand2total==temp){
				can2split=true;
			 }
			 if(temp==1){
				if(hand2total==11){
					can2split=true;
				}
				hand2total=hand2total+11;
				if(hand2total==22){
					hand2total=12;
				}
				hand2totalalt=hand2totalalt+1;
			 }
				else{
					hand2total=hand2total+temp;
					hand2totalalt=hand2totalalt+temp;
				}
			hand22=temp;
			writeCard(myDeck.getNextPic(),2);
			myDeck.incrementDeal();
			moveView(hand2holder.getChildAt(hand2holder.getChildCount()-1),212,hand2pos[0],-60,hand2pos[1],300);
			hand2pos[0]=hand2pos[0]+8;
			hand2pos[1]=hand2pos[1]-8; 
		}
		
		if(curDeal==6 && curBet3!=0){
			didDeal=true;
			temp=myDeck.getNextVal();
			plushand3.setValAndSuit(myDeck.getNextPoker(),myDeck.getNextSuit());
			 if(hand3total==temp){
				can3split=true;
			 }
			 if(temp==1){
				if(hand3total==11){
					can3split=true;
				}
				hand3total=hand3total+11;
				if(hand3total==22){
					hand3total=12;
				}
				hand3totalalt=hand3totalalt+1;
			 }
				else{
					hand3total=hand3total+temp;
					hand3totalalt=hand3totalalt+temp;
				}
			hand32=temp;
			writeCard(myDeck.getNextPic(),3);
			myDeck.incrementDeal();
			moveView(hand3holder.getChildAt(hand3holder.getChildCount()-1),212,hand3pos[0],-60,hand3pos[1],300);
			hand3pos[0]=hand3pos[0]+8;
			hand3pos[1]=hand3pos[1]-8; 
		}
		if(curDeal==7 ){
			didDeal=true;
			temp=myDeck.getNextVal();
			
			// The dealer up card is the third card of every plus hand. It is set on all three even
			// when a seat has no plus bet, because only bet seats are settled.
			plushand1.setValAndSuit(myDeck.getNextPoker(),myDeck.getNextSuit());
			plushand2.setValAndSuit(myDeck.getNextPoker(),myDeck.getNextSuit());
			plushand3.setValAndSuit(myDeck.getNextPoker(),myDeck.getNextSuit());
			
			 // isDealerAce is set only from the up card. An ace in the hole does not trigger the
			 // insurance path.
			 if(temp==1){
				isDealerAce=true;
				dealertotal=dealertotal+11;
				dealertotalalt=dealertotalalt+1;
				if(dealertotal==22){
					 dealertotal=12;
					 if(dealertotal==22){
						 dealertotal=12;
					 }
					 dealertotalalt=2;
				 }
			 }
				else{
					dealertotal=dealertotal+temp;
					dealertotalalt=dealertotalalt+temp;
				}
			writeCard(myDeck.getNextPic(),4);
			myDeck.incrementDeal();
			if(isSound){
				mSoundManager.playCard();
			}
			moveView(dealerholder.getChildAt(dealerholder.getChildCount()-1),212,dealerpos[0],-60,dealerpos[1],300);
		}
				
		if(curDeal<8){
			curDeal++;
			
			// A step that dealt waits 300 ms for the card animation before the next step. A
			// skipped step recurses at once, so empty seats add no delay.
			if(didDeal){
				if(isSound){
					mSoundManager.playCard();
				}
				Handler handler = new Handler(); 
				   handler.postDelayed(new Runnable() { 
				        public void run() { 
				          dealCard();
				        } 
				   }, 300); 
				}
			else{
				dealCard();
			}
			}
		else{
			boolean payPlus=false;	
			if(curPairBet1!=0){
				// A checkHand() result of 0 means the plus bet lost. Any other result is passed on
				// as the payout multiple.
				if(plushand1.checkHand()==0){
					takePlusChips(1);
					}
				else{
					payPlus=true;
					payPlusBet(1,plushand1.checkHand());
					}
				}
			if(curPairBet2!=0){
				if(plushand2.checkHand()==0){
					takePlusChips(2);
					}
				else{
					payPlus=true;
					payPlusBet(2,plushand2.checkHand());
					}
				}
			if(curPairBet3!=0){
				if(plushand3.checkHand()==0){
					takePlusChips(3);
					}
				else{
					payPlus=true;
					payPlusBet(3,plushand3.checkHand());
					}
				}
			
			// payPlusBet returns payout chips to the player after 1250 ms. The longer wait lets
			// that finish before insurance or actions begin.
			int waitTime=500;
			if(payPlus){
				waitTime=1250;
			}
			Handler handler = new Handler(); 
				   handler.postDelayed(new Runnable() { 
				        public void run() { 
				        	// With an ace showing, insurance is offered first (curAction 0).
				        	// Otherwise a dealer 21 is revealed at once by flipping child 0, the
				        	// hole card, and hands are checked. Any other total goes to player
				        	// actions (curAction 1).
				        	if(isDealerAce){
								showInsClear();
								curAction=0;
					        	handleNextIns();
							    isIns3=false;
							    isIns2=false;
							    isIns1=false;
							}
					       else{
					    	   if(dealertotal==21){
					    		   Handler handler = new Handler(); 
									   handler.postDelayed(new Runnable() { 
			
										   public void run() {
										   ImageView check;
										   check=(ImageView)dealerholder.getChildAt(0);
										   check.setImageResource(getCardImage(dealerhiddenpic));
										   checkHands();
										   }
										}, 300); 
					    	   }
					    	   else{
									showActionClear();
									curAction=1;
						        	handleNext();
					    	   
					       }
				        } 
				   } }, waitTime); 	
		}
}
		

	
	
	/**
	 * Pays the plus bet at circle loc, where multi comes from checkHand() and is at least 1. Each
	 * chip in the bet list is paid once per pass. The first pass credits it twice, returning the
	 * stake as well. So a 25 chip at multi 5 credits 50 + 4×25 = 150, which is the 25 stake plus
	 * 125 won.
	 */
	public void payPlusBet(int loc, int multi){
		int tempPad=0;
		boolean firsttime=true;
		if(loc==1){
			for(int time=0;time<multi;time++){
				for(int j=0;j<pairbetList1.size();j++){
					int value;
					if(firsttime){
						value=pairbetList1.get(j);
						chipCount=chipCount+value+value;
					}
					else{
						value=pairbetList1.get(j);
						chipCount+=value;
					}
					chipText.setText(""+chipCount);
					ImageView image = new ImageView(this);
		            // Only chips of 5, 25, 100, 500 and 1000 get an image. The chip count is
		            // credited whatever the value.
		            if(value==5){
		                image.setImageResource(R.drawable.s5s);
		            }
		            if(value==25){
		            	image.setImageResource(R.drawable.s25s);
		            }
		            if(value==100){
		            	 image.setImageResource(R.drawable.s100s);
		            }
		            if(value==500){
		            	 image.setImageResource(R.drawable.s500s);
		            }
		            if(value==1000){
		            	 image.setImageResource(R.drawable.s1000s);
		            }
					image.bringToFront();
					
					Random rand = new Random();
					// A random 0-3 px horizontal jitter, so the stacked chips do not line up
					// exactly.
					int  placeX = rand.nextInt(4);
					pairbetHolder1.addView(image);
					// Payout chips fly in from offscreen and land 35 dp right of the circle's left
					// edge, beside the stake at 7 dp. Each chip sits 6 dp higher than the one
					// before.
					moveViewWithouPixelDens(image, offscreen.left,hand1pluscirlcerect.left+(int)(35*pixelDens)+placeX ,offscreen.top, hand1pluscirlcerect.top+(int)(7*pixelDens+tempPad*pixelDens), 300);
					tempPad=tempPad-6;
					}
				firsttime=false;
				}
		       // Scheduled once per circle, after every chip for that circle has been added.
		       Handler handler = new Handler(); 
			   handler.postDelayed(new Runnable() { 
		       public void run() {
		    	  takePlusChipsToPlayer(1);
		    }}, 1250);
		}
		
		if(loc==2){
			for(int time=0;time<multi;time++){
				for(int j=0;j<pairbetList2.size();j++){
					int value;
					if(firsttime){
						value=pairbetList2.get(j);
						chipCount=chipCount+value+value;
					}
					else{
						value=pairbetList2.get(j);
						chipCount+=value;
					}
					chipText.setText(""+chipCount);
					ImageView image = new ImageView(this);
		            if(value==5){
		                image.setImageResource(R.drawable.s5s);
		            }
		            if(value==25){
		            	image.setImageResource(R.drawable.s25s);
		            }
		            if(value==100){
		            	 image.setImageResource(R.drawable.s100s);
		            }
		            if(value==500){
		            	 image.setImageResource(R.drawable.s500s);
		            }
		            if(value==1000){
		            	 image.setImageResource(R.drawable.s1000s);
		            }
					image.bringToFront();
					
					Random rand = new Random();
					int  placeX = rand.nextInt(4);
					pairbetHolder2.addView(image);
					moveViewWithouPixelDens(image, offscreen.left,hand2pluscirlcerect.left+(int)(35*pixelDens)+placeX ,offscreen.top, hand2pluscirlcerect.top+(int)(7*pixelDens+tempPad*pixelDens), 300);
					tempPad=tempPad-6;
					}
				firsttime=false;
				}
		       Handler handler = new Handler(); 
			   handler.postDelayed(new Runnable() { 
		       public void run() {
		    	   takePlusChipsToPlayer(2);
		    }}, 1250); 
		}
		if(loc==3){
			for(int time=0;time<multi;time++){
				for(int j=0;j<pairbetList3.size();j++){
					int value;
					if(firsttime){
						value=pairbetList3.get(j);
						chipCount=chipCount+value+value;
					}
					else{
						value=pairbetList3.get(j);
						chipCount+=value;
					}
					chipText.setText(""+chipCount);
					ImageView image = new ImageView(this);
		            if(value==5){
		                image.setImageResource(R.drawable.s5s);
		            }
		            if(value==25){
		            	image.setImageResource(R.drawable.s25s);
		            }
		            if(value==100){
		            	 image.setImageResource(R.drawable.s100s);
		            }
		            if(value==500){
		            	 image.setImageResource(R.drawable.s500s);
		            }
		            if(value==1000){
		            	 image.setImageResource(R.drawable.s1000s);
		            }
					image.bringToFront();
					
					Random rand = new Random();
					int  placeX = rand.nextInt(4);
					pairbetHolder3.addView(image);
					moveViewWithouPixelDens(image, offscreen.left,hand3pluscirlcerect.left+(int)(35*pixelDens)+placeX ,offscreen.top, hand3pluscirlcerect.top+(int)(7*pixelDens+tempPad*pixelDens), 300);
					tempPad=tempPad-6;
					}
				firsttime=false;
				}
		       Handler handler = new Handler(); 
			   handler.postDelayed(new Runnable() { 
		       public void run() { 
		    	  takePlusChipsToPlayer(3);
		    }}, 1250); 
		}
		
		writeChips();	
	}
	
	/**
	 * Moves a losing plus bet's chips from circle loc to offscreen. Only called when checkHand()
	 * is 0, so the holder holds only the stake.
	 */
	public void takePlusChips(int loc){
		int tempPad=0;
		if(loc==1){
			// Walks from the last child added, the top of the stack, down to the first, while
			// tempPad raises each start by 6 dp.
			for(int j=pairbetHolder1.getChildCount()-1;j>=0;j--){
					ImageView v= (ImageView) pairbetHolder1.getChildAt(j);
					pairbetHolder1.bringToFront();
					v.setPadding(0,0,0,0);
					v.bringToFront();
					Random rand = new Random();
					int  placeX = rand.nextInt(4);
					moveViewWithouPixelDens(v,hand1pluscirlcerect.left+(int)(7*pixelDens)+placeX ,offscreen.left ,hand1pluscirlcerect.top+(int)(7*pixelDens+tempPad*pixelDens), offscreen.top,300);  
					tempPad=tempPad-6;
			}
		
			 Handler handler = new Handler(); 
			   handler.postDelayed(new Runnable() { 
			   public void run() {
				   // Runs after the 300 ms move ends. Plus circles 1-3 map to removeChips codes
				   // 7-9.
				   removeChips(7);}}, 300);
		}
		if(loc==2){
			for(int j=pairbetHolder2.getChildCount()-1;j>=0;j--){
					ImageView v= (ImageView) pairbetHolder2.getChildAt(j);
					pairbetHolder2.bringToFront();
					v.setPadding(0,0,0,0);
					v.bringToFront();
					Random rand = new Random();
					int  placeX = rand.nextInt(4);
					moveViewWithouPixelDens(v,hand2pluscirlcerect.left+(int)(7*pixelDens)+placeX ,offscreen.left ,hand2pluscirlcerect.top+(int)(7*pixelDens+tempPad*pixelDens), offscreen.top,300);  
					tempPad=tempPad-6;
			}
		
			 Handler handler = new Handler(); 
			   handler.postDelayed(new Runnable() { 
			   public void run() { 
				   removeChips(8);}}, 300);
		}
		if(loc==3){
			for(int j=pairbetHolder3.getChildCount()-1;j>=0;j--){
					ImageView v= (ImageView) pairbetHolder3.getChildAt(j);
					pairbetHolder3.bringToFront();
					v.setPadding(0,0,0,0);
					v.bringToFront();
					Random rand = new Random();
					int  placeX = rand.nextInt(4);
					moveViewWithouPixelDens(v,hand3pluscirlcerect.left+(int)(7*pixelDens)+placeX ,offscreen.left ,hand3pluscirlcerect.top+(int)(7*pixelDens+tempPad*pixelDens), offscreen.top,300);  
					tempPad=tempPad-6;
					}
			 Handler handler = new Handler(); 
			   handler.postDelayed(new Runnable() { 
			   public void run() { 
				   removeChips(9);}}, 300);
		}
		
	}
	
	
	}
