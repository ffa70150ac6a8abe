/*
 * Runs a three-seat blackjack table with a pair side bet on each seat, from chip drag through
 * settlement. The player drags chips onto bet circles and side circles, and doDeal resets the
 * round state and hides the deal bar. dealCard, overriding the base activity, then deals one card
 * per curDeal step, settles the pair bets, and routes play to insurance (handleNextIns, checkIns),
 * to an early checkHands on a dealer 21, or to player actions. The shared curAction counter walks
 * the hands through handleNext, handleHit, postHit and doStand until it reaches 7, when
 * handleDealer draws and checkHands settles the main bets. chipCount is saved to default
 * SharedPreferences under "curChip" by writeChips, and the bet lists outlive a settled round so
 * Rebet can replay them. Steps that follow an animation are queued with Handler.postDelayed,
 * mostly at 300 ms to match the animation length.
 */
package com.drarinex.blackjack.casino;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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
 * Three-seat blackjack table with a pair side bet per seat. Each seat has a bet circle (curHover
 * 1-3) and a side circle (4-6), and chips are dragged onto them from the chip buttons; paid and
 * lost chips move between an offscreen rect and the hand rects. Each seat can split once, so there
 * are six playable hands: index 0-2 of the per-hand arrays (isBJ, isBust, isHandDouble) are seats
 * 1-3 and 3-5 their split hands.
 */
public class blackjackpair extends BlackjackBaseActivity  {
	
	// holders for the pair chips
	RelativeLayout pairbetHolder1, pairbetHolder2, pairbetHolder3;
	
	/**
	 * Insurance yes/no bar. initialHide and hideInsClear push it down by setting its top margin to
	 * btnholderheight, and showInsClear sets the margin back to 0.
	 */
	RelativeLayout btninsholder;
	
	// holders for the card views
	RelativeLayout dealerholder, hand1holder, hand2holder, hand3holder;
	/**
	 * Main-bet chip views for seats 1-3. Chips are positioned inside these holders with left and
	 * top padding taken from the hand chip rects, not with margins.
	 */
	RelativeLayout betHolder1, betHolder2, betHolder3;
	/**
	 * Chip views for the split halves (hands 4-6). splitChips fills them, and removeChips with loc
	 * 4-6 empties them.
	 */
	RelativeLayout betHolder1split, betHolder2split, betHolder3split;
	/**
	 * The custom-amount dialog is kept in a field because enterCustomText looks up its text view
	 * after showCustomEntry has returned.
	 */
	Dialog dialog;
	
	
	/**
	 * chipBtn1, chipBtn2 and chipBtn3 drag 5, 25 and 100 chips, and chipBtnc drags the custom chip
	 * (value 1). mhyesbtn and mhnobtn accept and decline insurance for the highlighted seat.
	 */
	ImageButton chipBtn1, chipBtn2, chipBtn3, chipBtnc, dealbtn, clearbtn, splitbtn, doublebtn, 
	rebetbtn, standbtn, hitbtn, mhyesbtn, mhnobtn;

	/**
	 * hand1text-hand3text show each seat's curBet, hand1result-hand3result are the coloured result
	 * labels driven by updateLabels and hideLabels, and chipText mirrors chipCount.
	 */
	TextView hand1text, hand2text, hand3text, hand1result, hand2result, hand3result, chipText;
	/**
	 * The over views light up the drop target while a chip is dragged and go back to alpha 0 on
	 * release. moveChip is the chip image that follows the finger.
	 */
	ImageView hand1over, hand2over, hand3over, hand1PlusOver,hand2PlusOver,hand3PlusOver, moveChip;
	/**
	 * Marks the seat whose turn it is. Only one of the three is set to 255 at a time by handleNext
	 * and handleNextIns.
	 */
	ImageView handhighlight1, handhighlight2, handhighlight3;

	/**
	 * Marks which half of a split seat is acting. setHandSplitAlpha hides all six before one is
	 * shown.
	 */
	ImageView handhighlight1split1, handhighlight1split2, handhighlight2split1,
	handhighlight2split2, handhighlight3split1, handhighlight3split2;

	/**
	 * Chip values placed on each seat, in drop order. Doubles and splits do not add to these
	 * lists, and checkHands does not clear them, so Rebet, checkChipCount and every payout loop
	 * read the stake the player built before the deal.
	 */
	ArrayList<Integer> betList1, betList2, betList3;
	// arraylists for chips/display
	ArrayList<Integer> pairbetList1, pairbetList2, pairbetList3;
	/**
	 * Action bar (hit, stand, double, split) and deal bar (deal, clear, rebet). Each is slid away
	 * by a top margin and brought back by the show methods.
	 */
	RelativeLayout btnactionholder, btndealholder;
	
	/**
	 * curHover is the drop target under the dragged chip: 0 for none, 1-3 for bet circles, 4-6 for
	 * side circles. chipwidth is chipBtn1's measured width in pixels, and btnholderheight is the
	 * margin that moves a button bar out of view.
	 */
	int curHover, xOffset, yOffset, chipwidth, btnholderheight;

	/**
	 * First and second card of each seat. hand11 holds the first-card total (11 for an ace), and
	 * hand12 the raw value (1 for an ace). The split listener reads both.
	 */
	int hand11, hand12, hand21, hand22, hand31, hand32;
	/**
	 * Best total of each seat, counting an ace as 11 where that stays at or under 21.
	 */
	int hand1total, hand2total, hand3total;
	/**
	 * The same totals with every ace counted as 1. When a total passes 21, postHit falls back to
	 * this value before declaring a bust.
	 */
	int hand1totalalt, hand2totalalt, hand3totalalt;
	/**
	 * Totals of the right-hand split halves (hands 4-6), built by handleHit when curAction is 4-6.
	 */
	int hand1totalsplit, hand2totalsplit, hand3totalsplit;
	/**
	 * Ace-as-1 totals for the split halves, used the same way as the alt totals above.
	 */
	int hand1totalsplitalt, hand2totalsplitalt, hand3totalsplitalt;
	/**
	 * Screen rects, read as pixel coordinates relative to their holders. The hand rects anchor
	 * main-bet chips and the pluscirlcerect rects pair-bet chips; offscreen is where paid chips
	 * come from and where lost chips go.
	 */
	Rect hand1cirlcerect, hand2cirlcerect, hand3cirlcerect, hand1chip, hand2chip, hand3chip;
	// areas of the pair bet circles
	Rect hand1pluscirlcerect, hand2pluscirlcerect, hand3pluscirlcerect;
	// Offscreen rectangle for left down movement for the chip animation
	Rect offscreen;
	
	// 3 = split 1
	// 4 = split 2
	// 5 = split 3
	boolean[] isBust, isBJ, isHandDouble;
	/**
	 * isDealerBJ is set by checkIns when the dealer holds 21. isDealerAce is set when the dealer's
	 * face-up second card is an ace, and it sends play to insurance.
	 */
	boolean isDealerBJ, isDealerAce;
	
	/**
	 * Listeners and dialogs use this reference when they need the activity as a Context or
	 * Activity.
	 */
	Context myApp = this;

	// pairhands handle the poker hand to see if its a poker hand
	pairhand pairhand1, pairhand2, pairhand3;

	// counter for turns with actions
	// 1 - hand1 - stand, dbl, hit, split
	// 2 - hand 2
	// 3 - hand3
	// 4 - hand1split  - hit
	// 5 - hand 2split
	// 6 - hand 3 split
	// 7 - show cards
	int curAction, dealerhiddenpic;

	// counts deal steps
	int curDeal = 0;
	// main bet amounts for each hand
	// pair bet amounts for each hand
	// dealertotal keeps real total, alt is for < 17 purposes
	int curBet1, curBet2, curBet3, dealertotal, dealertotalalt, curPairBet1, curPairBet2, curPairBet3;
	// positions for the next card of each hand (changed with every card)
	int[] hand1pos, hand2pos, hand3pos, dealerpos;
	
	/**
	 * Digits typed in the custom-amount dialog. showCustomEntry resets it to empty.
	 */
	String currentCustom;

	// checks for each hand for split	
	boolean can1split, is1split, can2split, is2split, can3split, is3split;

	/**
	 * Gates the chip touch listeners. hideDealClear clears it when a deal starts, and
	 * showDealClear sets it when the deal bar returns.
	 */
	boolean canBet = true;
	/**
	 * Set by checkHands after settlement. The next chip drag calls clearRebet and then clears this
	 * flag, and while it is set clearChips and doDeal do not refund the settled stakes.
	 */
	boolean isRebet = false;

	/**
	 * Card source. Each card is read with getNextVal (1 for an ace), with getNextPoker and
	 * getNextSuit for the pair hands, and with getNextPic for the image, before incrementDeal
	 * moves on.
	 */
	deckplus myDeck;
	
	/**
	 * isDouble makes postHit stand after the one doubled card. isSound comes from the saved
	 * preferences. isSplitHit marks the hit that gives a split hand its second card, so a 21 there
	 * is flagged in isBJ and double is re-enabled.
	 */
	boolean isDouble = false, isSound = true, isSplitHit;
	
	/**
	 * playSound(1) is played for chip placement and playCard for each dealt card.
	 */
	SoundManager mSoundManager;
	
	/**
	 * Player balance. A stake is subtracted when its chip is placed, and payouts add back stake
	 * plus winnings.
	 */
	int chipCount = 2000;
	// pixel density for movement on any screen
	float pixelDens;

	/**
	 * Vertical offset in dp for the next chip on each pile, for the main bets and then the pair
	 * bets; it falls by 6 with each chip.
	 */
	int curTopPad1 = 0, curTopPad2 = 0, curTopPad3 = 0;
	
	/**
	 * Pair-bet stack offsets, used like the curTopPad values by writeChipPlus and
	 * writeChipPlusRebet.
	 */
	int curTopPairPad1 = 0, curTopPairPad2 = 0, curTopPairPad3 = 0;
	
	// ins checks
	boolean isIns1, isIns2, isIns3;
	
	/**
	 * Layout params rebuilt on every drag event to place the floating moveChip.
	 */
	RelativeLayout.LayoutParams chipMove;
	
	/**
	 * Builds the table on create: window flags, views, per-hand arrays and lists, deck, pair
	 * hands, chip listeners and button bars. The seat geometry is left for onWindowFocusChanged
	 * because the views have no size yet.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{	
		//Hides title and sets fullscreen
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature and these flags are set before setContentView, which Android
		// requires for window features.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		
		//Sets Content View
		setContentView(R.layout.mainpair);

		//Sounds stuff
		mSoundManager = new SoundManager();
		// Loads the sounds once, using the application base context.
		mSoundManager.initSounds(getBaseContext());

		//Load chipcount
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Both values persist across launches. A first run gets sound on and 2000 chips.
		isSound = prefs.getBoolean("savedSound", true);
		chipCount = prefs.getInt("curChip", 2000);
		
		// Scale between dp and pixels. moveView and every padding calculation multiply dp values
		// by it.
		pixelDens = getResources().getDisplayMetrics().density;
		
		// Large 600x1024 / 1024x600 screens at density 1.0 keep their density
		if ((getResources().getConfiguration().screenLayout & 0xf) == 3
				&& getWindowManager().getDefaultDisplay().getWidth() == 600
				&& getWindowManager().getDefaultDisplay().getHeight() == 1024
				&& getResources().getDisplayMetrics().density == 1.0F)
			pixelDens = pixelDens;
		else if ((getResources().getConfiguration().screenLayout & 0xf) == 3
				&& getWindowManager().getDefaultDisplay().getWidth() == 1024
				&& getWindowManager().getDefaultDisplay().getHeight() == 600
				&& getResources().getDisplayMetrics().density == 1.0F)
			pixelDens = pixelDens;


		// Action buttons. Rebet starts disabled because there is no settled round to replay yet.
		splitbtn = (ImageButton) findViewById(R.id.splitbtn);
		doublebtn = (ImageButton) findViewById(R.id.doublebtn);
		standbtn = (ImageButton) findViewById(R.id.standbtn);
		hitbtn = (ImageButton) findViewById(R.id.hitbtn);
		clearbtn = (ImageButton) findViewById(R.id.clearbtn);
		rebetbtn = (ImageButton) findViewById(R.id.rebetbtn);
		rebetbtn.setEnabled(false);
		dealbtn = (ImageButton) findViewById(R.id.dealbtn);
		mhyesbtn = (ImageButton) findViewById(R.id.mhyesbtn);
		mhnobtn = (ImageButton) findViewById(R.id.mhnobtn);


		// Drop-target highlights for the three bet circles, hidden until a chip is dragged over
		// them.
		hand1over = (ImageView) findViewById(R.id.hand1Over);
		hand2over = (ImageView) findViewById(R.id.hand2Over);
		hand3over = (ImageView) findViewById(R.id.hand3Over);
		
		hand1PlusOver = (ImageView) findViewById(R.id.hand1PlusOver);
		hand2PlusOver = (ImageView) findViewById(R.id.hand2PlusOver);
		hand3PlusOver = (ImageView) findViewById(R.id.hand3PlusOver);
		
		// ImageView.setAlpha(int) takes 0-255, so 0 hides the side-circle highlight while keeping
		// it in layout for hit rects.
		hand1PlusOver.setAlpha(0);
		hand2PlusOver.setAlpha(0);
		hand3PlusOver.setAlpha(0);

		// Split-half highlights, hidden right away by setHandSplitAlpha.
		handhighlight1split1 = (ImageView) findViewById(R.id.handhighlight1split1);
		handhighlight1split2 = (ImageView) findViewById(R.id.handhighlight1split2);
		handhighlight2split1 = (ImageView) findViewById(R.id.handhighlight2split1);
		handhighlight2split2 = (ImageView) findViewById(R.id.handhighlight2split2);
		handhighlight3split1 = (ImageView) findViewById(R.id.handhighlight3split1);
		handhighlight3split2 = (ImageView) findViewById(R.id.handhighlight3split2);

		setHandSplitAlpha();

		// Seat highlights, shown later by handleNext and handleNextIns.
		handhighlight1 = (ImageView) findViewById(R.id.handhighlight1);
		handhighlight2 = (ImageView) findViewById(R.id.handhighlight2);
		handhighlight3 = (ImageView) findViewById(R.id.handhighlight3);

		hand1over.setAlpha(0);
		hand2over.setAlpha(0);
		hand3over.setAlpha(0);

		handhighlight1.setAlpha(0);
		handhighlight2.setAlpha(0);
		handhighlight3.setAlpha(0);

		// Bet amount labels and the balance label.
		hand1text = (TextView) findViewById(R.id.hand1Bet);
		hand2text = (TextView) findViewById(R.id.hand2Bet);
		hand3text = (TextView) findViewById(R.id.hand3Bet);
		chipText = (TextView) findViewById(R.id.chipText);

		// Result labels, cleared and made transparent by hideLabels.
		hand1result = (TextView) findViewById(R.id.hand1result);
		hand2result = (TextView) findViewById(R.id.hand2result);
		hand3result = (TextView) findViewById(R.id.hand3result);

		hideLabels(1);
		hideLabels(2);
		hideLabels(3);

		// Main, pair and split chip holders. The remove, take and pay methods all address them by
		// loc number.
		betHolder1 = (RelativeLayout) findViewById(R.id.betHolder1);
		betHolder2 = (RelativeLayout) findViewById(R.id.betHolder2);
		betHolder3 = (RelativeLayout) findViewById(R.id.betHolder3);

		pairbetHolder1 = (RelativeLayout) findViewById(R.id.pairbetHolder1);
		pairbetHolder2 = (RelativeLayout) findViewById(R.id.pairbetHolder2);
		pairbetHolder3 = (RelativeLayout) findViewById(R.id.pairbetHolder3);
		
		betHolder1split = (RelativeLayout) findViewById(R.id.betHolder1split);
		betHolder2split = (RelativeLayout) findViewById(R.id.betHolder2split);
		betHolder3split = (RelativeLayout) findViewById(R.id.betHolder3split);


		// The three button bars moved by the show and hide methods.
		btnactionholder = (RelativeLayout) findViewById(R.id.btnactionholder);
		btndealholder = (RelativeLayout) findViewById(R.id.btndealholder);
		btninsholder = (RelativeLayout) findViewById(R.id.btninsholder);

		// Card holders. Split halves share their seat's holder, and writeCard loc 4 is the dealer.
		hand1holder = (RelativeLayout) findViewById(R.id.hand1holder);
		hand2holder = (RelativeLayout) findViewById(R.id.hand2holder);
		hand3holder = (RelativeLayout) findViewById(R.id.hand3holder);
		dealerholder = (RelativeLayout) findViewById(R.id.dealerholder);

		// Each array is [x, y] in dp for the next card. setHandPos fills them once the circle
		// rects are known.
		hand1pos = new int[2];
		hand2pos = new int[2];
		hand3pos = new int[2];
		dealerpos = new int[2];

		// Six entries: seats 1-3 at index 0-2 and their split halves at 3-5. doDeal resets all of
		// them each round.
		isBust = new boolean[6];
		isBJ = new boolean[6];
		isHandDouble = new boolean[6];

		// Main and pair chip lists, kept across rounds for Rebet.
		betList1 = new ArrayList<Integer>();
		betList2 = new ArrayList<Integer>();
		betList3 = new ArrayList<Integer>();
		
		pairbetList1 = new ArrayList<Integer>();
		pairbetList2 = new ArrayList<Integer>();
		pairbetList3 = new ArrayList<Integer>();

		// One deck instance serves the whole activity.
		myDeck = new deckplus();

		// One pair hand per seat, fed the two player cards in dealCard and reset in doDeal.
		pairhand1 = new pairhand();
		pairhand2 = new pairhand();
		pairhand3 = new pairhand();

		// Chip buttons are wired before initialHide, and onWindowFocusChanged later reads
		// chipBtn1's size.
		createChipButtonClasses();

		// initialHide slides the action and insurance bars away, and showDealClear brings up the
		// deal bar and enables its buttons.
		initialHide();
		showDealClear();
		
		// Disabled after showDealClear has enabled them, since no chips are down yet to clear or
		// replay.
		clearbtn.setEnabled(false);
		rebetbtn.setEnabled(false);
		
		// Wires deal, insurance, stand, hit, double, split, clear and rebet.
		setupGameButtons();

		// Shows the loaded balance.
		chipText.setText("" + chipCount);

		// Display.getWidth and getHeight give raw pixel sizes, converted to dp below.
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();  // deprecated
		int height = display.getHeight();  // deprecated

		// Example: 1280x800 px at density 2.0 gives 640x400 dp, so xOffset is (640-480)/2 = 80 and
		// yOffset is (400-320)/2 = 40.
		width = (int) ((float) width / pixelDens);
		height = (int) ((float) height / pixelDens);

		// Centres a 480 dp wide area. Narrower screens get no offset.
		if (width <= 480)
			xOffset = 0;
		else
			xOffset = (width - 480) / 2;

		// Same centring for a 320 dp tall area.
		if (height <= 320) // minimum height
			yOffset = 0;
		else
			yOffset = (height - 320) / 2;

		
		
		// Each header line shows a pair type in white and its payout ratio in green, built as HTML
		// from a string resource.
		TextView topline1 = (TextView) findViewById(R.id.topline1);
		topline1.setText(Html.fromHtml("<font color=#ffffff>" 
				+ getResources().getString(R.string.perfectpair) + "</font>" 
				+ "&nbsp;&nbsp" +"<font color=#10a900>" + "25:1" + "</font>"));
		
		TextView topline2 = (TextView) findViewById(R.id.topline2);
		topline2.setText(Html.fromHtml("<font color=#ffffff>" 
				+ getResources().getString(R.string.colorpair) + "</font>" 
				+ "&nbsp;&nbsp" +"<font color=#10a900>" + "12:1" + "</font>"));
		
		
		TextView topline3 = (TextView) findViewById(R.id.topline3);
		topline3.setText(Html.fromHtml("<font color=#ffffff>" 
				+ getResources().getString(R.string.blackredpair) + "</font>" 
				+ "&nbsp;&nbsp" +"<font color=#10a900>" + "6:1" + "</font>"));
		
		
		// The floating chip image that follows the finger during a drag.
		moveChip = (ImageView) findViewById(R.id.moveChip);
		
		
	} // end onCreate()

	/**
	 * Lays out the seats once views are measured, and runs again on every focus change. The three
	 * bet circles are centred in equal slots across the screen, each side rect is a 50 dp square
	 * at the circle's top-right corner, and the chip rects are chip-sized squares centred on the
	 * circles. Card positions are set only while offscreen is still null, that is on the first
	 * call, since offscreen is built at the end of this method.
	 */
	@Override
	public void onWindowFocusChanged(boolean focus)
	{
		super.onWindowFocusChanged(focus);

		// The container of the button bars. Its height is the margin the hide methods use to move
		// a bar out of view.
		RelativeLayout btnHolder = (RelativeLayout) findViewById(R.id.btnholder);

		btnholderheight = btnHolder.getHeight();

		// getHitRect gives the circle's frame in parent coordinates. Its top and bottom are kept,
		// and the left and right are recomputed below.
		hand1cirlcerect = new Rect();
		hand1over.getHitRect(hand1cirlcerect);
		
		hand2cirlcerect = new Rect();
		hand2over.getHitRect(hand2cirlcerect);
		
		hand3cirlcerect = new Rect();
		hand3over.getHitRect(hand3cirlcerect);
		
		// Filled in the loop once each bet circle's new position is known.
		hand1pluscirlcerect= new Rect();
		hand2pluscirlcerect = new Rect();
		hand3pluscirlcerect = new Rect();
		
		// Pixel width of the screen, used for the slot split and for offscreen.
		Display display = getWindowManager().getDefaultDisplay();
		
		
		// Left inset in dp before the first slot.
		int chipWidthVal = 45;
		
		// Width of one seat slot in pixels: the screen width less 90 dp, divided by three.
		// Example: 800 px at density 1.0 gives (800-90)/3 = 236.
		int pointloc = (display.getWidth() - (int)(90* pixelDens)) / 3 ;
		
		// One pass per seat. i selects which circle is moved and which rects are rebuilt.
		for(int i = 0; i < 3 ; i++){
		
			if (i == 0){
				
				// The circle's existing params are edited so that its bottom margin survives.
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) hand1over.getLayoutParams();
				
				// The left margin puts the circle centre in the middle of slot 1. Example: density
				// 1.0, slot 236 and circle width 60 give 45 + 118 - 30 = 133.
				lp.setMargins((int)(chipWidthVal* pixelDens)+pointloc/2- hand1cirlcerect.width()/2 ,
						0,
						0,
						lp.bottomMargin);
				
				// Moves the stored rect to the new left edge at the same width. Later drag hit
				// tests use this rect, not the view.
				hand1cirlcerect.set(lp.leftMargin, hand1cirlcerect.top, 
						lp.leftMargin + hand1cirlcerect.width(), hand1cirlcerect.bottom );

				// Side circle rect: 50 dp square whose left edge is the bet circle's right edge
				// and whose bottom is the bet circle's top.
				hand1pluscirlcerect.set(hand1cirlcerect.right, hand1cirlcerect.top - (int)( pixelDens * 50) ,
						hand1cirlcerect.right + (int)( pixelDens * 50) , hand1cirlcerect.top);
				
				// Applies the margin so the drawn circle matches the rect.
				hand1over.setLayoutParams(lp);
			}
			else if( i == 1){
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) hand2over.getLayoutParams();
				
				// Seat 2 sits one slot further right. Its width and centring use hand1cirlcerect's
				// width, so all circles are laid out at seat 1's width.
				lp.setMargins((int)(chipWidthVal* pixelDens)+pointloc/2+pointloc- hand1cirlcerect.width()/2,
						0,
						0,
						lp.bottomMargin);
				
				// Same rect update for seat 2, again at seat 1's width.
				hand2cirlcerect.set(lp.leftMargin, hand2cirlcerect.top,
						lp.leftMargin + hand1cirlcerect.width(), hand2cirlcerect.bottom);
				
				// Seat 2's side rect, built like seat 1's.
				hand2pluscirlcerect.set(hand2cirlcerect.right, hand2cirlcerect.top - (int)( pixelDens * 50) ,
						hand2cirlcerect.right + (int)( pixelDens * 50) , hand2cirlcerect.top);
				
				hand2over.setLayoutParams(lp);
			}
			else if(i == 2){
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) hand3over.getLayoutParams();
				
