package com.drarinex.blackjack.casino;

import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

/*
 * The chip-placement methods below draw chip images onto the bet, pair-bet and
 * split-bet areas and update the chip count and bet totals.
 */
public class blackjackplus extends BlackjackBaseActivity {

    RelativeLayout betHolder1;
    RelativeLayout betHolder2;
    RelativeLayout betHolder3;

    TextView chipText;
    TextView hand1text;
    TextView hand2text;
    TextView hand3text;

    RelativeLayout betHolder1split;
    RelativeLayout betHolder2split;
    RelativeLayout betHolder3split;
    
    RelativeLayout pairbetHolder1;
    RelativeLayout pairbetHolder2;
    RelativeLayout pairbetHolder3;

    int curBet1;
    int curBet2;
    int curBet3;
    int curPairBet1;
    int curPairBet2;
    int curPairBet3;

    /**
     * Scale from dp to pixels. Every offset here is multiplied by it and truncated to int, so with
     * 1.5 a jitter of 3 becomes 4 px.
     */
    float pixelDens;
    int chipwidth;

    /**
     * Anchor rectangles in pixels for each hand's chip stack and pair-bet circle. The padding math
     * adds dp amounts scaled by pixelDens to them.
     */
    Rect hand1chip;    Rect hand2chip;    Rect hand3chip;
    Rect hand1pluscirlcerect;    Rect hand2pluscirlcerect;    Rect hand3pluscirlcerect;

    boolean isSound = true;
    int chipCount = 2000;
    SoundManager mSoundManager;

    /**
     * Vertical offset in dp of the next chip on each main hand. It starts at 0 and drops by 6 per
     * chip. The left and right split of the same hand share it.
     */
    int curTopPad1 = 0;
    int curTopPad2 = 0;
    int curTopPad3 = 0;
    
    /**
     * Same as above for the pair-bet circles, which add a further 7 dp.
     */
    int curTopPairPad1 = 0;
    int curTopPairPad2 = 0;
    int curTopPairPad3 = 0;
    
    /**
     * Value of each pair-bet chip placed through writeChipPlus, in placement order.
     */
    ArrayList<Integer> pairbetList1;
    ArrayList<Integer> pairbetList2;
    ArrayList<Integer> pairbetList3;

    
    /**
     * Adds one chip of value i to main hand loc (1 to 3). It takes i from chipCount and draws the
     * chip further left than the chips from writeChipBetRebet.
     */
    public void writeChipBetDouble(int i, int loc) {
        if (isSound) {
            mSoundManager.playSound(1);
        }

        // chipCount is reduced before loc is checked, so a loc outside 1 to 3 still takes i from
        // the count and plays the sound while placing no chip.
        chipCount = chipCount - i;
        chipText.setText("" + chipCount);

        if (loc == 1) {
            curBet1 = curBet1 + i;
            hand1text.setText("" + curBet1);
            ImageView mImageView1 = new ImageView(this);

            // Only 5, 25, 100, 500 and 1000 have images. Any other i still updates the totals and
            // adds an ImageView with no picture.
            if (i == 5) mImageView1.setImageResource(R.drawable.s5s);
            if (i == 25) mImageView1.setImageResource(R.drawable.s25s);
            if (i == 100) mImageView1.setImageResource(R.drawable.s100s);
            if (i == 500) mImageView1.setImageResource(R.drawable.s500s);
            if (i == 1000) mImageView1.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            int n = randomGenerator.nextInt(4);
            // The chip is positioned by left and top padding inside betHolder1, not by layout
            // rules. Horizontally it sits chipwidth plus 5 dp left of hand1chip, with 0 to 3 dp of
            // random jitter. With pixelDens 2, chipwidth 40 and n 3 that gives hand1chip.left + 6
            // - 40 - 10, which is left - 44.
            mImageView1.setPadding(hand1chip.left + (int) (n * pixelDens)-chipwidth-(int) (pixelDens * 5), hand1chip.top + (int) (curTopPad1 * pixelDens), 0, 0);
            betHolder1.addView(mImageView1);
            // Each chip lowers curTopPad1 by 6, so the next chip is drawn 6 dp higher and the pile
            // grows upward. With pixelDens 2 the third chip sits 24 px above hand1chip.top. This
            // counter is only ever decreased in the shown code.
            curTopPad1 = curTopPad1 - 6;
        }
        if (loc == 2) {
            curBet2 = curBet2 + i;
            hand2text.setText("" + curBet2);
            ImageView mImageView2 = new ImageView(this);

            if (i == 5) mImageView2.setImageResource(R.drawable.s5s);
            if (i == 25) mImageView2.setImageResource(R.drawable.s25s);
            if (i == 100) mImageView2.setImageResource(R.drawable.s100s);
            if (i == 500) mImageView2.setImageResource(R.drawable.s500s);
            if (i == 1000) mImageView2.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            int n = randomGenerator.nextInt(4);
            mImageView2.setPadding(hand2chip.left + (int) (n * pixelDens)-chipwidth-(int) (pixelDens * 5), hand2chip.top + (int) (curTopPad2 * pixelDens), 0, 0);
            betHolder2.addView(mImageView2);
            curTopPad2 = curTopPad2 - 6;
        }
        if (loc == 3) {
            curBet3 = curBet3 + i;
            hand3text.setText("" + curBet3);
            ImageView mImageView3 = new ImageView(this);

            if (i == 5) mImageView3.setImageResource(R.drawable.s5s);
            if (i == 25) mImageView3.setImageResource(R.drawable.s25s);
            if (i == 100) mImageView3.setImageResource(R.drawable.s100s);
            if (i == 500) mImageView3.setImageResource(R.drawable.s500s);
            if (i == 1000) mImageView3.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            int n = randomGenerator.nextInt(4);
            mImageView3.setPadding(hand3chip.left + (int) (n * pixelDens)-chipwidth-(int) (pixelDens * 5), hand3chip.top + (int) (curTopPad3 * pixelDens), 0, 0);
            betHolder3.addView(mImageView3);
            curTopPad3 = curTopPad3 - 6;
        }
    }
    
