package com.drarinex.blackjack.casino;

import android.graphics.Rect;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Game screen that moves chips for three hands, numbered 1 to 3, and their split hands, numbered 4
 * to 6. chipCount is the player's bank. It is shown in chipText and saved by writeChips after each
 * change.
 */
public class blackjackplus extends BlackjackBaseActivity {

    float pixelDens;
    RelativeLayout betHolder1;
    Rect hand1chip;
    RelativeLayout betHolder2;
    Rect hand2chip;
    RelativeLayout betHolder3;
    Rect hand3chip;
    Rect offscreen;
    RelativeLayout betHolder1split;
    /**
     * Both flag arrays are indexed by location minus one.
     */
    boolean isBust[];
    boolean isHandDouble[];
    TextView chipText;
    int chipCount = 2000;
    ArrayList<Integer> betList1;
    ArrayList<Integer> betList2;
    ArrayList<Integer> betList3;

    /**
     * Pays a won hand at location 1 to 3 by throwing a matching chip onto it for each bet chip.
     * Any other location only saves the count.
     */
    public void payChips(int loc) {

        int tempPad = 0;
        int size = 1;

        // A doubled hand pays the whole bet list twice. Each chip returns value * 2, the stake
        // plus an equal win, so a doubled 25 + 5 list adds 60 twice, 120 in all.
        if (isHandDouble[loc - 1]) {
            size = 2;
        }

        if (loc == 1) {
            // tempPad keeps falling across both passes, so on a doubled hand the second set of
            // chips stacks above the first instead of over it.
            for (int time = 0; time < size; time++) {
                for (int j = 0; j < betList1.size(); j++) {

                    int value = betList1.get(j);
                    chipCount = chipCount + (value * 2);

                    chipText.setText(chipCount + "");
                    ImageView i = new ImageView(this);

                    // A value other than 5, 25, 100, 500 or 1000 still changes chipCount, but its
                    // view gets no image.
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
                    // Chips land 52 density units right of the hand rect plus 0 to 3 units of
                    // random jitter. At pixelDens 2 that is 104 to 110 pixels.
                    int chipOffSet = (int) (pixelDens * (new Random().nextInt(4))) + (int) (pixelDens * (52));
                    moveViewWithouPixelDens(i, offscreen.left, hand1chip.left + chipOffSet, offscreen.top, hand1chip.top + (int) (tempPad * pixelDens), 300);
                    // Each chip sits 6 density units above the previous one, so the third chip's
                    // top is hand1chip.top - 12 * pixelDens.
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
                    int chipOffSet = (int) (pixelDens * (new Random().nextInt(4))) + (int) (pixelDens * (52));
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
                    int chipOffSet = (int) (pixelDens * (new Random().nextInt(4))) + (int) (pixelDens * (52));
                    moveViewWithouPixelDens(i, offscreen.left, hand3chip.left + chipOffSet, offscreen.top, hand3chip.top + (int) (tempPad * pixelDens), 300);
                    tempPad = tempPad - 6;
                }
            }
        }
        writeChips();
    }