				// Seat 3 sits two slots right of seat 1.
				lp.setMargins((int)(chipWidthVal* pixelDens)+pointloc/2+pointloc*2- hand1cirlcerect.width()/2,
						0,
						0,
						lp.bottomMargin);
				// Same rect update for seat 3.
				hand3cirlcerect.set(lp.leftMargin, hand3cirlcerect.top,
						lp.leftMargin + hand1cirlcerect.width(), hand3cirlcerect.bottom);
				
				hand3pluscirlcerect.set(hand3cirlcerect.right, hand3cirlcerect.top - (int)( pixelDens * 50) ,
						hand3cirlcerect.right + (int)( pixelDens * 50) , hand3cirlcerect.top);
							
				hand3over.setLayoutParams(lp);
			}
			
			
 
		}
	
		
		// Measured width of the 5 chip in pixels. It sizes the chip rects, offscreen and the
		// double-chip offset.
		chipwidth = chipBtn1.getMeasuredWidth();

		hand1chip= new Rect();
		hand2chip = new Rect();
		hand3chip = new Rect();

		// Square of chip width centred on the circle. Example: centre (300, 400) and chipwidth 60
		// give (270, 370, 330, 430). Chip padding in the pay and bet methods starts from its left
		// and top.
		hand1chip.set(hand1cirlcerect.centerX() - chipwidth / 2,
				hand1cirlcerect.centerY() - chipwidth / 2,
				hand1cirlcerect.centerX() + chipwidth / 2,
				hand1cirlcerect.centerY() + chipwidth / 2);
		hand2chip.set(hand2cirlcerect.centerX() - chipwidth / 2,
				hand2cirlcerect.centerY() - chipwidth / 2,
				hand2cirlcerect.centerX() + chipwidth / 2,
				hand2cirlcerect.centerY() + chipwidth / 2);
		hand3chip.set(hand3cirlcerect.centerX() - chipwidth / 2,
				hand3cirlcerect.centerY() - chipwidth / 2,
				hand3cirlcerect.centerX() + chipwidth / 2,
				hand3cirlcerect.centerY() + chipwidth / 2);

		
		// Set default position for hands
		if (offscreen == null)
			setHandPos();

		// Put offscreen the approx width of the chip and height
		offscreen = new Rect();
		// One chip wide, centred horizontally, and lying just above the top edge. Paid chips start
		// here and lost chips fly to it.
		offscreen.set(display.getWidth()/2-chipwidth/2, 0-chipwidth,
				display.getWidth()/2+chipwidth/2, 0); // centered, one chip wide, just above the screen

		
	} // end onWindowFocusChanged
	
	
	/**
	 * Converts circle geometry to the dp card positions that moveView expects. A card's x is the
	 * circle centre in dp minus 22.5, and its y is 70 dp above the circle top. Example: centre 300
	 * px and top 400 px at density 2.0 give x 127 and y 130.
	 */
	public void setHandPos()
	{
		hand1pos[0] = (int) ((float) hand1cirlcerect.centerX() / pixelDens- 22.5);
		hand1pos[1] = (int) ((float) hand1cirlcerect.top / pixelDens - 70);
		hand2pos[0] = (int) ((float) hand2cirlcerect.centerX() / pixelDens- 22.5);
		hand2pos[1] = (int) ((float) hand2cirlcerect.top / pixelDens - 70);
		hand3pos[0] = (int) ((float) hand3cirlcerect.centerX() / pixelDens- 22.5);
		hand3pos[1] = (int) ((float) hand3cirlcerect.top / pixelDens - 70);
		// The dealer column uses seat 2's x, and its y is set from 2 * pixelDens.
		dealerpos[0] = (int) ((float) hand2cirlcerect.centerX() / pixelDens- 22.5);
		dealerpos[1] = (int) (2 * pixelDens);
	}

	/**
	 * Hides all six split-half highlights. Callers then show at most one.
	 */
	public void setHandSplitAlpha()
	{
		handhighlight1split1.setAlpha(0);
		handhighlight1split2.setAlpha(0);
		handhighlight2split1.setAlpha(0);
		handhighlight2split2.setAlpha(0);
		handhighlight3split1.setAlpha(0);
		handhighlight3split2.setAlpha(0);
	}

	// Sets up the click listeners for all game buttons.

	public void setupGameButtons(){	

		// Deal only resets and hides the bar. The cards come from dealCard.
		dealbtn.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {						
				doDeal();
			}
		});


		// Insurance accepted for the current hand
		mhyesbtn.setOnClickListener(new View.OnClickListener() {				
			// Insurance costs half the highlighted seat's stake. During insurance curAction is
			// 0-2, the 0-based seat index, not the 1-7 action code.
			@Override
			public void onClick(View v) {	
				boolean didBuy = false;
				// checkChipCount(1 + curAction) maps index 0 to seat 1's list. If the half stake
				// cannot be covered, the chip dialog opens and curAction stays put, so the same
				// seat is asked again.
				if( chipCount - ( checkChipCount(1 + curAction) / 2 ) >= 0 ){
					didBuy = true;
				}else{
					showChipDialog();
				}
				if(didBuy == true){
					// Each seat charges half its curBet with integer division. Example: 25 costs
					// 12.
					if(curAction == 0){
						chipCount = chipCount - (curBet1 / 2);
						chipText.setText("" + chipCount);
						// updateLabels takes the 1-based seat, hence curAction + 1.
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
					// Once bought, curAction advances so handleNextIns moves on to the next hand.
					curAction ++;
					// Moves the highlight to the next seat with a bet, or runs checkIns after the
					// third.
					handleNextIns();		
				}
			}
		});

		// Insurance declined for the current hand
		mhnobtn.setOnClickListener(new View.OnClickListener() {				
			// Declining records no insurance for the seat and advances exactly as an accepted buy
			// does, but without a charge.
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
				curAction ++;
				handleNextIns();
			}
		});

		// Stand moves curAction to the next hand in play order.
		standbtn.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {						
				doStand();
			}
		});

		// Double and split are only offered before a hit. postHit turns double back on only after
		// a split hit.
		hitbtn.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {						
				doublebtn.setEnabled(false);
				splitbtn.setEnabled(false);
				handleHit();
			}
		});

		// Actions 1-3 are the main hands, 4-6 their split hands
		doublebtn.setOnClickListener(new View.OnClickListener() {				
			// Doubling repeats every chip of the seat's list as a new stake. For curAction 1-3
			// that is the unsplit or left hand, and for 4-6 the right split half. The list itself
			// is not extended, so isHandDouble is what tells the payout code to pay the list
			// twice.
			@Override
			public void onClick(View v) {
				boolean didDouble = true;

				// The cost of a double equals the seat list total. Example: list [25, 25] needs 50
				// free chips.
				if(curAction == 1){
					if(chipCount - checkChipCount(1) >= 0 ){
						// The doubling chips are stacked from the base again, beside the original
						// pile.
						curTopPad1 = 0;
						// An unsplit hand puts its extra chips one chip width left of the pile,
						// and a left split half puts them just left of its shifted pile.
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
						// Without enough chips, nothing is charged and handleHit is not called.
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

				// Right split halves read their seat's list, since both halves share one list.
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
				// isHandDouble uses the 0-5 layout: curAction 1-6 minus one.
				if(didDouble == true){
					isHandDouble[curAction - 1] = true;
					// All pads go back to 0 after the double chips are drawn.
					curTopPad1 = curTopPad2 = curTopPad3 = 0;
					// postHit sees isDouble and stands after this one card.
					isDouble = true;
					handleHit();				
				}
			}
		});

		// Split puts a second copy of the seat's stake on the right half. It is offered only for
		// curAction 1-3, when can1split-can3split allowed it.
		splitbtn.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {	
				boolean didSplit = false;
				// checkChipCount(curAction) is the seat list total, which equals the second stake.
				// Example: list [100] needs 100 chips free.
				if(chipCount - checkChipCount(curAction) >= 0){
					didSplit = true;
				}else{
					showChipDialog();
				}
				if(didSplit == true){
					// All actions are off until the first split hand has its second card.
					splitbtn.setEnabled(false);
					disableAllAction();
					doublebtn.setEnabled(false);
					if(curAction == 1){
						setHandSplitAlpha();
						handhighlight1split1.setAlpha(255);
						handhighlight1split1.bringToFront();
						// From now on doStand and postHit route seat 1 through hand 4 before seat
						// 2.
						is1split = true;
						// Shifts the existing chips left, charges a copy of the stake and draws it
						// in the split holder.
						splitChips(1);
						// hand1pos has moved twice since the deal (+16 x, -16 y), so
						// hand1pos[0]-16 and hand1pos[1]+16 are the first card's spot x0, y0. That
						// card slides 35 dp left, and the second card, at x0+8, y0-8, goes 35 dp
						// right onto row y0, to x0+43.
						moveView(hand1holder.getChildAt(0), hand1pos[0]-16, hand1pos[0]-16-35, hand1pos[1]+16, hand1pos[1]+16, 300);
						moveView(hand1holder.getChildAt(1), hand1pos[0]-8, hand1pos[0]-8+35, hand1pos[1]+8, hand1pos[1]+8+8, 300);
						// The next left-half card goes to x0-27, y0-8, which is 8 right and 8 up
						// of the first card at x0-35, the usual stacking step.
						hand1pos[0] = hand1pos[0]-16-35+8;
						hand1pos[1] = hand1pos[1]+16-8;
						// The seat highlight is replaced by the split-half highlight.
						handhighlight1.setAlpha(0);					
						// The left half restarts from the first card alone. hand11 holds 11 for an
						// ace, so the totals become 11 and 1.
						if(hand11 == 11){
							hand1total = 11;
							hand1totalalt = 1;
						}else{
							hand1total = hand1totalalt = hand11;  
						}
						// The right half starts from the second card. hand12 holds the raw 1 for
						// an ace, so an ace again gives 11 and 1.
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
						moveView(hand2holder.getChildAt(1), hand2pos[0]-8, hand2pos[0]-8+35, hand2pos[1]+8, hand2pos[1]+8+8, 300);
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
						moveView(hand3holder.getChildAt(1), hand3pos[0]-8, hand3pos[0]-8+35, hand3pos[1]+8, hand3pos[1]+8+8, 300);	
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
					// Waits for the 300 ms card slide, then hits the left half. isSplitHit lets
					// postHit flag a 21 there and turn double back on.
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
				// Returns all unsettled stakes to the balance unless isRebet is set, and then
				// empties the table.
				clearChips();
				clearbtn.setEnabled(false);
			}
		});

		// Place the previous round's bets again and deal
		rebetbtn.setOnClickListener(new View.OnClickListener() {				
			// Replays last round's chip lists on the same circles and deals at once.
			@Override
			public void onClick(View v) {	
				// Needs room for the three seat lists plus the pair bets. After a settled round
				// curPairBet1-3 still hold the last pair stakes, while curBet1-3 were zeroed by
				// checkHands.
				if(chipCount - checkChipCount(1) - checkChipCount(2) - checkChipCount(3) - curPairBet1 - curPairBet2 - curPairBet3 >= 0){
					rebetbtn.setEnabled(false);
					// Clears holders 1-9. loc 0 matches no holder and only saves the count.
					for(int i = 0; i < 10; i++){
						removeChips(i);
					}
					// The write calls below build the amounts again from the lists.
					curBet1 = curBet2 = curBet3 = curPairBet1 = curPairBet2 = curPairBet3 = 0;
					hand1text.setText("");		
					hand2text.setText("");		
					hand3text.setText("");		
					// Also hides the result labels.
					removeCards();		
					// Stacks restart from the base so replayed chips line up.
					curTopPad1 = curTopPad2 = curTopPad3 = curTopPairPad1 =  curTopPairPad2 = curTopPairPad3 = 0;			
					// One chip sound for the whole rebet, since writeChipBetRebet plays none.
					if(isSound == true){

						mSoundManager.playSound(1);
					}	

					// The Rebet writers do not append to the lists, so iterating them here leaves
					// them unchanged.
					for(int i=0;i<betList1.size();i++){
						writeChipBetRebet(betList1.get(i), 1);
					}
					for(int i=0;i<betList2.size();i++){
						writeChipBetRebet(betList2.get(i), 2);
					}
					for(int i=0;i<betList3.size();i++){
						writeChipBetRebet(betList3.get(i), 3);
					}
					// Pair chips go to panels 4-6 for seats 1-3.
					for(int i=0;i<pairbetList1.size();i++){
						writeChipPlusRebet(pairbetList1.get(i), 4);
					}
					for(int i=0;i<pairbetList2.size();i++){
						writeChipPlusRebet(pairbetList2.get(i), 5);
					}
					for(int i=0;i<pairbetList3.size();i++){
						writeChipPlusRebet(pairbetList3.get(i), 6);
					}

					// isRebet is still set here, so doDeal's pair-bet refund for seats without a
					// main bet does not run.
					doDeal();
				}else{
					// Not enough chips for the full replay: nothing is charged and the table stays
					// as it was.
					showChipDialog();
				}
			}
		});

	}

	/**
	 * Shown whenever a stake cannot be covered. Cancel closes it, and Cashier opens the chip
	 * purchase dialog.
	 */
	public void showChipDialog(){
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(getResources().getString(R.string.chipwarntitle));
		alertDialog.setMessage(getResources().getString(R.string.chipwarnbody));
		// The neutral button only closes the dialog.
		alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getResources().getString(R.string.Cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// nothing
				return;
			}
		});
		// Opens a purchase dialog built on this activity.
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.Cashier), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The builder needs an Activity, so the context field is cast back.
				final ChipPurchaseBuilder purchase = new ChipPurchaseBuilder((Activity)myApp);
				purchase.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						purchase.dismiss();
					}
				});
				// Title text is hard-coded here, not taken from a resource.
				purchase.setTitle("Buy Chips");
				// Choices 0-3 map to 50, 100, 1000 and 25000 chips. Any other choice does nothing.
				purchase.setPurchaseListener(new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int choice) {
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
				// Shown from inside the alert's button handler.
				purchase.show();
				return;
			}
		});
		// The alert is not modal to game state. The refused action was already dropped by the
		// caller.
		alertDialog.show();
	}

	/**
	 * Adds bought chips. 25000 is always added in full. Smaller packs only top the balance up to
	 * 2000: 1950 + 100 gives 2000, 2500 + 50 stays 2500, and 100 + 1000 gives 1100.
	 */
	public void buyChips(int amount) {
		// The largest pack has no ceiling.
		if (amount == 25000) {
			chipCount += amount;
			chipText.setText("" + chipCount);
		} else {
			// A sum above 2000 either raises the balance to 2000 or, if it is already at or above
			// 2000, leaves it unchanged.
			if ((chipCount + amount) > 2000) {
				if (chipCount < 2000)
					chipCount = 2000;
				chipText.setText("" + chipCount);
			} else {
				// Sums up to 2000 are added in full.
				chipCount += amount;
				chipText.setText("" + chipCount);
			}
		}
		// Saves the new balance at once.
		writeChips();
	}

	/**
	 * Sums one seat's chip list. loc 1 and 4 read seat 1, 2 and 5 seat 2, 3 and 6 seat 3, and
	 * anything else gives 0. Example: list [100, 25, 5] gives 130. Doubles are not counted,
	 * because they never enter the list.
	 */
	public int checkChipCount(int loc) {
		int returnVal = 0;

		if (loc == 1 || loc == 4)
			for (int j = 0; j < betList1.size(); j++) {
				returnVal += betList1.get(j);
			}

		if (loc == 2 || loc == 5)
			for (int j = 0; j < betList2.size(); j++) {
				returnVal += betList2.get(j);
			}

		if (loc == 3 || loc == 6)
			for (int j = 0; j < betList3.size(); j++) {
				returnVal += betList3.get(j);
			}

		// An empty list gives 0.
		return returnVal;
	}

	// switches action to the next hand
	public void doStand() {
		// Clears the double flag so the next hand plays normally.
		isDouble = false;
		// The next hand gets double and split back from handleNext where allowed.
		doublebtn.setEnabled(false);
		splitbtn.setEnabled(false);
		// Hides split highlights. handleNext shows the right one for the new hand.
		setHandSplitAlpha();
		// hand 1
		if (curAction == 1) {
			// Play order is 1, then 4 if seat 1 split, 2, then 5 if split, 3, then 6 if split, and
			// finally 7 for the dealer. A split half always follows its own seat.
			if (is1split)
				curAction = 4;
			else
				curAction = 2;
			// hand 2
		} else if (curAction == 2) {
			if (is2split)
				curAction = 5;
			else
				curAction = 3;
			// hand 3
		} else if (curAction == 3) {
			if (is3split)
				curAction = 6;
			else
				curAction = 7;
		}
		// splits now
		// split 1
		else if (curAction == 4)
			curAction = 2;
		// split 2
		else if (curAction == 5)
			curAction = 3;
		// split 3
		else if (curAction == 6)
			curAction = 7;

		// Shows or skips the hand that is now current, or starts the dealer at 7.
		handleNext();
	}

	/**
	 * Resets every per-round value, refunds pair bets on seats without a main bet, and either
	 * warns that nothing is bet or saves the balance and hides the deal bar. Stakes were already
	 * charged when placed, so no chips are taken here.
	 */
	public void doDeal() {
		// Drops the previous round's cards from the pair hands.
		pairhand1.reset();
		pairhand2.reset();
		pairhand3.reset();
		clearbtn.setEnabled(false);
		// No hit is pending a split at the start.
		isSplitHit = false;
		isDealerBJ = false;
		isDealerAce = false;
		// dealCard starts from step 0.
		curDeal = 0;
		// Every hand starts out bust, so checkShouldDraw ignores hands that have no bet. Seats
		// with a stake are cleared below, and split halves in splitChips.
		isBust[5] = true;
		isBust[4] = true;
		isBust[3] = true;
		isBust[2] = true;
		isBust[1] = true;
		isBust[0] = true;
		// No hand has a blackjack yet.
		isBJ[5] = false;
		isBJ[4] = false;
		isBJ[3] = false;
		isBJ[2] = false;
		isBJ[1] = false;
		isBJ[0] = false;
		// No doubles yet.
		isHandDouble[5] = false;
		isHandDouble[4] = false;
		isHandDouble[3] = false;
		isHandDouble[2] = false;
		isHandDouble[1] = false;
		isHandDouble[0] = false;
		// Insurance is decided fresh each round.
		isIns3 = false;
		isIns2 = false;
		isIns1 = false;
		// No seat is split, and split is offered only after dealCard sees a pair.
		is3split = false;
		is2split = false;
		is1split = false;
		can3split = false;
		can2split = false;
		can1split = false;
		// Card and total slots are zeroed because dealCard sets the first card with = and adds the
		// later ones.
		hand11 = 0;
		hand12 = 0;
		hand21 = 0;
		hand22 = 0;
		hand31 = 0;
		hand32 = 0;
		hand1total = 0;
		hand2total = 0;
		hand3total = 0;
		hand1totalalt = 0;
		hand2totalalt = 0;
		hand3totalalt = 0;
		// The dealer totals are reset the same way.
		dealertotal = 0;
		dealertotalalt = 0;
		hand1totalsplit = 0;
		hand2totalsplit = 0;
		hand3totalsplit = 0;
		hand1totalsplitalt = 0;
		hand2totalsplitalt = 0;
		hand3totalsplitalt = 0;
		// Main stacks restart from the base. The pair pads are left as they are.
		curTopPad1 = 0;
		curTopPad2 = 0;
		curTopPad3 = 0;
		// Moves the card positions back to the circles, undoing last round's stepping and split
		// offsets.
		setHandPos();
		// Set when any seat has a main bet.
		boolean didDeal = false;

		// A pair bet with no main bet on its seat is not played. It is refunded and its chips are
		// removed before the deal. After a settled round (isRebet) curPairBet1-3 still hold the
		// settled bets for Rebet's check, and nothing is refunded.
		if (!isRebet && curPairBet1 != 0 && curBet1 == 0) {
			// Animates the pair chips away and removes their views after 300 ms.
			takePlusChipsToPlayer(1);
			// Emptying the list keeps this pair bet out of a later Rebet.
			for (int i = pairbetList1.size() - 1; i >= 0; i--) {
				pairbetList1.remove(i);
			}
			// Returns the stake that was charged when it was placed.
			chipCount += curPairBet1;
			chipText.setText("" + chipCount);
			// Zero means no pair bet on this seat when dealCard settles.
			curPairBet1 = 0;
		}
		if (!isRebet && curPairBet2 != 0 && curBet2 == 0) {
			takePlusChipsToPlayer(2);
			for (int i = pairbetList2.size() - 1; i >= 0; i--) {
				pairbetList2.remove(i);
			}
			chipCount += curPairBet2;
			chipText.setText("" + chipCount);
			curPairBet2 = 0;
		}
		if (!isRebet && curPairBet3 != 0 && curBet3 == 0) {
			takePlusChipsToPlayer(3);
			for (int i = pairbetList3.size() - 1; i >= 0; i--) {
				pairbetList3.remove(i);
			}
			chipCount += curPairBet3;
			chipText.setText("" + chipCount);
			curPairBet3 = 0;
		}

		// A seat with a stake becomes a live hand.
		if (curBet1 != 0) {
			isBust[0] = false;
			didDeal = true;
		}
		if (curBet2 != 0) {
			isBust[1] = false;
			didDeal = true;
		}
		if (curBet3 != 0) {
			isBust[2] = false;
			didDeal = true;
		}

		// Nothing staked: a dialog asks for a bet, and the deal bar stays up.
		if (!didDeal) {
			// Built on the activity context.
			AlertDialog alertDialog = new AlertDialog.Builder(myApp).create();
			alertDialog.setTitle(getResources().getString(R.string.nochipsbet));
			alertDialog.setMessage(getResources().getString(
					R.string.pleaseplacebet));
			alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
					getResources().getString(R.string.OK),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

						}
					});
			alertDialog.show();
		} else {
			// Stakes were charged when placed, so saving here stores the balance without them.
			writeChips();
			// Called only when a deal goes ahead.
			checkAd();
			// Clears canBet and slides the deal bar away.
			hideDealClear();
		}

	}

	/**
	 * Run on the first chip drag after a settled round. clearChips sees isRebet still set, so
	 * nothing is refunded.
	 */
	public void clearRebet() {
		rebetbtn.setEnabled(false);
		clearChips();
	}

	/**
	 * Empties both chip lists, all totals, all chip views and the cards. Unless isRebet is set, it
	 * first returns every stake to the balance. Example: curBet1 50 and curPairBet2 10 add 60.
	 */
	public void clearChips() {
		// Removing from the end back keeps the remaining indexes valid.
		for (int i = betList1.size() - 1; i >= 0; i--) {
			betList1.remove(i);
		}
		for (int i = betList2.size() - 1; i >= 0; i--) {
			betList2.remove(i);
		}
		for (int i = betList3.size() - 1; i >= 0; i--) {
			betList3.remove(i);
		}
		for (int i = pairbetList1.size() - 1; i >= 0; i--) {
			pairbetList1.remove(i);
		}
		for (int i = pairbetList2.size() - 1; i >= 0; i--) {
			pairbetList2.remove(i);
		}
		for (int i = pairbetList3.size() - 1; i >= 0; i--) {
			pairbetList3.remove(i);
		}
		// Card slots and totals go back to 0.
		hand11 = 0;
		hand12 = 0;
		hand21 = 0;
		hand22 = 0;
		hand31 = 0;
		hand32 = 0;
		hand1total = 0;
		hand2total = 0;
		hand3total = 0;
		hand1totalalt = 0;
		hand2totalalt = 0;
		hand3totalalt = 0;
		dealertotal = 0;
		dealertotalalt = 0;
		hand1totalsplit = 0;
		hand2totalsplit = 0;
		hand3totalsplit = 0;
		hand1totalsplitalt = 0;
		hand2totalsplitalt = 0;
		hand3totalsplitalt = 0;
		// Empties holders 1-9. loc 0 does nothing and each call saves the count.
		for (int i = 0; i < 10; i++) {
			removeChips(i);
		}
		// All stacks restart from their base positions.
		curTopPairPad1 = 0;
		curTopPairPad2 = 0;
		curTopPairPad3 = 0;
		curTopPad1 = 0;
		curTopPad2 = 0;
		curTopPad3 = 0;

		// After a settled round the stakes are already resolved, so they are not refunded.
		if (!isRebet) {
			// The refund is added before the amounts are zeroed below.
			chipCount = chipCount + curBet1 + curBet2 + curBet3 + curPairBet1
					+ curPairBet2 + curPairBet3;
			chipText.setText("" + chipCount);
			// Saves the refunded balance.
			writeChips();

		}

		// Amounts are zeroed in both cases.
		curPairBet1 = 0;
		curPairBet2 = 0;
		curPairBet3 = 0;
		curBet1 = 0;
		curBet2 = 0;
		curBet3 = 0;
		hand1text.setText("");
		hand2text.setText("");
		hand3text.setText("");
		// Also hides the result labels.
		removeCards();
	}

	/**
	 * Removes every chip view from one holder: 1-3 are seats, 4-6 split halves, 7-9 pair panels.
	 * Any other loc only saves the count. It goes from the last child back so the indexes stay
	 * valid.
	 */
	public void removeChips(int loc) {
		if (loc == 1) {
			// Each child is cast to ImageView, as every chip added to these holders is one.
			for (int i = betHolder1.getChildCount() - 1; i >= 0; i--) {
				ImageView im = (ImageView) betHolder1.getChildAt(i);
				betHolder1.removeView(im);
			}
		}
		if (loc == 2) {
			for (int i = betHolder2.getChildCount() - 1; i >= 0; i--) {
				ImageView im = (ImageView) betHolder2.getChildAt(i);
				betHolder2.removeView(im);
			}
		}
		if (loc == 3) {
			for (int i = betHolder3.getChildCount() - 1; i >= 0; i--) {
				ImageView im = (ImageView) betHolder3.getChildAt(i);
				betHolder3.removeView(im);
			}
		}
		// Split-half holders.
		if (loc == 4) {
			for (int i = betHolder1split.getChildCount() - 1; i >= 0; i--) {
				ImageView im = (ImageView) betHolder1split.getChildAt(i);
				betHolder1split.removeView(im);
			}
		}
		if (loc == 5) {
			for (int i = betHolder2split.getChildCount() - 1; i >= 0; i--) {
				ImageView im = (ImageView) betHolder2split.getChildAt(i);
				betHolder2split.removeView(im);
			}
		}
		if (loc == 6) {
			for (int i = betHolder3split.getChildCount() - 1; i >= 0; i--) {
				ImageView im = (ImageView) betHolder3split.getChildAt(i);
				betHolder3split.removeView(im);
			}
		}
		// Pair panels.
		if (loc == 7) {
			for (int i = pairbetHolder1.getChildCount() - 1; i >= 0; i--) {
				ImageView im = (ImageView) pairbetHolder1.getChildAt(i);
				pairbetHolder1.removeView(im);
			}
		}
		if (loc == 8) {
			for (int i = pairbetHolder2.getChildCount() - 1; i >= 0; i--) {
				ImageView im = (ImageView) pairbetHolder2.getChildAt(i);
				pairbetHolder2.removeView(im);
			}
		}
		if (loc == 9) {
			for (int i = pairbetHolder3.getChildCount() - 1; i >= 0; i--) {
				ImageView im = (ImageView) pairbetHolder3.getChildAt(i);
				pairbetHolder3.removeView(im);
			}
		}
		// Saves the balance on every call, even when nothing was removed.
		writeChips();
	}

	/**
	 * Empties all four card holders and hides the three result labels.
	 */
	public void removeCards() {
		for (int i = hand1holder.getChildCount() - 1; i >= 0; i--) {
			ImageView im = (ImageView) hand1holder.getChildAt(i);
			hand1holder.removeView(im);
		}
		for (int i = hand2holder.getChildCount() - 1; i >= 0; i--) {
			ImageView im = (ImageView) hand2holder.getChildAt(i);
			hand2holder.removeView(im);
		}
		for (int i = hand3holder.getChildCount() - 1; i >= 0; i--) {
			ImageView im = (ImageView) hand3holder.getChildAt(i);
			hand3holder.removeView(im);
		}
		for (int i = dealerholder.getChildCount() - 1; i >= 0; i--) {
			ImageView im = (ImageView) dealerholder.getChildAt(i);
			dealerholder.removeView(im);
		}
		// Labels are cleared along with the cards.
		hideLabels(1);
		hideLabels(2);
		hideLabels(3);
	}

	/**
	 * Deals one card to the hand named by curAction (1-6), adds it to both totals, slides the card
	 * in, and after 300 ms lets postHit decide bust, stand or continue. Hit and stand stay off
	 * until postHit turns them back on.
	 */
	public void handleHit() {
		// Card sound is played before the deal.
		if (isSound)
			mSoundManager.playCard();

		// No double or split once a hit starts. postHit may re-enable double after a split hit.
		doublebtn.setEnabled(false);
		splitbtn.setEnabled(false);
		// Blocks repeat taps during the 300 ms slide.
		disableAllAction();

		// Value of the card about to be drawn, with 1 for an ace.
		int temp = myDeck.getNextVal();
		// an ace counts as 11 unless that busts the hand; the alt total counts it as 1
		if (temp == 1) {
			// Example: total 15 plus an ace gives 26, which drops to 16, and the alt goes up by 1.
			if (curAction == 1) {
				// The ace is added as 11 first.
				hand1total = hand1total + 11;
				// If that busts, the ace counts as 1 instead.
				if (hand1total > 21)
					hand1total = hand1total - 10;
				// The alt total always counts the ace as 1.
				hand1totalalt = hand1totalalt + 1;
			}
			if (curAction == 2) {
				hand2total = hand2total + 11;
				if (hand2total > 21)
					hand2total = hand2total - 10;
				hand2totalalt = hand2totalalt + 1;
			}
			if (curAction == 3) {
				hand3total = hand3total + 11;
				if (hand3total > 21)
					hand3total = hand3total - 10;
				hand3totalalt = hand3totalalt + 1;
			}

			// Right split halves keep separate totals.
			if (curAction == 4) {
				hand1totalsplit = hand1totalsplit + 11;
				if (hand1totalsplit > 21)
					hand1totalsplit = hand1totalsplit - 10;
				hand1totalsplitalt = hand1totalsplitalt + 1;
			}
			if (curAction == 5) {
				hand2totalsplit = hand2totalsplit + 11;
				if (hand2totalsplit > 21)
					hand2totalsplit = hand2totalsplit - 10;
				hand2totalsplitalt = hand2totalsplitalt + 1;
			}
			if (curAction == 6) {
				hand3totalsplit = hand3totalsplit + 11;
				if (hand3totalsplit > 21)
					hand3totalsplit = hand3totalsplit - 10;
				hand3totalsplitalt = hand3totalsplitalt + 1;
			}

		} else {
			// Any other card adds the same value to both totals.
			if (curAction == 1) {
				hand1total = hand1total + temp;
				hand1totalalt = hand1totalalt + temp;
			}
			if (curAction == 2) {
				hand2total = hand2total + temp;
				hand2totalalt = hand2totalalt + temp;
			}
			if (curAction == 3) {
				hand3total = hand3total + temp;
				hand3totalalt = hand3totalalt + temp;
			}
			if (curAction == 4) {
				hand1totalsplit = hand1totalsplit + temp;
				hand1totalsplitalt = hand1totalsplitalt + temp;
			}
			if (curAction == 5) {
				hand2totalsplit = hand2totalsplit + temp;
				hand2totalsplitalt = hand2totalsplitalt + temp;
			}
			if (curAction == 6) {
				hand3totalsplit = hand3totalsplit + temp;
				hand3totalsplitalt = hand3totalsplitalt + temp;
			}
		}

		// Card holder for the hand. Split halves share their seat's holder.
		int temploc;
		// Hands 4-6 map to seats 1-3.
		if (curAction == 4)
			temploc = 1;
		else if (curAction == 5)
			temploc = 2;
		else if (curAction == 6)
			temploc = 3;
		else
			temploc = curAction;

		// The picture is read before incrementDeal, so it belongs to the card just counted.
		writeCard(myDeck.getNextPic(), temploc);
		// Moves the deck on for the next draw.
		myDeck.incrementDeal();
		// The card slides from (212, -60) dp to the hand's next spot, and the spot then steps 8
		// right and 8 up. Both halves of a split seat use the seat's position array.
		if (curAction == 1 || curAction == 4) {
			moveView(hand1holder.getChildAt(hand1holder.getChildCount() - 1),
					212, hand1pos[0], -60, hand1pos[1], 300);
			// Stacking step for the next card.
			hand1pos[0] += 8;
			hand1pos[1] -= 8;
		}
		if (curAction == 2 || curAction == 5) {
			moveView(hand2holder.getChildAt(hand2holder.getChildCount() - 1),
					212, hand2pos[0], -60, hand2pos[1], 300);
			hand2pos[0] += 8;
			hand2pos[1] -= 8;
		}
		if (curAction == 3 || curAction == 6) {
			moveView(hand3holder.getChildAt(hand3holder.getChildCount() - 1),
					212, hand3pos[0], -60, hand3pos[1], 300);
			hand3pos[0] += 8;
			hand3pos[1] -= 8;
		}
		// postHit runs after the 300 ms slide has finished.
		Handler handler = new Handler();
		// Posted on the main thread's looper, as the Handler is created there.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				postHit();

			}
		}, 300);

	}

	/**
	 * Judges the hand that was just hit. If total and alt are both over 21 the hand is bust: its
	 * chips are taken and play moves on. If only total is over, it falls back to alt. A 21 stands,
	 * and a double stands after its one card. The checks are separate ifs, so once curAction
	 * changes, a later block examines the new hand in the same call.
	 */
	public void postHit() {
		// A split hand's second card leaves double open.
		if (isSplitHit)
			doublebtn.setEnabled(true);
		// Example: A,5 hit with 10 gives total 26 and alt 16, so the total becomes 16 and play
		// continues.
		if (curAction == 1)
			if (hand1total > 21) {
				// Both counts over 21 is a bust.
				if (hand1totalalt > 21) {
					// The left half busts: its chips go and the right half (4) plays next.
					if (is1split) {
						// Takes only the left-half chips, which sit in the seat holder.
						takeChipsSplit(1);
						curAction = 4;
					} else {
						// Unsplit seat: the stake flies away and the next seat follows.
						takeChips(1);
						// 1 becomes 2.
						curAction++;
					}
					// Shows or skips the next hand.
					handleNext();
				} else {
					// The ace drops to 1. A doubled hand still stands after its one card.
					hand1total = hand1totalalt;
					// One card only on a double.
					if (isDouble)
						doStand();
				}
			} else if (hand1total == 21) {
				// 21 on a split half's second card is flagged like a blackjack for settlement.
				if (isSplitHit)
					isBJ[0] = true;
				doStand();
			} else if (isDouble)
				doStand();

		// Seat 2, same rules. A bust goes to 5 if split, else to 3.
		if (curAction == 2)
			if (hand2total > 21) {
				if (hand2totalalt > 21) {
					if (is2split) {
						takeChipsSplit(2);
						curAction = 5;
					} else {
						takeChips(2);
						curAction++;
					}
					handleNext();
				} else {
					hand2total = hand2totalalt;
					if (isDouble)
						doStand();
				}
			} else if (hand2total == 21) {
				if (isSplitHit)
					isBJ[1] = true;
				doStand();
			} else if (isDouble)
				doStand();
		// Seat 3. An unsplit bust goes straight to 7, the dealer.
		if (curAction == 3)
			if (hand3total > 21) {
				if (hand3totalalt > 21) {
					if (is3split) {
						takeChipsSplit(3);
						curAction = 6;
					} else {
						takeChips(3);
						// No seat follows 3, so the dealer plays.
						curAction = 7;
					}
					handleNext();
				} else {
					hand3total = hand3totalalt;
					if (isDouble)
						doStand();
				}
			} else if (hand3total == 21) {
				if (isSplitHit)
					isBJ[2] = true;
				doStand();
			} else if (isDouble)
				doStand();

		// splits now
		if (curAction == 4)
			if (hand1totalsplit > 21) {
				// A right split half that busts removes only the split-holder chips and moves to
				// the next seat.
				if (hand1totalsplitalt > 21) {
					// Hand 4's chips are in betHolder1split.
					takeChipsSplit(4);
					// Play continues with seat 2.
					curAction = 2;
					handleNext();
				} else {
					// The ace drops to 1 on a split half too.
					hand1totalsplit = hand1totalsplitalt;
					if (isDouble)
						doStand();
				}
			} else if (hand1totalsplit == 21) {
				// curAction - 1 is 3 here, the split slot of isBJ.
				if (isSplitHit)
					isBJ[curAction - 1] = true;
				doStand();
			} else if (isDouble)
				doStand();
		if (curAction == 5)
			if (hand2totalsplit > 21) {
				if (hand2totalsplitalt > 21) {
					takeChipsSplit(5);
					curAction = 3;
					handleNext();
				} else {
					hand2totalsplit = hand2totalsplitalt;
					if (isDouble)
						doStand();
				}
			} else if (hand2totalsplit == 21) {
				if (isSplitHit)
					isBJ[curAction - 1] = true;
				doStand();
			} else if (isDouble)
				doStand();
		if (curAction == 6)
			if (hand3totalsplit > 21) {
				if (hand3totalsplitalt > 21) {
					takeChipsSplit(6);
					curAction = 7;
					handleNext();
				} else {
					hand3totalsplit = hand3totalsplitalt;
					if (isDouble)
						doStand();
				}
			} else if (hand3totalsplit == 21) {
				if (isSplitHit)
					isBJ[curAction - 1] = true;
				doStand();
			} else if (isDouble)
				doStand();

		// Cleared after the checks so only the first card after a split counts.
		isSplitHit = false;
		// Hit and stand come back for the next decision.
		enableAllAction();

	}

    /**
     * Splits a seat's stake in two. The existing chip views are moved 60-63 dp left for the left
     * half, and a copy of every list chip is charged, added to curBet and drawn 60-63 dp right in
     * the split holder. Example: list [25, 5], balance 500 and curBet1 30 become balance 470 and
     * curBet1 60. The list itself stays unchanged and serves both halves.
     */
    public void  splitChips(int loc){
        // Stack offset in dp, 6 higher per chip.
        int tempPad = 0;
        if(loc == 1) {
            // The right half becomes a live hand for checkShouldDraw.
            this.isBust[3] = false;
            // Existing chips are redrawn from the base with a random 0-3 dp wobble.
            for(int j=0;j<betHolder1.getChildCount();j++){
                ImageView i = (ImageView)betHolder1.getChildAt(j);
                Random randomGenerator = new Random();
                int x = randomGenerator.nextInt(4);
                // The left pile moves (60 + x) dp left of the chip rect.
                i.setPadding(hand1chip.left - (int)((x + 60)*pixelDens), hand1chip.top + (int)(tempPad*pixelDens), 0, 0);
                tempPad -=6;
            }
            // The new pile starts from the base.
            tempPad = 0;
            // One copy per original chip, matching values.
            for (int j = 0; j < this.betList1.size(); j++) {
                int value = this.betList1.get(j);

                // Each copy is charged as it is drawn. The listener checked the total first.
                this.chipCount -= value;
                this.chipText.setText("" + this.chipCount);

                // curBet covers both halves from here on.
                this.curBet1 += value;
                this.hand1text.setText("" + this.curBet1);
                ImageView i = new ImageView(this);

                if (value == 5)
                    i.setImageResource(R.drawable.s5s);
                if (value == 25)
                    i.setImageResource(R.drawable.s25s);
                if (value == 100)
                    i.setImageResource(R.drawable.s100s);
                if (value == 500)
                    i.setImageResource(R.drawable.s500s);
                if (value == 1000)
                    i.setImageResource(R.drawable.s1000s);

                Random randomGenerator = new Random();
                int x = randomGenerator.nextInt(4);

                // The right pile sits (60 + x) dp right of the chip rect.
                i.setPadding(hand1chip.left + (int)((x + 60)*pixelDens), hand1chip.top + (int)(tempPad*pixelDens), 0, 0);

                // Right-half chips live in the split holder, so takeChipsSplit and removeChips 4-6
                // can move them apart.
                betHolder1split.addView(i);
                tempPad -=6;
            }
        }
        if(loc == 2){
            // Seat 2's right half becomes live.
            this.isBust[4] = false;
            for(int j=0;j<betHolder2.getChildCount();j++){
                ImageView i = (ImageView)betHolder2.getChildAt(j);
                Random randomGenerator = new Random();
                int x = randomGenerator.nextInt(4);
                i.setPadding(hand2chip.left - (int)((x + 60)*pixelDens), hand2chip.top + (int)(tempPad*pixelDens), 0, 0);
                tempPad -=6;
            }
            tempPad = 0;
            for (int j = 0; j < this.betList2.size(); j++) {
                int value = this.betList2.get(j);

                this.chipCount -= value;
                this.chipText.setText("" + this.chipCount);

                this.curBet2 += value;
                this.hand2text.setText("" + this.curBet2);
                ImageView i = new ImageView(this);

                if (value == 5)
                    i.setImageResource(R.drawable.s5s);
                if (value == 25)
                    i.setImageResource(R.drawable.s25s);
                if (value == 100)
                    i.setImageResource(R.drawable.s100s);
                if (value == 500)
                    i.setImageResource(R.drawable.s500s);
                if (value == 1000)
                    i.setImageResource(R.drawable.s1000s);

                Random randomGenerator = new Random();
                int x = randomGenerator.nextInt(4);

                i.setPadding(hand2chip.left + (int)((x + 60) * pixelDens), hand2chip.top +  (int)(tempPad * pixelDens), 0, 0);

                betHolder2split.addView(i);
                tempPad -=6;
            }
        }

        // Seat 3's right half becomes live.
        if(loc == 3){
            this.isBust[5] = false;
            for(int j=0;j<betHolder3.getChildCount();j++){
                ImageView i = (ImageView)betHolder3.getChildAt(j);
                Random randomGenerator = new Random();
                int x = randomGenerator.nextInt(4);
                i.setPadding(hand3chip.left - (int)((x + 60)*pixelDens), hand3chip.top + (int)(tempPad*pixelDens), 0, 0);
                tempPad -=6;
            }
            tempPad = 0;
            for (int j = 0; j < this.betList3.size(); j++) {
                int value = this.betList3.get(j);

                this.chipCount -= value;
                this.chipText.setText("" + this.chipCount);

                this.curBet3 += value;
                this.hand3text.setText("" + this.curBet3);
                ImageView i = new ImageView(this);

                if (value == 5)
                    i.setImageResource(R.drawable.s5s);
                if (value == 25)
                    i.setImageResource(R.drawable.s25s);
                if (value == 100)
                    i.setImageResource(R.drawable.s100s);
                if (value == 500)
                    i.setImageResource(R.drawable.s500s);
                if (value == 1000)
                    i.setImageResource(R.drawable.s1000s);

                Random randomGenerator = new Random();
                int x = randomGenerator.nextInt(4);

                i.setPadding(hand3chip.left + (int)((x + 60)*pixelDens), hand3chip.top + (int)(tempPad*pixelDens), 0, 0);

                betHolder3split.addView(i);
                tempPad -=6;
            }
        }
    }

    /**
     * Shows text on a seat's result label with an opaque blue background, raised above cards and
     * chips. loc is the 1-based seat.
     */
    public void updateLabels(int loc,String withText){
        if(loc == 1){
            // Full alpha makes the label visible.
            hand1result.setBackgroundColor(Color.argb(255, 0, 0, 255));
            hand1result.setText(withText);
            // Keeps the label above chip and card views added later.
            hand1result.bringToFront();
        }
        if(loc == 2){
            hand2result.setBackgroundColor(Color.argb(255, 0, 0, 255));
            hand2result.setText(withText);
            hand2result.bringToFront();
        }
        if(loc == 3){
            hand3result.setBackgroundColor(Color.argb(255, 0, 0, 255));
            hand3result.setText(withText);
            hand3result.bringToFront();
        }
    }

    /**
     * Clears a seat's label. The same colour at alpha 0 makes the background invisible.
     */
    public void hideLabels(int loc){
        if(loc == 1){
            // Alpha 0 hides the background while the view stays in place.
            hand1result.setBackgroundColor(Color.argb(0, 0, 0, 255));
            hand1result.setText("");
            hand1result.bringToFront();
        }
        if(loc == 2){
            hand2result.setBackgroundColor(Color.argb(0, 0, 0, 255));
            hand2result.setText("");
            hand2result.bringToFront();
        }
        if(loc == 3){
            hand3result.setBackgroundColor(Color.argb(0, 0, 0, 255));
            hand3result.setText("");
            hand3result.bringToFront();
        }

    }

    /**
     * Turns off hit and stand only. Double and split are set by their own callers.
     */
    public void disableAllAction(){
        hitbtn.setEnabled(false);
        standbtn.setEnabled(false);


    }

    /**
     * Turns hit and stand back on.
     */
    public void enableAllAction(){
        hitbtn.setEnabled(true);
        standbtn.setEnabled(true);



    }

    /**
     * Finds the four chip buttons and lets each one start a drag with its value. The custom chip
     * passes 1, which handleChipMove treats as a request for the amount dialog.
     */
    public void createChipButtonClasses(){

        // Button ids map to values 100, 25 and 5.
        chipBtn3 = (ImageButton)findViewById(R.id.chip100);
        chipBtn2 = (ImageButton)findViewById(R.id.chip25);
        chipBtn1 = (ImageButton)findViewById(R.id.chip5);
        chipBtnc = (ImageButton)findViewById(R.id.chipcustom);


        // The custom chip is passed as value 1 and opens the amount entry dialog on drop
        chipBtnc.setOnTouchListener(new View.OnTouchListener() {
            // Touches are ignored while canBet is false, that is during a round.
            public boolean onTouch(View v, MotionEvent event) {
                if (canBet)
                    handleChipMove(1, event);
                // Returning false leaves the event unconsumed, so the button keeps its normal
                // touch handling.
                return false;
            }
        });

        chipBtn1.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (canBet)
                    handleChipMove(5,event);

                return false;
            }
        });

        chipBtn2.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (canBet)
                    handleChipMove(25,event);
                return false;
            }
        });

        chipBtn3.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (canBet)
                    handleChipMove(100, event);
                return false;
            }
        });


    }

    /**
     * Drives one chip drag. A move places moveChip under the finger and finds the circle below it.
     * A release places the chip there if it can be paid for, or opens the custom dialog for value
     * 1, then hides the drag image and the highlights.
     */
    public void handleChipMove(int curMove,MotionEvent event){
        // The first drag after settlement wipes the table without a refund and leaves betting
        // mode.
        if (isRebet) {
            clearRebet();
            isRebet = false;
        }
        // Release decides the bet.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A release away from every circle places nothing.
            if (this.curHover != 0) {
                // Value 1 is the custom chip.
                if (curMove != 1 ){
                    // The chip must be covered by the balance. Example: 3 left and a 5 chip opens
                    // the chip dialog.
                    if (chipCount - curMove >= 0){
                        // 1-3 are main bets, 4-6 pair bets.
                        if (this.curHover <= 3) {
                            writeChipBet(curMove, this.curHover);
                        } else {
                            writeChipPlus(curMove, this.curHover);
                        }
                    }else{
                        // Nothing charged: the cashier dialog opens.
                        showChipDialog();
                    }
                }else{
                    // curHover stays set, so the dialog's bet goes to this circle.
                    showCustomEntry();
                }
            }
            // Fresh params aligned to the right of the parent.
            chipMove = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            chipMove.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            // Clear is enabled on every release, whether or not a chip was placed.
            clearbtn.setEnabled(true);
            // The floating chip disappears.
            moveChip.setVisibility(View.GONE);
            hand1over.setAlpha(0);
            hand2over.setAlpha(0);
            hand3over.setAlpha(0);
            // The custom path keeps the target for the dialog, and the dialog resets it itself.
            if (curMove != 1) {
                this.curHover = 0;
            }
            hand1PlusOver.setAlpha(0);
            hand2PlusOver.setAlpha(0);
            hand3PlusOver.setAlpha(0);
        }
        // While dragging, the floating chip follows the finger and the target is found again on
        // every event.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {


            // Raw screen coordinates, not view-relative ones.
            int X = (int) event.getRawX();
            int Y = (int) event.getRawY();

            moveChip.setVisibility(View.VISIBLE);

            chipMove = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The chip is drawn 70 dp left of and 32 px above the touch point. Example: X 400 at
            // density 2.0 gives a left margin of 260.
            chipMove.setMargins((int)(X - (70 * pixelDens)), Y - 32, 0, 0);

            moveChip.setLayoutParams(chipMove);

            // The chip's frame for the hit tests below.
            Rect myViewRect = new Rect();
            moveChip.getHitRect(myViewRect);


            // Shows the face of the chip being dragged.
            if (curMove == 1)
                moveChip.setImageResource(R.drawable.sc);
            if (curMove == 5)
                moveChip.setImageResource(R.drawable.s5s);
            if (curMove == 25)
                moveChip.setImageResource(R.drawable.s25s);
            if (curMove == 100)
                moveChip.setImageResource(R.drawable.s100s);


            // The chip buttons are drawn above the floating chip.
            chipBtn1.bringToFront();
            chipBtn2.bringToFront();
            chipBtn3.bringToFront();

            // curHover: 1-3 are the hand bet circles, 4-6 the side bet circles
            this.curHover = 0;
            // Highlights are reset each move and set again below for any circle touched.
            hand1over.setAlpha(0);
            hand2over.setAlpha(0);
            hand3over.setAlpha(0);

            hand1PlusOver.setAlpha(0);
            hand2PlusOver.setAlpha(0);
            hand3PlusOver.setAlpha(0);

            // Rect.intersects leaves myViewRect whole for every test. The last matching circle
            // sets curHover, so a side circle wins over a hand circle.
            if (Rect.intersects(myViewRect, hand1cirlcerect)) {
                hand1over.setAlpha(1000);
                this.curHover = 1;
            }
            if (Rect.intersects(myViewRect, hand2cirlcerect)) {
                hand2over.setAlpha(1000);
                this.curHover = 2;
            }
            if (Rect.intersects(myViewRect, hand3cirlcerect)) {
                hand3over.setAlpha(1000);
                this.curHover = 3;
            }

            if (Rect.intersects(myViewRect, hand1pluscirlcerect)) {
                hand1PlusOver.setAlpha(1000);
                this.curHover = 4;
            }
            if (Rect.intersects(myViewRect, hand2pluscirlcerect)) {
                hand2PlusOver.setAlpha(1000);
                this.curHover = 5;
            }
            if (Rect.intersects(myViewRect, hand3pluscirlcerect)) {
                hand3PlusOver.setAlpha(1000);
                this.curHover = 6;
            }



        }
    }

    /**
     * Opens a keypad dialog for a custom amount. Bet breaks the amount into chips of 1000, 500,
     * 100, 25 and 5 on the circle in curHover, and Cancel or back places nothing. Every way out
     * sets curHover back to 0.
     */
    public void showCustomEntry(){
        // Each dialog starts with no digits.
        currentCustom = "";
        // A new dialog each time, stored in the field for enterCustomText.
        dialog=new Dialog(blackjackpair.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout supplies the keypad, the display text and both buttons.
        dialog.setContentView(R.layout.codeentry);
        // Back or an outside touch cancels it, handled just below.
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
                // Back or a touch outside closes the entry with nothing bet.
                curHover = 0;
            }
        });



        // Bet closes the dialog first and then places the chips.
        Button betbutton = (Button) dialog.findViewById(R.id.betbutton);
        betbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Dismissed before any chips are drawn.
                dialog.dismiss();

                // No digits means 0, which places nothing.
                if (currentCustom.trim().length() == 0)
                    currentCustom = "0";

                // Parsed after the dialog closes. Leading zeros are dropped by parseInt.
                int bet;
                try {
                    // Example: "0150" gives 150.
                    bet = Integer.parseInt(currentCustom);
                } catch (NumberFormatException tooLong) {
                    // More digits than an int holds is more than any chip count: the chip warning shows.
                    bet = Integer.MAX_VALUE;
                }

                // The whole amount must be covered before any chip is placed.
                if (chipCount-bet >= 0){

                    // Break the amount down into the largest chips first
                    int curBet = bet;

                    // Largest chips first. Example: 1380 becomes 1000, three 100s, three 25s and
                    // one 5. A remainder under 5 is neither placed nor charged: 7 places one 5 and
                    // charges 5.
                    while (curBet >= 1000) {
                        // Circles 1-3 take main bets, and anything from 4 up takes a pair bet.
                        if (curHover < 4) {
                            writeChipBet(1000, curHover);
                        } else {
                            writeChipPlus(1000, curHover);
                        }
                        curBet -= 1000;
                    }

                    // 500 chips next.
                    while (curBet >= 500) {
                        if (curHover < 4) {
                            writeChipBet(500, curHover);
                        } else {
                            writeChipPlus(500, curHover);
                        }
                        curBet -= 500;
                    }

                    while (curBet >= 100) {
                        if (curHover < 4) {
                            writeChipBet(100, curHover);
                        } else {
                            writeChipPlus(100, curHover);
                        }
                        curBet -= 100;
                    }

                    while (curBet >= 25) {
                        if (curHover < 4) {
                            writeChipBet(25, curHover);
                        } else {
                            writeChipPlus(25, curHover);
                        }
                        curBet -= 25;
                    }

                    // The last step. writeChipBet and writeChipPlus charge per chip.
                    while (curBet >= 5) {
                        if (curHover < 4) {
                            writeChipBet(5, curHover);
                        } else {
                            writeChipPlus(5, curHover);
                        }
                        curBet -= 5;
                    }



                    // Targeting ends once the chips are down.
                    curHover = 0;


                }else{
                    // Too much: the cashier dialog opens and nothing is placed.
                    showChipDialog();
                    curHover = 0;
                }

            }
        });


        // Cancel closes the dialog without betting.
        Button button = (Button) dialog.findViewById(R.id.cancelbutton);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                curHover = 0;
            }
        });

        // Each digit button appends its digit.
        Button button1 = (Button) dialog.findViewById(R.id.button1);
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                enterCustomText(1);
            }
        });

        Button button2 = (Button) dialog.findViewById(R.id.button2);
        button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                enterCustomText(2);
            }
        });

        Button button3 = (Button) dialog.findViewById(R.id.button3);
        button3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                enterCustomText(3);
            }
        });

        Button button4 = (Button) dialog.findViewById(R.id.button4);
        button4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                enterCustomText(4);
            }
        });

        Button button5 = (Button) dialog.findViewById(R.id.button5);
        button5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                enterCustomText(5);
            }
        });

        Button button6 = (Button) dialog.findViewById(R.id.button6);
        button6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                enterCustomText(6);
            }
        });

        Button button7 = (Button) dialog.findViewById(R.id.button7);
        button7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                enterCustomText(7);
            }
        });

        Button button8 = (Button) dialog.findViewById(R.id.button8);
        button8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                enterCustomText(8);
            }
        });

        Button button9 = (Button) dialog.findViewById(R.id.button9);
        button9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                enterCustomText(9);
            }
        });

        // The zero key works like the others, so "100" can be typed.
        Button button0 = (Button) dialog.findViewById(R.id.button0);
        button0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                enterCustomText(0);
            }
        });

        // The dialog is non-blocking, and the handlers above run on later taps.
        dialog.show();


    }

    /**
     * Appends one digit and shows the whole string in the dialog's textView1. It has no length
     * limit; parsing later treats an oversized number as unaffordable.
     */
    public void enterCustomText (int code){
        // Example: "12" plus 5 gives "125".
        currentCustom = currentCustom +Integer.toString(code);

        // Looked up in the stored dialog each time.
        TextView text = (TextView) dialog.findViewById(R.id.textView1);
        text.setText(currentCustom);
    }

    /**
     * Places one main-bet chip on seat loc (1-3). It charges the balance, appends the value to the
     * seat list, raises curBet and its label, and draws the chip on a stack rising 6 dp per chip.
     * Any other loc is charged but adds no bet and no view.
     */
    public void  writeChipBet(int value,int loc){

        // One chip sound per chip.
        if (isSound){
            mSoundManager.playSound(1);
        }


        // Charged before loc is checked.
        this.chipCount -= value;
        this.chipText.setText("" + this.chipCount);

        // Seat 1.
        if(loc == 1) {

            // The list is what Rebet, doubles, splits and payouts read later.
            this.betList1.add(value);

            this.curBet1 += value;
            this.hand1text.setText("" + this.curBet1);
            ImageView i = new ImageView(this);

            if (value == 5)
                i.setImageResource(R.drawable.s5s);
            if (value == 25)
                i.setImageResource(R.drawable.s25s);
            if (value == 100)
                i.setImageResource(R.drawable.s100s);
            if (value == 500)
                i.setImageResource(R.drawable.s500s);
            if (value == 1000)
                i.setImageResource(R.drawable.s1000s);


            // A random 0-3 dp wobble keeps the stack from looking perfectly straight.
            Random randomGenerator = new Random();
            int j = randomGenerator.nextInt(4);

            // Example: third chip at density 2.0 with curTopPad1 -12 sits 24 px above
            // hand1chip.top.
            i.setPadding(hand1chip.left + (int)(j * pixelDens), hand1chip.top + (int)(curTopPad1 * pixelDens), 0, 0);

            betHolder1.addView(i);
            // The next chip goes 6 dp higher.
            curTopPad1 -= 6;
        }
        // Seat 2, same steps.
        if(loc == 2){

            this.betList2.add(value);

            this.curBet2 += value;
            this.hand2text.setText("" + this.curBet2);
            ImageView i = new ImageView(this);

            if (value == 5)
                i.setImageResource(R.drawable.s5s);
            if (value == 25)
                i.setImageResource(R.drawable.s25s);
            if (value == 100)
                i.setImageResource(R.drawable.s100s);
            if (value == 500)
                i.setImageResource(R.drawable.s500s);
            if (value == 1000)
                i.setImageResource(R.drawable.s1000s);


            Random randomGenerator = new Random();
            int j = randomGenerator.nextInt(4);

            i.setPadding(hand2chip.left + (int)(j * pixelDens), hand2chip.top + (int)(curTopPad2*pixelDens), 0, 0);

            betHolder2.addView(i);
            curTopPad2 -= 6;
        }

        if(loc == 3){

            this.betList3.add(value);

            this.curBet3 += value;
            this.hand3text.setText("" + this.curBet3);
            ImageView i = new ImageView(this);

            if (value == 5)
                i.setImageResource(R.drawable.s5s);
            if (value == 25)
                i.setImageResource(R.drawable.s25s);
            if (value == 100)
                i.setImageResource(R.drawable.s100s);
            if (value == 500)
                i.setImageResource(R.drawable.s500s);
            if (value == 1000)
                i.setImageResource(R.drawable.s1000s);


            Random randomGenerator = new Random();
            int j = randomGenerator.nextInt(4);

            i.setPadding(hand3chip.left + (int)(j * pixelDens), hand3chip.top + (int)(curTopPad3 * pixelDens), 0, 0);

            betHolder3.addView(i);
            curTopPad3 -= 6;
        }
    }

	/**
	 * loc 4, 5 and 6 select pair-bet panels 1, 2 and 3. value is both the amount deducted
	 * and the chip value used to pick the image.
	 */
	public void writeChipPlus(int value,int loc)
	{
		// One sound per pair chip.
		if(isSound)
		{
			mSoundManager.playSound(1);
		}
		// The stake is taken off chipCount before loc is matched. A panel other than 4, 5
		// or 6 still costs chips but adds no bet and no view.
		chipCount=chipCount-value;
		chipText.setText(""+chipCount);

		// Seat 1's pair panel.
		if(loc==4)
		{
			// Added to the pair stake that dealCard settles.
			curPairBet1=curPairBet1+value;
			pairbetList1.add(value);
			ImageView curBetChip=new ImageView(this);
			if(value==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(value==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(value==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(value==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(value==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			// Pair chips sit 5 dp left of and 7 dp below the side rect's corner, raised by the
			// stack offset.
			curBetChip.setPadding(hand1pluscirlcerect.left-(int)(pixelDens*5f),
					hand1pluscirlcerect.top+(int)((pixelDens*7f)+(curTopPairPad1*pixelDens)),0,0);
			pairbetHolder1.addView(curBetChip);
			// Each chip raises the next one by 6 density units, which builds a stack.
			curTopPairPad1=curTopPairPad1-6;
		}
		if(loc==5)
		{
			curPairBet2=curPairBet2+value;
			pairbetList2.add(value);
			ImageView curBetChip=new ImageView(this);
			if(value==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(value==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(value==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(value==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(value==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			curBetChip.setPadding(hand2pluscirlcerect.left-(int)(pixelDens*5f),
					hand2pluscirlcerect.top+(int)((pixelDens*7f)+(curTopPairPad2*pixelDens)),0,0);
			pairbetHolder2.addView(curBetChip);
			curTopPairPad2=curTopPairPad2-6;
		}
		if(loc==6)
		{
			curPairBet3=curPairBet3+value;
			pairbetList3.add(value);
			ImageView curBetChip=new ImageView(this);
			if(value==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(value==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(value==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(value==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(value==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			curBetChip.setPadding(hand3pluscirlcerect.left-(int)(pixelDens*5f),
					hand3pluscirlcerect.top+(int)((pixelDens*7f)+(curTopPairPad3*pixelDens)),0,0);
			pairbetHolder3.addView(curBetChip);
			curTopPairPad3=curTopPairPad3-6;
		}
	}

	/**
	 * Draws a replayed pair chip. It works like writeChipPlus but does not append to pairbetList,
	 * because the Rebet loop is iterating that list.
	 */
	public void writeChipPlusRebet(int value,int loc)
	{
		if(isSound)
		{
			mSoundManager.playSound(1);
		}
		// Charged like a new bet.
		chipCount=chipCount-value;
		chipText.setText(""+chipCount);

		// Panel 4 is seat 1.
		if(loc==4)
		{
			// Only the amount grows, and the list stays as it was.
			curPairBet1=curPairBet1+value;
			ImageView curBetChip=new ImageView(this);
			if(value==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(value==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(value==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(value==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(value==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			curBetChip.setPadding(hand1pluscirlcerect.left-(int)(pixelDens*5f),
					hand1pluscirlcerect.top+(int)((pixelDens*7f)+(curTopPairPad1*pixelDens)),0,0);
			pairbetHolder1.addView(curBetChip);
			curTopPairPad1=curTopPairPad1-6;
		}
		if(loc==5)
		{
			curPairBet2=curPairBet2+value;
			ImageView curBetChip=new ImageView(this);
			if(value==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(value==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(value==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(value==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(value==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			curBetChip.setPadding(hand2pluscirlcerect.left-(int)(pixelDens*5f),
					hand2pluscirlcerect.top+(int)((pixelDens*7f)+(curTopPairPad2*pixelDens)),0,0);
			pairbetHolder2.addView(curBetChip);
			curTopPairPad2=curTopPairPad2-6;
		}
		if(loc==6)
		{
			curPairBet3=curPairBet3+value;
			ImageView curBetChip=new ImageView(this);
			if(value==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(value==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(value==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(value==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(value==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			curBetChip.setPadding(hand3pluscirlcerect.left-(int)(pixelDens*5f),
					hand3pluscirlcerect.top+(int)((pixelDens*7f)+(curTopPairPad3*pixelDens)),0,0);
			pairbetHolder3.addView(curBetChip);
			curTopPairPad3=curTopPairPad3-6;
		}
	}

	/**
	 * Draws a replayed main-bet chip: charges, raises curBet and its label, and stacks the view
	 * like writeChipBet. It plays no sound and does not append to the list, which the Rebet loop
	 * is reading.
	 */
	public void writeChipBetRebet(int value,int loc)
	{
		// Charged before loc is checked.
		chipCount=chipCount-value;
		chipText.setText(""+chipCount);
		// Seat 1.
		if(loc==1)
		{
			curBet1=curBet1+value;
			hand1text.setText(""+curBet1);
			ImageView curBetChip=new ImageView(this);
			if(value==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(value==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(value==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(value==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(value==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			// Same 0-3 dp wobble as a normal bet.
			Random randomGenerator=new Random();
			int jitter=randomGenerator.nextInt(4);
			// Same stacking formula as writeChipBet.
			curBetChip.setPadding(hand1chip.left+(int)(jitter*pixelDens),hand1chip.top+(int)(curTopPad1*pixelDens),0,0);
			betHolder1.addView(curBetChip);
			curTopPad1=curTopPad1-6;
		}

		if(loc==2)
		{
			curBet2=curBet2+value;
			hand2text.setText(""+curBet2);
			ImageView curBetChip=new ImageView(this);
			if(value==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(value==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(value==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(value==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(value==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random randomGenerator=new Random();
			int jitter=randomGenerator.nextInt(4);
			curBetChip.setPadding(hand2chip.left+(int)(jitter*pixelDens),
					hand2chip.top+(int)(curTopPad2*pixelDens),0,0);
			betHolder2.addView(curBetChip);
			curTopPad2=curTopPad2-6;
		}

		if(loc==3)
		{
			curBet3=curBet3+value;
			hand3text.setText(""+curBet3);
			ImageView curBetChip=new ImageView(this);
			if(value==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(value==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(value==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(value==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(value==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random randomGenerator=new Random();
			int jitter=randomGenerator.nextInt(4);
			curBetChip.setPadding(hand3chip.left+(int)(jitter*pixelDens),
					hand3chip.top+(int)(curTopPad3*pixelDens),0,0);
			betHolder3.addView(curBetChip);
			curTopPad3=curTopPad3-6;
		}
	}

	/**
	 * Adds a doubling stake to hand 1-3. value is the chip value for the extra chip, not the
	 * total doubled amount, so a double made of several chips needs one call per chip.
	 */
	public void writeChipBetDouble(int value,int loc)
	{
		// One sound per doubling chip.
		if(isSound)
		{
			mSoundManager.playSound(1);
		}
		// Charged before loc is checked.
		chipCount=chipCount-value;
		chipText.setText(""+chipCount);
		// Seat 1 unsplit.
		if(loc==1)
		{
			// curBet and its label show the doubled stake, while the list stays at the original.
			curBet1=curBet1+value;
			hand1text.setText(""+curBet1);
			ImageView curBetChip=new ImageView(this);
			if(value==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(value==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(value==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(value==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(value==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random randomGenerator=new Random();
			int jitter=randomGenerator.nextInt(4);
			// Placed one chip width plus 5 dp left of the bet pile. Example: left 300, chipwidth
			// 60, density 2.0 and jitter 1 give 300 + 2 - 60 - 10 = 232.
			curBetChip.setPadding(hand1chip.left+(int)(jitter*pixelDens)-chipwidth-(int)(pixelDens*5f),
					hand1chip.top+(int)(curTopPad1*pixelDens),0,0);
			betHolder1.addView(curBetChip);
			curTopPad1=curTopPad1-6;
		}

		if(loc==2)
		{
			curBet2=curBet2+value;
			hand2text.setText(""+curBet2);
			ImageView curBetChip=new ImageView(this);
			if(value==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(value==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(value==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(value==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(value==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random randomGenerator=new Random();
			int jitter=randomGenerator.nextInt(4);
			curBetChip.setPadding(hand2chip.left+(int)(jitter*pixelDens)-chipwidth-(int)(pixelDens*5f),
					hand2chip.top+(int)(curTopPad2*pixelDens),0,0);
			betHolder2.addView(curBetChip);
			curTopPad2=curTopPad2-6;
		}

		if(loc==3)
		{
			curBet3=curBet3+value;
			hand3text.setText(""+curBet3);
			ImageView curBetChip=new ImageView(this);
			if(value==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(value==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(value==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(value==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(value==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random randomGenerator=new Random();
			int jitter=randomGenerator.nextInt(4);
			curBetChip.setPadding(hand3chip.left+(int)(jitter*pixelDens)-chipwidth-(int)(pixelDens*5f),
					hand3chip.top+(int)(curTopPad3*pixelDens),0,0);
			betHolder3.addView(curBetChip);
			curTopPad3=curTopPad3-6;
		}
	}

	/**
	 * loc 1-3 are the original hands after a split and 4-6 are their split halves. Both
	 * halves of a hand update the same value and label.
	 */
	public void writeChipBetDoubleSplit(int value,int loc)
	{
		if(isSound)
		{
			mSoundManager.playSound(1);
		}
		// Charged before loc is checked.
		chipCount=chipCount-value;
		chipText.setText(""+chipCount);
		// Left half of split seat 1, whose chips were shifted left by splitChips.
		if(loc==1)
		{
			curBet1=curBet1+value;
			hand1text.setText(""+curBet1);
			ImageView curBetChip=new ImageView(this);
			if(value==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(value==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(value==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(value==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(value==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random randomGenerator=new Random();
			int jitter=randomGenerator.nextInt(4);
			// The doubling chips sit 15-18 dp left of the chip rect.
			curBetChip.setPadding(hand1chip.left-(int)((15+jitter)*pixelDens),
					hand1chip.top+(int)(curTopPad1*pixelDens),0,0);
			betHolder1.addView(curBetChip);
			curTopPad1=curTopPad1-6;
		}

		if(loc==2)
		{
			curBet2=curBet2+value;
			hand2text.setText(""+curBet2);
			ImageView curBetChip=new ImageView(this);
			if(value==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(value==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(value==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(value==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(value==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random randomGenerator=new Random();
			int jitter=randomGenerator.nextInt(4);
			curBetChip.setPadding(hand2chip.left-(int)((15+jitter)*pixelDens),
					hand2chip.top+(int)(curTopPad2*pixelDens),0,0);
			betHolder2.addView(curBetChip);
			curTopPad2=curTopPad2-6;
		}

		if(loc==3)
		{
			curBet3=curBet3+value;
			hand3text.setText(""+curBet3);
			ImageView curBetChip=new ImageView(this);
			if(value==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(value==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(value==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(value==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(value==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random randomGenerator=new Random();
			int jitter=randomGenerator.nextInt(4);
			curBetChip.setPadding(hand3chip.left-(int)((15+jitter)*pixelDens),
					hand3chip.top+(int)(curTopPad3*pixelDens),0,0);
			betHolder3.addView(curBetChip);
			curTopPad3=curTopPad3-6;
		}

		// Right half of seat 1.
		if(loc==4)
		{
			// Both halves update one curBet and one label for the seat.
			curBet1=curBet1+value;
			hand1text.setText(""+curBet1);
			ImageView curBetChip=new ImageView(this);
			if(value==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(value==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(value==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(value==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(value==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random randomGenerator=new Random();
			int jitter=randomGenerator.nextInt(4);
			// Hands 4-6 place chips 105-108 density units right of the base rect. For example,
			// with pixelDens 1.5 and jitter 2, (int)(107*1.5) gives 160 pixels.
			curBetChip.setPadding(hand1chip.left+(int)((105+jitter)*pixelDens),
					hand1chip.top+(int)(curTopPad1*pixelDens),0,0);
			betHolder1split.addView(curBetChip);
			curTopPad1=curTopPad1-6;
		}

		if(loc==5)
		{
			curBet2=curBet2+value;
			hand2text.setText(""+curBet2);
			ImageView curBetChip=new ImageView(this);
			if(value==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(value==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(value==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(value==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(value==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random randomGenerator=new Random();
			int jitter=randomGenerator.nextInt(4);
			curBetChip.setPadding(hand2chip.left+(int)((105+jitter)*pixelDens),
					hand2chip.top+(int)(curTopPad2*pixelDens),0,0);
			betHolder2split.addView(curBetChip);
			curTopPad2=curTopPad2-6;
		}

		if(loc==6)
		{
			curBet3=curBet3+value;
			hand3text.setText(""+curBet3);
			ImageView curBetChip=new ImageView(this);
			if(value==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(value==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(value==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(value==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(value==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random randomGenerator=new Random();
			int jitter=randomGenerator.nextInt(4);
			curBetChip.setPadding(hand3chip.left+(int)((105+jitter)*pixelDens),
					hand3chip.top+(int)(curTopPad3*pixelDens),0,0);
			betHolder3split.addView(curBetChip);
			curTopPad3=curTopPad3-6;
		}
	}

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
			// Seat 1 had a bet, so this step waits 300 ms before the next.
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
				// Any other first card starts both totals at its value.
				hand1total = temp;
			}
			
			// Stores the first card's total, 11 for an ace, which the split listener reads.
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
			// Next card spot for seat 1.
			hand1pos[1]-=8;
		}
		// see above
		if (curDeal == 1 && curBet2 != 0)
		{
			// Seat 2's first card, handled like seat 1's.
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
			// The dealer is always dealt at steps 3 and 7.
			didDeal = true;
			// The dealer's first card sets both totals the same way as a player's.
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
			// The real picture is kept for the reveal.
			dealerhiddenpic = myDeck.getNextPic();
			// 77 is outside 1-52, so getCardImage returns the card back and the card is dealt face
			// down.
			writeCard(77,4);
			// Moves the deck on past the hidden card.
			myDeck.incrementDeal();
			// Slides the face-down card in from (212, -60) dp.
			moveView(dealerholder.getChildAt(dealerholder.getChildCount()-1),  212, dealerpos[0], -60, dealerpos[1], 300);
			// Dealer cards step only to the right.
			dealerpos[0]+=8;	
		}
		// see above
		
		if (curDeal == 4 && curBet1 != 0)	
		{
			// Seat 1's second card.
			didDeal = true;
			temp = myDeck.getNextVal();
			pairhand1.setValAndSuit(myDeck.getNextPoker(), myDeck.getNextSuit());
			// A split is offered when the second card's value equals the first card's total.
			// Example: 8 then 8.
			if (hand1total == temp)
			{
				// The split button is enabled later by handleNext.
				can1split = true;
			}
			// An ace needs its own check, because a first ace is stored as 11 and the second
			// arrives as 1.
			if (temp == 1)	
			{
				// Two aces can be split.
				if (hand1total == 11)
				{
					can1split = true;
				}
				// adds 11 to the current total to check for auto 22
				hand1total+=11;
				// Two aces make 22, which becomes 12 while the alt is 2.
				if (hand1total == 22)
				{
					hand1total = 12;
				}
				// The alt counts the ace as 1.
				hand1totalalt+=1;
			}
			else
			{
				hand1total+=temp;
				hand1totalalt+=temp;
			}
			// Raw second value, 1 for an ace, read by the split listener.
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
			// The dealer's second card is dealt face up.
			didDeal = true;
			temp = myDeck.getNextVal();
			// An ace here sets up insurance.
			if (temp == 1)	
			{
				// The settlement step checks this before the dealer-21 check.
				isDealerAce = true;
				// adds 11 to the current total to check for auto 22
				dealertotal+=11;
				dealertotalalt+=1;
				// An ace on an ace makes 22, which becomes 12 with the alt at 2.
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
				// Other cards add to both dealer totals.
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

		// Steps 0-7 each deal at most one card, and the call after step 7 settles the pair bets.
		if (curDeal < 8)
		{
			// Moves to the next step even when this one dealt nothing.
			curDeal++;
			// A dealt card gets its sound and a 300 ms pause for the slide.
			if (didDeal)
			{
				if (isSound)
				{
					mSoundManager.playCard();
				}
				// The next step runs after the slide.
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
				// Steps without a bet move on at once, with no delay.
				dealCard();
			}
		}
		else
		{
			// Set when any pair bet pays, to lengthen the wait.
			boolean payPlus = false;
			// Only seats with a pair stake are checked.
			if (curPairBet1 != 0)
			{
				// checkHand returning 0 loses the pair bet, and any other return value is the
				// payout multiplier.
				if (pairhand1.checkHand() == 0)
				{
					// The lost chips fly off, and their views are removed after 300 ms.
					takePlusChips(1);
				}
				else
				{
					// A win makes the wait longer.
					payPlus = true;
					// checkHand is called again for the multiplier.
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
			// 500 ms when no pair bet paid.
			int waitTime = 500;
			// 1250 ms matches the delay before paid pair chips are swept to the player.
			if (payPlus)
			{
				waitTime = 1250;
			}
			// The main-game step runs after the pair animations.
			final Handler handler = new Handler();
		    handler.postDelayed(new Runnable() 
			{
	            @Override
				public void run()
	            {
	            	// Dealer ace up: insurance is offered seat by seat.
	            	if (isDealerAce)
					{
						// The insurance bar comes up.
						showInsClear();
						// Insurance indexes seats from 0.
						curAction = 0;
						// Highlights the first seat with a bet.
						handleNextIns();
						// handleNextIns only moves highlights, so the flags are still clear when
						// yes or no is pressed.
						isIns3 = isIns2 = isIns1 = false;
					}
					else if (dealertotal == 21)
					{
						// reveal the dealer's hidden card
						final Handler handler = new Handler();
					    // The hidden card is revealed after 300 ms and the round settles at once.
					    handler.postDelayed(new Runnable() 
						{
			                @Override
							public void run()
			                {
			                	// The dealer's first child is the face-down card.
			                	ImageView i = (ImageView) dealerholder.getChildAt(0);
								// Swaps in the stored picture.
								i.setImageResource(getCardImage(dealerhiddenpic));
			                	checkHands();
			                }}, 300);
					}
					else
					{
						// Normal play: the action bar comes up and seat 1 goes first.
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
		// Seat 1's pair chips. Every chip in the list is paid once per round of multi.
		if (loc == 1)
		{
			// multi rounds over the whole list. Example: a 25 chip with multi 6 adds 50, then 5 ×
			// 25, giving 175 in all: stake 25 plus 150 won.
			for(int time=0;time<multi;time++)
			{
				// One new chip view per stake chip in each round.
				for (int j=0;j<pairbetList1.size();j++)
				{
					int value = pairbetList1.get(j);
					// The first round returns the stake along with the first unit of winnings.
					if (firsttime)
					{
						// Stake plus one.
						chipCount+=value*2;
					}
					else
					{
						// Each later round adds one more unit.
						chipCount+=value;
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
					// The new chip is drawn above the pile.
					i.bringToFront();
					// Here the 0-3 wobble is in raw pixels, not dp.
					int x = new Random().nextInt(4);		
					pairbetHolder1.addView(i);
					// The chip flies from offscreen to 35 dp right of the side rect, stacked 6 dp
					// higher each time.
					moveViewWithouPixelDens(i, offscreen.left, hand1pluscirlcerect.left + (int) (35 * pixelDens) + x, offscreen.top, hand1pluscirlcerect.top + (int) ((7*pixelDens + (tempPad*pixelDens))), 300);
				tempPad-=6;
				}
				// Only the first round includes the stake.
				firsttime = false;
			}
			// After 1250 ms the stake and winnings fly to the player, and their views are removed.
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
					int value = pairbetList2.get(j);
					if (firsttime)
					{
						chipCount+=value*2;
					}
					else
					{
						chipCount+=value;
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
					moveViewWithouPixelDens(i, offscreen.left, hand2pluscirlcerect.left + (int) (35 * pixelDens) + x, offscreen.top, hand2pluscirlcerect.top + (int) ((7*pixelDens + (tempPad*pixelDens))), 300);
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
					int value = pairbetList3.get(j);
					if (firsttime)
					{
						chipCount+=value*2;
					}
					else
					{
						chipCount+=value;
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
					moveViewWithouPixelDens(i, offscreen.left, hand3pluscirlcerect.left + (int) (35 * pixelDens) + x, offscreen.top, hand3pluscirlcerect.top + (int) ((7*pixelDens + (tempPad*pixelDens))), 300);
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
		// Stack offset in dp for the start positions.
		int tempPad=0;
		// Seat 1's pair panel.
		if (loc ==1)
		{
			// Goes through every chip view, top of the stack first.
			for (int j=pairbetHolder1.getChildCount()-1;j >= 0;j--)
			{
				ImageView i = (ImageView) pairbetHolder1.getChildAt(j);
				// The panel is brought above the table so the flying chips stay visible.
				pairbetHolder1.bringToFront();
				// Padding is cleared, and the old offset becomes the animation's start point
				// instead, so the two are not applied together.
				i.setPadding(0, 0, 0, 0);
				i.bringToFront();
				int x = new Random().nextInt(4);
				// Each chip flies from 7 dp right of the side rect to offscreen.
				moveViewWithouPixelDens(i, hand1pluscirlcerect.left + (int) (7*pixelDens)+x, offscreen.left, hand1pluscirlcerect.top+ (int) ((7*pixelDens + (tempPad*pixelDens))), offscreen.top, 300);
				tempPad-= 6;
			}
			// The views are removed after the 300 ms flight. The pair list stays for Rebet.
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
				moveViewWithouPixelDens(i, hand2pluscirlcerect.left + (int) (7*pixelDens)+x, offscreen.left, hand2pluscirlcerect.top+ (int) ((7*pixelDens + (tempPad*pixelDens))), offscreen.top, 300);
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
				moveViewWithouPixelDens(i, hand3pluscirlcerect.left + (int) (7*pixelDens)+x, offscreen.left, hand3pluscirlcerect.top+ (int) ((7*pixelDens + (tempPad*pixelDens))), offscreen.top, 300);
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

    /**
     * Moves all of a seat's pair chips downward off the table and removes them after 300 ms. It
     * serves both after a paid pair bet and for a refund in doDeal. Views at index
     * pairbetList.size() or above are payout chips, which payPlusBet put 35 dp right. The ones
     * below are the stake chips at 7 dp.
     */
    public void takePlusChipsToPlayer(int loc)
    {

            // Stack offset in dp, restarted for the stake pile below.
            int tempPad = 0;

        // Seat 1's panel, loc 1.
        if(loc == 1) {

            // Top of the stack first, down to index 0.
            for (int j = pairbetHolder1.getChildCount() -1; j >= 0; j--) {
                    ImageView i = (ImageView) pairbetHolder1.getChildAt(j);
                    pairbetHolder1.bringToFront();
                    i.setPadding(0, 0, 0, 0);
                    i.bringToFront();
                Random rand = new Random();

                int x =rand.nextInt(4);



                    // Reaching the top stake chip restarts the offset, so the stake pile starts
                    // from its base. Example: list size 2 with 4 views gives offsets 0 and -6 for
                    // indexes 3 and 2, and 0 and -6 again for 1 and 0.
                    if(j == pairbetList1.size() -1) {
                       tempPad =  0;
                   }

                    // The payout chips start from their spot right of the stake.
                    if(j >= pairbetList1.size()) {

                        // The end point is 500 dp down.
                        moveViewWithouPixelDens(i, hand1pluscirlcerect.left + (int) (35 * pixelDens) +x , offscreen.left,hand1pluscirlcerect.top + (int) (7 * pixelDens + (tempPad * pixelDens)), (int) (500 * pixelDens), 300);
                    } else {
                        // Stake chips start from the stake position.
                        moveViewWithouPixelDens(i, hand1pluscirlcerect.left + (int) (7 * pixelDens) + x, offscreen.left, hand1pluscirlcerect.top + (int) (7 * pixelDens + (tempPad * pixelDens)), (int) (500 * pixelDens), 300);
                    }
                    tempPad -= 6;
            }
            // Removed once the 300 ms flight is done.
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeChips(7);
                }
            }, 300);

        }


        if(loc == 2) {

            for (int j = pairbetHolder2.getChildCount() -1; j >= 0; j--) {
                ImageView i = (ImageView) pairbetHolder2.getChildAt(j);
                pairbetHolder2.bringToFront();
                i.setPadding(0, 0, 0, 0);
                i.bringToFront();
                Random rand = new Random();

                int x = rand.nextInt(4);


                if (j == pairbetList2.size() - 1) {
                    tempPad = 0;
                }

                if (j >= pairbetList2.size()) {

                    moveViewWithouPixelDens(i, hand2pluscirlcerect.left + (int) (35 * pixelDens) + x, offscreen.left, hand2pluscirlcerect.top + (int) (7 * pixelDens + (tempPad * pixelDens)), (int) (500 * pixelDens), 300);
                } else {
                    moveViewWithouPixelDens(i, hand2pluscirlcerect.left + (int) (7 * pixelDens) + x, offscreen.left, hand2pluscirlcerect.top + (int) (7 * pixelDens + (tempPad * pixelDens)), (int) (500 * pixelDens), 300);
                }
                tempPad -= 6;
            }
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeChips(8);
                }
            }, 300);
        }


        if(loc == 3) {
            for (int j =  pairbetHolder3.getChildCount() -1; j >= 0; j--) {
                ImageView i = (ImageView)  pairbetHolder3.getChildAt(j);
                pairbetHolder3.bringToFront();
                i.setPadding(0, 0, 0, 0);
                i.bringToFront();
                Random rand = new Random();

                int x =rand.nextInt(4);


                if(j == pairbetList3.size() -1) {
                    tempPad =  0;
                }

                if(j >= pairbetList3.size()) {

                    moveViewWithouPixelDens(i, hand3pluscirlcerect.left + (int) (35 * pixelDens) +x , offscreen.left,hand3pluscirlcerect.top + (int) (7 * pixelDens + (tempPad * pixelDens)), (int) (500 * pixelDens), 300);
                } else {
                    moveViewWithouPixelDens(i, hand3pluscirlcerect.left + (int) (7  * pixelDens) + x, offscreen.left, hand3pluscirlcerect.top + (int) (7 * pixelDens + (tempPad * pixelDens)), (int) (500 * pixelDens), 300);
                }
                tempPad -= 6;
            }
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeChips(9);
                }
            }, 300);
        }


    }


    /**
     * Slides a view between pixel coordinates already scaled by the caller. The values are offsets
     * from the view's layout position, and fillAfter keeps the view at the end point until it is
     * removed or animated again.
     */
    public void moveViewWithouPixelDens(View view, int fromX,int toX,int fromY,int toY,int time){
        TranslateAnimation anim = new TranslateAnimation(Animation.ABSOLUTE,fromX, Animation.ABSOLUTE,toX,
                Animation.ABSOLUTE,fromY, Animation.ABSOLUTE,toY);
        anim.setDuration(time);
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }

    /**
     * Like moveViewWithouPixelDens, but takes dp values and multiplies each by pixelDens. Example:
     * 212 dp at density 1.5 is 318 px.
     */
    public void moveView(View view, int fromX,int toX,int fromY,int toY,int time){

        TranslateAnimation anim = new TranslateAnimation(Animation.ABSOLUTE,(int)(pixelDens *fromX), Animation.ABSOLUTE,(int)(pixelDens *toX),
                Animation.ABSOLUTE,(int)(pixelDens *fromY), Animation.ABSOLUTE,(int)(pixelDens *toY));
        anim.setDuration(time);
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }

    /**
     * Shows the hand named by curAction or skips it. Seats with no bet, or a natural 21, are
     * passed over, with the 21 flagged in isBJ. Right split halves 4-6 are dealt their second card
     * at once, and 7 hands over to the dealer.
     */
    public void handleNext() {
        isDouble = false;

        setHandSplitAlpha();
        // Seat 1's turn, with double open.
        if (curAction == 1) {
            doublebtn.setEnabled(true);
            if(is1split) {
                splitbtn.setEnabled(false);
                setHandSplitAlpha();

            } else {

                // Split follows what dealCard found for this seat.
                if(!can1split) {
                    splitbtn.setEnabled(false);
                } else {
                    splitbtn.setEnabled(true);
                }
                    handhighlight2.setAlpha(0);
                    handhighlight3.setAlpha(0);

                    // A seat with no bet is skipped at once.
                    if(curBet1 != 0 ) {
                        // A two-card 21 is a blackjack and is not played.
                        if(hand1total == 21) {
                            isBJ[0] = true;

                            curAction = 2;
                            handleNext();
                        } else {
                            // Otherwise seat 1 is highlighted and waits for input.
                            handhighlight1.setAlpha(255);
                        }
                    } else {

                         // player has no bets on this hand - skip to next
                        curAction = 2;
                        handleNext();
                    }
            }


        } else if (curAction == 2) {
            // Seat 2, same checks.
            doublebtn.setEnabled(true);

            if(!can2split) {
                splitbtn.setEnabled(false);
            } else {
                splitbtn.setEnabled(true);
            }
                handhighlight1.setAlpha(0);
                handhighlight3.setAlpha(0);

            if(curBet2 != 0 ) {
                if(hand2total == 21) {
                    isBJ[1] = true;
                    curAction = 3;
                    handleNext();
                } else {
                    handhighlight2.setAlpha(255);
                }
            } else {
                 // player has no bets on this hand - skip to next
                curAction = 3;
                handleNext();
            }

        } else if (curAction == 3) {
            // Seat 3. A skip goes straight to the dealer.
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

                if(curBet3 != 0 ) {
                    if(hand3total == 21) {
                        // No seat follows 3, so 7 is next.
                        isBJ[2] = true;
                        curAction = 7;
                        handleNext();
                    } else {

                        handhighlight3.setAlpha(255);
                    }
                } else {

                     // player has no bets on this hand - skip to next
                    curAction = 7;
                    handleNext();
                }
            }

        } else if (curAction == 4) {
            // Right half of seat 1: no second split.
            splitbtn.setEnabled(false);

            // Marks the right half as active.
            handhighlight1split2.setAlpha(255);
            handhighlight1split2.bringToFront();
            // Card spot for the right half: x0 + 51, y0 - 8, where x0 and y0 are the seat's
            // first-card position. That is 8 right and 8 up of the second card, which the split
            // moved to x0 + 43, y0.
            hand1pos[0] = (int) ((hand1cirlcerect.centerX() / pixelDens) - 22.5 ) + 51;
            hand1pos[1] = (int) ((hand1cirlcerect.top / pixelDens) - 70) - 8;
            // Its second card counts as a split hit.
            isSplitHit = true;

            // Deals it now. Hit and stand come back after postHit.
            handleHit();

            // Double is allowed on the split half's first decision.
            doublebtn.setEnabled(true);
        } else if (curAction == 5) {
            doublebtn.setEnabled(true);

            splitbtn.setEnabled(false);
            setHandSplitAlpha();

            handhighlight2split2.setAlpha(255);
            handhighlight2split2.bringToFront();
            hand2pos[0] = (int) ((hand2cirlcerect.centerX() / pixelDens) - 22.5 ) + 51;
            hand2pos[1] = (int) ((hand2cirlcerect.top  / pixelDens) - 70 ) - 8;
            isSplitHit = true;
            handleHit();

            doublebtn.setEnabled(true);
        } else if (curAction == 6)  {
            doublebtn.setEnabled(true);

            splitbtn.setEnabled(false);
            setHandSplitAlpha();

            handhighlight3split2.setAlpha(255);
            handhighlight3split2.bringToFront();
            hand3pos[0] = (int) ((hand3cirlcerect.centerX() / pixelDens) - 22.5 )+ 51;
            hand3pos[1] = (int) ((hand3cirlcerect.top  / pixelDens)  - 70) - 8;
            isSplitHit = true;

            handleHit();
            doublebtn.setEnabled(true);


        } else if (curAction == 7) {
            // All hands are done: the action bar goes and the dealer plays.
            hideActionClear();
            showDealerCards();
        }
    }


    /**
     * Settles every main bet against the dealer total, per seat or per split half, adding payouts
     * and refunds to chipCount. Hands over 21 are skipped, as postHit already took their chips. It
     * then flags the round as settled and brings back the deal bar.
     */
    public void checkHands()
    {

       // The real dealer total is restored at the end.
       int temp =  dealertotal;
        // A bust dealer counts as -1, so every hand at 21 or under beats it.
        if(dealertotal > 21) {
            dealertotal = -1;
        }

        // Seat 1 without a split.
        if(!is1split) {
            // Bust hands were already taken.
            if(hand1total < 22) {
                // Dealer higher.
                if (dealertotal > hand1total) {
                    // The dealer blackjack case allows for insurance.
                    if (isDealerBJ) {
                        // Uninsured: the stake is lost.
                        if (!isIns1) {
                            takeChips(1);

                        } else
                        {
                        // Insured: the stake comes back plus half. Example: 100 insured returns
                        // 150, after 50 was paid for insurance.
                        int tempCount = 0;

                        for(int j = 0; j<betList1.size(); j++) {
                            int x =  betList1.get(j);
                            tempCount += x ;
                            chipCount += x;
                        }
                        // Adds the half stake with integer division.
                        chipCount+=  tempCount/2;

                        chipText.setText(chipCount+"");

                        }
                    } else {
                        // The dealer wins normally.
                        takeChips(1);

                    }

                } else if (hand1total > dealertotal) {
                    // The player wins even money on the list. A blackjack adds half the stake in
                    // extra chips. Example: 50 returns 100 plus 25.
                    payChips(1);
                    if(isBJ[0]) {
                        int tempBet = 0;
                        for(int te = 0; te<betList1.size(); te++) {
                            tempBet += betList1.get(te);
                        }
                        payChipsBJ(1,tempBet/2);
                    }

                } else {
                        // Tie with a player blackjack.
                        if(isBJ[0]) {
                            // The dealer has no blackjack, so it is paid as a blackjack win.
                            if(!isDealerBJ) {
                                payChips(1);
                                int tempBet = 0;
                                for(int te = 0; te<betList1.size(); te++) {
                                    tempBet += betList1.get(te);
                                }
                                payChipsBJ(1,tempBet/2);
                            } else {
                                // Both have blackjack: an insured seat gets the even-money payout
                                // plus half.
                                if (isIns1) {

                                    payChips(1);
                                    int tempCount = 0;

                                    for (int j = 0; j < betList1.size(); j++) {
                                        int x = betList1.get(j);
                                        tempCount += x;
                                    }
                                    chipCount += tempCount / 2;

                                    chipText.setText(chipCount + "");

                                } else {

                                    // Uninsured blackjack against blackjack: the stake is
                                    // returned.
                                    for (int j = 0; j < betList1.size(); j++) {
                                        int x = betList1.get(j);

                                        chipCount += x;

                                        chipText.setText(chipCount + "");
                                    }
                                }
                            }

                        } else {

                            Log.e("hand1total",""+hand1total);
                            // A plain tie returns the stake, twice if doubled.
                            for (int j = 0; j < betList1.size(); j++) {
                                int x = betList1.get(j);

                                chipCount += x;
                                if (isHandDouble[0]) {
                                    chipCount += x;
                                }

                                chipText.setText(chipCount + "");
                            }
                        }
                    }
                }

        } else {
            // Split seat 1: the right half (4) is settled first.
            if(hand1totalsplit < 22 ) {
                // Right half loses.
                if (dealertotal > hand1totalsplit) {

                    // Flies the split-holder chips away.
                    takeChipsSplit(4);

                } else if (hand1totalsplit > dealertotal) {

                    // Right half wins.
                    payChipsSplit(4);
                }
                else
                {
                    // A right-half tie returns the list, twice if that half doubled.
                    for (int j = 0; j < betList1.size(); j++) {
                        int x = betList1.get(j);

                        chipCount += x;
                        if (isHandDouble[3]) {
                            chipCount += x;
                        }

                        chipText.setText(chipCount + "");
                    }

                }
            }
            // Then the left half, using the seat totals.
            if(hand1total < 22) {
                if (dealertotal > hand1total) {
                    takeChipsSplit(1);
                } else if (hand1total > dealertotal) {
                    payChipsSplit(1);
                } else {

                    for (int j = 0; j < betList1.size(); j++) {
                        int x = betList1.get(j);

                        chipCount += x;
                        if (isHandDouble[0]) {
                            chipCount += x;
                        }

                        chipText.setText(chipCount + "");
                    }

                }
            }
        }

        // Seat 2 follows the same branches as seat 1.
        if(!is2split) {
            if(hand2total < 22) {
                if (dealertotal > hand2total) {
                    if (isDealerBJ) {
                        if (!isIns2) {
                            takeChips(2);

                        } else
                        {
                            int tempCount = 0;

                            for(int j = 0; j<betList2.size(); j++) {
                                int x =  betList2.get(j);
                                tempCount += x;
                                chipCount += x;
                            }
                            chipCount+=  tempCount/2;

                            chipText.setText(chipCount+"");

                        }
                    } else {
                        takeChips(2);

                    }

                } else if (hand2total > dealertotal) {
                    payChips(2);
                    if(isBJ[1]) {
                        int tempBet = 0;
                        for(int te = 0; te<betList2.size(); te++) {
                            tempBet += betList2.get(te);
                        }
                        payChipsBJ(2,tempBet/2);
                    }

                } else {
                        if(isBJ[1]) {
                            if(!isDealerBJ) {
                                payChips(2);
                                int tempBet = 0;
                                for(int te = 0; te<betList2.size(); te++) {
                                    tempBet += betList2.get(te);
                                }
                                payChipsBJ(2,tempBet/2);
                            } else {
                                if (isIns2) {

                                    payChips(2);
                                    int tempCount = 0;

                                    for (int j = 0; j < betList2.size(); j++) {
                                        int x = betList2.get(j);
                                        tempCount += x;
                                    }
                                    chipCount += tempCount / 2;

                                    chipText.setText(chipCount + "");

                                } else {

                                    for (int j = 0; j < betList2.size(); j++) {
                                        int x = betList2.get(j);

                                        chipCount += x;

                                    }
                                    chipText.setText(chipCount + "");
                                }
                            }

                        } else {
                            for (int j = 0; j < betList2.size(); j++) {
                                int x = betList2.get(j);

                                chipCount += x;
                                if (isHandDouble[1]) {
                                    chipCount += x;
                                }

                                chipText.setText(chipCount + "");
                            }
                        }
                }
            }
        } else {
            if(hand2totalsplit < 22 ) {
                if (dealertotal > hand2totalsplit) {

                    takeChipsSplit(5);
                } else if (hand2totalsplit > dealertotal) {

                    payChipsSplit(5);
                }
                else
                {
                    for (int j = 0; j < betList2.size(); j++) {
                        int x = betList2.get(j);
                        chipCount += x;
                        if (isHandDouble[4]) {
                            chipCount += x;
                        }

                        chipText.setText(chipCount + "");
                    }
                    }
                }

            if(hand2total < 22) {
                if (dealertotal > hand2total) {
                    takeChipsSplit(2);

                } else if (hand2total > dealertotal) {
                    payChipsSplit(2);

                } else {

                    for (int j = 0; j < betList2.size(); j++) {
                        int x = betList2.get(j);

                        chipCount += x;
                        if (isHandDouble[1]) {
                            chipCount += x;
                        }

                        chipText.setText(chipCount + "");
                    }

                }
            }
        }


        // Seat 3, the same again.
        if(!is3split) {
            if(hand3total < 22) {
                if (dealertotal > hand3total) {
                    if (isDealerBJ) {
                        if (!isIns3) {
                            takeChips(3);

                        } else
                        {
                            int tempCount = 0;

                            for(int j = 0; j<betList3.size(); j++) {
                                int x =  betList3.get(j);
                                tempCount += x;
                                chipCount += x;
                            }
                            chipCount+=  tempCount/2;

                            chipText.setText(chipCount+"");

                        }
                    } else {
                        takeChips(3);

                    }

                } else if (hand3total > dealertotal) {
                    payChips(3);
                    if(isBJ[2]) {
                        int tempBet = 0;
                        for(int te = 0; te<betList3.size(); te++) {
                            tempBet += betList3.get(te);
                        }
                        payChipsBJ(3,tempBet/2);
                    }


                } else {
                        if(isBJ[2]) {
                            if(!isDealerBJ) {
                                payChips(3);
                                int tempBet = 0;
                                for(int te = 0; te<betList3.size(); te++) {
                                    tempBet += betList3.get(te);
                                }
                                payChipsBJ(3,tempBet/2);
                            } else {
                                if (isIns3) {

                                    payChips(3);
                                    int tempCount = 0;

                                    for (int j = 0; j < betList3.size(); j++) {
                                        int x = betList3.get(j);
                                        tempCount += x;
                                    }
                                    chipCount += tempCount / 2;

                                    chipText.setText(chipCount + "");

                                } else {

                                    for (int j = 0; j < betList3.size(); j++) {
                                        int x = betList3.get(j);

                                        chipCount += x;

                                    }
                                    chipText.setText(chipCount + "");
                                }
                            }

                        } else {
                            for (int j = 0; j < betList3.size(); j++) {
                                int x = betList3.get(j);

                                chipCount += x;
                                if (isHandDouble[2]) {
                                    chipCount += x;
                                }
                                chipText.setText(chipCount + "");
                            }
                        }
                }
            }
        } else {
            if(hand3totalsplit < 22 ) {
                if (dealertotal > hand3totalsplit) {

                    takeChipsSplit(6);
                } else if (hand3totalsplit > dealertotal) {

                    payChipsSplit(6);
                }
                else
                {
                    for (int j = 0; j < betList3.size(); j++) {
                        int x = betList3.get(j);
                        chipCount += x;
                        if (isHandDouble[5]) {
                            chipCount += x;
                        }

                        chipText.setText(chipCount + "");
                    }
                    }
                }

            if(hand3total < 22) {
                if (dealertotal > hand3total) {
                    takeChipsSplit(3);

                } else if (hand3total > dealertotal) {
                    payChipsSplit(3);

                } else {

                    for (int j = 0; j < betList3.size(); j++) {
                        int x = betList3.get(j);

                        chipCount += x;
                        if (isHandDouble[2]) {
                            chipCount += x;
                        }

                        chipText.setText(chipCount + "");
                    }

                }
            }
        }

        // Puts back the dealer total that was changed to -1.
        dealertotal = temp;
        // Marks the round settled for Rebet, clearChips and the next chip drag.
        isRebet = true;

       // Main amounts clear. curPairBet1-3 are kept, as Rebet's check reads them.
       curBet3 = 0;
       curBet2 = 0;
       curBet1 = 0;
        // After 300 ms Rebet is enabled and the deal bar returns.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                rebetbtn.setEnabled(true);
                showDealClear();
            }

        }, 300);
    }

    // loc 1-3 pay the left side of a split hand, loc 4-6 the right side
    public void payChipsSplit(final int loc){

        // Stack offset in dp.
        int tempPad = 0;
        // A doubled half pays its list twice.
        int size = 1;

        // loc 1-6 maps to isHandDouble 0-5.
        if(isHandDouble[loc-1] == true){
            size = 2;
        }

        // One full payout of the list per pass.
        for(int i=0;i<size;i++) {

            // Left half of seat 1.
            if(loc==1) {

                for (int j = 0; j < betList1.size(); j++) {
                    // Each chip returns its value twice: stake plus winnings.
                    chipCount = chipCount + (betList1.get(j) * 2);
                    chipText.setText("" + chipCount);
                    ImageView v = new ImageView(this);

                    if (betList1.get(j) == 5) {
                        v.setImageResource(R.drawable.s5s);
                    }
                    if (betList1.get(j) == 25) {
                        v.setImageResource(R.drawable.s25s);
                    }
                    if (betList1.get(j) == 100) {
                        v.setImageResource(R.drawable.s100s);
                    }
                    if (betList1.get(j) == 500) {
                        v.setImageResource(R.drawable.s500s);
                    }
                    if (betList1.get(j) == 1000) {
                        v.setImageResource(R.drawable.s1000s);
                    }

                    v.bringToFront();
                    int jitter = new Random().nextInt(4);
                    betHolder1.addView(v);

                    int fromX = offscreen.left;
                    // Left-half payouts land 105 px-scaled dp left of the chip rect, with a raw
                    // 0-3 px wobble.
                    int toX = hand1chip.left + jitter - (int) (105 * pixelDens);
                    int fromY = offscreen.top;
                    // Stacked 6 dp higher per chip.
                    int toY = (int) (tempPad*pixelDens) + hand1chip.top;
                    moveViewWithouPixelDens(v, fromX, toX, fromY, toY, 300);
                    tempPad -= 6;
                }
            }
            if(loc==2){
                for(int j=0;j<betList2.size();j++) {
                    chipCount = chipCount + (betList2.get(j)*2);
                    chipText.setText("" + chipCount);
                    ImageView v = new ImageView(this);

                    if(betList2.get(j)==5){
                        v.setImageResource(R.drawable.s5s);
                    } if(betList2.get(j)==25){
                        v.setImageResource(R.drawable.s25s);
                    } if(betList2.get(j)==100){
                        v.setImageResource(R.drawable.s100s);
                    } if(betList2.get(j)==500){
                        v.setImageResource(R.drawable.s500s);
                    } if(betList2.get(j)==1000){
                        v.setImageResource(R.drawable.s1000s);
                    }

                    v.bringToFront();
                    int jitter = new Random().nextInt(4);
                    betHolder2.addView(v);

                    int fromX = offscreen.left;
                    int toX = hand2chip.left + jitter - (int) (105 * pixelDens);
                    int fromY = offscreen.top;
                    int toY = (int) (tempPad*pixelDens) + hand2chip.top;
                    moveViewWithouPixelDens(v, fromX, toX, fromY, toY, 300);
                    tempPad -= 6;
                }
            }


            if(loc==3){
                for(int j=0;j<betList3.size();j++) {
                    chipCount = chipCount + (betList3.get(j)*2);
                    chipText.setText("" + chipCount);
                    ImageView v = new ImageView(this);

                    if(betList3.get(j)==5){
                        v.setImageResource(R.drawable.s5s);
                    } if(betList3.get(j)==25){
                        v.setImageResource(R.drawable.s25s);
                    } if(betList3.get(j)==100){
                        v.setImageResource(R.drawable.s100s);
                    } if(betList3.get(j)==500){
                        v.setImageResource(R.drawable.s500s);
                    } if(betList3.get(j)==1000){
                        v.setImageResource(R.drawable.s1000s);
                    }

                    v.bringToFront();
                    int jitter = new Random().nextInt(4);
                    betHolder3.addView(v);

                    int fromX = offscreen.left;
                    int toX = hand3chip.left + jitter - (int) (105 * pixelDens);
                    int fromY = offscreen.top;
                    int toY = (int) (tempPad*pixelDens) + hand3chip.top;
                    moveViewWithouPixelDens(v, fromX, toX, fromY, toY, 300);
                    tempPad -= 6;
                }
            }

            // Right half of seat 1, shown in the split holder.
            if(loc==4){
                for(int j=0;j<betList1.size();j++) {
                    chipCount = chipCount + (betList1.get(j)*2);
                    chipText.setText("" + chipCount);
                    ImageView v = new ImageView(this);

                    if(betList1.get(j)==5){
                        v.setImageResource(R.drawable.s5s);
                    } if(betList1.get(j)==25){
                        v.setImageResource(R.drawable.s25s);
                    } if(betList1.get(j)==100){
                        v.setImageResource(R.drawable.s100s);
                    } if(betList1.get(j)==500){
                        v.setImageResource(R.drawable.s500s);
                    } if(betList1.get(j)==1000){
                        v.setImageResource(R.drawable.s1000s);
                    }

                    v.bringToFront();
                    int jitter = new Random().nextInt(4);
                    betHolder1split.addView(v);

                    int fromX = offscreen.left;
                    // Right-half payouts land 15 dp right of the chip rect.
                    int toX = (int) (15 * pixelDens) + (hand1chip.left + jitter);
                    int fromY = offscreen.top;
                    int toY = (int) (tempPad*pixelDens) + hand1chip.top;
                    moveViewWithouPixelDens(v, fromX, toX, fromY, toY, 300);
                    tempPad -= 6;
                }
            }

            if(loc==5){
                for(int j=0;j<betList2.size();j++) {
                    chipCount = chipCount + (betList2.get(j)*2);
                    chipText.setText("" + chipCount);
                    ImageView v = new ImageView(this);

                    if(betList2.get(j)==5){
                        v.setImageResource(R.drawable.s5s);
                    } if(betList2.get(j)==25){
                        v.setImageResource(R.drawable.s25s);
                    } if(betList2.get(j)==100){
                        v.setImageResource(R.drawable.s100s);
                    } if(betList2.get(j)==500){
                        v.setImageResource(R.drawable.s500s);
                    } if(betList2.get(j)==1000){
                        v.setImageResource(R.drawable.s1000s);
                    }

                    v.bringToFront();
                    int jitter = new Random().nextInt(4);
                    betHolder2split.addView(v);

                    int fromX = offscreen.left;
                    int toX = (int) (15 * pixelDens) + (hand2chip.left + jitter);
                    int fromY = offscreen.top;
                    int toY = (int) (tempPad*pixelDens) + hand2chip.top;
                    moveViewWithouPixelDens(v, fromX, toX, fromY, toY, 300);
                    tempPad -= 6;
                }
            }

            if(loc==6){
                for(int j=0;j<betList3.size();j++) {
                    chipCount = chipCount + (betList3.get(j)*2);
                    chipText.setText("" + chipCount);
                    ImageView v = new ImageView(this);

                    if(betList3.get(j)==5){
                        v.setImageResource(R.drawable.s5s);
                    } if(betList3.get(j)==25){
                        v.setImageResource(R.drawable.s25s);
                    } if(betList3.get(j)==100){
                        v.setImageResource(R.drawable.s100s);
                    } if(betList3.get(j)==500){
                        v.setImageResource(R.drawable.s500s);
                    } if(betList3.get(j)==1000){
                        v.setImageResource(R.drawable.s1000s);
                    }

                    v.bringToFront();
                    int jitter = new Random().nextInt(4);
                    betHolder3split.addView(v);

                    int fromX = offscreen.left;
                    int toX = (int) (15 * pixelDens) + (hand3chip.left + jitter);
                    int fromY = offscreen.top;
                    int toY = (int) (tempPad*pixelDens) + hand3chip.top;
                    moveViewWithouPixelDens(v, fromX, toX, fromY, toY, 300);
                    tempPad -= 6;
                }
            }
        }
        // Saves the new balance.
        writeChips();

    }

    /**
     * Pays an unsplit winning seat even money on its list, or twice that when doubled, and flies
     * one new chip per payout in from offscreen.
     */
    public void payChips(final int loc){

        int tempPad = 0;
        // A doubled seat pays twice.
        int size = 1;

        // loc 1-3 maps to isHandDouble 0-2.
        if(isHandDouble[loc-1] == true){
            size = 2;
        }

        // Seat 1.
        if(loc==1) {
            for(int i=0;i<size;i++) {
                for (int j = 0; j < betList1.size(); j++) {
                    // Stake plus winnings per chip. Example: list [25, 5] returns 60, or 120 when
                    // doubled.
                    chipCount = chipCount + (betList1.get(j) * 2);
                    chipText.setText("" + chipCount);
                    ImageView v = new ImageView(this);

                    if (betList1.get(j) == 5) {
                        v.setImageResource(R.drawable.s5s);
                    }
                    if (betList1.get(j) == 25) {
                        v.setImageResource(R.drawable.s25s);
                    }
                    if (betList1.get(j) == 100) {
                        v.setImageResource(R.drawable.s100s);
                    }
                    if (betList1.get(j) == 500) {
                        v.setImageResource(R.drawable.s500s);
                    }
                    if (betList1.get(j) == 1000) {
                        v.setImageResource(R.drawable.s1000s);
                    }

                    v.bringToFront();
                    int jitter = new Random().nextInt(4);
                    // The payout stack sits 52 density units right of the bet, and here the 0-3
                    // jitter is scaled too. Example: pixelDens 2 with jitter 3 gives 104 + 6 =
                    // 110 px.
                    int offsetX = (int) (52 * pixelDens) + (int) (jitter * pixelDens);
                    betHolder1.addView(v);

                    int fromX = offscreen.left;
                    int toX = hand1chip.left + offsetX;
                    int fromY = offscreen.top;
                    int toY = (int) (tempPad * pixelDens) + hand1chip.top;
                    moveViewWithouPixelDens(v, fromX, toX, fromY, toY, 300);
                    tempPad -= 6;
                }
            }
        }
        if(loc==2){
            for(int i=0;i<size;i++) {
                for (int j = 0; j < betList2.size(); j++) {
                    chipCount = chipCount + (betList2.get(j) * 2);
                    chipText.setText("" + chipCount);
                    ImageView v = new ImageView(this);

                    if (betList2.get(j) == 5) {
                        v.setImageResource(R.drawable.s5s);
                    }
                    if (betList2.get(j) == 25) {
                        v.setImageResource(R.drawable.s25s);
                    }
                    if (betList2.get(j) == 100) {
                        v.setImageResource(R.drawable.s100s);
                    }
                    if (betList2.get(j) == 500) {
                        v.setImageResource(R.drawable.s500s);
                    }
                    if (betList2.get(j) == 1000) {
                        v.setImageResource(R.drawable.s1000s);
                    }

                    v.bringToFront();
                    int jitter = new Random().nextInt(4);
                    int offsetX = (int) (52 * pixelDens) + (int) (jitter * pixelDens);
                    betHolder2.addView(v);

                    int fromX = offscreen.left;
                    int toX = hand2chip.left + offsetX;
                    int fromY = offscreen.top;
                    int toY = (int) (tempPad * pixelDens) + hand2chip.top;
                    moveViewWithouPixelDens(v, fromX, toX, fromY, toY, 300);
                    tempPad -= 6;
                }
            }
        }
        if(loc==3){
            for(int i=0;i<size;i++) {
                for (int j = 0; j < betList3.size(); j++) {
                    chipCount = chipCount + (betList3.get(j) * 2);
                    chipText.setText("" + chipCount);
                    ImageView v = new ImageView(this);

                    if (betList3.get(j) == 5) {
                        v.setImageResource(R.drawable.s5s);
                    }
                    if (betList3.get(j) == 25) {
                        v.setImageResource(R.drawable.s25s);
                    }
                    if (betList3.get(j) == 100) {
                        v.setImageResource(R.drawable.s100s);
                    }
                    if (betList3.get(j) == 500) {
                        v.setImageResource(R.drawable.s500s);
                    }
                    if (betList3.get(j) == 1000) {
                        v.setImageResource(R.drawable.s1000s);
                    }

                    v.bringToFront();
                    int jitter = new Random().nextInt(4);
                    int offsetX = (int) (52 * pixelDens) + (int) (jitter * pixelDens);
                    betHolder3.addView(v);

                    int fromX = offscreen.left;
                    int toX = hand3chip.left + offsetX;
                    int fromY = offscreen.top;
                    int toY = (int) (tempPad * pixelDens) + hand3chip.top;
                    moveViewWithouPixelDens(v, fromX, toX, fromY, toY, 300);
                    tempPad -= 6;
                }
            }
        }

            writeChips();
    }


    /**
     * Pays a blackjack bonus of amount, greedily as 1000, 500, 100, 25 and 5 chips, stacked above
     * the even-money stack. Example: stake 75 gives amount 37, paid as 25 + 5 + 5 = 35, and the 2
     * left over is not added.
     */
    public void payChipsBJ(int loc, int amount){

        // Remaining bonus still to pay.
        int curRemain = amount;
        // Starting stack offset.
        int padd = 0;

        // Starts one 6 dp step per list chip above the base, continuing the payout stack.
        if(loc==1){
            padd = betList1.size() * -6;
        }
        if(loc==2){
            padd = betList2.size() * -6;
        }
        if(loc==3){
            padd = betList3.size() * -6;
        }

        // pay out the amount with the largest chips first
        while(curRemain>=5){

            // Takes the largest chip that fits, once per loop.
            if(curRemain>=1000) {
                payChipsBJWrite(loc, 1000, padd);
                padd = padd - 6;
                curRemain = curRemain - 1000;
            }
            else if(curRemain>=500) {
                payChipsBJWrite(loc, 500, padd);
                padd = padd - 6;
                curRemain = curRemain - 500;
            }
            else if(curRemain>=100) {
                payChipsBJWrite(loc, 100, padd);
                padd = padd - 6;
                curRemain = curRemain - 100;
            }
            else if(curRemain>=25) {
                payChipsBJWrite(loc, 25, padd);
                padd = padd - 6;
                curRemain = curRemain - 25;
            }
            else if(curRemain>=5) {
                payChipsBJWrite(loc, 5,padd);
                padd = padd - 6;
                curRemain = curRemain - 5;
            }
        }

        writeChips();
    }

    /**
     * Adds one bonus chip of amount to the balance and flies its view to the payout stack 52 dp
     * right of the seat, at the given height.
     */
    public void payChipsBJWrite(int loc, int amount, int padd){

        if(loc==1){

            // The bonus is added per chip.
            chipCount = chipCount + amount;
            chipText.setText("" + chipCount);

            ImageView v = new ImageView(this);
            if(amount==5){
                v.setImageResource(R.drawable.s5s);
            } if(amount==25){
                v.setImageResource(R.drawable.s25s);
            } if(amount==100){
                v.setImageResource(R.drawable.s100s);
            } if(amount==500){
                v.setImageResource(R.drawable.s500s);
            } if(amount==1000){
                v.setImageResource(R.drawable.s1000s);
            }

            v.bringToFront();
            int jitter = new Random().nextInt(4);
            // Same offset as payChips, so the bonus lands on the payout stack.
            int offsetX = (int) (52*pixelDens) + (int) (jitter*pixelDens);
            betHolder1.addView(v);

            int fromX = offscreen.left;
            int toX = hand1chip.left + offsetX;
            int fromY = offscreen.top;
            // padd sets the stack height.
            int toY = (int) (padd*pixelDens) + hand1chip.top;
            moveViewWithouPixelDens(v, fromX, toX, fromY, toY, 300);


        }

        if(loc==2){

            chipCount = chipCount + amount;
            chipText.setText("" + chipCount);

            ImageView v = new ImageView(this);
            if(amount==5){
                v.setImageResource(R.drawable.s5s);
            } if(amount==25){
                v.setImageResource(R.drawable.s25s);
            } if(amount==100){
                v.setImageResource(R.drawable.s100s);
            } if(amount==500){
                v.setImageResource(R.drawable.s500s);
            } if(amount==1000){
                v.setImageResource(R.drawable.s1000s);
            }

            v.bringToFront();
            int jitter = new Random().nextInt(4);
            int offsetX = (int) (52*pixelDens) + (int) (jitter*pixelDens);
            betHolder2.addView(v);

            int fromX = offscreen.left;
            int toX = hand2chip.left + offsetX;
            int fromY = offscreen.top;
            int toY = (int) (padd*pixelDens) + hand2chip.top;
            moveViewWithouPixelDens(v, fromX, toX, fromY, toY, 300);


        }

        if(loc==3){

            chipCount = chipCount + amount;
            chipText.setText("" + chipCount);

            ImageView v = new ImageView(this);
            if(amount==5){
                v.setImageResource(R.drawable.s5s);
            } if(amount==25){
                v.setImageResource(R.drawable.s25s);
            } if(amount==100){
                v.setImageResource(R.drawable.s100s);
            } if(amount==500){
                v.setImageResource(R.drawable.s500s);
            } if(amount==1000){
                v.setImageResource(R.drawable.s1000s);
            }

            v.bringToFront();
            int jitter = new Random().nextInt(4);
            int offsetX = (int) (52*pixelDens) + (int) (jitter*pixelDens);
            betHolder3.addView(v);

            int fromX = offscreen.left;
            int toX = hand3chip.left + offsetX;
            int fromY = offscreen.top;
            int toY = (int) (padd*pixelDens) + hand3chip.top;
            moveViewWithouPixelDens(v, fromX, toX, fromY, toY, 300);


        }

        writeChips();

    }


    /**
     * Takes an unsplit seat's lost stake: marks it bust, flies every chip view from the chip rect
     * to offscreen, and removes the views after 300 ms. The list stays for Rebet.
     */
    public void takeChips(int loc){

        // loc 1-3 maps to isBust 0-2, which checkShouldDraw reads.
        isBust[loc-1] = true;
        if (loc == 1) {
            int tempPad=0;
            for (int i = betHolder1.getChildCount()-1; i >=0; i--) {
                ImageView v = (ImageView) betHolder1.getChildAt(i);
                betHolder1.bringToFront();
                // Padding cleared. The old offset becomes the animation's start point.
                v.setPadding(0, 0, 0, 0);
                v.bringToFront();
                int fromX = hand1chip.left;
                int toX = offscreen.left;
                int toY = offscreen.top;
                // Stacked start heights match the bet pile.
                int fromY = (int) (tempPad*pixelDens) + hand1chip.top;

                // 300 ms flight.
                moveViewWithouPixelDens(v, fromX, toX, fromY, toY, 300);
                tempPad -= 6;
            }
            // The views go once the flight ends.
            Handler handler = new Handler(); handler.postDelayed(new Runnable() { public void run() { removeChips(1); }}, 300);
        }
        if(loc==2){
            int tempPad=0;
            for (int i = betHolder2.getChildCount()-1; i >=0; i--) {
                ImageView v = (ImageView) betHolder2.getChildAt(i);
                betHolder2.bringToFront();
                v.bringToFront();
                v.setPadding(0, 0, 0, 0);
                int fromX = hand2chip.left;
                int toX = offscreen.left;
                int toY = offscreen.top;
                int fromY = (int) (tempPad*pixelDens) + hand2chip.top;

                moveViewWithouPixelDens(v, fromX, toX, fromY, toY, 300);
                tempPad -= 6;
            }
            Handler handler = new Handler(); handler.postDelayed(new Runnable() { public void run() { removeChips(2); }}, 300);
        }
        if(loc==3){
            int tempPad=0;
            for (int i = betHolder3.getChildCount()-1; i >=0; i--) {
                ImageView v = (ImageView) betHolder3.getChildAt(i);
                betHolder3.bringToFront();
                v.bringToFront();
                v.setPadding(0, 0, 0, 0);
                int fromX = hand3chip.left;
                int toX = offscreen.left;
                int toY = offscreen.top;
                int fromY = (int) (tempPad*pixelDens) + hand3chip.top;

                moveViewWithouPixelDens(v, fromX, toX, fromY, toY, 300);
                tempPad -= 6;
            }
            Handler handler = new Handler(); handler.postDelayed(new Runnable() { public void run() { removeChips(3); }}, 300);
        }

        writeChips();

    }

    /**
     * Takes a split half's chips: loc 1-3 the left pile 65 dp left of the chip rect, 4-6 the right
     * pile 60 dp right. The half is marked bust in isBust 0-5. The left flight lasts 500 ms and
     * the right 300 ms, and both holders are cleared after 300 ms.
     */
    public void takeChipsSplit(int loc){
        // Marks this half bust.
        isBust[loc-1] = true;
        int x,chipLeft;        
        if(loc == 1){
            int tempPad = 0;
            for(int j=betHolder1.getChildCount()-1;j>=0;j--){
                ImageView i = (ImageView) betHolder1.getChildAt(j);
                betHolder1.bringToFront();
                i.bringToFront();
                i.setPadding(0, 0, 0, 0);
                x = new Random().nextInt(4);
                // Start point near the left pile.
                chipLeft = hand1chip.left+x-(int)(65*pixelDens);
                // 500 ms flight.
                moveViewWithouPixelDens(i,chipLeft, offscreen.left, (int)(tempPad*pixelDens)+hand1chip.top, offscreen.top, 500);
                tempPad -= 6;
            }
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
            public void run() {
                 removeChips(1);
               }
            }, 300);
        }
        else if(loc == 2){
            int tempPad = 0;
            for(int j=betHolder2.getChildCount()-1;j>=0;j--){
                ImageView i = (ImageView) betHolder2.getChildAt(j);
                betHolder2.bringToFront();
                i.bringToFront();
                i.setPadding(0, 0, 0, 0);
                x = new Random().nextInt(4);
                chipLeft = hand2chip.left+x-(int)(65*pixelDens);
                moveViewWithouPixelDens(i,chipLeft, offscreen.left, (int)(tempPad*pixelDens)+hand2chip.top, offscreen.top, 500);
                tempPad -= 6;
            }
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
            public void run() {
                 removeChips(2);
               }
            }, 300);
        }
        else if(loc == 3){
            int tempPad = 0;
            for(int j=betHolder3.getChildCount()-1;j>=0;j--){
                ImageView i = (ImageView) betHolder3.getChildAt(j);
                betHolder3.bringToFront();
                i.bringToFront();
                i.setPadding(0, 0, 0, 0);
                x = new Random().nextInt(4);
                chipLeft = hand3chip.left+x-(int)(65*pixelDens);
                moveViewWithouPixelDens(i,chipLeft, offscreen.left, (int)(tempPad*pixelDens)+hand3chip.top, offscreen.top, 500);
                tempPad -= 6;
            }
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
            public void run() {
                 removeChips(3);
               }
            }, 300);
        }
        else if(loc == 4){
            int tempPad = 0;
            for(int j=betHolder1split.getChildCount()-1;j>=0;j--){
                betHolder1split.bringToFront();
                ImageView i = (ImageView) betHolder1split.getChildAt(j);
                i.bringToFront();
                i.setPadding(0, 0, 0, 0);
                x = new Random().nextInt(4);
                // Start point near the right pile.
                chipLeft = hand1chip.left+x;
                chipLeft += (int)(60*pixelDens);
                // 300 ms flight.
                moveViewWithouPixelDens(i,chipLeft, offscreen.left, (int)(tempPad*pixelDens)+hand1chip.top, offscreen.top, 300);
                tempPad -= 6;
            }
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
            public void run() {
                 removeChips(4);
               }
            }, 300);
        }
        else if(loc == 5){
            int tempPad = 0;
            for(int j=betHolder2split.getChildCount()-1;j>=0;j--){
                ImageView i = (ImageView) betHolder2split.getChildAt(j);
                betHolder2split.bringToFront();
                i.bringToFront();
                i.setPadding(0, 0, 0, 0);
                x = new Random().nextInt(4);
                chipLeft = hand2chip.left+x;
                chipLeft += (int)(60*pixelDens);
                moveViewWithouPixelDens(i,chipLeft, offscreen.left, (int)(tempPad*pixelDens)+hand2chip.top, offscreen.top, 300);
                tempPad -= 6;
            }
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
            public void run() {
                 removeChips(5);
               }
            }, 300);
        }
        else if(loc == 6){
            int tempPad = 0;
            for(int j=betHolder3split.getChildCount()-1;j>=0;j--){
                ImageView i = (ImageView) betHolder3split.getChildAt(j);
                betHolder3split.bringToFront();
                i.bringToFront();
                i.setPadding(0, 0, 0, 0);
                x = new Random().nextInt(4);
                chipLeft = hand3chip.left+x;
                chipLeft += (int)(60*pixelDens);
                moveViewWithouPixelDens(i,chipLeft, offscreen.left, (int)(tempPad*pixelDens)+hand3chip.top, offscreen.top, 300);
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
     * Moves the insurance highlight to the seat at curAction 0-2, skipping seats without a bet and
     * flagging a natural 21. At 3 it clears the highlights and runs checkIns.
     */
    public void handleNextIns(){
        // Seat 1.
        if(curAction == 0){
            handhighlight2.setAlpha(0);
            handhighlight3.setAlpha(0);
            // Only a seat with a bet is offered insurance.
            if(curBet1!=0){
                // A two-card 21 is flagged now, because play may end at checkIns.
                if(hand1total == 21)
                    isBJ[0] = true;
                handhighlight1.setAlpha(255);
            }
            else{
                curAction++;
                handleNextIns();
            }
        }
        else if(curAction == 1){
            handhighlight1.setAlpha(0);
            handhighlight3.setAlpha(0);
            if(curBet2!=0){
                if(hand2total == 21)
                    isBJ[1] = true;
                handhighlight2.setAlpha(255);
            }
            else{
                curAction++;
                handleNextIns();
            }
        }
        else if(curAction == 2){
            handhighlight2.setAlpha(0);
            handhighlight1.setAlpha(0);
            if(curBet3!=0){
                if(hand3total == 21)
                    isBJ[2] = true;
                handhighlight3.setAlpha(255);
            }
            else{
                curAction++;
                handleNextIns();
            }
        }
        else if(curAction==3){
            // All seats have been asked.
            handhighlight1.setAlpha(0);
            handhighlight2.setAlpha(0);
            handhighlight3.setAlpha(0);
            // Checks the hidden card.
            checkIns();
        }
    }

    /**
     * Peeks at the dealer hand. On 21 the dealer has blackjack: the card is revealed and the round
     * settles after 300 ms. Otherwise the cards close and play starts at seat 1.
     */
    public void checkIns(){
        // Spreads the two dealer cards apart.
        animateInsCheck();
        hideInsClear();
        // Ace up plus this total means blackjack.
        if(dealertotal == 21){
            // Lets checkHands pay insured seats.
            isDealerBJ = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
            public void run() {
                ImageView i = (ImageView)dealerholder.getChildAt(0);
                i.setImageResource(getCardImage(dealerhiddenpic));
                checkHands();
               }
            }, 300);
        }
        else{
            // No blackjack: the cards close after 300 ms.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
            public void run() {
                // Reverses animateInsCheck.
                moveView(dealerholder.getChildAt(0), dealerpos[0]-18,dealerpos[0]-8, dealerpos[1], dealerpos[1], 300);
                moveView(dealerholder.getChildAt(1), dealerpos[0]+10,dealerpos[0], dealerpos[1], dealerpos[1], 300);
                // Removes the Insurance labels.
                hideLabels(1);hideLabels(2);hideLabels(3);
                showActionClear();
                // Normal play from seat 1.
                curAction = 1;
                handleNext();
               }
            }, 300);
        }
    }

    /**
     * Spreads the dealer cards 10 dp apart: the first moves from x-8 to x-18 and the second from x
     * to x+10.
     */
    public void animateInsCheck(){
        moveView(dealerholder.getChildAt(0), dealerpos[0]-8,dealerpos[0]-18, dealerpos[1], dealerpos[1], 300);
        moveView(dealerholder.getChildAt(1), dealerpos[0],dealerpos[0]+10, dealerpos[1], dealerpos[1], 300);
    }

    /**
     * Clears every hand highlight, spreads the dealer cards, and after 300 ms shows the hidden
     * card and starts handleDealer.
     */
    public void showDealerCards(){
        setHandSplitAlpha();
        handhighlight1.setAlpha(0);
        handhighlight2.setAlpha(0);
        handhighlight3.setAlpha(0);        
        // The same spread as animateInsCheck.
        moveView(dealerholder.getChildAt(0), dealerpos[0]-8,dealerpos[0]-18, dealerpos[1], dealerpos[1], 300);
        moveView(dealerholder.getChildAt(1), dealerpos[0],dealerpos[0]+10, dealerpos[1], dealerpos[1], 300);
        // The reveal waits for the spread.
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
     * Draws dealer cards one at a time, each 300 ms after the last, while any hand is still live.
     * It stands on hard 17 or more and hits soft 17 and below. Example: A,6 gives 17 with alt 7,
     * so it draws. It then settles with checkHands.
     */
    public void handleDealer(){
        // No live hands means no drawing.
        if(checkShouldDraw()){
            // A soft total over 21 drops to the alt count.
            if(dealertotal>21&&dealertotalalt<21)
               dealertotal = dealertotalalt;
            // 18 and up stands.
            if(dealertotal > 17){
               checkHands();
            }
            else if(dealertotal == 17){
                // a soft 17 (totals differ) draws another card
                if(dealertotalalt!=dealertotal){
                    // Soft 17 draws.
                    int temp = myDeck.getNextVal();
                    // An ace counts 11 unless that busts the hand.
                    if(temp == 1){
                        dealertotal+=11;
                        if(dealertotal>21)
                            dealertotal-=10;
                        dealertotalalt++;
                    }
                    else{
                        dealertotal+=temp;
                        dealertotalalt+=temp;
                    }
                    // A dealer card at x 220 jumps to 256, and any other moves 28 dp right.
                    if(dealerpos[0] == 220)
                         dealerpos[0] = 256;
                    else
                         dealerpos[0]+=28;
                    // Drawn face up.
                    writeCard(myDeck.getNextPic(),4);
                    if(isSound)
                         mSoundManager.playCard();
                    // Slides the card in from (212, -60) dp.
                    moveView(dealerholder.getChildAt(dealerholder.getChildCount()-1),212,dealerpos[0],-60, dealerpos[1], 300);
                    myDeck.incrementDeal();
                    // Runs again after the slide.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                       public void run() {
                           handleDealer();
                        }
                   }, 300);
                }
                else{checkHands();}
            }
            else{
                // Under 17, the dealer draws.
                int temp = myDeck.getNextVal();
                if(temp == 1){
                    dealertotal+=11;
                    if(dealertotal>21)
                        dealertotal-=10;
                    dealertotalalt++;
                }
                else{
                    dealertotal+=temp;
                    dealertotalalt+=temp;
                }
                // Same spacing rule as above.
                if(dealerpos[0] == 220)
                    dealerpos[0] = 256;
                else
                    dealerpos[0]+=28;
                writeCard(myDeck.getNextPic(),4);
                if(isSound)
                    mSoundManager.playCard();
                moveView(dealerholder.getChildAt(dealerholder.getChildCount()-1),212,dealerpos[0],-60, dealerpos[1], 300);
                myDeck.incrementDeal();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                public void run() {
                      handleDealer();
                   }
                }, 300);
            }
        }
        else{
           if(dealertotalalt < 21)
               dealertotal = dealertotalalt;
           // Settles without drawing.
           checkHands();
        }
    }

    // blackjack hands count as settled; the dealer draws only while some hand is still live
    public boolean checkShouldDraw(){
        // Blackjack hands are marked bust here, which takes them out of the live check. checkHands
        // does not read isBust, so they are still paid.
        for(int i = 0;i<6;i++){
            if(isBJ[i])
                isBust[i] = true;
        }
        // Any remaining false entry means a live hand.
        for(int i = 0;i<6;i++){
            if(!isBust[i])
                return true;
        }
        return false;
    }

    /**
     * Creates a card view with a shadow and 3 dp of padding on the right and bottom. It adds the
     * view to seat holder 1-3 or to the dealer at 4 and raises that holder. A loc outside 1-4
     * creates the view but adds it nowhere.
     */
    public void writeCard(int card,int loc){
        ImageView i = new ImageView(this);
        i.setImageResource(getCardImage(card));
        i.setBackgroundResource(R.drawable.scsshadow);
        // The padding leaves room for the shadow.
        i.setPadding(0, 0, (int)(3*pixelDens), (int)(3*pixelDens));
               // Split halves share their seat's holder.
               if(loc == 1){
                hand1holder.addView(i);
                hand1holder.bringToFront();
           }
           if(loc == 2){
                hand2holder.addView(i);
                hand2holder.bringToFront();
           }
           if(loc == 3){
                hand3holder.addView(i);
                hand3holder.bringToFront();
           }
           if(loc == 4){
                dealerholder.addView(i);
                dealerholder.bringToFront();
           }
    }

    /**
     * Starts a round: turns betting off, plays the hide animation on the deal bar, disables its
     * buttons, and after 300 ms moves the bar down by btnholderheight.
     */
    public void hideDealClear(){
        // Chip drags are ignored until showDealClear.
        canBet = false;
       Animation anim = AnimationUtils.loadAnimation(this, R.anim.buttonanimation);
       anim.setFillAfter(true);
       anim.reset();
       btndealholder.clearAnimation();
       btndealholder.startAnimation(anim);
       dealbtn.setEnabled(false);
       clearbtn.setEnabled(false);
       rebetbtn.setEnabled(false);
       // View animations move only the drawing, so the margin is changed afterwards to move the
       // real bar.
       Handler handler = new Handler();
       handler.postDelayed(new Runnable() {
          public void run() {
              RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams)btndealholder.getLayoutParams();
              // Pushes the bar down by the height of the button holder.
              temp.setMargins(0, btnholderheight, 0, 0);
              btndealholder.setLayoutParams(temp);
           }
       }, 300);
    }

    /**
     * Hides the action and insurance bars at start with zero-length animations, then sets their
     * margins after 100 ms. If btnholderheight is not measured yet, -200 is used.
     */
    public void initialHide(){
       Animation anim = AnimationUtils.loadAnimation(this, R.anim.buttonanimation);
       anim.setFillAfter(true);
       // Zero duration hides the bars at once.
       anim.setDuration(0);
       anim.reset();
       btnactionholder.clearAnimation();
       btnactionholder.startAnimation(anim);
       splitbtn.setEnabled(false);
       doublebtn.setEnabled(false);
       standbtn.setEnabled(false);
       hitbtn.setEnabled(false);

       Animation insAnim = AnimationUtils.loadAnimation(this, R.anim.buttonanimation);
       insAnim.setFillAfter(true);
       insAnim.setDuration(0);
       insAnim.reset();
       btninsholder.clearAnimation();
       btninsholder.startAnimation(insAnim);

       // Runs after the views are laid out.
       Handler handler = new Handler();
       handler.postDelayed(new Runnable() {
          public void run() {
              // btnholderheight is 0 until onWindowFocusChanged measures it.
              int newHeight=btnholderheight;
              if(btnholderheight == 0)
                  newHeight=-200;
              RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams)btninsholder.getLayoutParams();
              temp.setMargins(0, newHeight, 0, 0);
              btninsholder.setLayoutParams(temp);

              RelativeLayout.LayoutParams temp1 = (RelativeLayout.LayoutParams)btnactionholder.getLayoutParams();
              temp1.setMargins(0, newHeight, 0, 0);
              btnactionholder.setLayoutParams(temp1);
           }
       }, 100);
    }

    /**
     * Hides the action bar and disables its four buttons, moving the bar by margin after 300 ms.
     */
    public void hideActionClear(){
       Animation anim = AnimationUtils.loadAnimation(this, R.anim.buttonanimation);
       anim.setFillAfter(true);
       anim.reset();
       btnactionholder.clearAnimation();
       btnactionholder.startAnimation(anim);
       splitbtn.setEnabled(false);
       doublebtn.setEnabled(false);
       standbtn.setEnabled(false);
       hitbtn.setEnabled(false);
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
     * Hides the insurance bar with the same animation, then moves it by margin.
     */
    public void hideInsClear(){
       Animation anim = AnimationUtils.loadAnimation(this, R.anim.buttonanimation);
       anim.setFillAfter(true);
       anim.reset();
       btninsholder.clearAnimation();
       btninsholder.startAnimation(anim);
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
     * Brings back the deal bar after a round or at start: saves chips, puts the margin back to 0,
     * enables betting and plays the show animation. Deal, clear and rebet are all enabled, and
     * callers turn off what does not apply.
     */
    public void showDealClear(){
        writeChips();
        // The margin goes back first, so the show animation starts from the real place.
        RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams)btndealholder.getLayoutParams();
        temp.setMargins(0, 0, 0, 0);
        btndealholder.setLayoutParams(temp);
        // Chip drags work again.
        canBet = true;
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.buttonanimationshow);
        anim.setFillAfter(true);
        anim.reset();
        btndealholder.clearAnimation();
        btndealholder.startAnimation(anim);
        // All three are enabled. onCreate turns clear and rebet off again at start.
        dealbtn.setEnabled(true);
        clearbtn.setEnabled(true);
        rebetbtn.setEnabled(true);
    }

    /**
     * Brings the action bar back and enables all four buttons. handleNext then narrows split and
     * double for the current hand.
     */
    public void showActionClear(){
        RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams)btnactionholder.getLayoutParams();
        temp.setMargins(0, 0, 0, 0);
        btnactionholder.setLayoutParams(temp);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.buttonanimationshow);
        anim.setFillAfter(true);
        anim.reset();
        btnactionholder.clearAnimation();
        btnactionholder.startAnimation(anim);
        // Split is enabled here, and handleNext disables it when the hand cannot split.
        splitbtn.setEnabled(true);
        doublebtn.setEnabled(true);
        standbtn.setEnabled(true);
        hitbtn.setEnabled(true);
    }

    /**
     * Brings back the insurance bar. Its buttons are never disabled, so they work as soon as it
     * shows.
     */
    public void showInsClear(){
        RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams)btninsholder.getLayoutParams();
        temp.setMargins(0, 0, 0, 0);
        btninsholder.setLayoutParams(temp);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.buttonanimationshow);
        anim.setFillAfter(true);
        anim.reset();
        btninsholder.clearAnimation();
        btninsholder.startAnimation(anim);
    }

    /**
     * Maps a card picture number 1-52 to its drawable. Any other number, such as the 77 used for
     * the dealer's face-down card, gives the card back.
     */
    public int getCardImage(int card){
        // A straight chain of comparisons with scsback as the fallback.
        return card==1?R.drawable.scs1: card==2?R.drawable.scs2: card==3?R.drawable.scs3: card==4?R.drawable.scs4: card==5?R.drawable.scs5: card==6?R.drawable.scs6: card==7?R.drawable.scs7: card==8?R.drawable.scs8: card==9?R.drawable.scs9: card==10?R.drawable.scs10:
               card==11?R.drawable.scs11: card==12?R.drawable.scs12: card==13?R.drawable.scs13: card==14?R.drawable.scs14: card==15?R.drawable.scs15: card==16?R.drawable.scs16: card==17?R.drawable.scs17: card==18?R.drawable.scs18: card==19?R.drawable.scs19:card==20?R.drawable.scs20:
               card==21?R.drawable.scs21: card==22?R.drawable.scs22: card==23?R.drawable.scs23: card==24?R.drawable.scs24: card==25?R.drawable.scs25: card==26?R.drawable.scs26: card==27?R.drawable.scs27: card==28?R.drawable.scs28: card==29?R.drawable.scs29:card==30?R.drawable.scs30:
               card==31?R.drawable.scs31: card==32?R.drawable.scs32: card==33?R.drawable.scs33: card==34?R.drawable.scs34: card==35?R.drawable.scs35: card==36?R.drawable.scs36: card==37?R.drawable.scs37: card==38?R.drawable.scs38: card==39?R.drawable.scs39:card==40?R.drawable.scs40:
               card==41?R.drawable.scs41: card==42?R.drawable.scs42: card==43?R.drawable.scs43: card==44?R.drawable.scs44: card==45?R.drawable.scs45: card==46?R.drawable.scs46: card==47?R.drawable.scs47: card==48?R.drawable.scs48: card==49?R.drawable.scs49:card==50?R.drawable.scs50:
               card==51?R.drawable.scs51:card==52?R.drawable.scs52: R.drawable.scsback;
    }

    /**
     * Saves chipCount under "curChip", the same key onCreate loads.
     */
    public void writeChips(){
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    	SharedPreferences.Editor editor = prefs.edit();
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
	
	
	
} // end activity
