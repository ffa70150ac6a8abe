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

public class blackjackpair extends BlackjackBaseActivity {

    float pixelDens;

    ImageButton  doublebtn ;
    ImageButton splitbtn;
    int curAction;
    // 1 - hand1 - stand, dbl, hit, split
    // 2 - hand 2
    // 3 - hand3
    // 4 - hand1split  - hit
    // 5 - hand 2split
    // 6 - hand 3 split
    // 7 - show cards
    ImageButton rebetbtn;
    boolean isRebet = false;
    boolean isDouble = false;

    /**
     * The player starts with 2000 chips. chipText is rewritten after each change.
     */
    int chipCount = 2000;

    TextView chipText;

    int curBet1;
    ArrayList<Integer> betList1;
    int hand1total;
    int[] hand1pos;
    Rect hand1cirlcerect;
    Rect hand1pluscirlcerect;

    int curBet2;
    ArrayList<Integer> betList2;
    int hand2total;
    int[] hand2pos;
    Rect hand2cirlcerect;
    Rect hand2pluscirlcerect;

    int curBet3;
    ArrayList<Integer> betList3;
    int hand3total;
    int[] hand3pos;
    Rect hand3cirlcerect;
    Rect hand3pluscirlcerect;

    Rect offscreen;

    int hand1totalsplit;
    int hand2totalsplit;
    int hand3totalsplit;
    boolean isDealerBJ;
    int dealertotal;

    boolean is1split;
    boolean can1split;
    boolean is2split;
    boolean can2split;
    boolean is3split;
    boolean can3split;
    /**
     * isBJ indices 0 to 2 are hands 1 to 3. It is set in handleNext and read in checkHands.
     */
    boolean[] isBJ;

    ArrayList<Integer> pairbetList1;
    ArrayList<Integer> pairbetList2;


    ArrayList<Integer> pairbetList3;

    RelativeLayout pairbetHolder1;


    RelativeLayout pairbetHolder2;
    RelativeLayout pairbetHolder3;

    ImageView handhighlight1;
    ImageView handhighlight2;
    ImageView handhighlight3;

    ImageView handhighlight1split2;
    ImageView handhighlight2split2;
    ImageView handhighlight3split2;

    boolean isHandDouble[];
    boolean isIns1;
    boolean isIns2;
    boolean isIns3;

    boolean isSplitHit;

