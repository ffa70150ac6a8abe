/*
 * Robolectric tests that play the 21+3 table through the Table helper. Chips are dragged onto
 * seats or side squares, and cards are stacked so the deal hands them out in a known order: seat
 * by seat, then the hole card, a second round, then the up card. Buttons are clicked with the
 * scheduler run after each, so the posted dealing, dealer and settling steps finish. Assertions
 * read the shown and saved chip counts, the bet labels and how many views each card or chip holder
 * has. The last tests call plushand directly and compare checkHand's result with the payout
 * multiples shown in the odds lines.
 */
package com.drarinex.blackjack.casino;

import static com.drarinex.blackjack.casino.Table.card;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The 21+3 side-bet table, driven as a player would, and plushand's scoring. */
@RunWith(RobolectricTestRunner.class)
public class BlackjackPlusTest {

    /**
     * The third argument is the sound switch, as the classic table's sound test shows, so these
     * rounds play silently. JUnit builds a new instance for each test, so every test starts from a
     * fresh 2000-chip table.
     */
    private final Table<blackjackplus> t = Table.open(blackjackplus.class, 2000, false);

    /**
     * Each click is followed by 1000 ms of the table's posted steps, so the next button acts on
     * the hand the previous one moved to.
     */
    private void click(int... ids) {
        for (int id : ids) {
            t.click(id);
            t.run(1000);
        }
    }

    /** Seat 1: 25 on the hand and 5 on 21+3; 10 9 and the dealer's 10 up make nothing and 19 loses to 20. */
    private void loseARound() {
        t.bet(25, 1);
        t.side(5, 1);
        // With one seat the cards go seat 1, hole, seat 1, up: the seat gets 10 and 9 (19), and
        // the dealer has 10 in the hole and 10 up (20).
        t.deal(card(10, 1), card(10, 2), card(9, 3), card(10, 4));
        click(R.id.standbtn);
        // Standing ends seat 1's turn, so this longer run lets the dealer stand on 20 and the
        // round settle.
        t.run(10000);
        // Both stakes are lost, 2000 - 25 - 5 = 1970; the 21+3 bet was already taken at the deal.
        assertEquals(1970, t.chips());
    }

    @Test
    public void opensWithTheSavedChipsAndEmptySeats() {
        assertEquals(2000, t.chips());
        // A second table opened with 1234 saved chips shows that the displayed count follows the
        // saved one and that no bet, chip or card view is left over.
        Table<blackjackplus> saved = Table.open(blackjackplus.class, 1234, true);
        assertEquals(1234, saved.chips());
        for (int id : new int[] {R.id.hand1Bet, R.id.hand2Bet, R.id.hand3Bet}) {
            assertEquals("", saved.text(id));
        }
        // The holders checked span a hand bet, a 21+3 square, a seat's cards and the dealer's
        // cards.
        for (int id : new int[] {R.id.betHolder1, R.id.pairbetHolder2, R.id.hand3holder, R.id.dealerholder}) {
            assertEquals(0, ((ViewGroup) saved.a.findViewById(id)).getChildCount());
        }
        // With the preferences wiped nothing is saved, so a newly set-up activity falls back to
        // showing 2000.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        assertEquals("2000", new Table<blackjackplus>(Robolectric.setupActivity(blackjackplus.class)).text(R.id.chipText));
    }

    @Test
    public void theFiveOddsLinesShow() {
        // Each line joins the hand's name and its odds with two non-breaking spaces; the multiples
        // match what plushand.checkHand returns in the scoring tests.
        assertEquals("Suited Trips\u00a0\u00a0100:1", t.text(R.id.topline1));
        assertEquals("Straight Flush\u00a0\u00a035:1", t.text(R.id.topline2));
        assertEquals("Three of a Kind\u00a0\u00a033:1", t.text(R.id.topline3));
        assertEquals("Straight\u00a0\u00a010:1", t.text(R.id.topline4));
        assertEquals("Flush\u00a0\u00a05:1", t.text(R.id.topline5));
    }

    @Test
    public void aChipDroppedOnASeatBetsThereAndNowhereElseNothing() {
        // 5 + 25 + 100 + 5 = 135 is staked, leaving 1865; the two drops on seat 3 add up to 105
        // and keep both chips.
        t.bet(5, 1);
        t.bet(25, 2);
        t.bet(100, 3);
        t.bet(5, 3);
        assertEquals(1865, t.chips());
        assertEquals("5", t.text(R.id.hand1Bet));
        assertEquals("25", t.text(R.id.hand2Bet));
        assertEquals("105", t.text(R.id.hand3Bet));
        assertEquals(2, t.count(R.id.betHolder3));
        // A drop at (5, 5) hits no seat or square, so the count stays the same and no 21+3 chip
        // appears anywhere.
        t.drag(R.id.chip100, 5, 5);
        assertEquals(1865, t.chips());
        assertEquals(0, t.count(R.id.pairbetHolder1) + t.count(R.id.pairbetHolder2) + t.count(R.id.pairbetHolder3));
    }

