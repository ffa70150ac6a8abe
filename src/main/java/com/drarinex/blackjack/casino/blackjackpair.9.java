package com.drarinex.blackjack.casino;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import java.util.Random;

/**
 * Table screen with three betting spots, each able to take a split bet, plus a dealer hand. In
 * isBJ and isBust, indexes 0 to 2 are the main spots and 3 to 5 their split bets, so both arrays
 * need at least six entries.
 */
public class blackjackpair extends BlackjackBaseActivity {

    RelativeLayout hand1holder,hand2holder,hand3holder,dealerholder,btnactionholder;
    RelativeLayout btninsholder,btndealholder;
    RelativeLayout betHolder1,betHolder1split,betHolder2,betHolder2split,betHolder3,betHolder3split;
    /**
     * X and y of the dealer's next card; handleDealer moves the x value along as cards are drawn.
     */
    int[] dealerpos;
    ImageButton hitbtn,standbtn,splitbtn,doublebtn,dealbtn,clearbtn;
    ImageButton rebetbtn;
    ImageView handhighlight1,handhighlight2,handhighlight3;
    /**
     * dealertotal counts one ace as 11 when that stays at 21 or under; dealertotalalt counts every
     * ace as 1.
     */
    int hand1total,hand2total,hand3total,dealertotal,dealertotalalt;
    int dealerhiddenpic;
    deckplus myDeck;
    /**
     * In the insurance walk, 0 to 2 pick the hand being offered and 3 ends the walk.
     */
    int curAction;
    float pixelDens;
    int btnholderheight;
    boolean canBet = true;
    SoundManager mSoundManager;
    boolean isSound = true;
    int chipCount = 2000;
    int curBet1,curBet2,curBet3;
    Rect hand1chip,hand2chip,hand3chip;
    Rect offscreen;
    boolean isDealerBJ;
    boolean isBJ[];
    boolean isBust[];

