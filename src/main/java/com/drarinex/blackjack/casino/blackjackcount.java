/*
 * Runs a three-seat blackjack table against a dealer. The chip balance is kept in default shared
 * preferences, and the deck's running count is shown after each card. Chips dragged onto a bet
 * circle become the bets; the deal button resets round state, and dealCard deals two rounds in
 * seat order with the dealer's first card face down, re-posting itself every 300 ms. curAction
 * steers play: 0-2 walk the insurance prompts, 1-3 are seats, 4-6 second halves of splits, 7 the
 * dealer. handleHit draws, postHit judges 300 ms later, doStand and handleNext advance, then
 * handleDealer draws and checkHands settles every bet.
 */
package com.drarinex.blackjack.casino;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

/**
 * All game state lives in instance fields that click handlers and posted Handler callbacks read
 * and write on the main thread, so the order those callbacks fire in is the order the game
 * advances. Beware that the integer loc means different things per method: in writeCard 1-3 are
 * seats and 4 is the dealer, while in takeChipsSplit, payChipsSplit, removeChips and
 * writeChipBetDoubleSplit 4-6 are the second halves of split seats 1-3.
 */
public class blackjackcount extends BlackjackBaseActivity {
	
	//Sound Manager
	SoundManager mSoundManager;
	
	//Sound enabled
	boolean isSound = true;
	
	//Context
	Context myApp = this;
	
	//Number of decks
	int numDecks = 1;
	
	//Deck manager
	deckcount myDeck;
	
	//Track current chip count
	int chipCount = 2000;
	
	//Button holders
	RelativeLayout btnactionholder;
	/**
	 * Each button holder is hidden by an animation followed, 300 ms later, by a top margin of
	 * btnholderheight that pushes it out of the touch area, and shown again by resetting the
	 * margin to 0 before the show animation runs.
	 */
	RelativeLayout btninsholder;
	/**
	 * Holds the deal, clear and rebet buttons; hiding it through hideDealClear also sets canBet to
	 * false, so chip drags are ignored for as long as it is hidden.
	 */
	RelativeLayout btndealholder;
	
	//XY Position handlers
	/**
	 * Each position array holds the next card's x, y in dp.
	 */
	int[] hand1pos;
	/**
	 * Each card dealt to a hand moves that hand's array by +8 in x and -8 in y, so cards fan up
	 * and to the right; setHandPos rebuilds all four arrays from the circle rects at the start of
	 * every deal.
	 */
	int[] hand2pos;
	int[] hand3pos;
	/**
	 * For the dealer only x steps during the deal; handleDealer later advances dealerpos[0] by 28
	 * per extra card, except that a value of exactly 220 jumps straight to 256.
	 */
	int[] dealerpos;
	
	//Can place bet
	boolean canBet = true;
	
	//Current Dealing Postion
	int curDeal = 0;
	
	//Track current count text
	TextView countText;
	
	//RebetHand Holder
	boolean isRebet = false;
	
	//Track Decks
	RelativeLayout countCover;
	/**
	 * countCover carries the deck-choice buttons and fades out once a count is picked;
	 * shuffleCover fades in for 1250 ms whenever the deck is built or checkSuffle returns true
	 * before a deal.
	 */
	RelativeLayout shuffleCover;
	/**
	 * The six deck buttons map one-to-one to setDecks(1) through setDecks(6); the first press
	 * rebuilds the deck and disables all of them.
	 */
	ImageButton deckone;
	ImageButton decktwo;
	ImageButton deckthree;
	ImageButton deckfour;
	ImageButton deckfive;
	ImageButton decksix;
	
	//Move Chips
	RelativeLayout.LayoutParams chipMove;
	/**
	 * Floating chip image that follows the finger during a drag; its hit rect is tested against
	 * the three circle rects on every move to decide curHover.
	 */
	ImageView moveChip;
	
	//Density Pixel Value For Phone
	float pixelDens;
	
	//Button holder height
	int btnholderheight;
	
	//Custom Code Dialog
	Dialog dialog;
	
	//Current custom text;
	String currentCustom;
	
	//Track current hover circle
	int curHover;
	
	//Track current move chip height
	int curTopPad1 = 0;
	/**
	 * curTopPad1-3 hold the vertical offset, in dp, of the next chip stacked on each seat; every
	 * chip placed subtracts 6 so the stack climbs upward, and the pads return to 0 before doubles,
	 * rebets and deals so each new stack starts at the base.
	 */
	int curTopPad2 = 0;
	int curTopPad3 = 0;

	//SplitHit Bool
	boolean isSplitHit;
	
	//Offscreen Rect
	Rect offscreen;
	
	//Hand Result Labels
	TextView hand1result;
	/**
	 * Result labels are shown by updateLabels with an opaque blue background and hidden by
	 * hideLabels with the same colour at alpha 0 and empty text.
	 */
	TextView hand2result;
	TextView hand3result;
	
	//Hand Total
	int hand1total;
	/**
	 * Best total of each seat's first or only hand, counting one ace as 11 whenever that keeps the
	 * total at or under 21.
	 */
	int hand2total;
	int hand3total;
	
	//Hand Total Alt
	int hand1totalalt;
	/**
	 * Hard total of each seat with every ace counted as 1; when the best total passes 21, postHit
	 * falls back to this value instead of busting.
	 */
	int hand2totalalt;
	int hand3totalalt;
	
	//Dealer Total
	int dealertotal;
	/**
	 * dealertotal counts an ace as 11 where it fits and dealertotalalt counts every ace as 1;
	 * checkHands sets dealertotal to -1 while settling a dealer bust and restores it afterwards.
	 */
	int dealertotalalt;
	
	//Split Hand Totals
	int hand1totalsplit;
	/**
	 * Best totals for the second half of a split seat, seeded from the seat's second card when
	 * split is pressed and grown by handleHit at curAction 4-6.
	 */
	int hand2totalsplit;
	int hand3totalsplit;
	
	//Split Hand Totals Alt
	int hand1totalsplitalt;
	/**
	 * Hard totals for the second half of a split seat, with aces as 1, used by postHit the same
	 * way the seat hard totals are.
	 */
	int hand2totalsplitalt;
	int hand3totalsplitalt;
	
	//First Two Card Values
	int hand11;
	/**
	 * hand11, hand21 and hand31 hold the first card's seeded best value (11 for an ace), while
	 * hand12, hand22 and hand32 hold the second card's raw value (1 for an ace); the split button
	 * seeds the two halves from them.
	 */
	int hand12;
	int hand21;
	int hand22;
	int hand31;
	int hand32;
	
	//Split Bools;
	boolean is1split;
	/**
	 * Set once a seat has been split; from then on stands and busts route through curAction 4-6,
	 * and checkHands settles the seat as two halves using the split chip holders.
	 */
	boolean is2split;
	boolean is3split;
	
	//Can Split Bools;
	boolean can1split;
	/**
	 * Set during the second round of the deal when both cards share a value or are both aces;
	 * handleNext enables the split button from these flags.
	 */
	boolean can2split;
	boolean can3split;
	
	//Hand Circle Position and Hit Rect
	Rect hand1cirlcerect;
	/**
	 * Hit rects of the bet circles in screen pixels, computed in onWindowFocusChanged; chip drops,
	 * chip placement and card positions are all derived from them.
	 */
	Rect hand2cirlcerect;
	Rect hand3cirlcerect;
	/**
	 * Square of chipwidth pixels centred on each circle; every chip on the table is placed by
	 * padding measured from its left and top.
	 */
	Rect hand1chip;
	Rect hand2chip;
	Rect hand3chip;
	/**
	 * Measured width in pixels of the 5 chip button, used to size the chip squares, offset doubled
	 * stacks and build the offscreen strip.
	 */
	int chipwidth;
	
	//Current Action
	int curAction;
	
	//Track Hands
	ImageView hand1over;
	/**
	 * Drop-target glows for the three circles, raised while a dragged chip overlaps their circle
	 * and cleared on every move and on release.
	 */
	ImageView hand2over;
	ImageView hand3over;
	
	//Track Split Hands
	ImageView handhighlight1split1;
	/**
	 * Highlights for the two halves of a split seat; split1 marks the first half while it is
	 * played at curAction 1-3, split2 the second half played at curAction 4-6.
	 */
	ImageView handhighlight1split2;
	ImageView handhighlight2split1;
	ImageView handhighlight2split2;
	ImageView handhighlight3split1;
	ImageView handhighlight3split2;
	
	//Track Hands
	ImageView handhighlight1;
	/**
	 * Highlight marking the seat currently being played or asked about insurance; handleNext and
	 * handleNextIns clear the others when raising one.
	 */
	ImageView handhighlight2;
	ImageView handhighlight3;
	
	//Layouts
	RelativeLayout hand1holder;
	/**
	 * Card views for each seat and the dealer; writeCard adds a card as a child, and its place on
	 * screen comes only from a translate animation that fills after.
	 */
	RelativeLayout hand2holder;
	RelativeLayout hand3holder;
	RelativeLayout dealerholder;
	
	//Dealer Card Hidden Values;
	int hiddenDealer;
	/**
	 * hiddenDealer is the face-down card's value, passed to addDealer only when the card is turned
	 * over; dealerhiddenpic is its image index, which replaces the back image at reveal.
	 */
	int dealerhiddenpic;
	
	//Hand Bools
	boolean isIns1;
	/**
	 * Insurance bought per seat; checkHands reads these only in branches where isDealerBJ is set.
	 */
	boolean isIns2;
	boolean isIns3;
	
	//Hand Bools
	/**
	 * isBust, isBJ and isHandDouble use slots 0-2 for hands 1-3 and 3-5 for the second halves of
	 * split hands 1-3, so slot = curAction - 1. isBust also means "not live": doDeal1 sets every
	 * slot true and clears only the slots that hold a bet, and checkShouldDraw marks blackjacks as
	 * bust so they never make the dealer draw.
	 */
	boolean[] isBust;
	/**
	 * Also set by postHit when 21 comes on the first card drawn to a split half; checkHands adds
	 * its half-bet bonus only for unsplit seats.
	 */
	boolean[] isBJ;
	
	//Doubled Hands
	boolean[] isHandDouble;
	
	//Double Bool
	boolean isDouble = false;
	
	//Dealer Bools
	boolean isDealerBJ;
	/**
	 * isDealerBJ is set only by checkIns, after an ace up-card; isDealerAce marks an ace up-card
	 * and sends the end of the deal into the insurance prompts.
	 */
	boolean isDealerAce;
	
	//Bet Chip Holders
	RelativeLayout betHolder1;
	/**
	 * Chip views for each seat's main bet, including chips added by doubles and payouts;
	 * removeChips(1-3) empties them.
	 */
	RelativeLayout betHolder2;
	RelativeLayout betHolder3;
	
	//Bet Chip Holders for Split
	RelativeLayout betHolder1split;
	/**
	 * Chip views for the second half of a split seat, filled by splitChips and split doubles and
	 * emptied by removeChips(4-6).
	 */
	RelativeLayout betHolder2split;
	RelativeLayout betHolder3split;
	
	//Hand Bet Amounts
	int curBet1;
	/**
	 * Total staked on each seat this round, shown in the bet labels; a nonzero value is what makes
	 * a seat play in doDeal1, and checkHands zeroes all three after settling.
	 */
	int curBet2;
	int curBet3;
	
	//Text to show chips
	TextView chipText;
	
	//Track Hand Bets
	TextView hand1text;
	/**
	 * Bet labels mirror curBet per seat and are blanked whenever the table is cleared or rebet.
	 */
	TextView hand2text;
	TextView hand3text;
	
	//Track Current Buttons
	ImageButton chipBtn3;
	/**
	 * chipBtn1, 2 and 3 are the 5, 25 and 100 chips and chipBtnc the custom amount, which
	 * handleChipMove receives as the value 1.
	 */
	ImageButton chipBtn2;
	ImageButton chipBtn1;
	ImageButton chipBtnc;
	ImageButton dealbtn;
	
	//Insurance Buttons
	ImageButton mhyesbtn;
	/**
	 * Yes and no buttons of the insurance prompt; each press settles the seat named by curAction
	 * and advances to the next.
	 */
	ImageButton mhnobtn;
	
	//Action Buttons
	ImageButton splitbtn;
	/**
	 * The four play buttons act on the hand named by curAction; double and split are disabled as
	 * soon as a hand takes a hit or stands.
	 */
	ImageButton doublebtn;
	ImageButton standbtn;
	ImageButton hitbtn;
	
	//Extra Buttons
	ImageButton clearbtn;
	/**
	 * Replays the last round's bets from the bet lists; it becomes usable only after checkHands
	 * has settled a round.
	 */
	ImageButton rebetbtn;
	
	//Bet List Arrays
	ArrayList<Integer> betList1;
	/**
	 * Every chip value placed on a seat, in betting order. Doubles, splits, payouts and rebets all
	 * replay these lists instead of curBet, and doubling never adds to them, so they still hold
	 * the original stake.
	 */
	ArrayList<Integer> betList2;
	ArrayList<Integer> betList3;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so the no-title and
        // fullscreen flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    super.onCreate(savedInstanceState);
        setContentView(R.layout.maincount);
        
    	// Initialize sounds
    	mSoundManager = new SoundManager();
    	// Sounds load against the base context before any handler can play them; isSound, read
    	// next, decides whether they are played at all.
    	mSoundManager.initSounds(this.getBaseContext());

        //Find Preferences
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Sound and the chip balance come back from the same default preferences that writeChips
        // updates; 2000 is the starting balance when nothing has been saved yet.
        isSound = prefs.getBoolean("savedSound", true);
        chipCount = prefs.getInt("curChip", 2000);
        
        //Get Density Factor of Phone
        pixelDens = getResources().getDisplayMetrics().density;
        
        //Screen density hacks
    	int screenSize = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
        //Large 600x1024 screens
        if(screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE && getWindowManager().getDefaultDisplay().getWidth() == 600 && getWindowManager().getDefaultDisplay().getHeight() == 1024 && getResources().getDisplayMetrics().density == 1.0)
        {
        	pixelDens = pixelDens;
        }
        else if(screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE && getWindowManager().getDefaultDisplay().getWidth() == 1024 && getWindowManager().getDefaultDisplay().getHeight() == 600 && getResources().getDisplayMetrics().density == 1.0)
        {
        	pixelDens = pixelDens;
        }
        
        //Play Buttons
        splitbtn = (ImageButton)findViewById(R.id.splitbtn);
        doublebtn = (ImageButton)findViewById(R.id.doublebtn);
        standbtn = (ImageButton)findViewById(R.id.standbtn);
        hitbtn = (ImageButton)findViewById(R.id.hitbtn);

        //Clear and Rebet Buttons
        clearbtn = (ImageButton)findViewById(R.id.clearbtn);
        rebetbtn = (ImageButton)findViewById(R.id.rebetbtn);
        // Rebet stays off until a round has been dealt and settled.
        rebetbtn.setEnabled(false);
        
        //Bet Buttons
        dealbtn = (ImageButton)findViewById(R.id.dealbtn);
        
        //Insurance Buttons
        mhyesbtn = (ImageButton)findViewById(R.id.mhyesbtn);
        mhnobtn = (ImageButton)findViewById(R.id.mhnobtn);
        
        //Hand Circles
        hand1over = (ImageView)findViewById(R.id.hand1Over);
        hand2over = (ImageView)findViewById(R.id.hand2Over);
        hand3over = (ImageView)findViewById(R.id.hand3Over);
        
        //Hand Highlight Circles Split
        handhighlight1split1 = (ImageView)findViewById(R.id.handhighlight1split1);
        handhighlight1split2 = (ImageView)findViewById(R.id.handhighlight1split2);
        handhighlight2split1 = (ImageView)findViewById(R.id.handhighlight2split1);
        handhighlight2split2 = (ImageView)findViewById(R.id.handhighlight2split2);
        handhighlight3split1 = (ImageView)findViewById(R.id.handhighlight3split1);
        handhighlight3split2 = (ImageView)findViewById(R.id.handhighlight3split2);
        
        //Set Alpha
        setHandSplitAlpha();
        
        //Hand Highlight Circles
        handhighlight1 = (ImageView)findViewById(R.id.handhighlight1);
        handhighlight2 = (ImageView)findViewById(R.id.handhighlight2);
        handhighlight3 = (ImageView)findViewById(R.id.handhighlight3);
        
        //Set Alpha For Hand Circles
        hand1over.setAlpha(0);
        hand2over.setAlpha(0);
        hand3over.setAlpha(0);
        
        //Set Alpha For Hand Circles
        handhighlight1.setAlpha(0);
        handhighlight2.setAlpha(0);
        handhighlight3.setAlpha(0);
        
        //Hand Bet Amounts
        hand1text = (TextView)findViewById(R.id.hand1Bet);
        hand2text = (TextView)findViewById(R.id.hand2Bet);
        hand3text = (TextView)findViewById(R.id.hand3Bet);
        
        //Chip Text
        chipText = (TextView)findViewById(R.id.chipText);
        
        //Count Text
        countText = (TextView)findViewById(R.id.countText);
        
        //Setup Deck Buttons
        setupDeckBtns();
        
        //Hand Result Labels
        hand1result = (TextView)findViewById(R.id.hand1result);
        hand2result = (TextView)findViewById(R.id.hand2result);
        hand3result = (TextView)findViewById(R.id.hand3result);
        
        //Hide Labels
        hideLabels(1);
        hideLabels(2);
        hideLabels(3);

        //Bet Chip Holders
        betHolder1 = (RelativeLayout)findViewById(R.id.betHolder1);
        betHolder2 = (RelativeLayout)findViewById(R.id.betHolder2);
        betHolder3 = (RelativeLayout)findViewById(R.id.betHolder3);
        
        //Bet Chip Holders for Split
        betHolder1split = (RelativeLayout)findViewById(R.id.betHolder1split);
        betHolder2split = (RelativeLayout)findViewById(R.id.betHolder2split);
        betHolder3split = (RelativeLayout)findViewById(R.id.betHolder3split);
        
        //Button Holders
        btnactionholder = (RelativeLayout)findViewById(R.id.btnactionholder);
        btndealholder = (RelativeLayout)findViewById(R.id.btndealholder);
        btninsholder = (RelativeLayout)findViewById(R.id.btninsholder);

        //Handholder
        hand1holder = (RelativeLayout)findViewById(R.id.hand1holder);
        hand2holder = (RelativeLayout)findViewById(R.id.hand2holder);
        hand3holder = (RelativeLayout)findViewById(R.id.hand3holder);
        dealerholder = (RelativeLayout)findViewById(R.id.dealerholder);

        //Set Pos Arrays
    	hand1pos = new int[2];
    	hand2pos = new int[2];
    	hand3pos = new int[2];
    	dealerpos = new int[2];

    	// 0 = Hand 1 1
    	// 1 = Hand 2 2
    	// 2 = Hand 3 3
    	// 3 = Hand 1 Split 4
    	// 4 = Hand 2 Split 5
    	// 5 = Hand 3 Split 6
    	// Sub true if busted
    	isBust = new boolean[6];
    	// 0 = Hand 1 1
    	// 1 = Hand 2 2
    	// 2 = Hand 3 3
    	// 3 = Hand 1 Split 4
    	// 4 = Hand 2 Split 5
    	// 5 = Hand 3 Split 6
    	//Sub true if hand is blackjack
    	isBJ = new boolean[6];
    	//Hand Double Bet
    	isHandDouble = new boolean[6];
    	
        //Bet Lists
        betList1 = new ArrayList<Integer>();
        betList2 = new ArrayList<Integer>();
        betList3 = new ArrayList<Integer>();
        
        //Create Chip Button Classes
        createChipButtonClasses();
        
        //Hide Buttons
        initialHide();

        //Animate Clear Hide
        hideDealClear();
        
        //Setup Game Buttons
        setupGameButtons();

        //Set Chip Text
        chipText.setText("" + chipCount);
        
