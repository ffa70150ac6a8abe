package com.drarinex.blackjack.casino;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Three-hand table where each hand carries a pair side bet alongside its main bet.
 */
public class blackjackpair extends BlackjackBaseActivity  {
	
	RelativeLayout pairbetHolder1, pairbetHolder2, pairbetHolder3;
	
	RelativeLayout btninsholder;
	
	RelativeLayout dealerholder, hand1holder, hand2holder, hand3holder;
	RelativeLayout betHolder1, betHolder2, betHolder3;
	RelativeLayout betHolder1split, betHolder2split, betHolder3split;
	Dialog dialog;
	
	
	ImageButton chipBtn1, chipBtn2, chipBtn3, chipBtnc, dealbtn, clearbtn, splitbtn, doublebtn, 
	rebetbtn, standbtn, hitbtn, mhyesbtn, mhnobtn;

	TextView hand1text, hand2text, hand3text, hand1result, hand2result, hand3result, chipText;
	ImageView hand1over, hand2over, hand3over, hand1PlusOver,hand2PlusOver,hand3PlusOver, moveChip;
	ImageView handhighlight1, handhighlight2, handhighlight3;

	ImageView handhighlight1split1, handhighlight1split2, handhighlight2split1,
	handhighlight2split2, handhighlight3split1, handhighlight3split2;

	ArrayList<Integer> betList1, betList2, betList3;
	ArrayList<Integer> pairbetList1, pairbetList2, pairbetList3;
	RelativeLayout btnactionholder, btndealholder;
	
	int curHover, xOffset, yOffset, chipwidth, btnholderheight;

	int hand11, hand12, hand21, hand22, hand31, hand32;
	int hand1total, hand2total, hand3total;
	int hand1totalalt, hand2totalalt, hand3totalalt;
	int hand1totalsplit, hand2totalsplit, hand3totalsplit;
	int hand1totalsplitalt, hand2totalsplitalt, hand3totalsplitalt;
	Rect hand1cirlcerect, hand2cirlcerect, hand3cirlcerect, hand1chip, hand2chip, hand3chip;
	Rect hand1pluscirlcerect, hand2pluscirlcerect, hand3pluscirlcerect;
	Rect offscreen;
	
	boolean[] isBust, isBJ, isHandDouble;
	boolean isDealerBJ, isDealerAce;
	
	Context myApp = this;

	pairhand pairhand1, pairhand2, pairhand3;

	int curAction, dealerhiddenpic;

	int curDeal = 0;
	int curBet1, curBet2, curBet3, dealertotal, dealertotalalt, curPairBet1, curPairBet2, curPairBet3;
	int[] hand1pos, hand2pos, hand3pos, dealerpos;
	
	String currentCustom;

	boolean can1split, is1split, can2split, is2split, can3split, is3split;

	boolean canBet = true;
	boolean isRebet = false;

	deckplus myDeck;
	
	boolean isDouble = false, isSound = true, isSplitHit;
	
	SoundManager mSoundManager;
	
	int chipCount = 2000;
	float pixelDens;

	int curTopPad1 = 0, curTopPad2 = 0, curTopPad3 = 0;
	
	int curTopPairPad1 = 0, curTopPairPad2 = 0, curTopPairPad3 = 0;
	