    /**
     * Takes away the chips of a lost bet and marks that hand settled. loc must be 1 to 6: 1 to 3
     * are the main bets, and 4 to 6 are the split bets of the same spots, using isBust[3] to
     * isBust[5].
     */
    public void takeChipsSplit(int loc){
        isBust[loc-1] = true;
        int x,chipLeft,left,top;        
        if(loc == 1){
            int tempPad = 0;
            // Walks the stack from the top chip down. Each later chip starts 6 dp higher, so the
            // stack fans out as it flies off.
            for(int j=betHolder1.getChildCount()-1;j>=0;j--){
                ImageView i = (ImageView) betHolder1.getChildAt(j);
                betHolder1.bringToFront();
                i.bringToFront();
                i.setPadding(0, 0, 0, 0);
                x = new Random().nextInt(4);
                // Main-spot chips sit 65 dp left of the spot's anchor, with 0 to 3 px of jitter so
                // the moving chips don't line up exactly.
                chipLeft = hand1chip.left+x-(int)(65*pixelDens);
                left = offscreen.left;
                top = hand1chip.top;
                moveViewWithouPixelDens(i,chipLeft, left, (int)(tempPad*pixelDens)+top, offscreen.top, 500);
                tempPad -= 6;
            }
            // The views are removed 300 ms later, after the slide has started.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
            public void run() {
                 removeChips(1);
               }
            }, 300);
        }
        else if(loc == 2){
            int tempPad = 0;
            for(int j=betHolder2.getChildCount()-1;j>=0;j--){
                ImageView i = (ImageView) betHolder2.getChildAt(j);
                betHolder2.bringToFront();
                i.bringToFront();
                i.setPadding(0, 0, 0, 0);
                x = new Random().nextInt(4);
                chipLeft = hand2chip.left+x-(int)(65*pixelDens);
                left = offscreen.left;
                top = hand2chip.top;
                moveViewWithouPixelDens(i,chipLeft, left, (int)(tempPad*pixelDens)+top, offscreen.top, 500);
                tempPad -= 6;
            }
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
            public void run() {
                 removeChips(2);
               }
            }, 300);
        }
        else if(loc == 3){
            int tempPad = 0;
            for(int j=betHolder3.getChildCount()-1;j>=0;j--){
                ImageView i = (ImageView) betHolder3.getChildAt(j);
                betHolder3.bringToFront();
                i.bringToFront();
                i.setPadding(0, 0, 0, 0);
                x = new Random().nextInt(4);
                chipLeft = hand3chip.left+x-(int)(65*pixelDens);
                left = offscreen.left;
                top = hand3chip.top;
                moveViewWithouPixelDens(i,chipLeft, left, (int)(tempPad*pixelDens)+top, offscreen.top, 500);
                tempPad -= 6;
            }
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
            public void run() {
                 removeChips(3);
               }
            }, 300);
        }
        else if(loc == 4){
            int tempPad = 0;
            for(int j=betHolder1split.getChildCount()-1;j>=0;j--){
                betHolder1split.bringToFront();
                ImageView i = (ImageView) betHolder1split.getChildAt(j);
                i.bringToFront();
                i.setPadding(0, 0, 0, 0);
                x = new Random().nextInt(4);
                // Split chips sit 60 dp right of the same anchor the main bet uses.
                chipLeft = hand1chip.left+x;
                chipLeft += (int)(60*pixelDens);
                left = offscreen.left;
                top = hand1chip.top;
                moveViewWithouPixelDens(i,chipLeft, left, (int)(tempPad*pixelDens)+top, offscreen.top, 300);
                tempPad -= 6;
            }
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
            public void run() {
                 removeChips(4);
               }
            }, 300);
        }
        else if(loc == 5){
            int tempPad = 0;
            for(int j=betHolder2split.getChildCount()-1;j>=0;j--){
                ImageView i = (ImageView) betHolder2split.getChildAt(j);
                betHolder2split.bringToFront();
                i.bringToFront();
                i.setPadding(0, 0, 0, 0);
                x = new Random().nextInt(4);
                chipLeft = hand2chip.left+x;
                chipLeft += (int)(60*pixelDens);
                left = offscreen.left;
                top = hand2chip.top;
                moveViewWithouPixelDens(i,chipLeft, left, (int)(tempPad*pixelDens)+top, offscreen.top, 300);
                tempPad -= 6;
            }
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
            public void run() {
                 removeChips(5);
               }
            }, 300);
        }
        else if(loc == 6){
            int tempPad = 0;
            for(int j=betHolder3split.getChildCount()-1;j>=0;j--){
                ImageView i = (ImageView) betHolder3split.getChildAt(j);
                betHolder3split.bringToFront();
                i.bringToFront();
                i.setPadding(0, 0, 0, 0);
                x = new Random().nextInt(4);
                chipLeft = hand3chip.left+x;
                chipLeft += (int)(60*pixelDens);
                left = offscreen.left;
                top = hand3chip.top;
                moveViewWithouPixelDens(i,chipLeft, left, (int)(tempPad*pixelDens)+top, offscreen.top, 300);
                tempPad -= 6;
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
     * Offers each hand with a bet in turn. Hands with no bet are skipped by stepping curAction and
     * calling again, so there are at most three nested calls before the walk reaches 3.
     */
    public void handleNextIns(){
        if(curAction == 0){
            handhighlight2.setAlpha(0);
            handhighlight3.setAlpha(0);
            if(curBet1!=0){
                // A 21 here is on the first two cards, so the hand is flagged as blackjack.
                if(hand1total == 21)
                    isBJ[0] = true;
                handhighlight1.setAlpha(255);
            }
            else{
                curAction++;
                handleNextIns();
            }
        }
        else if(curAction == 1){
            handhighlight1.setAlpha(0);
            handhighlight3.setAlpha(0);
            if(curBet2!=0){
                if(hand2total == 21)
                    isBJ[1] = true;
                handhighlight2.setAlpha(255);
            }
            else{
                curAction++;
                handleNextIns();
            }
        }
        else if(curAction == 2){
            handhighlight2.setAlpha(0);
            handhighlight1.setAlpha(0);
            if(curBet3!=0){
                if(hand3total == 21)
                    isBJ[2] = true;
                handhighlight3.setAlpha(255);
            }
            else{
                curAction++;
                handleNextIns();
            }
        }
        else if(curAction==3){
            handhighlight1.setAlpha(0);
            handhighlight2.setAlpha(0);
            handhighlight3.setAlpha(0);
            checkIns();
        }
    }

    /**
     * Runs once every hand has been offered. A dealer 21 reveals the hidden card and settles at
     * once; otherwise play goes on with the action buttons.
     */
    public void checkIns(){
        animateInsCheck();
        hideInsClear();
        if(dealertotal == 21){
            isDealerBJ = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
            public void run() {
                ImageView i = (ImageView)dealerholder.getChildAt(0);
                i.setImageResource(getCardImage(dealerhiddenpic));
                checkHands();
               }
            }, 300);
        }
        else{
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
            public void run() {
                // This reverses the spread from animateInsCheck: -18 back to -8, and +10 back to
                // 0.
                moveView(dealerholder.getChildAt(0), dealerpos[0]-18,dealerpos[0]-8, dealerpos[1], dealerpos[1], 300);
                moveView(dealerholder.getChildAt(1), dealerpos[0]+10,dealerpos[0], dealerpos[1], dealerpos[1], 300);
                hideLabels(1);hideLabels(2);hideLabels(3);
                showActionClear();
                // Player turns resume at curAction 1, which is not the 0 used by the insurance
                // walk.
                curAction = 1;
                handleNext();
               }
            }, 300);
        }
    }

    /**
     * Spreads the dealer's two cards 10 px apart on each side. The face-down card is child 0.
     */
    public void animateInsCheck(){
        moveView(dealerholder.getChildAt(0), dealerpos[0]-8,dealerpos[0]-18, dealerpos[1], dealerpos[1], 300);
        moveView(dealerholder.getChildAt(1), dealerpos[0],dealerpos[0]+10, dealerpos[1], dealerpos[1], 300);
    }

    public void showDealerCards(){
        setHandSplitAlpha();
        handhighlight1.setAlpha(0);
        handhighlight2.setAlpha(0);
        handhighlight3.setAlpha(0);        
        // Same spread as animateInsCheck. The hidden face is shown only after the 300 ms move.
        moveView(dealerholder.getChildAt(0), dealerpos[0]-8,dealerpos[0]-18, dealerpos[1], dealerpos[1], 300);
        moveView(dealerholder.getChildAt(1), dealerpos[0],dealerpos[0]+10, dealerpos[1], dealerpos[1], 300);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
        public void run() {
            ImageView i = (ImageView) dealerholder.getChildAt(0);
            i.setImageResource(getCardImage(dealerhiddenpic));
            handleDealer();
         }
        }, 300);
    }

    /**
     * Draws one dealer card per call, then calls itself again after 300 ms so each card animates
     * before the next. It stops on a hard 17 or more, or once no hand is still live.
     */
    public void handleDealer(){
        if(checkShouldDraw()){
            // A bust high total falls back to the all-aces-as-1 total.
            if(dealertotal>21&&dealertotalalt<21)
               dealertotal = dealertotalalt;
            if(dealertotal > 17){
               checkHands();
            }
            else if(dealertotal == 17){
                // a soft 17 (totals differ) draws another card
                if(dealertotalalt!=dealertotal){
                    int temp = myDeck.getNextVal();
                    // An ace adds 11 unless that busts, and then it adds 1. For example, a hard 12
                    // plus an ace gives 23, which becomes 13; alt goes from 12 to 13.
                    if(temp == 1){
                        dealertotal+=11;
                        if(dealertotal>21)
                            dealertotal-=10;
                        dealertotalalt++;
                    }
                    else{
                        dealertotal+=temp;
                        dealertotalalt+=temp;
                    }
                    // Dealer cards step 28 px, except that x 220 jumps straight to 256.
                    if(dealerpos[0] == 220)
                         dealerpos[0] = 256;
                    else
                         dealerpos[0]+=28;
                    // The value and the picture are both read before incrementDeal, so they
                    // describe the same card.
                    writeCard(myDeck.getNextPic(),4);
                    if(isSound)
                         mSoundManager.playCard();
                    // The new card flies in from a fixed point above the table at (212, -60).
                    moveView(dealerholder.getChildAt(dealerholder.getChildCount()-1),212,dealerpos[0],-60, dealerpos[1], 300);
                    myDeck.incrementDeal();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                       public void run() {
                           handleDealer();
                        }
                   }, 300);
                }
                else{checkHands();}
            }
            else{
                int temp = myDeck.getNextVal();
                if(temp == 1){
                    dealertotal+=11;
                    if(dealertotal>21)
                        dealertotal-=10;
                    dealertotalalt++;
                }
                else{
                    dealertotal+=temp;
                    dealertotalalt+=temp;
                }
                if(dealerpos[0] == 220)
                    dealerpos[0] = 256;
                else
                    dealerpos[0]+=28;
                writeCard(myDeck.getNextPic(),4);
                if(isSound)
                    mSoundManager.playCard();
                moveView(dealerholder.getChildAt(dealerholder.getChildCount()-1),212,dealerpos[0],-60, dealerpos[1], 300);
                myDeck.incrementDeal();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                public void run() {
                      handleDealer();
                   }
                }, 300);
            }
        }
        else{
           // No hand is left to play against, so the dealer draws nothing and only picks the lower
           // total when it is under 21.
           if(dealertotalalt < 21)
               dealertotal = dealertotalalt;
           checkHands();
        }
    }

    // blackjack hands count as settled; the dealer draws only while some hand is still live
    public boolean checkShouldDraw(){
        // This writes isBust as a side effect, so blackjack hands read as bust to anything checked
        // afterwards.
        for(int i = 0;i<6;i++){
            if(isBJ[i])
                isBust[i] = true;
        }
        for(int i = 0;i<6;i++){
            if(!isBust[i])
                return true;
        }
        return false;
    }

    /**
     * loc 1 to 3 are the player hands and 4 is the dealer. Any other loc builds the view but never
     * attaches it.
     */
    public void writeCard(int card,int loc){
        ImageView i = new ImageView(this);
        i.setImageResource(getCardImage(card));
        i.setBackgroundResource(R.drawable.scsshadow);
        // The 3 dp right and bottom padding leaves room for the shadow background.
        i.setPadding(0, 0, (int)(3*pixelDens), (int)(3*pixelDens));
               if(loc == 1){
                hand1holder.addView(i);
                // Raised so the newest card's hand draws over the other holders.
                hand1holder.bringToFront();
           }
           if(loc == 2){
                hand2holder.addView(i);
                hand2holder.bringToFront();
           }
           if(loc == 3){
                hand3holder.addView(i);
                hand3holder.bringToFront();
           }
           if(loc == 4){
                dealerholder.addView(i);
                dealerholder.bringToFront();
           }
    }

    public void hideDealClear(){
        // Betting is closed before the animation starts, and the buttons are disabled at once, so
        // no taps land during the slide.
        canBet = false;
       Animation anim = AnimationUtils.loadAnimation(this, R.anim.buttonanimation);
       anim.setFillAfter(true);
       anim.reset();
       btndealholder.clearAnimation();
       btndealholder.startAnimation(anim);
       dealbtn.setEnabled(false);
       clearbtn.setEnabled(false);
       rebetbtn.setEnabled(false);
       // The holder's margin moves only after the 300 ms slide-out. setFillAfter keeps it drawn
       // hidden until then.
       Handler handler = new Handler();
       handler.postDelayed(new Runnable() {
          public void run() {
              RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams)btndealholder.getLayoutParams();
              temp.setMargins(0, btnholderheight, 0, 0);
              btndealholder.setLayoutParams(temp);
           }
       }, 300);
    }

    /**
     * Hides the action and insurance bars instantly, with duration 0.
     */
    public void initialHide(){
       Animation anim = AnimationUtils.loadAnimation(this, R.anim.buttonanimation);
       anim.setFillAfter(true);
       anim.setDuration(0);
       anim.reset();
       btnactionholder.clearAnimation();
       btnactionholder.startAnimation(anim);
       splitbtn.setEnabled(false);
       doublebtn.setEnabled(false);
       standbtn.setEnabled(false);
       hitbtn.setEnabled(false);

       Animation insAnim = AnimationUtils.loadAnimation(this, R.anim.buttonanimation);
       insAnim.setFillAfter(true);
       insAnim.setDuration(0);
       insAnim.reset();
       btninsholder.clearAnimation();
       btninsholder.startAnimation(insAnim);

       Handler handler = new Handler();
       handler.postDelayed(new Runnable() {
          public void run() {
              int newHeight=btnholderheight;
              // A 0 height means the holder height isn't set yet, so -200 is used to push the bars
              // out of view.
              if(btnholderheight == 0)
                  newHeight=-200;
              RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams)btninsholder.getLayoutParams();
              temp.setMargins(0, newHeight, 0, 0);
              btninsholder.setLayoutParams(temp);

              RelativeLayout.LayoutParams temp1 = (RelativeLayout.LayoutParams)btnactionholder.getLayoutParams();
              temp1.setMargins(0, newHeight, 0, 0);
              btnactionholder.setLayoutParams(temp1);
           }
       }, 100);
    }

    public void hideActionClear(){
       Animation anim = AnimationUtils.loadAnimation(this, R.anim.buttonanimation);
       anim.setFillAfter(true);
       anim.reset();
       btnactionholder.clearAnimation();
       btnactionholder.startAnimation(anim);
       splitbtn.setEnabled(false);
       doublebtn.setEnabled(false);
       standbtn.setEnabled(false);
       hitbtn.setEnabled(false);
       Handler handler = new Handler();
       handler.postDelayed(new Runnable() {
          public void run() {
              RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams)btnactionholder.getLayoutParams();
              temp.setMargins(0, btnholderheight, 0, 0);
              btnactionholder.setLayoutParams(temp);
           }
       }, 300);
    }

    public void hideInsClear(){
       Animation anim = AnimationUtils.loadAnimation(this, R.anim.buttonanimation);
       anim.setFillAfter(true);
       anim.reset();
       btninsholder.clearAnimation();
       btninsholder.startAnimation(anim);
       Handler handler = new Handler();
       handler.postDelayed(new Runnable() {
          public void run() {
              RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams)btninsholder.getLayoutParams();
              temp.setMargins(0, btnholderheight, 0, 0);
              btninsholder.setLayoutParams(temp);
           }
       }, 300);
    }

    public void showDealClear(){
        // The chip count is saved each time betting reopens.
        writeChips();
        RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams)btndealholder.getLayoutParams();
        // The margin is reset before the show animation so the bar animates into its normal place.
        temp.setMargins(0, 0, 0, 0);
        btndealholder.setLayoutParams(temp);
        canBet = true;
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.buttonanimationshow);
        anim.setFillAfter(true);
        anim.reset();
        btndealholder.clearAnimation();
        btndealholder.startAnimation(anim);
        dealbtn.setEnabled(true);
        clearbtn.setEnabled(true);
        rebetbtn.setEnabled(true);
    }

    public void showActionClear(){
        RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams)btnactionholder.getLayoutParams();
        temp.setMargins(0, 0, 0, 0);
        btnactionholder.setLayoutParams(temp);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.buttonanimationshow);
        anim.setFillAfter(true);
        anim.reset();
        btnactionholder.clearAnimation();
        btnactionholder.startAnimation(anim);
        splitbtn.setEnabled(true);
        doublebtn.setEnabled(true);
        standbtn.setEnabled(true);
        hitbtn.setEnabled(true);
    }

    public void showInsClear(){
        RelativeLayout.LayoutParams temp = (RelativeLayout.LayoutParams)btninsholder.getLayoutParams();
        temp.setMargins(0, 0, 0, 0);
        btninsholder.setLayoutParams(temp);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.buttonanimationshow);
        anim.setFillAfter(true);
        anim.reset();
        btninsholder.clearAnimation();
        btninsholder.startAnimation(anim);
    }

    /**
     * Maps 1 to 52 to card faces. Any other value, 0 included, gives the card back.
     */
    public int getCardImage(int card){
        return card==1?R.drawable.scs1: card==2?R.drawable.scs2: card==3?R.drawable.scs3: card==4?R.drawable.scs4: card==5?R.drawable.scs5: card==6?R.drawable.scs6: card==7?R.drawable.scs7: card==8?R.drawable.scs8: card==9?R.drawable.scs9: card==10?R.drawable.scs10:
               card==11?R.drawable.scs11: card==12?R.drawable.scs12: card==13?R.drawable.scs13: card==14?R.drawable.scs14: card==15?R.drawable.scs15: card==16?R.drawable.scs16: card==17?R.drawable.scs17: card==18?R.drawable.scs18: card==19?R.drawable.scs19:card==20?R.drawable.scs20:
               card==21?R.drawable.scs21: card==22?R.drawable.scs22: card==23?R.drawable.scs23: card==24?R.drawable.scs24: card==25?R.drawable.scs25: card==26?R.drawable.scs26: card==27?R.drawable.scs27: card==28?R.drawable.scs28: card==29?R.drawable.scs29:card==30?R.drawable.scs30:
               card==31?R.drawable.scs31: card==32?R.drawable.scs32: card==33?R.drawable.scs33: card==34?R.drawable.scs34: card==35?R.drawable.scs35: card==36?R.drawable.scs36: card==37?R.drawable.scs37: card==38?R.drawable.scs38: card==39?R.drawable.scs39:card==40?R.drawable.scs40:
               card==41?R.drawable.scs41: card==42?R.drawable.scs42: card==43?R.drawable.scs43: card==44?R.drawable.scs44: card==45?R.drawable.scs45: card==46?R.drawable.scs46: card==47?R.drawable.scs47: card==48?R.drawable.scs48: card==49?R.drawable.scs49:card==50?R.drawable.scs50:
               card==51?R.drawable.scs51:card==52?R.drawable.scs52: R.drawable.scsback;
    }

    public void writeChips(){
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    	SharedPreferences.Editor editor = prefs.edit();
    	editor.putInt("curChip", chipCount);
    	// commit writes synchronously, so the count is stored before the method returns.
    	editor.commit();
    }

    @Override
    public void onStart() {
            super.onStart();
    }

    @Override
    public void onStop() {
            super.onStop();
    }
}
