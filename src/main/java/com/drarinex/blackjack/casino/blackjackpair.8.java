package com.drarinex.blackjack.casino;

import android.graphics.Rect;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Table with three bet spots, each of which can be split. It credits or takes chips and animates
 * chip views between an offscreen rect and the hand rects.
 */
public class blackjackpair extends BlackjackBaseActivity {

    int chipCount = 2000;

    TextView chipText;

    RelativeLayout betHolder1;
    RelativeLayout betHolder2;
    RelativeLayout betHolder3;

    RelativeLayout betHolder1split;
    RelativeLayout betHolder2split;
    RelativeLayout betHolder3split;


    /**
     * Chip values bet on each hand, one entry per chip. Payouts read these, and split sides 4-6
     * reuse the lists of hands 1-3.
     */
    ArrayList<Integer> betList1;
    ArrayList<Integer> betList2;
    ArrayList<Integer> betList3;

    boolean[] isHandDouble;
    boolean[] isBust;

    /**
     * Screen rects for each hand's chips. offscreen is where paid chips come from and where lost
     * chips go.
     */
    Rect hand1chip;
    Rect hand2chip;
    Rect hand3chip;
    Rect offscreen;

    /**
     * Multiplies the unit offsets used below into pixels.
     */
    float pixelDens;


