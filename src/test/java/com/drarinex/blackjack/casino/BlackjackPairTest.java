/*
 * Plays the pair table in Robolectric, where each seat has a hand circle and a pair square, then
 * tests pairhand scoring and the deckplus shoe on their own. The field gives each test a fresh
 * 2000-chip table. t.bet stakes the hand and t.side the pair. Cards are stacked in deal order:
 * each bet seat, then the dealer, twice round, then the draws as play calls for them. Pair bets
 * are paid or lost as the cards are dealt, while hand bets settle after the dealer finishes.
 */
package com.drarinex.blackjack.casino;

import static com.drarinex.blackjack.casino.Table.card;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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

/** The pair side-bet table, driven as a player would; its pairhand scoring and deckplus shoe. */
@RunWith(RobolectricTestRunner.class)
public class BlackjackPairTest {

    private final Table<blackjackpair> t = Table.open(blackjackpair.class, 2000, false);

    /**
     * Each stand gets 1000 ms to move play on, and the closing 10000 ms lets the dealer draw and
     * every bet settle.
     */
    private void stand(int times) {
        for (int i = 0; i < times; i++) {
            t.click(R.id.standbtn);
            t.run(1000);
        }
        t.run(10000);
    }

    /** Seat 1: 25 on the hand and 5 on the pair; 19 without a pair loses both to the dealer's 20. */
    private void loseARound() {
        t.bet(25, 1);
        t.side(5, 1);
        // Seat 1 gets 10 and 9, and the dealer gets 10 and 10.
        t.deal(card(10, 1), card(10, 2), card(9, 3), card(10, 4));
        stand(1);
        assertEquals(1970, t.chips());
    }

    @Test
    public void opensWithTheSavedChipsAndEmptySeats() {
        Table<blackjackpair> saved = Table.open(blackjackpair.class, 1234, true);
        assertEquals(1234, saved.chips());
        for (int id : new int[] {R.id.hand1Bet, R.id.hand2Bet, R.id.hand3Bet}) {
            assertEquals("", saved.text(id));
        }
        // The check covers a hand holder, a pair holder, a card holder and the dealer's holder,
        // and all are empty on open.
        for (int id : new int[] {R.id.betHolder1, R.id.pairbetHolder2, R.id.hand3holder, R.id.dealerholder}) {
            assertEquals(0, ((ViewGroup) saved.a.findViewById(id)).getChildCount());
        }
        // With no saved chips, a new activity opens at 2000.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        assertEquals("2000", new Table<blackjackpair>(Robolectric.setupActivity(blackjackpair.class)).text(R.id.chipText));
    }

    @Test
    public void theThreeOddsLinesShow() {
        // The two non-breaking spaces are part of the expected text.
        assertEquals("Perfect Pair\u00a0\u00a025:1", t.text(R.id.topline1));
        assertEquals("Coloured Pair\u00a0\u00a012:1", t.text(R.id.topline2));
        assertEquals("Mixed Pair\u00a0\u00a06:1", t.text(R.id.topline3));
    }

    @Test
    public void aChipDroppedOnASeatBetsThereAndNowhereElseNothing() {
        t.bet(5, 1);
        t.bet(25, 2);
        t.bet(100, 3);
        // A second chip on seat 3 adds to its bet, making 105 in two chips: 2000 - 135 = 1865.
        t.bet(5, 3);
        assertEquals(1865, t.chips());
        assertEquals("5", t.text(R.id.hand1Bet));
        assertEquals("25", t.text(R.id.hand2Bet));
        assertEquals("105", t.text(R.id.hand3Bet));
        assertEquals(2, t.count(R.id.betHolder3));
        // The point (5,5) is on no circle or square, so nothing is bet anywhere.
        t.drag(R.id.chip100, 5, 5);
        assertEquals(1865, t.chips());
        assertEquals(0, t.count(R.id.pairbetHolder1) + t.count(R.id.pairbetHolder2) + t.count(R.id.pairbetHolder3));
    }

