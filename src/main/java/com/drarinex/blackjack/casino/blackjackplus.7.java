package com.drarinex.blackjack.casino;

import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

/*
 * Animates chips and views on screen, advances the turn order across the hands,
 * and settles each hand against the dealer.
 */
public class blackjackplus extends BlackjackBaseActivity {

    RelativeLayout pairbetHolder1, pairbetHolder2, pairbetHolder3;
    ArrayList<Integer> pairbetList1, pairbetList2, pairbetList3, betList1, betList2, betList3;
    ImageView handhighlight1, handhighlight2, handhighlight3, handhighlight1split2, handhighlight2split2, handhighlight3split2;

    boolean isRebet = false, isDouble = false;

    /**
     * chipCount is the player's bankroll, and it starts at 2000.
     */
    int hand1total, hand2total, hand3total, hand1totalsplit, hand2totalsplit, hand3totalsplit, dealertotal, chipCount = 2000;

    /**
     * Index 0 holds the x position and index 1 the y position, both in density units as set in
     * handleNext.
     */
    int[] hand1pos, hand2pos, hand3pos;

    int curBet1, curBet2, curBet3, curAction;

    Rect hand1cirlcerect, hand2cirlcerect, hand3cirlcerect, hand1pluscirlcerect, hand2pluscirlcerect, hand3pluscirlcerect, offscreen;

    boolean can1split, is1split, can2split, is2split, can3split, is3split, isSplitHit, isIns1, isIns2, isIns3, isDealerBJ;

    ImageButton splitbtn, rebetbtn, doublebtn;

    TextView chipText;

    float pixelDens;

    /**
     * isBJ has one slot per hand, indexed 0 to 2. isHandDouble uses indices 0 to 2 for the main
     * hands, and index 4 and up for split halves.
     */
    boolean[] isBJ, isHandDouble;