    @Test
    public void theCustomChipBetsTheTypedAmountAsChips() {
        t.drag(R.id.chipcustom, R.id.hand2Over);
        Dialog d = ShadowDialog.getLatestDialog();
        // Keys 1, 3 and 0 type 130, which is bet as three chips (100, 25, 5), leaving 1870.
        for (int id : new int[] {R.id.button1, R.id.button3, R.id.button0}) {
            d.findViewById(id).performClick();
        }
        d.findViewById(R.id.betbutton).performClick();
        assertEquals(1870, t.chips());
        assertEquals("130", t.text(R.id.hand2Bet));
        assertEquals(3, t.count(R.id.betHolder2));
        // The 5 typed before Cancel is not carried into the next dialog: betting it empty places
        // nothing on seat 1.
        t.drag(R.id.chipcustom, R.id.hand1Over);
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.button5).performClick();
        d.findViewById(R.id.cancelbutton).performClick();
        t.drag(R.id.chipcustom, R.id.hand1Over);
        ShadowDialog.getLatestDialog().findViewById(R.id.betbutton).performClick();
        assertEquals(1870, t.chips());
        assertEquals("", t.text(R.id.hand1Bet));
        t.custom(R.id.hand1Over, "9999999999"); // more than any count: the chip warning
        assertEquals(1870, t.chips());
    }

    @Test
    public void clearTakesTheBetsBackAndDealWithNoBetWarns() {
        t.bet(100, 1);
        t.side(25, 2);
        // Clear takes back both the hand bet and the 21+3 bet.
        t.click(R.id.clearbtn);
        assertEquals(2000, t.chips());
        // The saved count also reads 2000 after the clear.
        assertEquals(2000, t.saved());
        assertEquals("", t.text(R.id.hand1Bet));
        assertEquals(0, t.count(R.id.betHolder1) + t.count(R.id.pairbetHolder2));
        // With nothing staked, Deal only shows the warning.
        t.click(R.id.dealbtn);
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please place a bet before you deal.", shadowOf(warning).getMessage().toString());
    }

    @Test
    public void dealGivesTwoCardsToEachSeatWithABetAndTheDealerAndSaves() {
        t.bet(25, 1);
        t.bet(5, 3);
        // Only seats 1 and 3 bet, so the order is seat 1, seat 3, hole, seat 1, seat 3, up, and
        // seat 2 gets no cards.
        t.deal(card(10, 1), card(9, 1), card(10, 2), card(7, 2), card(8, 3), card(6, 3));
        assertEquals(2, t.count(R.id.hand1holder));
        assertEquals(0, t.count(R.id.hand2holder));
        assertEquals(2, t.count(R.id.hand3holder));
        assertEquals(2, t.count(R.id.dealerholder));
        // The count is saved at the deal with both stakes taken: 2000 - 25 - 5 = 1970.
        assertEquals(1970, t.saved());
    }

    /** Seat 1 splits 8s, seat 2 doubles 11, seat 3 hits 12; the dealer stands on 17. */
    @Test
    public void hitStandDoubleAndSplitActOnEachHandInTurn() {
        t.bet(100, 1);
        t.bet(25, 2);
        t.bet(5, 3);
        // The seats get 8 and 8, 6 and 5 (11), and 10 and 2 (12), and the dealer has 10 in the
        // hole and 7 up (17). The draws that follow are 3, 10, 9 and 5.
        t.deal(card(8, 1), card(6, 2), card(10, 3), card(10, 4), card(8, 2), card(5, 4), card(2, 3), card(7, 1),
                card(3, 2), card(10, 2), card(9, 4), card(5, 2));
        // Splitting stakes another 100 (1870 - 100 = 1770), and the first split hand draws the 3,
        // giving seat 1 three cards and a split chip.
        click(R.id.splitbtn);
        assertEquals(1770, t.chips());
        assertEquals(3, t.count(R.id.hand1holder));
        assertEquals(1, t.count(R.id.betHolder1split));
        // Standing moves to the second split hand, which draws the 10.
        click(R.id.standbtn);
        assertEquals(4, t.count(R.id.hand1holder));
        // The second stand finishes seat 1. The double on 11 adds 25 (1745), shows 50 and draws
        // the 9 for 20.
        click(R.id.standbtn, R.id.doublebtn);
        assertEquals(1745, t.chips());
        assertEquals("50", t.text(R.id.hand2Bet));
        assertEquals(3, t.count(R.id.hand2holder));
        // Seat 3 hits 12 and draws the 5 for 17; its turn is not over, so the dealer still shows
        // two cards.
        click(R.id.hitbtn);
        assertEquals(3, t.count(R.id.hand3holder));
        assertEquals(2, t.count(R.id.dealerholder));
    }

    /** The dealer shows an ace over a king: seat 1 insures, seat 2 does not. */
    @Test
    public void aDealerAceAsksEachSeatForInsurance() {
        t.bet(100, 1);
        t.bet(100, 2);
        // Seat 1 gets 10 and 9 (19) and seat 2 gets 9 and 9 (18); the dealer has a king in the
        // hole and an ace up.
        t.deal(card(10, 1), card(9, 2), card(13, 4), card(9, 1), card(9, 3), card(1, 2));
        // Insurance costs half the 100 bet: 1800 - 50 = 1750.
        click(R.id.mhyesbtn);
        assertEquals(1750, t.chips());
        assertEquals("Insurance", t.text(R.id.hand1result));
        // Once seat 2 declines, the dealer's blackjack settles the round. Seat 1 loses its bet,
        // but the insurance returns 50 plus 2:1, so 1750 + 150 = 1900; seat 2 loses its 100.
        click(R.id.mhnobtn);
        t.run(3000);
        assertEquals(1900, t.chips());
        assertEquals(1900, t.saved());
    }

    /**
     * The dealer draws 16 to 18. Seat 1's blackjack wins 3:2, seat 2 splits 8s, doubles 11 to
     * 21 and wins, then loses on 17, seat 3 pushes on 18.
     */
    @Test
    public void theDealerDrawsToItsRuleAndEveryHandSettles() {
        t.bet(100, 1);
        t.bet(25, 2);
        t.bet(5, 3);
        // Seat 1 gets ace and king, seat 2 gets 8 and 8, and seat 3 gets 10 and 8. The dealer has
        // 10 in the hole and 6 up, and the draws are 3, 10, 9, 2. Seat 1's blackjack needs no
        // button.
        t.deal(card(1, 1), card(8, 2), card(10, 3), card(10, 4), card(13, 1), card(8, 4), card(8, 3), card(6, 2),
                card(3, 1), card(10, 1), card(9, 1), card(2, 1));
        // The split and the double cost 25 each, leaving 1820. The first split hand draws the 3
        // and then doubles into the 10 (21), the second takes the 9 (17) and stands, and seat 3
        // stands on 18.
        click(R.id.splitbtn, R.id.doublebtn, R.id.standbtn, R.id.standbtn);
        t.run(10000);
        assertEquals(3, t.count(R.id.dealerholder));
        // The dealer's 2 makes 18: 1820 + 250 for the blackjack + 100 for the doubled 21 + 5 for
        // seat 3's push = 2175.
        assertEquals(2175, t.chips());
        assertEquals(2175, t.saved());
    }

    @Test
    public void rebetRepeatsTheLastBetsAndDeals() {
        loseARound();
        // The same four cards go back on top of the deck, so the repeated round again deals 19
        // against 20.
        Table.stack(t.a.myDeck, card(10, 1), card(10, 2), card(9, 3), card(10, 4));
        t.click(R.id.rebetbtn);
        t.run(5000);
        // Rebet takes 25 and 5 again (1970 - 30 = 1940) and deals; its 21+3 bet loses at once on
        // 10 9 10.
        assertEquals(1940, t.chips());
        assertEquals("25", t.text(R.id.hand1Bet));
        assertEquals(2, t.count(R.id.hand1holder));
    }

    @Test
    public void aChipOnTheSquareBets21Plus3WhichIsRefundedWithoutAMainBet() {
        // A chip on seat 2's square goes to that seat's 21+3 holder only, and the hand bet label
        // stays empty.
        t.side(25, 2);
        assertEquals(1975, t.chips());
        assertEquals(1, t.count(R.id.pairbetHolder2));
        assertEquals("", t.text(R.id.hand2Bet));
        t.bet(5, 1);
        // Seat 1 bets 5 (1970) and is dealt alone; at the deal seat 2's unmatched 25 comes back
        // (1995), and its chip is removed.
        t.deal(card(10, 1), card(10, 2), card(9, 3), card(10, 4));
        assertEquals(1995, t.chips());
        assertEquals(0, t.count(R.id.pairbetHolder2));
    }

    /** Seat 1's 7 8 and the dealer's 9 up, all spades, pay 35:1; seat 2's 2 9 9 loses. */
    @Test
    public void the21Plus3BetIsPaidFromTheTwoCardsAndTheUpCardOrTaken() {
        t.bet(5, 1);
        t.side(25, 1);
        t.bet(5, 2);
        t.side(5, 2);
        // Seat 1 gets the 7 and 8 of spades and seat 2 gets 2 and 9; the dealer has 10 in the hole
        // and the 9 of spades up.
        t.deal(card(7, 1), card(2, 2), card(10, 4), card(8, 1), card(9, 3), card(9, 1));
        // 40 was staked, leaving 1960. The straight flush returns its 25 with 35:1, 36 × 25 = 900,
        // and seat 2's pair of 9s pays nothing, all before any hand is played.
        assertEquals(1960 + 36 * 25, t.chips());
        assertEquals(0, t.count(R.id.pairbetHolder1) + t.count(R.id.pairbetHolder2));
    }

    /**
     * Each pair of arguments is a rank (1 ace to 13 king) and a suit, fed to plushand in order.
     * checkHand gives the payout multiple, which is 0 when the three cards make nothing.
     */
    private static int score(int... rankSuit) {
        plushand h = new plushand();
        for (int i = 0; i < rankSuit.length; i += 2) {
            h.setValAndSuit(rankSuit[i], rankSuit[i + 1]);
        }
        return h.checkHand();
    }

    @Test
    public void plushandScoresEachHandKind() {
        // Same rank and suit scores 100, consecutive and suited 35, same rank 33, consecutive 10
        // and same suit 5; a mere pair scores 0.
        assertEquals(100, score(7, 2, 7, 2, 7, 2));
        assertEquals(35, score(9, 3, 11, 3, 10, 3));
        assertEquals(33, score(7, 1, 7, 2, 7, 3));
        assertEquals(10, score(5, 1, 3, 2, 4, 1));
        assertEquals(5, score(2, 4, 9, 4, 13, 4));
        assertEquals(0, score(2, 1, 2, 2, 9, 1));
    }

    @Test
    public void plushandCountsTheAceLowAndHighButNotAcrossTheKing() {
        // The ace runs low in A 2 3 and high in Q K A, suited or not, but K A 2 does not wrap
        // round and scores 0.
        assertEquals(10, score(1, 1, 2, 2, 3, 3));
        assertEquals(10, score(13, 1, 1, 2, 12, 3));
        assertEquals(35, score(12, 4, 1, 4, 13, 4));
        assertEquals(0, score(13, 1, 1, 2, 2, 3));
    }

    /** Seat 1 or 2 bets 100, splits 8s and doubles the second hand; both hands push on 18. */
    private void splitDoubleAndPush(int seat) {
        t.bet(100, seat);
        // The seat gets 8 and 8, and the dealer has 10 in the hole and 8 up (18). The first split
        // hand draws 10 (18), and the second draws 2 (10) and then doubles into the 8 (18).
        t.deal(card(8, 1), card(10, 4), card(8, 2), card(8, 3), card(10, 2), card(2, 1), card(8, 4));
        click(R.id.splitbtn, R.id.standbtn, R.id.doublebtn);
        t.run(10000);
        // The bet, the split and the double are 100 each, so both pushes must return all 300 to
        // bring the count back to 2000.
        assertEquals(2000, t.chips());
    }

    /** Fault: the second split hands' doubled pushes read the wrong isHandDouble slots. */
    @Test
    public void doubledSecondSplitHandsPushTheirWholeStake() {
        // Both seats play on the same table, one round after the other, and each round must end
        // back at 2000.
        splitDoubleAndPush(1);
        splitDoubleAndPush(2);
    }

    /** Fault: a settled 21+3 stake was refunded again by the next Deal. */
    @Test
    public void dealAfterARoundRefundsNoSettled21Plus3Bet() {
        loseARound();
        // The lost 21+3 stake is gone, so Deal finds no bet, warns and leaves the count at 1970.
        t.click(R.id.dealbtn);
        assertEquals("Please place a bet before you deal.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(1970, t.chips());
    }

    /** Fault: a chip mostly on the square, nicking the corner of the circle's box, went on the hand. */
    @Test
    public void aChipOverTheSquareAndTheCirclesBoxBets21Plus3() {
        Rect square = new Rect();
        // getHitRect gives the square's bounds in pixels.
        t.a.findViewById(R.id.hand1PlusOver).getHitRect(square);
        // Density turns dp into pixels. At density 1 the drag point lands 39.5 px right of the
        // square's centre (-8 + 70 - 22.5) and 17.5 px below it (8 + 32 - 22.5).
        float d = t.a.getResources().getDisplayMetrics().density;
        // The chip (45 dp) is drawn 70 dp left of the finger and 32 px above it; its centre goes 8 dp left and down.
        t.drag(R.id.chip5, square.centerX() - 8 * d + 70 * d - 22.5f * d, square.centerY() + 8 * d + 32 - 22.5f * d);
        // The chip lands in seat 1's 21+3 holder, and nothing is bet on the hand.
        assertEquals(1, t.count(R.id.pairbetHolder1));
        assertEquals("", t.text(R.id.hand1Bet));
    }
}