    /**
     * Adds one chip of value i to a split hand. loc 1 to 3 are the left halves of hands 1 to 3,
     * and loc 4 to 6 are their right halves.
     */
    public void writeChipBetDoubleSplit(int i, int loc) {
        if (isSound) {
            mSoundManager.playSound(1);
        }

        chipCount = chipCount - i;
        chipText.setText("" + chipCount);

        if (loc == 1) {//left split
            curBet1 = curBet1 + i;
            hand1text.setText("" + curBet1);
            ImageView mImageView1 = new ImageView(this);

            if (i == 5) mImageView1.setImageResource(R.drawable.s5s);
            if (i == 25) mImageView1.setImageResource(R.drawable.s25s);
            if (i == 100) mImageView1.setImageResource(R.drawable.s100s);
            if (i == 500) mImageView1.setImageResource(R.drawable.s500s);
            if (i == 1000) mImageView1.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            int n = randomGenerator.nextInt(4);
            // Left-split chips sit 15 to 18 dp left of hand1chip.left, with no chipwidth shift.
            // With pixelDens 2 and n 3 that is left - 36.
            mImageView1.setPadding(hand1chip.left - (int) ((n+15) * pixelDens) + 0, hand1chip.top + (int) (curTopPad1 * pixelDens), 0, 0);
            betHolder1.addView(mImageView1);
            curTopPad1 = curTopPad1 - 6;
        }
        if (loc == 2) {//left split
            curBet2 = curBet2 + i;
            hand2text.setText("" + curBet2);
            ImageView mImageView2 = new ImageView(this);

            if (i == 5) mImageView2.setImageResource(R.drawable.s5s);
            if (i == 25) mImageView2.setImageResource(R.drawable.s25s);
            if (i == 100) mImageView2.setImageResource(R.drawable.s100s);
            if (i == 500) mImageView2.setImageResource(R.drawable.s500s);
            if (i == 1000) mImageView2.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            int n = randomGenerator.nextInt(4);
            mImageView2.setPadding(hand2chip.left - (int) ((n+15) * pixelDens) + 0, hand2chip.top + (int) (curTopPad2 * pixelDens), 0, 0);
            betHolder2.addView(mImageView2);
            curTopPad2 = curTopPad2 - 6;
        }
        if (loc == 3) {//left split
            curBet3 = curBet3 + i;
            hand3text.setText("" + curBet3);
            ImageView mImageView3 = new ImageView(this);

            if (i == 5) mImageView3.setImageResource(R.drawable.s5s);
            if (i == 25) mImageView3.setImageResource(R.drawable.s25s);
            if (i == 100) mImageView3.setImageResource(R.drawable.s100s);
            if (i == 500) mImageView3.setImageResource(R.drawable.s500s);
            if (i == 1000) mImageView3.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            int n = randomGenerator.nextInt(4);
            mImageView3.setPadding(hand3chip.left - (int) ((n+15) * pixelDens) + 0, hand3chip.top + (int) (curTopPad3 * pixelDens), 0, 0);
            betHolder3.addView(mImageView3);
            curTopPad3 = curTopPad3 - 6;
        }
        // The right split shares curBet1, hand1text and curTopPad1 with loc 1, so the shown total
        // covers both halves and each half's chips continue the other half's height. Only the view
        // goes to betHolder1split.
        if (loc == 4) {//right split
            curBet1 = curBet1 + i;
            hand1text.setText("" + curBet1);
            ImageView mImageView1 = new ImageView(this);

            if (i == 5) mImageView1.setImageResource(R.drawable.s5s);
            if (i == 25) mImageView1.setImageResource(R.drawable.s25s);
            if (i == 100) mImageView1.setImageResource(R.drawable.s100s);
            if (i == 500) mImageView1.setImageResource(R.drawable.s500s);
            if (i == 1000) mImageView1.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            int n = randomGenerator.nextInt(4);
            // Right-split chips sit 105 to 108 dp right of hand1chip.left. With pixelDens 2 and n
            // 0 that is left + 210.
            mImageView1.setPadding(hand1chip.left + (int) ((n+105) * pixelDens) + 0, hand1chip.top + (int) (curTopPad1 * pixelDens), 0, 0);
            betHolder1split.addView(mImageView1);
            curTopPad1 = curTopPad1 - 6;
        }
        if (loc == 5) {//right split
            curBet2 = curBet2 + i;
            hand2text.setText("" + curBet2);
            ImageView mImageView2 = new ImageView(this);

            if (i == 5) mImageView2.setImageResource(R.drawable.s5s);
            if (i == 25) mImageView2.setImageResource(R.drawable.s25s);
            if (i == 100) mImageView2.setImageResource(R.drawable.s100s);
            if (i == 500) mImageView2.setImageResource(R.drawable.s500s);
            if (i == 1000) mImageView2.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            int n = randomGenerator.nextInt(4);
            mImageView2.setPadding(hand2chip.left + (int) ((n+105) * pixelDens) + 0, hand2chip.top + (int) (curTopPad2 * pixelDens), 0, 0);
            betHolder2split.addView(mImageView2);
            curTopPad2 = curTopPad2 - 6;
        }
        if (loc == 6) {//right split
            curBet3 = curBet3 + i;
            hand3text.setText("" + curBet3);
            ImageView mImageView3 = new ImageView(this);

            if (i == 5) mImageView3.setImageResource(R.drawable.s5s);
            if (i == 25) mImageView3.setImageResource(R.drawable.s25s);
            if (i == 100) mImageView3.setImageResource(R.drawable.s100s);
            if (i == 500) mImageView3.setImageResource(R.drawable.s500s);
            if (i == 1000) mImageView3.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            int n = randomGenerator.nextInt(4);
            mImageView3.setPadding(hand3chip.left + (int) ((n+105) * pixelDens) + 0, hand3chip.top + (int) (curTopPad3 * pixelDens), 0, 0);
            betHolder3split.addView(mImageView3);
            curTopPad3 = curTopPad3 - 6;
        }
    }
    
