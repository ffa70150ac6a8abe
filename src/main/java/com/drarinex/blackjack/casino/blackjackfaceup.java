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

public class blackjackfaceup extends BlackjackBaseActivity {
	/**
	 * Read from the "savedSound" preference in onCreate; every playSound and playCard call in this
	 * class is skipped when it is false.
	 */
	boolean isSound;
	/**
	 * Chip-sized square just above the top edge of the screen, centred horizontally; paid chips
	 * fly in from it and lost chips fly out to it. It stays null until the first
	 * onWindowFocusChanged, which uses that null to call setHandPos only once.
	 */
	Rect offscreen;
	/**
	 * Gate for the chip touch listeners: showDealClear sets it and hideDealClear clears it, so
	 * chips can only be dragged while the deal panel is up.
	 */
	boolean canBet;
	Context myApp;
	ImageButton clearbtn,rebetbtn;
	Dialog dialog;
	/**
	 * Digits typed in the custom-bet dialog, built up by enterCustomText and parsed when its bet
	 * button is pressed.
	 */
	String currentCustom;
	/**
	 * Squares one chip wide centred on each betting circle; every chip stack, doubled stack and
	 * split stack is placed by padding relative to these.
	 */
	Rect hand1chip, hand2chip, hand3chip;
	/**
	 * can1split to can3split are set in dealCard when a seat's first two cards match; is1split to
	 * is3split record that a seat was split; isSplitHit marks the automatic card dealt to a split
	 * hand, so postHit re-offers double and records a 21 in isBJ.
	 */
	boolean isRebet, can1split, can2split, can3split,is1split,is2split,is3split,isSplitHit;
	/**
	 * chipCount is the player's bank, debited as chips are placed and saved under "curChip".
	 * hand11, hand21 and hand31 keep each seat's first-card total (11 for an ace); hand12, hand22
	 * and hand32 keep the raw second-card value (1 for an ace); the split button rebuilds both
	 * halves from them.
	 */
	int chipCount, hand11,hand12,hand21,hand22,hand31,hand32;
	/**
	 * Vertical offset in dp for the next chip of each seat; each chip lowers it by 6, so padding
	 * puts every chip 6 dp above the last and the stack grows upward. It returns to 0 whenever a
	 * stack is rebuilt.
	 */
	int curTopPad1, curTopPad2, curTopPad3;
	RelativeLayout hand1holder, hand2holder, hand3holder;
	RelativeLayout dealerholder;
	/**
	 * curDeal is the step of the opening deal, 0 to 8, read by dealCard. hand1totalsplit to
	 * hand3totalsplit are the totals of the right half of a split seat.
	 */
	int curDeal,hand1totalsplit,hand2totalsplit,hand3totalsplit;
	/**
	 * dealerhiddenpic keeps the picture number of the dealer's face-down card until it is turned.
	 * postHit and handleDealer fall back to the alt totals once a plain total passes 21.
	 */
	int dealerhiddenpic, dealertotal, hand3total, hand2total, hand1total,hand1totalsplitalt,hand2totalsplitalt,hand3totalsplitalt;
	/**
	 * [x, y] in dp where the next dealer card lands; moveView scales it by pixelDens.
	 */
	int[] dealerpos;
	/**
	 * [x, y] in dp where each seat's next card lands; every card dealt moves it 8 dp right and 8
	 * dp up, so cards fan out diagonally. setHandPos resets it at each deal.
	 */
	int[] hand1pos, hand2pos, hand3pos;
	RelativeLayout.LayoutParams chipMove;
	ImageView moveChip;
	/**
	 * Chip values per seat in placement order. They survive settlement, which lets rebet rebuild
	 * the same stacks; doubling, splitting and payouts all read a seat's base stake from them.
	 */
	ArrayList<Integer> betList1, betList2, betList3;
	/**
	 * curHover is the circle, 1 to 3, that a dragged chip overlaps, or 0. curBet1 to curBet3 are
	 * the stakes shown per seat, including doubles and split halves. chipwidth is the measured
	 * pixel width of the chip button that bets 5.
	 */
	int curHover, curBet1, curBet2, curBet3,dealertotalalt,hand3totalalt,hand2totalalt,hand1totalalt,chipwidth;
	TextView chipText;
	ImageButton hitbtn, standbtn, doublebtn, splitbtn, mhyesbtn, mhnobtn,
			dealbtn;
	ImageButton chipBtn1, chipBtn2, chipBtn3, chipBtnc;
	RelativeLayout betHolder1, betHolder2, betHolder3;
	RelativeLayout betHolder1split, betHolder2split, betHolder3split;
	/**
	 * Panels for play actions, for deal, clear and rebet, and for insurance; each is slid off or
	 * on by an animation and then parked by its top margin.
	 */
	RelativeLayout btnactionholder, btndealholder, btninsholder;
	SoundManager mSoundManager;
	TextView hand1text, hand2text, hand3text;
	TextView hand1result, hand2result, hand3result;
	/**
	 * Pixel hit rects of the three betting circles: drop targets for dragged chips and the base
	 * for chip and card positions.
	 */
	Rect hand1cirlcerect, hand2cirlcerect, hand3cirlcerect;
	/**
	 * hand1over to hand3over light a circle while a chip hovers over it; handhighlight1 to
	 * handhighlight3 mark the seat whose turn it is.
	 */
	ImageView hand1over, hand2over, hand3over, handhighlight1, handhighlight2,
			handhighlight3;
	/**
	 * Highlights for the left and right halves of each split seat; setHandSplitAlpha hides all
	 * six.
	 */
	ImageView handhighlight1split1, handhighlight1split2,handhighlight2split1, handhighlight2split2,handhighlight3split1, handhighlight3split2;
	/**
	 * Display density, multiplied into every dp offset before it reaches a pixel API.
	 */
	float pixelDens;
	/**
	 * Height of the button bar, used as a top margin that keeps a panel out of view after its hide
	 * animation.
	 */
	int btnholderheight;
	/**
	 * 0 to 3 during insurance, 1 to 3 for the seats, 4 to 6 for the right halves of seats 1 to 3,
	 * and 7 for the dealer's turn.
	 */
	int curAction;
	/**
	 * Six slots indexed by curAction minus 1: 0 to 2 for seats, 3 to 5 for split halves. isBust
	 * true means the hand needs nothing more from the dealer, so empty seats, busted hands and 21s
	 * are all marked; isHandDouble makes the payout run the chip list twice.
	 */
	boolean isBust[],isBJ[],isHandDouble[];
	deckbj myDeck;
	/**
	 * isDouble makes postHit stand a hand after its single card; isDealerAce is set when the
	 * dealer's up card is an ace and leads to the insurance offer; isIns1 to isIns3 record seats
	 * that bought insurance.
	 */
	boolean isDouble, isDealerBJ, isDealerAce,isIns1,isIns2,isIns3;