    /**
     * Pays amount at location 1 to 3 as new chips. Any other loc adds nothing to chipCount.
     */
    public void payChipsBJ(int loc, int amount) {

        int curRemain = amount;
        int padd = 0;
        if (loc == 1) {
            // Payout chips start stacked above the stake already on the hand, 6 density units
            // higher for each chip in the bet list, so the two piles do not overlap.
            padd = betList1.size() * -6;

        }

        if (loc == 2) {
            padd = betList2.size() * -6;
        }

        if (loc == 3) {
            padd = betList3.size() * -6;
        }

        // Greedy split into 1000, 500, 100, 25 and 5 chips, largest first, and any remainder below
        // 5 is never paid. For example 1537 becomes 1000, 500, 25, 5, 5 and the last 2 is dropped.
        // An amount under 5 adds no chips at all.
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
     * Adds one chip of the given value to hand 1 to 3. tempPad is its height in density units,
     * zero or negative going up the stack.
     */
    public void payChipsBJWrite(int loc, int value, int tempPad) {

        if (loc == 1) {
            // Adds the chip's value once, since the amount given to payChipsBJ is already the
            // winnings. payChipsBJ calls this once per chip, so writeChips runs for every chip and
            // again at the end.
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
            int chipOffSet = (int) (pixelDens * (new Random().nextInt(4))) + (int) (pixelDens * (52));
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
            int chipOffSet = (int) (pixelDens * (new Random().nextInt(4))) + (int) (pixelDens * (52));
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
            int chipOffSet = (int) (pixelDens * (new Random().nextInt(4))) + (int) (pixelDens * (52));
            betHolder3.addView(i);
            moveViewWithouPixelDens(i, offscreen.left, hand3chip.left + chipOffSet, offscreen.top, hand3chip.top + (int) (tempPad * pixelDens), 300);
        }

        writeChips();
    }

    RelativeLayout betHolder2split;
    RelativeLayout betHolder3split;

    /**
     * Pays a won hand like payChips, but places the chips to fit a split layout.
     */
    public void payChipsSplit(int loc) {

        //toss all chips to the right player

        int tempPad = 0;
        int size = 1;
        // isHandDouble is read at loc - 1 even for locations 4 to 6, so it needs at least six
        // entries. A loc of 0 or below throws.
        if (isHandDouble[loc - 1]) {
            size = 2;
        }

        // Same as payChips: the doubled pass wraps every location, and tempPad is not reset
        // between passes.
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
                    // The random jitter here is 0 to 3 raw pixels and is not scaled by pixelDens
                    // as it is in payChips.
                    int chipOffSet = new Random().nextInt(4);
                    betHolder1.addView(i);
                    moveViewWithouPixelDens(i, offscreen.left, hand1chip.left + chipOffSet - (int) (pixelDens * (105)), offscreen.top, hand1chip.top + (int) (tempPad * pixelDens), 300);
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
                    moveViewWithouPixelDens(i, offscreen.left, hand2chip.left + chipOffSet - (int) (pixelDens * (105)), offscreen.top, hand2chip.top + (int) (tempPad * pixelDens), 300);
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
                    moveViewWithouPixelDens(i, offscreen.left, hand3chip.left + chipOffSet - (int) (pixelDens * (105)), offscreen.top, hand3chip.top + (int) (tempPad * pixelDens), 300);
                    tempPad = tempPad - 6;
                }
            }

            // Locations 4 to 6 are the split hands. They reuse the bet list of hands 1 to 3 but
            // add chips to the split holders, and land 15 units right of the hand rect instead of
            // 105 units left.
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
                    moveViewWithouPixelDens(i, offscreen.left, hand1chip.left + chipOffSet + (int) (pixelDens * (15)), offscreen.top, hand1chip.top + (int) (tempPad * pixelDens), 300);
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
                    moveViewWithouPixelDens(i, offscreen.left, hand2chip.left + chipOffSet + (int) (pixelDens * (15)), offscreen.top, hand2chip.top + (int) (tempPad * pixelDens), 300);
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
                    moveViewWithouPixelDens(i, offscreen.left, hand3chip.left + chipOffSet + (int) (pixelDens * (15)), offscreen.top, hand3chip.top + (int) (tempPad * pixelDens), 300);
                    tempPad = tempPad - 6;
                }
            }
        }
        writeChips();
    }

    /**
     * Takes a lost hand at location 1 to 3. It flags the hand bust, throws its chips offscreen and
     * removes them after the animation.
     */
    public void takeChips(int loc) {

        // The hand is marked bust before any animation starts, and nothing here clears the flag.
        isBust[loc - 1] = true;

        //toss all chips to the dealer

        int tempPad = 0;

        if (loc == 1) {
            // Children are walked from last to first, so the last added chip leaves first with the
            // zero offset. Every child has to be an ImageView or the cast throws.
            for (int j = betHolder1.getChildCount() - 1; j >= 0; j--) {

                ImageView i = (ImageView) betHolder1.getChildAt(j);
                // Raises the whole holder above its sibling layouts so the chips stay visible
                // while they cross them.
                betHolder1.bringToFront();
                i.setPadding(0, 0, 0, 0);
                i.bringToFront();
                moveViewWithouPixelDens(i, hand1chip.left, offscreen.left, hand1chip.top + (int) (tempPad * pixelDens), offscreen.top, 300);
                tempPad = tempPad - 6;
            }

            Handler handler = new Handler();
            // The 300 ms delay matches the 300 ms animation, so chips are removed once they have
            // reached offscreen. Change both together. Handler() posts to the looper of the
            // calling thread, so this has to run on a looper thread.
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

        // chipCount is left unchanged here, because the stake is not refunded. The count is only
        // saved.
        writeChips();
    }

}