    /**
     * Same as writeChipBetDouble without the left shift and without a sound, so repeated calls can
     * lay out a whole bet silently.
     */
    public void writeChipBetRebet(int i, int loc) {

        chipCount = chipCount - i;
        chipText.setText("" + chipCount);

        if (loc == 1) {
            curBet1 = curBet1 + i;
            hand1text.setText("" + curBet1);
            ImageView mImageView1 = new ImageView(this);

            if (i == 5) mImageView1.setImageResource(R.drawable.s5s);
            if (i == 25) mImageView1.setImageResource(R.drawable.s25s);
            if (i == 100) mImageView1.setImageResource(R.drawable.s100s);
            if (i == 500) mImageView1.setImageResource(R.drawable.s500s);
            if (i == 1000) mImageView1.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            int n = randomGenerator.nextInt(4);
            mImageView1.setPadding(hand1chip.left + (int) (n * pixelDens), hand1chip.top + (int) (curTopPad1 * pixelDens), 0, 0);
            betHolder1.addView(mImageView1);
            curTopPad1 = curTopPad1 - 6;
        }
        if (loc == 2) {
            curBet2 = curBet2 + i;
            hand2text.setText("" + curBet2);
            ImageView mImageView2 = new ImageView(this);

            if (i == 5) mImageView2.setImageResource(R.drawable.s5s);
            if (i == 25) mImageView2.setImageResource(R.drawable.s25s);
            if (i == 100) mImageView2.setImageResource(R.drawable.s100s);
            if (i == 500) mImageView2.setImageResource(R.drawable.s500s);
            if (i == 1000) mImageView2.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            int n = randomGenerator.nextInt(4);
            mImageView2.setPadding(hand2chip.left + (int) (n * pixelDens), hand2chip.top + (int) (curTopPad2 * pixelDens), 0, 0);
            betHolder2.addView(mImageView2);
            curTopPad2 = curTopPad2 - 6;
        }
        if (loc == 3) {
            curBet3 = curBet3 + i;
            hand3text.setText("" + curBet3);
            ImageView mImageView3 = new ImageView(this);

            if (i == 5) mImageView3.setImageResource(R.drawable.s5s);
            if (i == 25) mImageView3.setImageResource(R.drawable.s25s);
            if (i == 100) mImageView3.setImageResource(R.drawable.s100s);
            if (i == 500) mImageView3.setImageResource(R.drawable.s500s);
            if (i == 1000) mImageView3.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            int n = randomGenerator.nextInt(4);
            mImageView3.setPadding(hand3chip.left + (int) (n * pixelDens), hand3chip.top + (int) (curTopPad3 * pixelDens), 0, 0);
            betHolder3.addView(mImageView3);
            curTopPad3 = curTopPad3 - 6;
        }
    }
    