    // loc 1-3 pay the left side of a split hand, loc 4-6 the right side
    public void payChipsSplit(final int loc){

        int tempPad = 0;
        int hand = 1;

        // isHandDouble is indexed by loc-1, so loc 4-6 read entries 3-5. loc must be at least 1
        // and within the array, or this throws. When the flag is set, the whole payout below runs
        // twice.
        if(isHandDouble[loc-1] == true){
            hand = 2;
        }

        // tempPad is never reset between passes, so the second round of chips on a doubled hand
        // keeps stacking above the first round.
        for(int i=0;i<hand;i++) {

            if(loc==1) {

                // Each chip credits twice its value: the stake back plus an equal win. Example: a
                // betList1 of 25 and 5 adds 60, or 120 when doubled.
                for (int j = 0; j < betList1.size(); j++) {
                    chipCount = chipCount + (betList1.get(j) * 2);
                    chipText.setText("" + chipCount);
                    ImageView v = new ImageView(this);

                    // Only 5, 25, 100, 500 and 1000 have an image. Any other value is still
                    // credited, but its view gets no picture.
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
                    // nextInt(4) gives 0 to 3, and here it is added as raw pixels without scaling,
                    // so the stack looks slightly uneven.
                    int randAngle = new Random().nextInt(4);
                    betHolder1.addView(v);

                    int t = offscreen.left;
                    // The left side of a split lands 105 density units left of the hand's chip
                    // rect.
                    int pl = hand1chip.left + randAngle - (int) (105 * pixelDens);
                    int f = offscreen.top;
                    // Each chip sits 6 units higher than the one before. Example: with pixelDens
                    // 2, the third chip ends 24 px above hand1chip.top.
                    int to = (int) (tempPad*pixelDens) + hand1chip.top;
                    // The chip moves from the offscreen rect to the hand. Arguments are start x,
                    // end x, start y, end y and a duration of 300, the same order takeChips uses
                    // in reverse.
                    moveViewWithouPixelDens(v, t, pl, f, to, 300);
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
                    int randAngle = new Random().nextInt(4);
                    betHolder2.addView(v);

                    int t = offscreen.left;
                    int pl = hand2chip.left + randAngle - (int) (105 * pixelDens);
                    int f = offscreen.top;
                    int to = (int) (tempPad*pixelDens) + hand2chip.top;
                    moveViewWithouPixelDens(v, t, pl, f, to, 300);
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
                    int randAngle = new Random().nextInt(4);
                    betHolder3.addView(v);

                    int t = offscreen.left;
                    int pl = hand3chip.left + randAngle - (int) (105 * pixelDens);
                    int f = offscreen.top;
                    int to = (int) (tempPad*pixelDens) + hand3chip.top;
                    moveViewWithouPixelDens(v, t, pl, f, to, 300);
                    tempPad -= 6;
                }
            }

            if(loc==4){
                // Loc 4 reads the same betList1 as loc 1. The two sides differ only in holder view
                // and x position.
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
                    int randAngle = new Random().nextInt(4);
                    betHolder1split.addView(v);

                    int t = offscreen.left;
                    // The right side of a split lands 15 density units right of the hand's chip
                    // rect.
                    int pl = (int) (15 * pixelDens) + (hand1chip.left + randAngle);
                    int f = offscreen.top;
                    int to = (int) (tempPad*pixelDens) + hand1chip.top;
                    moveViewWithouPixelDens(v, t, pl, f, to, 300);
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
                    int randAngle = new Random().nextInt(4);
                    betHolder2split.addView(v);

                    int t = offscreen.left;
                    int pl = (int) (15 * pixelDens) + (hand2chip.left + randAngle);
                    int f = offscreen.top;
                    int to = (int) (tempPad*pixelDens) + hand2chip.top;
                    moveViewWithouPixelDens(v, t, pl, f, to, 300);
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
                    int randAngle = new Random().nextInt(4);
                    betHolder3split.addView(v);

                    int t = offscreen.left;
                    int pl = (int) (15 * pixelDens) + (hand3chip.left + randAngle);
                    int f = offscreen.top;
                    int to = (int) (tempPad*pixelDens) + hand3chip.top;
                    moveViewWithouPixelDens(v, t, pl, f, to, 300);
                    tempPad -= 6;
                }
            }
        }
        // Saved once, after every chip of every pass has been credited.
        writeChips();

    }

    /**
     * Pays an unsplit hand 1-3 at even money, one chip view per bet entry, and pays again when the
     * hand is doubled. Any other loc within isHandDouble credits nothing but is still saved.
     */
    public void payChips(final int loc){

        int tempPad = 0;
        int hand = 1;

        if(isHandDouble[loc-1] == true){
            hand = 2;
        }

        if(loc==1) {
            for(int i=0;i<hand;i++) {
                for (int i1 = 0; i1 < betList1.size(); i1++) {
                    chipCount = chipCount + (betList1.get(i1) * 2);
                    chipText.setText("" + chipCount);
                    ImageView v = new ImageView(this);

                    if (betList1.get(i1) == 5) {
                        v.setImageResource(R.drawable.s5s);
                    }
                    if (betList1.get(i1) == 25) {
                        v.setImageResource(R.drawable.s25s);
                    }
                    if (betList1.get(i1) == 100) {
                        v.setImageResource(R.drawable.s100s);
                    }
                    if (betList1.get(i1) == 500) {
                        v.setImageResource(R.drawable.s500s);
                    }
                    if (betList1.get(i1) == 1000) {
                        v.setImageResource(R.drawable.s1000s);
                    }

                    v.bringToFront();
                    int randAngle = new Random().nextInt(4);
                    // The payout stack sits 52 density units right of the bet, and here the 0-3
                    // jitter is scaled too. Example: pixelDens 2 with randAngle 3 gives 104 + 6 =
                    // 110 px.
                    int padWr = (int) (52 * pixelDens) + (int) (randAngle * pixelDens);
                    betHolder1.addView(v);

                    int t = offscreen.left;
                    int pl = hand1chip.left + padWr;
                    int f = offscreen.top;
                    int to = (int) (tempPad * pixelDens) + hand1chip.top;
                    moveViewWithouPixelDens(v, t, pl, f, to, 300);
                    tempPad -= 6;
                }
            }
        }
        if(loc==2){
            for(int i=0;i<hand;i++) {
                for (int i1 = 0; i1 < betList2.size(); i1++) {
                    chipCount = chipCount + (betList2.get(i1) * 2);
                    chipText.setText("" + chipCount);
                    ImageView v = new ImageView(this);

                    if (betList2.get(i1) == 5) {
                        v.setImageResource(R.drawable.s5s);
                    }
                    if (betList2.get(i1) == 25) {
                        v.setImageResource(R.drawable.s25s);
                    }
                    if (betList2.get(i1) == 100) {
                        v.setImageResource(R.drawable.s100s);
                    }
                    if (betList2.get(i1) == 500) {
                        v.setImageResource(R.drawable.s500s);
                    }
                    if (betList2.get(i1) == 1000) {
                        v.setImageResource(R.drawable.s1000s);
                    }

                    v.bringToFront();
                    int randAngle = new Random().nextInt(4);
                    int padWr = (int) (52 * pixelDens) + (int) (randAngle * pixelDens);
                    betHolder2.addView(v);

                    int t = offscreen.left;
                    int pl = hand2chip.left + padWr;
                    int f = offscreen.top;
                    int to = (int) (tempPad * pixelDens) + hand2chip.top;
                    moveViewWithouPixelDens(v, t, pl, f, to, 300);
                    tempPad -= 6;
                }
            }
        }
        if(loc==3){
            for(int i=0;i<hand;i++) {
                for (int i1 = 0; i1 < betList3.size(); i1++) {
                    chipCount = chipCount + (betList3.get(i1) * 2);
                    chipText.setText("" + chipCount);
                    ImageView v = new ImageView(this);

                    if (betList3.get(i1) == 5) {
                        v.setImageResource(R.drawable.s5s);
                    }
                    if (betList3.get(i1) == 25) {
                        v.setImageResource(R.drawable.s25s);
                    }
                    if (betList3.get(i1) == 100) {
                        v.setImageResource(R.drawable.s100s);
                    }
                    if (betList3.get(i1) == 500) {
                        v.setImageResource(R.drawable.s500s);
                    }
                    if (betList3.get(i1) == 1000) {
                        v.setImageResource(R.drawable.s1000s);
                    }

                    v.bringToFront();
                    int randAngle = new Random().nextInt(4);
                    int padWr = (int) (52 * pixelDens) + (int) (randAngle * pixelDens);
                    betHolder3.addView(v);

                    int t = offscreen.left;
                    int pl = hand3chip.left + padWr;
                    int f = offscreen.top;
                    int to = (int) (tempPad * pixelDens) + hand3chip.top;
                    moveViewWithouPixelDens(v, t, pl, f, to, 300);
                    tempPad -= 6;
                }
            }
        }

            writeChips();
    }


    /**
     * Pays amount onto hand loc 1-3, broken into chips with the largest first. Example: 1530
     * becomes 1000, 500, 25 and 5. Any remainder below 5 is never paid, so 37 pays 35. Amounts
     * under 5 pay nothing but are still saved.
     */
    public void payChipsBJ(int loc, int amount){

        int curRemain = amount;
        int padd = 0;

        if(loc==1){
            // Start above the chips already on the hand, 6 units per bet entry, so these chips
            // stack on top. Example: three bet chips start this stack at -18.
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
     * Credits one chip of amount once, not doubled. amount must be one of the five chip values to
     * get a picture. padd is not advanced here; the caller moves it up 6 per chip.
     */
    public void payChipsBJWrite(int loc, int amount, int padd){

        if(loc==1){

            chipCount = chipCount + (amount);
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
            int randAngle = new Random().nextInt(4);
            int padWr = (int) (52*pixelDens) + (int) (randAngle*pixelDens);
            betHolder1.addView(v);

            int t = offscreen.left;
            int pl = hand1chip.left + padWr;
            int f = offscreen.top;
            int to = (int) (padd*pixelDens) + hand1chip.top;
            moveViewWithouPixelDens(v, t, pl, f, to, 300);


        }

        if(loc==2){

            chipCount = chipCount + (amount);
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
            int randAngle = new Random().nextInt(4);
            int padWr = (int) (52*pixelDens) + (int) (randAngle*pixelDens);
            betHolder2.addView(v);

            int t = offscreen.left;
            int pl = hand2chip.left + padWr;
            int f = offscreen.top;
            int to = (int) (padd*pixelDens) + hand2chip.top;
            moveViewWithouPixelDens(v, t, pl, f, to, 300);


        }

        if(loc==3){

            chipCount = chipCount + (amount);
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
            int randAngle = new Random().nextInt(4);
            int padWr = (int) (52*pixelDens) + (int) (randAngle*pixelDens);
            betHolder3.addView(v);

            int t = offscreen.left;
            int pl = hand3chip.left + padWr;
            int f = offscreen.top;
            int to = (int) (padd*pixelDens) + hand3chip.top;
            moveViewWithouPixelDens(v, t, pl, f, to, 300);


        }

        writeChips();

    }


    /**
     * Marks hand loc as bust, sweeps its chips offscreen and removes them after the move. loc must
     * be 1-3 to move anything, and loc-1 must index isBust.
     */
    public void takeChips(int loc){

        isBust[loc-1] = true;
        if (loc == 1) {
            int tempPad=0;
            // Walks the children from last to first. The last-added chip starts from the hand top
            // and each earlier one starts 6 units higher.
            for (int i = betHolder1.getChildCount()-1; i >=0; i--) {
                // Every child of a bet holder must be an ImageView, or this cast throws.
                ImageView v = (ImageView) betHolder1.getChildAt(i);
                // Raise the holder so the chips move over neighbouring views.
                betHolder1.bringToFront();
                v.setPadding(0, 0, 0, 0);
                v.bringToFront();
                int t = hand1chip.left;
                int pl = offscreen.left;
                int f = hand1chip.top;
                int to = (int) (offscreen.top);
                int fr = (int) (tempPad*pixelDens) + f;

                moveViewWithouPixelDens(v, t, pl, fr, to, 300);
                tempPad -= 6;
            }
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one, normally the UI thread. The 300 delay equals the move duration passed
            // above, so chips are removed only after their move ends.
            Handler handler = new Handler(); handler.postDelayed(new Runnable() { public void run() { removeChips(1); }}, 300);
        }
        if(loc==2){
            int tempPad=0;
            for (int i = betHolder2.getChildCount()-1; i >=0; i--) {
                ImageView v = (ImageView) betHolder2.getChildAt(i);
                betHolder2.bringToFront();
                v.bringToFront();
                v.setPadding(0, 0, 0, 0);
                int t = hand2chip.left;
                int pl = offscreen.left;
                int f = hand2chip.top;
                int to = (int) (offscreen.top);
                int fr = (int) (tempPad*pixelDens) + f;

                moveViewWithouPixelDens(v, t, pl, fr, to, 300);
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
                int t = hand3chip.left;
                int pl = offscreen.left;
                int f = hand3chip.top;
                int to = (int) (offscreen.top);
                int fr = (int) (tempPad*pixelDens) + f;

                moveViewWithouPixelDens(v, t, pl, fr, to, 300);
                tempPad -= 6;
            }
            Handler handler = new Handler(); handler.postDelayed(new Runnable() { public void run() { removeChips(3); }}, 300);
        }

        // Saved at once, even though the views are removed later.
        writeChips();

    }

}
