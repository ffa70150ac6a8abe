package com.drarinex.blackjack.casino;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class blackjack extends BlackjackBaseActivity{
	
	/**
	 * Kept as a Context so the anonymous listeners can build dialogs with it; the cashier path
	 * casts it back to Activity for the purchase dialog.
	 */
	Context myApp = this;
	
	/**
	 * Plays the chip sound through playSound(1) and the card sound through playCard; each call in
	 * this class is guarded by isSound.
	 */
	SoundManager mSoundManager;
	//dialog
	Dialog dialog;
	
	//chipCount keeps track of current chip total
	
	//curDeal is the current card being dealt: 0,1,2 = first player cards, 3 = dealer hidden card, 4,5,6 = second player cards, 7 = dealer faceup
	
	//curAction during insurance: 0,1,2 = hand being asked. Otherwise: 1,2,3 = player hands, 4,5,6 = their split hands, 7 = dealer
	
	//rebet stores current bets and replaces them if button is hit
	
	//is double is used to determine if a hit action was a double operation (hit A and draw and force stand afterwards)
	
	//issplithit is used to determine if the current hit action was a post-split hit (used for split hits on A's)
	
	//is[#]split is used to determine who is split or not
	
	//dealertotal is total of dealer hand
	
	//issound is used to determine if sound is on or off
	
	//curHover is the currently hovered hand (0 = none)
	
	//curBet1 curBet2 currBet3  currently bet chips
	
	//hand pos 1,x=center, hand pos 1y = top, etc
	
	//isdealerace is used to grab any relevent insurance checks. is dealer BJ is used for blackjack checks at end
	
    ImageButton dealbtn,chipBtnc,chipBtn3,chipBtn2,chipBtn1,clearbtn,rebetbtn,splitbtn,doublebtn,hitbtn,standbtn,mhyesbtn,mhnobtn;
    
    /**
     * Chip values on seat 1 in the order they were dropped. They are summed for the stake of both
     * split halves, replayed by the rebet button and kept after a round ends; writeChipBet is the
     * only place that adds to them and clearChips the only place that empties them.
     */
    ArrayList<Integer> betList1;
	ArrayList<Integer> betList2;
	ArrayList<Integer> betList3;
	
    /**
     * handNtotal counts an ace as 11 while that keeps the total at 21 or less, handNtotalalt
     * counts every ace as 1, and the split fields do the same for the second half of a split seat.
     * handN1 keeps the first card's total (11 for an ace) and handN2 the second card's raw value
     * (1 for an ace), so a split can rebuild both halves. dealerhiddenpic is the picture number of
     * the face-down card, chipwidth the chip button width in px, and curTopPadN the dp offset for
     * the next chip on a stack, which falls by 6 per chip.
     */
    int curDeal = 0, curHover, curBet1, curBet2, curBet3, hand1total, hand2total, hand3total, hand1totalalt, 
    		hand2totalalt, hand3totalalt, dealertotal, hand12, hand22, hand32, hand11, hand21, hand31, hand1totalsplit, 
    		hand2totalsplit, hand3totalsplit, hand1totalsplitalt, hand2totalsplitalt, hand3totalsplitalt, dealertotalalt,
    		curAction, dealerhiddenpic, chipwidth, curTopPad1, curTopPad2, curTopPad3;
    
    /**
     * Landing point of the next card for each seat in dp, set by setHandPos; every dealt card
     * moves it 8 right and 8 up so the cards of a hand fan out.
     */
    int[] hand1pos;
    int[] hand2pos;
    int[] hand3pos;
    /**
     * Dealer card landing point in dp; only its x value steps as cards arrive, so dealer cards
     * stay in one row.
     */
    int[] dealerpos;
    
    /**
     * canBet gates chip dragging and is false from hideDealClear until showDealClear. isInsN
     * records insurance bought per seat, canNsplit is set when the first two cards of a seat match
     * in value, and isRebet stays true from settlement until the next chip drop, while the bet
     * lists still hold the last round's chips.
     */
    boolean canBet = true, isDouble = false, isSound = true, isIns1, isIns2, isIns3, is1split, is2split, is3split, can1split, can2split,
            can3split, isDealerAce, isDealerBJ, isSplitHit, isRebet = false;
    
    /**
     * Slots 0-2 are seats 1-3 and slots 3-5 their split halves. true means the slot needs no
     * dealer play: no stake, a bust, or, once checkShouldDraw has run, a blackjack.
     */
    boolean[] isBust;
    
    int chipCount = 2000;
    
    /**
     * Same slot layout as isBust; marks a 21 made with the first two cards of a seat or of a split
     * half.
     */
    boolean[] isBJ;
    
    /**
     * Same slot layout again; a doubled slot is paid and refunded twice by checkHands, payChips
     * and payChipsSplit.
     */
    boolean[] isHandDouble;
    
    /**
     * Screen rectangles in px: handNcirlcerect is the hover target of each betting circle,
     * handNchip a chip-sized square centred on it where stacks begin, and offscreen a chip-sized
     * square just above the top edge that payouts fly in from and lost stakes fly out to.
     */
    Rect hand1chip, hand2chip, hand3chip, hand1cirlcerect, hand2cirlcerect, hand3cirlcerect, offscreen;
    
    /**
     * handNover lights a circle while a dragged chip hovers over it, handhighlightN marks the seat
     * being played, the split variants mark each half of a split seat, and moveChip is the image
     * that follows the finger during a drag.
     */
    ImageView hand1over, hand2over, hand3over, handhighlight1, handhighlight2, handhighlight3, 
    	handhighlight1split1, handhighlight1split2, handhighlight2split1, handhighlight2split2,
    	handhighlight3split1, handhighlight3split2, moveChip;
    
    /**
     * Containers whose children are the chip, card and button views; removing a holder's children
     * is how chips and cards leave the table.
     */
    RelativeLayout betHolder1, betHolder2, betHolder3, btnactionholder, btndealholder, btninsholder,
    	hand1holder, hand2holder, hand3holder, dealerholder, betHolder1split, betHolder2split, betHolder3split;
    
    TextView hand1text,hand2text,hand3text, chipText, hand1result, hand2result, hand3result;
    
    /**
     * Digits typed in the custom-bet keypad, reset to empty each time the keypad opens.
     */
    String currentCustom;
    
    /**
     * Display density; positions kept in dp are multiplied by it before use, so 22.5 dp is 45 px
     * at density 2.
     */
    float pixelDens;
    
    RelativeLayout.LayoutParams chipMove;
   
    /**
     * Source of card values and pictures; every draw in this class reads getNextVal, then
     * getNextPic, then calls incrementDeal.
     */
    deckbj myDeck;
    
    /**
     * Height in px of the button bar, used as a top margin that pushes a button row out of sight;
     * it stays 0 until onWindowFocusChanged measures it.
     */
    int btnholderheight;
    
	//initial onCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// Both window calls come before setContentView, which Android requires for
    	// requestWindowFeature.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
	    setContentView(R.layout.mainblackjack);
	    
	    mSoundManager = new SoundManager();
		mSoundManager.initSounds(getBaseContext());
		
	    
	    //read preferences
	    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
	    // Sound setting and chip count from the last session; the count defaults to 2000 when
	    // nothing was stored, and writeChips keeps the stored value current.
	    isSound = prefs.getBoolean("savedSound", true);
	    chipCount = prefs.getInt("curChip", 2000);
	    pixelDens = this.getResources().getDisplayMetrics().density;
	    
	    //check if larger screen
	    if (((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) && 
	    		this.getWindowManager().getDefaultDisplay().getWidth() == 600 && 
	    				this.getWindowManager().getDefaultDisplay().getHeight() == 1024 &&
	    		this.getResources().getDisplayMetrics().density == 1){
	    	pixelDens = pixelDens;
	    }else if (((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) && 
	    		this.getWindowManager().getDefaultDisplay().getWidth() == 1024 &&
	    		this.getWindowManager().getDefaultDisplay().getHeight() == 600 &&
	    		this.getResources().getDisplayMetrics().density == 1){
	    	pixelDens = pixelDens;
	    }
	    
	    //class
	    splitbtn = (ImageButton)this.findViewById(R.id.splitbtn);
	    doublebtn = (ImageButton)this.findViewById(R.id.doublebtn);
	    standbtn = (ImageButton)this.findViewById(R.id.standbtn);
	    hitbtn = (ImageButton)this.findViewById(R.id.hitbtn);
	    clearbtn = (ImageButton)this.findViewById(R.id.clearbtn);
	    // Clear and rebet start off because there is neither a bet nor an earlier round to act on.
	    clearbtn.setEnabled(false);
	    rebetbtn = (ImageButton)this.findViewById(R.id.rebetbtn);
	    rebetbtn.setEnabled(false);
	    dealbtn = (ImageButton)this.findViewById(R.id.dealbtn);
	    mhyesbtn = (ImageButton)this.findViewById(R.id.mhyesbtn);
	    mhnobtn = (ImageButton)this.findViewById(R.id.mhnobtn);
	    
	    hand1over = (ImageView) this.findViewById(R.id.hand1Over);
	    hand2over = (ImageView) this.findViewById(R.id.hand2Over);
	    hand3over = (ImageView) this.findViewById(R.id.hand3Over);
	    
	    handhighlight1split1 = (ImageView) this.findViewById(R.id.handhighlight1split1);
	    handhighlight1split2 = (ImageView) this.findViewById(R.id.handhighlight1split2);
	    handhighlight2split1 = (ImageView) this.findViewById(R.id.handhighlight2split1);
	    handhighlight2split2 = (ImageView) this.findViewById(R.id.handhighlight2split2);
	    handhighlight3split1 = (ImageView) this.findViewById(R.id.handhighlight3split1);
	    handhighlight3split2 = (ImageView) this.findViewById(R.id.handhighlight3split2);
	    
	    // Has to run after the six split highlights are looked up, since it only sets their alpha.
	    setHandSplitAlpha();
	    
	    handhighlight1 = (ImageView) this.findViewById(R.id.handhighlight1);
	    handhighlight2 = (ImageView) this.findViewById(R.id.handhighlight2);
	    handhighlight3 = (ImageView) this.findViewById(R.id.handhighlight3);
	    
	    // Hover overlays and seat highlights start invisible; an alpha of 255 turns them on later.
	    hand1over.setAlpha(0);
	    hand2over.setAlpha(0);
	    hand3over.setAlpha(0);
	    handhighlight1.setAlpha(0);
	    handhighlight2.setAlpha(0);
	    handhighlight3.setAlpha(0);
	    
	    hand1text = (TextView) this.findViewById(R.id.hand1Bet);
	    hand2text = (TextView) this.findViewById(R.id.hand2Bet);
	    hand3text = (TextView) this.findViewById(R.id.hand3Bet);
	    chipText = (TextView) this.findViewById(R.id.chipText);
	    
	    hand1result = (TextView) this.findViewById(R.id.hand1result);
	    hand2result = (TextView) this.findViewById(R.id.hand2result);
	    hand3result = (TextView) this.findViewById(R.id.hand3result);
	    
	    // Result labels start empty with a transparent background, ready for updateLabels.
	    hideLabels(1);
	    hideLabels(2);
	    hideLabels(3);
	    
	    //relative layout
	    betHolder1 = (RelativeLayout) this.findViewById(R.id.betHolder1);
	    betHolder2 = (RelativeLayout) this.findViewById(R.id.betHolder2);
	    betHolder3 = (RelativeLayout) this.findViewById(R.id.betHolder3);
	    
	    betHolder1split = (RelativeLayout) this.findViewById(R.id.betHolder1split);
	    betHolder2split = (RelativeLayout) this.findViewById(R.id.betHolder2split);
	    betHolder3split = (RelativeLayout) this.findViewById(R.id.betHolder3split);
	    
	    btnactionholder = (RelativeLayout) this.findViewById(R.id.btnactionholder);
	    btndealholder = (RelativeLayout) this.findViewById(R.id.btndealholder);
	    btninsholder = (RelativeLayout) this.findViewById(R.id.btninsholder);
	    
	    hand1holder = (RelativeLayout) this.findViewById(R.id.hand1holder);
	    hand2holder = (RelativeLayout) this.findViewById(R.id.hand2holder);
	    hand3holder = (RelativeLayout) this.findViewById(R.id.hand3holder);
	    dealerholder = (RelativeLayout) this.findViewById(R.id.dealerholder);
	    
	    //init arrays
	    hand1pos = new int[2];
	    hand2pos = new int[2];
	    hand3pos = new int[2];
	    dealerpos = new int[2];
	    
	    // Six slots each: three seats followed by their three split halves.
	    isBust = new boolean[6];
	    isBJ = new boolean[6];
	    isHandDouble = new boolean[6];
	    
	    //arraylist classes
	    betList1 = new ArrayList<Integer>();
	    betList2 = new ArrayList<Integer>();
	    betList3 = new ArrayList<Integer>();
	    
	    myDeck = new deckbj();
	    
	    //init class functions
	    createChipButtonClasses();
	    // Hides the action and insurance rows with zero-length animations so only the betting row
	    // shows at start.
	    initialHide();
	    showDealClear();
	    // showDealClear turns clear and rebet on, so they are turned off again right after it.
	    clearbtn.setEnabled(false);
	    rebetbtn.setEnabled(false);
	    
	    setupGameButtons();
	    
	    chipText.setText(""+chipCount);
	    moveChip = (ImageView) this.findViewById(R.id.moveChip);
    
    }//end on create
    
    public void onWindowFocusChanged(boolean hasFocus) {
    	super.onWindowFocusChanged(hasFocus);
	    
	    RelativeLayout btnHolder = (RelativeLayout) this.findViewById(R.id.btnholder);
	    // Read here rather than in onCreate, because views have no measured size until layout has
	    // run.
	    btnholderheight = btnHolder.getHeight();
	    
	    hand1cirlcerect = new Rect();
	    // Current px bounds of the hover overlay within its parent, before it is re-centred below.
	    hand1over.getHitRect(hand1cirlcerect);
	    
	    hand2cirlcerect = new Rect();
	    hand2over.getHitRect(hand2cirlcerect);
	    
	    hand3cirlcerect = new Rect();
	    hand3over.getHitRect(hand3cirlcerect);
	    
	    Display display = getWindowManager().getDefaultDisplay();
	    
	    // Left inset in dp; pointloc is one third of the width left after a 90 dp total inset. At
	    // 1280 px wide and density 2: (1280 - 180) / 3 = 366 px per seat slot.
	    int curStartPos = 45;
	    
	    int pointloc = (display.getWidth() - ((int)(90*pixelDens)))/3;

	    
	    for (int i = 0; i < 3; i++){
	    	if (i == 0){
	    		RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) hand1over.getLayoutParams();
	    		
	    		// Circle left edge = inset + half a slot - half the circle width; with the numbers
	    		// above and a 100 px circle, 90 + 183 - 50 = 223 px.
	    		lp1.setMargins((int)(curStartPos*pixelDens) + (pointloc/2) - hand1cirlcerect.width()/2, 0, 0, lp1.bottomMargin);
	    		
	    		// getHitRect was read before the margin change, so the rectangle is moved to the
	    		// new left edge by hand.
	    		hand1cirlcerect.set(lp1.leftMargin, hand1cirlcerect.top, lp1.leftMargin+hand1cirlcerect.width(), hand1cirlcerect.bottom);
	    		
	    		hand1over.setLayoutParams(lp1);
	    	}
	    	else if (i == 1){
	    		
	    		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) hand2over.getLayoutParams();
	    		
	    		// One slot further right, 223 + 366 = 589 px in the example; hand 1's width is
	    		// used for all three circles, so they share one size.
	    		lp.setMargins((int)(curStartPos*pixelDens) + (pointloc/2) + pointloc - hand1cirlcerect.width()/2, 0, 0, lp.bottomMargin);
	    		
	    		hand2cirlcerect.set(lp.leftMargin, hand2cirlcerect.top, lp.leftMargin+hand1cirlcerect.width(), hand2cirlcerect.bottom);
	    		
	    		hand2over.setLayoutParams(lp);
	    	}
	    	else if (i == 2){
	    		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) hand3over.getLayoutParams();
	    		// Two slots further right, 955 px in the example.
	    		lp.setMargins((int)(curStartPos*pixelDens) + (pointloc/2) + (pointloc*2) - hand1cirlcerect.width()/2, 0, 0, lp.bottomMargin);
	    		
	    		hand3cirlcerect.set(lp.leftMargin, hand3cirlcerect.top, lp.leftMargin+hand1cirlcerect.width(), hand3cirlcerect.bottom);
	    		
	    		hand3over.setLayoutParams(lp);
	    	}
	    }
	    
	    //set chip base destinations
	    chipwidth = chipBtn1.getMeasuredWidth();
	    
	    hand1chip = new Rect();
	    hand2chip = new Rect();
	    hand3chip = new Rect();
	    
	    // Chip square of side chipwidth centred on the circle; chipwidth 60 and a centre of (273,
	    // 500) give left 243 and top 470.
	    hand1chip.set(hand1cirlcerect.centerX() - chipwidth/2, hand1cirlcerect.centerY() - chipwidth/2, hand1cirlcerect.centerX() + chipwidth/2, hand1cirlcerect.centerY() + chipwidth/2);
	    hand2chip.set(hand2cirlcerect.centerX() - chipwidth/2, hand2cirlcerect.centerY() - chipwidth/2, hand2cirlcerect.centerX() + chipwidth/2, hand2cirlcerect.centerY() + chipwidth/2);
	    hand3chip.set(hand3cirlcerect.centerX() - chipwidth/2, hand3cirlcerect.centerY() - chipwidth/2, hand3cirlcerect.centerX() + chipwidth/2, hand3cirlcerect.centerY() + chipwidth/2);
	    
	    // offscreen is null only before the first focus change, so card positions are set here
	    // once and afterwards by doDeal; later focus changes leave the positions of a round in
	    // progress untouched.
	    if (offscreen == null){
	    	setHandPos();
	    }
	    
	    offscreen = new Rect();
	    
	    // Centred horizontally with its bottom on the top edge, so chips fly in from and out to
	    // just above the screen.
	    offscreen.set(display.getWidth()/2 - chipwidth/2, 0 - chipwidth, display.getWidth()/2 + chipwidth/2, 0);
	    
	}
    
    /**
     * Converts each circle's px rectangle to the dp point where its first card lands: centre x /
     * density - 22.5 and top / density - 70. For centre 300 px and top 400 px at density 2 that is
     * x = 150 - 22.5 = 127 and y = 200 - 70 = 130 after truncation. The dealer takes seat 2's x
     * with y set to 2 times the density.
     */
    public void setHandPos(){
    	hand1pos[0] = (int) (((hand1cirlcerect.centerX())/pixelDens) - 22.5);
   	 	hand1pos[1] = (int) (((hand1cirlcerect.top)/pixelDens) - 70);
   	 	
   	 	hand2pos[0] = (int) (((hand2cirlcerect.centerX())/pixelDens) - 22.5);
   	 	hand2pos[1] = (int) (((hand2cirlcerect.top)/pixelDens) - 70);
   	 	
   	 	hand3pos[0] = (int) (((hand3cirlcerect.centerX())/pixelDens) - 22.5);
   	 	hand3pos[1] = (int) (((hand3cirlcerect.top)/pixelDens) - 70);
   	 	
   	 	dealerpos[0] = (int) (((hand2cirlcerect.centerX())/pixelDens) - 22.5);
   	 	dealerpos[1] = (int) (2*pixelDens);
    }
    
    /**
     * Hides all six split-half highlights; callers then light only the half being played.
     */
    public void setHandSplitAlpha(){
    	handhighlight1split1.setAlpha(0);
	    handhighlight1split2.setAlpha(0);
	    handhighlight2split1.setAlpha(0);
	    handhighlight2split2.setAlpha(0);
	    handhighlight3split1.setAlpha(0);
	    handhighlight3split2.setAlpha(0);
    }
    
    /**
     * Wires the deal, insurance, stand, hit, double, split, clear and rebet buttons; every
     * listener reads curAction to decide which seat or half it acts on.
     */
    public void setupGameButtons(){
    	//create onclick deal for deal button
	    dealbtn.setOnClickListener(new OnClickListener(){
	    	@Override
	    	public void onClick(View v){
	    		doDeal();
	    	}
	    });
	    
	    //create onclick for insurance yes
	    mhyesbtn.setOnClickListener(new OnClickListener(){
	    	@Override
	    	public void onClick(View v){
	    		
	    		boolean didBuy = false;
	    		
	    		// The insurance price is half the seat's stake, and insurance uses curAction 0-2
	    		// for seats 1-3, hence curAction + 1. With 25 in chips on seat 1 the price is 25 /
	    		// 2 = 12 in integer arithmetic.
	    		if ((chipCount - checkChipCount(curAction+1)/2) >= 0){
	    			didBuy = true;
	    		}else{
	    			showChipDialog();
	    		}
				
				// Without enough chips the cashier warning opens and curAction stays put, so the
				// same seat is asked again.
				if (didBuy){
					if (curAction == 0){
		    			// The price comes from curBetN, the stake on that seat; the Insurance
		    			// label stays until hideLabels clears it.
		    			chipCount = chipCount - (curBet1/2);
		    			chipText.setText(""+chipCount);
		    			
		    			updateLabels(curAction+1, getResources().getString(R.string.Insurance));
		    			
		    			isIns1 = true;
		    		}
	    			if (curAction == 1){
		    			chipCount = chipCount - (curBet2/2);
		    			chipText.setText(""+chipCount);
		    			
		    			updateLabels(curAction+1, getResources().getString(R.string.Insurance));
		    			
		    			isIns2 = true;
		    		}
		    		if (curAction == 2){
		    			chipCount = chipCount - (curBet3/2);
		    			chipText.setText(""+chipCount);
		    			
		    			updateLabels(curAction+1, getResources().getString(R.string.Insurance));
		    			
		    			isIns3 = true;
		    		}
		    		// Moves the offer on; handleNextIns skips seats without a stake and calls
		    		// checkIns after seat 3.
		    		curAction+=1;
		    		handleNextIns();
				}
	  		}
	  	});
	    
	    //create onclick for insurance no
	    mhnobtn.setOnClickListener(new OnClickListener(){
	    	@Override
	    	public void onClick(View v){
	    		
	    		// Declining only clears the flag; chipCount does not change.
	    		if (curAction == 0){
	    			isIns1 = false;
	    		}
	    		if (curAction == 1){
	    			isIns2 = false;
	    		}if (curAction == 2){
	    			isIns3 = false;
	    		}
	    		
	    		curAction+=1;
	    		
	    		handleNextIns();
	    	}
	    });
	    
	    //create onclick for stand button (player has decided to call it quits)
	    standbtn.setOnClickListener(new OnClickListener(){
	    	@Override
	    	public void onClick(View v){
	    		doStand();
	    	}
	    });
	    
	    //create onclick for hit button (player is taking a hit)
	    hitbtn.setOnClickListener(new OnClickListener(){
	    	@Override
	    	public void onClick(View v){
	    		
	    		// Double and split are only offered as a first move, so any hit turns them off for
	    		// this hand.
	    		doublebtn.setEnabled(false);
	    		splitbtn.setEnabled(false);
	    		handleHit();
	    	}
	    });
	 	
	    //create onclick for double button (player has decided to take a hit, and a double bet!)
	    doublebtn.setOnClickListener(new OnClickListener(){
	    	@Override
	    	public void onClick(View v){
	    		
	    	// Doubling costs the full stake again, checked with checkChipCount for the slot;
	    	// curAction 1-3 are seats and 4-6 their split halves, which read the same bet list as
	    	// their seat.
	    	boolean didDouble = true;
	    		
	    	if (curAction == 1){
    			if ((chipCount - checkChipCount(1)) >= 0){
    				// curTopPadN restarts at 0 so the doubled chips stack from the base of the
    				// circle, in their own column beside the first stack.
    				curTopPad1 = 0;
		    		// On an unsplit seat the doubled chips go one chip width to the left; on a
		    		// split seat the main half's doubled chips are placed by
		    		// writeChipBetDoubleSplit at loc 1-3.
		    		if (!is1split){
		    			for (int i = 0; i < betList1.size(); i++){
		    				writeChipBetDouble(betList1.get(i),curAction);
		    			}
		    		}else{
		    			for (int i = 0; i < betList1.size(); i++){
		    				writeChipBetDoubleSplit(betList1.get(i),curAction);
		    			}
		    		}
    			}else{
		    			didDouble = false;
		    			showChipDialog();
    				}
	    		}
	    		if (curAction == 2){
	        		if ((chipCount - checkChipCount(2)) >= 0){
	        			curTopPad2 = 0;
		    			if (!is2split){
		    				for (int i = 0; i < betList2.size(); i++){
		    					writeChipBetDouble(betList2.get(i),curAction);
		    				}
		    			}else{
		    				for (int i = 0; i < betList2.size(); i++){
		    					writeChipBetDoubleSplit(betList2.get(i),curAction);
		    				}
		    			}
	        		}else{
		    			didDouble = false;
		    			showChipDialog();
	    			}	
	    		}
	    		if (curAction == 3){
	        		if ((chipCount - checkChipCount(3)) >= 0){
	        			curTopPad3 = 0;
		    			if (!is3split){
		    				for (int i = 0; i < betList3.size(); i++){
		    					writeChipBetDouble(betList3.get(i),curAction);
		    				}
		    			}else{
		    				for (int i = 0; i < betList3.size(); i++){
		    					writeChipBetDoubleSplit(betList3.get(i),curAction);
		    				}
		    			}
	        		}else{
		    			didDouble = false;
		    			showChipDialog();
	    			}	
	    		}
	    		// Split halves: loc 4-6 put the doubled chips into the split holder on the right.
	    		if (curAction == 4){
	        		if ((chipCount - checkChipCount(1)) >= 0){
	        			curTopPad1 = 0;
		    			for (int i = 0; i < betList1.size(); i++){
		    				writeChipBetDoubleSplit(betList1.get(i),curAction);
		    			}
	        		}else{
		    			didDouble = false;
		    			showChipDialog();
	    			}	
	    		}
	    		if (curAction == 5){
	        		if ((chipCount - checkChipCount(2)) >= 0){
	        			curTopPad2 = 0;
		    			for (int i = 0; i < betList2.size(); i++){
		    				writeChipBetDoubleSplit(betList2.get(i),curAction);
		    			}
	        		}else{
		    			didDouble = false;
		    			showChipDialog();
	    			}	
	    		}
	    		if (curAction == 6){
	        		if ((chipCount - checkChipCount(3)) >= 0){
	        			curTopPad3 = 0;
		    			for (int i = 0; i < betList3.size(); i++){
		    				writeChipBetDoubleSplit(betList3.get(i),curAction);
		    			}
	        		}else{
		    			didDouble = false;
		    			showChipDialog();
	    			}	
	    		}
	    		
	    		// isDouble makes postHit stand after the one card unless that card busts, and
	    		// isHandDouble[curAction - 1] makes settlement pay or refund twice. A doubled 50
	    		// stake that wins returns 2 × (50 × 2) = 200 against the 100 charged.
	    		if (didDouble){
	    		
	    		isHandDouble[curAction-1] = true;
	    		
	    		// The write loops moved the pads, so they are cleared again for the next
	    		// placement.
	    		curTopPad1 = 0;
	    		curTopPad2 = 0;
	    		curTopPad3 = 0;
	    		
	    		isDouble = true;
	    		
	    		handleHit();
	    		}
	    	}
	    });
	    
	    //create onclick for split button (player has decided to split)
	    splitbtn.setOnClickListener(new OnClickListener(){
	    	@Override
	    	public void onClick(View v){
	    		boolean didSplit = false;
	    		
	    		// Splitting costs the seat's stake once more; with a 100 stake and 150 chips, 150
	    		// - 100 = 50 passes the check.
	    		if ((chipCount - checkChipCount(curAction)) >= 0){
	    			didSplit = true;
	    		}else{
	    			showChipDialog();
	    		}
	    		
	    		if (didSplit){
	    		// Hit and stand stay off until postHit finishes the automatic second card of the
	    		// main half and turns them back on.
	    		splitbtn.setEnabled(false);
	    		disableAllAction();
	    		doublebtn.setEnabled(false);
	    		
	    		if (curAction == 1){
	    			
	    			setHandSplitAlpha();
	    			
	    			// The first half's highlight is lit while its second card is drawn.
	    			handhighlight1split1.setAlpha(255);
	    			handhighlight1split1.bringToFront();
	    			is1split = true;
	    			
	    			// Charges the matching stake and draws the second stack for the split half.
	    			splitChips(1);
	    			
	    			// hand1pos has been stepped twice by 8 dp, so pos - 16 is where card 0 sits
	    			// and pos - 8 where card 1 sits. Card 0 slides 35 dp left, card 1 slides 35 dp
	    			// right and drops 8 dp to card 0's row.
	    			moveView(hand1holder.getChildAt(0), hand1pos[0]-16, hand1pos[0]-16-35, hand1pos[1]+16, hand1pos[1]+16,300);
	    			moveView(hand1holder.getChildAt(1), hand1pos[0]-8, hand1pos[0]-8+35, hand1pos[1]+8, hand1pos[1]+8+8,300);
	    			
	    			// The main half's next card lands 8 dp right and 8 dp up of the moved card 0:
	    			// with x = 143 before the split, card 0 ends at 92 and the new x is 100.
	    			hand1pos[0]=hand1pos[0]-16-35+8;
	    			hand1pos[1]=hand1pos[1]+16-8;
	    			
	    			// The whole-seat highlight goes off because the split highlights take over.
	    			handhighlight1.setAlpha(0);
	    			
	    			// hand11 holds 11 for a first ace, so the main half restarts at 11 with
	    			// alternative 1; any other first card sets both totals to its value.
	    			if (hand11 == 11){
	    				hand1total = 11;
	    				hand1totalalt = 1;
	    			}else{
	    				hand1totalalt = hand11;
	    				hand1total = hand11;
	    			}
	    			
	    			// hand12 holds the second card's raw value, 1 for an ace, so the split half
	    			// starts at 11 / 1 for an ace or at the card's value otherwise.
	    			if (hand12 == 1){
	    				hand1totalsplit = 11;
	    				hand1totalsplitalt = 1;
	    			}else{
	    				hand1totalsplitalt = hand12;
	    				hand1totalsplit = hand12;
	    			}
	    		}
	    		// Seat 2 split: the same card moves and total rebuild as seat 1, on seat 2's views
	    		// and fields.
	    		if (curAction == 2){
	    			
	    			setHandSplitAlpha();
	    			
	    			handhighlight2split1.setAlpha(255);
	    			handhighlight2split1.bringToFront();
	    			is2split = true;
	    			
	    			splitChips(2);
	    			
	    			moveView(hand2holder.getChildAt(0), hand2pos[0]-16, hand2pos[0]-16-35, hand2pos[1]+16, hand2pos[1]+16,300);
	    			moveView(hand2holder.getChildAt(1), hand2pos[0]-8, hand2pos[0]-8+35, hand2pos[1]+8, hand2pos[1]+8+8,300);
	    			
	    			hand2pos[0]=hand2pos[0]-16-35+8;
	    			hand2pos[1]=hand2pos[1]+16-8;
	    			
	    			handhighlight2.setAlpha(0);
	    			
	    			if (hand21 == 11){
	    				hand2total = 11;
	    				hand2totalalt = 1;
	    			}else{
	    				hand2totalalt = hand21;
	    				hand2total = hand21;
	    			}
	    			
	    			if (hand22 == 1){
	    				hand2totalsplit = 11;
	    				hand2totalsplitalt = 1;
	    			}else{
	    				hand2totalsplitalt = hand22;
	    				hand2totalsplit = hand22;
	    			}
	    		}
	    		// Seat 3 split, same steps as seat 1.
	    		if (curAction == 3){
	    			
	    			setHandSplitAlpha();
	    			
	    			handhighlight3split1.setAlpha(255);
	    			handhighlight3split1.bringToFront();
	    			is3split = true;
	    			
	    			splitChips(3);
	    			
	    			moveView(hand3holder.getChildAt(0), hand3pos[0]-16, hand3pos[0]-16-35, hand3pos[1]+16, hand3pos[1]+16,300);
	    			moveView(hand3holder.getChildAt(1), hand3pos[0]-8, hand3pos[0]-8+35, hand3pos[1]+8, hand3pos[1]+8+8,300);
	    			
	    			hand3pos[0]=hand3pos[0]-16-35+8;
	    			hand3pos[1]=hand3pos[1]+16-8;
	    			
	    			handhighlight3.setAlpha(0);
	    			
	    			if (hand31 == 11){
	    				hand3total = 11;
	    				hand3totalalt = 1;
	    			}else{
	    				hand3totalalt = hand31;
	    				hand3total = hand31;
	    			}
	    			
	    			if (hand32 == 1){
	    				hand3totalsplit = 11;
	    				hand3totalsplitalt = 1;
	    			}else{
	    				hand3totalsplitalt = hand32;
	    				hand3totalsplit = hand32;
	    			}
	    		}
	    		
	    		// The 300 ms wait matches the slide animation; the main half then draws its second
	    		// card, and isSplitHit lets postHit count a 21 as blackjack and offer double
	    		// again.
	    		Handler h = new Handler();
	    		h.postDelayed(new Runnable(){
		    		 public void run(){
		    			 isSplitHit = true;
		    			 handleHit();
		    		     }
		    		 }, 300);
	    		}
	    	}
	    });
	    
	    //create onclick for clear button (player has decided to clear their bets)
	    clearbtn.setOnClickListener(new OnClickListener(){
	    	@Override
	    	public void onClick(View v){
	    		// Returns the current stakes to chipCount unless isRebet is set, and removes every
	    		// chip and card view.
	    		clearChips();
	    		clearbtn.setEnabled(false);
	    		rebetbtn.setEnabled(false);
	    	}
	    });
	    
	    //create onclick for rebet button (player has decided to rebet all using current setup from before)
	    rebetbtn.setOnClickListener(new OnClickListener(){
	    	@Override
	    	public void onClick(View v){
	    		
	    		// Replaying needs chips for all three previous stakes at once: stakes of 100, 25
	    		// and 0 need 125 chips.
	    		if ((chipCount - checkChipCount(1) - checkChipCount(2) - checkChipCount(3)) >= 0){
	    		
	    		// Turned off first so a second tap cannot replay the bets twice.
	    		rebetbtn.setEnabled(false);
	    		
	    		// removeChips matches nothing for 0, so slots 1-6 are emptied.
	    		for (int i = 0; i < 7; i++){
	    			removeChips(i);
	    		}
	    		
	    		curTopPad1 = 0;
	    		curTopPad2 = 0;
	    		curTopPad3 = 0;
	    		
	    		curBet1 = 0;
				curBet2 = 0;
				curBet3 = 0;
				
				hand1text.setText("");
	    		hand2text.setText("");
	    		hand3text.setText("");
	    		
	    		// The previous round's cards stay on the table until this point.
	    		removeCards();
	    		
	    		if (isSound){
					mSoundManager.playSound(1);
				}
	    		
	    		//rebet to current
	    		for (int i = 0; i < betList1.size(); i++){
					writeChipBetRebet(betList1.get(i),1);
				}
	    		
	    		for (int i = 0; i < betList2.size(); i++){
					writeChipBetRebet(betList2.get(i),2);
				}
	    		
	    		for (int i = 0; i < betList3.size(); i++){
					writeChipBetRebet(betList3.get(i),3);
				}
	    		
	    		// Deals at once, with no chip drop needed.
	    		doDeal();
	    		}else{
	    			showChipDialog();
	    		}
	    	}
	    });
    }
    
    /**
     * Warns that chips ran short and offers the cashier; the neutral button only closes the
     * warning.
     */
    public void showChipDialog(){
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	
		// Setting Dialog Title
	    alertDialog.setTitle(getResources().getString(R.string.chipwarntitle));
	
	    // Setting Dialog Message
	    alertDialog.setMessage(getResources().getString(R.string.chipwarnbody));
		
	    //If Cancel Button is clicked
	    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getResources().getString(R.string.Cancel), new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {		
	       
	        }
	    });
	    
	    //If get chips is Clicked
	    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.Cashier), new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) {
	        	  // myApp is this activity, cast back so the purchase dialog gets an Activity.
	        	  final ChipPurchaseBuilder ab = new ChipPurchaseBuilder((Activity)myApp);
	        	  
	        	  ab.setOnCancelListener(new OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						ab.dismiss();
					}
				  });
	        	  
	        	  ab.setTitle("Buy Chips");
	        	   
	        	  ab.setPurchaseListener(new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface d, int choice) {
							// Choice index 0-3 maps to packs of 50, 100, 1000 and 25000 chips.
							if (choice == 0)
								buyChips(50);
							else if (choice == 1)
								buyChips(100);
							else if (choice == 2)
								buyChips(1000);
							else if (choice == 3)
								buyChips(25000);
						}
				  });
	        	    
				  ab.show();
	        }
	    });
	    
	    // Showing Alert Message
	    alertDialog.show();
	}
    
    /**
     * The 25000 pack is always added. Smaller packs only top the count up to at most 2000: 1980 +
     * 50 ends at 2000, 2500 + 100 stays 2500, and 100 + 1000 becomes 1100. The result is saved
     * with writeChips.
     */
    public void buyChips(int amount){
    	
    	if (amount == 25000){
    		chipCount = chipCount + amount;
    		chipText.setText(""+chipCount);
    	}else if ((chipCount + amount) > 2000){
    		
    		if (chipCount < 2000){
    			chipCount = 2000;
    		}
    		chipText.setText(""+chipCount);
    		
    	}else {
    		chipCount = chipCount + amount;
    		chipText.setText(""+chipCount);
    	}
    	
    	writeChips();
    	
    }
    
    /**
     * Sums the bet list behind a slot: loc 1 and 4 read betList1, 2 and 5 betList2, 3 and 6
     * betList3, and any other value gives 0. With betList1 = [25, 5, 5], checkChipCount(4) is 35.
     */
    public int checkChipCount(int loc){
    	int returnVal = 0;
    	
    	if ((loc == 1) || (loc == 4)){
    		for (int j = 0; j< betList1.size(); j++){
    			returnVal+=betList1.get(j);
			}
    	}
    	
    	if ((loc == 2) || (loc == 5)){
    		for (int j = 0; j< betList2.size(); j++){
    			returnVal+=betList2.get(j);
			}
    	}
    	
    	if ((loc == 3) || (loc == 6)){
    		for (int j = 0; j< betList3.size(); j++){
    			returnVal+=betList3.get(j);
			}
    	}
    	
    	return returnVal;
    }
    
    //do stand code (person has decided to stand)
    public void doStand(){
    	// The double flag belongs to the hand that just finished, so it is cleared before moving
    	// on.
    	isDouble = false;
		doublebtn.setEnabled(false);
		splitbtn.setEnabled(false);
		setHandSplitAlpha();
		
		// A split seat goes to its split half (1 to 4, 2 to 5, 3 to 6); a split half or an unsplit
		// seat goes to the next seat; seat 3 or its half goes to 7, the dealer. handleNext then
		// sets up whatever curAction now names.
		if (curAction == 1){
			if (is1split){
				curAction = 4;
			}
			else{
				curAction = 2;
			}
		}
		else if (curAction == 2){
			if (is2split){
				curAction = 5;
			}
			else{
				curAction = 3;
			}
		}
		else if (curAction == 3){
			if (is3split){
				curAction = 6;
			}
			else{
				curAction = 7;
			}
		}
		else if (curAction == 4){
			curAction = 2;
		}
		else if (curAction == 5){
			curAction = 3;
		}
		else if (curAction == 6){
			curAction = 7;
		}
		handleNext();
    }//end do stand
    
    //do deal code (used when fist dealt)
    public void doDeal(){
    	// Resets every per-round flag and total before checking that any seat has a stake.
    	clearbtn.setEnabled(false);
    	isSplitHit = false;
    	isDealerBJ = false;
    	isDealerAce = false;
    	curDeal = 0;
    	// Every slot starts finished and only seats with a stake are reopened below, so
    	// checkShouldDraw ignores empty seats and split halves that never happen.
    	isBust[0] = isBust[1] = isBust[2] = isBust[3] = isBust[4] = isBust[5] = true;
    	isBJ[0] = isBJ[1] = isBJ[2] = isBJ[3] = isBJ[4] = isBJ[5] = false;
    	isHandDouble[0] = isHandDouble[1] = isHandDouble[2] = isHandDouble[3] =
    			isHandDouble[4] = isHandDouble[5] = isIns1 = isIns2 = isIns3 = 
    			is1split = is2split = is3split = can1split = can2split = can3split = false;
    	hand11 = hand12 = hand21 = hand22 = hand31 = hand32 = hand1totalsplitalt = hand2totalsplitalt = hand3totalsplitalt =
    			curTopPad1 = curTopPad2 = curTopPad3 = hand1totalsplit = hand2totalsplit = hand3totalsplit = dealertotalalt =
    			dealertotal = hand1totalalt = hand2totalalt = hand3totalalt = hand1total = hand2total = hand3total = 0;
    	
    	// Card landing points go back to the circles, undoing the steps taken during the last
    	// round.
    	setHandPos();
    	
    	boolean didDeal = false;
    	
    	// A nonzero stake reopens the seat's slot and allows the deal.
    	if (curBet1 != 0){
    		isBust[0] = false;
    		didDeal = true;
    	}
    	
    	if (curBet2 != 0){
    		isBust[1] = false;
    		didDeal = true;
    	}
    	
    	if (curBet3 != 0){
    		isBust[2] = false;
    		didDeal = true;
    	}
    	
    	// No chip on any circle: a notice appears and nothing is dealt.
    	if (!didDeal){
    		
    		AlertDialog alertDialog = new AlertDialog.Builder(myApp).create();

    	    // Setting Dialog Title
    	    alertDialog.setTitle(getResources().getString(R.string.nochipsbet));

    	    // Setting Dialog Message
    	    alertDialog.setMessage(getResources().getString(R.string.pleaseplacebet));
    			

    	    // Setting OK Button
    	    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.OK), new DialogInterface.OnClickListener() {
    	        public void onClick(DialogInterface dialog, int which) {		
    	        }
    	    });
    			
    			// Showing Alert Message
    			alertDialog.show();
    	}
    	else{
    		
    		// Stakes already left chipCount when they were placed, so this stores the reduced
    		// count before the round.
    		writeChips();
    		
    		checkAd();
    	
    		// Locks chip dragging and hides the deal row for the rest of the round.
    		hideDealClear();
    	
    	}
    }
    
    //code used for rebetting
    public void clearRebet(){
		// Called on the first chip drop after a round, so the old lists, chips and cards go before
		// a new bet starts.
		rebetbtn.setEnabled(false);
    	clearChips();
    }
    
    
    
    //delete current bet chips and return them to player
    public void clearChips(){
    	
    	int i;
    	
    	// Removing from the end keeps the remaining indices valid while the list shrinks.
    	for (i = betList1.size()-1; i >= 0; i--){
    		betList1.remove(i);
    	}
    	
    	for (i = betList2.size()-1; i >= 0; i--){
    		betList2.remove(i);
    	}
    	
    	for (i = betList3.size()-1; i >= 0; i--){
    		betList3.remove(i);
    	}
    	
    	hand11 = hand12 = hand21 = hand22 = hand31 = hand32 = hand1totalsplitalt = hand2totalsplitalt = hand3totalsplitalt =
    			curTopPad1 = curTopPad2 = curTopPad3 = hand1totalsplit = hand2totalsplit = hand3totalsplit = dealertotalalt =
    			dealertotal = hand1totalalt = hand2totalalt = hand3totalalt = hand1total = hand2total = hand3total = 0;
    	
    	// Slots 1-6 lose their chip views; 0 matches no holder.
    	for (i = 0; i < 7; i++){
    		removeChips(i);
    	}
    	
    	curTopPad1 = 0;
    	curTopPad2 = 0;
    	curTopPad3 = 0;
    	
    	// The refund applies only while bets are still in play; after settlement isRebet is set
    	// and curBetN are already 0.
    	if (!isRebet){
    		chipCount = chipCount + curBet1;
    		chipCount = chipCount + curBet2;
    		chipCount = chipCount + curBet3;
    		
    		chipText.setText(""+chipCount);
    		writeChips();
    	}
    	
    	curBet1 = 0;
    	curBet2 = 0;
    	curBet3 = 0;
    	
    	hand1text.setText("");
    	hand2text.setText("");
    	hand3text.setText("");
    	
    	removeCards();
    }
    
    /**
     * Empties all four card holders from the last child down and blanks the three result labels.
     */
    public void removeCards(){
    	//remove old cards
    	for (int i = hand1holder.getChildCount() - 1; i >= 0; i--){
    		ImageView im = (ImageView) hand1holder.getChildAt(i);
    		hand1holder.removeView(im);
    	}
    	
    	for (int i = hand2holder.getChildCount() - 1; i >= 0; i--){
    		ImageView im = (ImageView) hand2holder.getChildAt(i);
    		hand2holder.removeView(im);
    	}
    	
    	for (int i = hand3holder.getChildCount() - 1; i >= 0; i--){
    		ImageView im = (ImageView) hand3holder.getChildAt(i);
    		hand3holder.removeView(im);
    	}
    	
    	for (int i = dealerholder.getChildCount() - 1; i >= 0; i--){
    		ImageView im = (ImageView) dealerholder.getChildAt(i);
    		dealerholder.removeView(im);
    	}
    	
    	hideLabels(1);
    	hideLabels(2);
    	hideLabels(3);
    }
    
    //when action is hit
    public void handleHit (){
    	
    	// Draws one card for the hand named by curAction, adds it to that hand's totals, animates
    	// it in, and judges the result 300 ms later in postHit.
    	if (isSound){
			mSoundManager.playCard();
		}
    	
    	doublebtn.setEnabled(false);
		splitbtn.setEnabled(false);
    	
    	// Hit and stand stay off until postHit, so no second card can be drawn while one is still
    	// moving.
    	disableAllAction();
    	
    	// The value is read before the picture and before incrementDeal, the same order as every
    	// draw in this class.
    	int temp = myDeck.getNextVal();
		
		// An ace counts 11 unless that busts the hand, while the alternative total always adds 1.
		// From 15 / 5 an ace gives 26, reduced to 16, with alternative 6.
		if (temp == 1){
			
			if (curAction == 1){
				hand1total+=11;
				if (hand1total > 21){
					hand1total-=10;
				}
				hand1totalalt+=1;
			}
			if (curAction == 2){
				hand2total+=11;
				if (hand2total > 21){
					hand2total-=10;
				}
				hand2totalalt+=1;
			}
			if (curAction == 3){
				hand3total+=11;
				if (hand3total > 21){
					hand3total-=10;
				}
				hand3totalalt+=1;
			}
			if (curAction == 4){
				hand1totalsplit+=11;
				
				if (hand1totalsplit > 21){
					hand1totalsplit-=10;
				}
				hand1totalsplitalt+=1;
			}
			if (curAction == 5){
				hand2totalsplit+=11;
				if (hand2totalsplit > 21){
					hand2totalsplit-=10;
				}
				hand2totalsplitalt+=1;
			}
			if (curAction == 6){
				hand3totalsplit+=11;
				if (hand3totalsplit > 21){
					hand3totalsplit-=10;
				}
				hand3totalsplitalt+=1;
			}
		}
		else{
			if (curAction == 1){
				hand1total+=temp;
				hand1totalalt+=temp;
			}
			if (curAction == 2){
				hand2total+=temp;
				hand2totalalt+=temp;
			}
			if (curAction == 3){
				hand3total+=temp;
				hand3totalalt+=temp;
			}
			if (curAction == 4){
				hand1totalsplit+=temp;
				hand1totalsplitalt+=temp;
			}
			if (curAction == 5){
				hand2totalsplit+=temp;
				hand2totalsplitalt+=temp;
			}
			if (curAction == 6){
				hand3totalsplit+=temp;
				hand3totalsplitalt+=temp;
				
			}
		}
		
		// Split halves share their seat's card holder, so curAction 4-6 map to holders 1-3.
		int temploc;
		
		if (curAction == 4){
			temploc = 1;
		}
		else if (curAction == 5){
			temploc = 2;
		}
		else if (curAction == 6){
			temploc = 3;
		}
		else{
			temploc = curAction;
		}
		
		writeCard(myDeck.getNextPic(), temploc);
		
		myDeck.incrementDeal();
		
		if ((curAction == 1) || (curAction == 4)){
			// Each card slides from (212, -60) dp to the landing point, which then moves 8 dp
			// right and 8 dp up for the next card.
			moveView(hand1holder.getChildAt(hand1holder.getChildCount()-1),212,hand1pos[0],-60,hand1pos[1],300);
			hand1pos[0]=hand1pos[0]+8;
			hand1pos[1]=hand1pos[1]-8;
		}
		
		if ((curAction == 2) || (curAction == 5)){
			moveView(hand2holder.getChildAt(hand2holder.getChildCount()-1),212,hand2pos[0],-60,hand2pos[1],300);
			hand2pos[0]=hand2pos[0]+8;
			hand2pos[1]=hand2pos[1]-8;
		}
		
		if ((curAction == 3) || (curAction == 6)){
			moveView(hand3holder.getChildAt(hand3holder.getChildCount()-1),212,hand3pos[0],-60,hand3pos[1],300);
			hand3pos[0]=hand3pos[0]+8;
			hand3pos[1]=hand3pos[1]-8;
		}
		// Totals are judged only after the 300 ms slide has ended.
		Handler h = new Handler();
		h.postDelayed(new Runnable(){
	    	 public void run(){
	    		 postHit();
	         }
	     }, 300);
    }//end player hit
    
    
    //post hit check values
    public void postHit(){
    	
    	// After the automatic second card of a split half, double is offered again.
    	if (isSplitHit){
    		doublebtn.setEnabled(true);
    	}
    	
    	// For each hand: above 21 on both totals is a bust that takes the stake and moves on;
    	// above 21 only on the ace-as-11 total switches to the alternative; exactly 21 stands;
    	// anything else stands only when the hand doubled. Example: 16 / 6 plus a 10 gives 26 /
    	// 16, so hand1total becomes 16 and the player keeps deciding.
    	if (curAction == 1){
			if (hand1total > 21){
				if (hand1totalalt > 21){
					// A busted main half passes to its split half, 4, rather than to seat 2.
					if (is1split){
						takeChipsSplit(1);
						curAction = 4;
					}
					else{
						takeChips(1);
						curAction+=1;
					}
					handleNext();		
				}else{
					hand1total = hand1totalalt;
					if (isDouble){
						doStand();
					}
				}
			}
			else if (hand1total == 21){
				// isSplitHit is set only for the automatic draw after a split, so only a split
				// hand's first two cards turn a 21 into a blackjack here.
				if (isSplitHit){
					isBJ[0] = true;
				}
				doStand();
			}
			else{
				if (isDouble){
					doStand();
				}
			}
		}
		// These checks are separate ifs, so when a block above has moved curAction forward, this
		// block examines the new hand within the same call.
		if (curAction == 2){
			if (hand2total > 21){
				if (hand2totalalt > 21){
					if (is2split){
						takeChipsSplit(2);
						curAction = 5;
					}
					else{
						takeChips(2);
						curAction+=1;
					}
					handleNext();			
				}else{
					hand2total = hand2totalalt;
					if (isDouble){
						doStand();
					}
				}
			}
			else if (hand2total == 21){
				if (isSplitHit){
					isBJ[1] = true;
				}
				doStand();
			}
			else{
				if (isDouble){
					doStand();
				}
			}
		}
		// Seat 3 has no seat after it, so an unsplit bust goes straight to 7, the dealer.
		if (curAction == 3){
			if (hand3total > 21){
				if (hand3totalalt > 21){
					if (is3split){
						takeChipsSplit(3);
						curAction = 6;
					}
					else{
						takeChips(3);
						curAction = 7;
					}
					handleNext();		
				}else{
					hand3total = hand3totalalt;
					if (isDouble){
						doStand();
					}
				}
			}
			else if (hand3total == 21){
				if (isSplitHit){
					isBJ[2] = true;
				}
				doStand();
			}
			else{
				if (isDouble){
					doStand();
				}
			}
		}
		if (curAction == 4){
			if (hand1totalsplit > 21){
				if (hand1totalsplitalt > 21){
					takeChipsSplit(4);
					curAction = 2;
					handleNext();				
				}else{
					hand1totalsplit = hand1totalsplitalt;
					if (isDouble){
						doStand();
					}
				}
			}
			else if (hand1totalsplit == 21){
				if (isSplitHit){
					// Split halves use slots 3-5, hence curAction - 1.
					isBJ[curAction-1] = true;
				}
				doStand();
			}
			else{
				if (isDouble){
					doStand();
				}
			}
		}
		if (curAction == 5){
			if (hand2totalsplit > 21){
				if (hand2totalsplitalt > 21){
					takeChipsSplit(5);
					curAction = 3;
					handleNext();				
				}else{
					hand2totalsplit = hand2totalsplitalt;
					if (isDouble){
						doStand();
					}
				}
			}
			else if (hand2totalsplit == 21){
				if (isSplitHit){
					isBJ[curAction-1] = true;
				}
				doStand();
			}
			else{
				if (isDouble){
					doStand();
				}
			}
		}
		if (curAction == 6){
			if (hand3totalsplit > 21){
				if (hand3totalsplitalt > 21){
					takeChipsSplit(6);
					curAction = 7;
					handleNext();				
				}else{
					hand3totalsplit = hand3totalsplitalt;
					if (isDouble){
						doStand();
					}
				}
			}
			else if (hand3totalsplit == 21){
				if (isSplitHit){
					isBJ[curAction-1] = true;
				}
				doStand();
			}
			else{
				if (isDouble){
					doStand();
				}
			}
		}
		
		// The split flag covers one card only; hit and stand come back on for the next decision.
		isSplitHit = false;
		enableAllAction();
    }//end post hit
    
    //split chips execution
    public void splitChips(int loc){
    	
    	// Divides a seat's stake into two stacks: the existing chips shift 60-63 dp left, and a
    	// copy of each chip in the bet list is charged to chipCount, added to curBet and drawn
    	// 60-63 dp right in the split holder. The bet list is not extended, so both halves keep
    	// reading the same list. A 25 + 5 stake costs 30 more and curBet goes from 30 to 60.
    	int tempPad = 0;
    	
    	if (loc == 1){
    		
    		// Opens the split half's slot so the dealer plays against it.
    		isBust[3] = false;
    		
    		for (int j = 0; j < betHolder1.getChildCount(); j++){
	    		ImageView i = (ImageView) betHolder1.getChildAt(j);
	    		
	    		// Each chip gets a random 0-3 dp horizontal offset.
	    		Random randomGenerator = new Random();
				int x = randomGenerator.nextInt(4);
	    		
	    		i.setPadding(hand1chip.left-((int)((x+60)*pixelDens)), hand1chip.top + ((int) (tempPad*pixelDens)),0,0);
	    		
	    		// Each chip sits 6 dp above the one before it.
	    		tempPad-=6;
	    	}
    		
    		// The copied stack starts again from the base height.
    		tempPad = 0;
    		
			
	    	for (int j = 0; j < betList1.size(); j++){

				int value = betList1.get(j);

				chipCount = chipCount-value;
				
				chipText.setText(""+chipCount);
				
				curBet1 = curBet1+value;
				
				hand1text.setText(""+curBet1);
				
				ImageView i = new ImageView(this);
				
				if (value == 5){
					i.setImageResource(R.drawable.s5s);
				}
				if (value == 25){
					i.setImageResource(R.drawable.s25s);
				}
				if (value == 100){
					i.setImageResource(R.drawable.s100s);
				}
				if (value == 500){
					i.setImageResource(R.drawable.s500s);
				}
				if (value == 1000){
					i.setImageResource(R.drawable.s1000s);
				}
				
				Random randomGenerator = new Random();
				int x = randomGenerator.nextInt(4);
				
				i.setPadding(hand1chip.left+((int)((x+60)*pixelDens)), hand1chip.top + ((int) (tempPad*pixelDens)),0,0);
	    		
				betHolder1split.addView(i);
				
				tempPad-=6;
	        }
	    }
    	if (loc == 2){
    		
    		// Seat 2: same steps using seat 2's holders, bet list and slot 4.
    		isBust[4] = false;
    		
    		for (int j = 0; j < betHolder2.getChildCount(); j++){
	    		ImageView i = (ImageView) betHolder2.getChildAt(j);
	    		
				Random randomGenerator = new Random();
				int x = randomGenerator.nextInt(4);
	    		
	    		i.setPadding(hand2chip.left-((int)((x+60)*pixelDens)), hand2chip.top + ((int) (tempPad*pixelDens)),0,0);
	    		
	    		tempPad-=6;
	    	}
    		tempPad = 0;
	    	for (int j = 0; j < betList2.size(); j++){

				int value = betList2.get(j);

				chipCount = chipCount-value;
				
				chipText.setText(""+chipCount);
				
				curBet2 = curBet2+value;
				
				hand2text.setText(""+curBet2);
				
				ImageView i = new ImageView(this);
				
				if (value == 5){
					i.setImageResource(R.drawable.s5s);
				}
				if (value == 25){
					i.setImageResource(R.drawable.s25s);
				}
				if (value == 100){
					i.setImageResource(R.drawable.s100s);
				}
				if (value == 500){
					i.setImageResource(R.drawable.s500s);
				}
				if (value == 1000){
					i.setImageResource(R.drawable.s1000s);
				}
				
				Random randomGenerator = new Random();
				int x = randomGenerator.nextInt(4);
				
				i.setPadding(hand2chip.left+((int)((x+60)*pixelDens)), hand2chip.top + ((int) (tempPad*pixelDens)),0,0);
	    		
				betHolder2split.addView(i);
				
				tempPad-=6;
	        }
	    }
    	if (loc == 3){
    		
    		// Seat 3: same steps using seat 3's holders, bet list and slot 5.
    		isBust[5] = false;
    		
    		for (int j = 0; j < betHolder3.getChildCount(); j++){
	    		ImageView i = (ImageView) betHolder3.getChildAt(j);
	    		
	    		Random randomGenerator = new Random();
				int x = randomGenerator.nextInt(4);
	    		
	    		i.setPadding(hand3chip.left-((int)((x+60)*pixelDens)), hand3chip.top + ((int) (tempPad*pixelDens)),0,0);
	    		
	    		tempPad-=6;
	    	}
    		
    		tempPad = 0;
    		
	    	for (int j = 0; j < betList3.size(); j++){

				int value = betList3.get(j);

				chipCount = chipCount-value;
				
				chipText.setText(""+chipCount);
				
				curBet3 = curBet3+value;
				
				hand3text.setText(""+curBet3);
				
				ImageView i = new ImageView(this);
				
				if (value == 5){
					i.setImageResource(R.drawable.s5s);
				}
				if (value == 25){
					i.setImageResource(R.drawable.s25s);
				}
				if (value == 100){
					i.setImageResource(R.drawable.s100s);
				}
				if (value == 500){
					i.setImageResource(R.drawable.s500s);
				}
				if (value == 1000){
					i.setImageResource(R.drawable.s1000s);
				}
				
				Random randomGenerator = new Random();
				int x = randomGenerator.nextInt(4);
				
				i.setPadding(hand3chip.left+((int)((x+60)*pixelDens)), hand3chip.top + ((int) (tempPad*pixelDens)),0,0);
	    		
				betHolder3split.addView(i);
				
				tempPad-=6;
	        }
	    }
    }//end split chips exec

    //update results label
    public void updateLabels(int loc, String withText){
    	//blue
    	if (loc == 1){
			// Opaque blue background behind the text; bringToFront keeps the label above cards and
			// chips.
			hand1result.setBackgroundColor(Color.argb(255, 0,0,255));
			hand1result.setText(withText);
			hand1result.bringToFront();
    	}
		if (loc == 2){
			hand2result.setBackgroundColor(Color.argb(255, 0,0,255));
			hand2result.setText(withText);
			hand2result.bringToFront();
		}
		if (loc == 3){
			hand3result.setBackgroundColor(Color.argb(255, 0,0,255));
			hand3result.setText(withText);
			hand3result.bringToFront();
		}
    }
    
    //hide results label
    public void hideLabels(int loc){
    	if (loc == 1){
			// An alpha-0 background with empty text hides the label while leaving it in the
			// layout.
			hand1result.setBackgroundColor(Color.argb(0, 0,0,255));
			hand1result.setText("");
			hand1result.bringToFront();
    	}
		if (loc == 2){
			hand2result.setBackgroundColor(Color.argb(0, 0,0,255));
			hand2result.setText("");
			hand2result.bringToFront();
		}
		if (loc == 3){
			hand3result.setBackgroundColor(Color.argb(0, 0,0,255));
			hand3result.setText("");
			hand3result.bringToFront();
		}
    }
    
    //disable all action buttons
    public void disableAllAction(){
    	// Only hit and stand; callers turn double and split off themselves.
    	hitbtn.setEnabled(false);
		standbtn.setEnabled(false);
    }
    
    //enable all action buttons
    public void enableAllAction(){
    	hitbtn.setEnabled(true);
		standbtn.setEnabled(true);
    }
    
    //chip buttons dragged onto hands
    public void createChipButtonClasses(){
    	//create class for custom bet
		chipBtnc = (ImageButton) this.findViewById(R.id.chipcustom);
		//create class for bet100
		chipBtn3 = (ImageButton) this.findViewById(R.id.chip100);
		//create class for bet25
		chipBtn2 = (ImageButton) this.findViewById(R.id.chip25);
		//create class for bet5
	    chipBtn1 = (ImageButton) this.findViewById(R.id.chip5);
	    
	    // The custom chip passes 1 as its value, which handleChipMove treats as a request for the
	    // keypad rather than a stake. Returning false leaves the touch unconsumed, so the button's
	    // own handling still runs.
	    chipBtnc.setOnTouchListener(new View.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	        	if (canBet){
	        		handleChipMove(1,event);
	        	}
	            return false;
	        }
	    });
	    
	    chipBtn1.setOnTouchListener(new View.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	        	if (canBet){
	        		handleChipMove(5,event);
	        	}
	            return false;
	        }
	    });
	    
	    chipBtn2.setOnTouchListener(new View.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	        	if (canBet){
	        		handleChipMove(25,event);
	        	}
	            return false;
	        }
	    });
	    
	    chipBtn3.setOnTouchListener(new View.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	        	if (canBet){
	        		handleChipMove(100,event);
	        	}
	            return false;
	        }
	    });
    }
    
    public void handleChipMove (int curMove, MotionEvent event) {
    	
    	// The first drag after a round discards the last round's lists, chips and cards before any
    	// new chip goes down.
    	if (isRebet ==true){
			clearRebet();
			isRebet = false;
		}
    	
    	// On release over a circle, a fixed chip is bet if chipCount covers it, otherwise the
    	// cashier warning opens; the custom chip opens the keypad instead. Releasing away from
    	// every circle bets nothing.
    	if(event.getAction()==MotionEvent.ACTION_UP)
    	{
    		if (curHover != 0){
    			if (curMove != 1){
    				if ((chipCount - curMove) >= 0){
    					writeChipBet(curMove,curHover);
    				}else{
    					showChipDialog();
    				}
    				}else{
    					showCustomEntry();
    				}
    		}
    			
    		// The floating chip and all overlays are cleared on every release, whether a circle
    		// was hovered or not.
    		chipMove = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    		chipMove.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    		clearbtn.setEnabled(true);
    		moveChip.setVisibility(View.GONE);
    		hand1over.setAlpha(0);
    		hand2over.setAlpha(0);
    		hand3over.setAlpha(0);
		
    		// curHover is kept for the custom chip because the keypad's bet button reads it after
    		// this touch has ended.
    		if (curMove != 1){
    			curHover = 0;
    		}
    		
    	}
    	if(event.getAction()==MotionEvent.ACTION_MOVE) {
    		
    		int X = (int) event.getRawX();
    	    int Y = (int) event.getRawY();
    	    
    		moveChip.setVisibility(View.VISIBLE);
    		chipMove = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    		// The floating chip follows the raw finger position, shifted 70 dp left and 32 px up.
    		chipMove.setMargins((int)(X-(70*pixelDens)),(Y-32), 0, 0);
    		moveChip.setLayoutParams(chipMove);
		
    		//get the move chip rect
    		Rect myViewRect = new Rect();
    		
    		moveChip.getHitRect(myViewRect);
    		
    		if (curMove == 1){
				moveChip.setImageResource(R.drawable.sc);
			}
			if (curMove == 5){
				moveChip.setImageResource(R.drawable.s5s);
			}
			if (curMove == 25){
				moveChip.setImageResource(R.drawable.s25s);
			}
			if (curMove == 100){
				moveChip.setImageResource(R.drawable.s100s);
			}
			
			chipBtn1.bringToFront();
			chipBtn2.bringToFront();
			chipBtn3.bringToFront();
			
			// Hover is recomputed on every move, so dragging off a circle clears it.
			curHover = 0;
			hand1over.setAlpha(0);
			hand2over.setAlpha(0);
			hand3over.setAlpha(0);
			
			// Rect.intersect shrinks myViewRect to the overlap when it returns true, so each later
			// test compares against that smaller rectangle; the last circle that matches sets
			// curHover.
			if (myViewRect.intersect(hand1cirlcerect)){
				hand1over.setAlpha(1000);
				curHover = 1;
			}
			
			if (myViewRect.intersect(hand2cirlcerect)){
				hand2over.setAlpha(1000);
				curHover = 2;
			}
			
			if (myViewRect.intersect(hand3cirlcerect)){
				hand3over.setAlpha(1000);
				curHover = 3;
			}
    	}
    }
    
    /**
     * Opens a numeric keypad that builds a custom stake digit by digit, then splits that stake
     * into chips on the circle stored in curHover.
     */
    public void showCustomEntry(){

    	currentCustom = "";
    	
    	dialog = new Dialog(this);
    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
    	dialog.setContentView(R.layout.codeentry);
    	dialog.setCancelable(true);
    	dialog.setOnCancelListener(new OnCancelListener() {
    		public void onCancel(DialogInterface d) {
    			// Back or a touch outside closes the entry with nothing bet.
    			curHover = 0;
    		}
    	});
    	
    	Button betbutton = (Button) dialog.findViewById(R.id.betbutton);
    	betbutton.setOnClickListener(new OnClickListener() {
    	 public void onClick(View v) {
    		 
    		 dialog.dismiss();
    		 
    		 // An empty entry becomes 0, which places no chip.
    		 if (currentCustom.trim().length() == 0){
 				currentCustom = "0";
 			}
    		 //do bet
    		 int bet;
    		 try {
    		 	bet = Integer.parseInt(currentCustom);
    		 } catch (NumberFormatException tooLong) {
    		 	// More digits than an int holds is more than any chip count: the chip warning shows.
    		 	bet = Integer.MAX_VALUE;
    		 }
    		 
    		 // The stake is split greedily into 1000, 500, 100, 25 and 5 chips, each placed by
    		 // writeChipBet: 1280 gives 1000, 100, 100, 25, 25, 25, 5. A remainder under 5 is not
    		 // bet, so 1283 also places 1280.
    		 if ((chipCount - bet) >= 0){
	    		 while (bet >= 1000){
	    			 writeChipBet(1000,curHover);
	    			 bet-=1000;
	    		 }
	    		 while (bet >= 500){
	    			 writeChipBet(500,curHover);
	    			 bet-=500;
	    		 }
	    		 while (bet >= 100){
	    			 writeChipBet(100,curHover);
	    			 bet-=100;
	    		 }
	    		 while (bet >= 25){
	    			 writeChipBet(25,curHover);
	    			 bet-=25;
	    		 }
	    		 while (bet >= 5){
	    			 writeChipBet(5,curHover);
	    			 bet-=5;
	    		 }
    		 }else{
    			 showChipDialog();
    		 }
    		 // Hover ends with the dialog so a later release cannot reuse it.
    		 curHover = 0;
    		 
    	    }
    	});

    	Button button = (Button) dialog.findViewById(R.id.cancelbutton);
    	button.setOnClickListener(new OnClickListener() {
    	 public void onClick(View v) {
    		 dialog.dismiss();
    		 curHover = 0;
    	    }
    	});
    		
    	Button button1 = (Button) dialog.findViewById(R.id.button1);
    	button1.setOnClickListener(new OnClickListener() {
    	 public void onClick(View v) {
    		 enterCustomText(1);
    	    }
    	});
    	    	
    	Button button2 = (Button) dialog.findViewById(R.id.button2);
    	button2.setOnClickListener(new OnClickListener() {
    	 public void onClick(View v) {
    		 enterCustomText(2);
    	    }
    	});
    	    	
    	Button button3 = (Button) dialog.findViewById(R.id.button3);
    	button3.setOnClickListener(new OnClickListener() {
    	 public void onClick(View v) {
    		 enterCustomText(3);
    	    }
    	});
    	    	
    	Button button4 = (Button) dialog.findViewById(R.id.button4);
    	button4.setOnClickListener(new OnClickListener() {
    	 public void onClick(View v) {
    		 enterCustomText(4);
    	    }
    	});
    	    	
    	Button button5 = (Button) dialog.findViewById(R.id.button5);
    	button5.setOnClickListener(new OnClickListener() {
    	 public void onClick(View v) {
    		 enterCustomText(5);
    	    }
    	});
    	    	
    	Button button6 = (Button) dialog.findViewById(R.id.button6);
    	button6.setOnClickListener(new OnClickListener() {
    	 public void onClick(View v) {
    		 enterCustomText(6);
    	    }
    	});
    	    	
    	Button button7 = (Button) dialog.findViewById(R.id.button7);
    	button7.setOnClickListener(new OnClickListener() {
    	 public void onClick(View v) {
    		 enterCustomText(7);
    	    }
    	});
    	    	
    	Button button8 = (Button) dialog.findViewById(R.id.button8);
    	button8.setOnClickListener(new OnClickListener() {
    	 public void onClick(View v) {
    		 enterCustomText(8);
    	    }
    	});
    	    	
    	Button button9 = (Button) dialog.findViewById(R.id.button9);
    	button9.setOnClickListener(new OnClickListener() {
    	 public void onClick(View v) {
    		 enterCustomText(9);
    	    }
    	});
    	    	
    	Button button0 = (Button) dialog.findViewById(R.id.button0);
    	button0.setOnClickListener(new OnClickListener() {
    	 public void onClick(View v) {
    		 
    		 enterCustomText(0);
    		 
    	    }
    	});
    	
    	dialog.show();
    	
    }
    
    /**
     * Appends one digit and shows the growing number: pressing 2, 5 and 0 shows 250.
     */
    public void enterCustomText(int code){
    	    	currentCustom = currentCustom + Integer.toString(code);
    	    	TextView text = (TextView) dialog.findViewById(R.id.textView1);
    	    	text.setText(currentCustom);
    }

    //chip bet for single click execution
    public void writeChipBet(int value, int loc){
    	
    	// Places one chip on seat loc: it is taken from chipCount, recorded in the bet list and
    	// curBet, and drawn as a new view; values other than 5, 25, 100, 500 and 1000 get no
    	// picture.
    	if (isSound){
			mSoundManager.playSound(1);
		}
    	
    	chipCount = chipCount-value;
    	chipText.setText(""+chipCount);
    	
    	if (loc == 1){
    		// Apart from clearChips, this is the only place that changes betList1.
    		betList1.add(value);
    		curBet1 = curBet1+value;
			hand1text.setText(""+curBet1);
			
			ImageView i = new ImageView(this);
			
			if (value == 5){
				i.setImageResource(R.drawable.s5s);
			}
			if (value == 25){
				i.setImageResource(R.drawable.s25s);
			}
			if (value == 100){
				i.setImageResource(R.drawable.s100s);
			}
			if (value == 500){
				i.setImageResource(R.drawable.s500s);
			}
			if (value == 1000){
				i.setImageResource(R.drawable.s1000s);
			}
			
			Random randomGenerator = new Random();
			int j = randomGenerator.nextInt(4);
			
			// x gets a 0-3 dp offset and y rises with curTopPad1, so the third chip sits 12 dp
			// above hand1chip.top, with curTopPad1 at -12.
			i.setPadding(hand1chip.left+((int)(j*pixelDens)), hand1chip.top + ((int) (curTopPad1*pixelDens)),0,0);
    		
			betHolder1.addView(i);
			
			curTopPad1-=6;
    	}
    	if (loc == 2){
    		betList2.add(value);
    		curBet2 = curBet2+value;
			hand2text.setText(""+curBet2);
			
			ImageView i = new ImageView(this);
			
			if (value == 5){
				i.setImageResource(R.drawable.s5s);
			}
			if (value == 25){
				i.setImageResource(R.drawable.s25s);
			}
			if (value == 100){
				i.setImageResource(R.drawable.s100s);
			}
			if (value == 500){
				i.setImageResource(R.drawable.s500s);
			}
			if (value == 1000){
				i.setImageResource(R.drawable.s1000s);
			}
			
			Random randomGenerator = new Random();
			int j = randomGenerator.nextInt(4);
			
			i.setPadding(hand2chip.left+((int)(j*pixelDens)), hand2chip.top + ((int) (curTopPad2*pixelDens)),0,0);
    		
			betHolder2.addView(i);
			
			curTopPad2-=6;
    	}
    	if (loc == 3){
    		betList3.add(value);
    		curBet3 = curBet3+value;
			hand3text.setText(""+curBet3);
			
			ImageView i = new ImageView(this);
			
			if (value == 5){
				i.setImageResource(R.drawable.s5s);
			}
			if (value == 25){
				i.setImageResource(R.drawable.s25s);
			}
			if (value == 100){
				i.setImageResource(R.drawable.s100s);
			}
			if (value == 500){
				i.setImageResource(R.drawable.s500s);
			}
			if (value == 1000){
				i.setImageResource(R.drawable.s1000s);
			}
			
			Random randomGenerator = new Random();
			int j = randomGenerator.nextInt(4);
			
			i.setPadding(hand3chip.left+((int)(j*pixelDens)), hand3chip.top + ((int) (curTopPad3*pixelDens)),0,0);
    		
			betHolder3.addView(i);
			
			curTopPad3-=6;
    	}
    }//end single chip
    
    //chip rebet click (pass all chips in current loc)
    public void writeChipBetRebet(int value, int loc){
    	
    	// Same placement as writeChipBet, but the bet lists are left alone because rebet replays
    	// their contents, and no sound plays per chip since the rebet handler plays one.
    	chipCount = chipCount-value;
    	chipText.setText(""+chipCount);
    	
    	if (loc == 1){
    		 curBet1 = curBet1+value;
			hand1text.setText(""+curBet1);
			
			ImageView i = new ImageView(this);
			
			if (value == 5){
				i.setImageResource(R.drawable.s5s);
			}
			if (value == 25){
				i.setImageResource(R.drawable.s25s);
			}
			if (value == 100){
				i.setImageResource(R.drawable.s100s);
			}
			if (value == 500){
				i.setImageResource(R.drawable.s500s);
			}
			if (value == 1000){
				i.setImageResource(R.drawable.s1000s);
			}
			
			Random randomGenerator = new Random();
			int j = randomGenerator.nextInt(4);
			
			i.setPadding(hand1chip.left+((int)(j*pixelDens)), hand1chip.top + ((int) (curTopPad1*pixelDens)),0,0);
    		
			betHolder1.addView(i);
			
			curTopPad1-=6;
    	}
    	if (loc == 2){
    		
    		curBet2 = curBet2+value;
			hand2text.setText(""+curBet2);
			
			ImageView i = new ImageView(this);
			
			if (value == 5){
				i.setImageResource(R.drawable.s5s);
			}
			if (value == 25){
				i.setImageResource(R.drawable.s25s);
			}
			if (value == 100){
				i.setImageResource(R.drawable.s100s);
			}
			if (value == 500){
				i.setImageResource(R.drawable.s500s);
			}
			if (value == 1000){
				i.setImageResource(R.drawable.s1000s);
			}
			
			Random randomGenerator = new Random();
			int j = randomGenerator.nextInt(4);
			
			i.setPadding(hand2chip.left+((int)(j*pixelDens)), hand2chip.top + ((int) (curTopPad2*pixelDens)),0,0);
    		
			betHolder2.addView(i);
			
			curTopPad2-=6;
    	}
    	if (loc == 3){
    		curBet3 = curBet3+value;
			hand3text.setText(""+curBet3);
			
			ImageView i = new ImageView(this);
			
			if (value == 5){
				i.setImageResource(R.drawable.s5s);
			}
			if (value == 25){
				i.setImageResource(R.drawable.s25s);
			}
			if (value == 100){
				i.setImageResource(R.drawable.s100s);
			}
			if (value == 500){
				i.setImageResource(R.drawable.s500s);
			}
			if (value == 1000){
				i.setImageResource(R.drawable.s1000s);
			}
			
			Random randomGenerator = new Random();
			int j = randomGenerator.nextInt(4);
			
			i.setPadding(hand3chip.left+((int)(j*pixelDens)), hand3chip.top + ((int) (curTopPad3*pixelDens)),0,0);
    		
			betHolder3.addView(i);
			
			curTopPad3-=6;
    	}
    }//end rebet chip
    
    //chip bet to player double chip (still shows every chip)
    public void writeChipBetDouble(int value, int loc){
    	
    	// Adds a doubled chip on an unsplit seat; it is charged like a new bet but not added to
    	// the list, because isHandDouble makes settlement count the list twice.
    	if (isSound){
			mSoundManager.playSound(1);
		}
    	
    	chipCount = chipCount-value;
    	chipText.setText(""+chipCount);
    	
    	if (loc == 1){
    		curBet1 = curBet1+value;
			hand1text.setText(""+curBet1);
			
			ImageView i = new ImageView(this);
			
			if (value == 5){
				i.setImageResource(R.drawable.s5s);
			}
			if (value == 25){
				i.setImageResource(R.drawable.s25s);
			}
			if (value == 100){
				i.setImageResource(R.drawable.s100s);
			}
			if (value == 500){
				i.setImageResource(R.drawable.s500s);
			}
			if (value == 1000){
				i.setImageResource(R.drawable.s1000s);
			}
			
			Random randomGenerator = new Random();
			int j = randomGenerator.nextInt(4);
			
			// The doubled stack sits one chip width plus 5 dp left of the original stack.
			i.setPadding((hand1chip.left+((int)(j*pixelDens)))-chipwidth - (int)(5*pixelDens), hand1chip.top + ((int) (curTopPad1*pixelDens)),0,0);
    		
			betHolder1.addView(i);
			
			curTopPad1-=6;
    	}
    	if (loc == 2){
    		curBet2 = curBet2+value;
			hand2text.setText(""+curBet2);
			
			ImageView i = new ImageView(this);
			
			if (value == 5){
				i.setImageResource(R.drawable.s5s);
			}
			if (value == 25){
				i.setImageResource(R.drawable.s25s);
			}
			if (value == 100){
				i.setImageResource(R.drawable.s100s);
			}
			if (value == 500){
				i.setImageResource(R.drawable.s500s);
			}
			if (value == 1000){
				i.setImageResource(R.drawable.s1000s);
			}
			
			Random randomGenerator = new Random();
			int j = randomGenerator.nextInt(4);
			
			i.setPadding((hand2chip.left+((int)(j*pixelDens)))-chipwidth - (int)(5*pixelDens), hand2chip.top + ((int) (curTopPad2*pixelDens)),0,0);
    		
			betHolder2.addView(i);
			
			curTopPad2-=6;
    	}
    	if (loc == 3){
    		curBet3 = curBet3+value;
			hand3text.setText(""+curBet3);
			
			ImageView i = new ImageView(this);
			
			if (value == 5){
				i.setImageResource(R.drawable.s5s);
			}
			if (value == 25){
				i.setImageResource(R.drawable.s25s);
			}
			if (value == 100){
				i.setImageResource(R.drawable.s100s);
			}
			if (value == 500){
				i.setImageResource(R.drawable.s500s);
			}
			if (value == 1000){
				i.setImageResource(R.drawable.s1000s);
			}
			
			Random randomGenerator = new Random();
			int j = randomGenerator.nextInt(4);
			
			i.setPadding((hand3chip.left+((int)(j*pixelDens)))-chipwidth - (int)(5*pixelDens), hand3chip.top + ((int) (curTopPad3*pixelDens)),0,0);
    		
			betHolder3.addView(i);
			
			curTopPad3-=6;
    	}
    }//end chip bet double
    
  //chip bet to player double chip on split hands (still shows every chip)
    public void writeChipBetDoubleSplit(int value, int loc){
    	
    	// Doubled chips on a split seat: loc 1-3, the main half, go 15-18 dp left of the base
    	// square in the seat's holder; loc 4-6, the split half, go 105-108 dp right in the split
    	// holder.
    	if (isSound){
			mSoundManager.playSound(1);
		}
    	
    	chipCount = chipCount-value;
    	chipText.setText(""+chipCount);
    	
    	if (loc == 1){
    		curBet1 = curBet1+value;
			hand1text.setText(""+curBet1);
			
			ImageView i = new ImageView(this);
			
			if (value == 5){
				i.setImageResource(R.drawable.s5s);
			}
			if (value == 25){
				i.setImageResource(R.drawable.s25s);
			}
			if (value == 100){
				i.setImageResource(R.drawable.s100s);
			}
			if (value == 500){
				i.setImageResource(R.drawable.s500s);
			}
			if (value == 1000){
				i.setImageResource(R.drawable.s1000s);
			}
			
			Random randomGenerator = new Random();
			int j = randomGenerator.nextInt(4);
			
			i.setPadding(hand1chip.left - (int) ((j+15)*pixelDens), hand1chip.top + ((int) (curTopPad1*pixelDens)),0,0);
    		
			betHolder1.addView(i);
			
			curTopPad1-=6;
    	}
    	if (loc == 2){
    		curBet2 = curBet2+value;
			hand2text.setText(""+curBet2);
			
			ImageView i = new ImageView(this);
			
			if (value == 5){
				i.setImageResource(R.drawable.s5s);
			}
			if (value == 25){
				i.setImageResource(R.drawable.s25s);
			}
			if (value == 100){
				i.setImageResource(R.drawable.s100s);
			}
			if (value == 500){
				i.setImageResource(R.drawable.s500s);
			}
			if (value == 1000){
				i.setImageResource(R.drawable.s1000s);
			}
			
			Random randomGenerator = new Random();
			int j = randomGenerator.nextInt(4);
			
			i.setPadding(hand2chip.left - (int) ((j+15)*pixelDens), hand2chip.top + ((int) (curTopPad2*pixelDens)),0,0);
    		
			betHolder2.addView(i);
			
			curTopPad2-=6;
    	}
    	if (loc == 3){
    		curBet3 = curBet3+value;
			hand3text.setText(""+curBet3);
			
			ImageView i = new ImageView(this);
			
			if (value == 5){
				i.setImageResource(R.drawable.s5s);
			}
			if (value == 25){
				i.setImageResource(R.drawable.s25s);
			}
			if (value == 100){
				i.setImageResource(R.drawable.s100s);
			}
			if (value == 500){
				i.setImageResource(R.drawable.s500s);
			}
			if (value == 1000){
				i.setImageResource(R.drawable.s1000s);
			}
			
			Random randomGenerator = new Random();
			int j = randomGenerator.nextInt(4);
			
			i.setPadding(hand3chip.left - (int) ((j+15)*pixelDens), hand3chip.top + ((int) (curTopPad3*pixelDens)),0,0);
    		
			betHolder3.addView(i);
			
			curTopPad3-=6;
    	}
    	if (loc == 4){
    		curBet1 = curBet1+value;
			hand1text.setText(""+curBet1);
			
			ImageView i = new ImageView(this);
			
			if (value == 5){
				i.setImageResource(R.drawable.s5s);
			}
			if (value == 25){
				i.setImageResource(R.drawable.s25s);
			}
			if (value == 100){
				i.setImageResource(R.drawable.s100s);
			}
			if (value == 500){
				i.setImageResource(R.drawable.s500s);
			}
			if (value == 1000){
				i.setImageResource(R.drawable.s1000s);
			}
			
			Random randomGenerator = new Random();
			int j = randomGenerator.nextInt(4);
			
			// Lands right of the split chips that splitChips drew at 60-63 dp.
			i.setPadding(hand1chip.left+ (int) ((j+105)*pixelDens), hand1chip.top + ((int) (curTopPad1*pixelDens)),0,0);
    		
			betHolder1split.addView(i);
			
			curTopPad1-=6;
    	}
    	if (loc == 5){
    		curBet2 = curBet2+value;
			hand2text.setText(""+curBet2);
			
			ImageView i = new ImageView(this);
			
			if (value == 5){
				i.setImageResource(R.drawable.s5s);
			}
			if (value == 25){
				i.setImageResource(R.drawable.s25s);
			}
			if (value == 100){
				i.setImageResource(R.drawable.s100s);
			}
			if (value == 500){
				i.setImageResource(R.drawable.s500s);
			}
			if (value == 1000){
				i.setImageResource(R.drawable.s1000s);
			}
			
			Random randomGenerator = new Random();
			int j = randomGenerator.nextInt(4);
			
			i.setPadding(hand2chip.left + (int) ((j+105)*pixelDens), hand2chip.top + ((int) (curTopPad2*pixelDens)),0,0);
    		
			betHolder2split.addView(i);
			
			curTopPad2-=6;
    	}
    	if (loc == 6){
    		curBet3 = curBet3+value;
			hand3text.setText(""+curBet3);
			
			ImageView i = new ImageView(this);
			
			if (value == 5){
				i.setImageResource(R.drawable.s5s);
			}
			if (value == 25){
				i.setImageResource(R.drawable.s25s);
			}
			if (value == 100){
				i.setImageResource(R.drawable.s100s);
			}
			if (value == 500){
				i.setImageResource(R.drawable.s500s);
			}
			if (value == 1000){
				i.setImageResource(R.drawable.s1000s);
			}
			
			Random randomGenerator = new Random();
			int j = randomGenerator.nextInt(4);
			
			i.setPadding(hand3chip.left + (int) ((j+105)*pixelDens), hand3chip.top + ((int) (curTopPad3*pixelDens)),0,0);
    		
			betHolder3split.addView(i);
			
			curTopPad3-=6;
    	}
    }//end chip bet double
    
    //deal cards
    @Override
    public void dealCard(){
		// Performs one deal step per call, chosen by curDeal, and a step for a seat without a
		// stake deals nothing. Each seat's first card sets both totals, its second card adds to
		// them and decides whether a split is allowed, and the dealer's two cards are handled at
		// steps 3 and 7.
		int temp;
		
		boolean didDeal = false;
		
		if ((curDeal == 0) && (curBet1 != 0)){
			didDeal = true;
			temp = myDeck.getNextVal();
			if (temp == 1){
				// A first ace starts at 11 / 1; hand11 keeps that first total for a later split.
				hand1total = 11;
				hand1totalalt = 1;
			}
			else{
				hand1totalalt = temp;
				hand1total = temp;
			}
			hand11 = hand1total;
			// The picture goes into hand 1's holder before incrementDeal moves past the card.
			writeCard(myDeck.getNextPic(), 1);
			myDeck.incrementDeal();
			moveView(hand1holder.getChildAt(hand1holder.getChildCount()-1),212,hand1pos[0],-60,hand1pos[1],300);
			hand1pos[0]=hand1pos[0]+8;
			hand1pos[1]=hand1pos[1]-8;
		}
		// Seat 2's first card, same steps as seat 1.
		if ((curDeal == 1) && (curBet2 != 0)){
			didDeal = true;
			temp = myDeck.getNextVal();
			if (temp == 1){
				hand2total = 11;
				hand2totalalt = 1;
			}
			else{
				hand2totalalt = temp;
				hand2total = temp;
			}
			hand21 = hand2total;
			writeCard(myDeck.getNextPic(), 2);
			myDeck.incrementDeal();
			moveView(hand2holder.getChildAt(hand2holder.getChildCount()-1),212,hand2pos[0],-60,hand2pos[1],300);
			hand2pos[0]=hand2pos[0]+8;
			hand2pos[1]=hand2pos[1]-8;
		}
		// Seat 3's first card, same steps as seat 1.
		if ((curDeal == 2) && (curBet3 != 0)){
			didDeal = true;
			temp = myDeck.getNextVal();
			if (temp == 1){
				hand3total = 11;
				hand3totalalt = 1;
			}
			else{
				hand3totalalt = temp;
				hand3total = temp;
			}
			hand31 = hand3total;
			writeCard(myDeck.getNextPic(), 3);
			myDeck.incrementDeal();
			moveView(hand3holder.getChildAt(hand3holder.getChildCount()-1),212,hand3pos[0],-60,hand3pos[1],300);
			hand3pos[0]=hand3pos[0]+8;
			hand3pos[1]=hand3pos[1]-8;
		}
		if (curDeal == 3){
			didDeal = true;
			temp = myDeck.getNextVal();
			
			if (temp == 1){
				dealertotal = 11;
				dealertotalalt = 1;
			}
			else{
				dealertotalalt = temp;
				dealertotal = temp;
			}
			
			// The real picture number is kept and the back is drawn: 77 is outside 1-52, so
			// getCardImage returns the card back.
			dealerhiddenpic = myDeck.getNextPic();
			writeCard(77, 4);
			myDeck.incrementDeal();
			moveView(dealerholder.getChildAt(dealerholder.getChildCount()-1),212,dealerpos[0],-60,dealerpos[1],300);
			// Only x steps for the dealer, so the up card overlaps 8 dp to the right.
			dealerpos[0]=dealerpos[0]+8;
		}
		if ((curDeal == 4) && (curBet1 != 0)){
			didDeal = true;
			
			temp = myDeck.getNextVal();
			
			// A second card equal in value to the first allows a split: two 8s give hand1total 8
			// == temp 8. A first ace was stored as 11, so two aces are caught by the ace branch
			// below instead.
			if (hand1total == temp){
				can1split = true;
			}
			
			if (temp == 1){
				
				if (hand1total == 11){
					can1split = true;
				}
				
				hand1total = hand1total + 11;
				
				// Two aces make 22 with both counted as 11, reduced to 12, with alternative 2.
				if (hand1total == 22){
					hand1total = 12;
				}
				hand1totalalt+=1;
			}
			else{
				hand1total = hand1total + temp;
				hand1totalalt = hand1totalalt + temp;
			}
			// hand12 stores the raw value, 1 for an ace, for rebuilding the split half.
			hand12 = temp;
			writeCard(myDeck.getNextPic(), 1);
			myDeck.incrementDeal();
			moveView(hand1holder.getChildAt(hand1holder.getChildCount()-1),212,hand1pos[0],-60,hand1pos[1],300);
			hand1pos[0]=hand1pos[0]+8;
			hand1pos[1]=hand1pos[1]-8;
		}
		// Seat 2's second card, same steps as seat 1.
		if ((curDeal == 5) && (curBet2 != 0)){
			didDeal = true;
			
			temp = myDeck.getNextVal();
			
			if (hand2total == temp){
				can2split = true;
			}
			
			if (temp == 1){
				
				if (hand2total == 11){
					can2split = true;
				}
				
				hand2total = hand2total + 11;
				
				if (hand2total == 22){
					hand2total = 12;
				}
				hand2totalalt+=1;
			}
			else{
				hand2total = hand2total + temp;
				hand2totalalt = hand2totalalt + temp;
			}
			hand22 = temp;
			writeCard(myDeck.getNextPic(), 2);
			myDeck.incrementDeal();
			moveView(hand2holder.getChildAt(hand2holder.getChildCount()-1),212,hand2pos[0],-60,hand2pos[1],300);
			hand2pos[0]=hand2pos[0]+8;
			hand2pos[1]=hand2pos[1]-8;
		}
		// Seat 3's second card, same steps as seat 1.
		if ((curDeal == 6) && (curBet3 != 0)){
			didDeal = true;
			temp = myDeck.getNextVal();
			
			if (hand3total == temp){
				can3split = true;
			}
			
			if (temp == 1){
				
				if (hand3total == 11){
					can3split = true;
				}
				
				hand3total = hand3total + 11;
				
				if (hand3total == 22){
					hand3total = 12; 
				}
				hand3totalalt+=1;
			}
			else{
				hand3total = hand3total + temp;
				hand3totalalt = hand3totalalt + temp;
			}
			hand32 = temp;
			writeCard(myDeck.getNextPic(), 3);
			myDeck.incrementDeal();
			moveView(hand3holder.getChildAt(hand3holder.getChildCount()-1),212,hand3pos[0],-60,hand3pos[1],300);
			hand3pos[0]=hand3pos[0]+8;
			hand3pos[1]=hand3pos[1]-8;
		}
		if (curDeal == 7){
			didDeal = true;
			temp = myDeck.getNextVal();
			
			if (temp == 1){
				// An up ace starts the insurance round once the deal ends.
				isDealerAce = true;
				dealertotal = dealertotal + 11;
				dealertotalalt +=1;
				// A hidden ace plus an up ace makes 22, so the total becomes 12 and the
				// alternative 2.
				if (dealertotal == 22){
					dealertotal = 12;
					if (dealertotal == 22){
						dealertotal = 12;
					}
					dealertotalalt = 2;
				}
			}
			else{
				dealertotal = dealertotal + temp;
				dealertotalalt = dealertotalalt + temp;
			}
			
			writeCard(myDeck.getNextPic(), 4);
			myDeck.incrementDeal();
			moveView(dealerholder.getChildAt(dealerholder.getChildCount()-1),212,dealerpos[0],-60,dealerpos[1],300);
		}
		// curDeal runs up to 8. A step that dealt a card waits 300 ms for its animation and sound;
		// an empty step recurses at once, so seats without a stake add no delay.
		if (curDeal < 8){
			curDeal++;
			if (didDeal){
				
				if (isSound){
					mSoundManager.playCard();
				}
				
				Handler h = new Handler();
				h.postDelayed(new Runnable(){
			    	 public void run(){
			    		dealCard();
			         }
			     }, 300);
			}else{
				dealCard();
			}
		}
		else{
			// All eight steps done: after 300 ms an up ace starts insurance at seat index 0;
			// otherwise a dealer 21 is revealed and settled at once, and any other total hands
			// play to seat 1.
			Handler h = new Handler();
			h.postDelayed(new Runnable(){
		    	 public void run(){
					if (isDealerAce){
						showInsClear();
						curAction = 0;
						handleNextIns();
						// handleNextIns sets no insurance flag on this call, so clearing the flags
						// here still comes before any answer from the player.
						isIns3 = isIns2 = isIns1 = false;
					}
					else{
						// Without an up ace, a 21 means the hidden card is an ace under a
						// ten-value card; isDealerBJ is only set by checkIns, so it stays false on
						// this path.
						if (dealertotal == 21){
							Handler h = new Handler();
							h.postDelayed(new Runnable(){
						    	 public void run(){
						    		 // Child 0 is the face-down card written at step 3.
						    		 ImageView i = (ImageView) dealerholder.getChildAt(0);
						    		 i.setImageResource(getCardImage(dealerhiddenpic));
						    		 checkHands();
						         }
						     }, 300);
						 }
						else{
							showActionClear();
							curAction = 1;
							handleNext();
						}
					}
		         }
		     }, 300);
			
		}
    }//end deal card
    
    //move view, px not scaled
    public void moveViewWithouPixelDens(View view, int fromX, int toX, int fromY, int toY, int time){
    	// Type 0 is Animation.ABSOLUTE, so the four values are px offsets from the view's layout
    	// position; fill-after keeps the view drawn at the end point while its layout stays where
    	// it was.
    	TranslateAnimation anim = new TranslateAnimation(0, fromX, 0, toX, 0, fromY, 0, toY);
    	anim.setDuration(time); 
        anim.setFillAfter(true); 
        view.startAnimation(anim);
    }
    
    //move view, all px scaled
    public void moveView(View view, int fromX, int toX, int fromY, int toY, int time){
    	// Same animation with dp inputs scaled by density: 212 dp at density 2 becomes 424 px.
    	TranslateAnimation anim = new TranslateAnimation(0, (int)(fromX*pixelDens), 0, (int)(toX*pixelDens), 0, (int)(fromY*pixelDens),0, (int)(toY*pixelDens));
    	anim.setDuration(time); 
        anim.setFillAfter(true); 
        view.startAnimation(anim);
    }
    
    //advance to the current action's hand
    public void handleNext(){
    	
    	// Sets up the hand named by curAction: seats 1-3 get the double and split buttons and a
    	// highlight, seats with no stake or a dealt 21 are skipped by recursion, split halves 4-6
    	// draw their second card at once, and 7 hands over to the dealer.
    	isDouble = false;
    	
    	setHandSplitAlpha();
		
    	if (curAction == 1){
    		doublebtn.setEnabled(true);
    		if (is1split){
    			splitbtn.setEnabled(false);
    			setHandSplitAlpha();
    		}
    		else{
    			if (!can1split){
    				splitbtn.setEnabled(false);
    			}else{
    				splitbtn.setEnabled(true);
    			}
    			handhighlight2.setAlpha(0);
    			handhighlight3.setAlpha(0);
    			if (curBet1 != 0){
    				// A dealt 21 is a blackjack: the seat needs no decision and play moves on.
    				if (hand1total == 21){
    					isBJ[0] = true;
    					curAction+=1;
        				handleNext();
    				}
    				else{
    					handhighlight1.setAlpha(255);
    				}
    			}
    			else{
    				curAction+=1;
    				handleNext();
    			}
    		}
		}
		else if (curAction == 2){
			doublebtn.setEnabled(true);
			if (!can2split){
				splitbtn.setEnabled(false);
			}else{
				splitbtn.setEnabled(true);
			}
			handhighlight1.setAlpha(0);
			handhighlight3.setAlpha(0);
			if (curBet2 != 0){
				if (hand2total == 21){
					isBJ[1] = true;
					curAction+=1;
    				handleNext();
				}
				else{
					handhighlight2.setAlpha(255);
				}
			}
			else{
				curAction+=1;
				handleNext();
			}
		}
    	else if (curAction == 3){
    		doublebtn.setEnabled(true);
			if (is3split){	
				splitbtn.setEnabled(false);
				setHandSplitAlpha();
			}
			else{
				if (!can3split){
					splitbtn.setEnabled(false);
				}else{
					splitbtn.setEnabled(true);
				}
				handhighlight1.setAlpha(0);
				handhighlight2.setAlpha(0);
				if (curBet3 != 0){
					if (hand3total == 21){
						isBJ[2] = true;
						curAction = 7;
        				handleNext();
					}
					else{
						handhighlight3.setAlpha(255);
					}
				}
				else{
					// Seat 3 is the last seat, so skipping it goes straight to the dealer, 7.
					curAction = 7;
					handleNext();
				}
			}
		}
    	else if (curAction == 4){
			splitbtn.setEnabled(false);
			handhighlight1split2.setAlpha(255);
			handhighlight1split2.bringToFront();
			
			// The split half's landing point is 8 dp right and 8 dp up of the card the split moved
			// right: base + 43 + 8 = base + 51 in x, base - 8 in y.
			hand1pos[0] = (int) (((hand1cirlcerect.centerX())/pixelDens) - 22.5) + 51;
   	 		hand1pos[1] = (int) (((hand1cirlcerect.top)/pixelDens) - 70)-8;
			
			// The split half's second card is drawn without waiting for the player.
			isSplitHit = true;
			handleHit();
			// handleHit turned double off; it is offered again for the split half's decision.
			doublebtn.setEnabled(true);
		}
		else if (curAction == 5){
			// Seat 2's split half, same steps as seat 1's.
			doublebtn.setEnabled(true);
			splitbtn.setEnabled(false);
			setHandSplitAlpha();
			handhighlight2split2.setAlpha(255);
			handhighlight2split2.bringToFront();
			
			hand2pos[0] = (int) (((hand2cirlcerect.centerX())/pixelDens) - 22.5) + 51;
   	 		hand2pos[1] = (int) (((hand2cirlcerect.top)/pixelDens) - 70)-8;
			
			isSplitHit = true;
			handleHit();
			doublebtn.setEnabled(true);
		}
		else if (curAction == 6){
			// Seat 3's split half, same steps as seat 1's.
			doublebtn.setEnabled(true);
			splitbtn.setEnabled(false);
			setHandSplitAlpha();
			handhighlight3split2.setAlpha(255);
			handhighlight3split2.bringToFront();
			
			hand3pos[0] = (int) (((hand3cirlcerect.centerX())/pixelDens) - 22.5) + 51;
   	 		hand3pos[1] = (int) (((hand3cirlcerect.top)/pixelDens) - 70)-8;
			
			isSplitHit = true;
			handleHit();
			doublebtn.setEnabled(true);
		}
		else if (curAction == 7){
			// Every hand is done: the action row goes away and the dealer plays.
			hideActionClear();
			
			showDealerCards();
		}
    	
    }
    
    //resolve bets against the dealer, then allow rebet
    public void checkHands(){
		
		// Settles each seat against the dealer, saving dealertotal because a dealer bust is
		// replaced by -1 here. Stakes already left chipCount when bet, so a win adds stake × 2, a
		// push adds the stake back and a loss adds nothing.
		int temp = dealertotal;
		
		// -1 lets every hand under 22 win the comparison.
		if (dealertotal > 21){
			dealertotal = -1;
		}
		
		if (!is1split){
			// A busted hand was settled by takeChips when it busted and is skipped here.
			if (hand1total < 22){
				if (dealertotal > hand1total){
					// Dealer blackjack against an insured seat returns the stake plus half of it:
					// a 100 stake gives back 150, after 50 was paid for the insurance.
					if (isDealerBJ){
						if (!isIns1){
							takeChips(1);
						}
						else{
							int tempCount = 0;
							for (int j = 0; j < betList1.size(); j++){
								int value = betList1.get(j);
								tempCount+=value;
								chipCount += value;
							}
							chipCount = chipCount + (tempCount/2);
							chipText.setText(""+chipCount);
						}
					}else{
						takeChips(1);
					}

				}
				else if (hand1total > dealertotal){
					// A win pays each chip twice, and a natural adds half the stake through
					// payChipsBJ: a 100 natural returns 200 + 50 = 250.
					payChips(1);
					if (isBJ[0]){
						int tempBet = 0;
						for (int te = 0; te < betList1.size(); te++){
							tempBet+=betList1.get(te);
						}
						payChipsBJ(1, (tempBet/2));
					}
				}
				else{
					//tie with dealer
					if (isBJ[0]){
						// A natural tying a dealer 21 that isn't a blackjack is paid as a natural
						// win.
						if (!isDealerBJ){
							payChips(1);
							int tempBet = 0;
							for (int te = 0; te < betList1.size(); te++){
								tempBet+=betList1.get(te);
							}
							payChipsBJ(1, (tempBet/2));
						}
						else{
							// Both have blackjack: an insured seat gets the win payout plus half
							// the stake, an uninsured seat gets its stake back.
							if (isIns1){
								payChips(1);
								int tempCount = 0;
								for (int j = 0; j < betList1.size(); j++){
									tempCount+=betList1.get(j);
									
								}
								chipCount = chipCount + (tempCount/2);
								chipText.setText(""+chipCount);
							}
							else{
								for (int j = 0; j < betList1.size(); j++){
									int value = betList1.get(j);
									chipCount += value;
									chipText.setText(""+chipCount);
								}
							}
						}
					}
					else{
						//push
						Log.e("hand1total", ""+hand1total);
						// Push: each chip comes back, twice when the hand doubled.
						for (int j = 0; j < betList1.size(); j++){
							int value = betList1.get(j);
							chipCount += value;
							if (isHandDouble[0]){
								chipCount += value;
							}
							chipText.setText(""+chipCount);
						}
					}
				}
			}//end not bust
		}
		else{
			// A split seat compares each half on its own. The split half uses loc 4-6 (flag slots
			// 3-5) and hand1totalsplit, the main half uses loc 1 and hand1total. Neither half gets
			// blackjack or insurance payouts.
			if (hand1totalsplit < 22){
				if (dealertotal > hand1totalsplit){
					takeChipsSplit(4);
				}
				else if (hand1totalsplit > dealertotal){
					payChipsSplit(4);
				}
				else{
					// A tie refunds betList1, twice when slot 3, the split half, doubled.
					for (int j = 0; j < betList1.size(); j++){
						int value = betList1.get(j);
						chipCount += value;
						if (isHandDouble[3]){
							chipCount += value;
						}
						chipText.setText(""+chipCount);
					}
				}
			}
			// The main half of seat 1, judged on hand1total and slot 0.
			if (hand1total < 22){
				if (dealertotal > hand1total){
					takeChipsSplit(1);
				}
				else if (hand1total > dealertotal){
					payChipsSplit(1);
				}
				else{
					for (int j = 0; j < betList1.size(); j++){
						int value = betList1.get(j);
						chipCount += value;
						if (isHandDouble[0]){
							chipCount += value;
						}
						chipText.setText(""+chipCount);
					}
				}
			}
		}
		
		// Seat 2 follows the same rules as seat 1, using slot 1 for the seat and slot 4 for its
		// split half.
		if (!is2split){
			if (hand2total < 22){
				if (dealertotal > hand2total){
					if (isDealerBJ){
						if (!isIns2){
							takeChips(2);
						}
						else{
							int tempCount = 0;
							for (int j = 0; j < betList2.size(); j++){
								int value = betList2.get(j);
								tempCount+=value;
								chipCount += value;
							}
							chipCount = chipCount + (tempCount/2);
							chipText.setText(""+chipCount);
						}
					}else{
						takeChips(2);
					}
				}
				else if (hand2total > dealertotal){
					payChips(2);
					if (isBJ[1]){
						int tempBet = 0;
						for (int te = 0; te < betList2.size(); te++){
							tempBet+=betList2.get(te);
						}
						payChipsBJ(2, (tempBet/2));
					}
				}
				else{
					//tie with dealer
					if (isBJ[1]){
						if (!isDealerBJ){
							payChips(2);
							int tempBet = 0;
							for (int te = 0; te < betList2.size(); te++){
								tempBet+=betList2.get(te);
							}
							payChipsBJ(2, (tempBet/2));
						}
						else{
							if (isIns2){
								payChips(2);
								int tempCount = 0;
								for (int j = 0; j < betList2.size(); j++){
									tempCount+=betList2.get(j);
								}
								chipCount = chipCount + (tempCount/2);
								chipText.setText(""+chipCount);
							}
							else{
								for (int j = 0; j < betList2.size(); j++){
									int value = betList2.get(j);
									chipCount += value;
								}
								chipText.setText(""+chipCount);
							}
						}
					}
					else{
						//push
						for (int j = 0; j < betList2.size(); j++){
							int value = betList2.get(j);
							chipCount += value;
							if (isHandDouble[1]){
								chipCount += value;
							}
							chipText.setText(""+chipCount);
						}
					}
				}
			}//end not bust
		}
		else{
			if (hand2totalsplit < 22){
				if (dealertotal > hand2totalsplit){
					takeChipsSplit(5);
				}
				else if (hand2totalsplit > dealertotal){
					payChipsSplit(5);
				}
				else{
					for (int j = 0; j < betList2.size(); j++){
						int value = betList2.get(j);
						chipCount += value;
						if (isHandDouble[4]){
							chipCount += value;
						}
						chipText.setText(""+chipCount);
					}
				}
			}
			if (hand2total < 22){
				if (dealertotal > hand2total){
					takeChipsSplit(2);
				}
				else if (hand2total > dealertotal){
					payChipsSplit(2);
				}
				else{
					for (int j = 0; j < betList2.size(); j++){
						int value = betList2.get(j);
						chipCount += value;
						if (isHandDouble[1]){
							chipCount += value;
						}
						chipText.setText(""+chipCount);
					}
				}
			}
		}
		
		// Seat 3 follows the same rules, using slot 2 for the seat and slot 5 for its split half.
		if (!is3split){
			if (hand3total < 22){
				if (dealertotal > hand3total){
					if (isDealerBJ){
						if (!isIns3){
							takeChips(3);
						}
						else{
							int tempCount = 0;
							for (int j = 0; j < betList3.size(); j++){
								int value = betList3.get(j);
								tempCount+=value;
								chipCount += value;
							}
							chipCount = chipCount + (tempCount/2);
							chipText.setText(""+chipCount);
						}
					}else{
						takeChips(3);
					}
				}
				else if (hand3total > dealertotal){
					payChips(3);
					if (isBJ[2]){
						int tempBet = 0;
						for (int te = 0; te < betList3.size(); te++){
							tempBet+=betList3.get(te);
						}
						payChipsBJ(3, (tempBet/2));
					}
				}
				else{
					//tie with dealer
					if (isBJ[2]){
						if (!isDealerBJ){
							payChips(3);
							int tempBet = 0;
							for (int te = 0; te < betList3.size(); te++){
								tempBet+=betList3.get(te);
							}
							payChipsBJ(3, (tempBet/2));
						}
						else{
							if (isIns3){
								payChips(3);
								int tempCount = 0;
								for (int j = 0; j < betList3.size(); j++){
									tempCount+=betList3.get(j);
								}
								chipCount = chipCount + (tempCount/2);
								chipText.setText(""+chipCount);
							}
							else{
								for (int j = 0; j < betList3.size(); j++){
									int value = betList3.get(j);
									chipCount += value;
								}
								chipText.setText(""+chipCount);
							}
						}
					}
					else{
						//push
						for (int j = 0; j < betList3.size(); j++){
							int value = betList3.get(j);
							chipCount += value;
							if (isHandDouble[2]){
								chipCount += value;
							}
							chipText.setText(""+chipCount);
						}
					}
				}
			}//end not bust
		}
		else{
			if (hand3totalsplit < 22){
				if (dealertotal > hand3totalsplit){
					takeChipsSplit(6);
				}
				else if (hand3totalsplit > dealertotal){
					payChipsSplit(6);
				}
				else{
					for (int j = 0; j < betList3.size(); j++){
						int value = betList3.get(j);
						chipCount += value;
						if (isHandDouble[5]){
							chipCount += value;
						}
						chipText.setText(""+chipCount);
					}
				}
			}
			if (hand3total < 22){
				if (dealertotal > hand3total){
					takeChipsSplit(3);
				}
				else if (hand3total > dealertotal){
					payChipsSplit(3);
				}
				else{
					for (int j = 0; j < betList3.size(); j++){
						int value = betList3.get(j);
						chipCount += value;
						if (isHandDouble[2]){
							chipCount += value;
						}
						chipText.setText(""+chipCount);
					}
				}
			}
		}
		
		// Restores the dealer total that was replaced by -1 above.
		dealertotal = temp;
		// isRebet keeps the bet lists for the rebet button until the next chip drop clears them;
		// curBetN go back to 0 because the stakes are settled.
		isRebet = true;
		curBet3 = 0;
		curBet2 = 0;
		curBet1 = 0;
		
		Handler h = new Handler();
    	// The rebet and deal row come back after the 300 ms payout animations.
    	h.postDelayed(new Runnable(){
        	 public void run(){
        		 rebetbtn.setEnabled(true);
        		 showDealClear();
         }
     }, 300);
    }
    
    //pay to player chip (this is if they win, they get x2 their bet)
    public void payChips(int loc){
    	
    	// Credits stake × 2 for each chip in the seat's list and flies a matching chip in from
    	// offscreen, going through the list twice for a doubled hand. With list [25, 5], a normal
    	// win adds 60 and a doubled win 120.
    	int tempPad = 0;
    	
    	int size = 1;
    	
    	if (isHandDouble[loc-1]){
    		size = 2;
    	}
    	
    	if (loc == 1){
    		for (int time = 0; time < size; time ++){
    		for (int j = 0; j < betList1.size(); j++){
    			
    			int value = betList1.get(j);

    			chipCount = chipCount+(value*2);
    			
    			chipText.setText(""+chipCount);
    			
    			ImageView i = new ImageView(this);
    			
    			if (value == 5){
    				i.setImageResource(R.drawable.s5s);
    			}
    			if (value == 25){
    				i.setImageResource(R.drawable.s25s);
    			}
    			if (value == 100){
    				i.setImageResource(R.drawable.s100s);
    			}
    			if (value == 500){
    				i.setImageResource(R.drawable.s500s);
    			}
    			if (value == 1000){
    				i.setImageResource(R.drawable.s1000s);
    			}
    			
    			i.bringToFront();
    			
    			betHolder1.addView(i);
    			
    			Random randomGenerator = new Random();
    			int x = randomGenerator.nextInt(4);
    			
    			// Payout chips land 52-55 dp right of the stake, beside it rather than on it.
    			x = (int) (x*pixelDens) + (int) (52*pixelDens);
    			
    			// The target is already in px, so the animation without density scaling is used.
    			moveViewWithouPixelDens(i, offscreen.left, hand1chip.left + x, offscreen.top, hand1chip.top + ((int) (tempPad*pixelDens)),300);
    			
    			tempPad-=6;
    			
	        }
	    }
    	}
    	if (loc == 2){
    		
    		for (int time = 0; time < size; time ++){
    		for (int j = 0; j < betList2.size(); j++){
    			
    			int value = betList2.get(j);

    			chipCount = chipCount+(value*2);
    			
    			chipText.setText(""+chipCount);
    			
    			ImageView i = new ImageView(this);
    			
    			if (value == 5){
    				i.setImageResource(R.drawable.s5s);
    			}
    			if (value == 25){
    				i.setImageResource(R.drawable.s25s);
    			}
    			if (value == 100){
    				i.setImageResource(R.drawable.s100s);
    			}
    			if (value == 500){
    				i.setImageResource(R.drawable.s500s);
    			}
    			if (value == 1000){
    				i.setImageResource(R.drawable.s1000s);
    			}
    			
    			i.bringToFront();
    			
    			betHolder2.addView(i);
    			
    			Random randomGenerator = new Random();
    			int x = randomGenerator.nextInt(4);
    			
    			x = (int) (x*pixelDens) + (int) (52*pixelDens);
    			
    			moveViewWithouPixelDens(i, offscreen.left, hand2chip.left + x, offscreen.top, hand2chip.top + ((int) (tempPad*pixelDens)),300);
    			
    			tempPad-=6;
    			
	        }
    		}
	    }
    	if (loc == 3){
    		
    		for (int time = 0; time < size; time ++){
    			
    		for (int j = 0; j < betList3.size(); j++){
    			
    			int value = betList3.get(j);

    			chipCount = chipCount+(value*2);
    			
    			chipText.setText(""+chipCount);
    			
    			ImageView i = new ImageView(this);
    			
    			if (value == 5){
    				i.setImageResource(R.drawable.s5s);
    			}
    			if (value == 25){
    				i.setImageResource(R.drawable.s25s);
    			}
    			if (value == 100){
    				i.setImageResource(R.drawable.s100s);
    			}
    			if (value == 500){
    				i.setImageResource(R.drawable.s500s);
    			}
    			if (value == 1000){
    				i.setImageResource(R.drawable.s1000s);
    			}
    			
    			i.bringToFront();
    			
    			betHolder3.addView(i);
    			
    			Random randomGenerator = new Random();
    			int x = randomGenerator.nextInt(4);
    			
    			x = (int) (x*pixelDens) + (int) (52*pixelDens);
    			
    			moveViewWithouPixelDens(i, offscreen.left, hand3chip.left + x, offscreen.top, hand3chip.top + ((int) (tempPad*pixelDens)),300);
    			
    			tempPad-=6;
    			
	        }
	    }
	}
    	// Stores the new count after every payout.
    	writeChips();
    }
    
    //bj chips code (resolves based on chip value)
    public void payChipsBJ(int loc, int amount){
    	// Breaks a blackjack bonus into chips, largest first, each credited and animated by
    	// payChipsBJWrite. A bonus of 62 (stake 125 / 2) pays 25, 25, 5, 5 = 60; the remaining 2
    	// has no chip and is not paid.
    	int curRemain = amount;
    	
    	int padd = 0;
    	
    	//add appropriate top padding
    	if (loc == 1){
    		// Bonus chips start above the payout stack: with 3 chips in the list the first bonus
    		// chip sits at -18 dp.
    		padd = betList1.size()*-6;
    	}
    	if (loc == 2){
    		padd = betList2.size()*-6;
    	}
    	if (loc == 3){
    		padd = betList3.size()*-6;
    	}
    	
    	while(curRemain >= 5){
        	if (curRemain >= 1000){
        		payChipsBJWrite(loc,1000,padd);
        		padd -=6;
        		curRemain-=1000;
        	}
        	else if (curRemain >= 500){
        		payChipsBJWrite(loc,500,padd);
        		padd -=6;
        		curRemain-=500;
        	}
        	else if (curRemain >= 100){
        		payChipsBJWrite(loc,100,padd);
        		padd -=6;
        		curRemain-=100;
        	}
        	else if (curRemain >= 25){
        		payChipsBJWrite(loc,25,padd);
        		padd -=6;
        		curRemain-=25;
        	}
        	else if (curRemain >= 5){
        		payChipsBJWrite(loc,5,padd);
        		padd -=6;
        		curRemain-=5;
        	}
    	}
    	
    	writeChips();
    	
    }//end BJ pay writer
    
    //bj chips code writer(resolves based on chip value)
    public void payChipsBJWrite(int loc, int value, int tempPad){
    	// Credits one chip of the given value and animates it from offscreen to the seat's payout
    	// column at height tempPad dp.
    	if (loc == 1){
			chipCount = chipCount+value;
			chipText.setText(""+chipCount);
			ImageView i = new ImageView(this);
			
			if (value == 5){
				i.setImageResource(R.drawable.s5s);
			}
			if (value == 25){
				i.setImageResource(R.drawable.s25s);
			}
			if (value == 100){
				i.setImageResource(R.drawable.s100s);
			}
			if (value == 500){
				i.setImageResource(R.drawable.s500s);
			}
			if (value == 1000){
				i.setImageResource(R.drawable.s1000s);
			}
			
			i.bringToFront();
			
			Random randomGenerator = new Random();
			int x = randomGenerator.nextInt(4);
			
			x = (int) (x*pixelDens) + (int) (52*pixelDens);
			
			betHolder1.addView(i);
			
			moveViewWithouPixelDens(i, offscreen.left, hand1chip.left + x, offscreen.top, hand1chip.top + ((int) (tempPad*pixelDens)),300);
		}
    	if (loc == 2){
			chipCount = chipCount+value;
			chipText.setText(""+chipCount);
			ImageView i = new ImageView(this);
			
			if (value == 5){
				i.setImageResource(R.drawable.s5s);
			}
			if (value == 25){
				i.setImageResource(R.drawable.s25s);
			}
			if (value == 100){
				i.setImageResource(R.drawable.s100s);
			}
			if (value == 500){
				i.setImageResource(R.drawable.s500s);
			}
			if (value == 1000){
				i.setImageResource(R.drawable.s1000s);
			}
			
			i.bringToFront();
			
			Random randomGenerator = new Random();
			int x = randomGenerator.nextInt(4);
			
			x = (int) (x*pixelDens) + (int) (52*pixelDens);
			
			betHolder2.addView(i);
			
			moveViewWithouPixelDens(i, offscreen.left, hand2chip.left + x, offscreen.top, hand2chip.top + ((int) (tempPad*pixelDens)),300);
		}
    	if (loc == 3){
			chipCount = chipCount+value;
			chipText.setText(""+chipCount);
			ImageView i = new ImageView(this);
			
			if (value == 5){
				i.setImageResource(R.drawable.s5s);
			}
			if (value == 25){
				i.setImageResource(R.drawable.s25s);
			}
			if (value == 100){
				i.setImageResource(R.drawable.s100s);
			}
			if (value == 500){
				i.setImageResource(R.drawable.s500s);
			}
			if (value == 1000){
				i.setImageResource(R.drawable.s1000s);
			}
			
			i.bringToFront();
			
			Random randomGenerator = new Random();
			int x = randomGenerator.nextInt(4);
			
			x = (int) (x*pixelDens) + (int) (52*pixelDens);
			
			betHolder3.addView(i);
			
			moveViewWithouPixelDens(i, offscreen.left, hand3chip.left + x, offscreen.top, hand3chip.top + ((int) (tempPad*pixelDens)),300);
		}
    	writeChips();
   }
    
  //pay to player chip on split hands (this is if they win, they get x2 their bet)
    public void payChipsSplit(int loc){
    	
    	// Win payout for either half of a split seat: each chip in the shared list pays value × 2,
    	// twice over when the half doubled (isHandDouble[loc - 1], so loc 4 reads slot 3).
    	// Main-half chips land 105 dp left of the base square and split-half chips 15 dp right.
    	int tempPad = 0;
    	
    	int size = 1;
    	
    	if (isHandDouble[loc-1]){
    		size = 2;
    	}
    	
		for (int time = 0; time < size; time ++){
		
    		if (loc == 1){
	    		for (int j = 0; j < betList1.size(); j++){
	    			
	    			int value = betList1.get(j);
	
	    			chipCount = chipCount+(value*2);
	    			
	    			chipText.setText(""+chipCount);
	    			
	    			ImageView i = new ImageView(this);
	    			
	    			if (value == 5){
	    				i.setImageResource(R.drawable.s5s);
	    			}
	    			if (value == 25){
	    				i.setImageResource(R.drawable.s25s);
	    			}
	    			if (value == 100){
	    				i.setImageResource(R.drawable.s100s);
	    			}
	    			if (value == 500){
	    				i.setImageResource(R.drawable.s500s);
	    			}
	    			if (value == 1000){
	    				i.setImageResource(R.drawable.s1000s);
	    			}
	    			
	    			i.bringToFront();
	    			
	    			Random randomGenerator = new Random();
	    			int x = randomGenerator.nextInt(4);
	    			
	    			betHolder1.addView(i);
	    			
	    			moveViewWithouPixelDens(i, offscreen.left, hand1chip.left + x - (int) (105*pixelDens), offscreen.top, hand1chip.top + ((int) (tempPad*pixelDens)),300);
	    			
	    			tempPad-=6;
	    			
		        }
		    }
	    	if (loc == 2){
	    		for (int j = 0; j < betList2.size(); j++){
	    			
	    			int value = betList2.get(j);
	
	    			chipCount = chipCount+(value*2);
	    			
	    			chipText.setText(""+chipCount);
	    			
	    			ImageView i = new ImageView(this);
	    			
	    			if (value == 5){
	    				i.setImageResource(R.drawable.s5s);
	    			}
	    			if (value == 25){
	    				i.setImageResource(R.drawable.s25s);
	    			}
	    			if (value == 100){
	    				i.setImageResource(R.drawable.s100s);
	    			}
	    			if (value == 500){
	    				i.setImageResource(R.drawable.s500s);
	    			}
	    			if (value == 1000){
	    				i.setImageResource(R.drawable.s1000s);
	    			}
	    			
	    			i.bringToFront();
	    			
	    			Random randomGenerator = new Random();
	    			int x = randomGenerator.nextInt(4);
	    			
	    			betHolder2.addView(i);
	    			
	    			moveViewWithouPixelDens(i, offscreen.left, hand2chip.left + x - (int) (105*pixelDens), offscreen.top, hand2chip.top + ((int) (tempPad*pixelDens)),300);
	    			
	    			tempPad-=6;
	    			
		        }
		    }
	    	if (loc == 3){
	    		for (int j = 0; j < betList3.size(); j++){
	    			
	    			int value = betList3.get(j);
	
	    			chipCount = chipCount+(value*2);
	    			
	    			chipText.setText(""+chipCount);
	    			
	    			ImageView i = new ImageView(this);
	    			
	    			if (value == 5){
	    				i.setImageResource(R.drawable.s5s);
	    			}
	    			if (value == 25){
	    				i.setImageResource(R.drawable.s25s);
	    			}
	    			if (value == 100){
	    				i.setImageResource(R.drawable.s100s);
	    			}
	    			if (value == 500){
	    				i.setImageResource(R.drawable.s500s);
	    			}
	    			if (value == 1000){
	    				i.setImageResource(R.drawable.s1000s);
	    			}
	    			
	    			i.bringToFront();
	    			
	    			Random randomGenerator = new Random();
	    			int x = randomGenerator.nextInt(4);
	    			
	    			betHolder3.addView(i);
	    			
	    			moveViewWithouPixelDens(i, offscreen.left, hand3chip.left + x - (int) (105*pixelDens), offscreen.top, hand3chip.top + ((int) (tempPad*pixelDens)),300);
	    			
	    			tempPad-=6;
	    			
		        }
		    }
	    	
	    	if (loc == 4){
	    		for (int j = 0; j < betList1.size(); j++){
	
	    			int value = betList1.get(j);

	    			chipCount = chipCount+(value*2);
	    			
	    			chipText.setText(""+chipCount);
	    			
	    			ImageView i = new ImageView(this);

	    			if (value == 5){
	    				i.setImageResource(R.drawable.s5s);
	    			}
	    			if (value == 25){
	    				i.setImageResource(R.drawable.s25s);
	    			}
	    			if (value == 100){
	    				i.setImageResource(R.drawable.s100s);
	    			}
	    			if (value == 500){
	    				i.setImageResource(R.drawable.s500s);
	    			}
	    			if (value == 1000){
	    				i.setImageResource(R.drawable.s1000s);
	    			}
	    			
	    			i.bringToFront();
	    			
	    			Random randomGenerator = new Random();
	    			int x = randomGenerator.nextInt(4);
	    			
	    			betHolder1split.addView(i);
	    			
	    			moveViewWithouPixelDens(i, offscreen.left, hand1chip.left + x + (int) (15*pixelDens), offscreen.top, hand1chip.top + ((int) (tempPad*pixelDens)),300);
	    			
	    			tempPad-=6;
	    			
		        }
		    }
	    	if (loc == 5){
	    		for (int j = 0; j < betList2.size(); j++){
	
	    			int value = betList2.get(j);

	    			chipCount = chipCount+(value*2);
	    			
	    			chipText.setText(""+chipCount);
	    			
	    			ImageView i = new ImageView(this);

	    			if (value == 5){
	    				i.setImageResource(R.drawable.s5s);
	    			}
	    			if (value == 25){
	    				i.setImageResource(R.drawable.s25s);
	    			}
	    			if (value == 100){
	    				i.setImageResource(R.drawable.s100s);
	    			}
	    			if (value == 500){
	    				i.setImageResource(R.drawable.s500s);
	    			}
	    			if (value == 1000){
	    				i.setImageResource(R.drawable.s1000s);
	    			}
	    			
	    			i.bringToFront();
	    			
	    			Random randomGenerator = new Random();
	    			int x = randomGenerator.nextInt(4);
	    			
	    			betHolder2split.addView(i);
	    			
	    			moveViewWithouPixelDens(i, offscreen.left, hand2chip.left + x + (int) (15*pixelDens), offscreen.top, hand2chip.top + ((int) (tempPad*pixelDens)),300);
	    			
	    			tempPad-=6;
	    			
		        }
		    }
	    	if (loc == 6){
	    		for (int j = 0; j < betList3.size(); j++){
	
	    			int value = betList3.get(j);

	    			chipCount = chipCount+(value*2);
	    			
	    			chipText.setText(""+chipCount);
	    			
	    			ImageView i = new ImageView(this);

	    			if (value == 5){
	    				i.setImageResource(R.drawable.s5s);
	    			}
	    			if (value == 25){
	    				i.setImageResource(R.drawable.s25s);
	    			}
	    			if (value == 100){
	    				i.setImageResource(R.drawable.s100s);
	    			}
	    			if (value == 500){
	    				i.setImageResource(R.drawable.s500s);
	    			}
	    			if (value == 1000){
	    				i.setImageResource(R.drawable.s1000s);
	    			}
	    			
	    			i.bringToFront();
	    			
	    			Random randomGenerator = new Random();
	    			int x = randomGenerator.nextInt(4);
	    			
	    			betHolder3split.addView(i);
	    			
	    			moveViewWithouPixelDens(i, offscreen.left, hand3chip.left + x + (int) (15*pixelDens), offscreen.top, hand3chip.top + ((int) (tempPad*pixelDens)),300);
	    			
	    			tempPad-=6;
	    			
		        }
		    }
    	}
    	writeChips();
    }
    
    
    //take from player chip
    public void takeChips(int loc){
    	
    	// Marks the slot finished and flies the seat's chips off the top of the screen; nothing is
    	// subtracted because the stake left chipCount when it was bet.
    	isBust[loc-1] = true;
    	
    	int tempPad = 0;
    	
    	if (loc == 1){
    		
    		tempPad = 0;

	    	// Goes from the top chip down; padding is cleared so the animation alone places each
	    	// chip, every one starting 6 dp higher than the last.
	    	for (int j = betHolder1.getChildCount() - 1; j >= 0; j--){
	    		
	    		ImageView i = (ImageView) betHolder1.getChildAt(j);
	    		
	    		// The holder is raised so leaving chips pass over cards.
	    		betHolder1.bringToFront();
	    		
	    		i.setPadding(0, 0, 0, 0);
	    		
	    		i.bringToFront();
	    		
	    		moveViewWithouPixelDens(i,hand1chip.left,offscreen.left,hand1chip.top + ((int) (tempPad*pixelDens)),offscreen.top,300);
	    		
	    		tempPad-=6;
	    	}
	    	
	    	// Views are removed after the 300 ms flight; removing them earlier would cut the
	    	// animation off.
	    	Handler h = new Handler();
	    	h.postDelayed(new Runnable(){
	        	 public void run(){
	        		 removeChips(1);
	         }
	     }, 300);
	    }
    	if (loc == 2){
    		
    		tempPad = 0;
    		
	    	for (int j = betHolder2.getChildCount() - 1; j >= 0; j--){
	
	    		ImageView i = (ImageView) betHolder2.getChildAt(j);
	    		
	    		betHolder2.bringToFront();
	    		
	    		i.bringToFront();
	    		
	    		i.setPadding(0, 0, 0, 0);
	    		
	    		moveViewWithouPixelDens(i,hand2chip.left,offscreen.left,hand2chip.top + ((int) (tempPad*pixelDens)),offscreen.top,300);
	    		
	    		tempPad-=6;
	    	}
	    	
	    	Handler h = new Handler();
	    	h.postDelayed(new Runnable(){
	        	 public void run(){
	        		 removeChips(2);
	         }
	     }, 300);
    	}
    	if (loc == 3){
    		
    		tempPad = 0;
    		
	    	for (int j = betHolder3.getChildCount() - 1; j >= 0; j--){
	
	    		ImageView i = (ImageView) betHolder3.getChildAt(j);
	    		
	    		betHolder3.bringToFront();
	    		
	    		i.bringToFront();
	    		
	    		i.setPadding(0, 0, 0, 0);
	    		
	    		moveViewWithouPixelDens(i,hand3chip.left,offscreen.left,hand3chip.top + ((int) (tempPad*pixelDens)),offscreen.top,300);
	    		
	    		tempPad-=6;
	    	}
	    	
	    	Handler h = new Handler();
	    	h.postDelayed(new Runnable(){
	        	 public void run(){
	        		 removeChips(3);
	         }
	     }, 300);
    	}
    	writeChips();
    }
    
    //take from player chip (split version)
    public void takeChipsSplit(int loc){
    	
    	// Loss for one half of a split seat: loc 1-3 clear the seat's holder, loc 4-6 the split
    	// holder, and isBust[loc - 1] marks the matching slot.
    	isBust[loc-1] = true;
    	
    	int tempPad = 0;
    	
		if (loc == 1){
	    		
	    	tempPad = 0;

	    	for (int j = betHolder1.getChildCount() - 1; j >= 0; j--){
	    		
	    		ImageView i = (ImageView) betHolder1.getChildAt(j);
	    		
	    		betHolder1.bringToFront();
	    		
	    		i.bringToFront();
	    		
	    		i.setPadding(0, 0, 0, 0);
	    		
	    		Random randomGenerator = new Random();
				int x = randomGenerator.nextInt(4);
				
				// Main-half chips start 65 dp left of the base square, near where splitChips moved
				// them.
				int chipLeft = hand1chip.left + x - (int) (65*pixelDens);
	    		
	    		moveViewWithouPixelDens(i,chipLeft,offscreen.left,hand1chip.top + ((int) (tempPad*pixelDens)),offscreen.top,500);
	    		
	    		tempPad-=6;
	    	}
	    	
	    	Handler h = new Handler();
	    	h.postDelayed(new Runnable(){
	        	 public void run(){
	        		 removeChips(1);
	         }
	     }, 300);
	    }
    	else if (loc == 2){
    		
    		tempPad = 0;
    		
	    	for (int j = betHolder2.getChildCount() - 1; j >= 0; j--){
	
	    		ImageView i = (ImageView) betHolder2.getChildAt(j);
	    		
	    		betHolder2.bringToFront();
	    		
	    		i.bringToFront();
	    		
	    		i.setPadding(0, 0, 0, 0);
	    		
	    		Random randomGenerator = new Random();
				int x = randomGenerator.nextInt(4);
				
				int chipLeft = hand2chip.left + x - (int) (65*pixelDens);
	    		
	    		moveViewWithouPixelDens(i,chipLeft,offscreen.left,hand2chip.top + ((int) (tempPad*pixelDens)),offscreen.top,500);
	    		
	    		tempPad-=6;
	    	}
	    	
	    	Handler h = new Handler();
	    	h.postDelayed(new Runnable(){
	        	 public void run(){
	        		 removeChips(2);
	         }
	     }, 300);
    	}
    	else if (loc == 3){
    		
    		tempPad = 0;
    		
	    	for (int j = betHolder3.getChildCount() - 1; j >= 0; j--){
	
	    		ImageView i = (ImageView) betHolder3.getChildAt(j);
	    		
	    		betHolder3.bringToFront();
	    		
	    		i.bringToFront();
	    		
	    		i.setPadding(0, 0, 0, 0);
	    		
	    		Random randomGenerator = new Random();
				int x = randomGenerator.nextInt(4);
				
				int chipLeft = hand3chip.left + x - (int) (65*pixelDens);
	    		
	    		moveViewWithouPixelDens(i,chipLeft,offscreen.left,hand3chip.top + ((int) (tempPad*pixelDens)),offscreen.top,500);
	    		
	    		tempPad-=6;
	    	}
	    	
	    	Handler h = new Handler();
	    	h.postDelayed(new Runnable(){
	        	 public void run(){
	        		 removeChips(3);
	         }
	     }, 300);
	    }
		else if (loc == 4){
			
			tempPad = 0;

	    	for (int j = betHolder1split.getChildCount() - 1; j >= 0; j--){
	    		
	    		betHolder1split.bringToFront();
	    		
	    		ImageView i = (ImageView) betHolder1split.getChildAt(j);
	    		
	    		i.bringToFront();
	    		
	    		i.setPadding(0, 0, 0, 0);
	    		
	    		Random randomGenerator = new Random();
				int x = randomGenerator.nextInt(4);
				
				// Split-half chips start 60 dp right, where splitChips drew them.
				x = hand1chip.left + x + (int) (60*pixelDens);
	    		
	    		moveViewWithouPixelDens(i,x,offscreen.left,hand1chip.top + ((int) (tempPad*pixelDens)),offscreen.top,300);
	    		
	    		tempPad-=6;
	    	}
	    	
	    	Handler h = new Handler();
	    	h.postDelayed(new Runnable(){
	        	 public void run(){
	        		 removeChips(4);
	         }
	     }, 300);
	    }
    	else if (loc == 5){
    		
    		tempPad = 0;
    		
	    	for (int j = betHolder2split.getChildCount() - 1; j >= 0; j--){
	
	    		ImageView i = (ImageView) betHolder2split.getChildAt(j);
	    		
	    		betHolder2split.bringToFront();
	    		
	    		i.bringToFront();
	    		
	    		i.setPadding(0, 0, 0, 0);
	    		
	    		Random randomGenerator = new Random();
				int x = randomGenerator.nextInt(4);
				
				x = hand2chip.left + x + (int) (60*pixelDens);
	    		
	    		moveViewWithouPixelDens(i,x,offscreen.left,hand2chip.top + ((int) (tempPad*pixelDens)),offscreen.top,300);
	    		
	    		tempPad-=6;
	    	}
	    	
	    	Handler h = new Handler();
	    	h.postDelayed(new Runnable(){
	        	 public void run(){
	        		 removeChips(5);
	         }
	     }, 300);
    	}
    	else if (loc == 6){
    		
    		tempPad = 0;
    		
	    	for (int j = betHolder3split.getChildCount() - 1; j >= 0; j--){
	
	    		ImageView i = (ImageView) betHolder3split.getChildAt(j);
	    		
	    		betHolder3split.bringToFront();
	    		
	    		i.bringToFront();
	    		
	    		i.setPadding(0, 0, 0, 0);
	    		
	    		Random randomGenerator = new Random();
				int x = randomGenerator.nextInt(4);
				
				x = hand3chip.left + x + (int) (60*pixelDens);
	    		
	    		moveViewWithouPixelDens(i,x,offscreen.left,hand3chip.top + ((int) (tempPad*pixelDens)),offscreen.top,300);
	    		
	    		tempPad-=6;
	    	}
	    	
	    	Handler h = new Handler();
	    	h.postDelayed(new Runnable(){
	        	 public void run(){
	        		 removeChips(6);
	         }
	     }, 300);
    	}
    }
    
    //remove chip views (cleanup)
    public void removeChips(int loc){
    	
    	// Removes every chip view from the holder for loc 1-6; any other loc does nothing.
    	if (loc == 1){
    	//remove chips
    	for (int i = betHolder1.getChildCount() - 1; i >= 0; i--){
    		ImageView im = (ImageView) betHolder1.getChildAt(i);
    		betHolder1.removeView(im);
    		}
	    }
    	if (loc == 2){
    	//remove chips
    	for (int i = betHolder2.getChildCount() - 1; i >= 0; i--){
    		ImageView im = (ImageView) betHolder2.getChildAt(i);
    		betHolder2.removeView(im);
    		}
	    }
    	if (loc == 3){
    	//remove chips
    	for (int i = betHolder3.getChildCount() - 1; i >= 0; i--){
    		ImageView im = (ImageView) betHolder3.getChildAt(i);
    		betHolder3.removeView(im);
    		}
	    }
    	
    	if (loc == 4){
        	//remove chips
        	for (int i = betHolder1split.getChildCount() - 1; i >= 0; i--){
        		ImageView im = (ImageView) betHolder1split.getChildAt(i);
        		betHolder1split.removeView(im);
        		}
    	    }
        	if (loc == 5){
        	//remove chips
        	for (int i = betHolder2split.getChildCount() - 1; i >= 0; i--){
        		ImageView im = (ImageView) betHolder2split.getChildAt(i);
        		betHolder2split.removeView(im);
        		}
    	    }
        	if (loc == 6){
        	//remove chips
        	for (int i = betHolder3split.getChildCount() - 1; i >= 0; i--){
        		ImageView im = (ImageView) betHolder3split.getChildAt(i);
        		betHolder3split.removeView(im);
        		}
    	    }
    }
    
    /**
     * Walks the insurance offer seat by seat using curAction 0-2, highlighting the next seat with
     * a stake; seats without a stake are skipped by recursion, and index 3 ends the offer with
     * checkIns.
     */
    public void handleNextIns(){
    	if (curAction == 0){
    		//INSURANCE HANDLING
    		//show insurance
    		handhighlight2.setAlpha(0);
			handhighlight3.setAlpha(0);
			
			if (curBet1 != 0){
				// The natural is recorded now because a dealer 21 sends play straight to
				// checkHands, which never passes through handleNext.
				if (hand1total == 21){
					isBJ[0] = true;
				}
				handhighlight1.setAlpha(255);
			}
			else{
				curAction+=1;
				handleNextIns();
			}
    	}
    	else if (curAction == 1){
    		handhighlight1.setAlpha(0);
			handhighlight3.setAlpha(0);
			if (curBet2 != 0){
				if (hand2total == 21){
					isBJ[1] = true;
				}
				handhighlight2.setAlpha(255);
			}
			else{
				curAction+=1;
				handleNextIns();
			}
    	}
		else if (curAction == 2){
			handhighlight2.setAlpha(0);
			handhighlight1.setAlpha(0);
			if (curBet3 != 0){
				if (hand3total == 21){
					isBJ[2] = true;
				}
				handhighlight3.setAlpha(255);
			}
			else{
				curAction+=1;
				handleNextIns();
			}
		}
    	else if (curAction == 3){
    		handhighlight1.setAlpha(0);
			handhighlight2.setAlpha(0);
			handhighlight3.setAlpha(0);
    		checkIns();
    	}
    }
    
    //check if dealer bj and proceed
    public void checkIns(){
    	
    	// Ends the insurance round: the dealer's cards spread, the insurance row hides, and after
    	// 550 ms either the hidden card is shown and all hands settle, or the cards close up and
    	// play starts at seat 1.
    	animateInsCheck();
    	
    	hideInsClear();

    	// Hidden ten-value card under the up ace: isDealerBJ lets checkHands pay insured seats.
    	if (dealertotal == 21){
    		isDealerBJ = true;
			Handler h = new Handler();
			h.postDelayed(new Runnable(){
		    	 public void run(){
		    		 ImageView i = (ImageView) dealerholder.getChildAt(0);
		    		 i.setImageResource(getCardImage(dealerhiddenpic));
		    		 checkHands();
		         }
		     }, 550);
		 }
		else{
			Handler h = new Handler();
	    	h.postDelayed(new Runnable(){
	         public void run(){
	        	 
	        	 	// Reverses animateInsCheck: card 0 from -18 back to -8, card 1 from +10 back
	        	 	// to 0.
	        	 	moveView(dealerholder.getChildAt(0), dealerpos[0]-18,dealerpos[0]-8,dealerpos[1],dealerpos[1],300);
	    			moveView(dealerholder.getChildAt(1), dealerpos[0]+10,dealerpos[0],dealerpos[1],dealerpos[1],300);
	        	 
		    		// Clears the Insurance labels before play begins.
		    		hideLabels(1);
		    		hideLabels(2);
		    		hideLabels(3);
					showActionClear();
					curAction = 1;
					handleNext();
	         }
	     }, 550);
		}
    }
   
    //check ins animate code
    public void animateInsCheck(){
    	// Card 0 slides from 8 to 18 dp left of dealerpos and card 1 moves 10 dp right.
    	moveView(dealerholder.getChildAt(0), dealerpos[0]-8,dealerpos[0]-18,dealerpos[1],dealerpos[1],300);
		moveView(dealerholder.getChildAt(1), dealerpos[0],dealerpos[0]+10,dealerpos[1],dealerpos[1],300);
    }
    
    
    //show both cards code
    public void showDealerCards(){
    
    	// Clears every highlight, spreads the two dealer cards the same way as the insurance
    	// check, then 300 ms later shows the hidden picture and starts the dealer's draw.
    	setHandSplitAlpha();
    	
    	handhighlight1.setAlpha(0);
		handhighlight2.setAlpha(0);
		handhighlight3.setAlpha(0);
    
		moveView(dealerholder.getChildAt(0), dealerpos[0]-8,dealerpos[0]-18,dealerpos[1],dealerpos[1],300);
		moveView(dealerholder.getChildAt(1), dealerpos[0],dealerpos[0]+10,dealerpos[1],dealerpos[1],300);
    	
    	Handler h = new Handler();
    	h.postDelayed(new Runnable(){
         public void run(){
		    		 ImageView i = (ImageView) dealerholder.getChildAt(0);
		    		 i.setImageResource(getCardImage(dealerhiddenpic));
		    		 handleDealer();
        
         }
     }, 300);
    
    }
    
    /**
     * Plays the dealer one card at a time, re-entering itself 300 ms after each draw. With no open
     * slot left the dealer stops at once. Otherwise the dealer stands above 17 and on a hard 17,
     * and draws on a soft 17 (the two totals differ, as ace + 6 = 17 / 7) or on anything lower.
     */
    public void handleDealer(){
    	if (checkShouldDraw()){
    		// The alternative total replaces a bust one: 25 / 15 becomes 15 and the dealer draws
    		// again.
    		if (dealertotal > 21 && dealertotalalt < 21){
    			dealertotal = dealertotalalt;
    		}
    		if (dealertotal > 17){
    			checkHands();
    		}
    		else if (dealertotal == 17){
    			if (dealertotalalt != dealertotal){
    				int temp = myDeck.getNextVal();
    				
    				// An ace counts 11 only if the total stays at 21 or less.
    				if (temp == 1){
    					dealertotal+=11;
    					if (dealertotal>21){
    						dealertotal -=10;
    					}
    					dealertotalalt++;
    				}
    				else{
    					dealertotal = dealertotal + temp;
    					dealertotalalt = dealertotalalt + temp;
    				}
    				
    				// Drawn dealer cards step 28 dp right; an x of exactly 220 jumps to 256
    				// instead.
    				if (dealerpos[0] == 220){
    					dealerpos[0] = 256;
    				}
    				else{
    					dealerpos[0]=dealerpos[0]+28;
    				}
    				writeCard(myDeck.getNextPic(), 4);
    				
    				if (isSound){
    					mSoundManager.playCard();
    				}
    				
    				// The new card flies in from (212, -60) dp like a player card.
    				moveView(dealerholder.getChildAt(dealerholder.getChildCount()-1),212,dealerpos[0],-60,dealerpos[1],300);
    				
    				myDeck.incrementDeal();
    				
    				Handler h = new Handler();
    				h.postDelayed(new Runnable(){
    					public void run(){
    						handleDealer();
    					}
    				},300);
    			}
    			else{
    				checkHands();
    			}
    		}
    		else{
    			
    			int temp = myDeck.getNextVal();
    			
    			if (temp == 1){
    				dealertotal+=11;
    				if (dealertotal>21){
    					dealertotal -=10;
    				}
    				dealertotalalt++;
    			}
    			else{
    				dealertotal = dealertotal + temp;
    				dealertotalalt = dealertotalalt + temp;
    			}
    			
    			if (dealerpos[0] == 220){
					dealerpos[0] = 256;
				}
				else{
					dealerpos[0]=dealerpos[0]+28;
				}
    			writeCard(myDeck.getNextPic(), 4);
    			
    			if (isSound){
					mSoundManager.playCard();
				}
    			
    			moveView(dealerholder.getChildAt(dealerholder.getChildCount()-1),212,dealerpos[0],-60,dealerpos[1],300);
   
    			myDeck.incrementDeal();
    			
    			Handler h = new Handler();
				h.postDelayed(new Runnable(){
					public void run(){
						handleDealer();
					}
				},300);
    		}
    	}
    	else{
    		if (dealertotalalt < 21){
    			dealertotal = dealertotalalt;
    		}
    		// No open slot remains, so the dealer draws no more and settles now.
    		checkHands();
    	}
    }
    
    //run check to see if dealer should continue to draw (all hands either bust or Bj check)
    public boolean checkShouldDraw(){
    	
    	// Naturals need no dealer play, so their slots are marked finished first; the dealer draws
    	// while any of the six slots is still open, such as a hand that stood on 18.
    	for (int i = 0; i < 6; i++){
    		if (isBJ[i]){
    			isBust[i] = true;
    		}
    	}
    	
    	for (int i = 0; i < 6; i++){
    		if (!isBust[i]){
    			return true;
    		}
    	}
    	return false;
    }
    
    //write single card
    public void writeCard(int card, int loc){
    	// Adds one card view to holder loc (1-3 seats, 4 dealer) with a shadow background and 3 dp
    	// of padding on the right and bottom; the caller animates it into place.
    	ImageView i = new ImageView(this);
    	i.setImageResource(getCardImage(card));
    	i.setBackgroundResource(R.drawable.scsshadow);
    	i.setPadding(0, 0, (int)(3*pixelDens), (int)(3*pixelDens));
    	
    	if (loc == 1){
    		hand1holder.addView(i);
    		hand1holder.bringToFront();
    	}
    	if (loc == 2){
    		hand2holder.addView(i);
    		hand2holder.bringToFront();
    	}
    	if (loc == 3){
    		hand3holder.addView(i);
    		hand3holder.bringToFront();
    	}
    	if (loc == 4){
    		dealerholder.addView(i);
    		dealerholder.bringToFront();
    	}
    	
    	
    }
    
    //hide main buttons for game
    public void hideDealClear(){
    	
    	// Betting is locked while the round runs; the row plays its hide animation, and 300 ms
    	// later its top margin is set to the bar height.
    	canBet = false;
    	
    	Animation a = AnimationUtils.loadAnimation(this, R.anim.buttonanimation);
	    a.setFillAfter(true);
	    a.reset();
	    btndealholder.clearAnimation();
	    btndealholder.startAnimation(a);
	    
	    
	    dealbtn.setEnabled(false);
		clearbtn.setEnabled(false);
		rebetbtn.setEnabled(false);
		
		Handler h = new Handler();
    	h.postDelayed(new Runnable(){
	         public void run(){
	        	 	RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams) btndealholder.getLayoutParams();
					temp.setMargins(0, btnholderheight, 0, 0);
					btndealholder.setLayoutParams(temp);
	         }
	     }, 300);
    }
    
    //hide action clear buttons
    public void hideActionClear(){
    	
    	// Same hide sequence for the action row, with all four action buttons turned off first.
    	Animation a = AnimationUtils.loadAnimation(this, R.anim.buttonanimation);
	    a.setFillAfter(true);
	    a.reset();
	    btnactionholder.clearAnimation();
	    btnactionholder.startAnimation(a);
		
	    
		splitbtn.setEnabled(false);
		doublebtn.setEnabled(false);
		standbtn.setEnabled(false);
		hitbtn.setEnabled(false);
		
		Handler h = new Handler();
    	h.postDelayed(new Runnable(){
	         public void run(){
	        	 	RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams) btnactionholder.getLayoutParams();
					temp.setMargins(0, btnholderheight, 0, 0);
					btnactionholder.setLayoutParams(temp);
	         }
	     }, 300);
    }
    
  //hide ins buttons
    public void hideInsClear(){
    	
    	
    	// Same hide sequence for the insurance row.
    	Animation a = AnimationUtils.loadAnimation(this, R.anim.buttonanimation);
	    a.setFillAfter(true);
	    a.reset();
	    btninsholder.clearAnimation();
	    btninsholder.startAnimation(a);
	    
	    Handler h = new Handler();
    	h.postDelayed(new Runnable(){
	         public void run(){
	        	 	RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams) btninsholder.getLayoutParams();
					temp.setMargins(0, btnholderheight, 0, 0);
					btninsholder.setLayoutParams(temp);
	         }
	     }, 300);
    }
    
    //hide intial
    public void initialHide(){
    	
    	// Duration 0 hides the action and insurance rows at once.
    	Animation a = AnimationUtils.loadAnimation(this, R.anim.buttonanimation);
        a.setFillAfter(true);
        a.setDuration(0);
        a.reset();
        btnactionholder.clearAnimation();
        btnactionholder.startAnimation(a);
		
	    
		splitbtn.setEnabled(false);
		doublebtn.setEnabled(false);
		standbtn.setEnabled(false);
		hitbtn.setEnabled(false);
		
		Animation b = AnimationUtils.loadAnimation(this, R.anim.buttonanimation);
        b.setFillAfter(true);
        b.setDuration(0);
        b.reset();
        btninsholder.clearAnimation();
        btninsholder.startAnimation(b);
    	
	    Handler h = new Handler();
    	h.postDelayed(new Runnable(){
	         public void run(){
	        	 	int newHeight = btnholderheight;
					// btnholderheight is still 0 until onWindowFocusChanged measures it, so -200
					// is used then.
					if (btnholderheight == 0){
						newHeight = -200;
					}
					RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams) btninsholder.getLayoutParams();
					temp.setMargins(0, newHeight, 0, 0);
					btninsholder.setLayoutParams(temp);
					
					RelativeLayout.LayoutParams temp1 = (RelativeLayout.LayoutParams) btnactionholder.getLayoutParams();
					temp1.setMargins(0, newHeight, 0, 0);
					btnactionholder.setLayoutParams(temp1);
	         }
	     }, 100);
	    
	   
    }
    
    //show main buttons for game
    public void showDealClear(){
    	
    	// Saves chips, moves the deal row back to margin 0 and re-enables betting and its buttons.
    	writeChips();
    	
    	RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams) btndealholder.getLayoutParams();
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
    //show action buttons
    public void showActionClear(){
    	
    	RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams) btnactionholder.getLayoutParams();
		temp.setMargins(0, 0, 0, 0);
		btnactionholder.setLayoutParams(temp);
    
    	Animation a = AnimationUtils.loadAnimation(this, R.anim.buttonanimationshow);
	    a.setFillAfter(true);
	    a.reset();
	    btnactionholder.clearAnimation();
	    btnactionholder.startAnimation(a);
	    
	    
	    // All four action buttons come on; handleNext then turns split and double off where they
	    // do not apply.
	    splitbtn.setEnabled(true);
		doublebtn.setEnabled(true);
		standbtn.setEnabled(true);
		hitbtn.setEnabled(true);
    }
    
    //show insurance buttons
    public void showInsClear(){
    	
    	// Moves the insurance row back to margin 0 and plays its show animation.
    	RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams) btninsholder.getLayoutParams();
		temp.setMargins(0, 0, 0, 0);
		btninsholder.setLayoutParams(temp);
    
    	Animation a = AnimationUtils.loadAnimation(this, R.anim.buttonanimationshow);
	    a.setFillAfter(true);
	    a.reset();
	    btninsholder.clearAnimation();
	    btninsholder.startAnimation(a);
    }
    
    //grab appropriate card drawable for the card number (anything else is the card back)
    public int getCardImage(int card){
    	// Picture numbers 1-52 map to scs1-scs52; any other number, such as the 77 used for the
    	// hidden dealer card, gives the card back.
    	if (card == 1){
			return R.drawable.scs1;
		}
		else if (card == 2){
			return R.drawable.scs2;
		}
		else if (card == 3){
			return R.drawable.scs3;
		}
		else if (card == 4){
			return R.drawable.scs4;
		}
		else if (card == 5){
			return R.drawable.scs5;
		}
		else if (card == 6){
			return R.drawable.scs6;
		}
		else if (card == 7){
			return R.drawable.scs7;
		}
		else if (card == 8){
			return R.drawable.scs8;
		}
		else if (card == 9){
			return R.drawable.scs9;
		}
		else if (card == 10){
			return R.drawable.scs10;
		}
		else if (card == 11){
			return R.drawable.scs11;
		}
		else if (card == 12){
			return R.drawable.scs12;
		}
		else if (card == 13){
			return R.drawable.scs13;
		}
		else if (card == 14){
			return R.drawable.scs14;
		}
		else if (card == 15){
			return R.drawable.scs15;
		}
		else if (card == 16){
			return R.drawable.scs16;
		}
		else if (card == 17){
			return R.drawable.scs17;
		}
		else if (card == 18){
			return R.drawable.scs18;
		}
		else if (card == 19){
			return R.drawable.scs19;
		}
		else if (card == 20){
			return R.drawable.scs20;
		}
		else if (card == 21){
			return R.drawable.scs21;
		}
		else if (card == 22){
			return R.drawable.scs22;
		}
		else if (card == 23){
			return R.drawable.scs23;
		}
		else if (card == 24){
			return R.drawable.scs24;
		}
		else if (card == 25){
			return R.drawable.scs25;
		}
		else if (card == 26){
			return R.drawable.scs26;
		}
		else if (card == 27){
			return R.drawable.scs27;
		}
		else if (card == 28){
			return R.drawable.scs28;
		}
		else if (card == 29){
			return R.drawable.scs29;
		}
		else if (card == 30){
			return R.drawable.scs30;
		}
		else if (card == 31){
			return R.drawable.scs31;
		}
		else if (card == 32){
			return R.drawable.scs32;
		}
		else if (card == 33){
			return R.drawable.scs33;
		}
		else if (card == 34){
			return R.drawable.scs34;
		}
		else if (card == 35){
			return R.drawable.scs35;
		}
		else if (card == 36){
			return R.drawable.scs36;
		}
		else if (card == 37){
			return R.drawable.scs37;
		}
		else if (card == 38){
			return R.drawable.scs38;
		}
		else if (card == 39){
			return R.drawable.scs39;
		}
		else if (card == 40){
			return R.drawable.scs40;
		}
		else if (card == 41){
			return R.drawable.scs41;
		}
		else if (card == 42){
			return R.drawable.scs42;
		}
		else if (card == 43){
			return R.drawable.scs43;
		}
		else if (card == 44){
			return R.drawable.scs44;
		}
		else if (card == 45){
			return R.drawable.scs45;
		}
		else if (card == 46){
			return R.drawable.scs46;
		}
		else if (card == 47){
			return R.drawable.scs47;
		}
		else if (card == 48){
			return R.drawable.scs48;
		}
		else if (card == 49){
			return R.drawable.scs49;
		}
		else if (card == 50){
			return R.drawable.scs50;
		}
		else if (card == 51){
			return R.drawable.scs51;
		}
		else if (card == 52){
			return R.drawable.scs52;
		}
			
		
		return R.drawable.scsback;
		
		
    }//end grab image
    
    /**
     * Stores chipCount under curChip, the key onCreate reads at start; commit writes it
     * synchronously.
     */
    public void writeChips(){
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

    	SharedPreferences.Editor editor = prefs.edit();
    	editor.putInt("curChip", chipCount);
    	editor.commit();
    }
    
	@Override
	public void onStart()
	{
		super.onStart();
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
	}
	
}//end main activity//
