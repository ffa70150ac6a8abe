/*
 * Plays the face-up table through its screen in Robolectric and checks chips, labels and card
 * holders after each step. The field gives each test its own 2000-chip table, and bets are taken
 * at once with no deck to pick. Cards are stacked in deal order: each bet seat, then the dealer,
 * twice round, then the draws as play asks for them. The worked rounds show the dealer's first
 * card face up, ties lost to the dealer and blackjack paid 1:1.
 */
package com.drarinex.blackjack.casino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The face-up table: hole card shown before play, the dealer wins ties, blackjack pays 1:1. */
@RunWith(RobolectricTestRunner.class)
public class BlackjackFaceupTest {

    /**
     * JUnit builds a new instance for every test, so this initializer gives each test a fresh
     * table.
     */
    private final Table<blackjackfaceup> t = Table.open(blackjackfaceup.class, 2000, false);

    /** Stacks the shoe (deal order) and deals. */
    private void tap(int id) {
        // After the click, 5000 ms passes so that any dealing, dealer play and settling the click
        // starts is finished before the next check.
        t.click(id);
        t.run(5000);
    }

    private boolean enabled(int id) {
        return t.a.findViewById(id).isEnabled();
    }

    private static int c(int rank) {
        return Table.card(rank, 1);
    }

    @Test
    public void opensWithTheSavedChipCountOr2000AndEmptySeats() {
        // Clearing the stored chips makes a newly set-up activity fall back to 2000.
        PreferenceManager.getDefaultSharedPreferences(t.a).edit().clear().commit();
        assertEquals(2000, new Table<>(Robolectric.setupActivity(blackjackfaceup.class)).chips());
        Table<blackjackfaceup> u = Table.open(blackjackfaceup.class, 1234, false);
        assertEquals(1234, u.chips());
        for (int id : new int[] {R.id.hand1Bet, R.id.hand2Bet, R.id.hand3Bet}) {
            assertEquals("", u.text(id));
        }
        for (int id : new int[] {R.id.betHolder1, R.id.betHolder2, R.id.betHolder3, R.id.hand1holder}) {
            assertEquals(0, ((ViewGroup) u.a.findViewById(id)).getChildCount());
        }
    }

    @Test
    public void aChipDroppedOnASeatBetsThereAndNowhereBetsNothing() {
        t.bet(5, 1);
        t.bet(25, 2);
        t.bet(100, 3);
        // The point (1,1) lies on no seat, so this chip is not bet and costs nothing: 2000 - 130 =
        // 1870.
        t.drag(R.id.chip100, 1, 1);
        assertEquals(1870, t.chips());
        assertEquals("5", t.text(R.id.hand1Bet));
        assertEquals("25", t.text(R.id.hand2Bet));
        assertEquals("100", t.text(R.id.hand3Bet));
        assertEquals(3, t.count(R.id.betHolder1) + t.count(R.id.betHolder2) + t.count(R.id.betHolder3));
    }