    @Test
    public void theCustomChipBetsTheTypedAmountAsChips() {
        t.drag(R.id.chipcustom, R.id.hand2Over);
        Dialog d = ShadowDialog.getLatestDialog();
        for (int id : new int[] {R.id.button1, R.id.button3, R.id.button0}) {
            d.findViewById(id).performClick();
        }
        // 130 is placed as 100 + 25 + 5, three chips.
        d.findViewById(R.id.betbutton).performClick();
        assertEquals(1870, t.chips());
        assertEquals("130", t.text(R.id.hand2Bet));
        assertEquals(3, t.count(R.id.betHolder2));
        t.drag(R.id.chipcustom, R.id.hand1Over);
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.button5).performClick();
        // Cancel throws away the typed 5, and the next Bet, with nothing typed, places nothing.
        d.findViewById(R.id.cancelbutton).performClick();
        t.drag(R.id.chipcustom, R.id.hand1Over);
        ShadowDialog.getLatestDialog().findViewById(R.id.betbutton).performClick();
        assertEquals(1870, t.chips());
        assertEquals("", t.text(R.id.hand1Bet));
        t.custom(R.id.hand1Over, "9999999999"); // more than any count: the chip warning
        assertEquals(1870, t.chips());
        t.drag(R.id.chipcustom, R.id.hand1Over);
        // Back dismisses the keypad, and idle lets the dismissal finish before the tap.
        ShadowDialog.getLatestDialog().onBackPressed();
        t.idle();
        t.tap(R.id.chip5); // only tapped, so not bet
        assertEquals(1870, t.chips());
    }

    @Test
    public void clearTakesTheBetsBackAndDealWithNoBetWarns() {
        t.bet(100, 1);
        t.side(25, 2);
        t.click(R.id.clearbtn);
        assertEquals(2000, t.chips());
        // Clear leaves the saved count untouched.
        assertEquals(2000, t.saved());
        assertEquals("", t.text(R.id.hand1Bet));
        assertEquals(0, t.count(R.id.betHolder1) + t.count(R.id.pairbetHolder2));
        t.click(R.id.dealbtn);
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        // Compared with the literal English message, not a string resource.
        assertEquals("Please place a bet before you deal.", shadowOf(warning).getMessage().toString());
    }

    @Test
    public void dealGivesTwoCardsToEachSeatWithABetAndTheDealerAndSaves() {
        t.bet(25, 1);
        t.bet(5, 3);
        // Seat 1 gets 10,7, seat 3 gets 9,8 and the dealer gets 10,6.
        t.deal(card(10, 1), card(9, 1), card(10, 2), card(7, 2), card(8, 3), card(6, 3));
        assertEquals(2, t.count(R.id.hand1holder));
        assertEquals(0, t.count(R.id.hand2holder));
        assertEquals(2, t.count(R.id.hand3holder));
        assertEquals(2, t.count(R.id.dealerholder));
        // Saved at the deal: 2000 - 25 - 5.
        assertEquals(1970, t.saved());
    }

    /** Seat 1 splits 8s, seat 2 doubles 11, seat 3 hits 12; the dealer stands on 17. */
    @Test
    public void hitStandDoubleAndSplitActOnEachHandInTurn() {
        t.bet(100, 1);
        t.bet(25, 2);
        t.bet(5, 3);
        // Seat 1 gets 8,8, seat 2 gets 5,6 and seat 3 gets 10,2. The dealer has 10,7. The draws
        // are 10, 9, 10, 5.
        t.deal(card(8, 1), card(5, 1), card(10, 1), card(10, 2), card(8, 2), card(6, 1), card(2, 1), card(7, 3),
                card(10, 3), card(9, 3), card(10, 4), card(5, 4));
        t.click(R.id.splitbtn);
        t.run(1000);
        // The seat label shows both split halves, 100 + 100. The first half has drawn its 10 for
        // 18.
        assertEquals("200", t.text(R.id.hand1Bet));
        t.click(R.id.standbtn);
        t.run(1000);
        // Standing hands the second half its 9, for 17.
        assertEquals(4, t.count(R.id.hand1holder));
        t.click(R.id.standbtn);
        t.run(1000);
        t.click(R.id.doublebtn);
        t.run(1000);
        // The doubled 11 draws the 10 for 21, and the label shows 25 + 25.
        assertEquals("50", t.text(R.id.hand2Bet));
        assertEquals(3, t.count(R.id.hand2holder));
        // Seat 3's 12 draws the 5 for 17, which needs a stand to end.
        t.click(R.id.hitbtn);
        t.run(1000);
        assertEquals(3, t.count(R.id.hand3holder));
        stand(1);
        // 18 wins 200 and 17 pushes 100 on seat 1; the doubled 21 wins 100; 17 pushes 5.
        assertEquals(1745 + 405, t.chips());
    }

    @Test
    public void insuranceIsAskedOnADealerAceAndPaysOnItsBlackjack() {
        t.bet(100, 1);
        t.bet(100, 2);
        // Both seats hold 19. The dealer's king and ace make a blackjack.
        t.deal(card(10, 1), card(10, 2), card(13, 1), card(9, 1), card(9, 2), card(1, 3));
        t.click(R.id.mhyesbtn);
        assertEquals(1750, t.chips());
        assertEquals("Insurance", t.text(R.id.hand1result));
        // Seat 2 declines. The check returns seat 1's 50 insurance plus 100 at 2:1: 1750 + 150 =
        // 1900.
        t.click(R.id.mhnobtn);
        t.run(5000);
        assertEquals(1900, t.chips());
        assertEquals(1900, t.saved());
    }

    @Test
    public void theDealerDrawsTo17AndEveryHandSettles() {
        t.bet(100, 1);
        t.bet(25, 2);
        t.bet(5, 3);
        // Seat 1 gets A,K, seat 2 gets 10,9 and seat 3 gets 10,7. The dealer's 10,6 draws the 2
        // for 18.
        t.deal(card(1, 1), card(10, 2), card(10, 3), card(10, 4), card(13, 2), card(9, 2), card(7, 3), card(6, 4),
                card(2, 1));
        // Seat 1's blackjack needs no action, so two stands cover seats 2 and 3.
        stand(2);
        assertEquals(3, t.count(R.id.dealerholder));
        // Blackjack 3:2 (+250), 19 beats 18 (+50), 17 loses.
        assertEquals(1870 + 300, t.chips());
        assertEquals(2170, t.saved());
    }

    @Test
    public void rebetRepeatsTheLastBetsAndDeals() {
        loseARound();
        Table.stack(t.a.myDeck, card(10, 1), card(10, 2), card(9, 3), card(10, 4));
        t.click(R.id.rebetbtn);
        t.run(5000);
        // Rebet repeats both the 25 hand bet and the 5 pair bet: 1970 - 30.
        assertEquals(1940, t.chips());
        assertEquals("25", t.text(R.id.hand1Bet));
        assertEquals(2, t.count(R.id.hand1holder));
    }

    @Test
    public void aPairBetGoesOnTheSquareEvenWhenTheChipAlsoCoversTheCircle() {
        t.side(5, 1);
        assertEquals(1, t.count(R.id.pairbetHolder1));
        // A chip centred on the circle box's top-right corner covers both it and the square.
        Rect r = new Rect();
        t.a.findViewById(R.id.hand1Over).getHitRect(r);
        // The x offset is given in dp and scaled by density into pixels, so the drop lands at the
        // same spot at any screen density.
        t.drag(R.id.chip25, r.right + 70 * t.a.getResources().getDisplayMetrics().density - 22, r.top + 32 - 22);
        // The chip lands on the pair square, not the circle. Seat 1 now has two pair chips and no
        // hand bet: 2000 - 5 - 25 = 1970.
        assertEquals(2, t.count(R.id.pairbetHolder1));
        assertEquals("", t.text(R.id.hand1Bet));
        assertEquals(1970, t.chips());
    }

    @Test
    public void aPairBetWithoutAHandBetIsRefundedAtDeal() {
        t.bet(5, 1);
        t.side(25, 1);
        t.side(100, 2);
        // Seat 1 gets 10,9, no pair, and the dealer gets 10,7.
        t.deal(card(10, 1), card(10, 2), card(9, 3), card(7, 4));
        // At the deal, seat 1's 25 pair bet is lost and seat 2's 100 comes back because seat 2 has
        // no hand bet: 1870 + 100.
        assertEquals(1970, t.chips());
        assertEquals(0, t.count(R.id.pairbetHolder2));
        assertEquals(0, t.count(R.id.hand2holder));
    }

    @Test
    public void pairBetsArePaidByPairhandOrTaken() {
        for (int seat = 1; seat <= 3; seat++) {
            t.bet(5, seat);
            t.side(5, seat);
        }
        // Seat 1 a perfect pair (130 back), seat 2 a mixed pair (35 back), seat 3 none.
        t.deal(card(8, 1), card(8, 2), card(9, 1), card(10, 1), card(8, 1), card(8, 4), card(10, 2), card(7, 1));
        // The perfect pair returns 5 × 25 + 5 = 130 and the mixed pair 5 × 6 + 5 = 35, both paid
        // as soon as the cards are dealt.
        assertEquals(1970 + 130 + 35, t.chips());
        assertEquals(0, t.count(R.id.pairbetHolder3));
    }

    @Test
    public void aSettledPairBetIsNotRefundedAtTheNextDeal() {
        loseARound();
        t.click(R.id.dealbtn);
        // Nothing is left on the table, so Deal warns, and the lost 5 pair bet stays lost.
        assertEquals("Please place a bet before you deal.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(1970, t.chips());
    }

    @Test
    public void bothPushingSplitHandsReturnTheDoubledStake() {
        t.bet(100, 1);
        // Seat 1 gets 8,8 against the dealer's 10,8. The draws are 10, 2, 8.
        t.deal(card(8, 1), card(10, 1), card(8, 2), card(8, 3), card(10, 2), card(2, 2), card(8, 4));
        t.click(R.id.splitbtn);
        t.run(1000);
        t.click(R.id.standbtn);
        t.run(1000);
        // The first half stands on 18. The second, 8 and 2, doubles and draws the 8 for 18.
        t.click(R.id.doublebtn);
        t.run(10000);
        // Both halves push, so 100 and the doubled 200 come back to the 1700 left after bet, split
        // and double.
        assertEquals(2000, t.chips());
    }

    @Test
    public void pairhandScoresSuitColourAndRank() {
        pairhand p = new pairhand();
        // Same rank and suit pays 25. Suits 1 with 4 or 2 with 3 pay 12. Any other suit mix pays
        // 6. Jack with queen, or ace with king, pays 0, though jack and queen both count 10.
        int[][] cases = { // rank, suit, rank, suit, pays
            {8, 2, 8, 2, 25}, {8, 1, 8, 4, 12}, {8, 4, 8, 1, 12}, {8, 2, 8, 3, 12}, {8, 3, 8, 2, 12},
            {8, 1, 8, 2, 6}, {8, 4, 8, 3, 6}, {11, 1, 12, 1, 0}, {1, 1, 13, 1, 0}};
        for (int[] c : cases) {
            // reset clears the previous case's two cards.
            p.reset();
            p.setValAndSuit(c[0], c[1]);
            p.setValAndSuit(c[2], c[3]);
            assertEquals(c[4], p.checkHand());
        }
    }

    @Test
    public void deckplusKeepsEachCardsPokerRankThroughTheShuffle() {
        deckplus d = new deckplus();
        int[] seen = new int[53];
        // 312 is six decks of 52.
        for (int i = 0; i < 312; i++) {
            int rank = (d.cardPic[i] - 1) % 13 + 1;
            seen[d.cardPic[i]]++;
            // cardPokerVal keeps the full rank 1 to 13 that pairhand compares, while cardVal caps
            // it at 10. Pic 11, a jack, has poker value 11 and value 10.
            assertEquals(rank, d.cardPokerVal[i]);
            assertEquals(Math.min(rank, 10), d.cardVal[i]);
            assertEquals((d.cardPic[i] - 1) / 13 + 1, d.cardSuit[i]);
        }
        for (int pic = 1; pic <= 52; pic++) {
            assertEquals(6, seen[pic]);
        }
    }
}