    /**
     * This animates the chips in one side-bet holder off toward offscreen.left, then removes them
     * once the animation ends. A loc other than 1, 2 or 3 does nothing.
     */
    public void takePlusChipsToPlayer(int loc) {
        int ypad = 0;
        if(loc == 1) {
            // Children are walked from last to first. ypad drops by 6 for each chip, so every chip
            // in a column starts 6 dp higher than the one handled before it.
            for(int i=pairbetHolder1.getChildCount()-1; i>=0; i--) {
                ImageView imageView = (ImageView) pairbetHolder1.getChildAt(i);
                pairbetHolder1.bringToFront();
                imageView.setPadding(0,0,0,0);
                imageView.bringToFront();
                // r adds 0 to 3 px of horizontal jitter to each chip's start position.
                int r = new Random().nextInt(4);
                // ypad goes back to 0 at the last index of the list, so the children with an index
                // at or above the list size form one column and the rest form another. With a list
                // size of 2 and 4 children, the offsets are 0, -6 at x+35 and then 0, -6 at x+7.
                if(i == pairbetList1.size()-1) {
                    ypad = 0;
                }
                if(i>=pairbetList1.size()) {
                    // Start x and y are in pixels, and the target y of 500 dp is converted here
                    // because moveViewWithouPixelDens does no scaling.
                    moveViewWithouPixelDens(imageView, hand1pluscirlcerect.left + (int)(35*pixelDens) + r, offscreen.left, hand1pluscirlcerect.top + (int)((7*pixelDens)+(ypad*pixelDens)), (int)(500*pixelDens), 300);
                } else {
                    moveViewWithouPixelDens(imageView, hand1pluscirlcerect.left + (int)(7*pixelDens) + r, offscreen.left, hand1pluscirlcerect.top + (int)((7*pixelDens)+(ypad*pixelDens)), (int)(500*pixelDens), 300);
                }
                ypad -= 6;
            }
            // The removal is delayed by the same 300 ms as the animation, so chips are not removed
            // while they are still moving.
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
     * All coordinates are already in pixels. setFillAfter keeps the view drawn at the end point,
     * but its layout position does not change.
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
     * Coordinates are given in dp and multiplied by pixelDens, then truncated to whole pixels.
     * With pixelDens 1.5, an x of 45 becomes 67.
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
     * This advances the turn through hands 1, 2 and 3 and then to 7, which reveals the dealer. It
     * calls itself to skip a hand with no bet or with a total of 21, so one call can run through
     * several seats. The recursion never goes deeper than three levels.
     */
    public void handleNext() {
        // The double state is cleared on every step, so a double can never carry over into the
        // next hand.
        isDouble = false;
        setHandSplitAlpha();
        if(curAction == 1) {
            doublebtn.setEnabled(true);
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
                    // A total of 21 here is marked as blackjack in isBJ and the hand is skipped.
                    // checkHands then pays it the half-bet bonus.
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
                        // After hand 3 the turn jumps straight to 7, and 4 to 6 are never reached
                        // from here. Those values only apply to a split second hand.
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
            // The card position is converted from pixels to density units before the offsets are
            // applied, and the cast truncates. With centerX 300 px and pixelDens 2 this gives 150
            // - 22.5 = 127.5, then 127 + 51 = 178. With top 400 px it gives 200 - 70 - 8 = 122.
            hand1pos[0] = (int)(hand1cirlcerect.centerX()/pixelDens - 22.5) + 51;
            hand1pos[1] = (int)(hand1cirlcerect.top/pixelDens - 70) - 8;
            // isSplitHit is set before handleHit so the flag is already true during that call.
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
            // State 7 ends player input: the action buttons are hidden and the dealer's cards are
            // shown.
            hideActionClear();
            showDealerCards();
        }
    }

    public void checkHands() {
        // A dealer bust is stored as -1 so that any hand under 22 beats it through the plain
        // greater-than test below. The real total is kept in temp and restored only after all
        // three hands are settled.
        int temp = dealertotal;
        if(dealertotal>21) {
            dealertotal = -1;
        }
        if(!is1split) {
            // A hand over 21 matches no branch, so checkHands never credits anything for it.
            if (hand1total < 22) {
                if (dealertotal > hand1total) {
                    // The dealer blackjack and insurance flags are only checked when the dealer
                    // total beats the hand. On a tie they are checked in the push branch below.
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
                            // An insured hand that loses to a dealer blackjack gets its whole bet
                            // back plus half of it. For chips of 10 and 25, tempCount is 35, so 35
                            // + 17 comes back, and integer division drops the odd chip.
                            chipCount += tempCount / 2;
                            chipText.setText("" + chipCount);
                        }
                    } else {
                        takeChips(1);
                    }
                } else if (hand1total > dealertotal) {
                    payChips(1);
                    if (isBJ[0]) {
                        int tempBet = 0;
                        for (int i = 0; i < betList1.size(); i++) {
                            tempBet += betList1.get(i);
                        }
                        // A winning blackjack gets half its bet again on top of payChips. For a
                        // bet of 25 that adds 12.
                        payChipsBJ(1, tempBet / 2);
                    }
                } else {
                    // On a tie, a player blackjack still wins its bonus unless the dealer also has
                    // blackjack. Insurance then returns half the bet on top of payChips, and
                    // without insurance the bet is simply handed back.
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
                        for (int i = 0; i < betList1.size(); i++) {
                            int value = betList1.get(i);
                            chipCount += value;
                            // On a doubled push each chip value is credited twice, because only
                            // betList1 is summed and the doubled stake is not in it.
                            if (isHandDouble[0]) {
                                chipCount += value;
                            }
                            chipText.setText("" + chipCount);
                        }
                    }
                }
            }
        } else {
            // Split hands settle without any blackjack or insurance handling. Both halves measure
            // their push refund against betList1.
            if (hand1totalsplit < 22) {
                if (dealertotal > hand1totalsplit) {
                    takeChipsSplit(4);
                } else if (hand1totalsplit > dealertotal) {
                    payChipsSplit(4);
                } else {
                    for (int i = 0; i < betList1.size(); i++) {
                        int value = betList1.get(i);
                        chipCount += value;
                        // The second half of a split hand 1 keeps its double flag at index 4,
                        // while the first half uses index 0.
                        if (isHandDouble[4]) {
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
                        if (isHandDouble[5]) {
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
        // dealertotal must be put back only here, after every hand has compared against the -1
        // bust value.
        dealertotal = temp;
        isRebet = true;
        curBet3 = 0;
        curBet2 = 0;
        curBet1 = 0;
        // The rebet button and the deal controls are enabled 300 ms later. This matches the 300 ms
        // chip animations started by the settlement calls.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rebetbtn.setEnabled(true);
                showDealClear();
            }
        }, 300);
    }
}
