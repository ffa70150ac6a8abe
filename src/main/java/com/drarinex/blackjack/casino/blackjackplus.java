/*
 * Runs a three-seat blackjack table, each seat with a side bet, on an Android screen. The player
 * drags chips onto main and pair-bet circles, deals, and plays each hand in turn; then the dealer
 * draws and all bets settle. Game state lives in activity fields shared by every method: per-seat
 * totals (a high total that counts one ace as 11, and an alt total that counts every ace as 1),
 * bet lists, six-entry flags and curAction, which names the hand to act. Control moves through
 * delayed Handler posts. dealCard repeats until the side bets settle, and handleNextIns or
 * handleNext then walks the hands. doStand and postHit advance curAction, and at 7 showDealerCards
 * starts handleDealer, which ends in checkHands. chipCount drops when chips are placed, rises on
 * payouts, and is saved to shared preferences by writeChips.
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
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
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
 * Subclass of BlackjackBaseActivity that overrides its dealCard. There is no constructor, so setup
 * is split between onCreate, which finds views and restores saved values, and
 * onWindowFocusChanged, which computes every pixel position.
 */
public class blackjackplus extends BlackjackBaseActivity {

	/**
	 * Source of every card. Each draw reads getNextVal, getNextPic and, for side-bet hands,
	 * getNextPoker and getNextSuit, and only then calls incrementDeal, so all of those reads
	 * describe the same card.
	 */
	deckplus myDeck;
	/**
	 * Side-bet hands for seats 1-3. Each gets the seat's two cards and the dealer's up card
	 * through setValAndSuit during dealCard. reset clears them in doDeal, and checkHand's result,
	 * 0 for a loss or a pay multiplier, settles the pair bet.
	 */
	plushand plushand1,plushand2,plushand3;
	/**
	 * Glow images over the three main circles and the three pair-bet circles, lit while a dragged
	 * chip overlaps them. Alpha 0 hides them.
	 */
	ImageView hand1over,hand2over,hand3over,hand1PlusOver,hand2PlusOver,hand3PlusOver;
	//hand highlights
	ImageView handhighlight1,handhighlight2,handhighlight3;
	/**
	 * Highlights for the two halves of a split seat. split1 marks the first half (curAction 1-3)
	 * and is lit by the split handler; split2 marks the second half (curAction 4-6) and is lit by
	 * handleNext.
	 */
	ImageView handhighlight1split1,handhighlight1split2;
	ImageView handhighlight2split1,handhighlight2split2;
	ImageView handhighlight3split1,handhighlight3split2;
	/**
	 * Floating chip image that follows the finger while a chip is dragged; handleChipMove shows it
	 * on move and hides it on release.
	 */
	ImageView moveChip;
	/**
	 * Picture code of the dealer's face-down first card. The card is drawn with code 77, which
	 * getCardImage turns into the card back, and this code is swapped in when the dealer reveals.
	 */
	int dealerhiddenpic;
	/**
	 * Bet amount text for each seat and the bankroll display; each is refreshed by hand after any
	 * change to curBet or chipCount.
	 */
	TextView hand1text,hand2text,hand3text,chipText;
	/**
	 * Per-seat banners, used here for the Insurance label; updateLabels paints them blue and
	 * hideLabels makes them transparent and empty.
	 */
	TextView hand1result,hand2result,hand3result;
	/**
	 * Deal bar and action bar; the show and hide methods slide each one in or out and also move
	 * its top margin so the laid-out position matches.
	 */
	RelativeLayout btnactionholder,btndealholder;
	/**
	 * Insurance yes/no bar, shown only when the dealer's up card is an ace.
	 */
	RelativeLayout btninsholder;
	/**
	 * Containers for pair-bet chip images; removeChips(7-9) empties them.
	 */
	RelativeLayout pairbetHolder1,pairbetHolder2,pairbetHolder3;
	/**
	 * Containers for each seat's main chip stack, which also holds the first half after a split
	 * and the chips flown in by payouts; removeChips(1-3) empties them.
	 */
	RelativeLayout betHolder1,betHolder2,betHolder3;
	/**
	 * Containers for the second half's chips after a split; removeChips(4-6) empties them.
	 */
	RelativeLayout betHolder1split,betHolder2split,betHolder3split;
	RelativeLayout dealerholder;
	/**
	 * Card containers; writeCard adds to them with loc 1-3 for seats and 4 for dealerholder, and a
	 * split seat's two halves share one holder.
	 */
	RelativeLayout hand1holder,hand2holder,hand3holder;
	/**
	 * Chip values placed on each seat's main bet, in order. checkChipCount sums them, and
	 * doubling, splitting and Rebet replay them. Chips added by a split, a double or a rebet are
	 * drawn and added to curBet but never appended, so each list keeps only the one original
	 * stake.
	 */
	ArrayList<Integer> betList1,betList2,betList3;
	/**
	 * Chip values placed on each seat's pair bet. Only writeChipPlus appends, so payPlusBet,
	 * takePlusChipsToPlayer and Rebet all read the original side stake.
	 */
	ArrayList<Integer> pairbetList1,pairbetList2,pairbetList3;
	/**
	 * First and second card of each seat, kept for splitting. hand11 stores the first card's high
	 * value (11 for an ace) and hand12 the raw second value (1 for an ace), which is why the split
	 * handler tests 11 and 1 respectively.
	 */
	int hand11,hand12,hand21,hand22,hand31,hand32;
	/**
	 * High total per seat, counting one ace as 11 while it fits under 22. curDeal is the step
	 * counter of dealCard, running 0 to 8.
	 */
	int hand1total,hand2total, hand3total,curDeal = 0;
	/**
	 * Low total per seat with every ace as 1; postHit switches the high total to it when the high
	 * total passes 21.
	 */
	int hand1totalalt,hand2totalalt, hand3totalalt;
	/**
	 * Index 0 holds the x position and index 1 the y position, both in density units as set in
	 * setHandPos and moved along in handleNext.
	 */
	int[] hand1pos,hand2pos, hand3pos,dealerpos;
	/**********************BET AREAS************************/
	int curBet1,curBet2,curBet3;
	/**
	 * Amount staked on each seat's pair bet. Settlement leaves it untouched, so after a round it
	 * still holds the last side bet for the Rebet affordability check.
	 */
	int curPairBet1,curPairBet2,curPairBet3;
	/**
	 * Dealer totals, high and low, built like the seat totals and including the face-down card
	 * from the moment it is dealt.
	 */
	int dealertotal,dealertotalalt;
	/**
	 * Indexed by location minus one: 0-2 for seats 1-3 and 3-5 for their split hands, so each
	 * needs six entries.
	 */
	boolean[] isBust,isBJ,isHandDouble;
	/**
	 * isIns1-3 record that a seat bought insurance. isDealerAce is set when the dealer's up card
	 * is an ace and sends the deal into the insurance round instead of straight to play.
	 */
	boolean isIns1,isIns2,isIns3,isDealerAce;
	/**
	 * Set by checkIns when the dealer shows an ace and totals 21; checkHands uses it for the
	 * insurance and blackjack-tie payouts.
	 */
	boolean isDealerBJ;
	//for sound fx
	SoundManager mSoundManager;
	/**
	 * This activity used as a Context for dialogs; showChipDialog casts it back to Activity for
	 * the purchase builder.
	 */
	Context myApp = this;
	/**
	 * Vertical offset in dp of the next chip on each main hand. It starts at 0 and drops by 6 per
	 * chip. The left and right split of the same hand share it.
	 *
	 * Same as above for the pair-bet circles, which add a further 7 dp.
	 *
	 * Each player box has a main hand and a split hand. curAction 1-3 is the main hand of box 1-3, 4-6
	 * is that box's split hand, and 7 means no player hand is left to act.
	 */
	int curTopPad1 = 0,curTopPad2 = 0,curTopPad3 = 0,curTopPairPad1 = 0,curTopPairPad2 = 0,curTopPairPad3 = 0,curAction;
	/**
	 * Drop target under the dragged chip: 0 is none, 1-3 a main circle, 4-6 the pair-bet circle of
	 * seat curHover-3. The pair-bet checks run last in handleChipMove, so they win over an
	 * overlapping main circle.
	 */
	int curHover;
	/**
	 * canBet gates chip drags and is true only while the deal bar is shown. isRebet is set by
	 * checkHands and means the chips on screen belong to a finished round. isDouble makes postHit
	 * stand after one card. is1split-is3split mark split seats.
	 */
	boolean canBet = true,isRebet=false,isDouble = false,isSound=true,is1split = false,is2split = false,is3split = false;
	/**
	 * isSplitHit marks the card a split half gets automatically, so postHit re-enables double and
	 * treats 21 as blackjack. can1split-can3split are set in dealCard when the two first cards
	 * match.
	 */
	boolean isSplitHit=false,can1split,can2split,can3split;
	RelativeLayout.LayoutParams chipMove;
	/**
	 * Starting balance; every bet and split deducts from it immediately when the chip is placed.
	 *
	 * chipCount is the player's bankroll, and it starts at 2000.
	 */
	int chipCount = 2000;
	/**
	 * High totals of each split seat's second half; a split starts them from hand12-hand32.
	 */
	int hand1totalsplit,hand2totalsplit,hand3totalsplit;
	/**
	 * Low totals of each split seat's second half, used like the main alt totals.
	 */
	int hand1totalsplitalt,hand2totalsplitalt,hand3totalsplitalt;
	/**
	 * Keypad dialog for custom chip amounts; enterCustomText reads its text view, so it must be
	 * open when digits arrive.
	 */
	Dialog dialog;
	ImageButton splitbtn,doublebtn,standbtn,hitbtn,clearbtn,rebetbtn,dealbtn;
	/**
	 * Chip buttons for 5, 25 and 100, the custom-amount chip, and the insurance Yes and No
	 * buttons.
	 */
	ImageButton chipBtn1,chipBtn2,chipBtn3,chipBtnc,mhyesbtn,mhnobtn;
	/**
	 * Pixels per dp from the display metrics. Each dp value in this class is multiplied by it
	 * before it reaches a view, and pixel rects are divided by it to get dp.
	 */
	float pixelDens;
	/**
	 * Half the screen's extra width and height in dp beyond a 480 by 320 layout, computed in
	 * onCreate.
	 */
	int xOffset,yOffset;
	/**
	 * btnholderheight is read in onWindowFocusChanged; giving a bar that top margin pushes it out
	 * of view. chipwidth is the measured pixel width of the 5 chip button.
	 */
	int btnholderheight,chipwidth;
	/**
	 * Pixel hit rects of the three main circles, which handleChipMove tests against the dragged
	 * chip.
	 */
	Rect hand1cirlcerect,hand2cirlcerect,hand3cirlcerect;
	/**
	 * Pixel pair-bet drop zones: a 50 dp square whose bottom-left corner meets the top-right
	 * corner of the seat's main circle.
	 */
	Rect hand1pluscirlcerect,hand2pluscirlcerect,hand3pluscirlcerect;
	/**
	 * hand1chip-hand3chip are chip-sized squares centered on each main circle and anchor every
	 * chip padding and animation. offscreen is where won chips come from and lost chips go.
	 */
	Rect hand1chip,hand2chip,hand3chip,offscreen;
	/**
	 * Digits typed into the custom keypad, as text so leading zeros and overflow can be handled at
	 * parse time.
	 */
	String currentCustom;
	
	
	 /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requests a full screen with no title; window features must be requested before content
        // is set, so this comes before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//will hide the title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
 
		setContentView(R.layout.mainplus);

		// Sound effects come from SoundManager; each play call is guarded by isSound, so turning
		// sound off only skips the calls.
		mSoundManager = new SoundManager();
		mSoundManager.initSounds(getBaseContext()); 
		
		// Restores the sound setting (default on) and the bankroll (default 2000). writeChips
		// stores the bankroll under the same curChip key, so the field's initial 2000 only applies
		// when nothing was saved.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		isSound = prefs.getBoolean("savedSound",true);
		chipCount = prefs.getInt("curChip",2000);
				
		loadGoogleAd();
		
		// Density is read once; all later dp-to-pixel conversions use this value.
		pixelDens = getResources().getDisplayMetrics().density;
		
