/*
 * Robolectric tests that try a 25 bet with only 20 chips at each table kind and check that the
 * chip warning shows instead. They follow the warning's Cashier button into the
 * ChipPurchaseBuilder dialog and buy chips. Dismissing the warning changes nothing; a purchase
 * closes the dialog and raises and saves the count, after which the next bet is dealt as usual.
 * Further tests cover the rewarded video button and buyChips' top-up rule called directly.
 */
package com.drarinex.blackjack.casino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.chartboost.sdk.Chartboost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** A bet the chips can't cover, the chip warning, the cashier and its purchases. */
@RunWith(RobolectricTestRunner.class)
public class CashierTest {

    /** Opens the table with 20 chips (a deck picked first at the counting table). */
    private static <T extends Activity> Table<T> shortTable(Class<T> cls) {
        Table<T> t = Table.open(cls, 20, false);
        if (cls == blackjackcount.class) {
            t.click(R.id.deckone);
            t.run(1500);
        }
        return t;
    }

    /** Drags a 25 chip onto seat 1 and checks that the chip warning shows instead of a bet. */
    private static AlertDialog blockedBet(Table<?> t) {
        // 25 exceeds the 20 chips, so nothing is taken and no label appears.
        t.bet(25, 1);
        assertEquals(20, t.chips());
        assertEquals("", t.text(R.id.hand1Bet));
        AlertDialog warn = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(warn.isShowing());
        ShadowAlertDialog shadow = shadowOf(warn);
        assertEquals(t.a.getString(R.string.chipwarntitle), shadow.getTitle().toString());
        assertEquals(t.a.getString(R.string.chipwarnbody), shadow.getMessage().toString());
        return warn;
    }

    /** Presses Cashier on the warning and returns the chip purchase dialog it opens. */
    private static ChipPurchaseBuilder cashier(Table<?> t, AlertDialog warn) {
        // The positive button opens the cashier; t.idle runs the posted steps so the dialog is up
        // before it is read.
        warn.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        t.idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ChipPurchaseBuilder && d.isShowing());
        return (ChipPurchaseBuilder) d;
    }

    private static <T extends Activity> void buysChipsAt(Class<T> cls) {
        Table<T> t = shortTable(cls);
        AlertDialog warn = blockedBet(t);
        // The neutral button only closes the warning.
        warn.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        t.idle();
        assertFalse(warn.isShowing());
        assertEquals(20, t.chips());

        ChipPurchaseBuilder buy = cashier(t, blockedBet(t));
        // With no rewarded video cached, btn4 stays hidden.
        assertEquals(View.GONE, buy.findViewById(R.id.btn4).getVisibility());
        // btn1's purchase brings 20 up to 70, saves it and closes the dialog.
        buy.findViewById(R.id.btn1).performClick();
        t.idle();
        assertFalse(buy.isShowing());
        assertEquals(70, t.chips());
        assertEquals(70, t.saved());

        // Now the bet is covered and Deal deals: the ad check lets play go on.
        t.bet(25, 1);
        // The 25 is taken and saved at the deal (70 - 25 = 45), and seat 1 gets its two cards.
        t.deal(Table.card(10, 1), Table.card(10, 2), Table.card(9, 1), Table.card(8, 3));
        assertEquals(45, t.saved());
        assertEquals(2, t.count(R.id.hand1holder));
    }

    @Test
    public void cashierAtTheClassicTable() {
        buysChipsAt(blackjack.class);
    }

    @Test
    public void cashierAtTheFaceUpTable() {
        buysChipsAt(blackjackfaceup.class);
    }

    @Test
    public void cashierAtTheCountingTable() {
        buysChipsAt(blackjackcount.class);
    }

    @Test
    public void cashierAtThePairTable() {
        buysChipsAt(blackjackpair.class);
    }

    @Test
    public void cashierAtThePlusTable() {
        buysChipsAt(blackjackplus.class);
    }

    @Test
    public void aCompletedRewardedVideoGives25000() {
        Table<blackjack> t = shortTable(blackjack.class);
        AlertDialog warn = blockedBet(t);
        // Caching a rewarded video before the cashier opens makes btn4 visible.
        Chartboost.cacheRewardedVideo("Game Over");
        ChipPurchaseBuilder buy = cashier(t, warn);
        View video = buy.findViewById(R.id.btn4);
        assertEquals(View.VISIBLE, video.getVisibility());
        video.performClick();
        t.idle();
        assertFalse(buy.isShowing());
        // The video's reward is added in full: 20 + 25000.
        assertEquals(25020, t.chips());
        assertEquals(25020, t.saved());
    }

    /** 25000 is added in full; other amounts top the count up to at most 2000 and never lower it. */
    @Test
    public void buyChipsTopsUpTo2000() {
        Table<blackjack> t = Table.open(blackjack.class, 1000, false);
        // Each row is start, amount, result. 1000 + 100 gives 1100; 1980 + 50 would be 2030, so it
        // is capped at 2000. 2100 is already above the cap, so 1000 adds nothing, while 25000 is
        // added in full to reach 27100.
        int[][] cases = {{1000, 100, 1100}, {1980, 50, 2000}, {2100, 1000, 2100}, {2100, 25000, 27100}};
        for (int[] c : cases) {
            // chipCount is set directly on the activity, so each case starts from its own count.
            t.a.chipCount = c[0];
            t.a.buyChips(c[1]);
            assertEquals(c[2], t.chips());
            assertEquals(c[2], t.saved());
        }
    }
}