    @Test
    public void customChipPlacesTheTypedAmountCancelAndEmptyPlaceNothing() {
        t.drag(R.id.chipcustom, R.id.hand2Over);
        Dialog d = ShadowDialog.getLatestDialog();
        for (int id : new int[] {R.id.button1, R.id.button2, R.id.button3, R.id.button4}) {
            // The keys type 1234.
            d.findViewById(id).performClick();
        }
        d.findViewById(R.id.betbutton).performClick();
        t.tap(R.id.chip5); // only tapped, so not bet
        assertEquals(770, t.chips()); // 1000 + 100 + 100 + 25 + 5; the 4 is dropped
        assertEquals("1230", t.text(R.id.hand2Bet));
        assertEquals(5, t.count(R.id.betHolder2));

        t.drag(R.id.chipcustom, R.id.hand2Over);
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.button5).performClick();
        // Cancel throws away the typed 5, and the next Bet, with nothing typed, places nothing.
        d.findViewById(R.id.cancelbutton).performClick();
        t.drag(R.id.chipcustom, R.id.hand2Over);
        ShadowDialog.getLatestDialog().findViewById(R.id.betbutton).performClick();
        assertEquals(770, t.chips());
        assertEquals("1230", t.text(R.id.hand2Bet));
    }

    @Test
    public void clearTakesTheBetsBackAndDealWithNoBetWarns() {
        t.bet(100, 1);
        t.bet(25, 3);
        t.click(R.id.clearbtn);
        assertEquals(2000, t.chips());
        assertEquals("", t.text(R.id.hand1Bet));
        assertEquals(0, t.count(R.id.betHolder1) + t.count(R.id.betHolder3));
        t.click(R.id.dealbtn);
        assertEquals(t.a.getString(R.string.pleaseplacebet),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, t.count(R.id.dealerholder));
    }

    @Test
    public void dealGivesTwoCardsToEachBetSeatAndTheDealerShowsTheHoleCardAndSaves() {
        t.bet(100, 1);
        t.bet(25, 3);
        // Deal order is seat 1 10, seat 3 9 and the dealer 5, then seat 1 8, seat 3 7 and the
        // dealer 6.
        Table.stack(t.a.myDeck, c(10), c(9), c(5), c(8), c(7), c(6));
        t.click(R.id.dealbtn);
        // Read straight after the click and before run, so the chips are saved as the deal starts:
        // 2000 - 125.
        assertEquals(1875, t.saved());
        t.run(5000);
        assertEquals(2, t.count(R.id.hand1holder));
        assertEquals(0, t.count(R.id.hand2holder));
        assertEquals(2, t.count(R.id.hand3holder));
        assertEquals(2, t.count(R.id.dealerholder));
        // Child 0 is the dealer's first card, the 5, and it shows its own face image.
        ImageView hole = (ImageView) ((ViewGroup) t.a.findViewById(R.id.dealerholder)).getChildAt(0);
        assertEquals(R.drawable.scs5, shadowOf(hole.getDrawable()).getCreatedFromResId());
        assertTrue(enabled(R.id.standbtn));
    }

    @Test
    public void hitStandDoubleAndSplitActOnEachHandInTurn() {
        t.bet(100, 1);
        t.bet(100, 2);
        t.bet(100, 3);
        // seat 1 8,8 splits (draws 3, then 10); seat 2 5,6 doubles (9); seat 3 10,2 hits (4)
        t.deal(c(8), c(5), c(10), c(10), c(8), c(6), c(2), c(7), c(3), c(10), c(9), c(4));
        tap(R.id.splitbtn);
        // 2000 - 300 in bets - 100 for the second split hand.
        assertEquals(1600, t.chips());
        assertEquals(3, t.count(R.id.hand1holder));
        // The first half, 8 and 3, stands, and the second half then draws its 10.
        tap(R.id.standbtn);
        assertEquals(4, t.count(R.id.hand1holder));
        tap(R.id.standbtn);
        tap(R.id.doublebtn); // 20, stands by itself
        assertEquals(1500, t.chips());
        assertEquals(3, t.count(R.id.hand2holder));
        assertEquals(2, t.count(R.id.hand3holder));
        tap(R.id.hitbtn);
        assertEquals(3, t.count(R.id.hand3holder));
        tap(R.id.standbtn);
        // dealer stands on 17: split 11 loses, split 18 wins 200, doubled 20 wins 400, 16 loses
        assertEquals(2, t.count(R.id.dealerholder));
        // 1500 + 200 + 400 = 2100.
        assertEquals(2100, t.chips());
    }

    @Test
    public void insuranceIsPaidOnADealerBlackjackAndTakenOtherwisePlayStartsOnce() {
        t.bet(100, 1);
        t.bet(100, 2);
        // Both seats hold 19. The dealer's king and ace make a blackjack behind the insurance
        // offer.
        t.deal(c(10), c(10), c(13), c(9), c(9), c(1));
        tap(R.id.mhyesbtn);
        assertEquals(1750, t.chips());
        assertEquals(t.a.getString(R.string.Insurance), t.text(R.id.hand1result));
        tap(R.id.mhnobtn);
        assertEquals(1900, t.chips()); // seat 1 gets 100 + 50 back, seat 2 loses

        t.bet(100, 1);
        t.deal(c(1), c(7), c(13), c(1)); // seat 1 blackjack, dealer ace over a 7
        // One answer finishes this round: 1800 - 50 + 200 = 1950.
        tap(R.id.mhyesbtn);
        assertEquals(1950, t.chips()); // insurance lost, blackjack paid once at even money
    }

    @Test
    public void anInsuredBlackjackAgainstADealerBlackjackGetsItsStakeAndTheInsurancePaid() {
        t.bet(25, 1);
        t.bet(25, 1);
        t.deal(c(1), c(12), c(13), c(1)); // seat 1 A-K, dealer ace up over a queen
        tap(R.id.mhyesbtn);
        // Both sides hold blackjack. The 50 bet and 25 insurance go out; the 50 stake comes back,
        // plus 75 for the insurance (25 paid at 2:1 and its own 25).
        assertEquals(2000 - 50 - 25 + 50 + 75, t.chips());
    }

    @Test
    public void handsSettleWinTieToTheDealerAndBlackjackAtEvenMoneyAndSave() {
        t.bet(100, 1);
        t.bet(100, 2);
        t.bet(100, 3);
        // 19, 18 and blackjack; the dealer's soft 17 (ace under a 6) draws an ace: 18
        t.deal(c(10), c(10), c(1), c(1), c(9), c(8), c(13), c(6), c(1));
        // Seat 3's blackjack is skipped, so two stands cover seats 1 and 2.
        tap(R.id.standbtn);
        tap(R.id.standbtn);
        // 1700 + 200 for 19 over 18 + 200 for the blackjack at even money. Seat 2's 18 ties and is
        // lost.
        assertEquals(2100, t.chips());
        assertEquals(2100, t.saved());
        assertEquals(3, t.count(R.id.dealerholder));
        // A winning seat keeps its stake chip plus a second chip, and the lost tie leaves seat 2
        // empty.
        assertEquals(2, t.count(R.id.betHolder1));
        assertEquals(0, t.count(R.id.betHolder2));
        assertEquals(2, t.count(R.id.betHolder3));
    }

    @Test
    public void aBlackjackAgainstADealer21DealtWithNoAceShowingGetsItsStakeBack() {
        t.bet(25, 1);
        t.bet(25, 1);
        t.bet(100, 3);
        // seat 1 10-Q, seat 3 A-K; the dealer's jack is over an ace
        t.deal(c(10), c(1), c(1), c(12), c(13), c(11));
        // The round ends on the deal with no button pressed. Seat 1's 20 loses 50, and seat 3's
        // blackjack gets its 100 back as one chip: 1850 + 100.
        assertEquals(1950, t.chips());
        assertEquals(1, t.count(R.id.betHolder3));
    }

    @Test
    public void rebetRepeatsTheLastBetsAndDealsOnlyAfterARound() {
        assertFalse(enabled(R.id.rebetbtn));
        t.bet(100, 1);
        assertFalse(enabled(R.id.rebetbtn));
        t.deal(c(10), c(10), c(9), c(8));
        tap(R.id.standbtn);
        assertEquals(2100, t.chips());
        assertTrue(enabled(R.id.rebetbtn));
        Table.stack(t.a.myDeck, c(10), c(10), c(9), c(8));
        // Rebet places the same 100 and deals in one press.
        tap(R.id.rebetbtn);
        assertEquals(2000, t.chips());
        assertEquals("100", t.text(R.id.hand1Bet));
        assertEquals(2, t.count(R.id.hand1holder));
        tap(R.id.standbtn);
        assertEquals(2200, t.chips());
        // Clear after a settled round turns Rebet off again.
        t.click(R.id.clearbtn);
        assertFalse(enabled(R.id.rebetbtn));
    }
}
