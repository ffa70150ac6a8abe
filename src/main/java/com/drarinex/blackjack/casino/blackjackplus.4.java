package com.drarinex.blackjack.casino;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class blackjackplus extends BlackjackBaseActivity {

	ImageButton hitbtn, standbtn, clearbtn, chipBtn1, chipBtn2, chipBtn3, chipBtnc;
	boolean canBet = true;
	boolean isRebet = false;
	boolean isSound = true;
	boolean[] isBust;
	TextView hand1result, hand2result, hand3result;
	TextView hand1text, hand2text, hand3text;
	/**
	 * Starting balance; every bet and split deducts from it immediately when the chip is placed.
	 */
	int chipCount = 2000;
	int curBet1, curBet2, curBet3;
	ArrayList<Integer> betList1, betList2, betList3;
	ImageView moveChip;
	ImageView hand1over, hand2over, hand3over, hand1PlusOver, hand2PlusOver, hand3PlusOver;
	Rect hand1chip, hand2chip, hand3chip, hand1cirlcerect, hand2cirlcerect, hand3cirlcerect;
	Rect hand1pluscirlcerect, hand2pluscirlcerect, hand3pluscirlcerect;
	RelativeLayout.LayoutParams chipMove;
	int curTopPad1 = 0, curTopPad2 = 0, curTopPad3 = 0;
	TextView chipText;
	SoundManager mSoundManager;
	float pixelDens;
	int curHover;
	String currentCustom;
	Dialog dialog;
	RelativeLayout betHolder1, betHolder2, betHolder3;
	RelativeLayout betHolder1split, betHolder2split, betHolder3split;
	
	/**
	 * Splitting a hand charges the original bet a second time: every chip value in the hand's bet
	 * list is deducted again and added to its current bet, so a 125 bet becomes 250. Existing
	 * chips shift 60-63 dp left and copies are stacked 60-63 dp right in the split holder. Hands
	 * 1-3 use isBust slots 3-5. The bet list itself is not extended, so it still holds only the
	 * original chips.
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
				
				int x= new Random().nextInt(4);
				
				// tempPad starts at 0 and drops 6 dp per chip, rebuilding the same upward stack
				// that writeChipBet produced.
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
	 * An opaque blue background makes the result readable over the cards; hideLabels keeps the
	 * same color with alpha 0.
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


	public void createChipButtonClasses()
	{
		//create 4 chip button classes
		chipBtn3 = (ImageButton) findViewById(R.id.chip100);
		chipBtn2 = (ImageButton) findViewById(R.id.chip25);
		chipBtn1 = (ImageButton) findViewById(R.id.chip5);
		// The custom chip passes 1 to handleChipMove, which opens the amount dialog on release
		// instead of betting a fixed value.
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
                // Returning false leaves the button's own touch handling in place, so it keeps
                // receiving the MOVE and UP events for the drag.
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
	
	public void handleChipMove(int curMove, MotionEvent event)
	{
		//if we havent cleared our rebet but made a move then we
		//clear our rebet and start a new bet
		if(isRebet)
		{
			clearRebet();
			isRebet = false;
		}
		
		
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
			clearbtn.setEnabled(true);
			moveChip.setVisibility(View.GONE);
			hand1over.setAlpha(0);
			hand2over.setAlpha(0);
			hand3over.setAlpha(0);
			// The custom chip keeps curHover after release because the custom-entry dialog reads
			// it when its bet button is pressed; that dialog sets it back to 0 on bet or cancel.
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
	        // Raw screen coordinates are used as margins. The chip is drawn 70 dp left of the
	        // finger, and the vertical offset of 32 is in pixels, not scaled by density.
	        chipMove.setMargins((int) (X - (70 * pixelDens)), Y-32, 0, 0);
			moveChip.setLayoutParams(chipMove);
			
			//Create rectangles for our over checking
			Rect myViewRect = new Rect();
			moveChip.getHitRect(myViewRect);
			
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
			if(myViewRect.intersect(hand1cirlcerect))
			{
				hand1over.setAlpha(1000);
				curHover = 1;
			}
			if(myViewRect.intersect(hand2cirlcerect))
			{
				hand2over.setAlpha(1000);
				curHover = 2;
			}
			if(myViewRect.intersect(hand3cirlcerect))
			{
				hand3over.setAlpha(1000);
				curHover = 3;
			}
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
	 * currentCustom is reset each time, and the digit buttons only append to it, so each entry
	 * starts from an empty string.
	 */
	public void showCustomEntry() {
		currentCustom = "";
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.codeentry);

		dialog.setCancelable(true);

		Button betbutton = (Button) dialog.findViewById(R.id.betbutton);
		// if button is clicked, close the custom dialog and place the bet
		betbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

				//process our bet
				if(currentCustom.trim().length() == 0)
					currentCustom = "0";
				
				// Input that exceeds the int range makes parseInt throw; leading zeros parse
				// normally.
				int bet = Integer.parseInt(currentCustom);
				
				// The whole amount is checked once up front because writeChipBet and writeChipPlus
				// deduct each chip without checking.
				if(chipCount - bet >= 0) //we can bet this
				{
					//now we parse through our bet and bet each chip individually
					//so we can properly pad our chips on the screen
					int curBet = bet;
					while( curBet >= 1000 )
					{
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

	public void enterCustomText(int code) {
		currentCustom += Integer.toString(code);
		TextView text = (TextView) dialog.findViewById(R.id.textView1);
		text.setText(currentCustom);
	}
	
	/**
	 * Deducts value from chipCount with no balance check; callers must verify the player can
	 * afford it. Chip images exist only for 5, 25, 100, 500 and 1000, and other values leave the
	 * chip blank.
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
			
			Random randomGenerator = new Random();
			int j = randomGenerator.nextInt(4);
			
			// Each new chip is jittered 0-3 dp right and sits 6 dp higher than the previous one,
			// so curTopPad1 tracks the stack height. For example, the third chip sits at -12 dp.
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
	
	}