	boolean isIns1, isIns2, isIns3;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{	
		//Hides title and sets fullscreen
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Window features must be requested before any content view is set, or the platform
		// throws.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		
		//Sets Content View
		setContentView(R.layout.mainpair);

		//Sounds stuff
		mSoundManager = new SoundManager();
		mSoundManager.initSounds(getBaseContext());

		//Load chipcount
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		isSound = prefs.getBoolean("savedSound", true);
		// Key names and defaults must match wherever these values are saved. The 2000 default
		// matches the field's initial value.
		chipCount = prefs.getInt("curChip", 2000);
		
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


		hand1over = (ImageView) findViewById(R.id.hand1Over);
		hand2over = (ImageView) findViewById(R.id.hand2Over);
		hand3over = (ImageView) findViewById(R.id.hand3Over);
		
		hand1PlusOver = (ImageView) findViewById(R.id.hand1PlusOver);
		hand2PlusOver = (ImageView) findViewById(R.id.hand2PlusOver);
		hand3PlusOver = (ImageView) findViewById(R.id.hand3PlusOver);
		
		// Transparency, not visibility, hides these overlays. They keep their size in the layout,
		// so their hit rects stay usable later.
		hand1PlusOver.setAlpha(0);
		hand2PlusOver.setAlpha(0);
		hand3PlusOver.setAlpha(0);

		handhighlight1split1 = (ImageView) findViewById(R.id.handhighlight1split1);
		handhighlight1split2 = (ImageView) findViewById(R.id.handhighlight1split2);
		handhighlight2split1 = (ImageView) findViewById(R.id.handhighlight2split1);
		handhighlight2split2 = (ImageView) findViewById(R.id.handhighlight2split2);
		handhighlight3split1 = (ImageView) findViewById(R.id.handhighlight3split1);
		handhighlight3split2 = (ImageView) findViewById(R.id.handhighlight3split2);

		// This must come after the six split highlights are looked up above.
		setHandSplitAlpha();

		handhighlight1 = (ImageView) findViewById(R.id.handhighlight1);
		handhighlight2 = (ImageView) findViewById(R.id.handhighlight2);
		handhighlight3 = (ImageView) findViewById(R.id.handhighlight3);

		hand1over.setAlpha(0);
		hand2over.setAlpha(0);
		hand3over.setAlpha(0);

		handhighlight1.setAlpha(0);
		handhighlight2.setAlpha(0);
		handhighlight3.setAlpha(0);

		hand1text = (TextView) findViewById(R.id.hand1Bet);
		hand2text = (TextView) findViewById(R.id.hand2Bet);
		hand3text = (TextView) findViewById(R.id.hand3Bet);
		chipText = (TextView) findViewById(R.id.chipText);

		hand1result = (TextView) findViewById(R.id.hand1result);
		hand2result = (TextView) findViewById(R.id.hand2result);
		hand3result = (TextView) findViewById(R.id.hand3result);

		hideLabels(1);
		hideLabels(2);
		hideLabels(3);

		betHolder1 = (RelativeLayout) findViewById(R.id.betHolder1);
		betHolder2 = (RelativeLayout) findViewById(R.id.betHolder2);
		betHolder3 = (RelativeLayout) findViewById(R.id.betHolder3);

		pairbetHolder1 = (RelativeLayout) findViewById(R.id.pairbetHolder1);
		pairbetHolder2 = (RelativeLayout) findViewById(R.id.pairbetHolder2);
		pairbetHolder3 = (RelativeLayout) findViewById(R.id.pairbetHolder3);
		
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

		hand1pos = new int[2];
		hand2pos = new int[2];
		hand3pos = new int[2];
		dealerpos = new int[2];

		isBust = new boolean[6];
		isBJ = new boolean[6];
		isHandDouble = new boolean[6];

		betList1 = new ArrayList<Integer>();
		betList2 = new ArrayList<Integer>();
		betList3 = new ArrayList<Integer>();
		
		pairbetList1 = new ArrayList<Integer>();
		pairbetList2 = new ArrayList<Integer>();
		pairbetList3 = new ArrayList<Integer>();

		myDeck = new deckplus();

		pairhand1 = new pairhand();
		pairhand2 = new pairhand();
		pairhand3 = new pairhand();

		createChipButtonClasses();

		initialHide();
		showDealClear();
		
		clearbtn.setEnabled(false);
		rebetbtn.setEnabled(false);
		
		setupGameButtons();

		chipText.setText("" + chipCount);

		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();  // deprecated
		int height = display.getHeight();  // deprecated

		// Screen size is converted to dp, and the table is centred in a 480 x 320 dp area. A 1280
		// x 720 px screen at density 2.0 is 640 x 360 dp, giving xOffset 80 and yOffset 20.
		// Smaller screens get no offset.
		width = (int) ((float) width / pixelDens);
		height = (int) ((float) height / pixelDens);

		if (width <= 480)
			xOffset = 0;
		else
			xOffset = (int) ((width - 480) / 2);

		if (height <= 320) // minimum height
			yOffset = 0;
		else
			yOffset = (int) ((height - 320) / 2);

		
		
		// Each side-bet label is shown in white, followed by its payout odds in green.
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
		
		
		moveChip = (ImageView) findViewById(R.id.moveChip);
		
		
	} // end onCreate()