    /**
     * Adds one chip of value i to the pair-bet circle of hand loc - 3, so loc must be 4 to 6. It
     * also records i in that hand's pairbetList.
     */
    public void writeChipPlus(int i, int loc) {
        if (isSound) {
            mSoundManager.playSound(1);
        }

        chipCount = chipCount - i;
        chipText.setText("" + chipCount);

        if (loc == 4) {
            curPairBet1 = curPairBet1 + i;
            // The list gets one entry per chip, so its sum matches curPairBet1 only while every
            // pair chip came through this method.
            pairbetList1.add(i);
            ImageView mImageView1 = new ImageView(this);

            if (i == 5) mImageView1.setImageResource(R.drawable.s5s);
            if (i == 25) mImageView1.setImageResource(R.drawable.s25s);
            if (i == 100) mImageView1.setImageResource(R.drawable.s100s);
            if (i == 500) mImageView1.setImageResource(R.drawable.s500s);
            if (i == 1000) mImageView1.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            randomGenerator.nextInt(4);
            // Pair chips have no horizontal jitter: they sit 5 dp left of the circle and start 7
            // dp below its top. With pixelDens 2 the first three chips land at top + 14, top + 2
            // and top - 10.
            mImageView1.setPadding(hand1pluscirlcerect.left-(int)(5*pixelDens), hand1pluscirlcerect.top + (int) ((7+ curTopPairPad1) * pixelDens), 0, 0);
            pairbetHolder1.addView(mImageView1);
            curTopPairPad1 = curTopPairPad1 - 6;
        }
        
        if (loc == 5) {
            curPairBet2 = curPairBet2 + i;
            pairbetList2.add(i);
            ImageView mImageView2 = new ImageView(this);

            if (i == 5) mImageView2.setImageResource(R.drawable.s5s);
            if (i == 25) mImageView2.setImageResource(R.drawable.s25s);
            if (i == 100) mImageView2.setImageResource(R.drawable.s100s);
            if (i == 500) mImageView2.setImageResource(R.drawable.s500s);
            if (i == 1000) mImageView2.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            randomGenerator.nextInt(4);
            mImageView2.setPadding(hand2pluscirlcerect.left-(int)(5*pixelDens), hand2pluscirlcerect.top + (int) ((7+ curTopPairPad2) * pixelDens), 0, 0);
            pairbetHolder2.addView(mImageView2);
            curTopPairPad2 = curTopPairPad2 - 6;
        }
        
        if (loc == 6) {
            curPairBet3 = curPairBet3 + i;
            pairbetList3.add(i);
            ImageView mImageView3 = new ImageView(this);

            if (i == 5) mImageView3.setImageResource(R.drawable.s5s);
            if (i == 25) mImageView3.setImageResource(R.drawable.s25s);
            if (i == 100) mImageView3.setImageResource(R.drawable.s100s);
            if (i == 500) mImageView3.setImageResource(R.drawable.s500s);
            if (i == 1000) mImageView3.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            randomGenerator.nextInt(4);
            mImageView3.setPadding(hand3pluscirlcerect.left-(int)(5*pixelDens), hand3pluscirlcerect.top + (int) ((7+ curTopPairPad3) * pixelDens), 0, 0);
            pairbetHolder3.addView(mImageView3);
            curTopPairPad3 = curTopPairPad3 - 6;
        }
        
    }
    