    /**
     * Animates every chip in the pair-bet holder of hand loc (1 to 3) off screen, then removes
     * them. Any other loc value does nothing.
     */
    public void takePlusChipsToPlayer(int loc)
    {

            int tempPad = 0;

        if(loc == 1) {

            for (int j = pairbetHolder1.getChildCount() -1; j >= 0; j--) {
                    ImageView i = (ImageView) pairbetHolder1.getChildAt(j);
                    pairbetHolder1.bringToFront();
                    i.setPadding(0, 0, 0, 0);
                    i.bringToFront();
                Random rand = new Random();

                // This adds 0 to 3 pixels of horizontal jitter. It is in raw pixels, not scaled by
                // density.
                int x =rand.nextInt(4);



                    // Children are walked from the top index down. The stack restarts at the top
                    // of the circle at the last index covered by pairbetList1.
                    if(j == pairbetList1.size() -1) {
                       tempPad =  0;
                   }

                    // Children beyond the list size start 35 dp in rather than 7 dp, forming a
                    // second stack. Each chip sits 6 dp higher than the previous one: at density 2
                    // the offsets are 14, 2 and -10 px.
                    if(j >= pairbetList1.size()) {

                        // The chip moves from its stacked spot to offscreen.left horizontally and
                        // down to 500 dp, over 300 ms.
                        moveViewWithouPixelDens(i, hand1pluscirlcerect.left + (int) (35 * pixelDens) +x , offscreen.left,hand1pluscirlcerect.top + (int) (7 * pixelDens + (tempPad * pixelDens)), (int) (500 * pixelDens), 300);
                    } else {
                        moveViewWithouPixelDens(i, hand1pluscirlcerect.left + (int) (7 * pixelDens) + x, offscreen.left, hand1pluscirlcerect.top + (int) (7 * pixelDens + (tempPad * pixelDens)), (int) (500 * pixelDens), 300);
                    }
                    tempPad -= 6;
            }
            // Removal waits 300 ms, the animation length, so the views stay until the slide
            // finishes.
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
     * The arguments are already pixels, in the order fromX, toX, fromY, toY. They are offsets from
     * the view's laid-out position.
     */
    public void moveViewWithouPixelDens(View arrow, int left,int right,int top,int bottom,int time){
        TranslateAnimation anim = new TranslateAnimation(Animation.ABSOLUTE,left, Animation.ABSOLUTE,right,
                Animation.ABSOLUTE,top, Animation.ABSOLUTE,bottom);
        anim.setDuration(time);
        // fillAfter keeps the view drawn at the end point. The view's layout position itself does
        // not move.
        anim.setFillAfter(true);
        arrow.startAnimation(anim);
    }

    /**
     * Same as moveViewWithouPixelDens, but the arguments are in dp and are truncated after
     * scaling: 10 dp at density 2.625 becomes 26 px.
     */
    public void moveView(View arrow, int left,int right,int top,int bottom,int time){

        TranslateAnimation anim = new TranslateAnimation(Animation.ABSOLUTE,(int)(pixelDens *left), Animation.ABSOLUTE,(int)(pixelDens *right),
                Animation.ABSOLUTE,(int)(pixelDens *top), Animation.ABSOLUTE,(int)(pixelDens *bottom));
        anim.setDuration(time);
        anim.setFillAfter(true);
        arrow.startAnimation(anim);
    }

    /**
     * Advances play according to curAction. Hands with no bet or a total of 21 are skipped by
     * calling itself again, so the chain is at most 1 -> 2 -> 3 -> 7. Reaching 7 hides the action
     * buttons and reveals the dealer cards.
     */
    public void handleNext() {
        isDouble = false;

        setHandSplitAlpha();
        // When hand 1 is already split, this branch only disables split and resets the split
        // highlights. It neither highlights a hand nor changes curAction.
        if (curAction == 1) {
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

                    // A zero bet means the hand has no bets on it. A total of 21 when its turn
                    // comes is recorded in isBJ, which later earns the half-bet bonus in
                    // checkHands.
                    if(curBet1 != 0 ) {
                        if(hand1total == 21) {
                            isBJ[0] = true;

                            curAction = 2;
                            handleNext();
                        } else {
                            handhighlight1.setAlpha(255);
                        }
                    } else {

                         // player has no bets on this hand - skip to next
                        curAction = 2;
                        handleNext();
                    }
            }


        } else if (curAction == 2) {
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
            splitbtn.setEnabled(false);

            handhighlight1split2.setAlpha(255);
            handhighlight1split2.bringToFront();
            // This places the second split hand's card spot, in dp, from the first hand's circle:
            // centerX 300 px and top 400 px at density 2 give (int)(150 - 22.5) + 51 = 178 and 200
            // - 70 - 8 = 122.
            hand1pos[0] = (int) ((hand1cirlcerect.centerX() / pixelDens) - 22.5 ) + 51;
            hand1pos[1] = (int) ((hand1cirlcerect.top / pixelDens) - 70) - 8;
            // The position and isSplitHit are set before handleHit runs.
            isSplitHit = true;

            handleHit();

            // Double is enabled again after the automatic hit on the split hand.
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
            // Action 7 ends the player turns: the action buttons go away and the dealer's cards
            // are dealt or shown.
            hideActionClear();
            showDealerCards();
        }
    }


    /**
     * Settles every hand against the dealer once play ends. A hand totalling 22 or more matches no
     * branch, so nothing is added back for it. Split hands are settled without any
     * dealer-blackjack, insurance or blackjack-bonus check.
     */
    public void checkHands()
    {

       // The dealer total is saved so it can be restored at the end. A dealer bust is then stored
       // as -1, so every player total below 22 beats it.
       int temp =  dealertotal;
        if(dealertotal > 21) {
            dealertotal = -1;
        }

        if(!is1split) {
            if(hand1total < 22) {
                if (dealertotal > hand1total) {
                    if (isDealerBJ) {
                        // The dealer has blackjack and beats this hand. With insurance the stake
                        // comes back plus half of it, rounded down: bets 10 and 15 add 25 + 12 =
                        // 37.
                        if (!isIns1) {
                            takeChips(1);

                        } else
                        {
                        int tempCount = 0;

                        for(int j = 0; j<betList1.size(); j++) {
                            int x =  betList1.get(j);
                            tempCount += x ;
                            chipCount += x;
                        }
                        chipCount+=  tempCount/2;

                        chipText.setText(chipCount+"");

                        }
                    } else {
                        takeChips(1);

                    }

                } else if (hand1total > dealertotal) {
                    payChips(1);
                    // A blackjack win adds half the summed bet on top of the normal payout: bets
                    // 10 and 20 give 15 extra, and an odd total of 25 gives 12.
                    if(isBJ[0]) {
                        int tempBet = 0;
                        for(int te = 0; te<betList1.size(); te++) {
                            tempBet += betList1.get(te);
                        }
                        payChipsBJ(1,tempBet/2);
                    }

                } else {
                        // This is a tied total. A player blackjack against a dealer without one
                        // still wins with the bonus. Against a dealer blackjack the stake is paid
                        // out (plus half when insured) or just returned.
                        if(isBJ[0]) {
                            if(!isDealerBJ) {
                                payChips(1);
                                int tempBet = 0;
                                for(int te = 0; te<betList1.size(); te++) {
                                    tempBet += betList1.get(te);
                                }
                                payChipsBJ(1,tempBet/2);
                            } else {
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

                                    for (int j = 0; j < betList1.size(); j++) {
                                        int x = betList1.get(j);

                                        chipCount += x;

                                        chipText.setText(chipCount + "");
                                    }
                                }
                            }

                        } else {

                            Log.e("hand1total",""+hand1total);
                            // On a push each bet is returned, and returned a second time if the
                            // hand was doubled: bets 10 and 20 on a doubled hand add 60.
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
            // A split hand settles both halves. The second half uses the *totalsplit value and
            // index 4, the first half uses hand1total and index 1. Pushes on either half return
            // chips from the same betList1.
            if(hand1totalsplit < 22 ) {
                if (dealertotal > hand1totalsplit) {

                    takeChipsSplit(4);

                } else if (hand1totalsplit > dealertotal) {

                    payChipsSplit(4);
                }
                else
                {
                    for (int j = 0; j < betList1.size(); j++) {
                        int x = betList1.get(j);

                        chipCount += x;
                        if (isHandDouble[4]) {
                            chipCount += x;
                        }

                        chipText.setText(chipCount + "");
                    }

                }
            }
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
                        if (isHandDouble[5]) {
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

        // The real dealer total is restored once all hands are settled. The current bets are
        // cleared for the next round.
        dealertotal = temp;
        isRebet = true;

       curBet3 = 0;
       curBet2 = 0;
       curBet1 = 0;
        // Rebet and the deal controls come back only after 300 ms.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                rebetbtn.setEnabled(true);
                showDealClear();
            }

        }, 300);
    }

}