	/**
	 * Sets up a full-screen table, restores the sound setting and bank from default shared
	 * preferences, binds every view and starts in the betting state with only the deal panel
	 * showing.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// these lines hide the top status bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// super.onCreate and setContentView come after the window feature and flags, since a
		// feature request must be made before content is set.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainfaceup);
		myApp = this;
		curDeal = 0;
		canBet = true;
		isRebet = false;
		isDouble = false;
		isSound = true;
		// Only a starting value: the saved "curChip" preference replaces it a few lines below, and
		// that read also defaults to 2000.
		chipCount = 2000;
		curTopPad1 = 0;
		curTopPad2 = 0;
		curTopPad3 = 0;

		// initialize sound
		mSoundManager = new SoundManager();
		// Sounds are loaded once here; later code only plays them by index or through playCard.
		mSoundManager.initSounds(getBaseContext());
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		// Both settings outlive the activity; on a first run the defaults of sound on and 2000
		// chips apply.
		isSound = prefs.getBoolean("savedSound", true);
		chipCount = prefs.getInt("curChip", 2000);

		// set screen density for scaling
		pixelDens = getResources().getDisplayMetrics().density;

		Configuration config = getResources().getConfiguration();
		if (((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
				&& (getWindowManager().getDefaultDisplay().getWidth() == 600)
				&& (getWindowManager().getDefaultDisplay().getHeight() == 1024)
				&& (((getResources().getDisplayMetrics().density) == 1))) {
			pixelDens = pixelDens;
		} else if (((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
				&& (getWindowManager().getDefaultDisplay().getWidth() == 1024)
				&& (getWindowManager().getDefaultDisplay().getHeight() == 600)
				&& (((getResources().getDisplayMetrics().density) == 1))) {
			pixelDens = pixelDens;
		}

		// initialize buttons
		splitbtn = (ImageButton) findViewById(R.id.splitbtn);
		doublebtn = (ImageButton) findViewById(R.id.doublebtn);
		standbtn = (ImageButton) findViewById(R.id.standbtn);
		hitbtn = (ImageButton) findViewById(R.id.hitbtn);
		clearbtn = (ImageButton) findViewById(R.id.clearbtn);
		rebetbtn = (ImageButton) findViewById(R.id.rebetbtn);
		// Rebet stays off until checkHands turns it on after a round is settled.
		rebetbtn.setEnabled(false);
		dealbtn = (ImageButton) findViewById(R.id.dealbtn);
		mhyesbtn = (ImageButton) findViewById(R.id.mhyesbtn);
		mhnobtn = (ImageButton) findViewById(R.id.mhnobtn);
		hand1over = (ImageView) findViewById(R.id.hand1Over);
		hand2over = (ImageView) findViewById(R.id.hand2Over);
		hand3over = (ImageView) findViewById(R.id.hand3Over);

		// split highlights
		handhighlight1split1 = (ImageView) findViewById(R.id.handhighlight1split1);
		handhighlight1split2 = (ImageView) findViewById(R.id.handhighlight1split2);
		handhighlight2split1 = (ImageView) findViewById(R.id.handhighlight2split1);
		handhighlight2split2 = (ImageView) findViewById(R.id.handhighlight2split2);
		handhighlight3split1 = (ImageView) findViewById(R.id.handhighlight3split1);
		handhighlight3split2 = (ImageView) findViewById(R.id.handhighlight3split2);
		// All six split highlights start hidden; the split button and handleNext light one at a
		// time.
		setHandSplitAlpha();

		// regular highlights
		handhighlight1 = (ImageView) findViewById(R.id.handhighlight1);
		handhighlight2 = (ImageView) findViewById(R.id.handhighlight2);
		handhighlight3 = (ImageView) findViewById(R.id.handhighlight3);

		// set splitoverage alpha
		hand1over.setAlpha(0);
		hand2over.setAlpha(0);
		hand3over.setAlpha(0);
		handhighlight1.setAlpha(0);
		handhighlight2.setAlpha(0);
		handhighlight3.setAlpha(0);

		// initialize betText
		hand1text = (TextView) findViewById(R.id.hand1Bet);
		hand2text = (TextView) findViewById(R.id.hand2Bet);
		hand3text = (TextView) findViewById(R.id.hand3Bet);
		chipText = (TextView) findViewById(R.id.chipText);

		// initialize labels
		hand1result = (TextView) findViewById(R.id.hand1result);
		hand2result = (TextView) findViewById(R.id.hand2result);
		hand3result = (TextView) findViewById(R.id.hand3result);
		// Result labels start empty with a transparent background.
		hideLabels(1);
		hideLabels(2);
		hideLabels(3);

		// initialize holders
		betHolder1 = (RelativeLayout) findViewById(R.id.betHolder1);
		betHolder2 = (RelativeLayout) findViewById(R.id.betHolder2);
		betHolder3 = (RelativeLayout) findViewById(R.id.betHolder3);

		betHolder1split = (RelativeLayout) findViewById(R.id.betHolder1split);
		betHolder2split = (RelativeLayout) findViewById(R.id.betHolder2split);
		betHolder3split = (RelativeLayout) findViewById(R.id.betHolder3split);

		btnactionholder = (RelativeLayout) findViewById(R.id.btnactionholder);
		btndealholder = (RelativeLayout) findViewById(R.id.btndealholder);
		btninsholder = (RelativeLayout) findViewById(R.id.btninsholder);

		hand1holder = (RelativeLayout) findViewById(R.id.hand1holder);
		hand2holder = (RelativeLayout) findViewById(R.id.hand2holder);
		hand3holder = (RelativeLayout) findViewById(R.id.hand3holder);
		dealerholder = (RelativeLayout) findViewById(R.id.dealerholder);

		// initialize positions
		hand1pos = new int[2];
		hand2pos = new int[2];
		hand3pos = new int[2];
		dealerpos = new int[2];

		// initialize boolean
		isBust = new boolean[6];
		isBJ= new boolean[6];
		isHandDouble= new boolean[6];

		// initialize bet list
		betList1 = new ArrayList<Integer>();
		betList2 = new ArrayList<Integer>();
		betList3 = new ArrayList<Integer>();

		// initialize deck
		myDeck = new deckbj();

		// create chip button clicks
		createChipButtonClasses();

		// initial hide all buttons
		initialHide();

		// show deal button and rebet button
		showDealClear();

		// now set up button onclick events
		setupGameButtons();

		// set chip text
		chipText.setText("" + chipCount);

		// initialize moving chip
		moveChip = (ImageView) findViewById(R.id.moveChip);
	}

	/**
	 * Layout sizes are known only once the window is shown, so circle positions, chip squares and
	 * the offscreen rect are computed here. The circles spread over the screen width after
	 * reserving 90 dp: pointloc is one third of the rest, and circle i is centred at 45 dp plus
	 * half a column plus i columns.
	 */
	public void onWindowFocusChanged(boolean focus) {
		super.onWindowFocusChanged(focus);

		// get layouts from xml
		RelativeLayout btnHolder = (RelativeLayout) findViewById(R.id.btnholder);

		// get measured width/height from layouts from xml
		btnholderheight = btnHolder.getHeight();

		// determine position on table
		hand1cirlcerect = new Rect();
		// Hit rects supply each circle's width and vertical position; the left edges are replaced
		// below.
		hand1over.getHitRect(hand1cirlcerect);
		hand2cirlcerect = new Rect();
		hand2over.getHitRect(hand2cirlcerect);
		hand3cirlcerect = new Rect();
		hand3over.getHitRect(hand3cirlcerect);

		// determine screen pixels
		Display display = getWindowManager().getDefaultDisplay();

		// determine relative pos
		int chipwidthrelative = 45;
		// Example at 480 px wide and density 1.5: 90 dp is 135 px, pointloc = (480 - 135) / 3 =
		// 115, and a 100 px circle gets left margins 67 + 57 - 50 = 74, then 189 and 304.
		int pointloc = (display.getWidth() - (int) (90 * pixelDens)) / 3;

		for (int i = 0; i < 3; i++) {
			if (i == 0) {
				RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams) hand1over
						.getLayoutParams();
				temp.setMargins((int) (chipwidthrelative * pixelDens)
						+ (pointloc / 2)
						- hand1cirlcerect.width() / 2, 0, 0,
						temp.bottomMargin);
				// New margins only apply at the next layout pass, so the rect is moved by hand to
				// the new left edge; all three circles take the first circle's width.
				hand1cirlcerect.set(temp.leftMargin, hand1cirlcerect.top,
						temp.leftMargin + hand1cirlcerect.width(),
						hand1cirlcerect.bottom);
				hand1over.setLayoutParams(temp);
			} else if (i == 1) {
				RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams) hand2over
						.getLayoutParams();
				temp.setMargins((int) (chipwidthrelative * pixelDens)
						+ (pointloc / 2) + pointloc
						- hand1cirlcerect.width() / 2, 0, 0,
						temp.bottomMargin);
				hand2cirlcerect.set(temp.leftMargin, hand2cirlcerect.top,
						temp.leftMargin + hand1cirlcerect.width(),
						hand2cirlcerect.bottom);
				hand2over.setLayoutParams(temp);
			} else if (i == 2) {
				RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams) hand3over
						.getLayoutParams();
				temp.setMargins((int) (chipwidthrelative * pixelDens)
						+ (pointloc / 2) + (pointloc * 2)
						- hand1cirlcerect.width() / 2, 0, 0,
						temp.bottomMargin);
				hand3cirlcerect.set(temp.leftMargin, hand3cirlcerect.top,
						temp.leftMargin + hand1cirlcerect.width(),
						hand3cirlcerect.bottom);
				hand3over.setLayoutParams(temp);
			}
		}

		// chipwidth sizes the chip squares, the offscreen rect and the sideways shift of doubled
		// stacks.
		chipwidth = chipBtn1.getMeasuredWidth();
		hand1chip = new Rect();
		hand2chip = new Rect();
		hand3chip = new Rect();
		// Example: a circle centred at (124, 300) with 60 px chips gives the square (94, 270, 154,
		// 330).
		hand1chip.set(hand1cirlcerect.centerX() - (chipwidth / 2),
				hand1cirlcerect.centerY() - (chipwidth / 2),
				hand1cirlcerect.centerX() + (chipwidth / 2),
				hand1cirlcerect.centerY() + (chipwidth / 2));
		hand2chip.set(hand2cirlcerect.centerX() - (chipwidth / 2),
				hand2cirlcerect.centerY() - (chipwidth / 2),
				hand2cirlcerect.centerX() + (chipwidth / 2),
				hand2cirlcerect.centerY() + (chipwidth / 2));
		hand3chip.set(hand3cirlcerect.centerX() - (chipwidth / 2),
				hand3cirlcerect.centerY() - (chipwidth / 2),
				hand3cirlcerect.centerX() + (chipwidth / 2),
				hand3cirlcerect.centerY() + (chipwidth / 2));
		// Only the first focus change places the cards; later ones, such as after a dialog closes,
		// leave a hand in progress where it is.
		if (offscreen == null) {
			setHandPos();
		}
		// Example: 480 px wide with 60 px chips gives (210, -60, 270, 0), one chip just above the
		// top edge.
		offscreen = new Rect();
		offscreen.set(display.getWidth() / 2 - (chipwidth / 2), 0 - chipwidth,
				display.getWidth() / 2 + (chipwidth / 2), 0);
	}

	/**
	 * Converts circle pixels into dp card spots for moveView: a seat's first card lands 22.5 dp
	 * left of the circle centre and 70 dp above its top, and dealer cards line up over the middle
	 * seat. Example at density 1.5 with a circle centred at 240 px and topped at 300 px: x = 160 -
	 * 22.5 = 137, y = 200 - 70 = 130.
	 */
	public void setHandPos() {
		hand1pos[0] = (int) (hand1cirlcerect.centerX() / pixelDens - 22.5);
		hand1pos[1] = (int) (hand1cirlcerect.top / pixelDens - 70);
		hand2pos[0] = (int) (hand2cirlcerect.centerX() / pixelDens - 22.5);
		hand2pos[1] = (int) (hand2cirlcerect.top / pixelDens - 70);
		hand3pos[0] = (int) (hand3cirlcerect.centerX() / pixelDens - 22.5);
		hand3pos[1] = (int) (hand3cirlcerect.top / pixelDens - 70);
		dealerpos[0] = (int) (hand2cirlcerect.centerX() / pixelDens - 22.5);
		dealerpos[1] = (int) (2 * pixelDens);
	}

	/**
	 * Hides all six split highlights; called before one is lit so only one half shows at a time.
	 */
	public void setHandSplitAlpha() {
		handhighlight1split1.setAlpha(0);
		handhighlight1split2.setAlpha(0);
		handhighlight2split1.setAlpha(0);
		handhighlight2split2.setAlpha(0);
		handhighlight3split1.setAlpha(0);
		handhighlight3split2.setAlpha(0);
	}

	/**
	 * Wires every play and bet button; the handlers share state only through curAction, the
	 * per-seat totals and the chip lists.
	 */
	public void setupGameButtons() {
		dealbtn.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				doDeal();
			}
		});
		// Insurance accepted for the seat at curAction, 0 to 2; it costs half that seat's stake,
		// rounded down by integer division, so a 25 stake costs 12. After paying, the cursor moves
		// on and handleNextIns asks the next seat or, after the third, checks the dealer.
		mhyesbtn.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				boolean didBuy=false;
				// curAction is 0-based here while checkChipCount takes seats 1 to 3, hence the +1.
				if ((chipCount - checkChipCount(curAction+1)/2) >= 0) {
					didBuy=true;
				} else {
					showChipDialog();
				}
				// When the bank falls short, the chip dialog shows and curAction stays, so the
				// same seat is asked again.
				if(didBuy==true){
				// write bet
					if(curAction==0){
						chipCount = chipCount- curBet1/2;
						chipText.setText("" + chipCount);
						updateLabels(curAction+1,getResources().getString(R.string.Insurance));
						isIns1=true;
					}
					if(curAction==1){
						chipCount = chipCount- curBet2/2;
						chipText.setText("" + chipCount);
						updateLabels(curAction+1,getResources().getString(R.string.Insurance));
						isIns2=true;
					}
					if(curAction==2){
						chipCount = chipCount- curBet3/2;
						chipText.setText("" + chipCount);
						updateLabels(curAction+1,getResources().getString(R.string.Insurance));
						isIns3=true;
					}
				// update curAction
				curAction++;
				// check next ins
				handleNextIns();
				}
			}
		});
		// Insurance declined: the seat's flag is cleared and the insurance cursor moves on exactly
		// as after a purchase.
		mhnobtn.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				if(curAction==0){
					isIns1=false;
				}
				if(curAction==1){
					isIns2=false;
				}
				if(curAction==2){
					isIns3=false;
				}
				// update curAction
				curAction++;
				// check next ins
				handleNextIns();
			}
		});
		standbtn.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				doStand();
			}
		});
		// After any hit the hand may no longer double or split.
		hitbtn.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				doublebtn.setEnabled(false);
				splitbtn.setEnabled(false);
				handleHit();
			}
		});
		// Doubles the hand at curAction by placing every chip of the seat's list once more:
		// betList1 of [25, 5] adds 30 to curBet1 and takes 30 from the bank. Seats 1 to 3 use the
		// split layout if that seat was split, and halves 4 to 6 always do.
		doublebtn.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				boolean didDouble = true;
				// check chips first
				if (curAction == 1) {
					// The bank must cover the seat's whole list; if not, the chip dialog shows and
					// the hand goes on undoubled.
					if ((chipCount - checkChipCount(1)) >= 0) {
						curTopPad1 = 0;
						if(is1split==false){
							for(int j = 0; j < betList1.size(); j++){
								writeChipBetDouble(betList1.get(j),curAction);
							}
						} else {
							for(int j = 0; j < betList1.size(); j++){
								writeChipBetDoubleSplit(betList1.get(j),curAction);
							}
						}
					} else {
						didDouble = false;
						showChipDialog();
					}
				}
				if (curAction == 2) {
					if ((chipCount - checkChipCount(2)) >= 0) {
						curTopPad2 = 0;
						if(is2split==false){
							for(int j = 0; j < betList2.size(); j++){
								writeChipBetDouble(betList2.get(j),curAction);
							}
						} else {
							for(int j = 0; j < betList2.size(); j++){
								writeChipBetDoubleSplit(betList2.get(j),curAction);
							}
						}
					} else {
						didDouble = false;
						showChipDialog();
					}
				}
				if (curAction == 3) {
					if ((chipCount - checkChipCount(3)) >= 0) {
						curTopPad3 = 0;
						if(is3split==false){
							for(int j = 0; j < betList3.size(); j++){
								writeChipBetDouble(betList3.get(j),curAction);
							} 
						} else {
							for(int j = 0; j < betList3.size(); j++){
								writeChipBetDoubleSplit(betList3.get(j),curAction);
							} 
						}
					} else {
						didDouble = false;
						showChipDialog();
					}
				}
				// A right half carries the same chips as its seat, so checkChipCount(1) prices it.
				if (curAction == 4) {
					if ((chipCount - checkChipCount(1)) >= 0) {
						curTopPad1 = 0;
						for(int j = 0; j < betList1.size(); j++){
							writeChipBetDoubleSplit(betList1.get(j),curAction);
						} 
					} else {
						didDouble = false;
						showChipDialog();
					}
				}
				if (curAction == 5) {
					if ((chipCount - checkChipCount(2)) >= 0) {
						curTopPad2 = 0;
						for(int j = 0; j < betList2.size(); j++){
							writeChipBetDoubleSplit(betList2.get(j),curAction);
						} 
					} else {
						didDouble = false;
						showChipDialog();
					}
				}
				if (curAction == 6) {
					if ((chipCount - checkChipCount(3)) >= 0) {
						curTopPad3 = 0;
						for(int j = 0; j < betList3.size(); j++){
							writeChipBetDoubleSplit(betList3.get(j),curAction);
						} 
					} else {
						didDouble = false;
						showChipDialog();
					}
				}
				// isHandDouble makes the payout count the list twice; isDouble makes postHit stand
				// the hand after the single card that handleHit deals.
				if (didDouble == true) {
					isHandDouble[curAction-1]=true;
					curTopPad1 = 0;
					curTopPad2 = 0;
					curTopPad3 = 0;
					isDouble = true;
					handleHit();
				}
			}
		});
		// Splits the seat at curAction into two hands. The bank must cover the seat's list;
		// splitChips duplicates the stack, the two cards slide 35 dp apart, and the left half then
		// draws its second card.
		splitbtn.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				boolean didSplit = false;
				if ((chipCount - checkChipCount(curAction)) >= 0) {
					didSplit = true;
				} else {
					showChipDialog();
				}
				if (didSplit == true) {
					// Play buttons stay off until postHit re-enables them after that card.
					splitbtn.setEnabled(false);
					disableAllAction();
					doublebtn.setEnabled(false);
					
					if(curAction==1){
						setHandSplitAlpha();
						handhighlight1split1.setAlpha(255);
						handhighlight1split1.bringToFront();
						is1split=true;
						splitChips(1);
						// hand 1
						// card1 move
						moveView(hand1holder.getChildAt(0),
								hand1pos[0] - 16, hand1pos[0] - 16 -35,
								hand1pos[1] + 16, hand1pos[1] + 16, 300);
						// card2 move
						moveView(hand1holder.getChildAt(1),
								hand1pos[0] - 8, hand1pos[0] - 8 + 35,
								hand1pos[1] + 8, hand1pos[1] + 8 + 8, 300);
						// After two cards hand1pos sits 16 dp right and 16 dp above the first
						// card, which is why the moves start at -16 and -8. With hand1pos at (137,
						// 130) the first card goes to x 86 at y 146, and the left half's next card
						// lands 8 dp past it at (94, 138).
						hand1pos[0] = (hand1pos[0] - 16 - 35) + 8;
						hand1pos[1] = (hand1pos[1] + 16) - 8;
						// The seat highlight gives way to the left-half highlight lit above.
						handhighlight1.setAlpha(0);
						
						// hand11 holds 11 for an ace, so an ace half restarts at total 11 and alt
						// 1; any other card keeps its value in both.
						if(hand11 == 11){
							hand1total = 11;
							hand1totalalt = 1;
						} else {
							hand1total = hand11;
							hand1totalalt = hand11;
						}
						// hand12 holds the raw card value, so here an ace shows as 1.
						if(hand12 == 1){
							hand1totalsplit = 11;
							hand1totalsplitalt = 1;
						} else {
							hand1totalsplit = hand12;
							hand1totalsplitalt = hand12;
						}
					}
					if(curAction==2){
						setHandSplitAlpha();
						handhighlight2split1.setAlpha(255);
						handhighlight2split1.bringToFront();
						is2split=true;
						splitChips(2);
						// hand 2
						// card1 move
						moveView(hand2holder.getChildAt(0),
								hand2pos[0] - 16, hand2pos[0] - 16 -35,
								hand2pos[1] + 16, hand2pos[1] + 16, 300);
						// card2 move
						moveView(hand2holder.getChildAt(1),
								hand2pos[0] - 8, hand2pos[0] - 8 + 35,
								hand2pos[1] + 8, hand2pos[1] + 8 + 8, 300);
						hand2pos[0] = (hand2pos[0] - 16 - 35) + 8;
						hand2pos[1] = (hand2pos[1] + 16) - 8;
						handhighlight2.setAlpha(0);
						
						if(hand21 == 11){
							hand2total = 11;
							hand2totalalt = 1;
						} else {
							hand2total = hand21;
							hand2totalalt = hand21;
						}
						if(hand22 == 1){
							hand2totalsplit = 11;
							hand2totalsplitalt = 1;
						} else {
							hand2totalsplit = hand22;
							hand2totalsplitalt = hand22;
						}
					}
					if(curAction==3){
						setHandSplitAlpha();
						handhighlight3split1.setAlpha(255);
						handhighlight3split1.bringToFront();
						is3split=true;
						splitChips(3);
						// hand 3
						// card1 move
						moveView(hand3holder.getChildAt(0),
								hand3pos[0] - 16, hand3pos[0] - 16 -35,
								hand3pos[1] + 16, hand3pos[1] + 16, 300);
						// card2 move
						moveView(hand3holder.getChildAt(1),
								hand3pos[0] - 8, hand3pos[0] - 8 + 35,
								hand3pos[1] + 8, hand3pos[1] + 8 + 8, 300);
						hand3pos[0] = (hand3pos[0] - 16 - 35) + 8;
						hand3pos[1] = (hand3pos[1] + 16) - 8;
						handhighlight3.setAlpha(0);
						
						if(hand31 == 11){
							hand3total = 11;
							hand3totalalt = 1;
						} else {
							hand3total = hand31;
							hand3totalalt = hand31;
						}
						if(hand32 == 1){
							hand3totalsplit = 11;
							hand3totalsplitalt = 1;
						} else {
							hand3totalsplit = hand32;
							hand3totalsplitalt = hand32;
						}
					}
					// The 300 ms wait lets the cards finish sliding before the left half gets its
					// second card.
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							isSplitHit=true;
							handleHit();
						}
					}, 300);
				}
			}
		});
		// Clear returns every stake on the table to the bank through clearChips.
		clearbtn.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				clearChips();
				clearbtn.setEnabled(false);
				rebetbtn.setEnabled(false);
			}
		});
		 // Replays the last round's chip lists on all three seats and deals, provided the bank
		 // covers all three lists together; otherwise only the chip dialog shows.
		 rebetbtn.setOnClickListener(new OnClickListener() { 
			 public void onClick(View view) { 
				 // check chip count first
				 if ((chipCount - checkChipCount(1) - checkChipCount(2) - checkChipCount(3)) >= 0) { 
					 rebetbtn.setEnabled(false); 
					 // clear chips from pile 
					 for (int i = 0; i < 7; i++) { 
						 removeChips(i); 
					 } 
					 curBet1 = 0; 
					 curBet2 = 0; 
					 curBet3 = 0; 
					 hand1text.setText(""); 
					 hand2text.setText(""); 
					 hand3text.setText(""); 
					 removeCards(); 
					 if (isSound) {
							mSoundManager.playSound(1);// chip 
					 }
					 curTopPad1 = 0; 
					 curTopPad2 = 0; 
					 curTopPad3 = 0; 
					 // write chip bet 
					 for(int j = 0; j < betList1.size(); j++) { 
						 writeChipBetRebet(betList1.get(j),1); 
					 } 
					 for(int j = 0; j < betList2.size(); j++) { 
						 writeChipBetRebet(betList2.get(j),2); 
					 } 
					 for(int j = 0; j < betList3.size(); j++) { 
						 writeChipBetRebet(betList3.get(j),3); 
					 } 
					 // doDeal sees the rebuilt stakes in curBet1 to curBet3.
					 doDeal(); 
				 } else { 
					 showChipDialog(); } 
			 } 
		 }); 
	}
	
	

	/**
	 * Warns that the bank is short; the Cashier button opens a chip purchase dialog whose choices
	 * 0 to 3 buy 50, 100, 1000 or 25000 chips through buyChips, and Cancel only closes.
	 */
	public void showChipDialog() {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(getResources().getString(R.string.chipwarntitle));
		alertDialog.setMessage(getResources()
				.getString(R.string.chipwarnbody));
		alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL,
				getResources().getString(R.string.Cancel),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
				getResources().getString(R.string.Cashier),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// myApp is this activity, cast back for the dialog builder.
						final ChipPurchaseBuilder ab = new ChipPurchaseBuilder((Activity)myApp);
							ab.setOnCancelListener(new DialogInterface.OnCancelListener() {
								@Override
								public void onCancel(DialogInterface arg0) {
									ab.dismiss();
								}
							});							
							ab.setTitle("Buy Chips");
							ab.setPurchaseListener(new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface d, int choice) {
									// this method called when a button is clicked
									if(choice==0){ 
										buyChips(50);
									} else if (choice==1){
										buyChips(100);
									} else if (choice==2){
										buyChips(1000);
									} else if (choice==3){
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
	 * 25000 is always added in full. Smaller amounts only top the bank up to 2000: 1980 + 50 gives
	 * 2000, 1000 + 100 gives 1100, and a bank of 2500 stays 2500. The result is saved at once.
	 */
	public void buyChips(int amount) {
		if(amount==25000){
			chipCount=chipCount+amount;
			chipText.setText("" + chipCount);
		} else {
       	if((chipCount+amount)>2000){
		  	if(chipCount<2000){
	        	chipCount=2000;
		  	}
		  	chipText.setText("" + chipCount);
       	} else {
        	chipCount=chipCount+amount;
       		chipText.setText("" + chipCount);
		}
       }
       writeChips();
	}

	/**
	 * Sums a seat's chip list, its base stake before any double. Locations 4 to 6 map to seats 1
	 * to 3 because a right half carries the same chips; any other location gives 0. Example: [100,
	 * 25, 5] gives 130.
	 */
	public int checkChipCount(int loc) {
		int returnVal = 0;
		if (loc == 1||loc == 4) {
			for (int j = 0; j < betList1.size(); j++) {
				returnVal = returnVal + betList1.get(j);
			}
		}
		if (loc == 2||loc == 5) {
			for (int j = 0; j < betList2.size(); j++) {
				returnVal = returnVal + betList2.get(j);
			}
		}
		if (loc == 3||loc == 6) {
			for (int j = 0; j < betList3.size(); j++) {
				returnVal = returnVal + betList3.get(j);
			}
		}
		return returnVal;
	}

	/**
	 * Ends the hand at curAction and moves on: a seat goes to its right half (seat + 3) if split,
	 * else to the next seat; a right half goes to the seat after its own; seat 3 and half 6 go to
	 * 7, the dealer.
	 */
	public void doStand() {

		// cant all double if already in progress
		isDouble = false;
		// isDouble is cleared just above so a double on this hand does not make the next one stand
		// after one card; double and split stay off until handleNext offers them again.
		doublebtn.setEnabled(false);
		splitbtn.setEnabled(false);

		// reset splits
		setHandSplitAlpha();

		// check to see if curAction 1-3 have split
		if (curAction == 1) {
			if (is1split) {
				curAction = 4;
			} else {
				curAction = 2;
			}
		} else if (curAction == 2) {
			if (is2split) {
				curAction = 5;
			} else {
				curAction = 3;
			}
		} else if (curAction == 3) {
			if (is3split) {
				curAction = 6;
			} else {
				curAction = 7;
			}
		} else if (curAction == 4) {
			curAction = 2;
		} else if (curAction == 5) {
			curAction = 3;
		} else if (curAction == 6) {
			curAction = 7;
		}
		handleNext();
	}

	/**
	 * Starts a round: resets every per-round flag, total and card spot, then deals if any seat has
	 * a stake. Chips were charged when placed, so the bank is only saved here.
	 */
	public void doDeal() {
		clearbtn.setEnabled(false);

		isSplitHit = false;
		isDealerBJ = false;
		isDealerAce = false;

		// reset moved card pos
		curDeal = 0;

		// set all bust true
		isBust[5]=isBust[4]=isBust[3]=isBust[2]=isBust[1]=isBust[0]=true;
		

		// set all bj false
		isBJ[5]=isBJ[4]=isBJ[3]=isBJ[2]=isBJ[1]=isBJ[0]=false;
		
		// set all double
		isHandDouble[5]=isHandDouble[4]=isHandDouble[3]=isHandDouble[2]=isHandDouble[1]=isHandDouble[0]=false;
		
		isIns1=isIns2=isIns3=false;

		// set all split false
		is1split = is2split = is3split = false;
		can1split = can2split = can3split = false;
		hand11 = hand12 = hand21 = hand22 = hand31 = hand32 = 0;
		
		// reset totals
		hand1total = hand2total = hand3total = 0;
		hand1totalsplit = hand2totalsplit = hand3totalsplit = 0;
		hand1totalalt = hand2totalalt = hand3totalalt = 0;
		hand1totalsplitalt = hand2totalsplitalt = hand3totalsplitalt = 0;
		dealertotal = 0;
		dealertotalalt = 0;

		// reset top padding
		curTopPad1 = 0;
		curTopPad2 = 0;
		curTopPad3 = 0;

		// Card spots moved during the last round are reset from the circle rects.
		setHandPos();

		boolean didDeal = false;

		// see if bets are placed
		if (curBet1 != 0) {
			// Every slot was set to isBust just above, and only staked seats are made live here,
			// so the dealer draws only while a staked hand is live.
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

		// if no bets are placed alert user
		if (!didDeal) {
			// With no stake anywhere, only an alert shows and the table stays in betting.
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
			// The charged bank is saved before play; hideDealClear then locks betting and hides
			// the deal panel.
			writeChips();
			checkAd();
			hideDealClear();
		}
	}

	public void clearRebet() {
		rebetbtn.setEnabled(false);
		clearChips();
	}

	/**
	 * Empties the chip lists, totals, chip views and cards. Stakes are refunded only when isRebet
	 * is false, that is while betting; after checkHands the stakes are already 0 and the chips
	 * left on the table were settled.
	 */
	public void clearChips() {
		// Removing from the end keeps the indexes still to visit in place.
		for (int i = betList1.size() - 1; i >= 0; i--) {
			betList1.remove(i);
		}
		for (int i = betList2.size() - 1; i >= 0; i--) {
			betList2.remove(i);
		}
		for (int i = betList3.size() - 1; i >= 0; i--) {
			betList3.remove(i);
		}
		hand1total = hand2total = hand3total = 0;
		hand1totalalt = hand2totalalt = hand3totalalt = 0;
		hand1totalsplit = hand2totalsplit = hand3totalsplit = 0;
		hand1totalsplitalt = hand2totalsplitalt = hand3totalsplitalt = 0;
		dealertotal = 0;
		dealertotalalt = 0;
		hand11 = hand12 = hand21 = hand22 = hand31 = hand32 = 0;
		
		// remove chips from pile
		for (int i = 0; i < 7; i++) {
			removeChips(i);
		}
		curTopPad1 = 0;
		curTopPad2 = 0;
		curTopPad3 = 0;
		// reverse chip count
		if (isRebet == false) {
			chipCount = chipCount + curBet1 + curBet2 + curBet3;
			chipText.setText("" + chipCount);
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
	 * Removes every card view from the three seats and the dealer, then empties the result labels.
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
		hideLabels(1);
		hideLabels(2);
		hideLabels(3);
	}

	/**
	 * Deals one card to the hand at curAction. An ace adds 11 and drops to 1 if that passes 21, so
	 * 15 plus an ace gives 16, while alt always adds 1; other values add to both. The card slides
	 * in from (212, -60) dp and postHit judges the hand 300 ms later.
	 */
	public void handleHit() {
		if (isSound) {
			mSoundManager.playCard();
		}
		doublebtn.setEnabled(false);
		splitbtn.setEnabled(false);
		// Buttons stay off while the card moves; postHit turns hit and stand back on.
		disableAllAction();
		// determine next value
		int temp = myDeck.getNextVal();
		if (temp == 1) {
			if (curAction == 1) {
				hand1total = hand1total + 11;
				if (hand1total > 21) {
					hand1total = hand1total - 10;
				}
				hand1totalalt++;
			}
			if (curAction == 2) {
				hand2total = hand2total + 11;
				if (hand2total > 21) {
					hand2total = hand2total - 10;
				}
				hand2totalalt++;
			}
			if (curAction == 3) {
				hand3total = hand3total + 11;
				if (hand3total > 21) {
					hand3total = hand3total - 10;
				}
				hand3totalalt++;
			}
			if (curAction == 4) {
				hand1totalsplit = hand1totalsplit + 11;
				if (hand1totalsplit > 21) {
					hand1totalsplit = hand1totalsplit - 10;
				}
				hand1totalsplitalt++;
			}
			if (curAction == 5) {
				hand2totalsplit = hand2totalsplit + 11;
				if (hand2totalsplit > 21) {
					hand2totalsplit = hand2totalsplit - 10;
				}
				hand2totalsplitalt++;
			}
			if (curAction == 6) {
				hand3totalsplit = hand3totalsplit + 11;
				if (hand3totalsplit > 21) {
					hand3totalsplit = hand3totalsplit - 10;
				}
				hand3totalsplitalt++;
			}
		} else {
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
		// Right halves 4 to 6 draw into the same card holder as seats 1 to 3.
		int temploc = 0;
		if(curAction==4){
			temploc=1;
		} else if (curAction==5){
			temploc=2;
		} else if (curAction==6){
			temploc=3;
		} else {
			temploc=curAction;
		}
		// The value and picture are read for the same card before incrementDeal moves on.
		writeCard(myDeck.getNextPic(), temploc);
		myDeck.incrementDeal();
		if (curAction == 1||curAction==4) {
			moveView(hand1holder.getChildAt(hand1holder
					.getChildCount() - 1), 212, hand1pos[0],
					-60, hand1pos[1], 300);
			// Each card moves the landing spot 8 dp right and 8 dp up.
			hand1pos[0] = hand1pos[0] + 8;
			hand1pos[1] = hand1pos[1] - 8;
		}
		if (curAction == 2||curAction==5) {
			moveView(hand2holder.getChildAt(hand2holder
					.getChildCount() - 1), 212, hand2pos[0],
					-60, hand2pos[1], 300);
			hand2pos[0] = hand2pos[0] + 8;
			hand2pos[1] = hand2pos[1] - 8;
		}
		if (curAction == 3||curAction==6) {
			moveView(hand3holder.getChildAt(hand3holder
					.getChildCount() - 1), 212, hand3pos[0],
					-60, hand3pos[1], 300);
			hand3pos[0] = hand3pos[0] + 8;
			hand3pos[1] = hand3pos[1] - 8;
		}
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				// check status
				postHit();
			}
		}, 300);
	}

	/**
	 * Judges the hand at curAction after a card. Over 21 on both totals it loses its chips and the
	 * cursor moves on; over 21 only on the plain total, the alt total replaces it and play goes
	 * on. Exactly 21 stands automatically, and a doubled hand stands after its card.
	 */
	public void postHit() {
		if (isSplitHit) {
			// After the automatic card of a split hand, double is offered again.
			doublebtn.setEnabled(true);
		}
		// The blocks are separate ifs, so when one moves curAction forward, the blocks below it
		// judge the new hand within the same call.
		if (curAction == 1) {
			if (hand1total > 21) {
				if (hand1totalalt > 21) {
					if (is1split) {
						takeChipsSplit(1);
						curAction=4;
					} else {
						takeChips(1);
						curAction++;
					}
					handleNext();
				} else {
					// Example: ace and 6 give 17 with alt 7; a 9 makes the plain total 26 but alt
					// 16, so the hand plays on at 16.
					hand1total = hand1totalalt;
					if (isDouble){
						doStand();
					}
				}
			} else if (hand1total == 21) {
				// A 21 reached on the first card after a split goes into isBJ, which
				// checkShouldDraw then treats as finished.
				if(isSplitHit){
					isBJ[curAction-1]=true;
				}
				doStand();
			} else if (isDouble) {
				doStand();
			}
		}
		if (curAction == 2) {
			if (hand2total > 21) {
				if (hand2totalalt > 21) {
					if (is2split) {
						takeChipsSplit(2);
						curAction=5;
					} else {
						takeChips(2);
						curAction++;
					}
					handleNext();
				} else {
					hand2total = hand2totalalt;
					if (isDouble){
						doStand();
					}
				}
			} else if (hand2total == 21) {
				if(isSplitHit){
					isBJ[curAction-1]=true;
				}
				doStand();
			} else if (isDouble) {
				doStand();
			}
		}
		if (curAction == 3) {
			if (hand3total > 21) {
				if (hand3totalalt > 21) {
					if (is3split) {
						takeChipsSplit(3);
						curAction=6;
					} else {
						takeChips(3);
						curAction = 7;
					}
					handleNext();
				} else {
					hand3total = hand3totalalt;
					if (isDouble){
						doStand();
					}
				}
			} else if (hand3total == 21) {
				if(isSplitHit){
					isBJ[curAction-1]=true;
				}
				doStand();
			} else if (isDouble) {
				doStand();
			}
		}
		if (curAction == 4) {
			if (hand1totalsplit > 21) {
				if (hand1totalsplitalt > 21) {
					takeChipsSplit(4);
					curAction = 2;
					handleNext();
				} else {
					hand1totalsplit = hand1totalsplitalt;
					if (isDouble){
						doStand();
					}
				}
			} else if (hand1totalsplit == 21) {
				if(isSplitHit){
					isBJ[curAction-1]=true;
				}
				doStand();
			} else if (isDouble) {
				doStand();
			}
		}
		if (curAction == 5) {
			if (hand2totalsplit > 21) {
				if (hand2totalsplitalt > 21) {
					takeChipsSplit(5);
					curAction = 3;
					handleNext();
				} else {
					hand2totalsplit = hand2totalsplitalt;
					if (isDouble){
						doStand();
					}
				}
			} else if (hand2totalsplit == 21) {
				if(isSplitHit){
					isBJ[curAction-1]=true;
				}
				doStand();
			} else if (isDouble) {
				doStand();
			}
		}
		if (curAction == 6) {
			if (hand3totalsplit > 21) {
				if (hand3totalsplitalt > 21) {
					takeChipsSplit(6);
					curAction = 7;
					handleNext();
				} else {
					hand3totalsplit = hand3totalsplitalt;
					if (isDouble){
						doStand();
					}
				}
			} else if (hand3totalsplit == 21) {
				if(isSplitHit){
					isBJ[curAction-1]=true;
				}
				doStand();
			} else if (isDouble) {
				doStand();
			}
		}
		// Only the single card dealt right after a split counts as a split hit.
		isSplitHit = false;
		// Hit and stand are turned back on at the end of every judgement.
		enableAllAction();
	}

	/**
	 * Splits the stack of seat loc: existing chips move 60 to 63 dp left, and a copy of every chip
	 * in the list is charged and drawn 60 to 63 dp right in the split holder. Example: a list of
	 * [100, 25] takes 125 from the bank and raises curBet1 from 125 to 250. The list itself is
	 * unchanged and still describes one half's stake.
	 */
	public void splitChips(int loc) {
		int curTopPad = 0;
		if(loc==1){
		    // The right half becomes a live slot for checkShouldDraw.
		    isBust[3]=false;
		    // first move all existing chips for split
			for (int j = 0; j < betHolder1.getChildCount(); j++) {
			    ImageView i = (ImageView) betHolder1.getChildAt(j);
				Random randomGenerator = new Random();
				int k = randomGenerator.nextInt(4);
				i.setPadding(hand1chip.left - (int) ((k+60) * pixelDens), hand1chip.top
					+ (int) (curTopPad * pixelDens), 0, 0);
				curTopPad = curTopPad - 6;
			}
			//then write split chips
			curTopPad = 0;
			// The right-hand stack starts again from the bottom and rises 6 dp per chip.
			for (int j = 0; j < betList1.size(); j++) {
				int value = betList1.get(j);
				chipCount = chipCount - value;
				chipText.setText("" + chipCount);
				// curBet1 now holds both halves together.
				curBet1 = curBet1 + value;
				hand1text.setText("" + curBet1);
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
				Random randomGenerator = new Random();
				int k = randomGenerator.nextInt(4);
				i.setPadding(hand1chip.left + (int) ((k+60) * pixelDens), hand1chip.top
						+ (int) (curTopPad * pixelDens), 0, 0);
				betHolder1split.addView(i);
				curTopPad = curTopPad - 6;
			}
		}
		if(loc==2){
		    isBust[4]=false;
		    // first move all existing chips for split
			for (int j = 0; j < betHolder2.getChildCount(); j++) {
			    ImageView i = (ImageView) betHolder2.getChildAt(j);
				Random randomGenerator = new Random();
				int k = randomGenerator.nextInt(4);
				i.setPadding(hand2chip.left - (int) ((k+60) * pixelDens), hand2chip.top
					+ (int) (curTopPad * pixelDens), 0, 0);
				curTopPad = curTopPad - 6;
			}
			//then write split chips
			curTopPad = 0;
			for (int j = 0; j < betList2.size(); j++) {
				int value = betList2.get(j);
				chipCount = chipCount - value;
				chipText.setText("" + chipCount);
				curBet2 = curBet2 + value;
				hand2text.setText("" + curBet2);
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
				Random randomGenerator = new Random();
				int k = randomGenerator.nextInt(4);
				i.setPadding(hand2chip.left + (int) ((k+60) * pixelDens), hand2chip.top
						+ (int) (curTopPad * pixelDens), 0, 0);
				betHolder2split.addView(i);
				curTopPad = curTopPad - 6;
			}
		}
		if(loc==3){
		    isBust[5]=false;
		    // first move all existing chips for split
			for (int j = 0; j < betHolder3.getChildCount(); j++) {
			    ImageView i = (ImageView) betHolder3.getChildAt(j);
			    Random randomGenerator = new Random();
				int k = randomGenerator.nextInt(4);
				i.setPadding(hand3chip.left - (int) ((k+60) * pixelDens), hand3chip.top
					+ (int) (curTopPad * pixelDens), 0, 0);
				curTopPad = curTopPad - 6;
			}
			//then write split chips
			curTopPad = 0;
			for (int j = 0; j < betList3.size(); j++) {
				int value = betList3.get(j);
				chipCount = chipCount - value;
				chipText.setText("" + chipCount);
				curBet3 = curBet3 + value;
				hand3text.setText("" + curBet3);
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
				Random randomGenerator = new Random();
				int k = randomGenerator.nextInt(4);
				i.setPadding(hand3chip.left + (int) ((k+60) * pixelDens), hand3chip.top
						+ (int) (curTopPad * pixelDens), 0, 0);
				betHolder3split.addView(i);
				curTopPad = curTopPad - 6;
			}
		}
	}

	/**
	 * Shows text on a seat's result label over an opaque blue background and raises it above cards
	 * and chips.
	 */
	public void updateLabels(int loc, String withText) {
		if (loc == 1) {
			hand1result.setBackgroundColor(Color.argb(255, 0, 0, 255));
			hand1result.setText(withText);
			hand1result.bringToFront();
		}
		if (loc == 2) {
			hand2result.setBackgroundColor(Color.argb(255, 0, 0, 255));
			hand2result.setText(withText);
			hand2result.bringToFront();
		}
		if (loc == 3) {
			hand3result.setBackgroundColor(Color.argb(255, 0, 0, 255));
			hand3result.setText(withText);
			hand3result.bringToFront();
		}
	}

	/**
	 * Empties a seat's label and makes its background fully transparent.
	 */
	public void hideLabels(int loc) {
		if (loc == 1) {
			hand1result.setBackgroundColor(Color.argb(0, 0, 0, 255));
			hand1result.setText("");
			hand1result.bringToFront();
		}
		if (loc == 2) {
			hand2result.setBackgroundColor(Color.argb(0, 0, 0, 255));
			hand2result.setText("");
			hand2result.bringToFront();
		}
		if (loc == 3) {
			hand3result.setBackgroundColor(Color.argb(0, 0, 0, 255));
			hand3result.setText("");
			hand3result.bringToFront();
		}
	}

	public void disableAllAction() {
		hitbtn.setEnabled(false);
		standbtn.setEnabled(false);
	}

	public void enableAllAction() {
		hitbtn.setEnabled(true);
		standbtn.setEnabled(true);
	}

	/**
	 * Binds the 5, 25, 100 and custom chips; the custom chip passes 1 to handleChipMove as a
	 * marker for the amount dialog. Each listener returns false, so the touch is not consumed.
	 */
	public void createChipButtonClasses() {
		// INITIALIZE ALL BETTING CHIP CLICKS
		chipBtnc = (ImageButton) findViewById(R.id.chipcustom);
		chipBtn3 = (ImageButton) findViewById(R.id.chip100);
		chipBtn2 = (ImageButton) findViewById(R.id.chip25);
		chipBtn1 = (ImageButton) findViewById(R.id.chip5);

		// SET TOUCH LISTENERS FOR CHIPS
		chipBtnc.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (canBet) {
					handleChipMove(1, event);
				}
				return false;
			}
		});
		chipBtn1.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (canBet) {
					handleChipMove(5, event);
				}
				return false;
			}
		});
		chipBtn2.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (canBet) {
					handleChipMove(25, event);
				}
				return false;
			}
		});
		chipBtn3.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (canBet) {
					handleChipMove(100, event);
				}
				return false;
			}
		});
	}

	/**
	 * Drags a chip and bets it on release. While moving, moveChip follows the finger and curHover
	 * names the circle under it; on release over a circle the value is bet if the bank covers it,
	 * and the custom chip opens the amount dialog instead.
	 */
	public void handleChipMove(int curMove, MotionEvent event) {
		// The first chip touched after a settled round clears that round's chips and cards, with
		// no refund.
		if (isRebet == true) {
			clearRebet();
			isRebet = false;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// A release away from every circle places nothing.
			if (curHover != 0) {
				if (curMove != 1) {
					// check chip count
					if ((chipCount - curMove) >= 0) {
						// writeBet
						writeChipBet(curMove, curHover);
					} else {
						showChipDialog();
					}
				} else {
					showCustomEntry();
				}
			}
			chipMove = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			chipMove.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			// Clear is enabled after any release, even one that bet nothing.
			clearbtn.setEnabled(true);
			moveChip.setVisibility(View.GONE);
			hand1over.setAlpha(0);
			hand2over.setAlpha(0);
			hand3over.setAlpha(0);
			// The custom chip keeps curHover so the dialog's bet lands on that circle; the
			// dialog's handlers reset it.
			if (curMove != 1) {
				curHover = 0;
			}
		}
		// Each move event repositions the floating chip and recomputes which circle it covers.
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			int X = (int) (event.getRawX());
			int Y = (int) (event.getRawY());
			moveChip.setVisibility(View.VISIBLE);
			chipMove = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The image sits 70 dp left of and 32 px above the raw touch point.
			chipMove.setMargins((int) (X - 70 * pixelDens), Y - 32, 0, 0);
			moveChip.setLayoutParams(chipMove);
			Rect myViewRect = new Rect();
			moveChip.getHitRect(myViewRect);

			if (curMove == 1) {
				moveChip.setImageResource(R.drawable.sc);
			}
			if (curMove == 5) {
				moveChip.setImageResource(R.drawable.s5s);
			}
			if (curMove == 25) {
				moveChip.setImageResource(R.drawable.s25s);
			}
			if (curMove == 100) {
				moveChip.setImageResource(R.drawable.s100s);
			}
			chipBtn1.bringToFront();
			chipBtn2.bringToFront();
			chipBtn3.bringToFront();
			// Hover is worked out afresh on every move event.
			curHover = 0;
			hand1over.setAlpha(0);
			hand2over.setAlpha(0);
			hand3over.setAlpha(0);
			// Rect.intersect shrinks myViewRect to the overlap when it returns true, so each later
			// test uses that smaller rect; curHover keeps the last circle that still tests true.
			if (myViewRect.intersect(hand1cirlcerect))
			{
				hand1over.setAlpha(1000);
				curHover = 1;
			}
			if (myViewRect.intersect(hand2cirlcerect))
			{
				hand2over.setAlpha(1000);
				curHover = 2;
			}
			if (myViewRect.intersect(hand3cirlcerect))
			{
				hand3over.setAlpha(1000);
				curHover = 3;
			}
		}
	}

	/**
	 * Opens a keypad dialog for a custom bet on the circle held in curHover.
	 */
	public void showCustomEntry() {
		currentCustom = "";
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
		Button betbutton = (Button) dialog.findViewById(R.id.betbutton);
		betbutton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// exit and write code
				// check if empty
				if (currentCustom.trim().length() == 0) {
					// An empty entry becomes 0, which places no chips.
					currentCustom = "0";
				}
				int bet;
				try {
					bet = Integer.parseInt(currentCustom);
				} catch (NumberFormatException tooLong) {
					// More digits than an int holds is more than any chip count: the chip warning shows.
					bet = Integer.MAX_VALUE;
				}
				// must disect array into input values
				if ((chipCount - bet) >= 0) {
					// The amount is broken greedily into 1000, 500, 100, 25 and 5 chips, each
					// charged by its own writeChipBet; a remainder under 5 is neither charged nor
					// bet. Example: 1237 becomes 1000, 100, 100, 25, 5, 5 with 2 left over.
					int curBet = bet;
					while (curBet >= 1000) {
						writeChipBet(1000, curHover);
						curBet = curBet - 1000;
					}
					while (curBet >= 500) {
						writeChipBet(500, curHover);
						curBet = curBet - 500;
					}
					while (curBet >= 100) {
						writeChipBet(100, curHover);
						curBet = curBet - 100;
					}
					while (curBet >= 25) {
						writeChipBet(25, curHover);
						curBet = curBet - 25;
					}
					while (curBet >= 5) {
						writeChipBet(5, curHover);
						curBet = curBet - 5;
					}
				} else {
					showChipDialog();
				}
				curHover = 0;
			}
		});
		Button button = (Button) dialog.findViewById(R.id.cancelbutton);
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				curHover = 0;
			}
		});
		Button button1 = (Button) dialog.findViewById(R.id.button1);
		button1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				enterCustomText(1);
			}
		});
		Button button2 = (Button) dialog.findViewById(R.id.button2);
		button2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				enterCustomText(2);
			}
		});
		Button button3 = (Button) dialog.findViewById(R.id.button3);
		button3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				enterCustomText(3);
			}
		});
		Button button4 = (Button) dialog.findViewById(R.id.button4);
		button4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				enterCustomText(4);
			}
		});
		Button button5 = (Button) dialog.findViewById(R.id.button5);
		button5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				enterCustomText(5);
			}
		});
		Button button6 = (Button) dialog.findViewById(R.id.button6);
		button6.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				enterCustomText(6);
			}
		});
		Button button7 = (Button) dialog.findViewById(R.id.button7);
		button7.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				enterCustomText(7);
			}
		});
		Button button8 = (Button) dialog.findViewById(R.id.button8);
		button8.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				enterCustomText(8);
			}
		});
		Button button9 = (Button) dialog.findViewById(R.id.button9);
		button9.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				enterCustomText(9);
			}
		});
		Button button0 = (Button) dialog.findViewById(R.id.button0);
		button0.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				enterCustomText(0);
			}
		});
		dialog.show();
	}

	/**
	 * Appends one digit and shows the whole entry; long entries are handled when the bet is
	 * parsed.
	 */
	public void enterCustomText(int code) {
		currentCustom = currentCustom + Integer.toString(code);
		TextView text = (TextView) dialog.findViewById(R.id.textView1);
		text.setText(currentCustom);
	}

	/**
	 * Places one chip on seat loc: charges the bank, appends to the seat's list, updates its stake
	 * text, and draws the chip with 0 to 3 dp of random sideways jitter, 6 dp above the one
	 * before. Values other than 5, 25, 100, 500 and 1000 get no picture, and a loc outside 1 to 3
	 * is charged but not recorded.
	 */
	public void writeChipBet(int value, int loc) {
		if (isSound) {
			mSoundManager.playSound(1);// chip 1
		}
		chipCount = chipCount - value;
		chipText.setText("" + chipCount);
		if (loc == 1) { // write curtotal and list
			betList1.add(value);
			curBet1 = curBet1 + value;
			hand1text.setText("" + curBet1);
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
			Random randomGenerator = new Random();
			int k = randomGenerator.nextInt(4);
			i.setPadding(hand1chip.left + (int) (k * pixelDens), hand1chip.top
					+ (int) (curTopPad1 * pixelDens), 0, 0);
			betHolder1.addView(i);
			curTopPad1 = curTopPad1 - 6;
		}
		if (loc == 2) {
			betList2.add(value);
			curBet2 = curBet2 + value;
			hand2text.setText("" + curBet2);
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
			Random randomGenerator = new Random();
			int k = randomGenerator.nextInt(4);
			i.setPadding(hand2chip.left + (int) (k * pixelDens), hand2chip.top
					+ (int) (curTopPad2 * pixelDens), 0, 0);
			betHolder2.addView(i);
			curTopPad2 = curTopPad2 - 6;
		}
		if (loc == 3) {
			betList3.add(value);
			curBet3 = curBet3 + value;
			hand3text.setText("" + curBet3);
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
			Random randomGenerator = new Random();
			int k = randomGenerator.nextInt(4);
			i.setPadding(hand3chip.left + (int) (k * pixelDens), hand3chip.top
					+ (int) (curTopPad3 * pixelDens), 0, 0);
			betHolder3.addView(i);
			curTopPad3 = curTopPad3 - 6;
		}
	}

	/**
	 * Same placement as writeChipBet, but silent and without appending, because rebet is reading
	 * the very lists it would append to.
	 */
	public void writeChipBetRebet(int value, int loc) {
		// subtract chip from count, write loc
		chipCount = chipCount - value;
		chipText.setText("" + chipCount);
		if (loc == 1) {
			curBet1 = curBet1 + value;
			hand1text.setText("" + curBet1);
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
			Random randomGenerator = new Random();
			int k = randomGenerator.nextInt(4);
			i.setPadding(hand1chip.left + (int) (k * pixelDens), hand1chip.top
					+ (int) (curTopPad1 * pixelDens), 0, 0);
			betHolder1.addView(i);
			curTopPad1 = curTopPad1 - 6;
		}
		if (loc == 2) {
			curBet2 = curBet2 + value;
			hand2text.setText("" + curBet2);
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
			Random randomGenerator = new Random();
			int k = randomGenerator.nextInt(4);
			i.setPadding(hand2chip.left + (int) (k * pixelDens), hand2chip.top
					+ (int) (curTopPad2 * pixelDens), 0, 0);
			betHolder2.addView(i);
			curTopPad2 = curTopPad2 - 6;
		}
		if (loc == 3) {
			curBet3 = curBet3 + value;
			hand3text.setText("" + curBet3);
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
			Random randomGenerator = new Random();
			int k = randomGenerator.nextInt(4);
			i.setPadding(hand3chip.left + (int) (k * pixelDens), hand3chip.top
					+ (int) (curTopPad3 * pixelDens), 0, 0);
			betHolder3.addView(i);
			curTopPad3 = curTopPad3 - 6;
		}
	}

	/**
	 * Draws a doubling chip one chip width plus 5 dp left of the seat's stack, so the double sits
	 * beside the original; the list is left alone, and isHandDouble makes the payout count it
	 * twice.
	 */
	public void writeChipBetDouble(int value, int loc) {
		if (isSound) {
			mSoundManager.playSound(1);// chip 1
		}
		// double current bet
		chipCount = chipCount - value;
		chipText.setText("" + chipCount);
		if (loc == 1) {
			curBet1 = curBet1 + value;
			hand1text.setText("" + curBet1);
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
			Random randomGenerator = new Random();
			int k = randomGenerator.nextInt(4);
			i.setPadding(hand1chip.left + (int) (k * pixelDens) - chipwidth - (int) (5 * pixelDens),
					hand1chip.top + (int) (curTopPad1 * pixelDens), 0, 0);
			betHolder1.addView(i);
			curTopPad1 = curTopPad1 - 6;
		}
		if (loc == 2) {
			curBet2 = curBet2 + value;
			hand2text.setText("" + curBet2);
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
			Random randomGenerator = new Random();
			int k = randomGenerator.nextInt(4);
			i.setPadding(hand2chip.left + (int) (k * pixelDens)- chipwidth - (int) (5 * pixelDens),
					hand2chip.top + (int) (curTopPad2 * pixelDens), 0, 0);
			betHolder2.addView(i);
			curTopPad2 = curTopPad2 - 6;
		}
		if (loc == 3) {
			curBet3 = curBet3 + value;
			hand3text.setText("" + curBet3);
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
			Random randomGenerator = new Random();
			int k = randomGenerator.nextInt(4);
			i.setPadding(hand3chip.left + (int) (k * pixelDens)- chipwidth - (int) (5 * pixelDens),
					hand3chip.top + (int) (curTopPad3 * pixelDens), 0, 0);
			betHolder3.addView(i);
			curTopPad3 = curTopPad3 - 6;
		}
	}
	
	/**
	 * Draws doubling chips for a split seat: loc 1 to 3 go into the seat holder 15 to 18 dp left
	 * of the chip square, and loc 4 to 6 into the split holder 105 to 108 dp right. Both halves
	 * add to the same curBet and share the seat's curTopPad.
	 */
	public void writeChipBetDoubleSplit(int value, int loc) {
		if (isSound) {
			mSoundManager.playSound(1);// chip 1
		}
		// double current bet
		chipCount = chipCount - value;
		chipText.setText("" + chipCount);
		if (loc == 1) {
			curBet1 = curBet1 + value;
			hand1text.setText("" + curBet1);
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
			Random randomGenerator = new Random();
			int k = randomGenerator.nextInt(4);
			i.setPadding(hand1chip.left - (int) ((k+15) * pixelDens),
					hand1chip.top + (int) (curTopPad1 * pixelDens), 0, 0);
			betHolder1.addView(i);
			curTopPad1 = curTopPad1 - 6;
		}
		if (loc == 2) {
			curBet2 = curBet2 + value;
			hand2text.setText("" + curBet2);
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
			Random randomGenerator = new Random();
			int k = randomGenerator.nextInt(4);
			i.setPadding(hand2chip.left - (int) ((k+15) * pixelDens),
					hand2chip.top + (int) (curTopPad2 * pixelDens), 0, 0);
			betHolder2.addView(i);
			curTopPad2 = curTopPad2 - 6;
		}
		if (loc == 3) {
			curBet3 = curBet3 + value;
			hand3text.setText("" + curBet3);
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
			Random randomGenerator = new Random();
			int k = randomGenerator.nextInt(4);
			i.setPadding(hand3chip.left - (int) ((k+15) * pixelDens),
					hand3chip.top + (int) (curTopPad3 * pixelDens), 0, 0);
			betHolder3.addView(i);
			curTopPad3 = curTopPad3 - 6;
		}
		
		if (loc == 4) {
			curBet1 = curBet1 + value;
			hand1text.setText("" + curBet1);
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
			Random randomGenerator = new Random();
			int k = randomGenerator.nextInt(4);
			i.setPadding(hand1chip.left + (int) ((k+105) * pixelDens), hand1chip.top
					+ (int) (curTopPad1 * pixelDens), 0, 0);
			betHolder1split.addView(i);
			curTopPad1 = curTopPad1 - 6;
		}
		if (loc == 5) {
			curBet2 = curBet2 + value;
			hand2text.setText("" + curBet2);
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
			Random randomGenerator = new Random();
			int k = randomGenerator.nextInt(4);
			i.setPadding(hand2chip.left + (int) ((k+105) * pixelDens), hand2chip.top
					+ (int) (curTopPad2 * pixelDens), 0, 0);
			betHolder2split.addView(i);
			curTopPad2 = curTopPad2 - 6;
		}
		if (loc == 6) {
			curBet3 = curBet3 + value;
			hand3text.setText("" + curBet3);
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
			Random randomGenerator = new Random();
			int k = randomGenerator.nextInt(4);
			i.setPadding(hand3chip.left + (int) ((k+105) * pixelDens), hand3chip.top
					+ (int) (curTopPad3 * pixelDens), 0, 0);
			betHolder3split.addView(i);
			curTopPad3 = curTopPad3 - 6;
		}
	}

	/**
	 * Deals the opening round one step per call, keyed by curDeal: 0 to 2 give each staked seat
	 * its first card, 3 the dealer's face-down card, 4 to 6 each staked seat its second card, 7
	 * the dealer's up card. A dealt step waits 300 ms before the next call; the call with curDeal
	 * 8 checks insurance and dealer 21.
	 */
	@Override
	public void dealCard() {
		// handle card output
		boolean didDeal = false;
		int temp = 0;
		// first card
		if (curDeal == 0) {
			// A seat without a stake gets no card.
			if (curBet1 == 0) {
			} else {
				didDeal = true;
				temp = myDeck.getNextVal();
				if (temp == 1) {
					// An ace counts 11 in the plain total and 1 in the alt total.
					hand1total = 11;
					hand1totalalt = 1;
				} else {
					hand1totalalt = temp;
					hand1total = temp;
				}
				// The total is stored, not the raw value, so a first-card ace is kept as 11; the
				// split button relies on that.
				hand11 = hand1total;
				writeCard(myDeck.getNextPic(), 1);
				myDeck.incrementDeal();
				moveView(hand1holder.getChildAt(hand1holder
						.getChildCount() - 1), 212, hand1pos[0],
						-60, hand1pos[1], 300);
				hand1pos[0] = hand1pos[0] + 8;
				hand1pos[1] = hand1pos[1] - 8;
			}
		}

		// second card
		if (curDeal == 1) {
			if (curBet2 == 0) {
			} else {
				didDeal = true;
				temp = myDeck.getNextVal();
				if (temp == 1) {
					hand2total = 11;
					hand2totalalt = 1;
				} else {
					hand2totalalt = temp;
					hand2total = temp;
				}
				hand21 = hand2total;
				writeCard(myDeck.getNextPic(), 2);
				myDeck.incrementDeal();
				moveView(hand2holder.getChildAt(hand2holder
						.getChildCount() - 1), 212, hand2pos[0],
						-60, hand2pos[1], 300);
				hand2pos[0] = hand2pos[0] + 8;
				hand2pos[1] = hand2pos[1] - 8;
			}
		}
		// third card
		if (curDeal == 2) {
			if (curBet3 == 0) {
			} else {
				didDeal = true;
				temp = myDeck.getNextVal();
				if (temp == 1) {
					hand3total = 11;
					hand3totalalt = 1;
				} else {
					hand3totalalt = temp;
					hand3total = temp;
				}
				hand31=hand3total;
				writeCard(myDeck.getNextPic(), 3);
				myDeck.incrementDeal();
				moveView(hand3holder.getChildAt(hand3holder
						.getChildCount() - 1), 212, hand3pos[0],
						-60, hand3pos[1], 300);
				hand3pos[0] = hand3pos[0] + 8;
				hand3pos[1] = hand3pos[1] - 8;
			}
		}
		// dealer card 1
		if (curDeal == 3) {
			// The dealer is always dealt, so this step always counts as a dealt card.
			didDeal = true;
			temp = myDeck.getNextVal();
			if (temp == 1) {
				dealertotal = 11;
				dealertotalalt = 1;
			} else {
				dealertotalalt = temp;
				dealertotal = temp;
			}
			dealerhiddenpic = myDeck.getNextPic();
			// 77 lies outside 1 to 52, so getCardImage shows R.drawable.scsback; the real picture
			// waits in dealerhiddenpic.
			writeCard(77, 4);// secret
			myDeck.incrementDeal();
			moveView(dealerholder.getChildAt(dealerholder
					.getChildCount() - 1), 212, dealerpos[0], -60,
					dealerpos[1], 300);
			// Only x moves, so the up card lands 8 dp right of the hole card at the same height.
			dealerpos[0] = dealerpos[0] + 8;
		}
		// card four
		if (curDeal == 4) {
			if (curBet1 == 0) {

			} else {
				didDeal = true;
				temp = myDeck.getNextVal();
				// Two equal values allow a split; with two aces the first is stored as 11 and the
				// second read as 1, hence the separate check below.
				if(hand1total==temp){
					can1split=true;
				}
				if (temp == 1) {
					if(hand1total==11){
						can1split=true;
					}
					hand1total = hand1total + 11;
					// Two aces would make 22; one is counted as 1, giving 12, while alt becomes 2.
					if(hand1total==22){
						hand1total=12;
					}
					hand1totalalt++;
				} else {
					hand1total = hand1total + temp;
					hand1totalalt = hand1totalalt + temp;
				}
				// The raw second-card value, 1 for an ace, is kept for the split.
				hand12 = temp;
				writeCard(myDeck.getNextPic(), 1);
				myDeck.incrementDeal();
				moveView(hand1holder.getChildAt(hand1holder
						.getChildCount() - 1), 212, hand1pos[0],
						-60, hand1pos[1], 300);
				hand1pos[0] = hand1pos[0] + 8;
				hand1pos[1] = hand1pos[1] - 8;
			}
		}
		// card 5
		if (curDeal == 5) {
			if (curBet2 == 0) {

			} else {
				didDeal = true;
				temp = myDeck.getNextVal();
				if(hand2total==temp){
					can2split=true;
				}
				if (temp == 1) {
					if(hand2total==11){
						can2split=true;
					}
					hand2total = hand2total + 11;
					if(hand2total==22){
						hand2total=12;
					}
					hand2totalalt++;
				} else {
					hand2total = hand2total + temp;
					hand2totalalt = hand2totalalt + temp;
				}
				hand22 = temp;
				writeCard(myDeck.getNextPic(), 2);
				myDeck.incrementDeal();
				moveView(hand2holder.getChildAt(hand2holder
						.getChildCount() - 1), 212, hand2pos[0],
						-60, hand2pos[1], 300);
				hand2pos[0] = hand2pos[0] + 8;
				hand2pos[1] = hand2pos[1] - 8;
			}
		}
		// card 6
		if (curDeal == 6) {
			if (curBet3 == 0) {

			} else {
				didDeal = true;
				temp = myDeck.getNextVal();
				if(hand3total==temp){
					can3split=true;
				}
				if (temp == 1) {
					if(hand3total==11){
						can3split=true;
					}
					hand3total = hand3total + 11;
					if(hand3total==22){
						hand3total=12;
					}
					hand3totalalt++;
				} else {
					hand3total = hand3total + temp;
					hand3totalalt = hand3totalalt + temp;
				}
				hand32 = temp;
				writeCard(myDeck.getNextPic(), 3);
				myDeck.incrementDeal();
				moveView(hand3holder.getChildAt(hand3holder
						.getChildCount() - 1), 212, hand3pos[0],
						-60, hand3pos[1], 300);
				hand3pos[0] = hand3pos[0] + 8;
				hand3pos[1] = hand3pos[1] - 8;
			}
		}
		//dealer card 7
		if (curDeal == 7) {
			didDeal = true;
			temp = myDeck.getNextVal();
			if (temp == 1) {
				// An up-card ace leads to the insurance offer once the deal ends.
				isDealerAce = true;
				dealertotal = dealertotal + 11;
				dealertotalalt++;
				// A hole ace with an up-card ace gives 12 with alt 2.
				if (dealertotal == 22) {
					dealertotal = 12;
					if (dealertotal == 22) {
						dealertotal = 12;
					}
					dealertotalalt = 2;
				}
			} else {
				dealertotal = dealertotal + temp;
				dealertotalalt = dealertotalalt + temp;
			}
			writeCard(myDeck.getNextPic(), 4);
			myDeck.incrementDeal();
			if (isSound) {
				mSoundManager.playCard();
			}
			moveView(dealerholder.getChildAt(dealerholder
					.getChildCount() - 1), 212, dealerpos[0], -60,
					dealerpos[1], 300);
		}
		// Steps 0 to 7 each schedule the next call; once curDeal reaches 8 the ending below runs.
		if (curDeal < 8) {
			curDeal++;
			if (didDeal) {
				if (isSound) {
					mSoundManager.playCard();
				}
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						dealCard();
					}
				}, 300);
			} else {
				// A skipped seat recurses at once, so no pause shows where no card was dealt.
				dealCard();
			}
		} else {
			// show dealers hole card and raise insurance is needed
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					// With an ace showing, the insurance panel opens and handleNextIns starts
					// asking from seat 1.
					if (isDealerAce) {
						showInsClear();
						curAction=0;
						handleNextIns();
						isIns3= isIns2= isIns1=false;
					} else {
						// Without an ace, a dealer 21 ends the round at once: seats on 21 are
						// marked for the tie rules in checkHands, the hole card is turned and
						// hands are settled with no play.
						if(dealertotal==21){
							isDealerBJ=true;
							isBJ[0]=hand1total==21;
							isBJ[1]=hand2total==21;
							isBJ[2]=hand3total==21;
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() {
								public void run() {
									ImageView i = (ImageView) dealerholder.getChildAt(0);
									i.setImageResource(getCardImage(dealerhiddenpic));
									checkHands();
								}
							}, 300);
						} else {
							// Otherwise play begins through showDealerCards.
							showDealerCards();
						}
					}
				}
			}, 300);
		}
	}
	
	/**
	 * Animates a view between absolute pixel offsets; fill-after keeps it drawn at the end point
	 * although its layout position does not change.
	 */
	public void moveViewWithouPixelDens(View view, int fromX,
			int toX, int fromY, int toY, int time) {
		// calculate view translation.
		TranslateAnimation translateAnimation = new TranslateAnimation(
				TranslateAnimation.ABSOLUTE, fromX, TranslateAnimation.ABSOLUTE,
				toX, TranslateAnimation.ABSOLUTE, fromY,
				TranslateAnimation.ABSOLUTE, toY);
		translateAnimation.setDuration(time);
		translateAnimation.setFillAfter(true);
		// start the animate translation.
		view.startAnimation(translateAnimation);
	}

	/**
	 * Same as moveViewWithouPixelDens but in dp, scaled by pixelDens: at density 1.5, 137 dp
	 * becomes 205 px.
	 */
	public void moveView(View view, int fromX, int toX, int fromY,
			int toY, int time) {

		// calculate view translation.
		TranslateAnimation translateAnimation = new TranslateAnimation(
				TranslateAnimation.ABSOLUTE, (int) (fromX * pixelDens),
				TranslateAnimation.ABSOLUTE, (int) (toX * pixelDens),
				TranslateAnimation.ABSOLUTE, (int) (fromY * pixelDens),
				TranslateAnimation.ABSOLUTE, (int) (toY * pixelDens));
		translateAnimation.setDuration(time);
		translateAnimation.setFillAfter(true);
		// start the animate translation.
		view.startAnimation(translateAnimation);
	}

	/**
	 * Prepares the hand at curAction: clears isDouble, offers double and, where the first two
	 * cards matched, split, and lights the seat. Seats without a stake or already on 21 are
	 * skipped by moving the cursor and recursing, a 21 being marked in isBJ. Halves 4 to 6 are lit
	 * and dealt their second card at once; 7 hides the play panel and starts the dealer.
	 */
	public void handleNext() {
		isDouble = false;
		setHandSplitAlpha();
		if (curAction == 1) {
			doublebtn.setEnabled(true);
			if(is1split){
				splitbtn.setEnabled(false);
				setHandSplitAlpha();
			} else {
				if(can1split==false){
					splitbtn.setEnabled(false);
				} else {
					splitbtn.setEnabled(true);
				}
				// Only the active seat stays lit.
				handhighlight2.setAlpha(0);
				handhighlight3.setAlpha(0);
				// skip hands without a bet
				if (curBet1 != 0) {
					// check to see if hand has 21
					if (hand1total == 21) {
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
		} else if (curAction == 2) {
			doublebtn.setEnabled(true);
			
			if(can2split==false){
				splitbtn.setEnabled(false);
			} else {
				splitbtn.setEnabled(true);
			}
			
			handhighlight1.setAlpha(0);
			handhighlight3.setAlpha(0);
			
			// skip hands without a bet
			if (curBet2 != 0) {
				// check to see if hand has 21
				if (hand2total == 21) {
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
		} else if (curAction == 3) {
			doublebtn.setEnabled(true);
			if(is3split){
				splitbtn.setEnabled(false);
				setHandSplitAlpha();
			} else {
				if(can3split==false){
					splitbtn.setEnabled(false);
				} else {
					splitbtn.setEnabled(true);
				}
				handhighlight1.setAlpha(0);
				handhighlight2.setAlpha(0);
				// skip hands without a bet
				if (curBet3 != 0) {
					// check to see if hand has 21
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
		} else if (curAction == 4) {
			splitbtn.setEnabled(false);
			// Lights the right half and resets its card spot to 51 dp right of the seat's
			// first-card x and 8 dp above its y; for a circle centred at 240 px at density 1.5, x
			// = 137 + 51 = 188.
			handhighlight1split2.setAlpha(255);
			handhighlight1split2.bringToFront();
				// hand 1
				//card2 move
				hand1pos[0]=(int) (hand1cirlcerect.centerX() / pixelDens - 22.5)+51;
				hand1pos[1]=(int) (hand1cirlcerect.top / pixelDens - 70)-8;
			// The right half receives its second card straight away as a split hit.
			isSplitHit=true;
			handleHit();
			doublebtn.setEnabled(true);
		} else if (curAction == 5) {
			doublebtn.setEnabled(true);
			splitbtn.setEnabled(false);
			setHandSplitAlpha();
			handhighlight2split2.setAlpha(255);
			handhighlight2split2.bringToFront();
				// hand 2
				//card2 move
				hand2pos[0]=(int) (hand2cirlcerect.centerX() / pixelDens - 22.5)+51;
				hand2pos[1]=(int) (hand2cirlcerect.top / pixelDens - 70)-8;
			isSplitHit=true;
			handleHit();
			doublebtn.setEnabled(true);
		} else if (curAction == 6) {
			doublebtn.setEnabled(true);
			splitbtn.setEnabled(false);
			setHandSplitAlpha();
			handhighlight3split2.setAlpha(255);
			handhighlight3split2.bringToFront();
				// hand 3
				//card2 move
				hand3pos[0]=(int) (hand3cirlcerect.centerX() / pixelDens - 22.5)+51;
				hand3pos[1]=(int) (hand3cirlcerect.top / pixelDens - 70)-8;
			isSplitHit=true;
			handleHit();
			doublebtn.setEnabled(true);
		} else if (curAction == 7) {
			setHandSplitAlpha();
			// if this is last action
			handhighlight1.setAlpha(0);
			handhighlight2.setAlpha(0);
			handhighlight3.setAlpha(0);
			// The play panel leaves before the dealer draws.
			hideActionClear();
			handleDealer();
		}
	}

	/**
	 * Settles every seat after play. A dealer over 21 is set to -1 for the comparisons, so every
	 * standing hand beats it, and restored at the end. Busted hands were taken in postHit. For an
	 * unsplit seat a higher total is paid by payChips and a lower one loses, except that with a
	 * dealer blackjack an insured seat gets money back as below.
	 */
	public void checkHands() {
		// for 3 hands check if higher than dealer
		int temp = dealertotal;
		if (dealertotal > 21) {
			dealertotal = -1;// automatic loss
		}
		if(is1split==false){
			if (hand1total > 21) {
				// already taken
			} else {
				if (dealertotal > hand1total) {
					if(isDealerBJ){
						if(isIns1==false){
							takeChips(1);
						} else {
							// tempCount sums the list while each chip is returned, then half the
							// sum is added: [25, 25] returns 50 and then 25.
							int tempCount=0;
							for(int j=0;j<betList1.size();j++){
								int value=betList1.get(j);
								tempCount=tempCount+value;
								chipCount+=value;
							}
							chipCount+=tempCount/2;
							chipText.setText("" + chipCount);
						}
					} else {
						takeChips(1);
					}
				} else if (hand1total > dealertotal) {
					payChips(1);
				} else {
					// push
					if (isBJ[0]) {
						// Equal totals with a seat blackjack: the seat is paid when the dealer's
						// 21 is not a blackjack, and the stake is returned when both are, with an
						// insured seat's insurance paid as above. Any other tie goes to takeChips
						// below.
						if(isDealerBJ==false){
							payChips(1);
						} else {
							int tempCount=0;
							for(int j=0;j<betList1.size();j++){
								int value=betList1.get(j);
								tempCount=tempCount+value;
								chipCount+=value;
								chipText.setText("" + chipCount);
							}
							if(isIns1){
								// An insured seat then gains the stake once more plus half of it:
								// [25, 25] returns 50 in the loop, then 50 + 25.
								chipCount+=tempCount+tempCount/2;
								chipText.setText("" + chipCount);
							}
						}
					} else {
						takeChips(1);
					}
				}
			}
		} else {
			// A split seat is judged as two hands, right half first; a tie on either half takes
			// that half's chips.
			if (hand1totalsplit > 21) {
				// already taken
			} else {
				if (dealertotal > hand1totalsplit) {
					takeChipsSplit(4);
				} else if (hand1totalsplit > dealertotal) {
					payChipsSplit(4);
				} else {
					takeChipsSplit(4);
				}
			}
			if (hand1total > 21) {
				// already taken
			} else {
				if (dealertotal > hand1total) {
					takeChipsSplit(1);
				} else if (hand1total > dealertotal) {
					payChipsSplit(1);
				} else {
					// push
						takeChipsSplit(1);
				}
			}
		}
		if(is2split==false){
			if (hand2total > 21) {
				// already taken
			} else {
				if (dealertotal > hand2total) {
					if(isDealerBJ){
						if(isIns2==false){
							takeChips(2);
						} else {
							int tempCount=0;
							for(int j=0;j<betList2.size();j++){
								int value=betList2.get(j);
								tempCount=tempCount+value;
								chipCount+=value;
							}
							chipCount+=tempCount/2;
							chipText.setText("" + chipCount);
						}
					} else {
						takeChips(2);
					}
				} else if (hand2total > dealertotal) {
					payChips(2);
				} else {
					// push
					if (isBJ[1]) {
						if(isDealerBJ==false){
							payChips(2);
						} else {
							int tempCount=0;
							for(int j=0;j<betList2.size();j++){
								int value=betList2.get(j);
								tempCount=tempCount+value;
								chipCount+=value;
							}
							if(isIns2){
								chipCount+=tempCount+tempCount/2;
							}
							chipText.setText("" + chipCount);
						}
					} else {
						takeChips(2);
					}
				}
			}
		} else {
			if (hand2totalsplit > 21) {
				// already taken
			} else {
				if (dealertotal > hand2totalsplit) {
					takeChipsSplit(5);
				} else if (hand2totalsplit > dealertotal) {
					payChipsSplit(5);
				} else {
					takeChipsSplit(5);
				}
			}
			if (hand2total > 21) {
				// already taken
			} else {
				if (dealertotal > hand2total) {
					takeChipsSplit(2);
				} else if (hand2total > dealertotal) {
					payChipsSplit(2);
				} else {
					takeChipsSplit(2);
				}
			}
		}
		if(is3split==false){
			if (hand3total > 21) {
				// already taken
			} else {
				if (dealertotal > hand3total) {
					if(isDealerBJ){
						if(isIns3==false){
							takeChips(3);
						} else {
							int tempCount=0;
							for(int j=0;j<betList3.size();j++){
								int value=betList3.get(j);
								tempCount=tempCount+value;
								chipCount+=value;
							}
							chipCount+=tempCount/2;
							chipText.setText("" + chipCount);
						}
					} else {
						takeChips(3);
					}
				} else if (hand3total > dealertotal) {
					payChips(3);
				} else {
					// push
					if (isBJ[2]) {
						if(isDealerBJ==false){
							payChips(3);
						} else {
							int tempCount=0;
							for(int j=0;j<betList3.size();j++){
								int value=betList3.get(j);
								tempCount=tempCount+value;
								chipCount+=value;
							}
							if(isIns3){
								chipCount+=tempCount+tempCount/2;
							}
							chipText.setText("" + chipCount);
						}
					} else {
						takeChips(3);
					}
				}
			}
		} else {
			if (hand3totalsplit > 21) {
				// already taken
			} else {
				if (dealertotal > hand3totalsplit) {
					takeChipsSplit(6);
				} else if (hand3totalsplit > dealertotal) {
					payChipsSplit(6);
				} else {
					takeChipsSplit(6);
				}
			}
			if (hand3total > 21) {
				// already taken
			} else {
				if (dealertotal > hand3total) {
					takeChipsSplit(3);
				} else if (hand3total > dealertotal) {
					payChipsSplit(3);
				} else {
					takeChipsSplit(3);
				}
			}
		}
		// dealertotal returns to the real value.
		dealertotal = temp;
		// show rebet
		isRebet = true;
		// Zeroed so a later clear refunds nothing for chips already settled.
		curBet1 = 0;
		curBet2 = 0;
		curBet3 = 0;
		// After 500 ms the deal panel returns with rebet enabled.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				rebetbtn.setEnabled(true);
				showDealClear();
			}
		}, 500);

	}

	/**
	 * Pays seat loc even money: for every chip in the list the bank gains twice its value, the
	 * stake plus the win, and a matching chip flies in from offscreen to 52 dp right of the stack.
	 * A doubled hand runs the list twice: [25, 5] doubled adds 2 × (50 + 10) = 120.
	 */
	public void payChips(int loc) {
		int curTopPad = 0;
		int size=1;
		// Only slots 0 to 2, the unsplit seats, are read here.
		if(isHandDouble[loc-1]){
			size=2;
		}
		if (loc == 1) {
			for(int time=0;time<size;time++){
				for (int j = 0; j < betList1.size(); j++) {
					int value = betList1.get(j);
					chipCount = chipCount + (value * 2);
					chipText.setText("" + chipCount);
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
					Random randomGenerator = new Random();
					int k = randomGenerator.nextInt(4);
					betHolder1.addView(i);
					moveViewWithouPixelDens(i, offscreen.left,
							hand1chip.left + (int) (52 * pixelDens)
									+ (int) (k * pixelDens), offscreen.top,
							hand1chip.top + (int) (curTopPad * pixelDens), 300);
					curTopPad = curTopPad - 6;
				}
			}
		}
		// Stack height restarts for each seat.
		curTopPad = 0;
		if (loc == 2) {
			for(int time=0;time<size;time++){
				for (int j = 0; j < betList2.size(); j++) {
					int value = betList2.get(j);
					chipCount = chipCount + (value * 2);
					chipText.setText("" + chipCount);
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
					Random randomGenerator = new Random();
					int k = randomGenerator.nextInt(4);
					betHolder2.addView(i);
					moveViewWithouPixelDens(i, offscreen.left, hand2chip.left
							+ (int) (52 * pixelDens) + (int) (k * pixelDens),
							offscreen.top, hand2chip.top
									+ (int) (curTopPad * pixelDens), 300);
					curTopPad = curTopPad - 6;
				}
			}
		}
		curTopPad = 0;
		if (loc == 3) {
			for(int time=0;time<size;time++){
				for (int j = 0; j < betList3.size(); j++) {
					int value = betList3.get(j);
					chipCount = chipCount + (value * 2);
					chipText.setText("" + chipCount);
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
					Random randomGenerator = new Random();
					int k = randomGenerator.nextInt(4);
					betHolder3.addView(i);
					moveViewWithouPixelDens(i, offscreen.left, hand3chip.left
							+ (int) (52 * pixelDens) + (int) (k * pixelDens),
							offscreen.top, hand3chip.top
									+ (int) (curTopPad * pixelDens), 300);
					curTopPad = curTopPad - 6;
				}
			}
		}
		// The bank is saved after every payout.
		writeChips();
	}

	/**
	 * Pays amount onto seat loc in the fewest chips, largest first, stacked above the height of
	 * the seat's list at 6 dp per chip. Example: 45 pays 25, 5, 5, 5, 5; a remainder under 5 is
	 * not paid, so 37 pays 25, 5, 5 and drops 2.
	 */
	public void payChipsBJ(int loc, int amount) {
			int curRemain=amount;
			int padd=0;
			if(loc==1){
				padd=betList1.size()*(-6);
			}
			if(loc==2){
				padd=betList2.size()*(-6);
			}
			if(loc==3){
				padd=betList3.size()*(-6);
			}
		    while(curRemain>=5){
		    	if(curRemain >= 1000){
		    		payChipsBJWrite(loc,1000,padd);
		    		padd-=6;
		    		curRemain=curRemain-1000;
		    	} else if(curRemain >= 500){
		    		payChipsBJWrite(loc,500,padd);
		    		padd-=6;
		    		curRemain=curRemain-500;
		    	} else if(curRemain >= 100){
		    		payChipsBJWrite(loc,100,padd);
		    		padd-=6;
		    		curRemain=curRemain-100;
		    	} else if(curRemain >= 25){
		    		payChipsBJWrite(loc,25,padd);
		    		padd-=6;
		    		curRemain=curRemain-25;
		    	} else {
		    		payChipsBJWrite(loc,5,padd);
		    		padd-=6;
		    		curRemain=curRemain-5;
		    	}
		    }
		writeChips();
	}

	/**
	 * Adds one chip of value to the bank for seat loc and flies its picture in from offscreen to
	 * tempPad dp up the stack.
	 */
	public void payChipsBJWrite(int loc,int value,int tempPad) {
		if(loc==1){
		chipCount = chipCount + value;
		chipText.setText("" + chipCount);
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
		Random randomGenerator = new Random();
		int k = randomGenerator.nextInt(4);
		betHolder1.addView(i);
		moveViewWithouPixelDens(i, offscreen.left,
				hand1chip.left + (int) (52 * pixelDens)
						+ (int) (k * pixelDens), offscreen.top,
				hand1chip.top + (int) (tempPad * pixelDens), 300);
		}
		if(loc==2){
			chipCount = chipCount + value;
			chipText.setText("" + chipCount);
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
			Random randomGenerator = new Random();
			int k = randomGenerator.nextInt(4);
			betHolder2.addView(i);
			moveViewWithouPixelDens(i, offscreen.left, hand2chip.left
					+ (int) (52 * pixelDens) + (int) (k * pixelDens),
					offscreen.top, hand2chip.top
							+ (int) (tempPad * pixelDens), 300);
			}
		if(loc==3){
			chipCount = chipCount + value;
			chipText.setText("" + chipCount);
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
			Random randomGenerator = new Random();
			int k = randomGenerator.nextInt(4);
			betHolder3.addView(i);
			moveViewWithouPixelDens(i, offscreen.left, hand3chip.left
					+ (int) (52 * pixelDens) + (int) (k * pixelDens),
					offscreen.top, hand3chip.top
							+ (int) (tempPad * pixelDens), 300);
			}
		writeChips();
	}
	
	/**
	 * Pays one hand of a split seat even money as payChips does: 1 to 3 pay the left half, landing
	 * about 105 dp left of the chip square, and 4 to 6 the right half, about 15 dp right; a
	 * doubled half runs its list twice.
	 */
	public void payChipsSplit(int loc) {
		int curTopPad = 0;
		int size=1;
		if(isHandDouble[loc-1]){
			size=2;
		}
		for(int time=0;time<size;time++){
		if (loc == 1) {
			for (int j = 0; j < betList1.size(); j++) {
				int value = betList1.get(j);
				chipCount = chipCount + (value * 2);
				chipText.setText("" + chipCount);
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
				Random randomGenerator = new Random();
				int k = randomGenerator.nextInt(4);
				betHolder1.addView(i);
				moveViewWithouPixelDens(i, offscreen.left, hand1chip.left
						+ k - (int) (105 * pixelDens), offscreen.top,
						hand1chip.top + (int) (curTopPad * pixelDens), 300);
				curTopPad = curTopPad - 6;
			}
		}
		if (loc == 2) {
			for (int j = 0; j < betList2.size(); j++) {
				int value = betList2.get(j);
				chipCount = chipCount + (value * 2);
				chipText.setText("" + chipCount);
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
				Random randomGenerator = new Random();
				int k = randomGenerator.nextInt(4);
				betHolder2.addView(i);
				moveViewWithouPixelDens(i, offscreen.left, hand2chip.left
						+ k - (int) (105 * pixelDens), offscreen.top,
						hand2chip.top + (int) (curTopPad * pixelDens), 300);
				curTopPad = curTopPad - 6;
			}
		}
		if (loc == 3) {
			for (int j = 0; j < betList3.size(); j++) {
				int value = betList3.get(j);
				chipCount = chipCount + (value * 2);
				chipText.setText("" + chipCount);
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
				Random randomGenerator = new Random();
				int k = randomGenerator.nextInt(4);
				betHolder3.addView(i);
				moveViewWithouPixelDens(i, offscreen.left, hand3chip.left
						+ k - (int) (105 * pixelDens), offscreen.top,
						hand3chip.top + (int) (curTopPad * pixelDens), 300);
				curTopPad = curTopPad - 6;
			}
		}
		if (loc == 4) {
			for (int j = 0; j < betList1.size(); j++) {
				int value = betList1.get(j);
				chipCount = chipCount + (value * 2);
				chipText.setText("" + chipCount);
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
				Random randomGenerator = new Random();
				int k = randomGenerator.nextInt(4);
				betHolder1split.addView(i);
				moveViewWithouPixelDens(i, offscreen.left, hand1chip.left
						+ k + (int) (15 * pixelDens), offscreen.top,
						hand1chip.top + (int) (curTopPad * pixelDens), 300);
				curTopPad = curTopPad - 6;
			}
		}
		if (loc == 5) {
			for (int j = 0; j < betList2.size(); j++) {
				int value = betList2.get(j);
				chipCount = chipCount + (value * 2);
				chipText.setText("" + chipCount);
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
				Random randomGenerator = new Random();
				int k = randomGenerator.nextInt(4);
				betHolder2split.addView(i);
				moveViewWithouPixelDens(i, offscreen.left, hand2chip.left
						+ k + (int) (15 * pixelDens), offscreen.top,
						hand2chip.top + (int) (curTopPad * pixelDens), 300);
				curTopPad = curTopPad - 6;
			}
		}
		if (loc == 6) {
			for (int j = 0; j < betList3.size(); j++) {
				int value = betList3.get(j);
				chipCount = chipCount + (value * 2);
				chipText.setText("" + chipCount);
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
				Random randomGenerator = new Random();
				int k = randomGenerator.nextInt(4);
				betHolder3split.addView(i);
				moveViewWithouPixelDens(i, offscreen.left, hand3chip.left
						+ k + (int) (15 * pixelDens), offscreen.top,
						hand3chip.top + (int) (curTopPad * pixelDens), 300);
				curTopPad = curTopPad - 6;
			}
		}
		}
		writeChips();
	}

	/**
	 * Loses seat loc: marks it done in isBust, slides each chip from the stack to offscreen, and
	 * removes the views after 300 ms. The bank does not change, since the stake was charged when
	 * placed, but it is saved.
	 */
	public void takeChips(int loc) {
		isBust[loc - 1] = true;
		int tempPad = 0;
		if (loc == 1) {
			for (int j = betHolder1.getChildCount() - 1; j >= 0; j--) {
				ImageView i = (ImageView) betHolder1.getChildAt(j);
				betHolder1.bringToFront();
				// Padding is cleared so the animation's own start point positions the chip.
				i.setPadding(0, 0, 0, 0);
				i.bringToFront();
				moveViewWithouPixelDens(i, hand1chip.left, offscreen.left,
						hand1chip.top + (int) (tempPad * pixelDens),
						offscreen.top, 300);
				tempPad = tempPad - 6;
			}
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					removeChips(1);
				}
			}, 300);
		}
		tempPad = 0;
		if (loc == 2) {
			for (int j = betHolder2.getChildCount() - 1; j >= 0; j--) {
				ImageView i = (ImageView) betHolder2.getChildAt(j);
				betHolder2.bringToFront();
				i.bringToFront();
				i.setPadding(0, 0, 0, 0);
				moveViewWithouPixelDens(i, hand2chip.left, offscreen.left,
						hand2chip.top + (int) (tempPad * pixelDens),
						offscreen.top, 300);
				tempPad = tempPad - 6;
			}
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					removeChips(2);
				}
			}, 300);
		}
		tempPad = 0;
		if (loc == 3) {
			for (int j = betHolder3.getChildCount() - 1; j >= 0; j--) {
				ImageView i = (ImageView) betHolder3.getChildAt(j);
				betHolder3.bringToFront();
				i.bringToFront();
				i.setPadding(0, 0, 0, 0);
				moveViewWithouPixelDens(i, hand3chip.left, offscreen.left,
						hand3chip.top + (int) (tempPad * pixelDens),
						offscreen.top, 300);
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
	
	/**
	 * Loses one hand of a split seat in the same way: 1 to 3 take the seat holder's stack,
	 * starting about 65 dp left of the chip square, and 4 to 6 the split holder's, about 60 dp
	 * right. The isBust slot is loc minus 1, so right halves use slots 3 to 5.
	 */
	public void takeChipsSplit(int loc) {
		isBust[loc - 1] = true;
		int tempPad = 0;
		if (loc == 1) {
			for (int j = betHolder1.getChildCount() - 1; j >= 0; j--) {
				ImageView i = (ImageView) betHolder1.getChildAt(j);
				betHolder1.bringToFront();
				i.bringToFront();
				i.setPadding(0, 0, 0, 0);
				Random randomGenerator = new Random();
				int k = randomGenerator.nextInt(4);
				moveViewWithouPixelDens(i, hand1chip.left + k - ((int) (65 * pixelDens)),
						offscreen.left,
						hand1chip.top + (int) (tempPad * pixelDens),
						offscreen.top, 500);
				tempPad = tempPad - 6;
			}
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					removeChips(1);
				}
			}, 300);
		} else if (loc == 2) {
			for (int j = betHolder2.getChildCount() - 1; j >= 0; j--) {
				ImageView i = (ImageView) betHolder2.getChildAt(j);
				betHolder2.bringToFront();
				i.bringToFront();
				i.setPadding(0, 0, 0, 0);
				Random randomGenerator = new Random();
				int k = randomGenerator.nextInt(4);
				moveViewWithouPixelDens(i, hand2chip.left + k - ((int) (65 * pixelDens)),
						offscreen.left,
						hand2chip.top + (int) (tempPad * pixelDens),
						offscreen.top, 500);
				tempPad = tempPad - 6;
			}
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					removeChips(2);
				}
			}, 300);
		}else if (loc == 3) {
			for (int j = betHolder3.getChildCount() - 1; j >= 0; j--) {
				ImageView i = (ImageView) betHolder3.getChildAt(j);
				betHolder3.bringToFront();
				i.bringToFront();
				i.setPadding(0, 0, 0, 0);
				Random randomGenerator = new Random();
				int k = randomGenerator.nextInt(4);
				moveViewWithouPixelDens(i, hand3chip.left + k - ((int) (65 * pixelDens)),
						offscreen.left,
						hand3chip.top + (int) (tempPad * pixelDens),
						offscreen.top, 500);
				tempPad = tempPad - 6;
			}
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					removeChips(3);
				}
			}, 300);
		}else if (loc == 4) {
			for (int j = betHolder1split.getChildCount() - 1; j >= 0; j--) {
				betHolder1split.bringToFront();
				ImageView i = (ImageView) betHolder1split.getChildAt(j);
				i.bringToFront();
				i.setPadding(0, 0, 0, 0);
				Random randomGenerator = new Random();
				int k = randomGenerator.nextInt(4);
				moveViewWithouPixelDens(i, hand1chip.left + k + ((int) (60 * pixelDens)),
						offscreen.left,
						hand1chip.top + (int) (tempPad * pixelDens),
						offscreen.top, 300);
				tempPad = tempPad - 6;
			}
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					removeChips(4);
				}
			}, 300);
		}
		else if (loc == 5) {
			for (int j = betHolder2split.getChildCount() - 1; j >= 0; j--) {
				ImageView i = (ImageView) betHolder2split.getChildAt(j);
				betHolder2split.bringToFront();
				i.bringToFront();
				i.setPadding(0, 0, 0, 0);
				Random randomGenerator = new Random();
				int k = randomGenerator.nextInt(4);
				moveViewWithouPixelDens(i, hand2chip.left + k + ((int) (60 * pixelDens)),
						offscreen.left,
						hand2chip.top + (int) (tempPad * pixelDens),
						offscreen.top, 300);
				tempPad = tempPad - 6;
			}
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					removeChips(5);
				}
			}, 300);
		}
		else if (loc == 6) {
			for (int j = betHolder3split.getChildCount() - 1; j >= 0; j--) {
				ImageView i = (ImageView) betHolder3split.getChildAt(j);
				betHolder3split.bringToFront();
				i.bringToFront();
				i.setPadding(0, 0, 0, 0);
				Random randomGenerator = new Random();
				int k = randomGenerator.nextInt(4);
				moveViewWithouPixelDens(i, hand3chip.left + k + ((int) (60 * pixelDens)),
						offscreen.left,
						hand3chip.top + (int) (tempPad * pixelDens),
						offscreen.top, 300);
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

	/**
	 * Removes every chip view from holder loc: 1 to 3 for seats, 4 to 6 for split stacks; any
	 * other loc does nothing. Indexes run backwards so removal does not shift those still to
	 * visit.
	 */
	public void removeChips(int loc) {
		if (loc == 1) {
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
	}
	
	/**
	 * Walks the insurance offer over seats 0 to 2 of curAction: a staked seat is lit and waits for
	 * yes or no, a seat without a stake is skipped by recursing, and a seat on 21 is marked in
	 * isBJ. At 3 every seat is done and checkIns looks at the hole card.
	 */
	public void handleNextIns(){
		// highlight it
		if(curAction==0){
			handhighlight2.setAlpha(0);
			handhighlight3.setAlpha(0);
			// first check to make sure its qualifies
			if (curBet1 != 0) {
				// check to see if hand has 21
				if (hand1total == 21) {
					isBJ[0]=true;
				}
				// highlight
				handhighlight1.setAlpha(255);
			} else {
				curAction=1;
				handleNextIns();
			}
		} else if(curAction==1){
			handhighlight1.setAlpha(0);
			handhighlight3.setAlpha(0);
			// first check to make sure its qualifies
			if (curBet2 != 0) {
				// check to see if hand has 21
				if (hand2total == 21) {
					isBJ[1]=true;
				}
				// highlight
				handhighlight2.setAlpha(255);
			} else {
				curAction=2;
				handleNextIns();
			}
		} else if(curAction==2){
			handhighlight2.setAlpha(0);
			handhighlight1.setAlpha(0);
			// first check to make sure its qualifies
			if (curBet3 != 0) {
				// check to see if hand has 21
				if (hand3total == 21) {
					isBJ[2]=true;
				}
				// highlight
				handhighlight3.setAlpha(255);
			} else {
				curAction=3;
				handleNextIns();
			}
		}else if(curAction==3){// dealer check
			handhighlight1.setAlpha(0);
			handhighlight2.setAlpha(0);
			handhighlight3.setAlpha(0);
			checkIns();
		}
	}
	
	/**
	 * Peeks at the hole card after insurance: the cards spread and the insurance panel leaves.
	 */
	public void checkIns(){
		animateInsCheck();
		hideInsClear();
		// A dealer 21 turns the hole card after 550 ms and settles at once, with no play.
		if(dealertotal==21){
			isDealerBJ=true;
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					ImageView i = (ImageView) dealerholder.getChildAt(0);
					i.setImageResource(getCardImage(dealerhiddenpic));
					checkHands();
				}
			}, 550);
		} else {
			// Otherwise play starts, and after 550 ms the dealer's cards slide back together and
			// the insurance labels clear.
			showDealerCards();
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					moveView(dealerholder.getChildAt(0),
							dealerpos[0] - 18, dealerpos[0] - 8,
							dealerpos[1], dealerpos[1], 300);
					moveView(dealerholder.getChildAt(1),
							dealerpos[0] + 10, dealerpos[0],
							dealerpos[1], dealerpos[1], 300);
						hideLabels(1);
						hideLabels(2);
						hideLabels(3);
				}
			}, 550);
		}
	}
	
	/**
	 * Spreads the dealer's two cards: the hole card 10 dp further left, the up card 10 dp right.
	 */
	public void animateInsCheck(){
		moveView(dealerholder.getChildAt(0),
				dealerpos[0] - 8, dealerpos[0] - 18,
				dealerpos[1], dealerpos[1], 300);
		moveView(dealerholder.getChildAt(1),
				dealerpos[0], dealerpos[0] + 10,
				dealerpos[1], dealerpos[1], 300);
	}

	/**
	 * Clears highlights and spreads the dealer's cards, then after 300 ms turns the hole card,
	 * shows the play panel and starts play at seat 1.
	 */
	public void showDealerCards() {
		setHandSplitAlpha();
		handhighlight1.setAlpha(0);
		handhighlight2.setAlpha(0);
		handhighlight3.setAlpha(0);
		moveView(dealerholder.getChildAt(0), dealerpos[0] - 8,
				dealerpos[0] - 18, dealerpos[1], dealerpos[1], 300);
		moveView(dealerholder.getChildAt(1), dealerpos[0], dealerpos[0] + 10,
				dealerpos[1], dealerpos[1], 300);
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				ImageView i = (ImageView) dealerholder.getChildAt(0);
				i.setImageResource(getCardImage(dealerhiddenpic));
				showActionClear();
				curAction=1;
				handleNext();
				
			}
		}, 300);
	}

	/**
	 * Plays the dealer while any hand is live: above 17 stands, 17 draws only when alt differs (an
	 * ace counted as 11), below 17 draws. Each draw waits 300 ms and calls this again. Example:
	 * ace and 6 make 17 with alt 7, so the dealer draws; 10 and 7 make 17 with alt 17, so it
	 * stands.
	 */
	public void handleDealer() {
		if (checkShouldDraw()) {
			// check if any above 21 but alt still live
			if (dealertotal > 21) {
				// A plain total over 21 falls back to the alt total when that is under 21.
				if (dealertotalalt < 21)
					dealertotal = dealertotalalt;
			}
			if (dealertotal > 17) {
				checkHands();
			} else {
				if (dealertotal == 17) {
					if (dealertotalalt != dealertotal) {
						int temp = myDeck.getNextVal();
						if (temp == 1) {
							dealertotal = dealertotal + 11;
							if (dealertotal > 21) {
								dealertotal = dealertotal - 10;
							}
							dealertotalalt++;
						} else {
							dealertotal = dealertotal + temp;
							dealertotalalt = dealertotalalt + temp;
						}
						// Each new dealer card lands 28 dp further right, with 220 moving to 256
						// as a special step.
						if (dealerpos[0] == 220) {
							dealerpos[0] = 256;
						} else {
							dealerpos[0] = dealerpos[0] + 28;
						}
						writeCard(myDeck.getNextPic(), 4);
						if (isSound) {
							mSoundManager.playCard();
						}
						moveView(dealerholder.getChildAt(dealerholder
								.getChildCount() - 1), 212, dealerpos[0],
								-60, dealerpos[1], 300);
						myDeck.incrementDeal();
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							public void run() {
								handleDealer();
							}
						}, 300);
					} else {
						checkHands();
					}
				} else {
					int temp = myDeck.getNextVal();
					if (temp == 1) {
						dealertotal = dealertotal + 11;
						if (dealertotal > 21) {
							dealertotal = dealertotal - 10;
						}
						dealertotalalt++;
					} else {
						dealertotal = dealertotal + temp;
						dealertotalalt = dealertotalalt + temp;
					}
					if (dealerpos[0] == 220) {
						dealerpos[0] = 256;
					} else {
						dealerpos[0] = dealerpos[0] + 28;
					}
					writeCard(myDeck.getNextPic(), 4);
					if (isSound) {
						mSoundManager.playCard();
					}
					moveView(dealerholder.getChildAt(dealerholder
							.getChildCount() - 1), 212, dealerpos[0],
							-60, dealerpos[1], 300);
					myDeck.incrementDeal();
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							handleDealer();
						}
					}, 300);
				}
			}
		} else {
			// With no live hands the dealer draws nothing; only the total is settled before
			// checkHands.
			if(dealertotalalt<21){
				dealertotal=dealertotalalt;
			}
			checkHands();
		}
	}

	/**
	 * Marks every hand on 21 as finished, then returns true while any of the six slots still
	 * awaits the dealer.
	 */
	public boolean checkShouldDraw() {
		for(int i=0;i<6;i++){
			if(isBJ[i]){
				isBust[i]=true;
			}
		}
		for(int i=0;i<6;i++){
			if(isBust[i]==false){
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds a card picture with a shadow background and 3 dp of right and bottom padding to seat 1
	 * to 3 or, for 4, the dealer; the holder comes to the front so cards draw over chips.
	 */
	public void writeCard(int card, int loc) {
		ImageView i = new ImageView(this);
		// translate card to image
		i.setImageResource(getCardImage(card));
		i.setBackgroundResource(R.drawable.scsshadow);
		i.setPadding(0, 0, (int) (3 * pixelDens), (int) (3 * pixelDens));
		if (loc == 1) {
			hand1holder.addView(i);
			hand1holder.bringToFront();
		}
		if (loc == 2) {
			hand2holder.addView(i);
			hand2holder.bringToFront();
		}
		if (loc == 3) {
			hand3holder.addView(i);
			hand3holder.bringToFront();
		}
		if (loc == 4) {
			dealerholder.addView(i);
			dealerholder.bringToFront();
		}
	}

	/**
	 * Locks betting and slides the deal panel away with its buttons off; after the 300 ms
	 * animation a top margin of btnholderheight keeps it out of view.
	 */
	public void hideDealClear() {
		canBet = false;
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.buttonanimation);
		animation.setFillAfter(true);
		animation.reset();
		btndealholder.clearAnimation();
		btndealholder.startAnimation(animation);
		dealbtn.setEnabled(false);
		clearbtn.setEnabled(false);
		rebetbtn.setEnabled(false);
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams) btndealholder
						.getLayoutParams();
				temp.setMargins(0, btnholderheight, 0, 0);
				btndealholder.setLayoutParams(temp);
			}
		}, 300);
	}
	
	/**
	 * Slides the play panel away, disables its four buttons and parks it after 300 ms.
	 */
	public void hideActionClear() {
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.buttonanimation);
		animation.setFillAfter(true);
		animation.reset();
		btnactionholder.clearAnimation();
		btnactionholder.startAnimation(animation);
		splitbtn.setEnabled(false);
		doublebtn.setEnabled(false);
		standbtn.setEnabled(false);
		hitbtn.setEnabled(false);
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams) btnactionholder
						.getLayoutParams();
				temp.setMargins(0, btnholderheight, 0, 0);
				btnactionholder.setLayoutParams(temp);
			}
		}, 300);
	}
	
	/**
	 * Slides the insurance panel away and parks it after 300 ms.
	 */
	public void hideInsClear() {
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.buttonanimation);
		animation.setFillAfter(true);
		animation.reset();
		btninsholder.clearAnimation();
		btninsholder.startAnimation(animation);
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams) btninsholder
						.getLayoutParams();
				temp.setMargins(0, btnholderheight, 0, 0);
				btninsholder.setLayoutParams(temp);
			}
		}, 300);
	}

	/**
	 * Hides the play and insurance panels at once with zero-length animations, then parks them
	 * after 100 ms. If onWindowFocusChanged has not yet measured the bar, btnholderheight is 0 and
	 * -200 is used instead.
	 */
	public void initialHide() {
		// BUTTON ACTION LAYOUT
		Animation animation1 = AnimationUtils.loadAnimation(this,
				R.anim.buttonanimation);
		animation1.setFillAfter(true);
		animation1.setDuration(0);
		animation1.reset();
		btnactionholder.clearAnimation();
		btnactionholder.startAnimation(animation1);
		splitbtn.setEnabled(false);
		doublebtn.setEnabled(false);
		standbtn.setEnabled(false);
		hitbtn.setEnabled(false);
		// BUTTON INSURANCE LAYOUT
		Animation animation3 = AnimationUtils.loadAnimation(this,
				R.anim.buttonanimation);
		animation3.setFillAfter(true);
		animation3.setDuration(0);
		animation3.reset();
		btninsholder.clearAnimation();
		btninsholder.startAnimation(animation3);
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				int newHeight = btnholderheight;
				if (btnholderheight == 0) {
					newHeight = -200;
				}
				RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams) btninsholder
						.getLayoutParams();
				temp.setMargins(0, newHeight, 0, 0);
				btninsholder.setLayoutParams(temp);
				RelativeLayout.LayoutParams temp1 = (RelativeLayout.LayoutParams) btnactionholder
						.getLayoutParams();
				temp1.setMargins(0, newHeight, 0, 0);
				btnactionholder.setLayoutParams(temp1);
			}
		}, 100);
	}

	/**
	 * Saves the bank, returns the deal panel to margin 0, reopens betting and animates the panel
	 * in with deal and clear enabled.
	 */
	public void showDealClear() {
		writeChips();
		RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams) btndealholder
				.getLayoutParams();
		temp.setMargins(0, 0, 0, 0);
		btndealholder.setLayoutParams(temp);
		canBet = true;
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.buttonanimationshow);
		animation.setFillAfter(true);
		animation.reset();
		btndealholder.clearAnimation();
		btndealholder.startAnimation(animation);
		dealbtn.setEnabled(true);
		clearbtn.setEnabled(true);
	}

	/**
	 * Restores the play panel and enables all four play buttons; handleNext then narrows double
	 * and split.
	 */
	public void showActionClear() {
		RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams) btnactionholder
				.getLayoutParams();
		temp.setMargins(0, 0, 0, 0);
		btnactionholder.setLayoutParams(temp);
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.buttonanimationshow);
		animation.setFillAfter(true);
		animation.reset();
		btnactionholder.clearAnimation();
		btnactionholder.startAnimation(animation);
		splitbtn.setEnabled(true);
		doublebtn.setEnabled(true);
		standbtn.setEnabled(true);
		hitbtn.setEnabled(true);
	}
	
	/**
	 * Restores the insurance panel, whose yes and no buttons drive handleNextIns.
	 */
	public void showInsClear() {
		RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams) btninsholder
				.getLayoutParams();
		temp.setMargins(0, 0, 0, 0);
		btninsholder.setLayoutParams(temp);
		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.buttonanimationshow);
		animation.setFillAfter(true);
		animation.reset();
		btninsholder.clearAnimation();
		btninsholder.startAnimation(animation);
	}

	/**
	 * Maps card numbers 1 to 52 to their pictures; any other number, such as the 77 used for the
	 * dealer's hidden card, gives R.drawable.scsback.
	 */
	public int getCardImage(int card) {
		return card == 1 ? R.drawable.scs1 : card == 2 ? R.drawable.scs2
				: card == 3 ? R.drawable.scs3 : card == 4 ? R.drawable.scs4
				: card == 5 ? R.drawable.scs5 : card == 6 ? R.drawable.scs6
				: card == 7 ? R.drawable.scs7 : card == 8 ? R.drawable.scs8
				: card == 9 ? R.drawable.scs9 : card == 10 ? R.drawable.scs10
				: card == 11 ? R.drawable.scs11 : card == 12 ? R.drawable.scs12
				: card == 13 ? R.drawable.scs13 : card == 14 ? R.drawable.scs14
				: card == 15 ? R.drawable.scs15 : card == 16 ? R.drawable.scs16
				: card == 17 ? R.drawable.scs17 : card == 18 ? R.drawable.scs18
				: card == 19 ? R.drawable.scs19 : card == 20 ? R.drawable.scs20
				: card == 21 ? R.drawable.scs21 : card == 22 ? R.drawable.scs22
				: card == 23 ? R.drawable.scs23 : card == 24 ? R.drawable.scs24
				: card == 25 ? R.drawable.scs25 : card == 26 ? R.drawable.scs26
				: card == 27 ? R.drawable.scs27 : card == 28 ? R.drawable.scs28
				: card == 29 ? R.drawable.scs29 : card == 30 ? R.drawable.scs30
				: card == 31 ? R.drawable.scs31 : card == 32 ? R.drawable.scs32
				: card == 33 ? R.drawable.scs33 : card == 34 ? R.drawable.scs34
				: card == 35 ? R.drawable.scs35 : card == 36 ? R.drawable.scs36
				: card == 37 ? R.drawable.scs37 : card == 38 ? R.drawable.scs38
				: card == 39 ? R.drawable.scs39 : card == 40 ? R.drawable.scs40
				: card == 41 ? R.drawable.scs41 : card == 42 ? R.drawable.scs42
				: card == 43 ? R.drawable.scs43 : card == 44 ? R.drawable.scs44
				: card == 45 ? R.drawable.scs45 : card == 46 ? R.drawable.scs46
				: card == 47 ? R.drawable.scs47 : card == 48 ? R.drawable.scs48
				: card == 49 ? R.drawable.scs49 : card == 50 ? R.drawable.scs50
				: card == 51 ? R.drawable.scs51 : card == 52 ? R.drawable.scs52
				: R.drawable.scsback;
	}

	/**
	 * Writes the bank to the "curChip" preference; commit writes synchronously, so the value is
	 * stored before the caller goes on.
	 */
	public void writeChips() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("curChip", chipCount);
		editor.commit();
	}

	public void onStart() {
		super.onStart();
	}

	public void onStop() {
		super.onStop();
	}
}