	/**
	 * This runs on every gain and loss of focus, after layout. Sizes and hit rects read here are
	 * real; in onCreate they would still be zero.
	 */
	@Override
	public void onWindowFocusChanged(boolean focus)
	{
		super.onWindowFocusChanged(focus);

		RelativeLayout btnHolder = (RelativeLayout) findViewById(R.id.btnholder);

		// The height is read here because it is zero before layout.
		btnholderheight = btnHolder.getHeight();

		hand1cirlcerect = new Rect();
		hand1over.getHitRect(hand1cirlcerect);
		
		hand2cirlcerect = new Rect();
		hand2over.getHitRect(hand2cirlcerect);
		
		hand3cirlcerect = new Rect();
		hand3over.getHitRect(hand3cirlcerect);
		
		hand1pluscirlcerect= new Rect();
		hand2pluscirlcerect = new Rect();
		hand3pluscirlcerect = new Rect();
		
		Display display = getWindowManager().getDefaultDisplay();
		
		
		int chipWidthVal = 45;
		
		// Each of the three hand columns gets a third of the screen width left after reserving 90
		// dp. At 800 px and density 1.5 that is (800 - 135) / 3 = 221 px, so a 90 px circle gets
		// left margins 67 + 110 - 45 = 132, then 353 and 574. Each circle is centred in its
		// column, inset by 45 dp.
		int pointloc = (display.getWidth() - (int)(90* pixelDens)) / 3 ;
		
		for(int i = 0; i < 3 ; i++){
		
			if (i == 0){
				
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) hand1over.getLayoutParams();
				
				lp.setMargins((int)(chipWidthVal* pixelDens)+pointloc/2- hand1cirlcerect.width()/2 ,
						0,
						0,
						lp.bottomMargin);
				
				// The new layout params only take effect on the next layout pass, so getHitRect
				// would still report the old place. The rect is moved by hand, keeping its
				// previous top, bottom and width.
				hand1cirlcerect.set(lp.leftMargin, hand1cirlcerect.top, 
						lp.leftMargin + hand1cirlcerect.width(), hand1cirlcerect.bottom );

				// This is a 50 dp square whose bottom-left corner touches the circle's top-right
				// corner. It is the area for the hand's extra overlay.
				hand1pluscirlcerect.set(hand1cirlcerect.right, hand1cirlcerect.top - (int)( pixelDens * 50) ,
						hand1cirlcerect.right + (int)( pixelDens * 50) , hand1cirlcerect.top);
				
				hand1over.setLayoutParams(lp);
			}
			else if( i == 1){
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) hand2over.getLayoutParams();
				
				// Hands 2 and 3 take their width from hand 1's rect, so the three overlays must
				// share one width.
				lp.setMargins((int)(chipWidthVal* pixelDens)+pointloc/2+pointloc- hand1cirlcerect.width()/2,
						0,
						0,
						lp.bottomMargin);
				
				hand2cirlcerect.set(lp.leftMargin, hand2cirlcerect.top,
						lp.leftMargin + hand1cirlcerect.width(), hand2cirlcerect.bottom);
				
				hand2pluscirlcerect.set(hand2cirlcerect.right, hand2cirlcerect.top - (int)( pixelDens * 50) ,
						hand2cirlcerect.right + (int)( pixelDens * 50) , hand2cirlcerect.top);
				
				hand2over.setLayoutParams(lp);
			}
			else if(i == 2){
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) hand3over.getLayoutParams();
				