    /**
     * Like writeChipPlus, but i is not added to pairbetList1 to 3. Unlike writeChipBetRebet, it
     * plays the sound.
     */
    public void writeChipPlusRebet(int i, int loc) {

        if (isSound) {
            mSoundManager.playSound(1);
        }

        chipCount = chipCount - i;
        chipText.setText("" + chipCount);

        if (loc == 4) {
            curPairBet1 = curPairBet1 + i;
            ImageView mImageView1 = new ImageView(this);

            if (i == 5) mImageView1.setImageResource(R.drawable.s5s);
            if (i == 25) mImageView1.setImageResource(R.drawable.s25s);
            if (i == 100) mImageView1.setImageResource(R.drawable.s100s);
            if (i == 500) mImageView1.setImageResource(R.drawable.s500s);
            if (i == 1000) mImageView1.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            randomGenerator.nextInt(4);
            mImageView1.setPadding(hand1pluscirlcerect.left-(int)(5*pixelDens), hand1pluscirlcerect.top + (int) ((7+ curTopPairPad1) * pixelDens), 0, 0);
            pairbetHolder1.addView(mImageView1);
            curTopPairPad1 = curTopPairPad1 - 6;
        }
        
        if (loc == 5) {
            curPairBet2 = curPairBet2 + i;
            ImageView mImageView2 = new ImageView(this);

            if (i == 5) mImageView2.setImageResource(R.drawable.s5s);
            if (i == 25) mImageView2.setImageResource(R.drawable.s25s);
            if (i == 100) mImageView2.setImageResource(R.drawable.s100s);
            if (i == 500) mImageView2.setImageResource(R.drawable.s500s);
            if (i == 1000) mImageView2.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            randomGenerator.nextInt(4);
            mImageView2.setPadding(hand2pluscirlcerect.left-(int)(5*pixelDens), hand2pluscirlcerect.top + (int) ((7+ curTopPairPad2) * pixelDens), 0, 0);
            pairbetHolder2.addView(mImageView2);
            curTopPairPad2= curTopPairPad2- 6;
        }
        
        if (loc == 6) {
            curPairBet3= curPairBet3+ i;
            ImageView mImageView3= new ImageView(this);

            if (i == 5) mImageView3.setImageResource(R.drawable.s5s);
            if (i == 25) mImageView3.setImageResource(R.drawable.s25s);
            if (i == 100) mImageView3.setImageResource(R.drawable.s100s);
            if (i == 500) mImageView3.setImageResource(R.drawable.s500s);
            if (i == 1000) mImageView3.setImageResource(R.drawable.s1000s);

            Random randomGenerator = new Random();
            randomGenerator.nextInt(4);
            mImageView3.setPadding(hand3pluscirlcerect.left-(int)(5*pixelDens), hand3pluscirlcerect.top + (int) ((7+ curTopPairPad3) * pixelDens), 0, 0);
            pairbetHolder3.addView(mImageView3);
            curTopPairPad3= curTopPairPad3- 6;
        }
    }
}
