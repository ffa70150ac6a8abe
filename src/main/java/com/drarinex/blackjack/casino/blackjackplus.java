package com.drarinex.blackjack.casino;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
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
 * Activity for a three-hand table where each hand has a main bet, a pair-bet holder and room to
 * split; the chip count and sound setting persist in shared preferences.
 */
public class blackjackplus extends BlackjackBaseActivity {

	deckplus myDeck;
	plushand plushand1,plushand2,plushand3;
	ImageView hand1over,hand2over,hand3over,hand1PlusOver,hand2PlusOver,hand3PlusOver;
	ImageView handhighlight1,handhighlight2,handhighlight3;
	ImageView handhighlight1split1,handhighlight1split2;
	ImageView handhighlight2split1,handhighlight2split2;
	ImageView handhighlight3split1,handhighlight3split2;
	ImageView moveChip;
	int dealerhiddenpic;
	TextView hand1text,hand2text,hand3text,chipText;
	TextView hand1result,hand2result,hand3result;
	RelativeLayout btnactionholder,btndealholder;
	RelativeLayout btninsholder;
	RelativeLayout pairbetHolder1,pairbetHolder2,pairbetHolder3;
	RelativeLayout betHolder1,betHolder2,betHolder3;
	RelativeLayout betHolder1split,betHolder2split,betHolder3split;
	RelativeLayout dealerholder;
	RelativeLayout hand1holder,hand2holder,hand3holder;
	ArrayList<Integer> betList1,betList2,betList3;
	ArrayList<Integer> pairbetList1,pairbetList2,pairbetList3;
	int hand11,hand12,hand21,hand22,hand31,hand32;
	int hand1total,hand2total, hand3total,curDeal = 0;
	int hand1totalalt,hand2totalalt, hand3totalalt;
	int[] hand1pos,hand2pos, hand3pos,dealerpos;
	int curBet1,curBet2,curBet3;
	int curPairBet1,curPairBet2,curPairBet3;
	int dealertotal,dealertotalalt;
	boolean[] isBust,isBJ,isHandDouble;
	boolean isIns1,isIns2,isIns3,isDealerAce;
	boolean isDealerBJ;
	SoundManager mSoundManager;
	Context myApp = this;
	int curTopPad1 = 0,curTopPad2 = 0,curTopPad3 = 0,curTopPairPad1 = 0,curTopPairPad2 = 0,curTopPairPad3 = 0,curAction;
	int curHover;
	boolean canBet = true,isRebet=false,isDouble = false,isSound=true,is1split = false,is2split = false,is3split = false;
	boolean isSplitHit=false,can1split,can2split,can3split;
	RelativeLayout.LayoutParams chipMove;
	int chipCount = 2000;
	int hand1totalsplit,hand2totalsplit,hand3totalsplit;
	int hand1totalsplitalt,hand2totalsplitalt,hand3totalsplitalt;
	Dialog dialog;
	ImageButton splitbtn,doublebtn,standbtn,hitbtn,clearbtn,rebetbtn,dealbtn;
	ImageButton chipBtn1,chipBtn2,chipBtn3,chipBtnc,mhyesbtn,mhnobtn;
	float pixelDens;
	int xOffset,yOffset;
	int btnholderheight,chipwidth;
	Rect hand1cirlcerect,hand2cirlcerect,hand3cirlcerect;
	Rect hand1pluscirlcerect,hand2pluscirlcerect,hand3pluscirlcerect;
	Rect hand1chip,hand2chip,hand3chip,offscreen;
	String currentCustom;
	
	
	 /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, which follows, or the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//will hide the title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
 
		setContentView(R.layout.mainplus);

		mSoundManager = new SoundManager();
		mSoundManager.initSounds(getBaseContext()); 
		
		// With nothing saved yet, sound starts on and the player starts with 2000 chips.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		isSound = prefs.getBoolean("savedSound",true);
		chipCount = prefs.getInt("curChip",2000);
				
		loadGoogleAd();
		
		pixelDens = getResources().getDisplayMetrics().density;
		