				lp.setMargins((int)(chipWidthVal* pixelDens)+pointloc/2+pointloc*2- hand1cirlcerect.width()/2,
						0,
						0,
						lp.bottomMargin);
				hand3cirlcerect.set(lp.leftMargin, hand3cirlcerect.top,
						lp.leftMargin + hand1cirlcerect.width(), hand3cirlcerect.bottom);
				
				hand3pluscirlcerect.set(hand3cirlcerect.right, hand3cirlcerect.top - (int)( pixelDens * 50) ,
						hand3cirlcerect.right + (int)( pixelDens * 50) , hand3cirlcerect.top);
							
				hand3over.setLayoutParams(lp);
			}
			
			
 
		}
	
		
		// chipBtn1 must already be set when focus first arrives. With integer halving, a 67 px
		// chip gives a 66 px square centred on the circle.
		chipwidth = chipBtn1.getMeasuredWidth();

		hand1chip= new Rect();
		hand2chip = new Rect();
		hand3chip = new Rect();

		hand1chip.set(hand1cirlcerect.centerX() - (int) (chipwidth / 2),
				hand1cirlcerect.centerY() - (int) (chipwidth / 2),
				hand1cirlcerect.centerX() + (int) (chipwidth / 2),
				hand1cirlcerect.centerY() + (int) (chipwidth / 2));
		hand2chip.set(hand2cirlcerect.centerX() - (int) (chipwidth / 2),
				hand2cirlcerect.centerY() - (int) (chipwidth / 2),
				hand2cirlcerect.centerX() + (int) (chipwidth / 2),
				hand2cirlcerect.centerY() + (int) (chipwidth / 2));
		hand3chip.set(hand3cirlcerect.centerX() - (int) (chipwidth / 2),
				hand3cirlcerect.centerY() - (int) (chipwidth / 2),
				hand3cirlcerect.centerX() + (int) (chipwidth / 2),
				hand3cirlcerect.centerY() + (int) (chipwidth / 2));

		
		// Set default position for hands
		if (offscreen == null)
			setHandPos();

		// Put offscreen the approx width of the chip and height
		offscreen = new Rect();
		offscreen.set(display.getWidth()/2-chipwidth/2, 0-chipwidth,
				display.getWidth()/2+chipwidth/2, 0); // centered, one chip wide, just above the screen

		
	} // end onWindowFocusChanged
	
	
	/**
	 * This is only valid after onWindowFocusChanged has filled the circle rects. Positions are in
	 * dp: 22.5 dp left of the circle centre and 70 dp above its top. A centre at 177 px with
	 * density 1.5 gives 118 - 22.5, which truncates to 95.
	 */
	public void setHandPos()
	{
		hand1pos[0] = (int) ((float) hand1cirlcerect.centerX() / pixelDens- 22.5);
		hand1pos[1] = (int) ((float) hand1cirlcerect.top / pixelDens - 70);
		hand2pos[0] = (int) ((float) hand2cirlcerect.centerX() / pixelDens- 22.5);
		hand2pos[1] = (int) ((float) hand2cirlcerect.top / pixelDens - 70);
		hand3pos[0] = (int) ((float) hand3cirlcerect.centerX() / pixelDens- 22.5);
		hand3pos[1] = (int) ((float) hand3cirlcerect.top / pixelDens - 70);
		// The dealer column is lined up with the middle hand.
		dealerpos[0] = (int) ((float) hand2cirlcerect.centerX() / pixelDens- 22.5);
		dealerpos[1] = (int) ((float) 2 * pixelDens);
	}

	/**
	 * This hides all six split highlights the same way as the other overlays, keeping them in the
	 * layout.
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
	
	
	
} // end activity
