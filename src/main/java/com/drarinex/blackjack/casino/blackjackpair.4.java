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

/**
 * Table with three hands, each with a bet circle (curHover 1-3) and a side circle (4-6). Chips are
 * dragged onto the circles from the chip buttons.
 */
public class blackjackpair extends BlackjackBaseActivity {

    SoundManager mSoundManager;

    ImageButton hitbtn;
    ImageButton standbtn;

    ImageButton chipBtn1;
    ImageButton chipBtn2;
    ImageButton chipBtn3;
    boolean[] isBust;
    boolean canBet = true;
    ImageView moveChip;

    ImageView hand1PlusOver;
    ImageView hand2PlusOver;
    ImageView hand3PlusOver;

    ImageButton chipBtnc;

    ArrayList<Integer> betList1;
    ArrayList<Integer> betList2;
    ArrayList<Integer> betList3;
    int curHover;
    /**
     * Multiplier applied to dp offsets before they are used as pixels.
     */
    float pixelDens;



    /**
     * Splits hand loc (1-3). The existing chips slide 60-63 dp left, and the same chips are staked
     * again in the split holder 60-63 dp right. This doubles curBet and takes the same amount from
     * chipCount a second time. betList is not extended, so it still lists only one hand's chips.
     */
    public void  splitChips(int loc){
        int tempPad = 0;
        if(loc == 1) {
            // The split hands use isBust slots 3-5; hand loc maps to slot loc + 2.
            this.isBust[3] = false;
            for(int j=0;j<betHolder1.getChildCount();j++){
                ImageView i = (ImageView)betHolder1.getChildAt(j);
                Random randomGenerator = new Random();
                int x = randomGenerator.nextInt(4);
                i.setPadding(hand1chip.left - (int)((x + 60)*pixelDens), hand1chip.top + (int)(tempPad*pixelDens), 0, 0);
                tempPad -=6;
            }
            // Each stack restarts at the circle's top. Each chip sits 6 dp above the previous one,
            // so the third chip is 12 dp up.
            tempPad = 0;
            for (int j = 0; j < this.betList1.size(); j++) {
                int value = this.betList1.get(j);

                this.chipCount -= value;
                this.chipText.setText("" + this.chipCount);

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

                i.setPadding(hand1chip.left + (int)((x + 60)*pixelDens), hand1chip.top + (int)(tempPad*pixelDens), 0, 0);

                betHolder1split.addView(i);
                tempPad -=6;
            }
        }
        if(loc == 2){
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
     * Shows a result on hand loc (1-3) with an opaque blue background. hideLabels clears it with a
     * fully transparent one.
     */
    public void updateLabels(int loc,String withText){
        if(loc == 1){
            hand1result.setBackgroundColor(Color.argb(255, 0, 0, 255));
            hand1result.setText(withText);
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

    TextView hand1text;
    TextView hand2text;
    TextView hand3text;


    TextView chipText;

    Rect hand1chip;
    Rect hand2chip;
    Rect hand3chip;


    Rect hand1cirlcerect;
    Rect hand2cirlcerect;
    Rect hand3cirlcerect;

    Rect hand1pluscirlcerect;
    Rect hand2pluscirlcerect;
    Rect hand3pluscirlcerect;

    TextView hand1result;
    TextView hand2result;
    TextView hand3result;


    boolean isRebet = false;

    RelativeLayout betHolder1;
    RelativeLayout betHolder1split;

    RelativeLayout betHolder2;
    RelativeLayout betHolder2split;

    RelativeLayout betHolder3;
    RelativeLayout betHolder3split;


    ImageButton clearbtn;

    RelativeLayout.LayoutParams chipMove;

    boolean isSound =true;


    Dialog dialog;

    int chipCount =2000;

    ImageView hand1over;
    ImageView hand2over;
    ImageView hand3over;

    public void hideLabels(int loc){
        if(loc == 1){
            // Alpha 0 makes the background invisible while the view stays in front.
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

    public void disableAllAction(){
        hitbtn.setEnabled(false);
        standbtn.setEnabled(false);


    }

    public void enableAllAction(){
        hitbtn.setEnabled(true);
        standbtn.setEnabled(true);



    }

    public void createChipButtonClasses(){

        chipBtn3 = (ImageButton)findViewById(R.id.chip100);
        chipBtn2 = (ImageButton)findViewById(R.id.chip25);
        chipBtn1 = (ImageButton)findViewById(R.id.chip5);
        chipBtnc = (ImageButton)findViewById(R.id.chipcustom);


        // The custom chip is passed as value 1 and opens the amount entry dialog on drop
        chipBtnc.setOnTouchListener(new View.OnTouchListener() {
            // Returning false leaves the event to the button's own handling as well.
            public boolean onTouch(View v, MotionEvent event) {
                // While canBet is false, chip drags do nothing.
                if (canBet)
                    handleChipMove(1, event);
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
     * Drives the drag of one chip. curMove is the chip value, and 1 means the custom chip. MOVE
     * positions the floating chip and sets curHover from the circle it overlaps; UP stakes on that
     * circle.
     */
    public void handleChipMove(int curMove,MotionEvent event){
        // Any touch on a chip first clears a pending rebet.
        if (isRebet) {
            clearRebet();
            isRebet = false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (this.curHover != 0) {
                if (curMove != 1 ){
                    // A chip that would take chipCount below zero is not staked; the chip dialog
                    // is shown instead.
                    if (chipCount - curMove >= 0){
                        if (this.curHover <= 3) {
                            // Circles 1-3 take the hand bet, and 4-6 the side bet.
                            writeChipBet(curMove, this.curHover);
                        } else {
                            writeChipPlus(curMove, this.curHover);
                        }
                    }else{
                        showChipDialog();
                    }
                }else{
                    showCustomEntry();
                }
            }
            chipMove = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            chipMove.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            clearbtn.setEnabled(true);
            moveChip.setVisibility(View.GONE);
            hand1over.setAlpha(0);
            hand2over.setAlpha(0);
            hand3over.setAlpha(0);
            // The custom chip keeps curHover after release because the entry dialog's bet button
            // reads it later. That dialog's bet and cancel handlers reset it.
            if (curMove != 1) {
                this.curHover = 0;
            }
            hand1PlusOver.setAlpha(0);
            hand2PlusOver.setAlpha(0);
            hand3PlusOver.setAlpha(0);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {


            int X = (int) event.getRawX();
            int Y = (int) event.getRawY();

            moveChip.setVisibility(View.VISIBLE);

            chipMove = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The chip is drawn 70 dp left of the finger. The 32 vertical offset is in raw pixels,
            // not scaled by pixelDens.
            chipMove.setMargins((int)(X - (70 * pixelDens)), Y - 32, 0, 0);

            moveChip.setLayoutParams(chipMove);

            Rect myViewRect = new Rect();
            moveChip.getHitRect(myViewRect);


            if (curMove == 1)
                moveChip.setImageResource(R.drawable.sc);
            if (curMove == 5)
                moveChip.setImageResource(R.drawable.s5s);
            if (curMove == 25)
                moveChip.setImageResource(R.drawable.s25s);
            if (curMove == 100)
                moveChip.setImageResource(R.drawable.s100s);


            chipBtn1.bringToFront();
            chipBtn2.bringToFront();
            chipBtn3.bringToFront();

            // curHover: 1-3 are the hand bet circles, 4-6 the side bet circles
            this.curHover = 0;
            // All highlights are cleared on every move, so only the circle under the chip stays
            // lit.
            hand1over.setAlpha(0);
            hand2over.setAlpha(0);
            hand3over.setAlpha(0);

            hand1PlusOver.setAlpha(0);
            hand2PlusOver.setAlpha(0);
            hand3PlusOver.setAlpha(0);

            // Rect.intersect shrinks myViewRect to the overlap whenever it returns true, so each
            // later test checks only that overlap. The last matching circle sets curHover, so a
            // side circle wins over a hand circle.
            if (myViewRect.intersect(hand1cirlcerect)) {
                hand1over.setAlpha(1000);
                this.curHover = 1;
            }
            if (myViewRect.intersect(hand2cirlcerect)) {
                hand2over.setAlpha(1000);
                this.curHover = 2;
            }
            if (myViewRect.intersect(hand3cirlcerect)) {
                hand3over.setAlpha(1000);
                this.curHover = 3;
            }

            if (myViewRect.intersect(hand1pluscirlcerect)) {
                hand1PlusOver.setAlpha(1000);
                this.curHover = 4;
            }
            if (myViewRect.intersect(hand2pluscirlcerect)) {
                hand2PlusOver.setAlpha(1000);
                this.curHover = 5;
            }
            if (myViewRect.intersect(hand3pluscirlcerect)) {
                hand3PlusOver.setAlpha(1000);
                this.curHover = 6;
            }



        }
    }

    public void showCustomEntry(){
        // Each dialog starts with an empty entry; enterCustomText appends digits to it.
        currentCustom = "";
        dialog=new Dialog(blackjackpair.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.codeentry);
        dialog.setCancelable(true);



        Button betbutton = (Button) dialog.findViewById(R.id.betbutton);
        betbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                // An empty entry becomes "0", which passes the check and places no chips.
                if (currentCustom.trim().length() == 0)
                    currentCustom = "0";

                int bet = Integer.parseInt(currentCustom);

                // Affordability is checked on the whole amount before any chip is placed. A bet is
                // either placed in full, less any remainder under 5, or not at all.
                if (chipCount-bet >= 0){

                    // Break the amount down into the largest chips first
                    int curBet = bet;

                    // Greedy breakdown from the largest chip: 1630 gives one chip each of 1000,
                    // 500, 100, 25 and 5. A remainder under 5 places no chip and is not deducted,
                    // because writeChipBet deducts per chip. An entry of 7 stakes only 5.
                    while (curBet >= 1000) {
                        // Uses the same split as a drag: a value below 4 is a hand circle.
                        if (curHover < 4) {
                            writeChipBet(1000, curHover);
                        } else {
                            writeChipPlus(1000, curHover);
                        }
                        curBet -= 1000;
                    }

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

                    while (curBet >= 5) {
                        if (curHover < 4) {
                            writeChipBet(5, curHover);
                        } else {
                            writeChipPlus(5, curHover);
                        }
                        curBet -= 5;
                    }



                    curHover = 0;


                }else{
                    showChipDialog();
                }

            }
        });


        Button button = (Button) dialog.findViewById(R.id.cancelbutton);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                // Cancel clears the hover kept by the custom chip's release.
                curHover = 0;
            }
        });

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

        Button button0 = (Button) dialog.findViewById(R.id.button0);
        button0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                enterCustomText(0);
            }
        });

        dialog.show();


    }

    String currentCustom;
    public void enterCustomText (int code){
        // Digits append in press order, so pressing 1, 0, 5 gives "105".
        currentCustom = currentCustom +Integer.toString(code);

        TextView text = (TextView) dialog.findViewById(R.id.textView1);
        text.setText(currentCustom);
    }

    int curBet1 = 0;
    int curBet2 = 0;
    int curBet3 = 0;

    /**
     * Vertical offset in dp for the next chip on each hand's stack; it falls by 6 with each chip.
     */
    int curTopPad1 = 0;
    int curTopPad2 = 0;
    int curTopPad3 = 0;


    /**
     * Stakes one chip on hand circle loc (1-3). It deducts value from chipCount, records the chip
     * in that hand's betList and total, and draws it on the stack. Only 5, 25, 100, 500 and 1000
     * have images.
     */
    public void  writeChipBet(int value,int loc){

        if (isSound){
            mSoundManager.playSound(1);
        }


        this.chipCount -= value;
        this.chipText.setText("" + this.chipCount);

        if(loc == 1) {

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


            Random randomGenerator = new Random();
            int j = randomGenerator.nextInt(4);

            // A random 0-3 dp horizontal jitter per chip. curTopPad1 then moves the next chip 6 dp
            // up, so the fourth chip sits 18 dp above the first.
            i.setPadding(hand1chip.left + (int)(j * pixelDens), hand1chip.top + (int)(curTopPad1 * pixelDens), 0, 0);

            betHolder1.addView(i);
            curTopPad1 -= 6;
        }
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


}