		//large 600x1024 screens reporting a density of 1.0 keep that density
		if(((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) && ((getWindowManager().getDefaultDisplay().getWidth() == 600) && (getWindowManager().getDefaultDisplay().getHeight() == 1024)) && (getResources().getDisplayMetrics().density == 1.0f)){
			pixelDens = (float)(pixelDens);
		} else if(((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) && ((getWindowManager().getDefaultDisplay().getWidth() == 1024) && (getWindowManager().getDefaultDisplay().getHeight() == 600)) && (getResources().getDisplayMetrics().density == 1.0f)){
			pixelDens = (float)(pixelDens);
		}
		
		//buttons
		splitbtn = (ImageButton)findViewById(R.id.splitbtn);
		doublebtn = (ImageButton)findViewById(R.id.doublebtn);
		standbtn = (ImageButton)findViewById(R.id.standbtn);
		hitbtn = (ImageButton)findViewById(R.id.hitbtn);
		clearbtn = (ImageButton)findViewById(R.id.clearbtn);
		
		rebetbtn = (ImageButton)findViewById(R.id.rebetbtn);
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
		
		// Overlays are hidden by alpha rather than visibility so they keep their laid-out bounds,
		// which onWindowFocusChanged reads as hit rects.
		hand1PlusOver.setAlpha(0);
		hand2PlusOver.setAlpha(0);
		hand3PlusOver.setAlpha(0);
		
		handhighlight1split1 = (ImageView)findViewById(R.id.handhighlight1split1);
		handhighlight1split2 = (ImageView)findViewById(R.id.handhighlight1split2);
		handhighlight2split1 = (ImageView)findViewById(R.id.handhighlight2split1);
		handhighlight2split2 = (ImageView)findViewById(R.id.handhighlight2split2);
		handhighlight3split1 = (ImageView)findViewById(R.id.handhighlight3split1);
		handhighlight3split2 = (ImageView)findViewById(R.id.handhighlight3split2);
		setHandSplitAlpha();
		
		handhighlight1 = (ImageView)findViewById(R.id.handhighlight1);
		handhighlight2 = (ImageView)findViewById(R.id.handhighlight2);
		handhighlight3 = (ImageView)findViewById(R.id.handhighlight3);
		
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
		
		hand1pos = new int[2];
		hand2pos = new int[2];
		hand3pos = new int[2];
		dealerpos = new int[2];
		
		// Six slots, matching three hands that can each hold two split halves.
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
		plushand1 = new plushand();
		plushand2 = new plushand();
		plushand3 = new plushand();
		
		createChipButtonClasses();
		initialHide();
		showDealClear();
		// Nothing has been bet yet, so there is nothing to clear or repeat.
		clearbtn.setEnabled(false);
	    rebetbtn.setEnabled(false);
		
		setupGameButtons();
		
		chipText.setText(""+chipCount);
		
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		// Screen size in dp, so the offsets below work in the same units as the 480x320 base
		// layout.
		width = (int)(width/pixelDens);
		height = (int)(height/pixelDens);
		
		if(width <= 480){
			xOffset = 0;
		} else {
			// Centers the 480x320 dp layout on larger screens; 1280x800 px at density 2.0 is
			// 640x400 dp, giving xOffset 80 and yOffset 40. Smaller screens get 0, never a
			// negative offset.
			xOffset = (width - 480)/2;
		}
		if(height <= 320){
			yOffset = 0;
		} else {
			yOffset = (height - 320)/2;
		}
		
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
		
		moveChip = (ImageView)findViewById(R.id.moveChip);
		
    }
    

	
	public void loadGoogleAd() {
	}
	
	/**
	 * Views are only measured once the window has focus, so heights and hit rects read here are
	 * real sizes, where in onCreate they would be zero. This runs on every focus change, so the
	 * rects are rebuilt each time.
	 */
	public void onWindowFocusChanged(boolean hasFocus){
		super.onWindowFocusChanged(hasFocus);
		
		RelativeLayout rl_cards_details_card_area = (RelativeLayout) findViewById(R.id.btnholder);
		btnholderheight = rl_cards_details_card_area.getHeight();
		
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
		
		// Width left after 90 dp is taken off, split into three equal hand columns; 800 px at
		// density 1.5 gives (800 - 135) / 3 = 221 px per column.
		int pointloc = (display.getWidth() - (int)(90*pixelDens))/3;
		int chipWidthVal = 45;
		for (int i = 0; i < 3; i++){
			if(i==0){
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)hand1over.getLayoutParams();
				// Left margin is the 45 dp chip column plus the middle of this hand's column,
				// minus half the circle width, so the circle is centered in its column.
				lp.setMargins((int)(chipWidthVal*pixelDens) + pointloc/2 - hand1cirlcerect.width()/2,0,0,lp.bottomMargin);
				// The hit rect is moved to the new margin now instead of waiting for the next
				// layout pass, so touch tests match where the circle will be drawn.
				hand1cirlcerect.set(lp.leftMargin,hand1cirlcerect.top,lp.leftMargin+hand1cirlcerect.width(),hand1cirlcerect.bottom);
				// The plus rect is a 50 dp square above and to the right of the circle, sharing
				// its top-right corner.
				hand1pluscirlcerect.set(hand1cirlcerect.right,hand1cirlcerect.top-(int)(50*pixelDens),hand1cirlcerect.right + (int)(50*pixelDens),hand1cirlcerect.top);
				hand1over.setLayoutParams(lp);
			} else if (i==1){
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)hand2over.getLayoutParams();
				lp.setMargins((int)(chipWidthVal*pixelDens) + pointloc/2 + pointloc - hand1cirlcerect.width()/2,0,0,lp.bottomMargin);
				// All three circles are sized from hand 1's width.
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
		
		// chipBtn1 must already be set by createChipButtonClasses in onCreate.
		chipwidth = chipBtn1.getMeasuredWidth();
		
		hand1chip = new Rect();
		hand2chip = new Rect();
		hand3chip = new Rect();
		
		// Each chip rect is a chipwidth square centered on its betting circle.
		hand1chip.set(hand1cirlcerect.centerX()-(chipwidth/2),hand1cirlcerect.centerY()-(chipwidth/2),hand1cirlcerect.centerX()+(chipwidth/2),hand1cirlcerect.centerY()+(chipwidth/2));
		hand2chip.set(hand2cirlcerect.centerX()-(chipwidth/2),hand2cirlcerect.centerY()-(chipwidth/2),hand2cirlcerect.centerX()+(chipwidth/2),hand2cirlcerect.centerY()+(chipwidth/2));
		hand3chip.set(hand3cirlcerect.centerX()-(chipwidth/2),hand3cirlcerect.centerY()-(chipwidth/2),hand3cirlcerect.centerX()+(chipwidth/2),hand3cirlcerect.centerY()+(chipwidth/2));
		
		// offscreen is null only before the first pass, so hand positions are set once, from the
		// first layout.
		if(offscreen == null){
			setHandPos();
		}
		
		//default offscreen rect, centered just above the top of the screen
		offscreen = new Rect();
		// A chipwidth square centered horizontally whose bottom edge sits at y = 0, just above the
		// visible screen.
		offscreen.set(display.getWidth()/2 - (int)(chipwidth/2),0 - chipwidth, display.getWidth()/2 + (int)(chipwidth/2),0);
	}
	
	/**
	 * Positions are in dp: x is 22.5 dp left of the circle center and y is 70 dp above the circle
	 * top.
	 */
	public void setHandPos(){
		hand1pos[0] = (int)((hand1cirlcerect.centerX()/pixelDens)-22.5);
		hand1pos[1] = (int)((hand1cirlcerect.top/pixelDens)-70);
		hand2pos[0] = (int)((hand2cirlcerect.centerX()/pixelDens)-22.5);
		hand2pos[1] = (int)(((hand2cirlcerect.top)/pixelDens)-70);
		hand3pos[0] = (int)((hand3cirlcerect.centerX()/pixelDens)-22.5);
		hand3pos[1] = (int)(((hand3cirlcerect.top)/pixelDens)-70);
		// The dealer's x follows the middle hand's circle; its y is 2 multiplied by the density,
		// not divided by it like the other entries.
		dealerpos[0] = (int)((hand2cirlcerect.centerX()/pixelDens)-22.5);
		dealerpos[1] = (int)(2*pixelDens);
	}
	/**
	 * Hides all six split highlights; called while the views are being set up in onCreate.
	 */
	public void setHandSplitAlpha(){
		handhighlight1split1.setAlpha(0);
		handhighlight1split2.setAlpha(0);
		handhighlight2split1.setAlpha(0);
		handhighlight2split2.setAlpha(0);
		handhighlight3split1.setAlpha(0);
		handhighlight3split2.setAlpha(0);		
	}	
}