        //Initialize Moving Chip
        moveChip = (ImageView)findViewById(R.id.moveChip);
    }
    
    //Setup Deck Buttons
    public void setupDeckBtns()
    {
        //Setup Buttons
        deckone = (ImageButton)findViewById(R.id.deckone);
        decktwo = (ImageButton)findViewById(R.id.decktwo);
        deckthree = (ImageButton)findViewById(R.id.deckthree);
        deckfour = (ImageButton)findViewById(R.id.deckfour);
        deckfive = (ImageButton)findViewById(R.id.deckfive);
        decksix = (ImageButton)findViewById(R.id.decksix);
        
        //Reset Shuffle Counter Layers
        countCover = (RelativeLayout)findViewById(R.id.countCover);
        shuffleCover = (RelativeLayout)findViewById(R.id.shuffleCover);

        //Force Hide
        Animation anim = AnimationUtils.loadAnimation(myApp, R.anim.quickmoveleft);
        anim.setFillAfter(true);
        anim.reset();
        shuffleCover.clearAnimation();
    	shuffleCover.startAnimation(anim);
    	
    	//Setup Click
        deckone.setOnClickListener(new View.OnClickListener()
        {
  	      // Each deck button passes its own count to setDecks.
  	      public void onClick(View v)
  	      {
  	    	  setDecks(1);
  	      }
        });
        decktwo.setOnClickListener(new View.OnClickListener()
        {
  	      public void onClick(View v)
  	      {
  	    	  setDecks(2);
  	      }
        });
        deckthree.setOnClickListener(new View.OnClickListener()
        {
  	      public void onClick(View v)
  	      {
  	    	  setDecks(3);
  	      }
        });
        deckfour.setOnClickListener(new View.OnClickListener()
        {
  	      public void onClick(View v)
  	      {
  	    	  setDecks(4);
  	      }
        });
        deckfive.setOnClickListener(new View.OnClickListener()
        {
  	      public void onClick(View v)
  	      {
  	    	  setDecks(5);
  	      }
        });
        decksix.setOnClickListener(new View.OnClickListener()
        {
  	      public void onClick(View v)
  	      {
  	    	  setDecks(6);
  	      }
        });
    }
    
    //Set deck Count and Handle animation
    public void setDecks(int decks)
    {
    	// Initialize deckcount with decks
    	myDeck = new deckcount(decks);
    	
    	//Animate Decks Away
        Animation anim = AnimationUtils.loadAnimation(myApp, R.anim.fadeout);
        anim.setFillAfter(true);
        anim.reset();
        countCover.clearAnimation();
    	countCover.startAnimation(anim);
    	
    	//Show Shuffle Cover
        Animation anim2 = AnimationUtils.loadAnimation(myApp, R.anim.fadein);
        anim2.setFillAfter(true);
        anim2.reset();
        shuffleCover.clearAnimation();
    	shuffleCover.startAnimation(anim2);
    	
    	//Disable Deck Buttons
    	disableDeckBtns();
    	
        //Animation Timer
    	Handler handler = new Handler(); 
    	handler.postDelayed(new Runnable() { 
    		public void run() { 
    	    	//Hide Shuffle Cover
    	        Animation anim = AnimationUtils.loadAnimation(myApp, R.anim.fadeout);
    	        anim.setFillAfter(true);
    	        anim.reset();
    	        shuffleCover.clearAnimation();
    	    	shuffleCover.startAnimation(anim);
    	    	
    	    	//Show Bet Holder
    	    	showDealClear();
    	    	
    	    	//Can Bet
    	    	canBet = true;
    		} 
    	}, 1250); 
    }
    
    //Disable Deck Buttons
    public void disableDeckBtns()
    {
        // Both enabled and clickable are cleared, and no code in this class turns them back on, so
        // the deck count stays fixed for the life of the activity.
        deckone.setEnabled(false);
        deckone.setClickable(false);
        decktwo.setEnabled(false);
        decktwo.setClickable(false);
        deckthree.setEnabled(false);
        deckthree.setClickable(false);
        deckfour.setEnabled(false);
        deckfour.setClickable(false);
        deckfive.setEnabled(false);
        deckfive.setClickable(false);
        decksix.setEnabled(false);
        decksix.setClickable(false);
    }
    
    //Update Count Text
    public void updateCount()
    {
        // Shows whatever the deck reports as its current count; called after every draw and again
        // when the hidden dealer card is revealed.
        countText.setText("" + myDeck.getCurCount());
    }
    
    /**
     * Runs on every focus change, including return from dialogs, and recomputes every geometry
     * field from laid-out views. The circle rects, chip squares and offscreen strip used by drags,
     * chip placement and payouts are first set here.
     */
    @Override public void onWindowFocusChanged(boolean focus){
        super.onWindowFocusChanged(focus);
        //button Holder
        RelativeLayout btnHolder = (RelativeLayout)findViewById(R.id.btnholder);
        // Button holders are later hidden by pushing their top margin down by this height.
        btnholderheight = btnHolder.getHeight();
        //Store Movable Chip Button Rect
        hand1cirlcerect = new Rect();
        // Hit rects come in the parent's pixel coordinates; only their top, bottom and width
        // survive the re-centring below.
        hand1over.getHitRect(hand1cirlcerect);
        hand2cirlcerect = new Rect();
        hand2over.getHitRect(hand2cirlcerect);
        hand3cirlcerect = new Rect();
        hand3over.getHitRect(hand3cirlcerect);
        
        //Get Main Width of Screen
        Display display = getWindowManager().getDefaultDisplay();
        //Edge Padding for circle
        int chipWidthVal = 90 / 2;
        //Width of Screen - Forced Padding / by 3
        int pointloc = (display.getWidth() - ((int) (90 * pixelDens))) / 3;
        //Loop 3 times for 3 hand
        for(int i = 0; i < 3; i++)
        {
        	//Handle positions
            if(i == 0)
            {
            	// Circle i is centred at 45 dp plus half a column plus i columns, where a column
            	// is a third of the screen width less 90 dp. Example: 480 px at density 1.5 gives
            	// columns of (480 - 135) / 3 = 115, so circle centres land at 67 + 57 = 124, 239
            	// and 354 px.
            	RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)hand1over.getLayoutParams();
            	lp.setMargins((int) (chipWidthVal * pixelDens) + (pointloc / 2) - (hand1cirlcerect.width() / 2), 
            				  0, 
            				  0, 
            				  lp.bottomMargin);
         		// The rect is moved to the new left margin by hand, because the new layout params
         		// have not been laid out yet and getHitRect would still report the old place.
         		hand1cirlcerect.set(lp.leftMargin, hand1cirlcerect.top, lp.leftMargin + hand1cirlcerect.width(), hand1cirlcerect.bottom);
         		hand1over.setLayoutParams(lp);
            }
            else if(i == 1)
            {
            	RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)hand2over.getLayoutParams();
            	// Circle 1's width is used for all three circles, so they are all treated as the
            	// same size.
            	lp.setMargins((int) (chipWidthVal * pixelDens) + (pointloc / 2) + pointloc  - (hand1cirlcerect.width() / 2), 
            			      0, 
            			      0, 
            			      lp.bottomMargin);
         		hand2cirlcerect.set(lp.leftMargin, hand2cirlcerect.top, lp.leftMargin + hand1cirlcerect.width(), hand2cirlcerect.bottom);
         		hand2over.setLayoutParams(lp);
            }
            else if(i == 2)
            {
            	RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)hand3over.getLayoutParams();
            	lp.setMargins((int) (chipWidthVal * pixelDens) + (pointloc / 2) + pointloc * 2  - (hand1cirlcerect.width() / 2), 
            			      0, 
            			      0, 
            			      lp.bottomMargin);
         		hand3cirlcerect.set(lp.leftMargin, hand3cirlcerect.top, lp.leftMargin + hand1cirlcerect.width(), hand3cirlcerect.bottom);
         		hand3over.setLayoutParams(lp);
            }
        }
        
        //Chip Width
        chipwidth = chipBtn1.getMeasuredWidth();
        hand1chip = new Rect();
        hand2chip = new Rect();
        hand3chip = new Rect();
 		// Example: a circle centred at (124, 600) with chips 60 px wide gives the square 94..154
 		// by 570..630.
 		hand1chip.set(hand1cirlcerect.centerX() - (chipwidth / 2), hand1cirlcerect.centerY() - (chipwidth / 2), hand1cirlcerect.centerX() + (chipwidth / 2), hand1cirlcerect.centerY() + (chipwidth / 2));
 		hand2chip.set(hand2cirlcerect.centerX() - (chipwidth / 2), hand2cirlcerect.centerY() - (chipwidth / 2), hand2cirlcerect.centerX() + (chipwidth / 2), hand2cirlcerect.centerY() + (chipwidth / 2));
 		hand3chip.set(hand3cirlcerect.centerX() - (chipwidth / 2), hand3cirlcerect.centerY() - (chipwidth / 2), hand3cirlcerect.centerX() + (chipwidth / 2), hand3cirlcerect.centerY() + (chipwidth / 2));
 		
 		//Set Hand Positions on first focus
 		if(offscreen == null)
 		{
 			// offscreen is still null only on the first focus, so card positions are seeded once
 			// here; every later deal resets them in doDeal1.
 			setHandPos();
 		}
 		
 		//Set Pieces Offscreen
 		offscreen = new Rect();
 		// A chip-wide strip just above the top centre of the screen, where paid chips fly in from
 		// and lost chips fly out to.
 		offscreen.set((display.getWidth() / 2) - (chipwidth/2), 0 - chipwidth, (display.getWidth() / 2) + (chipwidth/2), 0);
    }

    //Set Hand Pos
    public void setHandPos()
    {
    	// Converts the circle pixels to dp: x is the circle centre less 22.5 dp and y is 70 dp
    	// above its top. Example: centreX 240 px at density 1.5 is 160 dp, so x = (int) 137.5 =
    	// 137.
    	hand1pos[0] = (int) ((hand1cirlcerect.centerX() / pixelDens) - 22.5);
    	hand1pos[1] = (int) ((hand1cirlcerect.top / pixelDens) - 70) ;
    	hand2pos[0] = (int) ((hand2cirlcerect.centerX() / pixelDens) - 22.5);
    	hand2pos[1] = (int) ((hand2cirlcerect.top / pixelDens) - 70);
    	hand3pos[0] = (int) ((hand3cirlcerect.centerX() / pixelDens) - 22.5);
    	hand3pos[1] = (int) ((hand3cirlcerect.top / pixelDens) - 70);
    	// The dealer's first card is lined up over the middle circle, near the top edge.
    	dealerpos[0] = (int) ((hand2cirlcerect.centerX() / pixelDens) - 22.5);
    	dealerpos[1] = (int) (2 * pixelDens);
    }
    
    //Set Hand Split Alpha
    public void setHandSplitAlpha()
    {
        //Hide Split Hand Highlights
    	handhighlight1split1.setAlpha(0);
    	handhighlight1split2.setAlpha(0);
    	handhighlight2split1.setAlpha(0);
    	handhighlight2split2.setAlpha(0);
    	handhighlight3split1.setAlpha(0);
    	handhighlight3split2.setAlpha(0);
    }

    //Setup Game Buttons
    public void setupGameButtons()
    {
        //Play Buttons
        dealbtn.setOnClickListener(new View.OnClickListener()
        {
      	      // Deal goes through doDeal so a pending shuffle is shown before any card is drawn.
      	      public void onClick(View v)
      	      {    	  
      	    	  doDeal();
      	      }
        });
        
        //Insurance Buttons
        mhyesbtn.setOnClickListener(new View.OnClickListener()
        {
      	      public void onClick(View v)
      	      {  
      	    	  // curAction here is 0-2 for seats 1-3, so checkChipCount(curAction + 1) is that
      	    	  // seat's stake and half of it is the insurance cost. Example: a 100 stake needs
      	    	  // 50 spare chips.
      	    	  boolean didBuy = false;

		    		  //Check if there are enough chips for the insurance
      		    	  if(chipCount - checkChipCount(curAction + 1) / 2 >= 0)
      		    	  {
      		    		  didBuy = true;
      		    	  }
      		    	  else
      		    	  {
      		    		  // Without enough chips the prompt stays on this seat; the chip dialog
      		    		  // offers to buy more, after which yes can be pressed again.
      		    		  showChipDialog();
      		    	  }
      	    	  
      	    	  // Each branch charges half the seat's bet, labels the seat and records the
      	    	  // purchase; curAction then moves on and handleNextIns prompts the next seat with
      	    	  // a bet or, at 3, checks the dealer.
      	    	  if(didBuy)
      	    	  {
      	    		  //Insure Chip 1
      	    		  if(curAction == 0)
      	    		  {
      	    			  // The premium is taken immediately and is never refunded directly;
      	    			  // checkHands reads isIns only when the dealer turned out to hold
      	    			  // blackjack.
      	    			  chipCount = chipCount - (curBet1 / 2);
      	    			  chipText.setText("" + chipCount);
          	    		  // The seat's result label shows the insurance word until the labels are
          	    		  // next hidden.
          	    		  updateLabels(curAction + 1, getResources().getString(R.string.Insurance));

          	    		  isIns1 = true;
      	    		  }
      	    		  
      	    		  //Insure Chip 2
      	    		  if(curAction == 1)
      	    		  {
      	    			  chipCount = chipCount - (curBet2 / 2);
      	    			  chipText.setText("" + chipCount);
          	    		  updateLabels(curAction + 1, getResources().getString(R.string.Insurance));

          	    		  isIns2 = true;
      	    		  }
      	    		  
      	    		  //Insure Chip 3
      	    		  if(curAction == 2)
      	    		  {
      	    			  chipCount = chipCount - (curBet3 / 2);
      	    			  chipText.setText("" + chipCount);  
          	    		  updateLabels(curAction + 1, getResources().getString(R.string.Insurance));

          	    		  isIns3 = true;
      	    		  }
      	    		  
         	    	  //Inc Current Action
        	    	  curAction++;
        	    	  
        	    	  //Write Next Insurance Action
        	    	  handleNextIns();
      	    	  }
      	      }
        });
        // Declining only clears the flag for the current seat and advances exactly as a purchase
        // would, without any charge.
        mhnobtn.setOnClickListener(new View.OnClickListener()
        {
      	      public void onClick(View v)
      	      {    	  
      	    	  //Insure Chip 1
      	    	  if(curAction == 0)
      	    	  {
          	    	  //Handle False
      	    		  isIns1 = false;
      	    	  }
      	    	  
      	    	  //Insure Chip 2
      	    	  if(curAction == 1)
      	    	  {
          	    	  //Handle False
      	    		  isIns2 = false;
      	    	  }
      	    	  
      	    	  //Insure Chip 3
      	    	  if(curAction == 2)
      	    	  {
          	    	  //Handle False
      	    		  isIns3 = false;
      	    	  }
      	    	  
      	    	  //Inc Current Action
      	    	  curAction++;
      	    	  
      	    	  //Write Next Insurance Action
      	    	  handleNextIns();
      	      }
        });
        
        //Action Buttons
        standbtn.setOnClickListener(new View.OnClickListener()
        {
      	      // Standing moves curAction to the next hand and lets handleNext decide what happens
      	      // there.
      	      public void onClick(View v)
      	      {    	  
      	    	  //Do Stand
      	    	  doStand();
      	      }
        });
        hitbtn.setOnClickListener(new View.OnClickListener()
        {
      	      public void onClick(View v)
      	      {
                	// Double and split are allowed only as a hand's first decision, so a hit
                	// disables both before drawing.
                	doublebtn.setEnabled(false);
                	splitbtn.setEnabled(false);
                	
          	    	//Handle Hit
          	    	handleHit();
      	      }
        });
        doublebtn.setOnClickListener(new View.OnClickListener()
        {
      	      public void onClick(View v)
      	      {
      	    	  // curAction here is 1-3 for seats and 4-6 for split second halves. The extra
      	    	  // chips are replayed from the seat's bet list, so doubling always costs the
      	    	  // original stake again, and a refusal shows the chip dialog and leaves the hand
      	    	  // untouched.
      	    	  boolean didDouble = true;
				    		
				//Double Hand 1
	    	    if(curAction == 1)
	    	    {
	    		    	  //Check if there are enough chips to double
	    		    	  if(chipCount - checkChipCount(1) >= 0)
	    		    	  {
	    		    		    // Resetting the pad restarts the doubled stack at the base height,
	    		    		    // drawn beside the original rather than on top of it.
	    		    		    curTopPad1 = 0;
		    		    		// An unsplit seat gets its doubled chips one chip width plus 5 dp
		    		    		// left of the bet; the first half of a split seat uses the split
		    		    		// variant, which places them 15-18 dp left of the chip square in
		    		    		// the seat's main holder.
		    		    		if(!is1split)
		    		    		{
		    		    			for(int i = 0; i < betList1.size(); i++)
		    		    			{
		    		    				writeChipBetDouble(betList1.get(i), curAction);
		    		    			}
		    		    		}
		    		    		else
		    		    		{
		      	    		    	for(int i = 0; i < betList1.size(); i++)
		      	    		    	{
		      	    		    		writeChipBetDoubleSplit(betList1.get(i), curAction);
		      	    		    	}
		    		    		}
	    		    	  }
	    		    	  else
	    		    	  {
	    		    		  didDouble = false;
	    		    		  showChipDialog();
	    		    	  }
	    	    }
	    		  
	    		  //Double Hand 2
		    	  if(curAction == 2)
		    	  {
	    		    	  //Check if there are enough chips to double
	    		    	  if(chipCount - checkChipCount(2) >= 0)
	    		    	  {
		    		    	curTopPad2 = 0;
		    		    		if(!is2split)
		    		    		{
		    		    			for(int i = 0; i < betList2.size(); i++)
		    		    			{
		    		    				writeChipBetDouble(betList2.get(i), curAction);
		    		    			}
		    		    		}
		    		    		else
		    		    		{
		      	    		    	for(int i = 0; i < betList2.size(); i++)
		      	    		    	{
		      	    		    		writeChipBetDoubleSplit(betList2.get(i), curAction);
		      	    		    	}
		    		    		}
	    		    	  }
	    		    	  else
	    		    	  {
	    		    		  didDouble = false;
	    		    		  showChipDialog();
	    		    	  }
		    	  }
	    		  
	    		  //Double Hand 3
		    	  if(curAction == 3)
		    	  {
	    		    	  //Check if there are enough chips to double
	    		    	  if(chipCount - checkChipCount(3) >= 0)
	    		    	  {
		    		    		curTopPad3 = 0;
		    		    		if(!is3split)
		    		    		{
		    		    			for(int i = 0; i < betList3.size(); i++)
		    		    			{
		    		    				writeChipBetDouble(betList3.get(i), curAction);
		    		    			}
		    		    		}
		    		    		else
		    		    		{
		      	    		    	for(int i = 0; i < betList3.size(); i++)
		      	    		    	{
		      	    		    		writeChipBetDoubleSplit(betList3.get(i), curAction);
		      	    		    	}
		    		    		}
	    		    	  }
	    		    	  else
	    		    	  {
	    		    		  didDouble = false;
	    		    		  showChipDialog();
	    		    	  }
		    	  }
		    	    
      	    	  //Double Hand 1 On Split
      	    	  if(curAction == 4)
      	    	  {
      	    		  //Check if there are enough chips to double
      	    		  if(chipCount - checkChipCount(1) >= 0)
      	    		  {
      	    			  // On a split second half the extra chips go to the split holder, 105-108
      	    			  // dp right of the chip square; the affordability test still uses the
      	    			  // whole bet list of the seat.
      	    			  curTopPad1 = 0;
      	    			  for(int i = 0; i < betList1.size();i++)
      	    			  {
      	    				writeChipBetDoubleSplit(betList1.get(i), curAction);
      	    			  }
		    	      }
      	    		  else
      	    		  {
      	    			  didDouble = false;
      	    			  showChipDialog();
      	    		  }
      	    	  }
      	    		  
      	    	  //Double Hand 2 On Split
      	    	  if(curAction == 5)
      	    	  {
      	    		  //Check if there are enough chips to double
      	    		  if(chipCount - checkChipCount(2) >= 0)
      	    		  {
      	    			  curTopPad2 = 0;
      	    			  for(int i = 0; i < betList2.size();i++)
      	    			  {
      	    				writeChipBetDoubleSplit(betList2.get(i), curAction);
      	    			  }

      	    		  }
      	    		  else
      	    		  {
      	    			  didDouble = false;
      	    			  showChipDialog();
      	    		  }
      	    	  }
      	    		  
      	    	  //Double Hand 3 On Split
      	    	  if(curAction == 6)
      	    	  {
      	    		  //Check if there are enough chips to double
      	    		  if(chipCount - checkChipCount(3) >= 0)
      	    		  {
      	    			  curTopPad3 = 0;
      	    			  for(int i = 0; i < betList3.size();i++)
      	    			  {
      	    				  writeChipBetDoubleSplit(betList3.get(i), curAction);
      	    			  }
      	    		  }
      	    		  else
      	    		  {
      	    			  didDouble = false;
      	    			  showChipDialog();
      	    		  }
      	    	  }
      	    	  
      	    	  // isHandDouble is indexed by curAction - 1 like isBust; payChips, payChipsSplit
      	    	  // and the push branches of checkHands then count every listed chip twice for
      	    	  // this hand.
      	    	  if(didDouble)
      	    	  {
                	  //Mark hand as doubled
                	  isHandDouble[curAction - 1] = true;
                	  
    	            // All three pads are cleared so the next stack on any seat starts at the base
    	            // again.
    	            curTopPad1 = curTopPad2 = curTopPad3 = 0;
    	            
      	              //Handle Special Double
      	              isDouble = true;
      	              // isDouble makes postHit stand automatically after this one card unless it
      	              // busts, and a bust goes through handleNext, which clears isDouble, so a
      	              // doubled hand gets exactly one card.
      	              handleHit();
      	    	  }
      	      }
        });
        
        splitbtn.setOnClickListener(new View.OnClickListener()
        {
      	      public void onClick(View v)
      	      {
      	    	  // checkChipCount(curAction) sums the seat's bet list for curAction 1-3, so the
      	    	  // second half costs the same stake again.
      	    	  boolean didSplit = false;
  	    	      
  	    	      //Check if there are enough chips to split
  	    		  if(chipCount - checkChipCount(curAction) >= 0)
  	    		  {
  	    			  didSplit = true;
  	    		  }
  	    		  else
  	    		  {
  	    			  showChipDialog();
  	    		  }
      	    	  
      	    	  if(didSplit)
      	    	  {
                	//Disable Split Button
                	splitbtn.setEnabled(false);
                	disableAllAction();
                	doublebtn.setEnabled(false);
      	    		  
	                	if(curAction == 1)
	                	{
	    	    			//Set Highlight Split
	                		setHandSplitAlpha();
	                		// Only the first half's highlight comes up now; handleNext raises
	                		// split2 when play reaches curAction 4.
	                		handhighlight1split1.setAlpha(255);
	                		handhighlight1split1.bringToFront();
	                		
    	    				//Set Split Bool
	                		is1split = true;

	                    	// splitChips charges a second copy of the stake and builds the split
	                    	// stack; then the first card slides 35 dp left from where it was
	                    	// dealt.
	                    	splitChips(1);
	                		//Move Cards
	                		moveView(hand1holder.getChildAt(0), hand1pos[0] - 16, hand1pos[0] - 16 - 35, hand1pos[1] + 16, hand1pos[1] + 16, 300);
	                		// The second card slides 35 dp right and 8 dp down from where it was
	                		// dealt, landing level with the first.
	                		moveView(hand1holder.getChildAt(1), hand1pos[0] - 8, hand1pos[0] - 8 + 35, hand1pos[1] + 8, hand1pos[1] + 8 + 8, 300);
	                		
	                		//Set Pos
	                		hand1pos[0] = hand1pos[0] - 16 - 35 + 8;
	                		// With the line above, hand1pos now sits one card step past the first
	                		// card's new place, so the next hit lands on the first half. Example:
	                		// a seat dealt from x0, y0 ends at x0 - 35 + 8 dp and y0 - 8.
	                		hand1pos[1] = hand1pos[1] + 16 - 8;
	                		
	                		//Hide Hand Highlight
	                		handhighlight1.setAlpha(0);
	                		
	                		//Get Totals
	                		if(hand11 == 11)
	                		{
	                			// Each half restarts from one card. hand11 already holds the
	                			// seeded best value, so an ace reads as 11 here and its hard value
	                			// is set to 1.
	                			hand1total = 11;
	                			hand1totalalt = 1;
	                		}
	                		else
	                		{
	                			hand1total = hand11; 
	                			hand1totalalt = hand11;
	                		}
	                		
	                		//Get split values
	                		if(hand12 == 1)
	                		{
	                			// hand12 is the raw second-card value, where 1 means ace, so an
	                			// ace becomes 11 best and 1 hard exactly like the first half.
	                			hand1totalsplit = 11;
	                			hand1totalsplitalt = 1;
	                		}
	                		else
	                		{
	                			hand1totalsplit = hand12; 
	                			hand1totalsplitalt = hand12;
	                		}
	                	}
	                	
	                	if(curAction == 2)
	                	{
	    	    			//Set Highlight Split
	                		setHandSplitAlpha();
	                		handhighlight2split1.setAlpha(255);
	                		handhighlight2split1.bringToFront();
	                		
	    	    			//Set Split Bool
	                		is2split = true;

	                    	splitChips(2);
	                		//Move Cards
	                		moveView(hand2holder.getChildAt(0), hand2pos[0] - 16, hand2pos[0] - 16 - 35, hand2pos[1] + 16, hand2pos[1] + 16, 300);
	                		moveView(hand2holder.getChildAt(1), hand2pos[0] - 8, hand2pos[0] - 8 + 35, hand2pos[1] + 8, hand2pos[1] + 8 + 8, 300);
	                		
	                		//Set Pos
	                		hand2pos[0] = hand2pos[0] - 16 - 35 + 8;
	                		hand2pos[1] = hand2pos[1] + 16 - 8;
	                		
	                		//Hide Hand Highlight
	                		handhighlight2.setAlpha(0);	                		

	                		//Get Totals
	                		if(hand21 == 11)
	                		{
	                			hand2total = 11;
	                			hand2totalalt = 1;
	                		}
	                		else
	                		{
	                			hand2total = hand21; 
	                			hand2totalalt = hand21;
	                		}
	                		
	                		//Get split values
	                		if(hand22 == 1)
	                		{
	                			hand2totalsplit = 11;
	                			hand2totalsplitalt = 1;
	                		}
	                		else
	                		{
	                			hand2totalsplit = hand22; 
	                			hand2totalsplitalt = hand22;
	                		}
	                	}
	                	
	                	if(curAction == 3)
	                	{
	    	    			//Set Highlight Split
	                		setHandSplitAlpha();
	                		handhighlight3split1.setAlpha(255);
	                		handhighlight3split1.bringToFront();
	                		
        	    			//Set Split Bool
	                		is3split = true;

	                    	splitChips(3);
	                		//Move Cards
	                		moveView(hand3holder.getChildAt(0), hand3pos[0] - 16, hand3pos[0] - 16 - 35, hand3pos[1] + 16, hand3pos[1] + 16, 300);
	                		moveView(hand3holder.getChildAt(1), hand3pos[0] - 8, hand3pos[0] - 8 + 35, hand3pos[1] + 8, hand3pos[1] + 8 + 8, 300);
	                		
	                		//Set Pos
	                		hand3pos[0] = hand3pos[0] - 16 - 35 + 8;
	                		hand3pos[1] = hand3pos[1] + 16 - 8;
	                		
	                		//Hide Hand Highlight
	                		handhighlight3.setAlpha(0);
	                		
	                		//Get Totals
	                		if(hand31 == 11)
	                		{
	                			hand3total = 11;
	                			hand3totalalt = 1;
	                		}
	                		else
	                		{
	                			hand3total = hand31; 
	                			hand3totalalt = hand31;
	                		}
	                		
	                		//Get split values
	                		if(hand32 == 1)
	                		{
	                			hand3totalsplit = 11;
	                			hand3totalsplitalt = 1;
	                		}
	                		else
	                		{
	                			hand3totalsplit = hand32; 
	                			hand3totalsplitalt = hand32;
	                		}
	                	}
	                    
	                    // The first half's next card is drawn 300 ms later, after the slide;
	                    // isSplitHit lets postHit re-enable double and flag 21 as blackjack.
	                    Handler handler = new Handler(); 
	                    handler.postDelayed(new Runnable() { 
	                    	public void run() { 
		                    	isSplitHit = true;

		            	    	//Handle Hit
		            	    	handleHit();
	                    	} 
	                    }, 300); 
      	    	  }
      	      }
        });
        clearbtn.setOnClickListener(new View.OnClickListener()
        {
      	      public void onClick(View v)
      	      {    	  
      	    	  // clearChips refunds curBet1-3 only while isRebet is false; after settlement
      	    	  // those bets are already zero.
      	    	  clearChips();
      	    	  
      	    	  //Disable Clear Button
      	    	  clearbtn.setEnabled(false);
      	      }
        });
        // Rebet needs the sum of all three bet lists in spare chips. It then strips the table and
        // rebuilds each stack with writeChipBetRebet, which leaves the lists as they are, and
        // deals at once. Example: lists [25, 5] and [100] need 130 chips.
        rebetbtn.setOnClickListener(new View.OnClickListener()
        {
      	      public void onClick(View v)
      	      {                 
      	    	//If the users chip count will not be negative
            	if(chipCount - checkChipCount(1) - checkChipCount(2) - checkChipCount(3) >= 0)
            	{
      	    	  //Disable Rebet
      	    	  rebetbtn.setEnabled(false);
                  
                  //Remove Chips
                  for(int i = 0; i < 7; i++)
                  {
                  	// loc values 1-6 cover the three seat holders and the three split holders; 0
                  	// does nothing.
                  	removeChips(i);
                  }
                  
                  //Set values to 0
                  curBet1 = curBet2 = curBet3 = 0;
                  
                  //Clear label text
                  hand1text.setText("");
                  hand2text.setText("");
                  hand3text.setText("");
                  
                  removeCards();
                  
                  if(isSound)
                  {
                  	mSoundManager.playSound(1);
                  }
                  
                  // Pads are cleared so the rebuilt stacks start at the base.
                  curTopPad1 = curTopPad2 = curTopPad3 = 0;
                  //Run through each hand and add the chips a second time
                  for(int i = 0; i < betList1.size(); i++)
                  {
                	  writeChipBetRebet(betList1.get(i), 1);
                  }
                  for(int i = 0; i < betList2.size(); i++)
                  {
                	  writeChipBetRebet(betList2.get(i), 2);
                  }
                  for(int i = 0; i < betList3.size(); i++)
                  {
                	  writeChipBetRebet(betList3.get(i), 3);
                  } 
                  
                  //Deal
            	  doDeal();
            	}
            	else
            	{
            		showChipDialog();
            	}
      	      }
        });
    }
    
    //Handle AlertDialog
	public void showChipDialog() {
	    // The warning offers Cancel, which does nothing, and Cashier, which opens the purchase
	    // dialog.
	    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	    alertDialog.setTitle(getResources().getString(R.string.chipwarntitle));
	    alertDialog.setMessage(getResources().getString(R.string.chipwarnbody));
	    alertDialog.setButton(Dialog.BUTTON_NEUTRAL, getResources().getString(R.string.Cancel), new DialogInterface.OnClickListener() {
	       public void onClick(DialogInterface dialog, int which) {}
	    });
	    // Purchase choices 0-3 map to buyChips amounts of 50, 100, 1000 and 25000; any other
	    // choice adds nothing.
	    alertDialog.setButton(Dialog.BUTTON_POSITIVE, getResources().getString(R.string.Cashier), new DialogInterface.OnClickListener() {
	       public void onClick(DialogInterface dialog, int which) {
	    	    // myApp is this activity, so the cast holds.
	    	    ChipPurchaseBuilder ab = new ChipPurchaseBuilder((Activity)myApp);
	    	    ab.setOnCancelListener(new DialogInterface.OnCancelListener() {
	    	      public void onCancel(DialogInterface dialog) {
	    	        ab.dismiss();
	    	      }
	    	    });
	    	    ab.setTitle("Buy Chips");
	    	    ab.setPurchaseListener(new DialogInterface.OnClickListener() {
	    	        public void onClick(DialogInterface d, int choice) {
	    	        	if(choice == 0)
	    	        	{
	    	        		buyChips(50);
	    	        	}
	    	        	else if(choice == 1)
	    	        	{
	    	        		buyChips(100);
	    	        	}
	    	        	else if(choice == 2)
	    	        	{
	    	        		buyChips(1000);
	    	        	}
	    	        	else if(choice == 3)
	    	        	{
	    	        		buyChips(25000);
	    	        	}
	    	        }
	    	      });
	    	    ab.show();
	       }
	    });

	    alertDialog.show();
	}
	
	//Buy Chips
	public void buyChips(int amount)
	{
		// Only the 25000 choice adds freely. Smaller amounts top the balance up to at most 2000: a
		// balance of 1950 buying 100 becomes 2000, 1800 buying 100 becomes 1900, and a balance
		// already at or above 2000 stays unchanged.
		if(amount == 25000)
		{
			chipCount = chipCount + amount;
		    chipText.setText("" + chipCount);
		}
		else
		{
			if(chipCount + amount > 2000)
			{
				if(chipCount < 2000)
				{
					chipCount = 2000;
				}
			    chipText.setText("" + chipCount);
			}
			else
			{
				chipCount = chipCount + amount;
			    chipText.setText("" + chipCount);
			}
		}
		// The new balance is saved at once, whichever branch ran.
		writeChips();
	}
	
	//Get Hand Chip Total
	public int checkChipCount(int loc)
	{
		// loc 1-3 and the split positions 4-6 both map to the seat's bet list, so a split half is
		// costed as the seat's whole original stake; any other loc returns 0.
		int returnVal = 0;
		
		//hand 1
		if(loc == 1 || loc == 4)
		{
            //Count Chips
          	for(int j = 0; j < betList1.size(); j++)
          	{
          			returnVal += betList1.get(j);
          	}
		}

		//hand 2
		if(loc == 2 || loc == 5)
		{
            //Count Chips
          	for(int j = 0; j < betList2.size(); j++)
          	{
          			returnVal += betList2.get(j);
          	}
		}

		//hand 3
		if(loc == 3 || loc == 6)
		{
            //Count Chips
          	for(int j = 0; j < betList3.size(); j++)
          	{
        		returnVal += betList3.get(j);
          	}
		}
		
		return returnVal;
	}

	//Do Stand
	public void doStand()
	{
		//Insure Double False
		isDouble = false;
    	// Standing ends any double and closes double and split before curAction moves on.
    	doublebtn.setEnabled(false);
    	splitbtn.setEnabled(false);
    	
		//Hide Split Highlights
		setHandSplitAlpha();
		
	    //If there is split hands, don't skip the current hand
   	    if(curAction == 1)
   	    {
   	    	// Standing on a split seat moves to its second half at 4-6, otherwise to the next
   	    	// seat; from a second half play resumes at the next seat, and 7 hands over to the
   	    	// dealer. Example: seat 1 split goes 1 → 4 → 2.
   	    	if(is1split)
   	    	{
   	    		curAction = 4;
   	    	}
   	    	else
   	    	{
   	    		curAction = 2;
   	    	}
   	    }
   	    else if(curAction == 2)
   	    {
   	    	if(is2split)
   	    	{
   	    		curAction = 5;
   	    	}
   	    	else
   	    	{
   	    		curAction = 3;
   	    	}
   	    }
   	    else if(curAction == 3)
   	    {
   	    	if(is3split)
   	    	{
   	    		curAction = 6;
   	    	}
   	    	else
   	    	{
   	    		curAction = 7;
   	    	}
   	    }
   	    else if(curAction == 4)
   	    {
   	    	curAction = 2;
   	    }
   	    else if(curAction == 5)
   	    {
   	    	curAction = 3;
   	    }
   	    else if(curAction == 6)
   	    {
   	    	curAction = 7;
   	    }
   	                	    	
		//Hit Next
		handleNext();
	}

	//Do Deal
	public void doDeal()
	{
        // When checkSuffle returns true, the count label refreshes and the shuffle cover shows for
        // 1250 ms before doDeal1 runs; otherwise doDeal1 runs at once. The deck buttons are
        // disabled again either way they were.
        if(myDeck.checkSuffle())
        {
        	updateCount();
        	
        	//Show Shuffle Cover
            Animation anim = AnimationUtils.loadAnimation(myApp, R.anim.fadein);
            anim.setFillAfter(true);
            anim.reset();
            shuffleCover.clearAnimation();
        	shuffleCover.startAnimation(anim);
        	
        	//Disable Deck Buttons
        	disableDeckBtns();
        	
            //Animation Timer
        	Handler handler = new Handler(); 
        	handler.postDelayed(new Runnable() { 
        		public void run() { 
        	    	//Hide Shuffle Cover
        	        Animation anim = AnimationUtils.loadAnimation(myApp, R.anim.fadeout);
        	        anim.setFillAfter(true);
        	        anim.reset();
        	        shuffleCover.clearAnimation();
        	    	shuffleCover.startAnimation(anim);
        			
        	    	// The deal proper starts only after the shuffle cover has begun fading.
        	    	doDeal1();
        		} 
        	}, 1250); 
        }
        else
        {
        	doDeal1();
        }
	}
	
	//Do Deal
	public void doDeal1()
	{
		//Insure Clear Button is disabled
		clearbtn.setEnabled(false);
		
		//SplitHit False
		isSplitHit = false;
		
		//Dealer BJ
		isDealerBJ = false;
		
		//Dealer Ace
		isDealerAce = false;
		
		//Deal Position
		curDeal = 0;
		
		//Set All To True
		isBust[0] = isBust[1] = isBust[2] = isBust[3] = isBust[4] = isBust[5] = true;
		
		//Set All To False
		isBJ[0] = isBJ[1] = isBJ[2] = isBJ[3] = isBJ[4] = isBJ[5] = false;

		//Set All To False
		isHandDouble[0] = isHandDouble[1] = isHandDouble[2] = isHandDouble[3] = isHandDouble[4] = isHandDouble[5] = isIns1 = isIns2 = isIns3 = false;
		
		//Is Split False
		is1split = false;
		// Every round flag and total is reset before bets are checked, so split state, doubles,
		// blackjacks and insurance from the previous round cannot leak into this one.
		is2split = false;
		is3split = false;

		//Can Split False
		can1split = false;
		can2split = false;
		can3split = false;
		
		//hand Position
		hand11 = 0;
		// Zero in the first-two-card fields means not yet dealt.
		hand12 = 0;
		
        //hand 2 Position
		hand21 = 0;
		hand22 = 0;
		
        //hand 3 Position
		hand31 = 0;
		hand32 = 0;

		//hand 1 total
		hand1totalsplitalt = 0;
		
		//hand 2 total
		hand2totalsplitalt = 0;
		
		//hand 3 total
		hand3totalsplitalt = 0;
		
		//Top Pad Split
		curTopPad1 = curTopPad2 = curTopPad3 = 0;
		
		//hand 1 total
		hand1totalsplit = 0;
		
		//hand 2 total
		hand2totalsplit = 0;
		
		//hand 3 total
		hand3totalsplit = 0;
		
		//dealer total
		dealertotalalt = 0;
		// Dealer totals start empty; dealCard sets them from the hidden card at step 3.
		dealertotal = 0;
		
		//hand 1 total
		hand1totalalt = 0;
		
		//hand 2 total
		hand2totalalt = 0;
		
		//hand 3 total
		hand3totalalt = 0;
		//Get Totals
		hand1total = hand2total = hand3total = 0;

        //Set Circle Positions
        setHandPos();
        
        //If the user decided not to place any bets at all
        boolean didDeal = false;
        
        //If bet is greater than 0, let the hand play
        if(curBet1 != 0)
        {
        	// A seat plays only if it carries a bet; clearing its isBust slot marks it live for
        	// checkShouldDraw, while seats without a bet stay marked bust for the whole round.
        	didDeal = true;
        	isBust[0] = false;
        }
        
        //If bet is greater than 0, let the hand play
        if(curBet2 != 0)
        {
        	didDeal = true;
        	isBust[1] = false;
        }
        
        //If bet is greater than 0, let the hand play
        if(curBet3 != 0)
        {
        	didDeal = true;
        	isBust[2] = false;
        }
        
        //if no bets are placed, do nothing
        if(!didDeal)
        {
            // With no bet on any seat the round does not start, the chips stay where they are and
            // the betting controls remain up.
            AlertDialog alertDialog = new AlertDialog.Builder(myApp).create();
            alertDialog.setTitle(getResources().getString(R.string.nochipsbet));
            alertDialog.setMessage(getResources().getString(R.string.pleaseplacebet));
            alertDialog.setButton(Dialog.BUTTON_POSITIVE, getResources().getString(R.string.OK), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {}
            });

            alertDialog.show();
        }
        else
        {
        	//Write Chips To Prefs, This will prevent
        	//Loss of chips during play
        	writeChips();
        	
        	//Check Ad
        	checkAd();
        	
        	//Animate Clear Hide
        	hideDealClear();
        }
	}
	
	//Rebet
	public void clearRebet()
	{
		// Called when a chip is dragged after settlement; it runs while isRebet is still true, so
		// clearChips empties the table without refunding anything.
		rebetbtn.setEnabled(false);
		clearChips();
	}
	
	//Clear Chips
	public void clearChips()
	{
         //Remove all values in ArrayList 1
         for(int i = betList1.size() - 1; i >= 0; i--)
         {
             	// Removal runs from the last index down so the remaining indices stay valid while
             	// the list shrinks.
             	betList1.remove(i);
         }
         
         //Remove all values in ArrayList 2
         for(int i = betList2.size() - 1 ; i >= 0; i--)
         {
             	betList2.remove(i);
         }
         
         //Remove all values in ArrayList 3
         for(int i = betList3.size() - 1; i >= 0; i--)
         {
             	betList3.remove(i);
         }
         
         //hand 1 cards
     	hand11 = 0;
     	hand12 = 0;
         
         //hand 2 cards
     	hand21 = 0;
     	hand22 = 0;
         
         //hand 3 cards
     	hand31 = 0;
     	hand32 = 0;
     	

 		//hand 1 total
 		hand1totalsplitalt = 0;
 		
 		//hand 2 total
 		hand2totalsplitalt = 0;
 		
 		//hand 3 total
 		hand3totalsplitalt = 0;
 		
 		//Top Pad Split
 		curTopPad1 = curTopPad2 = curTopPad3 = 0;
 		
 		//hand 1 total
 		hand1totalsplit = 0;
 		
 		//hand 2 total
 		hand2totalsplit = 0;
 		
 		//hand 3 total
 		hand3totalsplit = 0;
 		
 		//dealer total
 		dealertotalalt = 0;
 		dealertotal = 0;
 		
 		//hand 1 total
 		hand1totalalt = 0;
 		
 		//hand 2 total
 		hand2totalalt = 0;
 		
 		//hand 3 total
 		hand3totalalt = 0;
 		//Get Totals
 		hand1total = hand2total = hand3total = 0;

         //Remove chip drawbles
         for(int i = 0; i < 7; i++)
         {
        	 	removeChips(i);
         }
         
         //Top Pad
     	curTopPad1 = curTopPad2 = curTopPad3 = 0;
         
        //If isRebet is false, re add amounts
        if(!isRebet)
        {
      	  	// Chips on the table have already left chipCount, so clearing before a deal refunds
      	  	// them and saves the balance. Example: bets of 25 and 100 return 125.
      	  	chipCount = chipCount + curBet1 + curBet2 + curBet3;
      	  	chipText.setText("" + chipCount);
      	  	writeChips();
        }
         
         //Set values to 0
         curBet1 = curBet2 = curBet3 = 0;
         
         //Clear label text
         hand1text.setText("");
         hand2text.setText("");
         hand3text.setText("");
         
         //Remove Cards
         removeCards();
	}
	
	//Remove Cards
	public void removeCards()
	{
		//Remove All Cards
        for(int i = hand1holder.getChildCount() - 1 ; i >= 0; i--)
        {
            // Children are removed from the last index down so earlier indices stay valid while
            // the holder shrinks.
            ImageView im = (ImageView)hand1holder.getChildAt(i);
            hand1holder.removeView(im);
        }
        for(int i = hand2holder.getChildCount() - 1 ; i >= 0; i--)
        {
            ImageView im = (ImageView)hand2holder.getChildAt(i);
            hand2holder.removeView(im);
        }
        for(int i = hand3holder.getChildCount() - 1 ; i >= 0; i--)
        {
            ImageView im = (ImageView)hand3holder.getChildAt(i);
            hand3holder.removeView(im);
        }
        for(int i = dealerholder.getChildCount() - 1 ; i >= 0; i--)
        {
            ImageView im = (ImageView)dealerholder.getChildAt(i);
            dealerholder.removeView(im);
        }
        
        //Labels
        hideLabels(1);
        hideLabels(2);
        hideLabels(3);
	}
	
	//Handle Hit
	public void handleHit()
	{
    	// The card sound plays first; double, split, hit and stand are then locked until postHit
    	// runs 300 ms later.
    	if(isSound)
    	{
        	mSoundManager.playCard();
    	}
    	
    	//disable double
    	doublebtn.setEnabled(false);
    	splitbtn.setEnabled(false);
    	
                        	
    	//Disable All Action Buttons
    	disableAllAction();
    	
    	// A drawn value of 1 is handled as an ace; the count label is refreshed right after each
    	// draw.
    	int temp = myDeck.getNextVal();
    	updateCount();
    	
    	//If temp is 1, Add 11
	    	if(temp == 1)
	    	{
	    		// An ace adds 11 to the best total and drops back to 1 if that passes 21, while
	    		// the hard total always adds 1. Example: best 15, hard 15 plus an ace gives 26, so
	    		// both become 16.
	    		if(curAction == 1)
	    		{
	    			hand1total = hand1total + 11;
	    			
	    			if(hand1total > 21)
	    			{
	    				hand1total = hand1total - 10;
	    			}
	    			
	    			hand1totalalt = hand1totalalt + 1;
	    		}
	    		if(curAction == 2)
	    		{
	    			hand2total = hand2total + 11;
	    			
	    			if(hand2total > 21)
	    			{
	    				hand2total = hand2total - 10;
	    			}
	    			
	    			hand2totalalt = hand2totalalt + 1;
	    		}
	    		if(curAction == 3)
	    		{
	    			hand3total = hand3total + 11;
	    			
	    			if(hand3total > 21)
	    			{
	    				hand3total = hand3total - 10;
	    			}
	    			
	    			hand3totalalt = hand3totalalt + 1;
	    		}
	    		if(curAction == 4)
	    		{
	    			hand1totalsplit = hand1totalsplit + 11;
	    			
	    			if(hand1totalsplit > 21)
	    			{
	    				hand1totalsplit = hand1totalsplit - 10;
	    			}
	    			
	    			hand1totalsplitalt = hand1totalsplitalt + 1;
	    		}
	    		if(curAction == 5)
	    		{
	    			hand2totalsplit = hand2totalsplit + 11;
	    			
	    			if(hand2totalsplit > 21)
	    			{
	    				hand2totalsplit = hand2totalsplit - 10;
	    			}
	    			
	    			hand2totalsplitalt = hand2totalsplitalt + 1;
	    		}
	    		if(curAction == 6)
	    		{
	    			hand3totalsplit = hand3totalsplit + 11;
	    			
	    			if(hand3totalsplit > 21)
	    			{
	    				hand3totalsplit = hand3totalsplit - 10;
	    			}
	    			
	    			hand3totalsplitalt = hand3totalsplitalt + 1;
	    		}
	    	}
	    	else
	    	{
	    		//If temp is not a ace, add correct value
	    		if(curAction == 1)
	    		{
	    			// Other cards add the same amount to both totals, so a soft hand stays 10
	    			// above its hard total until postHit collapses it.
	    			hand1total = hand1total + temp;
	    			hand1totalalt = hand1totalalt + temp;
	    		}
	    		if(curAction == 2)
	    		{
	    			hand2total = hand2total + temp;
	    			hand2totalalt = hand2totalalt + temp;
	    		}
	    		if(curAction == 3)
	    		{
	    			hand3total = hand3total + temp;
	    			hand3totalalt = hand3totalalt + temp;
	    		}
	    		if(curAction == 4)
	    		{
	    			hand1totalsplit = hand1totalsplit + temp;
	    			hand1totalsplitalt = hand1totalsplitalt + temp;
	    		}
	    		if(curAction == 5)
	    		{
	    			hand2totalsplit = hand2totalsplit + temp;
	    			hand2totalsplitalt = hand2totalsplitalt + temp;
	    		}
	    		if(curAction == 6)
	    		{
	    			hand3totalsplit = hand3totalsplit + temp;
	    			hand3totalsplitalt = hand3totalsplitalt + temp;
	    		}
	    	}
	    	
	    	//Checkcurrent hand
	    	int temploc;
	    	
	    	// Split halves 4-6 draw into the same card holder as their seat, so writeCard is given
	    	// the seat number.
	    	if(curAction == 4)
	    	{
	    		temploc = 1;
	    	}
	    	else if(curAction == 5)
	    	{
	    		temploc = 2;
	    	}
	    	else if(curAction == 6)
	    	{
	    		temploc = 3;
	    	}
	    	else
	    	{
	    		temploc = curAction;
	    	}
	    	
	    	//Write Card
	    	writeCard(myDeck.getNextPic(), temploc);
	        //Inc Deck
	        myDeck.incrementDeal();	    	
			
	        //Move the new card into place
			if(curAction == 1 || curAction == 4)
			{
		    	// Every card flies in from 212, -60 dp to the hand's next spot, which then steps 8
		    	// dp right and 8 dp up for the following card.
		    	moveView(hand1holder.getChildAt(hand1holder.getChildCount() - 1), 212, hand1pos[0], -60, hand1pos[1], 300);
		    	hand1pos[0] = hand1pos[0] + 8;
		    	hand1pos[1] = hand1pos[1] - 8;
			}
			if(curAction == 2 || curAction == 5)
			{
		    	moveView(hand2holder.getChildAt(hand2holder.getChildCount() - 1), 212, hand2pos[0], -60, hand2pos[1], 300);
		    	hand2pos[0] = hand2pos[0] + 8;
		    	hand2pos[1] = hand2pos[1] - 8;
			}
			if(curAction == 3 || curAction == 6)
			{
		    	moveView(hand3holder.getChildAt(hand3holder.getChildCount() - 1), 212, hand3pos[0], -60, hand3pos[1], 300);
		    	hand3pos[0] = hand3pos[0] + 8;
		    	hand3pos[1] = hand3pos[1] - 8;
			}

	    	// The card is judged only after its 300 ms flight has finished.
	    	Handler handler = new Handler(); 
	    	handler.postDelayed(new Runnable() { 
	    		public void run() { 
	    			postHit();
	    		} 
	    	}, 300); 
	}
	
	//PostHit
	public void postHit()
	{
    	//Enable double
    	if(isSplitHit)
    	{
    		// After the first card of a split half, double is offered again.
    		doublebtn.setEnabled(true);
    	}
    	
		// A best total over 21 with the hard total also over 21 is a bust: the chips are taken and
		// play moves on. Over 21 with the hard total at or under 21 means the ace drops to 1 and
		// play continues. Example: A,6 (17 best, 7 hard) plus 9 gives 26 and 16, so the hand
		// becomes 16.
		if(curAction == 1)
		{
	    	//If the current cards equal greater than 21 bust
	    	if(hand1total > 21)
	    	{
		    	//Bust Hand Again
	    		if(hand1totalalt > 21)
	    		{
	    			// A busted first half of a split seat still moves on to its second half at 4;
	    			// takeChipsSplit(1) takes only the main holder's chips.
	    			if(is1split)
	    			{
	    				takeChipsSplit(1);
	    				curAction = 4;
	    			}
	    			else
	    			{
	    				takeChips(1);
	    				// ++curAction moves from seat 1 to seat 2; seat 3's bust jumps straight to
	    				// the dealer at 7.
	    				++curAction;
	    			}
	    			
			    	//Handle Next
			    	handleNext();
	    		}
	    		else
	    		{
	    			// The ace now counts as 1; a doubled hand stops here after its single card.
	    			hand1total = hand1totalalt;
	    	    	if(isDouble)
	    	    	{
	    	    		doStand();
	    	    	}
	    		}
	    	}
	    	else if(hand1total == 21)
	    	{
	    		// 21 on the first card drawn after a split is flagged like a blackjack; otherwise
	    		// 21 just stands.
	    		if(isSplitHit)
	    		{
	    			isBJ[0] = true;
	    		}
	    		// Reaching 21 ends the hand automatically, so the player is never asked to act on
	    		// it.
	    		doStand();
	    	}
	    	else if(isDouble)
	    	{
	    		doStand();
	    	}
		}
		
		if(curAction == 2)
		{
	    	//If the current cards equal greater than 21 bust
	    	if(hand2total > 21)
	    	{
		    	//Bust Hand Again
	    		if(hand2totalalt > 21)
	    		{
	    			if(is2split)
	    			{
	    				takeChipsSplit(2);
	    				curAction = 5;
	    			}
	    			else
	    			{
	    				takeChips(2);
	    				++curAction;
	    			}
	    			
			    	//Handle Next
			    	handleNext();
	    		}
	    		else
	    		{
	    			hand2total = hand2totalalt;
	    	    	if(isDouble)
	    	    	{
	    	    		doStand();
	    	    	}
	    		}
	    	}
	    	else if(hand2total == 21)
	    	{
	    		if(isSplitHit)
	    		{
	    			isBJ[1] = true;
	    		}
	    		doStand();
	    	}
	    	else if(isDouble)
	    	{
	    		doStand();
	    	}
		}

		if(curAction == 3)
		{
	    	//If the current cards equal greater than 21 bust
	    	if(hand3total > 21)
	    	{
		    	//Bust Hand Again
	    		if(hand3totalalt > 21)
	    		{
	    			if(is3split)
	    			{
	    				takeChipsSplit(3);
	    				curAction = 6;
	    			}
	    			else
	    			{
	    				takeChips(3);
	    				// Seat 3 is the last seat, so a bust there hands straight to the dealer.
	    				curAction = 7;
	    			}
	    			
			    	//Handle Next
			    	handleNext();
	    		}
	    		else
	    		{
	    			hand3total = hand3totalalt;
	    	    	if(isDouble)
	    	    	{
	    	    		doStand();
	    	    	}
	    		}
	    	}
	    	else if(hand3total == 21)
	    	{
	    		if(isSplitHit)
	    		{
	    			isBJ[2] = true;
	    		}
	    		doStand();
	    	}
	    	else if(isDouble)
	    	{
	    		doStand();
	    	}
		}
		
		if(curAction == 4)
		{
	    	//If the current cards equal greater than 21 bust
	    	if(hand1totalsplit > 21)
	    	{
		    	//Bust Hand Again
	    		if(hand1totalsplitalt > 21)
	    		{
    				// A busted second half takes the split holder's chips (loc 4) and play resumes
    				// at the next seat.
    				takeChipsSplit(4);
    				curAction = 2;
    				
			    	//Handle Next
			    	handleNext();
	    		}
	    		else
	    		{
	    			hand1totalsplit = hand1totalsplitalt;
	    	    	if(isDouble)
	    	    	{
	    	    		doStand();
	    	    	}
	    		}
	    	}
	    	else if(hand1totalsplit == 21)
	    	{
	    		if(isSplitHit)
	    		{
	    			// curAction - 1 puts the split half's flag in slots 3-5.
	    			isBJ[curAction - 1] = true;
	    		}
	    		doStand();
	    	}
	    	else if(isDouble)
	    	{
	    		doStand();
	    	}
		}
		
		if(curAction == 5)
		{
	    	//If the current cards equal greater than 21 bust
	    	if(hand2totalsplit > 21)
	    	{
		    	//Bust Hand Again
	    		if(hand2totalsplitalt > 21)
	    		{
    				takeChipsSplit(5);
    				curAction = 3;
    				
			    	//Handle Next
			    	handleNext();
	    		}
	    		else
	    		{
	    			hand2totalsplit = hand2totalsplitalt;
	    	    	if(isDouble)
	    	    	{
	    	    		doStand();
	    	    	}
	    		}
	    	}
	    	else if(hand2totalsplit == 21)
	    	{
	    		if(isSplitHit)
	    		{
	    			isBJ[curAction - 1] = true;
	    		}
	    		doStand();
	    	}
	    	else if(isDouble)
	    	{
	    		doStand();
	    	}
		}

		if(curAction == 6)
		{
	    	//If the current cards equal greater than 21 bust
	    	if(hand3totalsplit > 21)
	    	{
		    	//Bust Hand Again
	    		if(hand3totalsplitalt > 21)
	    		{
    				takeChipsSplit(6);
    				curAction = 7;
    				
			    	//Handle Next
			    	handleNext();
	    		}
	    		else
	    		{
	    			hand3totalsplit = hand3totalsplitalt;
	    	    	if(isDouble)
	    	    	{
	    	    		doStand();
	    	    	}
	    		}
	    	}
	    	else if(hand3totalsplit == 21)
	    	{
	    		if(isSplitHit)
	    		{
	    			isBJ[curAction - 1] = true;
	    		}
	    		doStand();
	    	}
	    	else if(isDouble)
	    	{
	    		doStand();
	    	}
		}
		
		//Set Split Hit To False
    	isSplitHit = false;
    	
    	//Enable all bottoms
    	enableAllAction();
	}

	//Split Chips
	public void splitChips(int loc)
	{
		//Split Pad
		int tempPad = 0;
		
		//hand 1
		if(loc == 1)
		{
			// Marks the split half live for checkShouldDraw, slides the seat's existing chips
			// 60-63 dp left, then draws a copy of every listed chip 60-63 dp right in the split
			// holder, charging each to chipCount and adding it to the seat's curBet.
			isBust[3] = false;
			//Move First Hand to other position
            for(int j = 0; j < betHolder1.getChildCount(); j++)
            {
                ImageView i = (ImageView)betHolder1.getChildAt(j);
               	// Each existing chip gets a random 0-3 dp offset and climbs 6 dp above the
               	// previous one.
               	Random randomGenerator = new Random();
               	int x = randomGenerator.nextInt(4);
               	i.setPadding(hand1chip.left - (int) ((x + 60) * pixelDens), hand1chip.top + (int) (tempPad * pixelDens), 0, 0);
               	tempPad = tempPad - 6;
            }
            
            // The copied stack restarts from the base and climbs 6 dp per chip.
            tempPad = 0;
		 	//Bind chips in the split hand
        	for(int j = 0; j < betList1.size(); j++)
        	{
                //Value of current chip
                int value = betList1.get(j);
           	 		//Deduct Chips from chipCount
           	 		chipCount = chipCount - value;
           	 		
                //Update ChipText
                chipText.setText("" + chipCount);
           	 			
                //Add Number to Current Bet
                curBet1 = curBet1 + value;
                
                //Set Amount
                hand1text.setText("" + curBet1);
       	   
           	   
                //Create new layout
                ImageView i = new ImageView(this);
           	   
                //Set Correct Background
           	   if(value == 5) { i.setImageResource(R.drawable.s5s); }
  	 		    // Each denomination has its own image; a value outside 5, 25, 100, 500 and 1000
  	 		    // leaves the view without an image.
  	 		    if(value == 25) { i.setImageResource(R.drawable.s25s); }
           	   if(value == 100) { i.setImageResource(R.drawable.s100s); }
           	   if(value == 500) { i.setImageResource(R.drawable.s500s); }
           	   if(value == 1000) { i.setImageResource(R.drawable.s1000s); }
               	   Random randomGenerator = new Random();
               	   
                   //Get Int between 0 & 3
               	   int x = randomGenerator.nextInt(4);
               	   
           	   // The copy is charged chip by chip, so the balance display steps down as the stack
           	   // is built.
           	   i.setPadding(hand1chip.left + (int) ((x + 60) * pixelDens), hand1chip.top + (int) (tempPad * pixelDens), 0, 0);
           	   betHolder1split.addView(i);
           	   
           	   tempPad = tempPad - 6;
             }
		}
		
		//hand 2
		if(loc == 2)
		{
			// Seat 2 follows the same steps with its own holders, list and chip square.
			isBust[4] = false;
			//Move First Hand to other position
            for(int j = 0; j < betHolder2.getChildCount(); j++)
            {
                ImageView i = (ImageView)betHolder2.getChildAt(j);
               	Random randomGenerator = new Random();
               	int x = randomGenerator.nextInt(4);
               	i.setPadding(hand2chip.left - (int) ((x + 60) * pixelDens), hand2chip.top + (int) (tempPad * pixelDens), 0, 0);
               	tempPad = tempPad - 6;
            }
            
            tempPad = 0;
		 	//Bind chips in the split hand
        	for(int j = 0; j < betList2.size(); j++)
        	{
                //Value of current chip
                int value = betList2.get(j);
           	 		//Deduct Chips from chipCount
           	 		chipCount = chipCount - value;
           	 		
                //Update ChipText
                chipText.setText("" + chipCount);
           	 			
                //Add Number to Current Bet
                curBet2 = curBet2 + value;
                
                //Set Amount
                hand2text.setText("" + curBet2);
                
                //Create new layout
                ImageView i = new ImageView(this);
           	   
                //Set Correct Background
           	   if(value == 5) { i.setImageResource(R.drawable.s5s); }
  	 		    if(value == 25) { i.setImageResource(R.drawable.s25s); }
           	   if(value == 100) { i.setImageResource(R.drawable.s100s); }
           	   if(value == 500) { i.setImageResource(R.drawable.s500s); }
           	   if(value == 1000) { i.setImageResource(R.drawable.s1000s); }

               	   Random randomGenerator = new Random();
               	   
                   //Get Int between 0 & 3
               	   int x = randomGenerator.nextInt(4);
               	   
           	   i.setPadding(hand2chip.left + (int) ((x + 60) * pixelDens), hand2chip.top + (int) (tempPad * pixelDens), 0, 0);
           	   betHolder2split.addView(i);
           	   
           	   tempPad = tempPad - 6;
             }
		}
		
		//hand 3
		if(loc == 3)
		{
			isBust[5] = false;
			//Move First Hand to other position
            for(int j = 0; j < betHolder3.getChildCount(); j++)
            {
                ImageView i = (ImageView)betHolder3.getChildAt(j);
               	Random randomGenerator = new Random();
               	int x = randomGenerator.nextInt(4);
               	i.setPadding(hand3chip.left - (int) ((x + 60) * pixelDens), hand3chip.top + (int) (tempPad * pixelDens), 0, 0);
               	tempPad = tempPad - 6;
            }
            
            tempPad = 0;
		 	//Bind chips in the split hand
        	for(int j = 0; j < betList3.size(); j++)
        	{
                //Value of current chip
                int value = betList3.get(j);
           	 		//Deduct Chips from chipCount
           	 		chipCount = chipCount - value;
           	 		
                //Update ChipText
                chipText.setText("" + chipCount);
           	 			
                //Add Number to Current Bet
                curBet3 = curBet3 + value;
                
                //Set Amount
                hand3text.setText("" + curBet3);
                
                //Create new layout
                ImageView i = new ImageView(this);
           	   
                //Set Correct Background
           	   if(value == 5) { i.setImageResource(R.drawable.s5s); }
  	 		    if(value == 25) { i.setImageResource(R.drawable.s25s); }
           	   if(value == 100) { i.setImageResource(R.drawable.s100s); }
           	   if(value == 500) { i.setImageResource(R.drawable.s500s); }
           	   if(value == 1000) { i.setImageResource(R.drawable.s1000s); }

               	   Random randomGenerator = new Random();
               	   
                   //Get Int between 0 & 3
               	   int x = randomGenerator.nextInt(4);
               	   
           	   i.setPadding(hand3chip.left + (int) ((x + 60) * pixelDens), hand3chip.top + (int) (tempPad * pixelDens), 0, 0);
           	   betHolder3split.addView(i);
           	   
           	   tempPad = tempPad - 6;
             }
		}
	}
	
	//ActionLabels
	public void updateLabels(int loc, String withText)
	{
		// Opaque blue goes behind the text and the label is raised above cards and chips.
		if(loc == 1)
		{
			hand1result.setBackgroundColor(Color.argb(255, 0, 0, 255));
			hand1result.setText(withText);
			hand1result.bringToFront();
		}
		if(loc == 2)
		{
			hand2result.setBackgroundColor(Color.argb(255, 0, 0, 255));
			hand2result.setText(withText);
			hand2result.bringToFront();
		}
		if(loc == 3)
		{
			hand3result.setBackgroundColor(Color.argb(255, 0, 0, 255));
			hand3result.setText(withText);
			hand3result.bringToFront();
		}
	}
	//ActionLabels
	public void hideLabels(int loc)
	{
		if(loc == 1)
		{
			// Alpha 0 hides the background while keeping the same view, so updateLabels can show
			// it again later.
			hand1result.setBackgroundColor(Color.argb(0, 0, 0, 255));
			hand1result.setText("");
			hand1result.bringToFront();
		}
		if(loc == 2)
		{
			hand2result.setBackgroundColor(Color.argb(0, 0, 0, 255));
			hand2result.setText("");
			hand2result.bringToFront();
		}
		if(loc == 3)
		{
			hand3result.setBackgroundColor(Color.argb(0, 0, 0, 255));
			hand3result.setText("");
			hand3result.bringToFront();
		}
	}
	
	//Disable All Action
	public void disableAllAction()
	{
    	//Disable All Action Buttons
    	hitbtn.setEnabled(false);
    	// Only hit and stand are locked here; callers manage double and split separately.
    	standbtn.setEnabled(false);
	}

	/**
	 * postHit calls this at its end, so hit and stand come back after every judged card, even when
	 * play has just moved to another hand.
	 */
	public void enableAllAction()
	{
    	//Enable All Action Buttons
    	hitbtn.setEnabled(true);
    	standbtn.setEnabled(true);
	}

    /**
     * Each chip button forwards its touch events with its own value, the custom button passing 1
     * to mean ask for an amount; returning false leaves the event to the button's own handling.
     */
    @SuppressWarnings("deprecation")
    public void createChipButtonClasses()
    {
        chipBtnc = (ImageButton)findViewById(R.id.chipcustom);
    	    chipBtn3 = (ImageButton)findViewById(R.id.chip100);
    	    chipBtn2 = (ImageButton)findViewById(R.id.chip25);
    	    chipBtn1 = (ImageButton)findViewById(R.id.chip5);
    	    chipBtnc.setOnTouchListener(new View.OnTouchListener() {
    	        public boolean onTouch(View v, MotionEvent event) {
    	        	
    	        	// canBet is false while dealing and playing, so drags then do nothing.
    	        	if(canBet)
    	        	{
      	        	handleChipMove(1, event);
    	        	}
      	        return false;
    	        }
    	    });
    	    chipBtn1.setOnTouchListener(new View.OnTouchListener() {
    	        public boolean onTouch(View v, MotionEvent event) {
    	        	
    	        	if(canBet)
    	        	{
      	        	handleChipMove(5, event);
    	        	}

    	        	return false;
    	        }
    	    });
    	    chipBtn2.setOnTouchListener(new View.OnTouchListener() {
    	        public boolean onTouch(View v, MotionEvent event) {
    	        	
    	        	if(canBet)
    	        	{
      	        	handleChipMove(25, event);
    	        	}

    	        	return false;
    	        }
    	    });
    	    chipBtn3.setOnTouchListener(new View.OnTouchListener() {
    	        public boolean onTouch(View v, MotionEvent event) {
    	        	
    	        	if(canBet)
    	        	{
      	        	handleChipMove(100, event);
    	        	}

    	        	return false;
    	        }
    	    });
    }
    
    //Chip Move
    public void handleChipMove(int curMove, MotionEvent event)
    {
    	// The first drag after a settled round clears the old table without a refund before the
    	// new chip counts.
    	if(isRebet)
    	{
    		clearRebet();
    		isRebet = false;
    	}
    	if(event.getAction() == MotionEvent.ACTION_UP)
    	{
	    	  // curHover is the seat under the chip at the last move; 0 means the chip was
	    	  // released away from every circle, so nothing is bet.
	    	  if(curHover != 0)
	    	  {
	    		  // Fixed chips are placed at once when affordable; the custom chip opens the
	    		  // keypad and keeps curHover for it.
	    		  if(curMove != 1)
	    		  {
	    	    	  if(chipCount - curMove >= 0)
	    	    	  {
	    	    		  writeChipBet(curMove, curHover);
	    	    	  }
	    	    	  else
	    	    	  {
	    	    		  showChipDialog();
	    	    	  }
	    		  }
	    		  else
	    		  {
	    			  showCustomEntry();
	    		  }
	    	  }
    		  chipMove = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
              chipMove.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    		  // Clear becomes available after any release, even one that placed nothing.
    		  clearbtn.setEnabled(true);
    		  // The dragged chip disappears once it is dropped.
    		  moveChip.setVisibility(View.GONE);
    		  hand1over.setAlpha(0);
			  hand2over.setAlpha(0);
			  hand3over.setAlpha(0);
			  // The custom entry still needs curHover, so for it the reset happens in the keypad's
			  // handlers instead.
			  if(curMove != 1)
			  {
				  curHover = 0;
			  }
    	}
    	if(event.getAction() == MotionEvent.ACTION_MOVE)
    	{
    		// Raw screen coordinates put the floating chip 70 dp left of and 32 px above the
    		// finger.
    		int X = (int) event.getRawX();
    		int Y = (int) event.getRawY();
            
            chipMove = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            chipMove.setMargins((int) (X - (70 * pixelDens)), Y - 32, 0, 0);
			moveChip.setVisibility(View.VISIBLE);
			moveChip.setLayoutParams(chipMove);
			Rect myViewRect = new Rect();
			moveChip.getHitRect(myViewRect);

			// The floating chip takes the image of the chip being dragged; only 1, 5, 25 and 100
			// reach this method, and 1 uses the custom chip image.
			if(curMove == 1) { moveChip.setImageResource(R.drawable.sc); }
			if(curMove == 5) { moveChip.setImageResource(R.drawable.s5s); }
 		    if(curMove == 25) { moveChip.setImageResource(R.drawable.s25s); }
			if(curMove == 100) { moveChip.setImageResource(R.drawable.s100s); }
			
			//Bring Chips to front above rebetHolder
			chipBtn1.bringToFront();
			chipBtn2.bringToFront();
			chipBtn3.bringToFront();

			// curHover and all three glows are reset on every move, so dragging off a circle stops
			// targeting it.
			curHover = 0;
			hand1over.setAlpha(0);
			hand2over.setAlpha(0);
			hand3over.setAlpha(0);
			if (myViewRect.intersect(hand1cirlcerect)) {
				hand1over.setAlpha(1000);
				curHover = 1;
			}
			if (myViewRect.intersect(hand2cirlcerect)) {
				hand2over.setAlpha(1000);
				curHover = 2;
			}
			if (myViewRect.intersect(hand3cirlcerect)) {
				hand3over.setAlpha(1000);
				curHover = 3;
			}
    	}
    }
    
    /**
     * Opens a keypad dialog that builds currentCustom digit by digit; Bet turns it into chips on
     * curHover, while cancel or back places nothing.
     */
    public void showCustomEntry()
    {
		// Current custom string
		currentCustom = "";
			
	    // A new dialog is built on every call and stored in the field, so enterCustomText always
	    // writes to the one on screen.
	    dialog = new Dialog(this);
	    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    dialog.setContentView(R.layout.codeentry);
	    dialog.setCancelable(true);
	    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
	    	public void onCancel(DialogInterface d) {
	    		// Back or a touch outside closes the entry with nothing bet.
	    		curHover = 0;
	    	}
	    });
	    Button betbutton = (Button)dialog.findViewById(R.id.betbutton);
	    betbutton.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	dialog.dismiss();
	        	// An empty entry becomes 0, which passes the balance check and places no chips.
	        	if(currentCustom.trim().length() == 0)
	        	{
	        		currentCustom = "0";
	        	}

		    	int bet;
		    	try {
		    		bet = Integer.parseInt(currentCustom);
		    	} catch (NumberFormatException tooLong) {
		    		// More digits than an int holds is more than any chip count: the chip warning shows.
		    		bet = Integer.MAX_VALUE;
		    	}
		    	
		    	// The amount is broken into the largest chips first; a remainder under 5 is
		    	// neither placed nor charged. Example: 1380 becomes 1000, 100, 100, 100, 25, 25,
		    	// 25, 5, while 37 becomes 25, 5, 5 with 2 dropped.
		    	if(chipCount - bet >= 0)
		    	{
		    		//Break the bet down into chips
	      		    while(bet >= 1000)
	      		    {
	      		    	writeChipBet(1000, curHover);
	      		    	bet = bet - 1000;
	      		    }
	      		    while(bet >= 500)
	      		    {
	      		    	writeChipBet(500, curHover);
	      		    	bet = bet - 500;
	      		    }
	      		    while(bet >= 100)
	      		    {
	      		    	writeChipBet(100, curHover);
	      		    	bet = bet - 100;
	      		    }
	      		    while(bet >= 25)
	      		    {
	      		    	writeChipBet(25, curHover);
	      		    	bet = bet - 25;
	      		    }
	      		    while(bet >= 5)
	      		    {
	      		    	writeChipBet(5, curHover);
	      		    	bet = bet - 5;
	      		    }
		    	}
		    	else
		    	{
			    	showChipDialog();
		    	}
		    	// curHover is reset after any bet or refusal, so the next chip must be dragged
		    	// onto a circle again.
		    	curHover = 0;
	        }
	    });
	    Button button = (Button) dialog.findViewById(R.id.cancelbutton);
	    button.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	dialog.dismiss();
	        	curHover = 0;
	        }
	    });
	    // Digit keys append to currentCustom in press order and the dialog's text view mirrors it.
	    Button button1 = (Button) dialog.findViewById(R.id.button1);
	    button1.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	enterCustomText(1);
	        }
	    });
	    Button button2 = (Button) dialog.findViewById(R.id.button2);
	    button2.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	enterCustomText(2);
	        }
	    });
	    Button button3 = (Button) dialog.findViewById(R.id.button3);
	    button3.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	enterCustomText(3);
	        }
	    });
	    Button button4 = (Button) dialog.findViewById(R.id.button4);
	    button4.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	enterCustomText(4);
	        }
	    });
	    Button button5 = (Button) dialog.findViewById(R.id.button5);
	    button5.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	enterCustomText(5);
	        }
	    });
	    Button button6 = (Button) dialog.findViewById(R.id.button6);
	    button6.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	enterCustomText(6);
	        }
	    });
	    Button button7 = (Button) dialog.findViewById(R.id.button7);
	    button7.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	enterCustomText(7);
	        }
	    });
	    Button button8 = (Button) dialog.findViewById(R.id.button8);
	    button8.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	enterCustomText(8);
	        }
	    });
	    Button button9 = (Button) dialog.findViewById(R.id.button9);
	    button9.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	enterCustomText(9);
	        }
	    });
	    Button button0 = (Button) dialog.findViewById(R.id.button0);
	    button0.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	enterCustomText(0);
	        }
	    });
	    dialog.show();
    }
    
    //Insert into text
    public void enterCustomText(int code)
    {
    	// Leading zeros stay in the text, and Integer.parseInt ignores them when Bet is pressed.
    	currentCustom = currentCustom + Integer.toString(code);
        TextView text = (TextView) dialog.findViewById(R.id.textView1);
        text.setText(currentCustom);
    }
    
    //Write Chip Bet to image value and to total value
    public void writeChipBet(int value, int loc)
    {
  	  // Charges value to chipCount, records it in the seat's bet list and curBet, and stacks a
  	  // chip view on the seat; callers check affordability first.
  	  if(isSound)
  	  {
    		  mSoundManager.playSound(1);
  	  }
  	  
      //Deduct Chips from chipCount
      chipCount = chipCount - value;
 		
      //Update ChipText
      chipText.setText("" + chipCount);
        
      //To hand 1
      if(loc == 1)
      {
        	//hand Position
        	betList1.add(value);

            //Current Bet
            curBet1 = curBet1 + value;
                    
            //Set Text
            hand1text.setText("" + curBet1);

            //Create new layout
            ImageView i = new ImageView(this);
                   
            //Set Correct Background
            if(value == 5) { i.setImageResource(R.drawable.s5s); }
                    if(value == 25) { i.setImageResource(R.drawable.s25s); }
            if(value == 100) { i.setImageResource(R.drawable.s100s); }
            if(value == 500) { i.setImageResource(R.drawable.s500s); }
            if(value == 1000) { i.setImageResource(R.drawable.s1000s); }

        	   // The chip sits 0-3 dp right of the chip square and climbs with curTopPad, which
        	   // then rises 6 dp for the next chip.
        	   Random randomGenerator = new Random();
        	   
            //Get Int between 0 & 3
        	   int j = randomGenerator.nextInt(4);
        	   
            //Place Chip
            i.setPadding(hand1chip.left + (int) (j * pixelDens), hand1chip.top + (int) (curTopPad1 * pixelDens), 0, 0);
            betHolder1.addView(i);
            
            //Top Pad
            curTopPad1 = curTopPad1 - 6;
      }
        
      //To hand 2
      if(loc == 2)
      {
            //hand Position
            betList2.add(value);

            //Current Bet
            curBet2 = curBet2 + value;
                    
            //Set Text
            hand2text.setText("" + curBet2);
                    
            //Create new layout
            ImageView i = new ImageView(this);
                   
            //Set Correct Background
            if(value == 5) { i.setImageResource(R.drawable.s5s); }
                    if(value == 25) { i.setImageResource(R.drawable.s25s); }
            if(value == 100) { i.setImageResource(R.drawable.s100s); }
            if(value == 500) { i.setImageResource(R.drawable.s500s); }
            if(value == 1000) { i.setImageResource(R.drawable.s1000s); }

        	   Random randomGenerator = new Random();
        	   
            //Get Int between 0 & 3
        	   int j = randomGenerator.nextInt(4);
        	   
            //Place Chip
            i.setPadding(hand2chip.left + (int) (j * pixelDens), hand2chip.top + (int) (curTopPad2 * pixelDens), 0, 0);
            betHolder2.addView(i);
                
            //Top Pad
            curTopPad2 = curTopPad2 - 6;
      }
                    
      //To hand 3
      if(loc == 3)
      {
            //hand Position
            betList3.add(value);

            //Current Bet
            curBet3 = curBet3 + value;
                    
            //Set Text
            hand3text.setText("" + curBet3);

            //Create new layout
            ImageView i = new ImageView(this);
                   
            //Set Correct Background
            if(value == 5) { i.setImageResource(R.drawable.s5s); }
                    if(value == 25) { i.setImageResource(R.drawable.s25s); }
            if(value == 100) { i.setImageResource(R.drawable.s100s); }
            if(value == 500) { i.setImageResource(R.drawable.s500s); }
            if(value == 1000) { i.setImageResource(R.drawable.s1000s); }

        	   Random randomGenerator = new Random();
        	   
            //Get Int between 0 & 3
        	   int j = randomGenerator.nextInt(4);
        	   
            //Place Chip
            i.setPadding(hand3chip.left + (int) (j * pixelDens), hand3chip.top + (int) (curTopPad3 * pixelDens), 0, 0);
            betHolder3.addView(i);
                
            //Top Pad
            curTopPad3 = curTopPad3 - 6;
      }
    }
    
    //Write Chip Bet to image value and to total value
    public void writeChipBetRebet(int value, int loc)
    {
      //Deduct Chips from chipCount
      chipCount = chipCount - value;
 		
      //Update ChipText
      chipText.setText("" + chipCount);
        
      // Unlike writeChipBet, the bet lists are left alone because the stacks are being rebuilt
      // from those same lists, and no sound plays per chip.
      if(loc == 1)
      {
            //Write Current Bet
            curBet1 = curBet1 + value;
                    
            //Set Text
            hand1text.setText("" + curBet1);
            
            //Create new layout
            ImageView i = new ImageView(this);
                   
            //Set Correct Background
            if(value == 5) { i.setImageResource(R.drawable.s5s); }
                    if(value == 25) { i.setImageResource(R.drawable.s25s); }
            if(value == 100) { i.setImageResource(R.drawable.s100s); }
            if(value == 500) { i.setImageResource(R.drawable.s500s); }
            if(value == 1000) { i.setImageResource(R.drawable.s1000s); }

        	   Random randomGenerator = new Random();
        	   
            //Get Int between 0 & 3
        	   int j = randomGenerator.nextInt(4);
        	   
            //Place Chip
            i.setPadding(hand1chip.left + (int) (j * pixelDens), hand1chip.top + (int) (curTopPad1 * pixelDens), 0, 0);
            betHolder1.addView(i);
            
            //Top Pad
            curTopPad1 = curTopPad1 - 6;
      }
        
      if(loc == 2)
      {
                    //Write Current Bet
                    curBet2 = curBet2 + value;
                    
                    //Set Text
                    hand2text.setText("" + curBet2);
                    
                    //Create new layout
                    ImageView i = new ImageView(this);
                   
                    //Set Correct Background
                    if(value == 5) { i.setImageResource(R.drawable.s5s); }
                    if(value == 25) { i.setImageResource(R.drawable.s25s); }
                    if(value == 100) { i.setImageResource(R.drawable.s100s); }
                    if(value == 500) { i.setImageResource(R.drawable.s500s); }
                    if(value == 1000) { i.setImageResource(R.drawable.s1000s); }

                	   Random randomGenerator = new Random();
                	   
                        //Get Int between 0 & 3
                	   int j = randomGenerator.nextInt(4);
                	   
                        //Place Chip
                        i.setPadding(hand2chip.left + (int) (j * pixelDens), hand2chip.top + (int) (curTopPad2 * pixelDens), 0, 0);
                        betHolder2.addView(i);
                
	            //Top Pad
	            curTopPad2 = curTopPad2 - 6;
                }
                    
      if(loc == 3)
      {
                    //Write Current Bet
                    curBet3 = curBet3 + value;
                    
                    //Set Text
                    hand3text.setText("" + curBet3);
                    
                    //Create new layout
                    ImageView i = new ImageView(this);
                   
                    //Set Correct Background
                    if(value == 5) { i.setImageResource(R.drawable.s5s); }
                    if(value == 25) { i.setImageResource(R.drawable.s25s); }
                    if(value == 100) { i.setImageResource(R.drawable.s100s); }
                    if(value == 500) { i.setImageResource(R.drawable.s500s); }
                    if(value == 1000) { i.setImageResource(R.drawable.s1000s); }

                	   Random randomGenerator = new Random();
                	   
                        //Get Int between 0 & 3
                	   int j = randomGenerator.nextInt(4);
                	   
                        //Place Chip
                        i.setPadding(hand3chip.left + (int) (j * pixelDens), hand3chip.top + (int) (curTopPad3 * pixelDens), 0, 0);
                        betHolder3.addView(i);
                
	            //Top Pad
	            curTopPad3 = curTopPad3 - 6;
                }
    }
    
    //Write Chip Bet to image value and to total value
    public void writeChipBetDouble(int value, int loc)
    {
      // Adds the doubling chips to curBet and a second stack without touching the bet list;
      // payouts later read isHandDouble instead.
      if(isSound)
      {
    	  mSoundManager.playSound(1);
      }
      
      //Deduct Chips from chipCount
      chipCount = chipCount - value;
 		
      //Update ChipText
      chipText.setText("" + chipCount);
        
      if(loc == 1)
      {
        	//Current Bet
            curBet1 = curBet1 + value;
                    
        	//Set Text
        	hand1text.setText("" + curBet1);
            
        	//Create new layout
            ImageView i = new ImageView(this);
                   
        	//Set Correct Background
   		    if(value == 5) { i.setImageResource(R.drawable.s5s); }
            if(value == 25) { i.setImageResource(R.drawable.s25s); }
   		    if(value == 100) { i.setImageResource(R.drawable.s100s); }
   		    if(value == 500) { i.setImageResource(R.drawable.s500s); }
   		    if(value == 1000) { i.setImageResource(R.drawable.s1000s); }

   			Random randomGenerator = new Random();
   			
            //Get Int between 0 & 3
   			int j = randomGenerator.nextInt(4);
   			       
            // x = chip square left + 0-3 dp - one chip width - 5 dp, so the doubled stack sits
            // just left of the original.
            i.setPadding(hand1chip.left + (int) (j * pixelDens) - chipwidth - (int) (5 * pixelDens), hand1chip.top + (int) (curTopPad1 * pixelDens), 0, 0);
            betHolder1.addView(i);
                
            //top pad
            curTopPad1 = curTopPad1 - 6;
      }
        
      if(loc == 2)
      {
            //Current Bet
            curBet2 = curBet2 + value;
                
            //Set Text
            hand2text.setText("" + curBet2);
                
            //Create new layout
            ImageView i = new ImageView(this);
                   
	        //Set Correct Background
            if(value == 5) { i.setImageResource(R.drawable.s5s); }
            if(value == 25) { i.setImageResource(R.drawable.s25s); }
            if(value == 100) { i.setImageResource(R.drawable.s100s); }
            if(value == 500) { i.setImageResource(R.drawable.s500s); }
            if(value == 1000) { i.setImageResource(R.drawable.s1000s); }

        	Random randomGenerator = new Random();
        	   
            //Get Int between 0 & 3
        	int j = randomGenerator.nextInt(4);
        	       
            i.setPadding(hand2chip.left + (int) (j * pixelDens) - chipwidth - (int) (5 * pixelDens), hand2chip.top + (int) (curTopPad2 * pixelDens), 0, 0);
            betHolder2.addView(i);
                
            //top pad
            curTopPad2 = curTopPad2 - 6;
      }
                    
      if(loc == 3)
      {
       	//Current Bet
            curBet3 = curBet3 + value;
                
       	//Set Text
            hand3text.setText("" + curBet3);
                
       	//Create new layout
            ImageView i = new ImageView(this);
                   
       	//Set Correct Background
            if(value == 5) { i.setImageResource(R.drawable.s5s); }
                    if(value == 25) { i.setImageResource(R.drawable.s25s); }
            if(value == 100) { i.setImageResource(R.drawable.s100s); }
            if(value == 500) { i.setImageResource(R.drawable.s500s); }
            if(value == 1000) { i.setImageResource(R.drawable.s1000s); }

        	Random randomGenerator = new Random();
        	   
            //Get Int between 0 & 3
        	int j = randomGenerator.nextInt(4);
        	        
            i.setPadding(hand3chip.left + (int) (j * pixelDens) - chipwidth - (int) (5 * pixelDens), hand3chip.top + (int) (curTopPad3 * pixelDens), 0, 0);
            betHolder3.addView(i);
                
            //top pad
            curTopPad3 = curTopPad3 - 6;
      }
    }
    
    //Write Chip Bet to image value and to total value
    public void writeChipBetDoubleSplit(int value, int loc)
    {
      // loc 1-3 double the first half of a split seat in the main holder; loc 4-6 double the
      // second half in the split holder. Both add to the seat's single curBet.
      if(isSound)
      {
    	  mSoundManager.playSound(1);
      }
      
      //Deduct Chips from chipCount
      chipCount = chipCount - value;
 		
      //Update ChipText
      chipText.setText("" + chipCount);
        
      if(loc == 1)
      {
      	//Current Bet
          curBet1 = curBet1 + value;
                  
      	//Set Text
      	hand1text.setText("" + curBet1);
          
      	//Create new layout
          ImageView i = new ImageView(this);
                 
      	//Set Correct Background
 		    if(value == 5) { i.setImageResource(R.drawable.s5s); }
          if(value == 25) { i.setImageResource(R.drawable.s25s); }
 		    if(value == 100) { i.setImageResource(R.drawable.s100s); }
 		    if(value == 500) { i.setImageResource(R.drawable.s500s); }
 		    if(value == 1000) { i.setImageResource(R.drawable.s1000s); }

 			Random randomGenerator = new Random();
 			
          //Get Int between 0 & 3
 			int j = randomGenerator.nextInt(4);
 			        
          // The first half's doubled chips go 15-18 dp left of the chip square.
          i.setPadding(hand1chip.left - (int) ((j + 15) * pixelDens), hand1chip.top + (int) (curTopPad1 * pixelDens), 0, 0);
          betHolder1.addView(i);
              
          //top pad
          curTopPad1 = curTopPad1 - 6;
      }
        
      if(loc == 2)
      {
            //Current Bet
            curBet2 = curBet2 + value;
                
            //Set Text
            hand2text.setText("" + curBet2);
                
            //Create new layout
            ImageView i = new ImageView(this);
                   
            //Set Correct Background
            if(value == 5) { i.setImageResource(R.drawable.s5s); }
            if(value == 25) { i.setImageResource(R.drawable.s25s); }
            if(value == 100) { i.setImageResource(R.drawable.s100s); }
            if(value == 500) { i.setImageResource(R.drawable.s500s); }
            if(value == 1000) { i.setImageResource(R.drawable.s1000s); }

        	Random randomGenerator = new Random();
        	   
            //Get Int between 0 & 3
        	int j = randomGenerator.nextInt(4);
        	       
            i.setPadding(hand2chip.left - (int) ((j + 15) * pixelDens), hand2chip.top + (int) (curTopPad2 * pixelDens), 0, 0);
            betHolder2.addView(i);
                
            //top pad
            curTopPad2 = curTopPad2 - 6;
      }
                    
      if(loc == 3)
      {
       	//Current Bet
            curBet3 = curBet3 + value;
                
       	//Set Text
            hand3text.setText("" + curBet3);
                
       	//Create new layout
            ImageView i = new ImageView(this);
                   
       	//Set Correct Background
            if(value == 5) { i.setImageResource(R.drawable.s5s); }
            if(value == 25) { i.setImageResource(R.drawable.s25s); }
            if(value == 100) { i.setImageResource(R.drawable.s100s); }
            if(value == 500) { i.setImageResource(R.drawable.s500s); }
            if(value == 1000) { i.setImageResource(R.drawable.s1000s); }

        	Random randomGenerator = new Random();
        	   
            //Get Int between 0 & 3
        	int j = randomGenerator.nextInt(4);
        	        
            i.setPadding(hand3chip.left - (int) ((j + 15)* pixelDens), hand3chip.top + (int) (curTopPad3 * pixelDens), 0, 0);
            betHolder3.addView(i);
                
            //top pad
            curTopPad3 = curTopPad3 - 6;
      }
      
      // Second-half doubled chips go 105-108 dp right of the chip square, in the split holder.
      if(loc == 4)
      {
            //Current Bet
            curBet1 = curBet1 + value;
                    
      	   //Set Text
      	   hand1text.setText("" + curBet1);
            
      	   //Create new layout
           ImageView i = new ImageView(this);
                  
      	   //Set Correct Background
              if(value == 5) { i.setImageResource(R.drawable.s5s); }
              if(value == 25) { i.setImageResource(R.drawable.s25s); }
              if(value == 100) { i.setImageResource(R.drawable.s100s); }
              if(value == 500) { i.setImageResource(R.drawable.s500s); }
              if(value == 1000) { i.setImageResource(R.drawable.s1000s); }

           Random randomGenerator = new Random();
           
               //Get Int between 0 & 3
           int j = randomGenerator.nextInt(4);
           
               //Place Chip
               i.setPadding(hand1chip.left +  (int) ((j + 105) * pixelDens), hand1chip.top + (int) (curTopPad1 * pixelDens), 0, 0);
               betHolder1split.addView(i);
               
               //Top Pad
               curTopPad1 = curTopPad1 - 6;
      }
                    
      if(loc == 5)
      {
       	//Current Bet
            curBet2 = curBet2 + value;
                
       	//Set Text
            hand2text.setText("" + curBet2);
                
       	//Create new layout
            ImageView i = new ImageView(this);
                   
       	//Set Correct Background
            if(value == 5) { i.setImageResource(R.drawable.s5s); }
            if(value == 25) { i.setImageResource(R.drawable.s25s); }
            if(value == 100) { i.setImageResource(R.drawable.s100s); }
            if(value == 500) { i.setImageResource(R.drawable.s500s); }
            if(value == 1000) { i.setImageResource(R.drawable.s1000s); }

        	Random randomGenerator = new Random();
        	   
            //Get Int between 0 & 3
        	int j = randomGenerator.nextInt(4);
        	        
            i.setPadding(hand2chip.left +  (int) ((j + 105) * pixelDens), hand2chip.top + (int) (curTopPad2 * pixelDens), 0, 0);
            betHolder2split.addView(i);
                
            //top pad
            curTopPad2 = curTopPad2 - 6;
      }
                    
      if(loc == 6)
      {
       	//Current Bet
            curBet3 = curBet3 + value;
                
       	//Set Text
            hand3text.setText("" + curBet3);
                
       	//Create new layout
            ImageView i = new ImageView(this);
                   
       	//Set Correct Background
            if(value == 5) { i.setImageResource(R.drawable.s5s); }
            if(value == 25) { i.setImageResource(R.drawable.s25s); }
            if(value == 100) { i.setImageResource(R.drawable.s100s); }
            if(value == 500) { i.setImageResource(R.drawable.s500s); }
            if(value == 1000) { i.setImageResource(R.drawable.s1000s); }

        	Random randomGenerator = new Random();
        	   
            //Get Int between 0 & 3
        	int j = randomGenerator.nextInt(4);
        	        
            i.setPadding(hand3chip.left +  (int) ((j + 105) * pixelDens), hand3chip.top + (int) (curTopPad3 * pixelDens), 0, 0);
            betHolder3split.addView(i);
                
            //top pad
            curTopPad3 = curTopPad3 - 6;
      }
    }
    
	//Deal The Hand
   @Override
   public void dealCard()
   {
	   // Deals one step per call, keyed by curDeal: 0-2 first cards to seats 1-3, 3 the dealer's
	   // face-down card, 4-6 second cards, 7 the dealer's up-card. Steps for seats without a bet
	   // are skipped.
	   boolean didDeal = false;
   	   int temp = 0;
 
   	   if(curDeal == 0 && curBet1 != 0)
   	   {
   		   didDeal = true;
   		   temp = myDeck.getNextVal();
   		   updateCount();
       	    
   		   //If temp is 1, Add 11
       	    if(temp == 1)
       	    {
        	    // The first card seeds both totals; an ace starts at 11 best and 1 hard.
        	    hand1total = 11;
        	    hand1totalalt = 1;
       	    }
       	    else
       	    {
        	    hand1total = hand1totalalt = temp;
       	    }
       	    
       	    // hand11 keeps this seeded value for a later split.
       	    hand11 = hand1total;
       	    
       	    //Write Card
       	    writeCard(myDeck.getNextPic(), 1);
            myDeck.incrementDeal();
            

       	    //Move card from DeckHand to Other Hand
           	moveView(hand1holder.getChildAt(hand1holder.getChildCount() - 1), 212, hand1pos[0], -60, hand1pos[1], 300);
           	// The next card spot steps 8 dp right and 8 dp up.
           	hand1pos[0] = hand1pos[0] + 8;
           	hand1pos[1] = hand1pos[1] - 8;
   	   }
   	   
   	   if(curDeal == 1 && curBet2 != 0)
   	   {
   		   didDeal = true;
       	    temp = myDeck.getNextVal();
       	    updateCount();
       	    
       	    //If temp is 1, Add 11
       	    if(temp == 1)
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

       	    //Write Card
       	    writeCard(myDeck.getNextPic(), 2);
            myDeck.incrementDeal();
            
            //Move card from DeckHand to Other Hand
           	moveView(hand2holder.getChildAt(hand2holder.getChildCount() - 1), 212, hand2pos[0], -60, hand2pos[1], 300);
           	hand2pos[0] = hand2pos[0] + 8;
           	hand2pos[1] = hand2pos[1] - 8;
   	   }
   	   
   	   if(curDeal == 2 && curBet3 != 0)
   	   {
   		   didDeal = true;
       	    temp = myDeck.getNextVal();
       	    updateCount();
       	    
       	    //If temp is 1, Add 11
       	    if(temp == 1)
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
       	    
       	    //Write Card
       	    writeCard(myDeck.getNextPic(), 3);
            myDeck.incrementDeal();

            //Move card from DeckHand to Other Hand
           	moveView(hand3holder.getChildAt(hand3holder.getChildCount() - 1), 212, hand3pos[0], -60, hand3pos[1], 300);
           	hand3pos[0] = hand3pos[0] + 8;
           	hand3pos[1] = hand3pos[1] - 8;
   	   }
   	   
   	 if(curDeal == 3)
  	   {
  		   didDeal = true;
      	    // Only this card is read with getNextValDeal; its value is kept in hiddenDealer, and
      	    // addDealer plus updateCount run with it only when the card is turned over.
      	    temp = hiddenDealer = myDeck.getNextValDeal();
      	  updateCount();
      	    
      	    //If temp is 1, Add 11
      	    if(temp == 1)
      	    {
      	    	dealertotal = 11;
      	    	dealertotalalt = 1;
      	    }
      	    else
      	    {
      	    	dealertotalalt = temp;
      	    	dealertotal = temp;
      	    }
      	    
      	    //Write hidden Card
      	    dealerhiddenpic = myDeck.getNextPic();
           	// 77 matches no card index, so getCardImage draws the back; the real image index waits
           	// in dealerhiddenpic.
           	writeCard(77, 4);
           	
            myDeck.incrementDeal();

            //Move card from DeckDealer to Dealer
           	moveView(dealerholder.getChildAt(dealerholder.getChildCount() - 1), 212, dealerpos[0], -60, dealerpos[1], 300);
           	// Only x steps for the dealer, so the two cards sit side by side at one height.
           	dealerpos[0] = dealerpos[0] + 8;
  	   }
   	   
   	   if(curDeal == 4 && curBet1 != 0)
   	   {
   		   didDeal = true;
       	    temp = myDeck.getNextVal();
       	  updateCount();
       	    
       	    // Equal first and second values make the seat splittable; two aces qualify through the
       	    // separate test below, because the first ace is stored as 11.
       	    if(hand1total == temp)
       	    {
       	    	can1split = true;
       	    }
       	    
       	    if(temp == 1)
       	    {
       	    	if(hand1total == 11)
           	    {
           	    	can1split = true;
           	    }
           	    // A second ace would make 22, so it becomes 12 (11 + 1). Example: A then A gives
           	    // best 12 and hard 2; A then 10 gives 21.
           	    hand1total = hand1total + 11;

           	    if(hand1total == 22)
           	    {
           	    	hand1total = 12;
           	    }
           	    hand1totalalt = hand1totalalt + 1;
       	    }
       	    else
       	    {
           	    hand1total = hand1total + temp;
           	    hand1totalalt = hand1totalalt + temp;
       	    }
       	    
       	    // hand12 keeps the raw second value, 1 for an ace.
       	    hand12 = temp;
       	    
            //Write Card
       	    writeCard(myDeck.getNextPic(), 1);
            myDeck.incrementDeal();
            
            //Move card from DeckHand to Other Hand
           	moveView(hand1holder.getChildAt(hand1holder.getChildCount() - 1), 212, hand1pos[0], -60, hand1pos[1], 300);
           	hand1pos[0] = hand1pos[0] + 8;
           	hand1pos[1] = hand1pos[1] - 8;
   	   }

   	   if(curDeal == 5 && curBet2 != 0)
   	   {
   		   didDeal = true;
       	    temp = myDeck.getNextVal();
       	  updateCount();
       	    
       	    if(hand2total == temp)
       	    {
       	    	can2split = true;
       	    }
       	    
       	    if(temp == 1)
       	    {
       	    	if(hand2total == 11)
           	    {
           	    	can2split = true;
           	    }
           	    hand2total = hand2total + 11;

           	    if(hand2total == 22)
           	    {
           	    	hand2total = 12;
           	    }
           	    hand2totalalt = hand2totalalt + 1;
       	    }
       	    else
       	    {
           	    hand2total = hand2total + temp;
           	    hand2totalalt = hand2totalalt + temp;
       	    }
       	    
       	    hand22 = temp;
       	    
            //Write Card
       	    writeCard(myDeck.getNextPic(), 2);
            myDeck.incrementDeal();
            
            //Move card from DeckHand to Other Hand
           	moveView(hand2holder.getChildAt(hand2holder.getChildCount() - 1), 212, hand2pos[0], -60, hand2pos[1], 300);
           	hand2pos[0] = hand2pos[0] + 8;
           	hand2pos[1] = hand2pos[1] - 8;
   	   }
   	   
   	   if(curDeal == 6 && curBet3 != 0)
   	   {
   		   didDeal = true;
       	    temp = myDeck.getNextVal();
       	  updateCount();
       	    
       	    if(hand3total == temp)
       	    {
       	    	can3split = true;
       	    }
       	    
       	    if(temp == 1)
       	    {
       	    	if(hand3total == 11)
           	    {
           	    	can3split = true;
           	    }
           	    hand3total = hand3total + 11;

           	    if(hand3total == 22)
           	    {
           	    	hand3total = 12;
           	    }
           	    hand3totalalt = hand3totalalt + 1;
       	    }
       	    else
       	    {
           	    hand3total = hand3total + temp;
           	    hand3totalalt = hand3totalalt + temp;
       	    }
       	    
       	    hand32 = temp;
       	    
            //Write Card
       	    writeCard(myDeck.getNextPic(), 3);
            myDeck.incrementDeal();
            
            //Move card from DeckHand to Other Hand
           	moveView(hand3holder.getChildAt(hand3holder.getChildCount() - 1), 212, hand3pos[0], -60, hand3pos[1], 300);
           	hand3pos[0] = hand3pos[0] + 8;
           	hand3pos[1] = hand3pos[1] - 8;
   	   }
   	   
   	   if(curDeal == 7)
   	   {
   		   didDeal = true;
       	    temp = myDeck.getNextVal();
       	  updateCount();
       	    
       	    //If temp is 1, Add 11
       	    if(temp == 1)
       	    {
       	    	// An ace up-card sets isDealerAce, which routes the end of the deal to the
       	    	// insurance prompts.
       	    	isDealerAce = true;
       	    	dealertotal = dealertotal + 11;
           	    dealertotalalt = dealertotalalt + 1;
           	    
       	    	// A hidden ace under an up ace gives 22, corrected to 12 best with a hard total of
       	    	// 2.
       	    	if(dealertotal == 22)
       	    	{
       	    		//Adjust
       	    		dealertotal = 12;
       	    		
       	    		if(dealertotal == 22)
       	    		{
       	    			dealertotal = 12;
       	    		}
           	    	dealertotalalt = 2;
       	    	}
       	    }
       	    else
       	    {
       	    	dealertotal = dealertotal + temp;
           	    dealertotalalt = dealertotalalt + temp;
       	    }

       	    //Write Card
       	    writeCard(myDeck.getNextPic(), 4);
            myDeck.incrementDeal();
            
        	if(isSound)
        	{
            	mSoundManager.playCard();
        	}
        	
            //Move card from DeckHand to Other Hand
          	moveView(dealerholder.getChildAt(dealerholder.getChildCount() - 1), 212, dealerpos[0], -60, dealerpos[1], 300);
   	   }
   	   
       // curDeal runs 0-7 with cards and one further call at 8 deals nothing and ends the deal. A
       // dealt step plays the card sound and waits 300 ms; a skipped step recurses at once.
       if(curDeal < 8)
       {
           //Inc and continue to deal
    	   curDeal++;
           
    	   //Check to add delay
    	   if(didDeal)
    	   {
           	//Play Sound
           	if(isSound)
           	{
               	mSoundManager.playCard();
           	}
               
           	//Do handler delay   
           	Handler handler = new Handler(); 
           	handler.postDelayed(new Runnable() { 
           		public void run() { 
           			//Recursive DealCards
           			dealCard();
           		} 
           	}, 300); 
    	   }
    	   else
    	   {
            	//Deal A Card
            	dealCard();
    	   }
       }
       else
       {
       	//Do handler delay   
       	Handler handler = new Handler(); 
       	// 300 ms after the last card, play starts: insurance prompts if the dealer shows an ace,
       	// immediate reveal and settlement if the dealer already holds 21, otherwise the action
       	// buttons at seat 1.
       	handler.postDelayed(new Runnable() { 
       		public void run() { 	
               	// The insurance flags are cleared after handleNextIns has highlighted the first
               	// seat with a bet; purchases only come later from the buttons.
               	if(isDealerAce)
               	{
               		//Show Ins Area
        	    		showInsClear();
        	    		
        	    		//do startup hand
        	        	curAction = 0;

    	    			//Write Next Insurance Action
    	    			handleNextIns();
    	    			
               		//Reset Insurance
               		isIns1 = isIns2 = isIns3 = false;
               	}
               	else
               	{

                   	//Check is dealer has blackjack
                   	if(dealertotal == 21)
                   	{
               	    	//Do handler delay   
               	    	Handler handler = new Handler(); 
               	    	// Dealer 21 with no ace showing means a ten up and an ace hidden; the
               	    	// reveal waits 300 ms, then every bet settles without any player
               	    	// decisions.
               	    	handler.postDelayed(new Runnable() { 
               	    		public void run() { 
               			   	    // Revealing adds the hidden card to the count and swaps the back
               			   	    // image at child 0, the dealer's first card, for the real one.
               			   	    myDeck.addDealer(hiddenDealer);
               			   	    updateCount();
               			   	    ImageView i = (ImageView)dealerholder.getChildAt(0);
               			        i.setImageResource(getCardImage(dealerhiddenpic));
               			    	
               			    	//Check For winner Of All Bets
               				  checkHands();
                           } 
               	    	}, 300); 
                   }
                   else
                   {
        	    		//Show Action Area
        	    		showActionClear();
        	    		
        	    		//do startup hand
        	        	curAction = 1;

    	    			//Write Next Action
    	    			handleNext();
                   }
               	}
       		} 
       	}, 300); 
       }
   }
   
   /**
    * Same as moveView but takes pixel values; chip payouts and losses use it because their
    * positions come from pixel rects.
    */
   public void moveViewWithouPixelDens(View view, int fromXDelta, int toXDelta, int fromYDelta, int toYDelta, int duration) {
   	//Set Animation To Move From XY Positions
    TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, fromXDelta, Animation.ABSOLUTE, toXDelta,
               Animation.ABSOLUTE, fromYDelta, Animation.ABSOLUTE, toYDelta);
       translateAnimation.setDuration(duration);
       // Fill-after keeps the view at the end point; these views have no other on-screen position,
       // so without it they would snap back to the holder's origin.
       translateAnimation.setFillAfter(true);
       //Set View In Motion
       view.startAnimation(translateAnimation);
   }
   
   /**
    * Takes dp values and scales each by pixelDens before building an absolute TranslateAnimation;
    * card deals and split slides use this.
    */
   public void moveView(View view, int fromXDelta, int toXDelta, int fromYDelta, int toYDelta, int duration) {
   	//Set Animation To Move From XY Positions
    TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, (int) (fromXDelta * pixelDens), Animation.ABSOLUTE, (int) (toXDelta * pixelDens),
               Animation.ABSOLUTE, (int) (fromYDelta * pixelDens), Animation.ABSOLUTE, (int) (toYDelta * pixelDens));
       translateAnimation.setDuration(duration);
       translateAnimation.setFillAfter(true);
       //Set View In Motion
       view.startAnimation(translateAnimation);
   }
   
    //Handle Next Hand in process
    public void handleNext()
    {
    	//Insure Double False
    	isDouble = false;
    	
		//Hide Split Highlights
		setHandSplitAlpha();

   	    // Seats 1-3 skip themselves when they hold no bet, and a first-two-card 21 is flagged
   	    // blackjack and skipped too; split second halves 4-6 reset the card spot and auto-hit; 7
   	    // hands over to the dealer.
   	    if(curAction == 1)
   	    {
   	    	doublebtn.setEnabled(true);
       	    
       	    //Disable and enable correct split position
       	    if(is1split)
       	    {
       	    	splitbtn.setEnabled(false);
       	    	setHandSplitAlpha();
       	    }
       	    else
       	    {
           	    // Split is offered only on a seat not yet split whose first two cards matched.
           	    if(!can1split)
           	    {
           	    	splitbtn.setEnabled(false);
           	    }
           	    else
           	    {
           	    	splitbtn.setEnabled(true);
           	    }
           		//Hide Other Highlights
           		handhighlight2.setAlpha(0);
           		handhighlight3.setAlpha(0);
	           	    //Check if place bet on hand
	           	    if(curBet1 != 0)
	           	    {
	           	    	//Check for instant blackjack
	           	    	if(hand1total == 21)
	           	    	{
	           	    		// A first-two-card 21 is paid as blackjack in checkHands and is never
	           	    		// played.
	           	    		isBJ[0] = true;
	           	    		curAction = 2;
	           	    		handleNext();
	           	    	}
	           	    	else
	           	    	{
	           	    		//Highlight Current Hand
	           	    		handhighlight1.setAlpha(255);
	           	    	}
	           	    }
	           	    else
	           	    {
	           	    	//Get Next Hand
	           	    	curAction = 2;
	           	    	// Recursion chains through seats until one can be played or curAction
	           	    	// reaches 7.
	           	    	handleNext();
	           	    }
       	    }
   	    }
   	    else if(curAction == 2)
   	    {
   	    	doublebtn.setEnabled(true);
       	    //Disable and enable correct split position
       	    if(!can2split)
       	    {
       	    	splitbtn.setEnabled(false);
       	    }
       	    else
       	    {
       	    	splitbtn.setEnabled(true);
       	    }
       		//Hide Other Highlights
       		handhighlight1.setAlpha(0);
       		handhighlight3.setAlpha(0);
            
	        //Check if place bet on hand
       	    if(curBet2 != 0)
       	    {
       	    	//Check for instant blackjack
    	    	if(hand2total == 21)
    	    	{
    	    		isBJ[1] = true;
    	    		curAction = 3;
    	    		handleNext();
    	    	}
    	    	else
    	    	{
    	    		//Highlight Current Hand
    	    		handhighlight2.setAlpha(255);
    	    	}
       	    }
       	    else
       	    {
       	    	//Get Next Hand
       	    	curAction = 3;
       	    	handleNext();
       	    }
   	    }
   	    else if(curAction == 3)
   	    {
   	    	doublebtn.setEnabled(true);
       	    
       	    //Disable and enable correct split position
       	    if(is3split)
       	    {
       	    	splitbtn.setEnabled(false);
       	    	setHandSplitAlpha();
       	    }
       	    else
       	    {
           	    if(!can3split)
           	    {
           	    	splitbtn.setEnabled(false);
           	    }
           	    else
           	    {
           	    	splitbtn.setEnabled(true);
           	    }

           		//Hide Other Highlights
           		handhighlight1.setAlpha(0);
           		handhighlight2.setAlpha(0);
           	    //Check if place bet on hand
	           	    if(curBet3 != 0)
	           	    {
	           	    	//Check for instant blackjack
	           	    	if(hand3total == 21)
	           	    	{
	           	    		isBJ[2] = true;
	           	    		// Seat 3 is the last seat, so skipping it goes straight to the dealer.
	           	    		curAction = 7;
	           	    		handleNext();
	           	    	}
	           	    	else
	           	    	{
	           	    		//Highlight Current Hand
	           	    		handhighlight3.setAlpha(255);
	           	    	}
	           	    }
	           	    else
	           	    {
	           	    	//Get Dealer
	           	    	curAction = 7;
	           	    	handleNext();
	           	    }
       	    }
   	    }
	    else if(curAction == 4)
	    {
	    	splitbtn.setEnabled(false);
        	
       		//Reset Split Hand Position
       		hand1pos[0] = (int) ((hand1cirlcerect.centerX() / pixelDens) - 22.5) + 51;
            hand1pos[1] = (int) ((hand1cirlcerect.top / pixelDens) - 70) - 8;
       		
       		handhighlight1split2.setAlpha(255);
       		handhighlight1split2.bringToFront();

       		// isSplitHit makes postHit offer double again and treat 21 on this first drawn card as
       		// blackjack.
       		isSplitHit = true;
           	//Handle Hit
           	handleHit();
        	doublebtn.setEnabled(true);
	    }
	    else if(curAction == 5)
	    {
	    	doublebtn.setEnabled(true);
	    	splitbtn.setEnabled(false);
	    	
	    	setHandSplitAlpha();
       		handhighlight2split2.setAlpha(255);
       		handhighlight2split2.bringToFront();
       		
       		hand2pos[0] = (int) ((hand2cirlcerect.centerX() / pixelDens) - 22.5) + 51;
            hand2pos[1] = (int) ((hand2cirlcerect.top / pixelDens) - 70) - 8;

       		isSplitHit = true;
           	//Handle Hit
           	handleHit();
        	doublebtn.setEnabled(true);
	    }
	    else if(curAction == 6)
	    {
	    	doublebtn.setEnabled(true);
	    	splitbtn.setEnabled(false);
			
	    	setHandSplitAlpha();
       		handhighlight3split2.setAlpha(255);
       		handhighlight3split2.bringToFront();
            
       		hand3pos[0] = (int) ((hand3cirlcerect.centerX() / pixelDens) - 22.5) + 51;
            hand3pos[1] = (int) ((hand3cirlcerect.top / pixelDens) - 70) - 8;

       		isSplitHit = true;
           	//Handle Hit
           	handleHit();
           	
       		doublebtn.setEnabled(true);
	    }
   	    else if(curAction == 7)
   	    {
   	    	// With no hand left to play, the action buttons slide away and the dealer's turn
   	    	// begins.
   	    	hideActionClear();
   	    	//Show Dealer Cards
   	    	showDealerCards();
   	    }
    }
    
    //Check the hands
    public void checkHands()
    {
    	// dealertotal is saved here and restored at the end; while settling, a dealer bust becomes
    	// -1 so any remaining hand beats it.
    	int temp = dealertotal;
    	
    	if(dealertotal > 21)
    	{
    		dealertotal = -1;
    	}
    	
        //Loop Through hand 1
        if(!is1split)
        {
        	// A hand over 21 already lost its chips when it busted, so only totals under 22 are
        	// settled here.
        	if(hand1total < 22)
        	{
        		// Dealer higher loses the stake, except that with dealer blackjack and insurance
        		// bought, the stake plus half of it come back.
        		if(dealertotal > hand1total)
        		{
        			if(isDealerBJ)
        			{
        				if(!isIns1)
        				{
        					takeChips(1);
        				}
        				else
        				{
        					// Example: a 100 stake insured for 50 gets 100 + 50 back, so the seat
        					// breaks even on the round.
        					int tempCount = 0;
                            for(int j = 0; j < betList1.size(); j++)
                            {
                            	//Value of current chip
                            	int value = betList1.get(j);
                       	 		tempCount += value;
                       	 		chipCount +=value;
                            }
                            chipCount += tempCount / 2;
                       	 	chipText.setText("" + chipCount);
        				}
        			}
        			else
        			{
        				takeChips(1);
        			}
        		} 
        		else if(hand1total > dealertotal)
        		{
        			// A win pays through payChips; a blackjack adds half the listed stake on top.
        			// Example: a 100 blackjack returns 200 plus a 50 bonus.
        			payChips(1);
        			if(isBJ[0])
        			{
        				int tempBet = 0;
        				for(int i = 0; i < betList1.size(); i++)
        				{
               				tempBet += betList1.get(i);
        				}
        				payChipsBJ(1, tempBet / 2);
        			}
        		}
        		else
        		{
        			// Equal totals: a blackjack still beats a dealer without blackjack.
        			if(isBJ[0])
        			{
        				if(!isDealerBJ)
            			{
        					payChips(1);
        					int tempBet = 0;
            				for(int i = 0; i < betList1.size(); i++)
            				{
                   				tempBet += betList1.get(i);
            				}
            				payChipsBJ(1, tempBet / 2);
            			}
            			else
            			{
            				// Against dealer blackjack, an insured blackjack is paid as a win plus
            				// half the stake, and an uninsured one gets its stake back.
            				if(isIns1)
            				{
            					payChips(1);
        						int tempCount = 0;
                                for(int j = 0; j < betList1.size(); j++)
                                {
                                	//Value of current chip
                                	int value = betList1.get(j);
                           	 		tempCount += value;
                                }
                                chipCount += tempCount / 2;
                           	 	chipText.setText("" + chipCount);
            				}
            				else
            				{
            					for(int j = 0; j < betList1.size(); j++)
                                {
                                	//Value of current chip
                                	int value = betList1.get(j);
                           	 		chipCount +=value;
                           	 		chipText.setText("" + chipCount);
                                }
            				}
            			}
        			}
        			else
        			{
                		// Logs the pushed total under the tag hand1total.
                		Log.e("hand1total", "" + hand1total);
                        // A push returns each chip once, twice if the hand was doubled, because
                        // the doubled chips were charged but never added to the bet list.
                        for(int j = 0; j < betList1.size(); j++)
                        {
                        	//Value of current chip
                        	int value = betList1.get(j);
                   	 		chipCount +=value;
                   	 		if(isHandDouble[0])
                   	 		{
                   	 			chipCount +=value;
                   	 		}
                   	 		chipText.setText("" + chipCount);
                        }
        			}
        		}
        	}
        }
        else
        {
        	// For a split seat the second half, whose double flag sits in slot 3, settles first,
        	// then the first half; neither half goes through the blackjack or insurance branches.
        	if(hand1totalsplit < 22)
        	{
        		if(dealertotal > hand1totalsplit)
        		{
        			// loc 4 pays or takes from the split holder, loc 1 below from the main holder.
        			takeChipsSplit(4);
        		} 
        		else if(hand1totalsplit > dealertotal)
        		{
        			payChipsSplit(4);
        		}
        		else
        		{
                    for(int j = 0; j < betList1.size(); j++)
                    {
                    	//Value of current chip
                    	int value = betList1.get(j);
               	 		chipCount +=value;
               	 		if(isHandDouble[3])
               	 		{
               	 			chipCount +=value;
               	 		}
               	 		chipText.setText("" + chipCount);
                    }
        		}
        	}
        	// The first half reuses hand1total, which was reseeded at split and grown by the hits
        	// on that half.
        	if(hand1total < 22)
        	{
        		if(dealertotal > hand1total)
        		{
        			takeChipsSplit(1);
        		} 
        		else if(hand1total > dealertotal)
        		{
        			payChipsSplit(1);
        		}
        		else
        		{
                    for(int j = 0; j < betList1.size(); j++)
                    {
                    	//Value of current chip
                    	int value = betList1.get(j);
               	 		chipCount +=value;
               	 		if(isHandDouble[0])
               	 		{
               	 			chipCount +=value;
               	 		}
               	 		chipText.setText("" + chipCount);
                    }
        		}
        	}
        }
        
        //Loop Through hand 2
        if(!is2split)
        {
        	if(hand2total < 22)
        	{
        		if(dealertotal > hand2total)
        		{
        			if(isDealerBJ)
        			{
        				if(!isIns2)
        				{
        					takeChips(2);
        				}
        				else
        				{
        					int tempCount = 0;
                            for(int j = 0; j < betList2.size(); j++)
                            {
                            	//Value of current chip
                            	int value = betList2.get(j);
                       	 		tempCount += value;
                       	 		chipCount +=value;
                            }
                            chipCount += tempCount / 2;
                       	 	chipText.setText("" + chipCount);
        				}
        			}
        			else
        			{
        				takeChips(2);
        			}
        		} 
        		else if(hand2total > dealertotal)
        		{
        			payChips(2);
        			if(isBJ[1])
        			{
        				int tempBet = 0;
        				for(int i = 0; i < betList2.size(); i++)
        				{
               				tempBet += betList2.get(i);
        				}
        				payChipsBJ(2, tempBet / 2);
        			}
        		}
        		else
        		{
        			if(isBJ[1])
        			{
        				if(!isDealerBJ)
            			{
        					payChips(2);
        					int tempBet = 0;
            				for(int i = 0; i < betList2.size(); i++)
            				{
                   				tempBet += betList2.get(i);
            				}
            				payChipsBJ(2, tempBet / 2);
            			}
            			else
            			{
            				if(isIns2)
            				{
            					payChips(2);
        						int tempCount = 0;
                                for(int j = 0; j < betList2.size(); j++)
                                {
                                	//Value of current chip
                                	int value = betList2.get(j);
                           	 		tempCount += value;
                                }
                                chipCount += tempCount / 2;
                           	 	chipText.setText("" + chipCount);
            				}
            				else
            				{
            					for(int j = 0; j < betList2.size(); j++)
                                {
                                	//Value of current chip
                                	int value = betList2.get(j);
                           	 		chipCount +=value;
                                }
                           	 	chipText.setText("" + chipCount);
            				}
            			}
        			}
        			else
        			{
                        for(int j = 0; j < betList2.size(); j++)
                        {
                        	//Value of current chip
                        	int value = betList2.get(j);
                   	 		chipCount +=value;
                   	 		if(isHandDouble[1])
                   	 		{
                   	 			chipCount +=value;
                   	 		}
                   	 		chipText.setText("" + chipCount);
                        }
        			}
        		}
        	}
        }
        else
        {
        	if(hand2totalsplit < 22)
        	{
        		if(dealertotal > hand2totalsplit)
        		{
        			takeChipsSplit(5);
        		} 
        		else if(hand2totalsplit > dealertotal)
        		{
        			payChipsSplit(5);
        		}
        		else
        		{
                    for(int j = 0; j < betList2.size(); j++)
                    {
                    	//Value of current chip
                    	int value = betList2.get(j);
               	 		chipCount +=value;
               	 		if(isHandDouble[4])
               	 		{
               	 			chipCount +=value;
               	 		}
               	 		chipText.setText("" + chipCount);
                    }
        		}
        	}
        	if(hand2total < 22)
        	{
        		if(dealertotal > hand2total)
        		{
        			takeChipsSplit(2);
        		} 
        		else if(hand2total > dealertotal)
        		{
        			payChipsSplit(2);
        		}
        		else
        		{
                    for(int j = 0; j < betList2.size(); j++)
                    {
                    	//Value of current chip
                    	int value = betList2.get(j);
               	 		chipCount +=value;
               	 		if(isHandDouble[1])
               	 		{
               	 			chipCount +=value;
               	 		}
               	 		chipText.setText("" + chipCount);
                    }
        		}
        	}
        }
        
        //Loop Through hand 3
        if(!is3split)
        {
        	if(hand3total < 22)
        	{
        		if(dealertotal > hand3total)
        		{
        			if(isDealerBJ)
        			{
        				if(!isIns3)
        				{
        					takeChips(3);
        				}
        				else
        				{
        					int tempCount = 0;
                            for(int j = 0; j < betList3.size(); j++)
                            {
                            	//Value of current chip
                            	int value = betList3.get(j);
                       	 		tempCount += value;
                       	 		chipCount +=value;
                            }
                            chipCount += tempCount / 2;
                       	 	chipText.setText("" + chipCount);
        				}
        			}
        			else
        			{
        				takeChips(3);
        			}
        		} 
        		else if(hand3total > dealertotal)
        		{
        			payChips(3);
        			if(isBJ[2])
        			{
        				int tempBet = 0;
        				for(int i = 0; i < betList3.size(); i++)
        				{
               				tempBet += betList3.get(i);
        				}
        				payChipsBJ(3, tempBet / 2);
        			}
        		}
        		else
        		{
        			if(isBJ[2])
        			{
        				if(!isDealerBJ)
            			{
        					payChips(3);
        					
        					int tempBet = 0;
            				for(int i = 0; i < betList3.size(); i++)
            				{
                   				tempBet += betList3.get(i);
            				}
            				payChipsBJ(3, tempBet / 2);
            			}
            			else
            			{
            				if(isIns3)
            				{
            					payChips(3);
        						int tempCount = 0;
                                for(int j = 0; j < betList3.size(); j++)
                                {
                                	//Value of current chip
                                	int value = betList3.get(j);
                           	 		tempCount += value;
                                }
                                chipCount += tempCount / 2;
                           	 	chipText.setText("" + chipCount);
            				}
            				else
            				{
            					for(int j = 0; j < betList3.size(); j++)
                                {
                                	//Value of current chip
                                	int value = betList3.get(j);
                           	 		chipCount +=value;
                                }
                           	 	chipText.setText("" + chipCount);
            				}
            			}
        			}
        			else
        			{
                        for(int j = 0; j < betList3.size(); j++)
                        {
                        	//Value of current chip
                        	int value = betList3.get(j);
                   	 		chipCount +=value;
                   	 		if(isHandDouble[2])
                   	 		{
                   	 			chipCount +=value;
                   	 		}
                   	 		chipText.setText("" + chipCount);
                        }
        			}
        		}
        	}
        }
        else
        {
        	if(hand3totalsplit < 22)
        	{
        		if(dealertotal > hand3totalsplit)
        		{
        			takeChipsSplit(6);
        		} 
        		else if(hand3totalsplit > dealertotal)
        		{
        			payChipsSplit(6);
        		}
        		else
        		{
                    for(int j = 0; j < betList3.size(); j++)
                    {
                    	//Value of current chip
                    	int value = betList3.get(j);
               	 		chipCount +=value;
               	 		if(isHandDouble[5])
               	 		{
               	 			chipCount +=value;
               	 		}
               	 		chipText.setText("" + chipCount);
                    }
        		}
        	}
        	if(hand3total < 22)
        	{
        		if(dealertotal > hand3total)
        		{
        			takeChipsSplit(3);
        		} 
        		else if(hand3total > dealertotal)
        		{
        			payChipsSplit(3);
        		}
        		else
        		{
                    for(int j = 0; j < betList3.size(); j++)
                    {
                    	//Value of current chip
                    	int value = betList3.get(j);
               	 		chipCount +=value;
               	 		if(isHandDouble[2])
               	 		{
               	 			chipCount +=value;
               	 		}
               	 		chipText.setText("" + chipCount);
                    }
        		}
        	}
        }
        
        // The real dealer total is restored after the -1 bust marker.
        dealertotal = temp;
        
        // isRebet makes the next chip drag clear the table without a refund and lets showDealClear
        // enable rebet.
        isRebet = true;
        
        //Reset Values
        curBet3 = curBet2 = curBet1 = 0;
                   
      //Do handler delay   
      Handler handler = new Handler();
      // Rebet and the deal controls return 300 ms later, after the chip animations.
      handler.postDelayed(new Runnable() { 
          public void run() {
        	  rebetbtn.setEnabled(true);
        	  
          	//Animate Clear Show
          	showDealClear();
          } 
      }, 300); 
    }
    
    //Pay Chips
    public void payChips(int loc)
    {
        // Pays stake plus winnings: every chip in the seat's list adds twice its value and flies
        // in from offscreen, stacked 52-55 dp right of the bet. A doubled hand runs the loop
        // twice. Example: list [25, 5] doubled pays 2 × 60 = 120.
        int tempPad = 0;
        int size = 1;
        
        // The double flag for seats 1-3 sits at loc - 1.
        if(isHandDouble[loc - 1])
        {
        	size = 2;
        }

        tempPad = 0;
        if(loc == 1)
        {
        	
        for(int time = 0; time < size; time++)
        {
                for(int j = 0; j < betList1.size(); j++)
                {
                    //Value of current chip
                    int value = betList1.get(j);
               	 	chipCount += value * 2;
               	 	
               	 	//Update ChipText
               	 	chipText.setText("" + chipCount);
                    
                    //Create new layout
                    ImageView i = new ImageView(this);
                                    	   
               	    //Set Correct Background
               	   if(value == 5) { i.setImageResource(R.drawable.s5s); }
     	 		    if(value == 25) { i.setImageResource(R.drawable.s25s); }
               	   if(value == 100) { i.setImageResource(R.drawable.s100s); }
               	   if(value == 500) { i.setImageResource(R.drawable.s500s); }
               	   if(value == 1000) { i.setImageResource(R.drawable.s1000s); }
                
               	   	i.bringToFront();
               	   	
               	   	betHolder1.addView(i);
               	   Random randomGenerator = new Random();
               	   int x = randomGenerator.nextInt(4);
               	   // Start and end are pixel values: each chip travels from the offscreen strip to
               	   // its spot in the payout stack.
               	   moveViewWithouPixelDens(i, offscreen.left, hand1chip.left + (int) (52 * pixelDens) + (int) (x * pixelDens), offscreen.top, hand1chip.top + (int) (tempPad * pixelDens), 300);
               	   tempPad = tempPad - 6;
                }
        }
        }
        
        if(loc == 2)
        {
        for(int time = 0; time < size; time++)
        {
            for(int j = 0; j < betList2.size(); j++)
            {
                //Value of current chip
                int value = betList2.get(j);
           	 		chipCount += value * 2;
           	 	
           	 	//Update ChipText
           	 	chipText.setText("" + chipCount);
                
                //Create new layout
                ImageView i = new ImageView(this);
                                	   
           	    //Set Correct Background
           	   if(value == 5) { i.setImageResource(R.drawable.s5s); }
 	 		    if(value == 25) { i.setImageResource(R.drawable.s25s); }
           	   if(value == 100) { i.setImageResource(R.drawable.s100s); }
           	   if(value == 500) { i.setImageResource(R.drawable.s500s); }
           	   if(value == 1000) { i.setImageResource(R.drawable.s1000s); }
           	   
           	   i.bringToFront();
           	   
           	   	betHolder2.addView(i);
           	   Random randomGenerator = new Random();
           	   int x = randomGenerator.nextInt(4);
           	   moveViewWithouPixelDens(i, offscreen.left, hand2chip.left + (int) (52 * pixelDens) + (int) (x * pixelDens), offscreen.top, hand2chip.top + (int) (tempPad * pixelDens), 300);
           	   tempPad = tempPad - 6;
            }
        }
        }
        
        if(loc == 3)
        {
        for(int time = 0; time < size; time++)
        {
            for(int j = 0; j < betList3.size(); j++)
            {
                //Value of current chip
                int value = betList3.get(j);
           	 		chipCount += value * 2;
           	 	
           	 	//Update ChipText
           	 	chipText.setText("" + chipCount);
                
                //Create new layout
                ImageView i = new ImageView(this);
                                	   
           	    //Set Correct Background
           	   if(value == 5) { i.setImageResource(R.drawable.s5s); }
 	 		    if(value == 25) { i.setImageResource(R.drawable.s25s); }
           	   if(value == 100) { i.setImageResource(R.drawable.s100s); }
           	   if(value == 500) { i.setImageResource(R.drawable.s500s); }
           	   if(value == 1000) { i.setImageResource(R.drawable.s1000s); }
           	   
           	   i.bringToFront();
           	   
           	   betHolder3.addView(i);
           	   Random randomGenerator = new Random();
           	   int x = randomGenerator.nextInt(4);
           	   moveViewWithouPixelDens(i, offscreen.left, hand3chip.left + (int) (52 * pixelDens) + (int) (x * pixelDens), offscreen.top, hand3chip.top + (int) (tempPad * pixelDens), 300);
           	   tempPad = tempPad - 6;
            }
         }
        }

        // The balance is saved once all chips have been paid.
        writeChips();
    }
    //Pay Blackjack Bonus
    public void payChipsBJ(int loc, int amount)
    {
    	// Pays a bonus amount as chips, largest first, starting six dp above the payout stack for
    	// each listed chip. Amounts under 5 are left unpaid. Example: 50 becomes 25 and 25; a 15
    	// stake gives 7, paid as one 5.
    	int curRemain = amount;
    	int padd = 0;
    	
    	if(loc == 1)
    	{
    		padd = betList1.size() * -6;
    	}
    	if(loc == 2)
    	{
    		padd = betList2.size() * -6;
    	}
    	if(loc == 3)
    	{
    		padd = betList3.size() * -6;
    	}
    	
    	// Each pass pays one chip and raises the stack by 6 dp.
    	while(curRemain >= 5)
    	{
    		if(curRemain >= 1000)
    		{
    			payChipsBJWrite(loc, 1000, padd);
    			padd = padd - 6;
    			curRemain = curRemain - 1000;
    		}
    		else if(curRemain >= 500)
    		{
    			payChipsBJWrite(loc, 500, padd);
    			padd = padd - 6;
    			curRemain = curRemain - 500;
    		}
    		else if(curRemain >= 100)
    		{
    			payChipsBJWrite(loc, 100, padd);
    			padd = padd - 6;
    			curRemain = curRemain - 100;
    		}
    		else if(curRemain >= 25)
    		{
    			payChipsBJWrite(loc, 25, padd);
    			padd = padd - 6;
    			curRemain = curRemain - 25;
    		}
    		else
    		{
    			payChipsBJWrite(loc, 5, padd);
    			padd = padd - 6;
    			curRemain = curRemain - 5;
    		}
    	}
    	
    	writeChips();
    }
    
    //Pay BJChips
    public void payChipsBJWrite(int loc, int value, int tempPad)
    {	
        // Adds one chip's value to chipCount and animates it onto the seat at the given pad
        // height; the balance is saved on every call.
        if(loc == 1)
        {
                //Add winnings
           	 	chipCount += value;
           	 	
           	 	//Update ChipText
           	 	chipText.setText("" + chipCount);
                
                //Create new layout
                ImageView i = new ImageView(this);
                                   
           	    //Set Correct Background
           	   if(value == 5) { i.setImageResource(R.drawable.s5s); }
     	 		    if(value == 25) { i.setImageResource(R.drawable.s25s); }
           	   if(value == 100) { i.setImageResource(R.drawable.s100s); }
           	   if(value == 500) { i.setImageResource(R.drawable.s500s); }
           	   if(value == 1000) { i.setImageResource(R.drawable.s1000s); }
           	   
           	   i.bringToFront();
           	   Random randomGenerator = new Random();
           	   int x = randomGenerator.nextInt(4);
           	   betHolder1.addView(i);
           	   moveViewWithouPixelDens(i, offscreen.left, hand1chip.left + (int) (52 * pixelDens) + (int) (x * pixelDens), offscreen.top, hand1chip.top + (int) (tempPad * pixelDens), 300);
        }
        
        if(loc == 2)
        {
                //Add winnings
           	 	chipCount += value;
           	 	
           	 	//Update ChipText
           	 	chipText.setText("" + chipCount);
                
                //Create new layout
                ImageView i = new ImageView(this);
                                 	   
           	    //Set Correct Background
           	   if(value == 5) { i.setImageResource(R.drawable.s5s); }
 	 		    if(value == 25) { i.setImageResource(R.drawable.s25s); }
           	   if(value == 100) { i.setImageResource(R.drawable.s100s); }
           	   if(value == 500) { i.setImageResource(R.drawable.s500s); }
           	   if(value == 1000) { i.setImageResource(R.drawable.s1000s); }
           	   
           	   i.bringToFront();
           	   
           	   Random randomGenerator = new Random();
           	   int x = randomGenerator.nextInt(4);
           	   
           	   betHolder2.addView(i);
           	   moveViewWithouPixelDens(i, offscreen.left, hand2chip.left + (int) (52 * pixelDens) + (int) (x * pixelDens), offscreen.top, hand2chip.top + (int) (tempPad * pixelDens), 300);
        }
        
        if(loc == 3)
        {
                //Add winnings
           	 	chipCount += value;
           	 	
           	 	//Update ChipText
           	 	chipText.setText("" + chipCount);
                
                //Create new layout
                ImageView i = new ImageView(this);
                                   
           	    //Set Correct Background
           	   if(value == 5) { i.setImageResource(R.drawable.s5s); }
     	 		    if(value == 25) { i.setImageResource(R.drawable.s25s); }
           	   if(value == 100) { i.setImageResource(R.drawable.s100s); }
           	   if(value == 500) { i.setImageResource(R.drawable.s500s); }
           	   if(value == 1000) { i.setImageResource(R.drawable.s1000s); }
           	   
           	   i.bringToFront();
           	   
           	   Random randomGenerator = new Random();
           	   int x = randomGenerator.nextInt(4);
           	   
           	   betHolder3.addView(i);
           	   moveViewWithouPixelDens(i, offscreen.left, hand3chip.left + (int) (52 * pixelDens) + (int) (x * pixelDens), offscreen.top, hand3chip.top + (int) (tempPad * pixelDens), 300);
        }
        
        writeChips();
    }
    
     //Pay Split Chips
    public void payChipsSplit(int loc)
    {
        // Pays each listed chip twice like payChips, with loc 1-3 paying a split seat's first half
        // into its main holder and 4-6 the second half into its split holder; isHandDouble[loc -
        // 1] picks the matching double flag.
        int tempPad = 0;
        int size = 1;
        
        if(isHandDouble[loc - 1])
        {
        	size = 2;
        }
        
        for(int time = 0; time < size; time++)
        {
            if(loc == 1)
            {
                for(int j = 0; j < betList1.size(); j++)
                {
                    //Value of current chip
                    int value = betList1.get(j);
               	        //Add winnings
                    chipCount += value * 2;
               	 	
               	 	 //Update ChipText
               	 	chipText.setText("" + chipCount);
                    
                        //Create new layout
                    ImageView i = new ImageView(this);
                	     
               	    //Set Correct Background
               	   if(value == 5) { i.setImageResource(R.drawable.s5s); }
     	 		    if(value == 25) { i.setImageResource(R.drawable.s25s); }
               	   if(value == 100) { i.setImageResource(R.drawable.s100s); }
               	   if(value == 500) { i.setImageResource(R.drawable.s500s); }
               	   if(value == 1000) { i.setImageResource(R.drawable.s1000s); }
               	     
                    i.bringToFront();
               	     
               	   Random randomGenerator = new Random();
               	   int x = randomGenerator.nextInt(4);

               	   betHolder1.addView(i);
               	   // First-half payouts land 105 dp left of the chip square plus a 0-3 px offset.
               	   moveViewWithouPixelDens(i, offscreen.left, hand1chip.left + x - (int) (105 * pixelDens), offscreen.top, hand1chip.top + (int) (tempPad * pixelDens), 300);
               	   tempPad = tempPad - 6;
                }
           }
            if(loc == 2)
            {
                    for(int j = 0; j < betList2.size(); j++)
                    {
                        //Value of current chip
                        int value = betList2.get(j);
                   	        //Add winnings
                        chipCount += value * 2;
                   	 	
                   	 	 //Update ChipText
                   	 	chipText.setText("" + chipCount);
                        
                            //Create new layout
                        ImageView i = new ImageView(this);
                    	     
                   	    //Set Correct Background
                   	   if(value == 5) { i.setImageResource(R.drawable.s5s); }
         	 		    if(value == 25) { i.setImageResource(R.drawable.s25s); }
                   	   if(value == 100) { i.setImageResource(R.drawable.s100s); }
                   	   if(value == 500) { i.setImageResource(R.drawable.s500s); }
                   	   if(value == 1000) { i.setImageResource(R.drawable.s1000s); }
                   	     
                        i.bringToFront();
                   	     
                   	   Random randomGenerator = new Random();
                   	   int x = randomGenerator.nextInt(4);

                   	   betHolder2.addView(i);
                   	   moveViewWithouPixelDens(i, offscreen.left, hand2chip.left + x - (int) (105 * pixelDens), offscreen.top, hand2chip.top + (int) (tempPad * pixelDens), 300);
                   	   
                   	   tempPad = tempPad - 6;
                    }
               }
   	 	if(loc == 3)
	 	{
	 		for(int j = 0; j < betList3.size(); j++)
	 		{
	 			//Value of current chip
	 			int value = betList3.get(j);
	 		        //Add winnings
	 			chipCount += value * 2;
	 		 	
	 		 	 //Update ChipText
	 		 	chipText.setText("" + chipCount);
	 			
	 		        //Create new layout
	 			ImageView i = new ImageView(this);
	 		     
	 		    //Set Correct Background
	 		   if(value == 5) { i.setImageResource(R.drawable.s5s); }
	        if(value == 25) { i.setImageResource(R.drawable.s25s); }
	 		   if(value == 100) { i.setImageResource(R.drawable.s100s); }
	 		   if(value == 500) { i.setImageResource(R.drawable.s500s); }
	 		   if(value == 1000) { i.setImageResource(R.drawable.s1000s); }
	 		     
	 		    i.bringToFront();
	 		     
	 		  Random randomGenerator = new Random();
	 		  
	 			int x = randomGenerator.nextInt(4);
	 		  betHolder3.addView(i);
	 		  
	 		  moveViewWithouPixelDens(i, offscreen.left, hand3chip.left + x - (int) (105 * pixelDens), offscreen.top, hand3chip.top + (int) (tempPad * pixelDens), 300);
	 		  
	 		  tempPad = tempPad - 6;
	 		 }
	 }
   	 if(loc == 4)
   	 {
   		for(int j = 0; j < betList1.size(); j++)
   		{
   			//Value of current chip
   			int value = betList1.get(j);
   		        //Add winnings
   			chipCount += value * 2;
   		 	
   		 	 //Update ChipText
   		 	chipText.setText("" + chipCount);
   			
   		        //Create new layout
   			ImageView i = new ImageView(this);
   		     
   		    //Set Correct Background
   		   if(value == 5) { i.setImageResource(R.drawable.s5s); }
        if(value == 25) { i.setImageResource(R.drawable.s25s); }
   		   if(value == 100) { i.setImageResource(R.drawable.s100s); }
   		   if(value == 500) { i.setImageResource(R.drawable.s500s); }
   		   if(value == 1000) { i.setImageResource(R.drawable.s1000s); }
   		     
   		    i.bringToFront();
   		     
   		  Random randomGenerator = new Random();
   		  
   			int x = randomGenerator.nextInt(4);
 		  betHolder1split.addView(i);
 		  
 		  // Second-half payouts land 15 dp right of the chip square, in the split holder.
 		  moveViewWithouPixelDens(i, offscreen.left, hand1chip.left + x + (int) (15 * pixelDens), offscreen.top, hand1chip.top + (int) (tempPad * pixelDens), 300);
   		  
   		  tempPad = tempPad - 6;
   		 }
   	 }
  	 if(loc == 5)
	 {
	 	for(int j = 0; j < betList2.size(); j++)
	 	{
	 			//Value of current chip
	 		int value = betList2.get(j);
	 		        //Add winnings
	 		chipCount += value * 2;
	 		 	
	 		 //Update ChipText
	 		chipText.setText("" + chipCount);
	 			
	 		        //Create new layout
	 		ImageView i = new ImageView(this);
	 		     
	 		    //Set Correct Background
	 		   if(value == 5) { i.setImageResource(R.drawable.s5s); }
  	 		   if(value == 25) { i.setImageResource(R.drawable.s25s); }
	 		   if(value == 100) { i.setImageResource(R.drawable.s100s); }
	 		   if(value == 500) { i.setImageResource(R.drawable.s500s); }
	 		   if(value == 1000) { i.setImageResource(R.drawable.s1000s); }
	 		     
	 		    i.bringToFront();
	 		    
	 		  Random randomGenerator = new Random();

	 		  int x = randomGenerator.nextInt(4);

	 		  betHolder2split.addView(i);
	 		  
	 		  moveViewWithouPixelDens(i, offscreen.left, hand2chip.left + x + (int) (15 * pixelDens), offscreen.top, hand2chip.top + (int) (tempPad * pixelDens), 300);
	 		  
	 		  tempPad = tempPad - 6;
	 	}
	 }
  	 if(loc == 6)
	 {
	 	for(int j = 0; j < betList3.size(); j++)
	 	{
	 			//Value of current chip
	 		int value = betList3.get(j);
	 		        //Add winnings
	 		chipCount += value * 2;
	 		 	
	 		 //Update ChipText
	 		chipText.setText("" + chipCount);
	 			
	 		        //Create new layout
	 		ImageView i = new ImageView(this);
	 		     
	 		    //Set Correct Background
	 		   if(value == 5) { i.setImageResource(R.drawable.s5s); }
  	 		   if(value == 25) { i.setImageResource(R.drawable.s25s); }
	 		   if(value == 100) { i.setImageResource(R.drawable.s100s); }
	 		   if(value == 500) { i.setImageResource(R.drawable.s500s); }
	 		   if(value == 1000) { i.setImageResource(R.drawable.s1000s); }
	 		     
	 		    i.bringToFront();
	 		    
	 		  Random randomGenerator = new Random();

	 		  int x = randomGenerator.nextInt(4);

	 		  betHolder3split.addView(i);
	 		  
	 		  moveViewWithouPixelDens(i, offscreen.left, hand3chip.left + x + (int) (15 * pixelDens), offscreen.top, hand3chip.top + (int) (tempPad * pixelDens), 300);
	 		  
	 		  tempPad = tempPad - 6;
	 	}
	 }
       }
        writeChips();
    }
    
    //hand Lost take chips
    public void takeChips(int loc)
    {
        // Marks the hand lost in isBust so checkShouldDraw ignores it, flies every chip in the
        // seat's main holder to the offscreen strip, and removes them 300 ms later; no chips are
        // returned.
        isBust[loc - 1] = true;
        int tempPad = 0;
       
            //loc 1
            if(loc == 1)
            {
                for(int j = betHolder1.getChildCount() - 1; j >= 0; j--)
                {
                	ImageView i = (ImageView)betHolder1.getChildAt(j);
                   	       
                   	betHolder1.bringToFront();
                   	// Padding is zeroed so the animation coordinates alone place the chip.
                   	i.setPadding(0, 0, 0, 0);
                   	i.bringToFront();
                   	moveViewWithouPixelDens(i, hand1chip.left, offscreen.left, hand1chip.top + (int) (tempPad * pixelDens), offscreen.top, 300);
               	                
                   	tempPad = tempPad - 6;
                }
                
        		// Views are removed only once the 300 ms fly-out has finished.
        		Handler handler = new Handler();
        		handler.postDelayed(new Runnable() {
        		      public void run() {
        		    	  removeChips(1);
        		      }
        		 }, 300);	
            }
            if(loc == 2)
            {
                for(int j = betHolder2.getChildCount() - 1; j >= 0; j--)
                {
                	ImageView i = (ImageView)betHolder2.getChildAt(j);
                   	       
                   	betHolder2.bringToFront();
                   	i.bringToFront();
                   	i.setPadding(0, 0, 0, 0);
                   	moveViewWithouPixelDens(i, hand2chip.left, offscreen.left, hand2chip.top + (int) (tempPad * pixelDens), offscreen.top, 300);
               	                
                   	tempPad = tempPad - 6;
                }
        		Handler handler = new Handler();
        		handler.postDelayed(new Runnable() {
        		      public void run() {
        		    	  removeChips(2);
        		      }
        		 }, 300);	
            }
            if(loc == 3)
            {
                for(int j = betHolder3.getChildCount() - 1; j >= 0 ; j--)
                {
                	ImageView i = (ImageView)betHolder3.getChildAt(j);
                   	       
                   	betHolder3.bringToFront();
                   	i.bringToFront();
                   	i.setPadding(0, 0, 0, 0);
                   	moveViewWithouPixelDens(i, hand3chip.left, offscreen.left, hand3chip.top + (int) (tempPad * pixelDens), offscreen.top, 300);
               	                
                   	tempPad = tempPad - 6;
                }
        		Handler handler = new Handler();
        		handler.postDelayed(new Runnable() {
        		      public void run() {
        		    	  removeChips(3);
        		      }
        		 }, 300);	
            }
        writeChips();
    }
    
    //hand Lost take chips
    public void takeChipsSplit(int loc)
    {
        // loc 1-3 take a split seat's first-half chips from the main holder and 4-6 the second
        // half's from the split holder; isBust[loc - 1] marks slots 0-5 the same way.
        isBust[loc - 1] = true;
        int tempPad = 0;
        
        if(loc == 1)
        {
            for(int j = betHolder1.getChildCount() - 1; j >= 0 ; j--)
            {
            	ImageView i = (ImageView)betHolder1.getChildAt(j);
           	       
           	betHolder1.bringToFront();
           	i.bringToFront();
               i.setPadding(0, 0, 0, 0);
               Random randomGenerator = new Random();

               int x = randomGenerator.nextInt(4);
               // First-half chips start near where splitChips moved them, about 65 dp left of the
               // chip square.
               moveViewWithouPixelDens(i, hand1chip.left + x - (int) (65 * pixelDens), offscreen.left, hand1chip.top + (int) (tempPad * pixelDens), offscreen.top, 500);
           	                
           	tempPad = tempPad - 6;
            }
            
    		Handler handler = new Handler();
    		handler.postDelayed(new Runnable() {
    		      public void run() {
    		    	  removeChips(1);
    		      }
    		 }, 300);	
        }
        else if(loc == 2)
        {
            for(int j = betHolder2.getChildCount() - 1; j >= 0 ; j--)
            {
            	ImageView i = (ImageView)betHolder2.getChildAt(j);
           	       
           	betHolder2.bringToFront();
           	i.bringToFront();
               i.setPadding(0, 0, 0, 0);
               Random randomGenerator = new Random();

               int x = randomGenerator.nextInt(4);
               moveViewWithouPixelDens(i, hand2chip.left + x - (int) (65 * pixelDens), offscreen.left, hand2chip.top + (int) (tempPad * pixelDens), offscreen.top, 500);
           	                
           	tempPad = tempPad - 6;
            }
            
    		Handler handler = new Handler();
    		handler.postDelayed(new Runnable() {
    		      public void run() {
    		    	  removeChips(2);
    		      }
    		 }, 300);
        }
    	   else if(loc == 3)
    	   {
               for(int j = betHolder3.getChildCount() - 1; j >= 0 ; j--)
               {
               	ImageView i = (ImageView)betHolder3.getChildAt(j);
              	       
              	betHolder3.bringToFront();
              	i.bringToFront();
                  i.setPadding(0, 0, 0, 0);
                  Random randomGenerator = new Random();

                  int x = randomGenerator.nextInt(4);
                  moveViewWithouPixelDens(i, hand3chip.left + x - (int) (65 * pixelDens), offscreen.left, hand3chip.top + (int) (tempPad * pixelDens), offscreen.top, 500);
              	                
              	tempPad = tempPad - 6;
               }
               
        		Handler handler = new Handler();
        		handler.postDelayed(new Runnable() {
        		      public void run() {
        		    	  removeChips(3);
        		      }
        		 }, 300);
           }
    	   else if(loc == 4)
    	   { 			   
               for(int j = betHolder1split.getChildCount() - 1; j >= 0 ; j--)
               {
            	   betHolder1split.bringToFront();
                  ImageView i = (ImageView)betHolder1split.getChildAt(j);
                  
                  i.bringToFront();
                  i.setPadding(0, 0, 0, 0);

                  Random randomGenerator = new Random();
                  int x = randomGenerator.nextInt(4);
                  
                  // Second-half chips start 60 dp right of the chip square, where splitChips
                  // placed them.
                  moveViewWithouPixelDens(i, hand1chip.left + x + (int) (60 * pixelDens), offscreen.left, hand1chip.top + (int) (tempPad * pixelDens), offscreen.top, 300);
              	                
              	  tempPad = tempPad - 6;
               }
                 
        		 Handler handler = new Handler();
        		 handler.postDelayed(new Runnable() {
		   			    public void run() {
		   			      removeChips(4);
		   			    }
        		 }, 300);
    	   }
    	   else if(loc == 5)
    	   { 			   
    		   for(int j = betHolder2split.getChildCount() - 1; j >= 0 ; j--)
    		   {
    			   ImageView i = (ImageView)betHolder2split.getChildAt(j);
    			   	  betHolder2split.bringToFront();
       	       i.bringToFront(); 
                  i.setPadding(0, 0, 0, 0);

                  Random randomGenerator = new Random();
                  int x = randomGenerator.nextInt(4);
                  
                  moveViewWithouPixelDens(i, hand2chip.left + x + (int) (60 * pixelDens), offscreen.left, hand2chip.top + (int) (tempPad * pixelDens), offscreen.top, 300);
              	                
              	tempPad = tempPad - 6;
               }                 
    		   
       		 	Handler handler = new Handler();
       		 	handler.postDelayed(new Runnable() {
	   			    public void run() {
	   			      removeChips(5);
	   			    }
       		 }, 300);
    	   }
    	   else if(loc == 6)
    	   { 			   
    		   for(int j = betHolder3split.getChildCount() - 1; j >= 0 ; j--)
                {
               	ImageView i = (ImageView)betHolder3split.getChildAt(j);
              	       
               	betHolder3split.bringToFront();
               	i.bringToFront();
               	
                   i.setPadding(0, 0, 0, 0);
                   Random randomGenerator = new Random();

                   int x = randomGenerator.nextInt(4);
                   moveViewWithouPixelDens(i, hand3chip.left + x + (int) (60 * pixelDens), offscreen.left, hand3chip.top + (int) (tempPad * pixelDens), offscreen.top, 300);
               	                
               	tempPad = tempPad - 6;
                }      
                 
    		   Handler handler = new Handler();
    		   handler.postDelayed(new Runnable() {
    		   public void run() {
    			 removeChips(6); 
    		   }
    		   }, 300);
    	   }
    }
    
    public void removeChips(int loc)
    {
        // loc 1-3 empty the seat holders and 4-6 the split holders; any other value does nothing.
        if(loc == 1)
        {
            for(int i = betHolder1.getChildCount() - 1 ; i >= 0; i--)
            {
                ImageView im = (ImageView)betHolder1.getChildAt(i);
                                   
                //remove image
                betHolder1.removeView(im);
            }
        }
        
        if(loc == 2)
        {
            for(int i = betHolder2.getChildCount() - 1 ; i >= 0; i--)
            {
                ImageView im = (ImageView)betHolder2.getChildAt(i);
                                   
                //remove image
                betHolder2.removeView(im);
            }
        }
                    
        if(loc == 3)
        {
            for(int i = betHolder3.getChildCount() - 1 ; i >= 0; i--)
            {
                ImageView im = (ImageView)betHolder3.getChildAt(i);
                                   
                //remove image
                betHolder3.removeView(im);
            }
        }
   	 	  if(loc == 4)
   	 	  {
             for(int i = betHolder1split.getChildCount() - 1 ; i >= 0; i--)
             {
                 ImageView im = (ImageView)betHolder1split.getChildAt(i);
                                    
                 //remove image
                 betHolder1split.removeView(im);
             }
   	 	  }
                    
       if(loc == 5)
       {
           for(int i = betHolder2split.getChildCount() - 1 ; i >= 0; i--)
           {
               ImageView im = (ImageView)betHolder2split.getChildAt(i);
                                  
               //remove image
               betHolder2split.removeView(im);
           }
       }
                    
       if(loc == 6)
       {
           for(int i = betHolder3split.getChildCount() - 1 ; i >= 0; i--)
           {
               ImageView im = (ImageView)betHolder3split.getChildAt(i);
                                  
               //remove image
               betHolder3split.removeView(im);
           }
       }
    }
    
    //Handle Insurance
    public void handleNextIns()
    {
                // curAction 0-2 walk seats 1-3 for insurance; a seat without a bet is skipped by
                // recursion, and 3 ends the prompts and checks the dealer.
                if(curAction == 0)
                {
                	//Hide Other Highlights
               		handhighlight2.setAlpha(0);
               		handhighlight3.setAlpha(0);
               		
               	    //Check if place bet on hand
               	    if(curBet1 != 0)
               	    {		
    						// A seat holding 21 is flagged blackjack while it is highlighted for
    						// insurance.
    						if(hand1total == 21)
    						{
    							isBJ[0] = true;
    						}
    						
            				//Highlight Current Hand
            				handhighlight1.setAlpha(255);
               	    }
               	    else
               	    {
               	    	//Get next hand
               	    	curAction++;
               	    	handleNextIns();
               	    }
                }
                else if(curAction == 1)
                {
                	//Hide Other Highlights
               		handhighlight1.setAlpha(0);
               		handhighlight3.setAlpha(0);
               		
               	    //Check if place bet on hand
               	    if(curBet2 != 0)
               	    {	
    						if(hand2total == 21)
    						{
    							isBJ[1] = true;
    						}

            				//Highlight Current Hand
            				handhighlight2.setAlpha(255);
               	    }
               	    else
               	    {
               	    	//Get next hand
               	    	curAction++;
               	    	handleNextIns();
               	    }
                }
                else if(curAction == 2)
                {
                	//Hide Other Highlights
               		handhighlight2.setAlpha(0);
               		handhighlight1.setAlpha(0);
               		
               	    //Check if place bet on hand
               	    if(curBet3 != 0)
               	    {	
               	    	//Check if has blackjack
  						if(hand3total == 21)
  						{
  							isBJ[2] = true;
  						}

           				//Highlight Current Hand
           				handhighlight3.setAlpha(255);
               	    }
               	    else
               	    {
               	    	//Get next hand
               	    	curAction++;
               	    	handleNextIns();
               	    }
                }
                else if(curAction == 3)
                {
                	//Hide All Highlights
               		handhighlight1.setAlpha(0);
               		handhighlight2.setAlpha(0);
               		// All highlights clear before the dealer's hole card is checked.
               		handhighlight3.setAlpha(0);
               		
            		//Check for Dealer Blackjack
            		checkIns();
                }
    }
    
    //Check insurance
    public void checkIns()
    {
		// The dealer's two cards spread apart and the prompt hides; 550 ms later either the hidden
		// card is revealed and bets settle, or the cards close back and play begins at seat 1.
		animateInsCheck();
    	
		//Hide Buttons
		hideInsClear();
		
    	// Only a full 21 counts; with an ace up this needs a ten-valued hidden card.
    	if(dealertotal == 21)
    	{
    		// Set here so checkHands applies its insurance and blackjack-against-blackjack
    		// branches.
    		isDealerBJ = true;
        	//Do handler delay   
        	Handler handler = new Handler(); 
        	handler.postDelayed(new Runnable() { 
        		public void run() { 
	    			   	    myDeck.addDealer(hiddenDealer);
	    			   	    updateCount();
	    			   	    ImageView i = (ImageView)dealerholder.getChildAt(0);
	    			        i.setImageResource(getCardImage(dealerhiddenpic));
	    			    	
	    			    	//Check For winner Of All Bets
	    			    	checkHands();
        		} 
        	}, 550); 
    	}
    	else
    	{
 		   //Animate Card
 		   Handler handler = new Handler(); 
 		   handler.postDelayed(new Runnable() { 
 			   public void run() { 
 	   				// Reverses animateInsCheck's spread, returning both cards to their dealt
 	   				// spots.
 	   				moveView(dealerholder.getChildAt(0), dealerpos[0] - 18, dealerpos[0] - 8, dealerpos[1], dealerpos[1], 300);
 	   				moveView(dealerholder.getChildAt(1), dealerpos[0] + 10, dealerpos[0], dealerpos[1], dealerpos[1], 300);
 	   				
 				   //Labels
 				   hideLabels(1);
 				   hideLabels(2);
 				   hideLabels(3);
 				   
  	    		   //Show Action Buttons
  	    		   showActionClear();
  	    		   
  	    		   curAction = 1;
  	    		   
  	    		   //Next Action
  	    		   handleNext();
 			} 
 		   }, 550); 
    	}	
    }
    
    /**
     * Spreads the dealer's two cards 10 dp each way from their dealt spots, the first to the left
     * and the second to the right.
     */
    public void animateInsCheck()
    {
        //Animate Card
        moveView(dealerholder.getChildAt(0), dealerpos[0] - 8, dealerpos[0] - 18, dealerpos[1], dealerpos[1], 300);
 	   	moveView(dealerholder.getChildAt(1), dealerpos[0], dealerpos[0] + 10, dealerpos[1], dealerpos[1], 300);
    }
    
    /**
     * Clears all highlights and spreads the dealer's cards, then 300 ms later reveals the hidden
     * card, adds it to the count and starts the dealer's draws.
     */
    public void showDealerCards()
    {
		//Hide All Highlights
		setHandSplitAlpha();

		handhighlight1.setAlpha(0);
		handhighlight2.setAlpha(0);
		handhighlight3.setAlpha(0);
		
        //Animate Card
        moveView(dealerholder.getChildAt(0), dealerpos[0] - 8, dealerpos[0] - 18, dealerpos[1], dealerpos[1], 300);
 	   	moveView(dealerholder.getChildAt(1), dealerpos[0], dealerpos[0] + 10, dealerpos[1], dealerpos[1], 300);

        //Do handler delay   
        Handler handler = new Handler(); 
        handler.postDelayed(new Runnable() { 
	           public void run() {
				   	//Count Hidden Card
				   	myDeck.addDealer(hiddenDealer);
				   
				   	updateCount();
				   		    
				    ImageView i = (ImageView)dealerholder.getChildAt(0);
				    i.setImageResource(getCardImage(dealerhiddenpic));
			    	
			    	//Handle Dealer hand
			    	handleDealer();
	           } 
       }, 300); 
    }
    
    //Handle Dealer 
    public void handleDealer()
    {
    	//Draw only while a hand is still live
    	if(checkShouldDraw())
    	{
        	// The dealer draws only while some hand is live. A best total past 21 falls back to
        	// the hard total when that is under 21. Example: soft 17 (A,6) draws a 10 for 27 best
        	// and 17 hard; this pass then sets 17 and, with both totals equal, stands.
        	if(dealertotal > 21 && dealertotalalt < 21)
        	{
        		dealertotal = dealertotalalt;
        	}
        	
        	//Dealer stands above 17
	    	if(dealertotal > 17)
	    	{
	    		
	    		//Check for winner Of All Bets
	    		checkHands();
	    	}
	    	else
	    	{
	    		//If hand is 17, check if the total can be greater
	    		if(dealertotal == 17)
	    		{
	    			//If the total differs
	    			if(dealertotalalt != dealertotal)
	    			{
	    		    	// At 17 the dealer draws again only when the totals differ, meaning an ace
	    		    	// counts as 11: soft 17 hits, hard 17 stands. Example: A,6 is 17 best and
	    		    	// 7 hard, so it draws.
	    		    	int temp = myDeck.getNextVal();
	    		    	
	    		    	updateCount();
	    		    	
	    		    	//If temp is 1, Add 11
	    		    	if(temp == 1)
	    		    	{
	    		    		dealertotal = dealertotal + 11;
	    		    		if(dealertotal > 21)
	    		    		{
	    		    			dealertotal = dealertotal - 10;
	    		    		}
	    		    		dealertotalalt = dealertotalalt + 1;
	    		    	}
	    		    	else
	    		    	{
	    		    		dealertotal = dealertotal + temp;
	    		    		dealertotalalt = dealertotalalt + temp;
	    		    	}

	        			// The first extra card jumps from 220 to 256 dp when the up-card ended
	        			// there; otherwise each extra card steps 28 dp right.
	        			if(dealerpos[0] == 220)
	        			{
	        				dealerpos[0] = 256;
	        			}
	        			else{
	        				dealerpos[0] = dealerpos[0] + 28;
	        			}
	    		    	
	    		    	//Write Card
	    		    	writeCard(myDeck.getNextPic(), 4);
	                	if(isSound)
	                	{
	                    	mSoundManager.playCard();
	                	}
	                    

	    		        
	    		        //Move card from DeckHand to Other Hand
	    		       	moveView(dealerholder.getChildAt(dealerholder.getChildCount() - 1), 212, dealerpos[0], -60, dealerpos[1], 300);
	    		        	
	    		        //Inc Deck
	    		        myDeck.incrementDeal();

		    	    	//Do handler delay   
		    	    	Handler handler = new Handler(); 
		    	    	// Each draw re-enters handleDealer after 300 ms, which re-runs
		    	    	// checkShouldDraw and the ace fallback on the new totals.
		    	    	handler.postDelayed(new Runnable() { 
		    	    		public void run() { 
								//Recurisve handleDealer
		    	    			handleDealer();
		    	    		} 
		    	    	}, 300); 
	    			}
	    			else
	    			{
	    				// Hard 17 stands and settles.
	    				checkHands();
	    			}
	    		}
	    		else
	    		{
	    			//Get Next Card
	    	    	int temp = myDeck.getNextVal();
	    	    	
	    	    	updateCount();
	    	    	
	    	    	//If temp is 1, Add 11
	    	    	if(temp == 1)
	    	    	{
	    	    		dealertotal = dealertotal + 11;
	    	    		if(dealertotal > 21)
	    	    		{
	    	    			dealertotal = dealertotal - 10;
	    	    		}
	    	    		dealertotalalt = dealertotalalt + 1;
	    	    	}
	    	    	else
	    	    	{
	    	    		dealertotal = dealertotal + temp;
	    	    		dealertotalalt = dealertotalalt + temp;
	    	    	}

        			if(dealerpos[0] == 220)
        			{
        				dealerpos[0] = 256;
        			}
        			else{
        				dealerpos[0] = dealerpos[0] + 28;
        			}
        			
	    	    	//Write Card
	    	    	writeCard(myDeck.getNextPic(), 4);
                	if(isSound)
                	{
                    	mSoundManager.playCard();
                	}
                    
	    		        
	    	    	//Move card from DeckHand to Other Hand
	    	       	moveView(dealerholder.getChildAt(dealerholder.getChildCount() - 1), 212, dealerpos[0], -60, dealerpos[1], 300);
	    		        	
	    	        //Inc Deck
	    	        myDeck.incrementDeal();
	    		        
	    	    	//Do handler delay   
	    	    	Handler handler = new Handler(); 
	    	    	handler.postDelayed(new Runnable() { 
	    	    		public void run() { 
	    	    			handleDealer();
	    	    		} 
	    	    	}, 300); 
	    		}
	    	}
    	}
    	else
    	{
        	if(dealertotalalt < 21)
        	{
        		dealertotal = dealertotalalt;
        	}
        	
        	//Check for winner Of All Bets
        	checkHands();
    	}
    }
    
    //Bool for hand check
    public boolean checkShouldDraw()
    {
    	// Returns true as soon as one of the six slots is live; seats without bets and unsplit
    	// halves were marked bust in doDeal1, so only hands still in play count.
    	boolean shouldDraw = false;
    	
        //Set Busted if Blackjack
        for(int i = 0; i < 6; i++)
        {
        	if(isBJ[i])
        	{
        		isBust[i] = true;
        	}
        }
        
        //If any hand is still live, the dealer draws
        for(int i = 0; i < 6; i++)
        {
        	// One live hand is enough, so the scan stops at the first.
        	if(!isBust[i])
        	{
            	shouldDraw = true;
        		break;
        	}
        }
    	
    	return shouldDraw;
    }
    
	//Write card to Layer
    public void writeCard(int card, int loc)
    {
        // Adds a card view with a drop shadow and 3 dp right and bottom padding to the holder for
        // loc 1-3 (seats) or 4 (dealer); the view starts at the holder's origin until moveView
        // animates it into place.
        ImageView i = new ImageView(this);
        i.setImageResource(getCardImage(card));
        i.setBackgroundResource(R.drawable.scsshadow);
        i.setPadding(0, 0, (int)(3 * pixelDens), (int)(3 * pixelDens));
        
        //hand 1
    	 if(loc == 1)
    	 {
            hand1holder.addView(i);
            // Raising the holder keeps the newest cards above chips and other seats.
            hand1holder.bringToFront();
    	 }
    	 //hand 2
    	 if(loc == 2)
    	 {
            hand2holder.addView(i);
            hand2holder.bringToFront();
    	 }
    	 //hand 3
    	 if(loc == 3)
    	 {
            hand3holder.addView(i);
            hand3holder.bringToFront();
    	 }
    	 //hand Dealer
    	 if(loc == 4)
    	 {
            dealerholder.addView(i);
            dealerholder.bringToFront();
    	 }
    }

	//Animate Clear Hide
	public void hideDealClear()
	{
		// canBet goes false first so no chip can be dropped during the hide animation.
		canBet = false;
		
	    //Animate Bet Hider
	    Animation anim = AnimationUtils.loadAnimation(this, R.anim.buttonanimation);
	    anim.setFillAfter(true);
	    anim.reset();
	    btndealholder.clearAnimation();
	    btndealholder.startAnimation(anim);
		dealbtn.setEnabled(false);
		clearbtn.setEnabled(false);
		rebetbtn.setEnabled(false);
		
		 //Move Holder Offscreen
	    Handler handler1 = new Handler(); 
	    // 300 ms later the holder is pushed down by btnholderheight, since the view animation
	    // alone leaves its buttons in the touch area.
	    handler1.postDelayed(new Runnable() { 
	    	public void run() {
	    		RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams)btndealholder.getLayoutParams();
	    		temp.setMargins(0, btnholderheight, 0, 0);
	    		btndealholder.setLayoutParams(temp);
	    	} 
	    }, 300);
	}
	
	/**
	 * Same hide sequence for the play buttons, disabling all four first.
	 */
	public void hideActionClear()
	{
	    //Animate Action Hider
	    Animation anim = AnimationUtils.loadAnimation(this, R.anim.buttonanimation);
	    anim.setFillAfter(true);
	    anim.reset();
	    btnactionholder.clearAnimation();
	    btnactionholder.startAnimation(anim);
	    splitbtn.setEnabled(false);
	    doublebtn.setEnabled(false);
	    standbtn.setEnabled(false);
	    hitbtn.setEnabled(false);
		
		//Move Holder Offscreen
	    Handler handler = new Handler(); 
	    handler.postDelayed(new Runnable() { 
	    	public void run() {
	    		RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams)btnactionholder.getLayoutParams();
	    		temp.setMargins(0, btnholderheight, 0, 0);
	    		btnactionholder.setLayoutParams(temp);
	    	} 
	    }, 300);
	}
	
	/**
	 * Same hide sequence for the insurance buttons; they stay enabled while hidden, relying on the
	 * margin move.
	 */
	public void hideInsClear()
	{
	    //Animate Ins Hider
	    Animation anim = AnimationUtils.loadAnimation(this, R.anim.buttonanimation);
	    anim.setFillAfter(true);
	    anim.reset();
	    btninsholder.clearAnimation();
	    btninsholder.startAnimation(anim);
		
		//Ins timer
	    Handler handler = new Handler(); 
	    handler.postDelayed(new Runnable() { 
	    	public void run() {
	    		RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams)btninsholder.getLayoutParams();
	    		temp.setMargins(0, btnholderheight, 0, 0);
	    		btninsholder.setLayoutParams(temp);
	    	} 
	    }, 300);
	}
	
	/**
	 * Hides the action and insurance holders instantly at startup with zero-length animations,
	 * then moves them after 100 ms.
	 */
	public void initialHide()
	{
	    //Hide Action Buttons
	    Animation anim = AnimationUtils.loadAnimation(this, R.anim.buttonanimation);
	    anim.setFillAfter(true);
	    anim.setDuration(0);
	    anim.reset();
	    btnactionholder.clearAnimation();
	    btnactionholder.startAnimation(anim);
		splitbtn.setEnabled(false);
		doublebtn.setEnabled(false);
		standbtn.setEnabled(false);
		hitbtn.setEnabled(false);
		
	    //Hide Ins Buttons
	    Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.buttonanimation);
	    anim2.setFillAfter(true);
	    anim2.setDuration(0);
	    anim2.reset();
	    btninsholder.clearAnimation();
	    btninsholder.startAnimation(anim2);
		
	    Handler handler = new Handler(); 
	    handler.postDelayed(new Runnable() { 
	    	public void run() {
	    		int newHeight = btnholderheight;
	    		// btnholderheight is set only on the first window focus, so it may still be 0
	    		// here; -200 px is used in that case.
	    		if(btnholderheight == 0)
	    		{
	    			newHeight = -200;
	    		}
	    		
	    		RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams)btninsholder.getLayoutParams();
	    		temp.setMargins(0, newHeight, 0, 0);
	    		btninsholder.setLayoutParams(temp);
	    		
	    		RelativeLayout.LayoutParams tempAction = (RelativeLayout.LayoutParams)btnactionholder.getLayoutParams();
	    		tempAction.setMargins(0, newHeight, 0, 0);
	    		btnactionholder.setLayoutParams(tempAction);
	    	} 
	    }, 100);
	}
	
	//Animate Clear Show
	public void showDealClear()
	{
		//Update Chip Amounts
		writeChips();
		
		// The margin returns to 0 before the show animation so the holder is back in its touch
		// area; the balance is saved on every show.
		RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams)btndealholder.getLayoutParams();
		temp.setMargins(0, 0, 0, 0);
		btndealholder.setLayoutParams(temp);
		
        //Allow Betting
		canBet = true;
        
        //Animate Bet Shower
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.buttonanimationshow);
        anim.setFillAfter(true);
        anim.reset();
        btndealholder.clearAnimation();
        btndealholder.startAnimation(anim);
		dealbtn.setEnabled(true);
		clearbtn.setEnabled(true);
		// Rebet is offered only when a settled round's bets can be replayed.
		rebetbtn.setEnabled(isRebet);
	}
	
	//ShowActionButtons
	public void showActionClear()
	{
		// The margin returns to 0 so the play buttons can be touched again.
		RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams)btnactionholder.getLayoutParams();
		temp.setMargins(0, 0, 0, 0);
		btnactionholder.setLayoutParams(temp);
		
        //Animate Action Shower
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.buttonanimationshow);
        anim.setFillAfter(true);
        anim.reset();
        btnactionholder.clearAnimation();
        btnactionholder.startAnimation(anim);
	    // All four play buttons come on here; handleNext then turns double and split off where the
	    // current hand does not allow them.
	    splitbtn.setEnabled(true);
	    doublebtn.setEnabled(true);
	    standbtn.setEnabled(true);
	    hitbtn.setEnabled(true);
	}
	
	//ShowInsClear
	public void showInsClear()
	{
		// Only the holder is shown; the yes and no buttons were never disabled.
		RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams)btninsholder.getLayoutParams();
		temp.setMargins(0, 0, 0, 0);
		btninsholder.setLayoutParams(temp);
		
		//Animate Ins Shower
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.buttonanimationshow);
        anim.setFillAfter(true);
        anim.reset();
        btninsholder.clearAnimation();
        btninsholder.startAnimation(anim);
	}
    
    //Get Image from card Int
    public int getCardImage(int card)
    {
        //Default Values To back Of Card
        int cardImg = R.drawable.scsback;
                    
        //Set current image Based On value
        if(card == 1) { cardImg = R.drawable.scs1; }
        else if (card == 2) { cardImg = R.drawable.scs2; }
        else if (card == 3) { cardImg = R.drawable.scs3; }
        else if (card == 4) { cardImg = R.drawable.scs4; }
        else if (card == 5) { cardImg = R.drawable.scs5; }
        else if (card == 6) { cardImg = R.drawable.scs6; }
        else if (card == 7) { cardImg = R.drawable.scs7; }
        else if (card == 8) { cardImg = R.drawable.scs8; }
        else if (card == 9) { cardImg = R.drawable.scs9; }
        else if (card == 10) { cardImg = R.drawable.scs10; }
        else if (card == 11) { cardImg = R.drawable.scs11; }
        else if (card == 12) { cardImg = R.drawable.scs12; }
        else if (card == 13) { cardImg = R.drawable.scs13; }
        else if (card == 14) { cardImg = R.drawable.scs14; }
        else if (card == 15) { cardImg = R.drawable.scs15; }
        else if (card == 16) { cardImg = R.drawable.scs16; }
        else if (card == 17) { cardImg = R.drawable.scs17; }
        else if (card == 18) { cardImg = R.drawable.scs18; }
        else if (card == 19) { cardImg = R.drawable.scs19; }
        else if (card == 20) { cardImg = R.drawable.scs20; }
        else if (card == 21) { cardImg = R.drawable.scs21; }
        else if (card == 22) { cardImg = R.drawable.scs22; }
        else if (card == 23) { cardImg = R.drawable.scs23; }
        else if (card == 24) { cardImg = R.drawable.scs24; }
        else if (card == 25) { cardImg = R.drawable.scs25; }
        else if (card == 26) { cardImg = R.drawable.scs26; }
        else if (card == 27) { cardImg = R.drawable.scs27; }
        else if (card == 28) { cardImg = R.drawable.scs28; }
        else if (card == 29) { cardImg = R.drawable.scs29; }
        else if (card == 30) { cardImg = R.drawable.scs30; }
        else if (card == 31) { cardImg = R.drawable.scs31; }
        else if (card == 32) { cardImg = R.drawable.scs32; }
        else if (card == 33) { cardImg = R.drawable.scs33; }
        else if (card == 34) { cardImg = R.drawable.scs34; }
        else if (card == 35) { cardImg = R.drawable.scs35; }
        else if (card == 36) { cardImg = R.drawable.scs36; }
        else if (card == 37) { cardImg = R.drawable.scs37; }
        else if (card == 38) { cardImg = R.drawable.scs38; }
        else if (card == 39) { cardImg = R.drawable.scs39; }
        else if (card == 40) { cardImg = R.drawable.scs40; }
        else if (card == 41) { cardImg = R.drawable.scs41; }
        else if (card == 42) { cardImg = R.drawable.scs42; }
        else if (card == 43) { cardImg = R.drawable.scs43; }
        else if (card == 44) { cardImg = R.drawable.scs44; }
        else if (card == 45) { cardImg = R.drawable.scs45; }
        else if (card == 46) { cardImg = R.drawable.scs46; }
        else if (card == 47) { cardImg = R.drawable.scs47; }
        else if (card == 48) { cardImg = R.drawable.scs48; }
        else if (card == 49) { cardImg = R.drawable.scs49; }
        else if (card == 50) { cardImg = R.drawable.scs50; }
        else if (card == 51) { cardImg = R.drawable.scs51; }
        else if (card == 52) { cardImg = R.drawable.scs52; }
        
        //return value to function
        return cardImg;
    }
    
    //Write Chips to Prefrences
    public void writeChips()
    {
	        // Stores the balance under curChip, the key onCreate reads back.
	        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
	 		SharedPreferences.Editor editor = prefs.edit();
	 		// commit writes to storage before returning, so the saved balance is current when the
	 		// next step runs.
	 		editor.putInt("curChip", chipCount);
	 		editor.commit();
    }

  	//Start Application
    @Override
    public void onStart()
    {
      super.onStart();
    }
    
    //Stop Application
    @Override
   	public void onStop()
       {
           super.onStop();
       }
}