		//large 600x1024 screens reporting a density of 1.0 keep that density
		if(((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) && ((getWindowManager().getDefaultDisplay().getWidth() == 600) && (getWindowManager().getDefaultDisplay().getHeight() == 1024)) && (getResources().getDisplayMetrics().density == 1.0f)){
			pixelDens = pixelDens;
		} else if(((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) && ((getWindowManager().getDefaultDisplay().getWidth() == 1024) && (getWindowManager().getDefaultDisplay().getHeight() == 600)) && (getResources().getDisplayMetrics().density == 1.0f)){
			pixelDens = pixelDens;
		}
		
		//buttons
		splitbtn = (ImageButton)findViewById(R.id.splitbtn);
		doublebtn = (ImageButton)findViewById(R.id.doublebtn);
		standbtn = (ImageButton)findViewById(R.id.standbtn);
		hitbtn = (ImageButton)findViewById(R.id.hitbtn);
		clearbtn = (ImageButton)findViewById(R.id.clearbtn);
		
		rebetbtn = (ImageButton)findViewById(R.id.rebetbtn);
		// Rebet stays off until a round has been settled; checkHands turns it back on.
		rebetbtn.setEnabled(false);
		dealbtn = (ImageButton)findViewById(R.id.dealbtn);
		mhyesbtn = (ImageButton)findViewById(R.id.mhyesbtn);
		mhnobtn = (ImageButton)findViewById(R.id.mhnobtn);
		
		//highlights
		hand1over = (ImageView)findViewById(R.id.hand1Over);
		hand2over = (ImageView)findViewById(R.id.hand2Over);
		hand3over = (ImageView)findViewById(R.id.hand3Over);
		
		hand1PlusOver = (ImageView)findViewById(R.id.hand1PlusOver);
		hand2PlusOver = (ImageView)findViewById(R.id.hand2PlusOver);
		hand3PlusOver = (ImageView)findViewById(R.id.hand3PlusOver);
		
		// Pair-bet glows start hidden and are lit only while a chip hovers.
		hand1PlusOver.setAlpha(0);
		hand2PlusOver.setAlpha(0);
		hand3PlusOver.setAlpha(0);
		
		handhighlight1split1 = (ImageView)findViewById(R.id.handhighlight1split1);
		handhighlight1split2 = (ImageView)findViewById(R.id.handhighlight1split2);
		handhighlight2split1 = (ImageView)findViewById(R.id.handhighlight2split1);
		handhighlight2split2 = (ImageView)findViewById(R.id.handhighlight2split2);
		handhighlight3split1 = (ImageView)findViewById(R.id.handhighlight3split1);
		handhighlight3split2 = (ImageView)findViewById(R.id.handhighlight3split2);
		// Split highlights must exist before they can be hidden, so this runs right after they are
		// found.
		setHandSplitAlpha();
		
		handhighlight1 = (ImageView)findViewById(R.id.handhighlight1);
		handhighlight2 = (ImageView)findViewById(R.id.handhighlight2);
		handhighlight3 = (ImageView)findViewById(R.id.handhighlight3);
		
		// Main glows and seat highlights start hidden; handleChipMove and handleNext light them
		// later.
		hand1over.setAlpha(0);
		hand2over.setAlpha(0);
		hand3over.setAlpha(0);
		handhighlight1.setAlpha(0);
		handhighlight2.setAlpha(0);
		handhighlight3.setAlpha(0);
		
		hand1text = (TextView)findViewById(R.id.hand1Bet);
		hand2text = (TextView)findViewById(R.id.hand2Bet);
		hand3text = (TextView)findViewById(R.id.hand3Bet);
		chipText = (TextView)findViewById(R.id.chipText);
		hand1result = (TextView)findViewById(R.id.hand1result);
		hand2result = (TextView)findViewById(R.id.hand2result);
		hand3result = (TextView)findViewById(R.id.hand3result);
		
		// Blanks all three result banners so no label shows before the first round.
		hideLabels(1);
		hideLabels(2);
		hideLabels(3);
		
		betHolder1 = (RelativeLayout)findViewById(R.id.betHolder1);
		betHolder2 = (RelativeLayout)findViewById(R.id.betHolder2);
		betHolder3 = (RelativeLayout)findViewById(R.id.betHolder3);
		
		pairbetHolder1 = (RelativeLayout)findViewById(R.id.pairbetHolder1);
		pairbetHolder2 = (RelativeLayout)findViewById(R.id.pairbetHolder2);
		pairbetHolder3 = (RelativeLayout)findViewById(R.id.pairbetHolder3);
		
		betHolder1split = (RelativeLayout)findViewById(R.id.betHolder1split);
		betHolder2split = (RelativeLayout)findViewById(R.id.betHolder2split);
		betHolder3split = (RelativeLayout)findViewById(R.id.betHolder3split);		
			
		btnactionholder = (RelativeLayout)findViewById(R.id.btnactionholder);
		btndealholder = (RelativeLayout)findViewById(R.id.btndealholder);
		btninsholder = (RelativeLayout)findViewById(R.id.btninsholder);
		hand1holder = (RelativeLayout)findViewById(R.id.hand1holder);
		hand2holder = (RelativeLayout)findViewById(R.id.hand2holder);
		hand3holder = (RelativeLayout)findViewById(R.id.hand3holder);
		dealerholder = (RelativeLayout)findViewById(R.id.dealerholder);
		
		// Card positions are filled by setHandPos once the circles have been measured, and reset
		// for each round by doDeal.
		hand1pos = new int[2];
		hand2pos = new int[2];
		hand3pos = new int[2];
		dealerpos = new int[2];
		
		// Six entries each: seats 1-3 at indices 0-2 and their split halves at 3-5.
		isBust = new boolean[6];
		isBJ = new boolean[6];
		isHandDouble = new boolean[6];
		betList1 = new ArrayList<Integer>();
		betList2 = new ArrayList<Integer>();
		betList3 = new ArrayList<Integer>();
		
		pairbetList1 = new ArrayList<Integer>();
		pairbetList2 = new ArrayList<Integer>();
		pairbetList3 = new ArrayList<Integer>();
 		
		// Fresh deck and three empty side-bet hands for the session; doDeal resets the hands each
		// round but keeps the deck.
		myDeck = new deckplus();
		plushand1 = new plushand();
		plushand2 = new plushand();
		plushand3 = new plushand();
		
		// Hooks the chip buttons to handleChipMove before any bar is shown.
		createChipButtonClasses();
		// Hides the action and insurance bars and shows the deal bar. showDealClear enables clear
		// and rebet, so the next two lines turn them off again, because no bet exists yet.
		initialHide();
		showDealClear();
		clearbtn.setEnabled(false);
	    rebetbtn.setEnabled(false);
		
		// Attaches every game button handler; the buttons stay disabled until a bar is shown.
		setupGameButtons();
		
		chipText.setText(""+chipCount);
		
		// Screen size converted to dp. For example, 1280 by 800 px at density 2 is 640 by 400 dp,
		// giving xOffset (640-480)/2 = 80 and yOffset (400-320)/2 = 40.
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		width = (int)(width/pixelDens);
		height = (int)(height/pixelDens);
		
		if(width <= 480){
			xOffset = 0;
		} else {
			xOffset = (width - 480)/2;
		}
		if(height <= 320){
			yOffset = 0;
		} else {
			yOffset = (height - 320)/2;
		}
		
		// Each pay table line is HTML: the hand name from resources in white, two spaces, then the
		// odds in green.
		TextView topline1 = (TextView)findViewById(R.id.topline1);
		topline1.setText(Html.fromHtml("<font color=#ffffff>"+getResources().getString(R.string.suited3kind)+"</font>&nbsp;&nbsp<font color=#10a900>100:1</font>"));
		
		TextView topline2 = (TextView)findViewById(R.id.topline2);
		topline2.setText(Html.fromHtml("<font color=#ffffff>"+getResources().getString(R.string.StraightFlush)+"</font>&nbsp;&nbsp<font color=#10a900>35:1</font>"));
		
		TextView topline3 = (TextView)findViewById(R.id.topline3);
		topline3.setText(Html.fromHtml("<font color=#ffffff>"+getResources().getString(R.string.threeofakind)+"</font>&nbsp;&nbsp<font color=#10a900>33:1</font>"));
		
		TextView topline4 = (TextView)findViewById(R.id.topline4);
		topline4.setText(Html.fromHtml("<font color=#ffffff>"+getResources().getString(R.string.Straight)+"</font>&nbsp;&nbsp<font color=#10a900>10:1</font>"));
		
		TextView topline5 = (TextView)findViewById(R.id.topline5);
		topline5.setText(Html.fromHtml("<font color=#ffffff>"+getResources().getString(R.string.Flush)+"</font>&nbsp;&nbsp<font color=#10a900>5:1</font>"));
		
		// The drag image is looked up last; it stays hidden until the first move event.
		moveChip = (ImageView)findViewById(R.id.moveChip);
		
    }
    

	
	public void loadGoogleAd() {
	}
	
	/**
	 * Computes all table geometry once views have sizes, which they have by the time the window
	 * gains focus. Because it runs on every focus change, the rects and offscreen are rebuilt each
	 * time, while card positions are set only on the first pass.
	 */
	public void onWindowFocusChanged(boolean hasFocus){
		super.onWindowFocusChanged(hasFocus);
		
		RelativeLayout btnHolder = (RelativeLayout) findViewById(R.id.btnholder);
		btnholderheight = btnHolder.getHeight();
		
		// getHitRect reports each circle's pixel bounds within its parent; only the width, top and
		// bottom are kept, since the left edge is recalculated below.
		hand1cirlcerect = new Rect();		
		hand1over.getHitRect(hand1cirlcerect);
		hand2cirlcerect = new Rect();		
		hand2over.getHitRect(hand2cirlcerect);
		hand3cirlcerect = new Rect();		
		hand3over.getHitRect(hand3cirlcerect);
		
		hand1pluscirlcerect = new Rect();		
		hand2pluscirlcerect = new Rect();		
		hand3pluscirlcerect = new Rect();
	
		Display display = getWindowManager().getDefaultDisplay();
		
		// Width of one of three equal columns after reserving 90 dp. For example, 960 px at
		// density 2 leaves 960-180 = 780 px, so pointloc is 260.
		int pointloc = (display.getWidth() - (int)(90*pixelDens))/3;
		int chipWidthVal = 45;
		for (int i = 0; i < 3; i++){
			if(i==0){
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)hand1over.getLayoutParams();
				// Centers seat 1's circle in the first column: 45 dp of margin plus half a column,
				// minus half the circle. With the numbers above and a 100 px circle, the left
				// margin is 90 + 130 - 50 = 170 px.
				lp.setMargins((int)(chipWidthVal*pixelDens) + pointloc/2 - hand1cirlcerect.width()/2,0,0,lp.bottomMargin);
				// The rect follows the new margin at once, because the layout params only take
				// effect on the next layout pass and getHitRect would still give the old position.
				hand1cirlcerect.set(lp.leftMargin,hand1cirlcerect.top,lp.leftMargin+hand1cirlcerect.width(),hand1cirlcerect.bottom);
				// The pair-bet zone is a 50 dp square sitting on the circle's top-right corner:
				// from the circle's right edge 50 dp rightward, and from its top 50 dp upward.
				hand1pluscirlcerect.set(hand1cirlcerect.right,hand1cirlcerect.top-(int)(50*pixelDens),hand1cirlcerect.right + (int)(50*pixelDens),hand1cirlcerect.top);
				hand1over.setLayoutParams(lp);
			} else if (i==1){
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)hand2over.getLayoutParams();
				// Seat 2 is one column further right, seat 3 two columns; each is computed with
				// seat 1's circle width.
				lp.setMargins((int)(chipWidthVal*pixelDens) + pointloc/2 + pointloc - hand1cirlcerect.width()/2,0,0,lp.bottomMargin);
				hand2cirlcerect.set(lp.leftMargin,hand2cirlcerect.top,lp.leftMargin+hand1cirlcerect.width(),hand2cirlcerect.bottom);
				hand2pluscirlcerect.set(hand2cirlcerect.right,hand2cirlcerect.top-(int)(50*pixelDens),hand2cirlcerect.right + (int)(50*pixelDens),hand2cirlcerect.top);
				hand2over.setLayoutParams(lp);
			} else if (i==2){
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)hand3over.getLayoutParams();
				lp.setMargins((int)(chipWidthVal*pixelDens) + pointloc/2 + pointloc*2 - hand1cirlcerect.width()/2,0,0,lp.bottomMargin);
				hand3cirlcerect.set(lp.leftMargin,hand3cirlcerect.top,lp.leftMargin+hand1cirlcerect.width(),hand3cirlcerect.bottom);
				hand3pluscirlcerect.set(hand3cirlcerect.right,hand3cirlcerect.top-(int)(50*pixelDens),hand3cirlcerect.right + (int)(50*pixelDens),hand3cirlcerect.top);
				hand3over.setLayoutParams(lp);
			}			
		}
		
		// Chip size in pixels, taken from the 5 chip button once it has been measured; every chip
		// anchor below uses it.
		chipwidth = chipBtn1.getMeasuredWidth();
		
		hand1chip = new Rect();
		hand2chip = new Rect();
		hand3chip = new Rect();
		
		// Chip anchors are chip-sized squares centered on each circle. A 100 px chip on a circle
		// centered at (220, 300) gives left 170 and top 250.
		hand1chip.set(hand1cirlcerect.centerX()-(chipwidth/2),hand1cirlcerect.centerY()-(chipwidth/2),hand1cirlcerect.centerX()+(chipwidth/2),hand1cirlcerect.centerY()+(chipwidth/2));
		hand2chip.set(hand2cirlcerect.centerX()-(chipwidth/2),hand2cirlcerect.centerY()-(chipwidth/2),hand2cirlcerect.centerX()+(chipwidth/2),hand2cirlcerect.centerY()+(chipwidth/2));
		hand3chip.set(hand3cirlcerect.centerX()-(chipwidth/2),hand3cirlcerect.centerY()-(chipwidth/2),hand3cirlcerect.centerX()+(chipwidth/2),hand3cirlcerect.centerY()+(chipwidth/2));
		
		// offscreen is still null only on the first pass, so card positions are set once here.
		// Later focus changes keep the positions a round in progress has advanced, and doDeal
		// resets them for each round.
		if(offscreen == null){
			setHandPos();
		}
		
		//default offscreen rect, centered just above the top of the screen
		offscreen = new Rect();
		offscreen.set(display.getWidth()/2 - chipwidth/2,0 - chipwidth, display.getWidth()/2 + chipwidth/2,0);
	}
	
	/**
	 * Turns the pixel circle rects into dp card positions: 22.5 dp left of each circle's center
	 * and 70 dp above its top. moveView scales these back to pixels. For example, a center at 400
	 * px with density 2 gives 200 - 22.5, truncated to 177 dp. The dealer row lines up with seat
	 * 2.
	 */
	public void setHandPos(){
		hand1pos[0] = (int)((hand1cirlcerect.centerX()/pixelDens)-22.5);
		hand1pos[1] = (int)((hand1cirlcerect.top/pixelDens)-70);
		hand2pos[0] = (int)((hand2cirlcerect.centerX()/pixelDens)-22.5);
		hand2pos[1] = (int)(((hand2cirlcerect.top)/pixelDens)-70);
		hand3pos[0] = (int)((hand3cirlcerect.centerX()/pixelDens)-22.5);
		hand3pos[1] = (int)(((hand3cirlcerect.top)/pixelDens)-70);
		dealerpos[0] = (int)((hand2cirlcerect.centerX()/pixelDens)-22.5);
		dealerpos[1] = (int)(2*pixelDens);
	}
	/**
	 * Hides all six split highlights; callers then light the one for the hand that acts next.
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
	 * Wires every game button. Each handler changes the shared round state and then passes control
	 * to doDeal, handleHit, doStand, handleNextIns or checkChipCount-guarded purchases of extra
	 * stake.
	 */
	public void setupGameButtons (){
		dealbtn.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				doDeal();
			}
		});

		mhyesbtn.setOnClickListener(new OnClickListener() {

			// During insurance curAction is 0-2 for seats 1-3, so curAction+1 is the seat number.
			// Insurance costs half that seat's stake with integer division; a 25 stake costs 12.
			public void onClick(View v) {
				boolean didBuy = false;
				if ((chipCount-(checkChipCount(curAction+1)/2))>= 0){
					didBuy = true;
				} else {
					showChipDialog();
				}
				// After a purchase the seat is labelled and curAction advances. When the player
				// cannot afford it, curAction stays put, so No can still be chosen for that seat.
				if (didBuy){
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
					curAction = curAction+1;
					handleNextIns();
				}
			}
		});
		mhnobtn.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Declining only records the choice and moves to the next seat; nothing is
				// charged.
				if (curAction == 0){
					isIns1 = false;
				}
				if (curAction == 1){
					isIns2 = false;
				}
				if (curAction == 2){
					isIns3 = false;
				}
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
				// Double and split are only offered before the first hit, so a hit turns both off
				// before drawing.
				doublebtn.setEnabled(false);
				splitbtn.setEnabled(false);
				handleHit();
			}
		});
		doublebtn.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Doubling lays a second copy of the original stake (betList) beside it and draws
				// exactly one card. isDouble makes postHit stand after that card unless the hand
				// busts. When the cost cannot be met, the chip dialog opens and no card is drawn.
				boolean didDouble = true;
				if (curAction == 1){
					if ((chipCount-checkChipCount(1)) >= 0){
						// The pad is zeroed so the doubled stack starts at the circle's base
						// instead of on top of the original chips.
						curTopPad1 = 0;
						// On the first half of a split seat the doubled chips use the split
						// offsets of writeChipBetDoubleSplit, since the stack has been moved left;
						// otherwise writeChipBetDouble places them one chip width left of the
						// stack.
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
					// A second half (curAction 4-6) costs the same as its seat, because
					// checkChipCount maps 4 to betList1, and writeChipBetDoubleSplit with loc 4-6
					// puts the chips in the split holder.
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
					// isHandDouble uses curAction-1, so the second half of seat 1 records at index
					// 3; payChips, payChipsSplit and checkHands read the same indices to pay or
					// refund twice.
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
				// Splitting costs one more copy of the seat's stake, checked against chipCount
				// before anything moves.
				if ((chipCount-checkChipCount(curAction)) >= 0){
					didSplit = true;
				} else {
					showChipDialog();
				}
				if (didSplit){
					splitbtn.setEnabled(false);
					disableAllAction();
					doublebtn.setEnabled(false);
					// Splits seat 1: its first half is highlighted, splitChips copies the stake,
					// and the two cards slide apart 35 dp each way.
					if (curAction == 1){
						setHandSplitAlpha();
						handhighlight1split1.setAlpha(255);
						handhighlight1split1.bringToFront();
						is1split = true;
						splitChips(1);
						// The cards start where the deal left them. After two cards hand1pos had
						// advanced two steps of (+8, -8), so the first card is at (-16, +16) from
						// it and the second at (-8, +8). The first slides 35 dp left; the second
						// slides 35 dp right and 8 dp down to the first card's row.
						moveView(hand1holder.getChildAt(0), hand1pos[0]-16, hand1pos[0]-16-35, hand1pos[1]+16, hand1pos[1]+16, 300);
						moveView(hand1holder.getChildAt(1), hand1pos[0]-8, hand1pos[0]-8+35, hand1pos[1]+8, hand1pos[1]+8+8, 300);
						// The first half's next card goes one step from its moved first card: 35
						// dp left of the start slot plus 8 right, and 8 dp up.
						hand1pos[0] = hand1pos[0]-16-35+8;
						hand1pos[1] = hand1pos[1]+16-8;
						handhighlight1.setAlpha(0);

						// hand11 holds the first card's high value, so 11 means an ace: the half
						// restarts at 11 high and 1 low.
						if (hand11 == 11){
							hand1total = 11;
							hand1totalalt = 1;
						} else {
							hand1total = hand1totalalt = hand11;
						}

						// hand12 holds the raw second value, where 1 is an ace; the second half
						// keeps its own totals in the split fields.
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
					// The 300 ms delay lets the slide finish before the first half gets its second
					// card, drawn as a split hit.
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
				// Clearing refunds the unplayed chips inside clearChips; clear is then disabled
				// until a new chip is placed.
				clearChips();
				clearbtn.setEnabled(false);
			}
		});
		rebetbtn.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Rebet replays the last round. The check sums the kept main stakes and the pair
				// amounts, which settlement left unchanged, against chipCount; on failure the chip
				// dialog opens and nothing is touched.
				if ((chipCount-checkChipCount(1)-checkChipCount(2)-checkChipCount(3)-curPairBet1-curPairBet2-curPairBet3) >= 0){
					rebetbtn.setEnabled(false);
					// Empties every chip holder; index 0 matches none, so 1-9 do the work, and
					// each call also saves chipCount.
					for (int i = 0; i < 10; i++ ){
						removeChips(i);
					}
					// The amounts are zeroed before the chips are redrawn because each redraw adds
					// its value back to them.
					curBet1 = curBet2 = curBet3 = curPairBet1 = curPairBet2 = curPairBet3 = 0;
					hand1text.setText("");
					hand2text.setText("");
					hand3text.setText("");
					removeCards();
					curTopPad1 = curTopPad2 = curTopPad3 = curTopPairPad1 = curTopPairPad2 = curTopPairPad3 = 0;
					// Now we can write our rebet chips
					if (isSound){mSoundManager.playSound(1);}
					// Each saved chip is redrawn and charged again without being appended, so the
					// lists keep one copy of the stake.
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
				// doDeal runs with isRebet still true, so its pair-bet refund for empty seats is
				// skipped for this deal.
				doDeal();
				} else {
					showChipDialog();
				}
			}
		});
	}

	/**
	 * Tells the player the bet exceeds chipCount and offers Cancel or a Cashier dialog. Choices
	 * 0-3 in that dialog map to 50, 100, 1000 and 25000 chips through buyChips; any other choice
	 * does nothing.
	 */
	public void showChipDialog(){
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(getResources().getString(R.string.chipwarntitle));
		alertDialog.setMessage(getResources().getString(R.string.chipwarnbody));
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

	/**
	 * A 25000 purchase is always added in full. Smaller amounts only top the count up to at most
	 * 2000. With 1900 chips, buying 100 gives 2000 and buying 1000 also gives 2000; with 2500
	 * chips, buying 50 changes nothing. The result is saved either way.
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
	 * Sums the original stake on a seat. loc 1 or 4 reads betList1, 2 or 5 betList2, and 3 or 6
	 * betList3, so a split half costs the same as its seat. Any other loc, such as 0, returns 0.
	 * Doubled or split chips are not counted, since they never enter the lists.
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
	 * Moves curAction to the next hand. A first half goes to its second half when the seat is
	 * split, otherwise to the next seat; after seat 3 or its second half the value becomes 7,
	 * which makes handleNext start the dealer. For seat 1 split the order is 1, 4, 2.
	 */
	public void doStand(){
		isDouble=false;
		doublebtn.setEnabled(false);
		splitbtn.setEnabled(false);
		
		// Split highlights are cleared here; handleNext lights the next one.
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
	
	/**
	 * Starts a round. It resets all per-hand state, refunds pair bets left without a main bet,
	 * marks seats with a main bet as live and hides the deal bar. With no main bet anywhere, it
	 * only shows a warning and the deal bar stays up.
	 */
	public void doDeal(){
		
		// Side-bet hands must be empty before dealCard adds three cards to each.
		plushand1.reset();
		plushand2.reset();
		plushand3.reset();
		
		clearbtn.setEnabled(false);
		isSplitHit=false;
		isDealerBJ = false;
		isDealerAce = false;
		
		curDeal=0;
		// All six hands start as bust. Only seats with a bet are cleared below, and splitChips
		// clears a half's entry when it is created, so checkShouldDraw counts nothing else as
		// live.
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
		
		// Card slots go back to their starting spots; the last round advanced them with every
		// card.
		setHandPos();
		
		boolean didDeal=false;
		
		// A pair bet on a box with no main bet cannot be played, so it is refunded and removed
		// before the deal. After a round (isRebet) the stakes are already settled and kept for Rebet.
		if(curPairBet1!=0 && curBet1==0 && !isRebet){
			// The chips slide back to the player before the list is emptied, because
			// takePlusChipsToPlayer reads the list size to position them.
			takePlusChipsToPlayer(1);
			for(int i =pairbetList1.size()-1;i>=0;i--){
				pairbetList1.remove(i);
			}
			chipCount+=curPairBet1;
			chipText.setText(""+chipCount);
			curPairBet1=0;
		}
		
		if(curPairBet2!=0 && curBet2==0 && !isRebet){
			takePlusChipsToPlayer(2);
			for(int i =pairbetList2.size()-1;i>=0;i--){
				pairbetList2.remove(i);
			}
			chipCount+=curPairBet2;
			chipText.setText(""+chipCount);
			curPairBet2=0;
		}
		
		if(curPairBet3!=0 && curBet3==0 && !isRebet){
			takePlusChipsToPlayer(3);
			for(int i =pairbetList3.size()-1;i>=0;i--){
				pairbetList3.remove(i);
			}
			chipCount+=curPairBet3;
			chipText.setText(""+chipCount);
			curPairBet3=0;
		}
		
		// A seat takes part only when its main bet is nonzero; its isBust entry is cleared so the
		// dealer will draw for it.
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
			
			// Saves the count after any refunds above.
			writeChips();
			
			checkAd();
			
			// hideDealClear sets canBet to false, so chip drags are ignored until showDealClear
			// runs at the end of the round.
			hideDealClear();
			
		}
	}
	
	public void clearRebet(){
		// Used when a new chip is dragged onto a finished round: the old chips are wiped and the
		// rebet option ends.
		rebetbtn.setEnabled(false);
		clearChips();
	}
	
	/**
	 * Empties every bet list, total, pad and chip holder. Placing a chip already took its value
	 * from chipCount, so unless the table shows a finished round (isRebet), the amounts still on
	 * the table are refunded first. After a round they are zeroed with no refund.
	 */
	public void clearChips() {
		
		// Removing from the end keeps the remaining indices valid as the list shrinks.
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
		
		// Holders 1-9 cover the main, second-half and pair stacks; index 0 matches none.
		for(int i=0;i<10;i++){
			removeChips(i);
		}
		
		curTopPairPad1=0;
		curTopPairPad2=0;
		curTopPairPad3=0;
		
		curTopPad1=0;
		curTopPad2=0;
		curTopPad3=0;
		
		// Refund only for chips that were placed but never played.
		if(!isRebet){
			chipCount+=curBet1;
			chipCount+=curBet2;
			chipCount+=curBet3;
			chipCount+=curPairBet1;
			chipCount+=curPairBet2;
			chipCount+=curPairBet3;
			chipText.setText(""+chipCount);
			writeChips();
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

		// Cards and banners go too, so the table is empty for the next bet.
		removeCards();

	}
	
	/**
	 * Empties one chip container: 1-3 main stacks, 4-6 second-half stacks, 7-9 pair stacks; any
	 * other value removes nothing. Each call ends by saving chipCount, so loops over all holders
	 * write preferences ten times.
	 */
	public void removeChips(int loc){
		if(loc==1){
			// Iterating from the last child keeps the lower indices valid while views are removed.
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
	/**
	 * Removes every card view from the three seats and the dealer, then blanks the seat banners;
	 * the cast assumes every child is an ImageView, which writeCard guarantees.
	 */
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
	 * Draws one card for the hand named by curAction, adds it to that hand's totals, and animates
	 * it in from above the table. After 300 ms postHit judges the new total. Hit and stand stay
	 * disabled until postHit re-enables them, so a second tap cannot draw during the animation.
	 */
	public void handleHit(){
		
		if(isSound==true){
			mSoundManager.playCard();
		}
		
		doublebtn.setEnabled(false);
		splitbtn.setEnabled(false);
		
		disableAllAction();
		
		int temp=myDeck.getNextVal();
		
		// A value of 1 is an ace. It adds 11 to the high total unless that passes 21, in which
		// case it adds 1 (11 - 10); the low total always adds 1. A high 15 plus an ace gives 26,
		// so 16.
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
		
		// Split halves share their seat's card holder, so curAction 4-6 map back to holders 1-3.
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
		
		// getNextPic is read before incrementDeal, so the picture matches the value taken above.
		writeCard(myDeck.getNextPic(), temploc);
		myDeck.incrementDeal();
		
		if(curAction==1 || curAction==4){
			// Each card flies from (212, -60) dp to the hand's next slot; the slot then moves 8 dp
			// right and 8 dp up so the next card overlaps this one.
			moveView(hand1holder.getChildAt(hand1holder.getChildCount()-1), 212, hand1pos[0], -60, hand1pos[1], 300);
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
		
		// The delay matches the 300 ms card animation before the total is judged.
		Handler handler = new Handler();		
		  handler.postDelayed(new Runnable() { 
		       public void run() { 
		    		postHit();
		       } 
		  }, 300);
		
	}
	
	/**
	 * Judges the hand that just took a card. When both totals pass 21 the hand is bust: its chips
	 * are taken and curAction moves on, to the seat's second half when it is split. A high total
	 * over 21 with a low total at or under 21 falls back to the low total. Exactly 21 stands at
	 * once, and a double stands after its single card. Hit and stand are re-enabled at the end.
	 */
	public void postHit(){
		
		// A split half may double after its automatic card, even though handleHit turned double
		// off.
		if(isSplitHit){
			doublebtn.setEnabled(true);
		}
		
		if(curAction==1){
			
			if(hand1total>21){
				if(hand1totalalt>21){
					// A busted first half loses only its own chips, in the main holder, and play
					// moves to the seat's second half, curAction 4.
					if(is1split){
						takeChipsSplit(1);
						curAction=4;
					} else {
						takeChips(1);
						curAction++;
					}
					handleNext();
				} else {
					
					//Ace soft
					hand1total=hand1totalalt;
					if(isDouble){
						doStand();
					}
				}

			//if player gets hit for 21 on a split hand it is not an automatic win, only natural draw blackjack is a win on a split hand
			} else if(hand1total==21){
				if(isSplitHit){
					// Setting isBJ also keeps this hand out of the dealer's draw check, since
					// checkShouldDraw treats blackjack hands as finished.
					isBJ[0]=true;
				}
				doStand();
			} else if(isDouble){
				doStand();
			}
		}
		// These are separate ifs, so when an earlier branch changes curAction, the hand it moved
		// to is also examined in this same call.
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
						// Seat 3 is the last seat, so an unsplit bust here moves straight to 7,
						// the dealer's turn.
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
		
		// Second halves 4-6: a bust takes only that half's chips from the split holder and moves
		// to the next seat, or to 7 after seat 3.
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
					// curAction is 4 here, so the flag lands at index 3, the index checkShouldDraw
					// uses for this half.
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
	
		// isSplitHit covers only the one automatic card, so it is cleared before the next hit.
		isSplitHit=false;
		enableAllAction();
	}

	/**
	 * Doubles a seat's stake for a split. The existing stack shifts 60-63 dp left of the chip
	 * anchor. A copy of every chip in betList, charged to chipCount and added to curBet, is drawn
	 * 60-63 dp right of it in the split holder. The new half's isBust entry (loc+2) is cleared so
	 * the dealer counts it as live. A 25+5 stake charges 30 more and shows 60.
	 */
	public void splitChips(int loc)
	{
		int tempPad = 0;
		if(loc==1)
		{
			isBust[3] = false;
			//shift every chip in the first holder to the left
			for(int j = 0; j < betHolder1.getChildCount();j++)
			{
				ImageView i = (ImageView) betHolder1.getChildAt(j);
				
				// Each chip gets a random extra 0-3 dp of horizontal offset.
				int x= new Random().nextInt(4);
				
				i.setPadding(hand1chip.left - (int) ((60 + x) * pixelDens), hand1chip.top + (int) (tempPad * pixelDens), 0, 0);
				tempPad-=6;
			}
			
			//add split chips
			tempPad = 0;
			for(int j = 0; j < betList1.size(); j++)
			{
				int value = betList1.get(j);
				//update our count and current bet
				chipCount -= value;
				chipText.setText("" + chipCount);
				
				curBet1+= value;
				hand1text.setText("" + curBet1);
				
				//paint our new chip
				ImageView i = new ImageView(this);
				if(value == 5)
					i.setImageResource(R.drawable.s5s);
				if(value == 25)
					i.setImageResource(R.drawable.s25s);
				if(value == 100)
					i.setImageResource(R.drawable.s100s);
				if(value == 500)
					i.setImageResource(R.drawable.s500s);
				if(value == 1000)
					i.setImageResource(R.drawable.s1000s);
				
				int x= new Random().nextInt(4);
				
				i.setPadding(hand1chip.left + (int) ((60 + x) * pixelDens), hand1chip.top + (int) (tempPad * pixelDens), 0, 0);
				betHolder1split.addView(i);
				
				tempPad-=6;
			}
		}
		
		if(loc==2)
		{
			isBust[4] = false;
			//shift every chip in the second holder to the left
			for(int j = 0; j < betHolder2.getChildCount();j++)
			{
				ImageView i = (ImageView) betHolder2.getChildAt(j);
				
				int x= new Random().nextInt(4);
				
				i.setPadding(hand2chip.left - (int) ((60 + x) * pixelDens), hand2chip.top + (int) (tempPad * pixelDens), 0, 0);
				tempPad-=6;
			}
			
			//add split chips
			tempPad = 0;
			for(int j = 0; j < betList2.size(); j++)
			{
				int value = betList2.get(j);
				//update our count and current bet
				chipCount -= value;
				chipText.setText("" + chipCount);
				
				curBet2+= value;
				hand2text.setText("" + curBet2);
				
				//paint our new chip
				ImageView i = new ImageView(this);
				if(value == 5)
					i.setImageResource(R.drawable.s5s);
				if(value == 25)
					i.setImageResource(R.drawable.s25s);
				if(value == 100)
					i.setImageResource(R.drawable.s100s);
				if(value == 500)
					i.setImageResource(R.drawable.s500s);
				if(value == 1000)
					i.setImageResource(R.drawable.s1000s);
				
				int x= new Random().nextInt(4);
				
				i.setPadding(hand2chip.left + (int) ((60 + x) * pixelDens), hand2chip.top + (int) (tempPad * pixelDens), 0, 0);
				betHolder2split.addView(i);
				
				tempPad-=6;
			}
		}
		
		if(loc==3)
		{
			isBust[5] = false;
			//shift every chip in the third holder to the left
			for(int j = 0; j < betHolder3.getChildCount();j++)
			{
				ImageView i = (ImageView) betHolder3.getChildAt(j);
				
				int x= new Random().nextInt(4);
				
				i.setPadding(hand3chip.left - (int) ((60 + x) * pixelDens), hand3chip.top + (int) (tempPad * pixelDens), 0, 0);
				tempPad-=6;
			}
			
			//add split chips
			tempPad = 0;
			for(int j = 0; j < betList3.size(); j++)
			{
				int value = betList3.get(j);
				//update our count and current bet
				chipCount -= value;
				chipText.setText("" + chipCount);
				
				curBet3+= value;
				hand3text.setText("" + curBet3);
				
				//paint our new chip
				ImageView i = new ImageView(this);
				if(value == 5)
					i.setImageResource(R.drawable.s5s);
				if(value == 25)
					i.setImageResource(R.drawable.s25s);
				if(value == 100)
					i.setImageResource(R.drawable.s100s);
				if(value == 500)
					i.setImageResource(R.drawable.s500s);
				if(value == 1000)
					i.setImageResource(R.drawable.s1000s);
				
				int x= new Random().nextInt(4);
				
				i.setPadding(hand3chip.left + (int) ((60 + x) * pixelDens), hand3chip.top + (int) (tempPad * pixelDens), 0, 0);
				betHolder3split.addView(i);
				
				tempPad-=6;
			}
		}

	}
	
	/**
	 * Puts text on a seat's banner with an opaque blue background and raises it above the cards;
	 * loc 1-3 only.
	 */
	public void updateLabels(int loc, String withText)
	{
		if(loc==1)
		{
			hand1result.setBackgroundColor(Color.argb(255, 0, 0, 255));
			hand1result.setText(withText);
			hand1result.bringToFront();
		}
		if(loc==2)
		{
			hand2result.setBackgroundColor(Color.argb(255, 0, 0, 255));
			hand2result.setText(withText);
			hand2result.bringToFront();
		}
		if(loc==3)
		{
			hand3result.setBackgroundColor(Color.argb(255, 0, 0, 255));
			hand3result.setText(withText);
			hand3result.bringToFront();
		}
	}
	
	/**
	 * An alpha of 0 makes the banner's background invisible while the view stays in place, so
	 * updateLabels only has to change the color and text.
	 */
	public void hideLabels(int loc)
	{
		if(loc==1)
		{
			hand1result.setBackgroundColor(Color.argb(0, 0, 0, 255));
			hand1result.setText("");
			hand1result.bringToFront();
		}
		if(loc==2)
		{
			hand2result.setBackgroundColor(Color.argb(0, 0, 0, 255));
			hand2result.setText("");
			hand2result.bringToFront();
		}
		if(loc==3)
		{
			hand3result.setBackgroundColor(Color.argb(0, 0, 0, 255));
			hand3result.setText("");
			hand3result.bringToFront();
		}
	}
	
	/**
	 * Hit and stand are turned off together while a card is moving, so no input lands
	 * mid-animation.
	 */
	public void disableAllAction()
	{
		hitbtn.setEnabled(false);
		standbtn.setEnabled(false);
	}
	
	public void enableAllAction()
	{
		hitbtn.setEnabled(true);
		standbtn.setEnabled(true);
	}


	/**
	 * Finds the four chip buttons. Each feeds its touch events to handleChipMove with its value:
	 * 5, 25, 100, or 1 for the custom chip, which opens the keypad instead of betting 1. Returning
	 * false leaves the button's own touch handling running as well.
	 */
	public void createChipButtonClasses()
	{
		//create 4 chip button classes
		chipBtn3 = (ImageButton) findViewById(R.id.chip100);
		chipBtn2 = (ImageButton) findViewById(R.id.chip25);
		chipBtn1 = (ImageButton) findViewById(R.id.chip5);
		chipBtnc = (ImageButton) findViewById(R.id.chipcustom);
		
		//set on touch listeners for all 4 buttons
		//they tell if they have been touched then were released
		//over a valid zone on the table
		//and if they have then we simply place the chip on the table
		//otherwise we just reset our chip
		chipBtnc.setOnTouchListener(new View.OnTouchListener() {  
            public boolean onTouch(View v, MotionEvent event) { 
            	if(canBet)
            		handleChipMove(1, event);  
                return false;  
            }
         }); 
            
		chipBtn1.setOnTouchListener(new View.OnTouchListener() {  
            public boolean onTouch(View v, MotionEvent event) { 
            	if(canBet)
            		handleChipMove(5, event);  
                return false;  
            }
         });
         
         chipBtn2.setOnTouchListener(new View.OnTouchListener() {  
            public boolean onTouch(View v, MotionEvent event) { 
            	if(canBet)
            		handleChipMove(25, event);  
                return false;  
            }
         });
         
         chipBtn3.setOnTouchListener(new View.OnTouchListener() {  
            public boolean onTouch(View v, MotionEvent event) {
            	if(canBet)
            		handleChipMove(100, event);  
                return false;  
            } 
         });
	
	}
	
	/**
	 * Drag-and-drop betting. On move, moveChip follows the finger and curHover is recomputed from
	 * rect overlaps. On release, the chip is placed on curHover when there is a target and
	 * chipCount covers it; then moveChip and all glows are hidden.
	 */
	public void handleChipMove(int curMove, MotionEvent event)
	{
		//if we havent cleared our rebet but made a move then we
		//clear our rebet and start a new bet
		if(isRebet)
		{
			// clearRebet runs while isRebet is still true, so clearChips wipes the finished round
			// without refunding it.
			clearRebet();
			isRebet = false;
		}
		
		
		// Only the last move event's target counts; a release without any prior move leaves
		// curHover at whatever it held.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			//see if the chip was released over a betting spot
			if(curHover != 0)
			{
				
				//see if we are using the custom chip
				if(curMove != 1)
				{
					//validate we have enough money to bet
					if(chipCount - curMove >= 0)
					{
						//see if we are releasing a normal bet or a plus bet
						if(curHover <= 3)
							writeChipBet(curMove, curHover);
						else
							writeChipPlus(curMove, curHover);
						
					}
					else //dont have enough money, show chip dialog
						showChipDialog();
				}
				else
					showCustomEntry();
			}
			
	        chipMove = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); 
			chipMove.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			// Clear is enabled on every release, even when nothing was placed.
			clearbtn.setEnabled(true);
			moveChip.setVisibility(View.GONE);
			hand1over.setAlpha(0);
			hand2over.setAlpha(0);
			hand3over.setAlpha(0);
			// For the custom chip curHover is kept, because the keypad opened above places its
			// chips there when Bet is pressed and resets it afterwards.
			if(curMove != 1)
				curHover = 0;
			hand1PlusOver.setAlpha(0);
			hand2PlusOver.setAlpha(0);
			hand3PlusOver.setAlpha(0);
	    } 
	        
        if (event.getAction() == MotionEvent.ACTION_MOVE)  {
        	int X = (int) event.getRawX();
        	int Y = (int) event.getRawY();
	        
	        moveChip.setVisibility(View.VISIBLE);
	        chipMove = new RelativeLayout.LayoutParams(
			        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); 
	        // The margins are in pixels: the chip is drawn 70 dp left of the finger and 32 px
	        // above it.
	        chipMove.setMargins((int) (X - (70 * pixelDens)), Y-32, 0, 0);
			moveChip.setLayoutParams(chipMove);
			
			//Create rectangles for our over checking
			Rect myViewRect = new Rect();
			moveChip.getHitRect(myViewRect);
			
			// The floating chip shows the face of the button being dragged.
			if(curMove == 1)
				moveChip.setImageResource(R.drawable.sc);
			if(curMove == 5)
				moveChip.setImageResource(R.drawable.s5s);
			if(curMove == 25)
				moveChip.setImageResource(R.drawable.s25s);
			if(curMove == 100)
				moveChip.setImageResource(R.drawable.s100s);
			
			//make sure our buttons are drawn on top
			chipBtn1.bringToFront();
			chipBtn2.bringToFront();
			chipBtn3.bringToFront();
			
			//since we are moving set our current over to 0
			curHover = 0;
			
			//reset our over images
			hand1over.setAlpha(0);
			hand2over.setAlpha(0);
			hand3over.setAlpha(0);
			hand1PlusOver.setAlpha(0);
			hand2PlusOver.setAlpha(0);
			hand3PlusOver.setAlpha(0);
			
			//now we over lay any with the alpha
			if(Rect.intersects(myViewRect, hand1cirlcerect))
			{
				hand1over.setAlpha(1000);
				curHover = 1;
			}
			if(Rect.intersects(myViewRect, hand2cirlcerect))
			{
				hand2over.setAlpha(1000);
				curHover = 2;
			}
			if(Rect.intersects(myViewRect, hand3cirlcerect))
			{
				hand3over.setAlpha(1000);
				curHover = 3;
			}
			// The pair-bet checks come after the main circles, so a chip touching both ends up on
			// the pair bet.
			if(myViewRect.intersect(hand1pluscirlcerect))
			{
				hand1PlusOver.setAlpha(1000);
				curHover = 4;
			}
			if(myViewRect.intersect(hand2pluscirlcerect))
			{
				hand2PlusOver.setAlpha(1000);
				curHover = 5;
			}
			if(myViewRect.intersect(hand3pluscirlcerect))
			{
				hand3PlusOver.setAlpha(1000);
				curHover = 6;
			}
			
        }
	}
	

	/**
	 * Opens a keypad dialog. Digits build currentCustom, and Bet splits the amount into chips of
	 * 1000, 500, 100, 25 and 5 on curHover, largest first. 1730 becomes 1000, 500, 100, 100, 25,
	 * 5. A remainder under 5 is neither placed nor charged, so 7 places a single 5.
	 */
	public void showCustomEntry() {
		// The entry starts empty on each opening.
		currentCustom = "";
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.codeentry);

		dialog.setCancelable(true);
		// Clearing curHover on cancel keeps a later release from reusing the stale target.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface d) {
				// Back or a touch outside closes the entry with nothing bet.
				curHover = 0;
			}
		});

		Button betbutton = (Button) dialog.findViewById(R.id.betbutton);
		// if button is clicked, close the custom dialog and place the bet
		betbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

				//process our bet
				if(currentCustom.trim().length() == 0)
					currentCustom = "0";
				
				// Leading zeros parse normally; input that exceeds the int range is more than any
				// chip count, so the chip warning shows.
				int bet;
				try {
					bet = Integer.parseInt(currentCustom);
				} catch (NumberFormatException tooLong) {
					bet = Integer.MAX_VALUE;
				}
				
				// The whole amount is checked once here, while writeChipBet or writeChipPlus
				// charges each chip as it is placed.
				if(chipCount - bet >= 0) //we can bet this
				{
					//now we parse through our bet and bet each chip individually
					//so we can properly pad our chips on the screen
					int curBet = bet;
					while( curBet >= 1000 )
					{
						// curHover below 4 is a main circle; 4-6 are pair-bet circles. It is reset
						// only after every chip is placed, so all chips go to one spot.
						if(curHover < 4)
							writeChipBet(1000, curHover);
						else
							writeChipPlus(1000, curHover);
						
						curBet -= 1000;
					}
					
					while( curBet >= 500 )
					{
						if(curHover < 4)
							writeChipBet(500, curHover);
						else
							writeChipPlus(500, curHover);
						
						curBet -= 500;
					}
					
					while( curBet >= 100 )
					{
						if(curHover < 4)
							writeChipBet(100, curHover);
						else
							writeChipPlus(100, curHover);
						
						curBet -= 100;
					}
					while( curBet >= 25 )
					{
						if(curHover < 4)
							writeChipBet(25, curHover);
						else
							writeChipPlus(25, curHover);
						
						curBet -= 25;
					}
					while( curBet >= 5 )
					{
						if(curHover < 4)
							writeChipBet(5, curHover);
						else
							writeChipPlus(5, curHover);
						
						curBet -= 5;
					}
					
					curHover = 0;
					
				}
				else
				{
					//cant afford it
					showChipDialog();
					curHover = 0;
				}
			}
		});

		Button button = (Button) dialog.findViewById(R.id.cancelbutton);
		// if button is clicked, close the custom dialog
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				curHover = 0;
			}
		});

		// digit buttons append to the custom amount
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

	/**
	 * Appends one digit and shows the running entry; leading zeros stay in the text, and parseInt
	 * later ignores them.
	 */
	public void enterCustomText(int code) {
		currentCustom += Integer.toString(code);
		TextView text = (TextView) dialog.findViewById(R.id.textView1);
		text.setText(currentCustom);
	}
	
	/**
	 * Places one chip on a seat's main bet. It charges chipCount, appends the value to betList so
	 * Rebet and doubling can replay it, adds it to curBet and the bet text, and stacks the image 6
	 * dp above the previous chip.
	 */
	public void writeChipBet(int value, int loc)
	{
		if(isSound)
			mSoundManager.playSound(1);
		
		//update our chipcount and current bet
		chipCount -= value;
		chipText.setText("" + chipCount);
		if(loc==1)
		{
			betList1.add(value);
			curBet1 += value;
			hand1text.setText("" + curBet1);
			ImageView i = new ImageView(this);
			if(value == 5)
				i.setImageResource(R.drawable.s5s);
			if(value == 25)
				i.setImageResource(R.drawable.s25s);
			if(value == 100)
				i.setImageResource(R.drawable.s100s);
			if(value == 500)
				i.setImageResource(R.drawable.s500s);
			if(value == 1000)
				i.setImageResource(R.drawable.s1000s);
			
			// A random 0-3 dp shift to the right for each chip.
			Random randomGenerator = new Random();
			int j = randomGenerator.nextInt(4);
			
			// Chips are positioned by padding inside the full-size holder rather than by margins.
			// With curTopPad1 at -12 and density 2, the chip sits 24 px above hand1chip.top.
			i.setPadding(hand1chip.left + (int) (j * pixelDens), hand1chip.top + (int) (curTopPad1 * pixelDens), 0, 0);
			betHolder1.addView(i);
			
			curTopPad1-= 6;
		}
		if(loc==2)
		{
			betList2.add(value);
			curBet2 += value;
			hand2text.setText("" + curBet2);
			ImageView i = new ImageView(this);
			if(value == 5)
				i.setImageResource(R.drawable.s5s);
			if(value == 25)
				i.setImageResource(R.drawable.s25s);
			if(value == 100)
				i.setImageResource(R.drawable.s100s);
			if(value == 500)
				i.setImageResource(R.drawable.s500s);
			if(value == 1000)
				i.setImageResource(R.drawable.s1000s);
			
			Random randomGenerator = new Random();
			int j = randomGenerator.nextInt(4);
			
			i.setPadding(hand2chip.left + (int) (j * pixelDens), hand2chip.top + (int) (curTopPad2 * pixelDens), 0, 0);
			betHolder2.addView(i);
			
			curTopPad2-= 6;
			
		}
		if(loc==3)
		{
			betList3.add(value);
			curBet3 += value;
			hand3text.setText("" + curBet3);
			ImageView i = new ImageView(this);
			if(value == 5)
				i.setImageResource(R.drawable.s5s);
			if(value == 25)
				i.setImageResource(R.drawable.s25s);
			if(value == 100)
				i.setImageResource(R.drawable.s100s);
			if(value == 500)
				i.setImageResource(R.drawable.s500s);
			if(value == 1000)
				i.setImageResource(R.drawable.s1000s);
			
			Random randomGenerator = new Random();
			int j = randomGenerator.nextInt(4);
			
			i.setPadding(hand3chip.left + (int) (j * pixelDens), hand3chip.top + (int) (curTopPad3 * pixelDens), 0, 0);
			betHolder3.addView(i);
			
			curTopPad3-= 6;
			
		}
		
	}

    /**
     * Adds one chip worth value to main hand loc (1 to 3). It takes value from chipCount and draws
     * the chip further left than the chips from writeChipBetRebet.
     */
    public void writeChipBetDouble(int value, int loc) {
        if (isSound) {
            mSoundManager.playSound(1);
        }

        // chipCount is reduced before loc is checked, so a loc outside 1 to 3 still takes value from
        // the count and plays the sound while placing no chip.
        chipCount = chipCount - value;
        chipText.setText("" + chipCount);

        if (loc == 1) {
            curBet1 = curBet1 + value;
            hand1text.setText("" + curBet1);
            ImageView mImageView1 = new ImageView(this);

            // Only 5, 25, 100, 500 and 1000 have images. Any other value still updates the totals and
            // adds an ImageView with no picture.
            if (value == 5) mImageView1.setImageResource(R.drawable.s5s);
            if (value == 25) mImageView1.setImageResource(R.drawable.s25s);
            if (value == 100) mImageView1.setImageResource(R.drawable.s100s);
            if (value == 500) mImageView1.setImageResource(R.drawable.s500s);
            if (value == 1000) mImageView1.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            int n = randomGenerator.nextInt(4);
            // The left edge is one chip width plus 5 dp left of the anchor, plus 0-3 dp of jitter,
            // so the doubled stack sits beside the original.
            mImageView1.setPadding(hand1chip.left + (int) (n * pixelDens)-chipwidth-(int) (pixelDens * 5), hand1chip.top + (int) (curTopPad1 * pixelDens), 0, 0);
            betHolder1.addView(mImageView1);
            // Each chip lowers curTopPad1 by 6, so the next chip is drawn 6 dp higher and the pile
            // grows upward. With pixelDens 2 the third chip sits 24 px above hand1chip.top.
            curTopPad1 = curTopPad1 - 6;
        }
        if (loc == 2) {
            curBet2 = curBet2 + value;
            hand2text.setText("" + curBet2);
            ImageView mImageView2 = new ImageView(this);

            if (value == 5) mImageView2.setImageResource(R.drawable.s5s);
            if (value == 25) mImageView2.setImageResource(R.drawable.s25s);
            if (value == 100) mImageView2.setImageResource(R.drawable.s100s);
            if (value == 500) mImageView2.setImageResource(R.drawable.s500s);
            if (value == 1000) mImageView2.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            int n = randomGenerator.nextInt(4);
            mImageView2.setPadding(hand2chip.left + (int) (n * pixelDens)-chipwidth-(int) (pixelDens * 5), hand2chip.top + (int) (curTopPad2 * pixelDens), 0, 0);
            betHolder2.addView(mImageView2);
            curTopPad2 = curTopPad2 - 6;
        }
        if (loc == 3) {
            curBet3 = curBet3 + value;
            hand3text.setText("" + curBet3);
            ImageView mImageView3 = new ImageView(this);

            if (value == 5) mImageView3.setImageResource(R.drawable.s5s);
            if (value == 25) mImageView3.setImageResource(R.drawable.s25s);
            if (value == 100) mImageView3.setImageResource(R.drawable.s100s);
            if (value == 500) mImageView3.setImageResource(R.drawable.s500s);
            if (value == 1000) mImageView3.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            int n = randomGenerator.nextInt(4);
            mImageView3.setPadding(hand3chip.left + (int) (n * pixelDens)-chipwidth-(int) (pixelDens * 5), hand3chip.top + (int) (curTopPad3 * pixelDens), 0, 0);
            betHolder3.addView(mImageView3);
            curTopPad3 = curTopPad3 - 6;
        }
    }
    
    /**
     * Adds one chip worth value to a split hand. loc 1 to 3 are the left halves of hands 1 to 3,
     * and loc 4 to 6 are their right halves.
     */
    public void writeChipBetDoubleSplit(int value, int loc) {
        if (isSound) {
            mSoundManager.playSound(1);
        }

        chipCount = chipCount - value;
        chipText.setText("" + chipCount);

        if (loc == 1) {//left split
            curBet1 = curBet1 + value;
            hand1text.setText("" + curBet1);
            ImageView mImageView1 = new ImageView(this);

            if (value == 5) mImageView1.setImageResource(R.drawable.s5s);
            if (value == 25) mImageView1.setImageResource(R.drawable.s25s);
            if (value == 100) mImageView1.setImageResource(R.drawable.s100s);
            if (value == 500) mImageView1.setImageResource(R.drawable.s500s);
            if (value == 1000) mImageView1.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            int n = randomGenerator.nextInt(4);
            // First-half chips go 15-18 dp left of the anchor, close to the moved first-half
            // stack.
            mImageView1.setPadding(hand1chip.left - (int) ((n+15)* pixelDens), hand1chip.top + (int) (curTopPad1 * pixelDens), 0, 0);
            betHolder1.addView(mImageView1);
            curTopPad1 = curTopPad1 - 6;
        }
        if (loc == 2) {//left split
            curBet2 = curBet2 + value;
            hand2text.setText("" + curBet2);
            ImageView mImageView2 = new ImageView(this);

            if (value == 5) mImageView2.setImageResource(R.drawable.s5s);
            if (value == 25) mImageView2.setImageResource(R.drawable.s25s);
            if (value == 100) mImageView2.setImageResource(R.drawable.s100s);
            if (value == 500) mImageView2.setImageResource(R.drawable.s500s);
            if (value == 1000) mImageView2.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            int n = randomGenerator.nextInt(4);
            mImageView2.setPadding(hand2chip.left - (int) ((n+15)* pixelDens), hand2chip.top + (int) (curTopPad2 * pixelDens), 0, 0);
            betHolder2.addView(mImageView2);
            curTopPad2 = curTopPad2 - 6;
        }
        if (loc == 3) {//left split
            curBet3 = curBet3 + value;
            hand3text.setText("" + curBet3);
            ImageView mImageView3 = new ImageView(this);

            if (value == 5) mImageView3.setImageResource(R.drawable.s5s);
            if (value == 25) mImageView3.setImageResource(R.drawable.s25s);
            if (value == 100) mImageView3.setImageResource(R.drawable.s100s);
            if (value == 500) mImageView3.setImageResource(R.drawable.s500s);
            if (value == 1000) mImageView3.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            int n = randomGenerator.nextInt(4);
            mImageView3.setPadding(hand3chip.left - (int) ((n+15)* pixelDens), hand3chip.top + (int) (curTopPad3 * pixelDens), 0, 0);
            betHolder3.addView(mImageView3);
            curTopPad3 = curTopPad3 - 6;
        }
        if (loc == 4) {//right split
            curBet1 = curBet1 + value;
            hand1text.setText("" + curBet1);
            ImageView mImageView1 = new ImageView(this);

            if (value == 5) mImageView1.setImageResource(R.drawable.s5s);
            if (value == 25) mImageView1.setImageResource(R.drawable.s25s);
            if (value == 100) mImageView1.setImageResource(R.drawable.s100s);
            if (value == 500) mImageView1.setImageResource(R.drawable.s500s);
            if (value == 1000) mImageView1.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            int n = randomGenerator.nextInt(4);
            // Second-half chips go 105-108 dp right of the anchor, beyond the copied stack at
            // 60-63 dp, and into the split holder.
            mImageView1.setPadding(hand1chip.left + (int) ((n+105)* pixelDens), hand1chip.top + (int) (curTopPad1 * pixelDens), 0, 0);
            betHolder1split.addView(mImageView1);
            curTopPad1 = curTopPad1 - 6;
        }
        if (loc == 5) {//right split
            curBet2 = curBet2 + value;
            hand2text.setText("" + curBet2);
            ImageView mImageView2 = new ImageView(this);

            if (value == 5) mImageView2.setImageResource(R.drawable.s5s);
            if (value == 25) mImageView2.setImageResource(R.drawable.s25s);
            if (value == 100) mImageView2.setImageResource(R.drawable.s100s);
            if (value == 500) mImageView2.setImageResource(R.drawable.s500s);
            if (value == 1000) mImageView2.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            int n = randomGenerator.nextInt(4);
            mImageView2.setPadding(hand2chip.left + (int) ((n+105)* pixelDens), hand2chip.top + (int) (curTopPad2 * pixelDens), 0, 0);
            betHolder2split.addView(mImageView2);
            curTopPad2 = curTopPad2 - 6;
        }
        if (loc == 6) {//right split
            curBet3 = curBet3 + value;
            hand3text.setText("" + curBet3);
            ImageView mImageView3 = new ImageView(this);

            if (value == 5) mImageView3.setImageResource(R.drawable.s5s);
            if (value == 25) mImageView3.setImageResource(R.drawable.s25s);
            if (value == 100) mImageView3.setImageResource(R.drawable.s100s);
            if (value == 500) mImageView3.setImageResource(R.drawable.s500s);
            if (value == 1000) mImageView3.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            int n = randomGenerator.nextInt(4);
            mImageView3.setPadding(hand3chip.left + (int) ((n+105)* pixelDens), hand3chip.top + (int) (curTopPad3 * pixelDens), 0, 0);
            betHolder3split.addView(mImageView3);
            curTopPad3 = curTopPad3 - 6;
        }
    }
    
    /**
     * Redraws one saved chip for Rebet with writeChipBet's placement. It is charged to chipCount
     * and added to curBet but not appended to betList, which already holds it. There is no sound,
     * because the Rebet handler plays one for the whole batch.
     */
    public void writeChipBetRebet(int value, int loc) {

        chipCount = chipCount - value;
        chipText.setText("" + chipCount);

        if (loc == 1) {
            curBet1 = curBet1 + value;
            hand1text.setText("" + curBet1);
            ImageView mImageView1 = new ImageView(this);

            if (value == 5) mImageView1.setImageResource(R.drawable.s5s);
            if (value == 25) mImageView1.setImageResource(R.drawable.s25s);
            if (value == 100) mImageView1.setImageResource(R.drawable.s100s);
            if (value == 500) mImageView1.setImageResource(R.drawable.s500s);
            if (value == 1000) mImageView1.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            int n = randomGenerator.nextInt(4);
            mImageView1.setPadding(hand1chip.left + (int) (n * pixelDens), hand1chip.top + (int) (curTopPad1 * pixelDens), 0, 0);
            betHolder1.addView(mImageView1);
            curTopPad1 = curTopPad1 - 6;
        }
        if (loc == 2) {
            curBet2 = curBet2 + value;
            hand2text.setText("" + curBet2);
            ImageView mImageView2 = new ImageView(this);

            if (value == 5) mImageView2.setImageResource(R.drawable.s5s);
            if (value == 25) mImageView2.setImageResource(R.drawable.s25s);
            if (value == 100) mImageView2.setImageResource(R.drawable.s100s);
            if (value == 500) mImageView2.setImageResource(R.drawable.s500s);
            if (value == 1000) mImageView2.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            int n = randomGenerator.nextInt(4);
            mImageView2.setPadding(hand2chip.left + (int) (n * pixelDens), hand2chip.top + (int) (curTopPad2 * pixelDens), 0, 0);
            betHolder2.addView(mImageView2);
            curTopPad2 = curTopPad2 - 6;
        }
        if (loc == 3) {
            curBet3 = curBet3 + value;
            hand3text.setText("" + curBet3);
            ImageView mImageView3 = new ImageView(this);

            if (value == 5) mImageView3.setImageResource(R.drawable.s5s);
            if (value == 25) mImageView3.setImageResource(R.drawable.s25s);
            if (value == 100) mImageView3.setImageResource(R.drawable.s100s);
            if (value == 500) mImageView3.setImageResource(R.drawable.s500s);
            if (value == 1000) mImageView3.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            int n = randomGenerator.nextInt(4);
            mImageView3.setPadding(hand3chip.left + (int) (n * pixelDens), hand3chip.top + (int) (curTopPad3 * pixelDens), 0, 0);
            betHolder3.addView(mImageView3);
            curTopPad3 = curTopPad3 - 6;
        }
    }
    
    /**
     * Adds one chip worth value to the pair-bet circle of hand loc - 3, so loc must be 4 to 6. It
     * also records value in that hand's pairbetList.
     */
    public void writeChipPlus(int value, int loc) {
        if (isSound) {
            mSoundManager.playSound(1);
        }

        chipCount = chipCount - value;
        chipText.setText("" + chipCount);

        if (loc == 4) {
            curPairBet1 = curPairBet1 + value;
            pairbetList1.add(value);
            ImageView mImageView1 = new ImageView(this);

            if (value == 5) mImageView1.setImageResource(R.drawable.s5s);
            if (value == 25) mImageView1.setImageResource(R.drawable.s25s);
            if (value == 100) mImageView1.setImageResource(R.drawable.s100s);
            if (value == 500) mImageView1.setImageResource(R.drawable.s500s);
            if (value == 1000) mImageView1.setImageResource(R.drawable.s1000s);

            // Pair chips start 5 dp left of the zone and 7 dp below its top, and each next one
            // climbs 6 dp.
            mImageView1.setPadding(hand1pluscirlcerect.left-(int)(5*pixelDens), hand1pluscirlcerect.top + (int) ((7+ curTopPairPad1) * pixelDens), 0, 0);
            pairbetHolder1.addView(mImageView1);
            curTopPairPad1 = curTopPairPad1 - 6;
        }
        
        if (loc == 5) {
            curPairBet2 = curPairBet2 + value;
            pairbetList2.add(value);
            ImageView mImageView2 = new ImageView(this);

            if (value == 5) mImageView2.setImageResource(R.drawable.s5s);
            if (value == 25) mImageView2.setImageResource(R.drawable.s25s);
            if (value == 100) mImageView2.setImageResource(R.drawable.s100s);
            if (value == 500) mImageView2.setImageResource(R.drawable.s500s);
            if (value == 1000) mImageView2.setImageResource(R.drawable.s1000s);

            mImageView2.setPadding(hand2pluscirlcerect.left-(int)(5*pixelDens), hand2pluscirlcerect.top + (int) ((7+ curTopPairPad2) * pixelDens), 0, 0);
            pairbetHolder2.addView(mImageView2);
            curTopPairPad2 = curTopPairPad2 - 6;
        }
        
        if (loc == 6) {
            curPairBet3 = curPairBet3 + value;
            pairbetList3.add(value);
            ImageView mImageView3 = new ImageView(this);

            if (value == 5) mImageView3.setImageResource(R.drawable.s5s);
            if (value == 25) mImageView3.setImageResource(R.drawable.s25s);
            if (value == 100) mImageView3.setImageResource(R.drawable.s100s);
            if (value == 500) mImageView3.setImageResource(R.drawable.s500s);
            if (value == 1000) mImageView3.setImageResource(R.drawable.s1000s);

            mImageView3.setPadding(hand3pluscirlcerect.left-(int)(5*pixelDens), hand3pluscirlcerect.top + (int) ((7+ curTopPairPad3) * pixelDens), 0, 0);
            pairbetHolder3.addView(mImageView3);
            curTopPairPad3 = curTopPairPad3 - 6;
        }
        
    }
    
    /**
     * Like writeChipPlus, but value is not added to pairbetList1 to 3. Unlike writeChipBetRebet, it
     * plays the sound.
     */
    public void writeChipPlusRebet(int value, int loc) {

        if (isSound) {
            mSoundManager.playSound(1);
        }

        chipCount = chipCount - value;
        chipText.setText("" + chipCount);

        if (loc == 4) {
            // The value is already in pairbetList1 from the earlier round, so it is not appended
            // again.
            curPairBet1 = curPairBet1 + value;
            ImageView mImageView1 = new ImageView(this);

            if (value == 5) mImageView1.setImageResource(R.drawable.s5s);
            if (value == 25) mImageView1.setImageResource(R.drawable.s25s);
            if (value == 100) mImageView1.setImageResource(R.drawable.s100s);
            if (value == 500) mImageView1.setImageResource(R.drawable.s500s);
            if (value == 1000) mImageView1.setImageResource(R.drawable.s1000s);

            mImageView1.setPadding(hand1pluscirlcerect.left-(int)(5*pixelDens), hand1pluscirlcerect.top + (int) ((7+ curTopPairPad1) * pixelDens), 0, 0);
            pairbetHolder1.addView(mImageView1);
            curTopPairPad1 = curTopPairPad1 - 6;
        }
        
        if (loc == 5) {
            curPairBet2 = curPairBet2 + value;
            ImageView mImageView2 = new ImageView(this);

            if (value == 5) mImageView2.setImageResource(R.drawable.s5s);
            if (value == 25) mImageView2.setImageResource(R.drawable.s25s);
            if (value == 100) mImageView2.setImageResource(R.drawable.s100s);
            if (value == 500) mImageView2.setImageResource(R.drawable.s500s);
            if (value == 1000) mImageView2.setImageResource(R.drawable.s1000s);

            mImageView2.setPadding(hand2pluscirlcerect.left-(int)(5*pixelDens), hand2pluscirlcerect.top + (int) ((7+ curTopPairPad2) * pixelDens), 0, 0);
            pairbetHolder2.addView(mImageView2);
            curTopPairPad2= curTopPairPad2- 6;
        }
        
        if (loc == 6) {
            curPairBet3= curPairBet3+ value;
            ImageView mImageView3= new ImageView(this);

            if (value == 5) mImageView3.setImageResource(R.drawable.s5s);
            if (value == 25) mImageView3.setImageResource(R.drawable.s25s);
            if (value == 100) mImageView3.setImageResource(R.drawable.s100s);
            if (value == 500) mImageView3.setImageResource(R.drawable.s500s);
            if (value == 1000) mImageView3.setImageResource(R.drawable.s1000s);

            mImageView3.setPadding(hand3pluscirlcerect.left-(int)(5*pixelDens), hand3pluscirlcerect.top + (int) ((7+ curTopPairPad3) * pixelDens), 0, 0);
            pairbetHolder3.addView(mImageView3);
            curTopPairPad3= curTopPairPad3- 6;
        }
    }

	// Deal order: hands 1-3, dealer hole card, hands 1-3, dealer up card; then settle the plus bets.
	@Override
	public void dealCard(){
		// Each call handles one curDeal step. When a card was dealt it posts the next step 300 ms
		// later; an empty seat is skipped at once. After step 7 it settles the pair bets and picks
		// the next phase: the insurance round, an immediate dealer 21, or play from seat 1.
		boolean didDeal=false;
		int temp=0;
		
		if(curDeal==0 && curBet1!=0){
			didDeal=true;
			temp=myDeck.getNextVal();
			// The side-bet hand records the same card the total uses, read before incrementDeal.
			plushand1.setValAndSuit(myDeck.getNextPoker(),myDeck.getNextSuit());
			 // A first-card ace starts the seat at 11 high and 1 low.
			 if(temp==1){
				 hand1total=11;
				 hand1totalalt=1;
			 }
			else{
				hand1totalalt=temp;
				hand1total=temp;
			}
			 // hand11 keeps the first card's high value for a later split.
			 hand11=hand1total;
			 
			writeCard(myDeck.getNextPic(),1);
			myDeck.incrementDeal();
			// The new card is the holder's last child; it flies from (212, -60) dp to the seat's
			// slot, which then steps 8 dp right and 8 dp up.
			moveView(hand1holder.getChildAt(hand1holder.getChildCount()-1),212,hand1pos[0],-60,hand1pos[1],300);

			hand1pos[0]=hand1pos[0]+8;
			hand1pos[1]=hand1pos[1]-8; 
			}
		// Seats 2 and 3 repeat the same steps with their own fields at curDeal 1 and 2.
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
		// The dealer's first card is dealt face down. Its value counts now, its picture code goes
		// to dealerhiddenpic, and code 77, outside 1-52, draws the card back.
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
			writeCard(77,4);
			myDeck.incrementDeal();
			moveView(dealerholder.getChildAt(dealerholder.getChildCount()-1),212,dealerpos[0],-60,dealerpos[1],300);
			// Only x advances for the dealer, so both dealer cards share one row, 8 dp apart.
			dealerpos[0]=dealerpos[0]+8;
		}

		if(curDeal==4 && curBet1!=0){
			didDeal=true;
			temp=myDeck.getNextVal();
			plushand1.setValAndSuit(myDeck.getNextPoker(),myDeck.getNextSuit());
			// Equal values allow a split. Ace then ace is caught by the next check instead,
			// because the first ace was stored as 11 while the second arrives as 1.
			if(hand1total==temp){
				can1split=true;
			}
			 if(temp==1){
				if(hand1total==11){
					can1split=true;
				}
			    // Two aces make 22, which becomes 12 with one ace counted as 11 and the other as
			    // 1. No other pair of two cards can reach 22, since the first card is at most 11.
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
			// hand12 stores the raw value, so a second-card ace is 1 here.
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
		// The dealer's up card is also the third card of every side-bet hand, so all three
		// plushands receive it from the same pre-increment reads, even for seats with no bet.
		if(curDeal==7 ){
			didDeal=true;
			temp=myDeck.getNextVal();
			
			plushand1.setValAndSuit(myDeck.getNextPoker(),myDeck.getNextSuit());
			plushand2.setValAndSuit(myDeck.getNextPoker(),myDeck.getNextSuit());
			plushand3.setValAndSuit(myDeck.getNextPoker(),myDeck.getNextSuit());
			
			 // With an ace up, a hidden ace makes 22, which becomes 12 high and 2 low.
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
				
		// Steps 0-7 each advance curDeal; the call after step 7 reaches the settlement branch.
		if(curDeal<8){
			curDeal++;
			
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
				// An empty seat is skipped without the 300 ms pause by moving straight to the next
				// step.
				dealCard();
			}
			}
		else{
			// Pair-bet settlement: a checkHand result of 0 loses the stake to the dealer, and any
			// other result goes to payPlusBet as the multiplier. Seats with no pair bet are
			// skipped.
			boolean payPlus=false;	
			if(curPairBet1!=0){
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
			
			// A win lengthens the pause before play from 500 to 1250 ms, which is when payPlusBet
			// sends the won chips back to the player.
			int waitTime=500;
			if(payPlus){
				waitTime=1250;
			}
			Handler handler = new Handler(); 
				   handler.postDelayed(new Runnable() { 
				        public void run() { 
				        	if(isDealerAce){
								// An ace up starts insurance at seat index 0. handleNextIns only
								// highlights the first seat with a bet and returns, so clearing
								// the isIns flags afterwards happens before any Yes or No press.
								showInsClear();
								curAction=0;
					        	handleNextIns();
							    isIns3=false;
							    isIns2=false;
							    isIns1=false;
							}
					       else{
					    	   // Without an ace up, a dealer 21 means a ten-valued up card over a
					    	   // hidden ace. The round ends at once: the hidden card is shown and
					    	   // checkHands settles, with no player action.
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
									// Otherwise the action bar appears and play begins at seat 1;
									// handleNext skips seats without bets or with blackjack.
									showActionClear();
									curAction=1;
						        	handleNext();
					    	   
					       }
				        } 
				   } }, waitTime); 	
		}
}
		

	
	
	/**
	 * Pays a winning pair bet multi times over. The first pass credits each chip twice (stake plus
	 * one unit) and later passes once each, so a stake s returns s*(multi+1); a 25 stake at multi
	 * 5 credits 150. Each pass adds one image per stake chip flying in beside the stake, and after
	 * 1250 ms takePlusChipsToPlayer sweeps the pile off.
	 */
	public void payPlusBet(int loc, int multi){
		int tempPad=0;
		boolean firsttime=true;
		if(loc==1){
			for(int time=0;time<multi;time++){
				for(int j=0;j<pairbetList1.size();j++){
					int value;
					// firsttime changes only after the whole list has been paid once, so each chip
					// of the first pass gets the doubled credit.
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
					pairbetHolder1.addView(image);
					// Pixel coordinates: each image flies from offscreen to 35 dp right of the
					// zone plus 0-3 px of jitter, 6 dp higher than the last.
					moveViewWithouPixelDens(image, offscreen.left,hand1pluscirlcerect.left+(int)(35*pixelDens)+placeX ,offscreen.top, hand1pluscirlcerect.top+(int)(7*pixelDens+tempPad*pixelDens), 300);
					tempPad=tempPad-6;
					}
				firsttime=false;
				}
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
		
		// Saves the credited count right away, before the chips have been swept off.
		writeChips();	
	}
	
	/**
	 * Loses a pair bet. Every chip in the holder slides from the zone to offscreen, and 300 ms
	 * later, when the animation ends, the holder is emptied. pairbetList and curPairBet are kept
	 * for Rebet.
	 */
	public void takePlusChips(int loc){
		int tempPad=0;
		if(loc==1){
			for(int j=pairbetHolder1.getChildCount()-1;j>=0;j--){
					ImageView v= (ImageView) pairbetHolder1.getChildAt(j);
					pairbetHolder1.bringToFront();
					// Padding is zeroed so that the animation's coordinates alone set the chip's
					// position.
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

    /**
     * Returns a pair-bet pile to the player. Chips slide from the zone to 500 dp down, and the
     * holder is emptied after 300 ms. Children at an index at or beyond the list size, which are
     * payPlusBet's winnings, start 35 dp right of the zone; the stake chips start at 7 dp, and
     * ypad restarts at 0 when the loop reaches them.
     */
    public void takePlusChipsToPlayer(int loc) {
        int ypad = 0;
        if(loc == 1) {
            for(int i=pairbetHolder1.getChildCount()-1; i>=0; i--) {
                ImageView imageView = (ImageView) pairbetHolder1.getChildAt(i);
                pairbetHolder1.bringToFront();
                imageView.setPadding(0,0,0,0);
                imageView.bringToFront();
                int r = new Random().nextInt(4);
                if(i == pairbetList1.size()-1) {
                    ypad = 0;
                }
                if(i>=pairbetList1.size()) {
                    moveViewWithouPixelDens(imageView, hand1pluscirlcerect.left + (int)(35*pixelDens) + r, offscreen.left, hand1pluscirlcerect.top + (int)((7*pixelDens)+(ypad*pixelDens)), (int)(500*pixelDens), 300);
                } else {
                    moveViewWithouPixelDens(imageView, hand1pluscirlcerect.left + (int)(7*pixelDens) + r, offscreen.left, hand1pluscirlcerect.top + (int)((7*pixelDens)+(ypad*pixelDens)), (int)(500*pixelDens), 300);
                }
                ypad -= 6;
            }
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeChips(7);
                }
            }, 300);
        }
        if(loc == 2) {
            for(int i=pairbetHolder2.getChildCount()-1; i>=0; i--) {
                ImageView imageView = (ImageView) pairbetHolder2.getChildAt(i);
                pairbetHolder2.bringToFront();
                imageView.setPadding(0,0,0,0);
                imageView.bringToFront();
                int r = new Random().nextInt(4);
                if(i == pairbetList2.size()-1) {
                    ypad = 0;
                }
                if(i>=pairbetList2.size()) {
                    moveViewWithouPixelDens(imageView, hand2pluscirlcerect.left + (int)(35*pixelDens) + r, offscreen.left, hand2pluscirlcerect.top + (int)((7*pixelDens)+(ypad*pixelDens)), (int)(500*pixelDens), 300);
                } else {
                    moveViewWithouPixelDens(imageView, hand2pluscirlcerect.left + (int)(7*pixelDens) + r, offscreen.left, hand2pluscirlcerect.top + (int)((7*pixelDens)+(ypad*pixelDens)), (int)(500*pixelDens), 300);
                }
                ypad -= 6;
            }
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeChips(8);
                }
            }, 300);
        }
        if(loc == 3) {
            for (int i = pairbetHolder3.getChildCount() - 1; i >= 0; i--) {
                ImageView imageView = (ImageView) pairbetHolder3.getChildAt(i);
                pairbetHolder3.bringToFront();
                imageView.setPadding(0, 0, 0, 0);
                imageView.bringToFront();
                int r = new Random().nextInt(4);
                if(i == pairbetList3.size()-1) {
                    ypad = 0;
                }
                if (i >= pairbetList3.size()) {
                    moveViewWithouPixelDens(imageView, hand3pluscirlcerect.left + (int)(35*pixelDens) + r, offscreen.left, hand3pluscirlcerect.top + (int)((7*pixelDens)+(ypad*pixelDens)), (int)(500*pixelDens), 300);
                } else {
                    moveViewWithouPixelDens(imageView, hand3pluscirlcerect.left + (int)(7*pixelDens) + r, offscreen.left, hand3pluscirlcerect.top + (int)((7*pixelDens)+(ypad*pixelDens)), (int)(500*pixelDens), 300);
                }
                ypad -= 6;
            }
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeChips(9);
                }
            }, 300);
        }
    }

    /**
     * Slides a view by pixel offsets from its laid-out spot, from (x1, y1) to (x2, y2) in 'time'
     * ms. fillAfter keeps the view at the end point, since its layout position never changes.
     */
    public void moveViewWithouPixelDens(View v, int x1, int x2, int y1, int y2, int time) {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, x1,
                Animation.ABSOLUTE, x2,
                Animation.ABSOLUTE, y1,
                Animation.ABSOLUTE, y2);
        translateAnimation.setDuration(time);
        translateAnimation.setFillAfter(true);
        v.startAnimation(translateAnimation);
    }

    /**
     * Same as moveViewWithouPixelDens but in dp: each coordinate is multiplied by pixelDens and
     * truncated, so 212 dp at density 1.5 becomes 318 px.
     */
    public void moveView(View v, int x1, int x2, int y1, int y2, int time) {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, (int)(x1*pixelDens),
                Animation.ABSOLUTE, (int)(x2*pixelDens),
                Animation.ABSOLUTE, (int)(y1*pixelDens),
                Animation.ABSOLUTE, (int)(y2*pixelDens));
        translateAnimation.setDuration(time);
        translateAnimation.setFillAfter(true);
        v.startAnimation(translateAnimation);
    }

    /**
     * Prepares the hand named by curAction. For seats 1-3 it sets double and split availability
     * and highlights the seat, and it skips seats with no bet or a two-card 21, marking isBJ. For
     * second halves 4-6 it moves the card slot and deals the half's second card. At 7 it hides the
     * action bar and reveals the dealer.
     */
    public void handleNext() {
        // Each hand starts as a normal hit; only the double button sets isDouble again.
        isDouble = false;
        setHandSplitAlpha();
        if(curAction == 1) {
            doublebtn.setEnabled(true);
            // Seat 1 already split: split stays off and the highlights are left as they are.
            if(is1split) {
                splitbtn.setEnabled(false);
                setHandSplitAlpha();
            } else {
                if(!can1split) {
                    splitbtn.setEnabled(false);
                } else {
                    splitbtn.setEnabled(true);
                }
                handhighlight2.setAlpha(0);
                handhighlight3.setAlpha(0);
                if(curBet1 != 0) {
                    // A two-card 21 is blackjack: it is flagged, and the method recurses to the
                    // next seat without waiting for input.
                    if(hand1total == 21) {
                        isBJ[0] = true;
                        curAction = 2;
                        handleNext();
                    } else {
                        handhighlight1.setAlpha(255);
                    }
                } else {
                    curAction = 2;
                    handleNext();
                }
            }
        } else if(curAction == 2) {
            doublebtn.setEnabled(true);
            if(!can2split) {
                splitbtn.setEnabled(false);
            } else {
                splitbtn.setEnabled(true);
            }
            handhighlight1.setAlpha(0);
            handhighlight3.setAlpha(0);
            if(curBet2 != 0) {
                if(hand2total == 21) {
                    isBJ[1] = true;
                    curAction = 3;
                    handleNext();
                } else {
                    handhighlight2.setAlpha(255);
                }
            } else {
                curAction = 3;
                handleNext();
            }
        } else if(curAction == 3) {
            doublebtn.setEnabled(true);
            if(is3split) {
                splitbtn.setEnabled(false);
                setHandSplitAlpha();
            } else {
                if(!can3split) {
                    splitbtn.setEnabled(false);
                } else {
                    splitbtn.setEnabled(true);
                }
                handhighlight1.setAlpha(0);
                handhighlight2.setAlpha(0);
                if(curBet3 != 0) {
                    if (hand3total == 21) {
                        isBJ[2] = true;
                        curAction = 7;
                        handleNext();
                    } else {
                        handhighlight3.setAlpha(255);
                    }
                } else {
                    curAction = 7;
                    handleNext();
                }
            }
        } else if(curAction == 4) {
            splitbtn.setEnabled(false);
            handhighlight1split2.setAlpha(255);
            handhighlight1split2.bringToFront();
            // The second half's first card ended 43 dp right of the start slot (8 from dealing
            // plus 35 from the split), so its next card goes 51 dp right and 8 dp up.
            hand1pos[0] = (int)(hand1cirlcerect.centerX()/pixelDens - 22.5) + 51;
            hand1pos[1] = (int)(hand1cirlcerect.top/pixelDens - 70) - 8;
            // isSplitHit makes postHit offer double after this card and treat 21 as blackjack.
            isSplitHit = true;
            handleHit();
            doublebtn.setEnabled(true);
        } else if(curAction == 5) {
            doublebtn.setEnabled(true);
            splitbtn.setEnabled(false);
            setHandSplitAlpha();
            handhighlight2split2.setAlpha(255);
            handhighlight2split2.bringToFront();
            hand2pos[0] = (int)(hand2cirlcerect.centerX()/pixelDens - 22.5) + 51;
            hand2pos[1] = (int)(hand2cirlcerect.top/pixelDens - 70) - 8;
            isSplitHit = true;
            handleHit();
            doublebtn.setEnabled(true);
        } else if(curAction == 6) {
            doublebtn.setEnabled(true);
            splitbtn.setEnabled(false);
            setHandSplitAlpha();
            handhighlight3split2.setAlpha(255);
            handhighlight3split2.bringToFront();
            hand3pos[0] = (int)(hand3cirlcerect.centerX()/pixelDens - 22.5) + 51;
            hand3pos[1] = (int)(hand3cirlcerect.top/pixelDens - 70) - 8;
            isSplitHit = true;
            handleHit();
            doublebtn.setEnabled(true);
        } else if(curAction == 7) {
            // All hands are done; the action bar leaves and the dealer's hidden card is turned.
            hideActionClear();
            showDealerCards();
        }
    }

    /**
     * Settles every main bet once the dealer is done. A dealer bust counts as -1 so any live hand
     * beats it. For each seat, or each half of a split seat, with a total under 22: lower than the
     * dealer loses, higher is paid by payChips (plus a half-stake bonus through payChipsBJ for
     * blackjack), and a tie returns the stake, twice when doubled.
     */
    public void checkHands() {
        // The real dealer total is kept here and restored at the end.
        int temp = dealertotal;
        if(dealertotal>21) {
            dealertotal = -1;
        }
        if(!is1split) {
            // Totals of 22 or more were already settled by takeChips in postHit.
            if (hand1total < 22) {
                if (dealertotal > hand1total) {
                    // Against a dealer blackjack, an insured hand is credited its stake plus half
                    // of it: a 20 stake credits 30, which covers the 20 bet and the 10 paid for
                    // insurance.
                    if (isDealerBJ) {
                        if(!isIns1) {
                            takeChips(1);
                        } else {
                            int tempCount = 0;
                            for (int i = 0; i < betList1.size(); i++) {
                                int value = betList1.get(i);
                                tempCount += value;
                                chipCount += value;
                            }
                            chipCount += tempCount / 2;
                            chipText.setText("" + chipCount);
                        }
                    } else {
                        takeChips(1);
                    }
                } else if (hand1total > dealertotal) {
                    // payChips credits twice each chip (stake plus win), and payChipsBJ adds half
                    // the stake. Blackjack on a 20 stake credits 40 and then 10.
                    payChips(1);
                    if (isBJ[0]) {
                        int tempBet = 0;
                        for (int i = 0; i < betList1.size(); i++) {
                            tempBet += betList1.get(i);
                        }
                        payChipsBJ(1, tempBet / 2);
                    }
                } else {
                    // A tie with blackjack still wins unless the dealer also has blackjack.
                    // Against a dealer blackjack an insured hand wins even money plus half the
                    // stake, and an uninsured one gets its stake back.
                    if (isBJ[0]) {
                        if (!isDealerBJ) {
                            payChips(1);
                            int tempBet = 0;
                            for (int i = 0; i < betList1.size(); i++) {
                                tempBet += betList1.get(i);
                            }
                            payChipsBJ(1, tempBet / 2);
                        } else if(isIns1) {
                            payChips(1);
                            int tempCount = 0;
                            for (int i = 0; i < betList1.size(); i++) {
                                tempCount += betList1.get(i);
                            }
                            chipCount += tempCount / 2;
                            chipText.setText("" + chipCount);
                        } else {
                            for (int i = 0; i < betList1.size(); i++) {
                                int value = betList1.get(i);
                                chipCount += value;
                                chipText.setText("" + chipCount);
                            }
                        }
                    } else {
                        Log.e("hand1total", "" + hand1total);
                        // Push: each chip is returned, and returned again when doubled, because
                        // the doubled chips are not in betList.
                        for (int i = 0; i < betList1.size(); i++) {
                            int value = betList1.get(i);
                            chipCount += value;
                            if (isHandDouble[0]) {
                                chipCount += value;
                            }
                            chipText.setText("" + chipCount);
                        }
                    }
                }
            }
        } else {
            // Split seat: the second half (hand1totalsplit, flags at index 3) is settled before
            // the first half (hand1total, index 0). Both use the seat's single-stake betList, and
            // neither gets blackjack or insurance handling.
            if (hand1totalsplit < 22) {
                if (dealertotal > hand1totalsplit) {
                    takeChipsSplit(4);
                } else if (hand1totalsplit > dealertotal) {
                    payChipsSplit(4);
                } else {
                    for (int i = 0; i < betList1.size(); i++) {
                        int value = betList1.get(i);
                        chipCount += value;
                        // The second half of a split hand 1 keeps its double flag at index 3,
                        // while the first half uses index 0.
                        if (isHandDouble[3]) {
                            chipCount += value;
                        }
                        chipText.setText("" + chipCount);
                    }
                }
            }
            if (hand1total < 22) {
                if (dealertotal > hand1total) {
                    takeChipsSplit(1);
                } else if (hand1total > dealertotal) {
                    payChipsSplit(1);
                } else {
                    for (int i = 0; i < betList1.size(); i++) {
                        int value = betList1.get(i);
                        chipCount += value;
                        if (isHandDouble[0]) {
                            chipCount += value;
                        }
                        chipText.setText("" + chipCount);
                    }
                }
            }
        }
        if(!is2split) {
            if (hand2total < 22) {
                if (dealertotal > hand2total) {
                    if (isDealerBJ) {
                        if(!isIns2) {
                            takeChips(2);
                        } else {
                            int tempCount = 0;
                            for (int i = 0; i < betList2.size(); i++) {
                                int value = betList2.get(i);
                                tempCount += value;
                                chipCount += value;
                            }
                            chipCount += tempCount / 2;
                            chipText.setText("" + chipCount);
                        }
                    } else {
                        takeChips(2);
                    }
                } else if (hand2total > dealertotal) {
                    payChips(2);
                    if (isBJ[1]) {
                        int tempBet = 0;
                        for (int i = 0; i < betList2.size(); i++) {
                            tempBet += betList2.get(i);
                        }
                        payChipsBJ(2, tempBet / 2);
                    }
                } else {
                    if (isBJ[1]) {
                        if (!isDealerBJ) {
                            payChips(2);
                            int tempBet = 0;
                            for (int i = 0; i < betList2.size(); i++) {
                                tempBet += betList2.get(i);
                            }
                            payChipsBJ(2, tempBet / 2);
                        } else if(isIns2) {
                            payChips(2);
                            int tempCount = 0;
                            for (int i = 0; i < betList2.size(); i++) {
                                tempCount += betList2.get(i);
                            }
                            chipCount += tempCount / 2;
                            chipText.setText("" + chipCount);
                        } else {
                            for (int i = 0; i < betList2.size(); i++) {
                                int value = betList2.get(i);
                                chipCount += value;
                            }
                            chipText.setText("" + chipCount);
                        }
                    } else {
                        for (int i = 0; i < betList2.size(); i++) {
                            int value = betList2.get(i);
                            chipCount += value;
                            if (isHandDouble[1]) {
                                chipCount += value;
                            }
                            chipText.setText("" + chipCount);
                        }
                    }
                }
            }
        } else {
            if (hand2totalsplit < 22) {
                if (dealertotal > hand2totalsplit) {
                    takeChipsSplit(5);
                } else if (hand2totalsplit > dealertotal) {
                    payChipsSplit(5);
                } else {
                    for (int i = 0; i < betList2.size(); i++) {
                        int value = betList2.get(i);
                        chipCount += value;
                        if (isHandDouble[4]) {
                            chipCount += value;
                        }
                        chipText.setText("" + chipCount);
                    }
                }
            }
            if (hand2total < 22) {
                if (dealertotal > hand2total) {
                    takeChipsSplit(2);
                } else if (hand2total > dealertotal) {
                    payChipsSplit(2);
                } else {
                    for (int i = 0; i < betList2.size(); i++) {
                        int value = betList2.get(i);
                        chipCount += value;
                        if (isHandDouble[1]) {
                            chipCount += value;
                        }
                        chipText.setText("" + chipCount);
                    }
                }
            }
        }
        if(!is3split) {
            if (hand3total < 22) {
                if (dealertotal > hand3total) {
                    if (isDealerBJ) {
                        if(!isIns3) {
                            takeChips(3);
                        } else {
                            int tempCount = 0;
                            for (int i = 0; i < betList3.size(); i++) {
                                int value = betList3.get(i);
                                tempCount += value;
                                chipCount += value;
                            }
                            chipCount += tempCount / 2;
                            chipText.setText("" + chipCount);
                        }
                    } else {
                        takeChips(3);
                    }
                } else if (hand3total > dealertotal) {
                    payChips(3);
                    if (isBJ[2]) {
                        int tempBet = 0;
                        for (int i = 0; i < betList3.size(); i++) {
                            tempBet += betList3.get(i);
                        }
                        payChipsBJ(3, tempBet / 2);
                    }
                } else {
                    if (isBJ[2]) {
                        if (!isDealerBJ) {
                            payChips(3);
                            int tempBet = 0;
                            for (int i = 0; i < betList3.size(); i++) {
                                tempBet += betList3.get(i);
                            }
                            payChipsBJ(3, tempBet / 2);
                        } else if(isIns3) {
                            payChips(3);
                            int tempCount = 0;
                            for (int i = 0; i < betList3.size(); i++) {
                                tempCount += betList3.get(i);
                            }
                            chipCount += tempCount / 2;
                            chipText.setText("" + chipCount);
                        } else {
                            for (int i = 0; i < betList3.size(); i++) {
                                int value = betList3.get(i);
                                chipCount += value;
                            }
                            chipText.setText("" + chipCount);
                        }
                    } else {
                        for (int i = 0; i < betList3.size(); i++) {
                            int value = betList3.get(i);
                            chipCount += value;
                            if (isHandDouble[2]) {
                                chipCount += value;
                            }
                            chipText.setText("" + chipCount);
                        }
                    }
                }
            }
        } else {
            if (hand3totalsplit < 22) {
                if (dealertotal > hand3totalsplit) {
                    takeChipsSplit(6);
                } else if (hand3totalsplit > dealertotal) {
                    payChipsSplit(6);
                } else {
                    for (int i = 0; i < betList3.size(); i++) {
                        int value = betList3.get(i);
                        chipCount += value;
                        if (isHandDouble[5]) {
                            chipCount += value;
                        }
                        chipText.setText("" + chipCount);
                    }
                }
            }
            if (hand3total < 22) {
                if (dealertotal > hand3total) {
                    takeChipsSplit(3);
                } else if (hand3total > dealertotal) {
                    payChipsSplit(3);
                } else {
                    for (int i = 0; i < betList3.size(); i++) {
                        int value = betList3.get(i);
                        chipCount += value;
                        if (isHandDouble[2]) {
                            chipCount += value;
                        }
                        chipText.setText("" + chipCount);
                    }
                }
            }
        }
        // isRebet marks the table as a finished round, so the next chip drag clears it and Rebet
        // can replay the lists. curBet1-3 are zeroed, so Deal alone finds no bet until chips are
        // placed again.
        dealertotal = temp;
        isRebet = true;
        curBet3 = 0;
        curBet2 = 0;
        curBet1 = 0;
        // The delay lets the pay and take animations finish before the deal bar returns.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rebetbtn.setEnabled(true);
                showDealClear();
            }
        }, 300);
    }

    /**
     * Pays a winning main bet. Each chip in betList credits twice its value and adds one image
     * flying in from offscreen 52-55 dp right of the stack. A doubled hand runs the list twice, so
     * a 25 stake doubled credits 4 × 25 = 100 against the 50 staked.
     */
    public void payChips(int loc) {

        int tempPad = 0;
        int size = 1;

        if (isHandDouble[loc - 1]) {
            size = 2;
        }

        if (loc == 1) {
            for (int time = 0; time < size; time++) {
                for (int j = 0; j < betList1.size(); j++) {

                    int value = betList1.get(j);
                    chipCount = chipCount + (value * 2);

                    chipText.setText(chipCount + "");
                    ImageView i = new ImageView(this);

                    if (value == 5) {
                        i.setImageResource(R.drawable.s5s);
                    }
                    if (value == 25) {
                        i.setImageResource(R.drawable.s25s);
                    }
                    if (value == 100) {
                        i.setImageResource(R.drawable.s100s);
                    }

                    if (value == 500) {
                        i.setImageResource(R.drawable.s500s);
                    }

                    if (value == 1000) {
                        i.setImageResource(R.drawable.s1000s);
                    }

                    i.bringToFront();
                    betHolder1.addView(i);
                    // The offset is in pixels: 52 dp plus 0-3 dp of jitter, each scaled by
                    // density.
                    int chipOffSet = (int) (pixelDens * new Random().nextInt(4)) + (int) (pixelDens * 52);
                    moveViewWithouPixelDens(i, offscreen.left, hand1chip.left + chipOffSet, offscreen.top, hand1chip.top + (int) (tempPad * pixelDens), 300);
                    tempPad = tempPad - 6;
                }
            }
        }

        if (loc == 2) {
            for (int time = 0; time < size; time++) {
                for (int j = 0; j < betList2.size(); j++) {

                    int value = betList2.get(j);
                    chipCount = chipCount + (value * 2);

                    chipText.setText(chipCount + "");
                    ImageView i = new ImageView(this);

                    if (value == 5) {
                        i.setImageResource(R.drawable.s5s);
                    }
                    if (value == 25) {
                        i.setImageResource(R.drawable.s25s);
                    }
                    if (value == 100) {
                        i.setImageResource(R.drawable.s100s);
                    }

                    if (value == 500) {
                        i.setImageResource(R.drawable.s500s);
                    }

                    if (value == 1000) {
                        i.setImageResource(R.drawable.s1000s);
                    }

                    i.bringToFront();
                    betHolder2.addView(i);
                    int chipOffSet = (int) (pixelDens * new Random().nextInt(4)) + (int) (pixelDens * 52);
                    moveViewWithouPixelDens(i, offscreen.left, hand2chip.left + chipOffSet, offscreen.top, hand2chip.top + (int) (tempPad * pixelDens), 300);
                    tempPad = tempPad - 6;
                }
            }
        }

        if (loc == 3) {
            for (int time = 0; time < size; time++) {
                for (int j = 0; j < betList3.size(); j++) {

                    int value = betList3.get(j);
                    chipCount = chipCount + (value * 2);

                    chipText.setText(chipCount + "");
                    ImageView i = new ImageView(this);

                    if (value == 5) {
                        i.setImageResource(R.drawable.s5s);
                    }
                    if (value == 25) {
                        i.setImageResource(R.drawable.s25s);
                    }
                    if (value == 100) {
                        i.setImageResource(R.drawable.s100s);
                    }

                    if (value == 500) {
                        i.setImageResource(R.drawable.s500s);
                    }

                    if (value == 1000) {
                        i.setImageResource(R.drawable.s1000s);
                    }

                    i.bringToFront();
                    betHolder3.addView(i);
                    int chipOffSet = (int) (pixelDens * new Random().nextInt(4)) + (int) (pixelDens * 52);
                    moveViewWithouPixelDens(i, offscreen.left, hand3chip.left + chipOffSet, offscreen.top, hand3chip.top + (int) (tempPad * pixelDens), 300);
                    tempPad = tempPad - 6;
                }
            }
        }
        writeChips();
    }

    /**
     * Pays the blackjack bonus as chips of 1000, 500, 100, 25 and 5, largest first, stacked above
     * the pile payChips built (6 dp per chip in betList). A remainder under 5 is dropped: a 25
     * stake gives an amount of 12, paid as two 5 chips, with 2 unpaid.
     */
    public void payChipsBJ(int loc, int amount) {

        int curRemain = amount;
        int padd = 0;
        if (loc == 1) {
            padd = betList1.size() * -6;

        }

        if (loc == 2) {
            padd = betList2.size() * -6;
        }

        if (loc == 3) {
            padd = betList3.size() * -6;
        }

        while (curRemain >= 5) {
            if (curRemain >= 1000) {
                payChipsBJWrite(loc, 1000, padd);
                padd = padd - 6;
                curRemain = curRemain - 1000;
                continue;
            }
            if (curRemain >= 500) {
                payChipsBJWrite(loc, 500, padd);
                padd = padd - 6;
                curRemain = curRemain - 500;
                continue;
            }
            if (curRemain >= 100) {
                payChipsBJWrite(loc, 100, padd);
                padd = padd - 6;
                curRemain = curRemain - 100;
                continue;
            }
            if (curRemain >= 25) {
                payChipsBJWrite(loc, 25, padd);
                padd = padd - 6;
                curRemain = curRemain - 25;
                continue;
            }
            payChipsBJWrite(loc, 5, padd);
            padd = padd - 6;
            curRemain = curRemain - 5;
        }

        writeChips();
    }

    /**
     * Credits one bonus chip and flies its image in at vertical pad tempPad dp; loc 1-3 only. Both
     * this method and payChipsBJ save chipCount, so each bonus chip writes preferences.
     */
    public void payChipsBJWrite(int loc, int value, int tempPad) {

        if (loc == 1) {
            chipCount = chipCount + value;
            chipText.setText(chipCount + "");
            ImageView i = new ImageView(this);

            if (value == 5) {
                i.setImageResource(R.drawable.s5s);
            }
            if (value == 25) {
                i.setImageResource(R.drawable.s25s);
            }
            if (value == 100) {
                i.setImageResource(R.drawable.s100s);
            }

            if (value == 500) {
                i.setImageResource(R.drawable.s500s);
            }

            if (value == 1000) {
                i.setImageResource(R.drawable.s1000s);
            }

            i.bringToFront();
            int chipOffSet = (int) (pixelDens * new Random().nextInt(4)) + (int) (pixelDens * 52);
            betHolder1.addView(i);
            moveViewWithouPixelDens(i, offscreen.left, hand1chip.left + chipOffSet, offscreen.top, hand1chip.top + (int) (tempPad * pixelDens), 300);
        }

        if (loc == 2) {
            chipCount = chipCount + value;
            chipText.setText(chipCount + "");
            ImageView i = new ImageView(this);

            if (value == 5) {
                i.setImageResource(R.drawable.s5s);
            }
            if (value == 25) {
                i.setImageResource(R.drawable.s25s);
            }
            if (value == 100) {
                i.setImageResource(R.drawable.s100s);
            }

            if (value == 500) {
                i.setImageResource(R.drawable.s500s);
            }

            if (value == 1000) {
                i.setImageResource(R.drawable.s1000s);
            }

            i.bringToFront();
            int chipOffSet = (int) (pixelDens * new Random().nextInt(4)) + (int) (pixelDens * 52);
            betHolder2.addView(i);
            moveViewWithouPixelDens(i, offscreen.left, hand2chip.left + chipOffSet, offscreen.top, hand2chip.top + (int) (tempPad * pixelDens), 300);
        }

        if (loc == 3) {
            chipCount = chipCount + value;
            chipText.setText(chipCount + "");
            ImageView i = new ImageView(this);

            if (value == 5) {
                i.setImageResource(R.drawable.s5s);
            }
            if (value == 25) {
                i.setImageResource(R.drawable.s25s);
            }
            if (value == 100) {
                i.setImageResource(R.drawable.s100s);
            }

            if (value == 500) {
                i.setImageResource(R.drawable.s500s);
            }

            if (value == 1000) {
                i.setImageResource(R.drawable.s1000s);
            }

            i.bringToFront();
            int chipOffSet = (int) (pixelDens * new Random().nextInt(4)) + (int) (pixelDens * 52);
            betHolder3.addView(i);
            moveViewWithouPixelDens(i, offscreen.left, hand3chip.left + chipOffSet, offscreen.top, hand3chip.top + (int) (tempPad * pixelDens), 300);
        }

        writeChips();
    }

    /**
     * Pays a winning split half. loc 1-3 are first halves, flown in 105 dp left of the anchor into
     * the main holder; 4-6 are second halves, 15 dp right into the split holder. Each pass credits
     * twice each chip's value, with a second pass for a doubled half, isHandDouble[loc-1]. The 0-3
     * jitter here is in pixels, not dp.
     */
    public void payChipsSplit(int loc) {

        //toss all chips to the right player

        int tempPad = 0;
        int size = 1;
        if (isHandDouble[loc - 1]) {
            size = 2;
        }

        for (int time = 0; time < size; time++) {

            if (loc == 1) {
                for (int j = 0; j < betList1.size(); j++) {

                    int value = betList1.get(j);
                    chipCount = chipCount + (value * 2);

                    chipText.setText(chipCount + "");
                    ImageView i = new ImageView(this);

                    if (value == 5) {
                        i.setImageResource(R.drawable.s5s);
                    }
                    if (value == 25) {
                        i.setImageResource(R.drawable.s25s);
                    }
                    if (value == 100) {
                        i.setImageResource(R.drawable.s100s);
                    }

                    if (value == 500) {
                        i.setImageResource(R.drawable.s500s);
                    }

                    if (value == 1000) {
                        i.setImageResource(R.drawable.s1000s);
                    }

                    i.bringToFront();
                    int chipOffSet = new Random().nextInt(4);
                    betHolder1.addView(i);
                    moveViewWithouPixelDens(i, offscreen.left, hand1chip.left + chipOffSet - (int) (pixelDens * 105), offscreen.top, hand1chip.top + (int) (tempPad * pixelDens), 300);
                    tempPad = tempPad - 6;
                }
            }

            if (loc == 2) {
                for (int j = 0; j < betList2.size(); j++) {

                    int value = betList2.get(j);
                    chipCount = chipCount + (value * 2);

                    chipText.setText(chipCount + "");
                    ImageView i = new ImageView(this);

                    if (value == 5) {
                        i.setImageResource(R.drawable.s5s);
                    }
                    if (value == 25) {
                        i.setImageResource(R.drawable.s25s);
                    }
                    if (value == 100) {
                        i.setImageResource(R.drawable.s100s);
                    }

                    if (value == 500) {
                        i.setImageResource(R.drawable.s500s);
                    }

                    if (value == 1000) {
                        i.setImageResource(R.drawable.s1000s);
                    }

                    i.bringToFront();
                    int chipOffSet = new Random().nextInt(4);
                    betHolder2.addView(i);
                    moveViewWithouPixelDens(i, offscreen.left, hand2chip.left + chipOffSet - (int) (pixelDens * 105), offscreen.top, hand2chip.top + (int) (tempPad * pixelDens), 300);
                    tempPad = tempPad - 6;
                }
            }

            if (loc == 3) {
                for (int j = 0; j < betList3.size(); j++) {

                    int value = betList3.get(j);
                    chipCount = chipCount + (value * 2);

                    chipText.setText(chipCount + "");
                    ImageView i = new ImageView(this);

                    if (value == 5) {
                        i.setImageResource(R.drawable.s5s);
                    }
                    if (value == 25) {
                        i.setImageResource(R.drawable.s25s);
                    }
                    if (value == 100) {
                        i.setImageResource(R.drawable.s100s);
                    }

                    if (value == 500) {
                        i.setImageResource(R.drawable.s500s);
                    }

                    if (value == 1000) {
                        i.setImageResource(R.drawable.s1000s);
                    }

                    i.bringToFront();
                    int chipOffSet = new Random().nextInt(4);
                    betHolder3.addView(i);
                    moveViewWithouPixelDens(i, offscreen.left, hand3chip.left + chipOffSet - (int) (pixelDens * 105), offscreen.top, hand3chip.top + (int) (tempPad * pixelDens), 300);
                    tempPad = tempPad - 6;
                }
            }

            if (loc == 4) {
                for (int j = 0; j < betList1.size(); j++) {

                    int value = betList1.get(j);
                    chipCount = chipCount + (value * 2);

                    chipText.setText(chipCount + "");
                    ImageView i = new ImageView(this);

                    if (value == 5) {
                        i.setImageResource(R.drawable.s5s);
                    }
                    if (value == 25) {
                        i.setImageResource(R.drawable.s25s);
                    }
                    if (value == 100) {
                        i.setImageResource(R.drawable.s100s);
                    }

                    if (value == 500) {
                        i.setImageResource(R.drawable.s500s);
                    }

                    if (value == 1000) {
                        i.setImageResource(R.drawable.s1000s);
                    }

                    i.bringToFront();
                    int chipOffSet = new Random().nextInt(4);
                    betHolder1split.addView(i);
                    moveViewWithouPixelDens(i, offscreen.left, hand1chip.left + chipOffSet + (int) (pixelDens * 15), offscreen.top, hand1chip.top + (int) (tempPad * pixelDens), 300);
                    tempPad = tempPad - 6;
                }
            }

            if (loc == 5) {
                for (int j = 0; j < betList2.size(); j++) {

                    int value = betList2.get(j);
                    chipCount = chipCount + (value * 2);

                    chipText.setText(chipCount + "");
                    ImageView i = new ImageView(this);

                    if (value == 5) {
                        i.setImageResource(R.drawable.s5s);
                    }
                    if (value == 25) {
                        i.setImageResource(R.drawable.s25s);
                    }
                    if (value == 100) {
                        i.setImageResource(R.drawable.s100s);
                    }

                    if (value == 500) {
                        i.setImageResource(R.drawable.s500s);
                    }

                    if (value == 1000) {
                        i.setImageResource(R.drawable.s1000s);
                    }

                    i.bringToFront();
                    int chipOffSet = new Random().nextInt(4);
                    betHolder2split.addView(i);
                    moveViewWithouPixelDens(i, offscreen.left, hand2chip.left + chipOffSet + (int) (pixelDens * 15), offscreen.top, hand2chip.top + (int) (tempPad * pixelDens), 300);
                    tempPad = tempPad - 6;
                }
            }

            if (loc == 6) {
                for (int j = 0; j < betList3.size(); j++) {

                    int value = betList3.get(j);
                    chipCount = chipCount + (value * 2);

                    chipText.setText(chipCount + "");
                    ImageView i = new ImageView(this);

                    if (value == 5) {
                        i.setImageResource(R.drawable.s5s);
                    }
                    if (value == 25) {
                        i.setImageResource(R.drawable.s25s);
                    }
                    if (value == 100) {
                        i.setImageResource(R.drawable.s100s);
                    }

                    if (value == 500) {
                        i.setImageResource(R.drawable.s500s);
                    }

                    if (value == 1000) {
                        i.setImageResource(R.drawable.s1000s);
                    }

                    i.bringToFront();
                    int chipOffSet = new Random().nextInt(4);
                    betHolder3split.addView(i);
                    moveViewWithouPixelDens(i, offscreen.left, hand3chip.left + chipOffSet + (int) (pixelDens * 15), offscreen.top, hand3chip.top + (int) (tempPad * pixelDens), 300);
                    tempPad = tempPad - 6;
                }
            }
        }
        writeChips();
    }

    /**
     * Loses a seat's main bet. The hand is marked bust so checkShouldDraw skips it, every chip in
     * the holder slides from the stack to offscreen, and the holder is emptied once the 300 ms
     * animation ends.
     */
    public void takeChips(int loc) {

        // loc must be 1-3, since it also indexes isBust.
        isBust[loc - 1] = true;

        //toss all chips to the dealer

        int tempPad = 0;

        if (loc == 1) {
            for (int j = betHolder1.getChildCount() - 1; j >= 0; j--) {

                ImageView i = (ImageView) betHolder1.getChildAt(j);
                betHolder1.bringToFront();
                // Padding is cleared so the animation's start point, the chip anchor plus the
                // stack pad, sets the position by itself.
                i.setPadding(0, 0, 0, 0);
                i.bringToFront();
                moveViewWithouPixelDens(i, hand1chip.left, offscreen.left, hand1chip.top + (int) (tempPad * pixelDens), offscreen.top, 300);
                tempPad = tempPad - 6;
            }

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeChips(1);
                }
            }, 300);
            // remove the tossed chips once the animation has run
        }

        if (loc == 2) {
            for (int j = betHolder2.getChildCount() - 1; j >= 0; j--) {

                ImageView i = (ImageView) betHolder2.getChildAt(j);
                betHolder2.bringToFront();
                i.bringToFront();
                i.setPadding(0, 0, 0, 0);
                moveViewWithouPixelDens(i, hand2chip.left, offscreen.left, hand2chip.top + (int) (tempPad * pixelDens), offscreen.top, 300);
                tempPad = tempPad - 6;
            }

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeChips(2);
                }
            }, 300);
            // remove the tossed chips once the animation has run
        }

        if (loc == 3) {

            for (int j = betHolder3.getChildCount() - 1; j >= 0; j--) {

                ImageView i = (ImageView) betHolder3.getChildAt(j);
                betHolder3.bringToFront();
                i.bringToFront();
                i.setPadding(0, 0, 0, 0);
                moveViewWithouPixelDens(i, hand3chip.left, offscreen.left, hand3chip.top + (int) (tempPad * pixelDens), offscreen.top, 300);
                tempPad = tempPad - 6;
            }

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeChips(3);
                }
            }, 300);
            // remove the tossed chips once the animation has run
        }

        writeChips();
    }

	/**
	 * Same as takeChips for one split half. Halves 1-3 slide the main holder's chips from 65 dp
	 * left of the anchor over 500 ms; 4-6 slide the split holder's chips from 60 dp right over 300
	 * ms. Marking isBust[loc-1] keeps the half out of the dealer's draw check.
	 */
	public void takeChipsSplit(int loc) {
		//move each chip of the bet offscreen, then remove them after a short delay
		//loc = 4, 5, and 6 are the splits
		isBust[loc-1] = true;
		
		if (loc==1) {
			int tempPad = 0;
			
			for (int j = betHolder1.getChildCount()-1; j >= 0; j--) {
				ImageView i = (ImageView) betHolder1.getChildAt(j);
				betHolder1.bringToFront();
				i.bringToFront();
			
				i.setPadding(0, 0, 0, 0); 
				int x = (new Random()).nextInt(4);
				moveViewWithouPixelDens(i, hand1chip.left + x - (int) (65f*pixelDens), offscreen.left, hand1chip.top + (int) (tempPad*pixelDens), offscreen.top, 500);
			
				tempPad -= 6;
			}
			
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
		if (curAction==0) {
			handhighlight2.setAlpha(0);
			handhighlight3.setAlpha(0);
			if (curBet1!=0) {
				//check for blackjack here
				if (hand1total==21) {
					isBJ[0] = true;			
				}
				
				// The highlighted seat waits for the Yes or No button, whose handler advances
				// curAction and calls back here.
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
			// curAction 3 means every seat has answered; the highlights clear and the dealer is
			// checked.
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
		
		// An ace is up, and dealertotal includes the hidden card, so 21 here means a ten-valued
		// card is face down.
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
				
					// With no dealer blackjack, play starts at seat 1.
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
		// dealerpos has already moved 8 dp past the first card, so the hidden card goes from its
		// spot to 10 dp left, and the up card to 10 dp right.
		moveView(dealerholder.getChildAt(0),  dealerpos[0] - 8, dealerpos[0] - 18, dealerpos[1], dealerpos[1], 300);
		moveView(dealerholder.getChildAt(1),  dealerpos[0], dealerpos[0] + 10, dealerpos[1], dealerpos[1], 300);
	}

	/**
	 * Spreads the two dealer cards as animateInsCheck does, then after 300 ms shows the hidden
	 * card and starts handleDealer.
	 */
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
			// When the high total has busted but the low total is under 21, the low total is used.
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

					// When dealerpos[0] is exactly 220 the next card goes to 256, a 36 dp step;
					// otherwise each new dealer card is 28 dp right of the last.
					if (dealerpos[0] == 220) {
						dealerpos[0] = 256;
					} else {
						dealerpos[0] = dealerpos[0] + 28;
					}
					writeCard(myDeck.getNextPic(), 4);
										
					//animate
					if (isSound) mSoundManager.playCard();
					// Dealer draws use the same flight from (212, -60) dp as player cards, then
					// handleDealer runs again after 300 ms to judge the new total.
					moveView(dealerholder.getChildAt(dealerholder.getChildCount()-1),  212, dealerpos[0], -60, dealerpos[1], 300);
					
					myDeck.incrementDeal();
										
					//let's wait for a sec then write.
					Handler handler = new Handler();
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
		// Blackjack hands are folded into isBust so the next loop counts only hands still open.
		// The flags stay set until doDeal resets them, and takeChips and takeChipsSplit set the
		// same flags for busted hands.
		for (int i = 0; i < 6; i++) {
			if (isBJ[i]) {
				isBust[i] = true;
			}
		}
		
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
		ImageView i = new ImageView(this);
		i.setImageResource(getCardImage(card));
        i.setBackgroundResource(R.drawable.scsshadow);
		// 3 dp of right and bottom padding leave room for the shadow background behind the card.
		i.setPadding(0, 0, (int) (3 * pixelDens), (int) (3 * pixelDens));

		if (loc==1) {
			hand1holder.addView(i);
			// The holder is raised so the new card draws over chips and banners.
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
	
	/**
	 * Slides the deal bar out and turns off betting and its buttons. After the 300 ms animation,
	 * the top margin is set to btnholderheight so the laid-out bar is out of view as well.
	 */
	public void hideDealClear() {
		canBet = false;
		
		//lets animate the underlying layer
		Animation a = AnimationUtils.loadAnimation(this, R.anim.buttonanimation);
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
				temp.setMargins(0, btnholderheight, 0, 0);     
		        btndealholder.setLayoutParams(temp);
			}
		}, 300);
		
	}
	
	/**
	 * Hides the action and insurance bars at start with zero-length animations. The margin change
	 * waits 100 ms; btnholderheight is only measured in onWindowFocusChanged, so while it is still
	 * 0 a margin of -200 is used instead.
	 */
	public void initialHide() {

		//animate actions clear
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
	
	/**
	 * Slides the action bar out and turns its four buttons off; the margin follows after the
	 * animation, as in hideDealClear.
	 */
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
	
	/**
	 * Slides the insurance bar out, then moves its margin after the animation.
	 */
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
	
	/**
	 * The reverse of hideDealClear: the margin goes back to 0 first so the bar is in place, then
	 * the show animation runs, and betting and the three deal-bar buttons are re-enabled.
	 */
	public void showDealClear() {
		//save the chip count before the user gets another hand
		writeChips();

		//reset margin, then animate the underlying layer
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
	
	/**
	 * Brings the action bar back with all four buttons enabled; handleNext, which runs next, turns
	 * split or double off where they are not allowed.
	 */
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
	
	/**
	 * Brings the insurance bar back; its Yes and No buttons stay active as set up in
	 * setupGameButtons.
	 */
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
		// Any code outside 1-52, such as the 77 used for the hidden dealer card, falls through to
		// the card back.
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
		// commit writes synchronously, so the saved count is up to date as soon as this returns.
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
