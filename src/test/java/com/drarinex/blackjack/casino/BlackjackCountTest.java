/*
 * Drives the card-counting table in Robolectric as a player would: chips are dragged onto seats,
 * buttons are clicked, and t.run is given a span of milliseconds so the table's delayed steps have
 * happened before each check. Tests read back chip counts, bet labels, card-holder child counts
 * and the count label. Cards are stacked in deal order: each seat with a bet, then the dealer,
 * twice round, then the draws in the order play asks for them. The dealer's first card lies face
 * down. The last three tests call deckcount directly for the shoe layout, the count step per value
 * and the reshuffle point.
 */
package com.drarinex.blackjack.casino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The card-counting table: betting, dealing, play and settling, the deck picker, the running count
 * and the reshuffle.
 */
@RunWith(RobolectricTestRunner.class)
public class BlackjackCountTest {

    /**
     * Reassigned by every test through open() or Table.open, so no table carries over from one
     * test to the next.
     */
    private Table<blackjackcount> t;

    /** Opens the table with 2000 chips and picks one deck; betting opens 1250 ms later. */
    private void open() {
        t = Table.open(blackjackcount.class, 2000, true);
        t.click(R.id.deckone);
        // Betting stays closed until a deck is chosen, and 1500 ms covers the 1250 ms wait.
        t.run(1500);
    }

    /** A card of the first suit (the table pays no side bets, so suits do not matter here). */
    private static int c(int rank) {
        return Table.card(rank, 1);
    }

    /**
     * After the click, 1500 ms passes so that the card a hit, double or split draws, and any move
     * to the next hand, are on screen before the test looks.
     */
    private void press(int id) {
        t.click(id);
        t.run(1500);
    }

    private int count() {
        // Throws NumberFormatException if the label holds anything but an integer, so a blank or
        // garbled count fails the test at once.
        return Integer.parseInt(t.text(R.id.countText));
    }

    /** The alpha a view's fade animation leaves it at. */
    private static float shownAlpha(View v) {
        Animation a = v.getAnimation();
        Transformation tr = new Transformation();
        // The call at time 0 starts the animation. The second call, at a time far past any
        // duration, leaves tr in the end state. getAnimation returns null, and this line throws,
        // if the view has no animation.
        a.getTransformation(0, tr);
        a.getTransformation(Long.MAX_VALUE / 4, tr);
        return tr.getAlpha();
    }

    @Test
    public void opensWithTheSavedChipsAndEmptySeats() {
        t = Table.open(blackjackcount.class, 1234, true);
        assertEquals(1234, t.chips());
        for (int id : new int[] {R.id.hand1Bet, R.id.hand2Bet, R.id.hand3Bet}) {
            assertEquals("", t.text(id));
        }
        for (int id : new int[] {R.id.betHolder1, R.id.betHolder2, R.id.betHolder3}) {
            assertEquals(0, t.count(id));
        }
        // With the saved chips wiped, a newly built activity has nothing to load and starts at
        // 2000.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        assertEquals("2000", ((TextView) Robolectric.setupActivity(blackjackcount.class)
                .findViewById(R.id.chipText)).getText().toString());
    }

    @Test
    public void aChipDroppedOnASeatBetsThereAndElsewhereNothing() {
        open();
        t.bet(5, 1);
        t.bet(25, 2);
        t.bet(100, 3);
        assertEquals("5", t.text(R.id.hand1Bet));
        assertEquals("25", t.text(R.id.hand2Bet));
        assertEquals("100", t.text(R.id.hand3Bet));
        assertEquals(1, t.count(R.id.betHolder3));
        // 2000 - 5 - 25 - 100 = 1870.
        assertEquals(1870, t.chips());
        // countText is not a seat, so the chip neither leaves the stack nor adds to seat 3.
        t.drag(R.id.chip100, R.id.countText);
        assertEquals(1870, t.chips());
        assertEquals("100", t.text(R.id.hand3Bet));
    }

    private Dialog custom() {
        // Dropping the custom chip on seat 1's circle opens the keypad dialog, which is then taken
        // as the latest dialog shown.
        t.drag(R.id.chipcustom, R.id.hand1Over);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void customChipPlacesTheTypedAmountAsChips() {
        open();
        Dialog d = custom();
        for (int id : new int[] {R.id.button1, R.id.button3, R.id.button7}) {
            d.findViewById(id).performClick();
        }
        assertEquals("137", ((TextView) d.findViewById(R.id.textView1)).getText().toString());
        d.findViewById(R.id.betbutton).performClick();
        t.tap(R.id.chip5); // only tapped, so not bet
        // Only 135 is placed, as four chips (100 + 25 + 5 + 5). The 2 left over is below the
        // smallest chip and is dropped, so 2000 - 135 = 1865.
        assertEquals("135", t.text(R.id.hand1Bet));
        assertEquals(4, t.count(R.id.betHolder1));
        assertEquals(1865, t.chips());
        // Cancel places nothing, and Bet with no digits typed places nothing either.
        custom().findViewById(R.id.cancelbutton).performClick();
        custom().findViewById(R.id.betbutton).performClick();
        assertEquals(1865, t.chips());
        assertEquals(4, t.count(R.id.betHolder1));
        t.custom(R.id.hand1Over, "9999999999"); // more than any count: the chip warning
        assertEquals(1865, t.chips());
    }

    @Test
    public void clearTakesTheBetsBackAndDealWithoutABetWarns() {
        open();
        t.bet(100, 1);
        t.bet(25, 2);
        t.click(R.id.clearbtn);
        assertEquals(2000, t.chips());
        assertEquals("", t.text(R.id.hand1Bet));
        assertEquals(0, t.count(R.id.betHolder1));
        t.click(R.id.dealbtn);
        AlertDialog warn = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(warn.isShowing());
        assertEquals(t.a.getString(R.string.pleaseplacebet), shadowOf(warn).getMessage().toString());
    }

    @Test
    public void dealGivesTwoCardsToEachSeatWithABetAndTheDealerAndSavesTheChips() {
        open();
        t.bet(100, 1);
        t.bet(5, 3);
        // Betting alone does not save, so the stored count is still the opening 2000.
        assertEquals(2000, t.saved());
        t.deal(c(10), c(9), c(7), c(8), c(10), c(9), c(7), c(8));
        assertEquals(2, t.count(R.id.hand1holder));
        assertEquals(0, t.count(R.id.hand2holder));
        assertEquals(2, t.count(R.id.hand3holder));
        assertEquals(2, t.count(R.id.dealerholder));
        // Saved as the cards go out: 2000 - 100 - 5 = 1895. Seat 2 has no bet and gets no cards.
        assertEquals(1895, t.saved());
    }

    @Test
    public void hitStandDoubleAndSplitActOnTheCurrentHandSeatBySeat() {
        open();
        t.bet(100, 1);
        t.bet(25, 2);
        t.bet(5, 3);
        // Seat 1 gets 5,6, seat 2 gets 6,5 and seat 3 gets 8,8. The dealer has 10 face down under
        // a 7, for 17. The draws follow: 2, 10, 3, 2.
        t.deal(c(5), c(6), c(8), c(10), c(6), c(5), c(8), c(7), c(2), c(10), c(3), c(2));
        // Seat 1 takes the 2 for 13 and then stands, which passes play to seat 2.
        press(R.id.hitbtn);
        assertEquals(3, t.count(R.id.hand1holder));
        press(R.id.standbtn);
        // Doubling seat 2's 11 draws the 10 for 21 and takes another 25 (1870 - 25 = 1845). That
        // ends the hand by itself, so play moves to seat 3.
        press(R.id.doublebtn);
        assertEquals(3, t.count(R.id.hand2holder));
        assertEquals(1845, t.chips());
        // Splitting seat 3's 8s takes a second 5. The first half draws the 3, so the holder shows
        // 3 cards.
        press(R.id.splitbtn);
        assertEquals(1840, t.chips());
        assertEquals(3, t.count(R.id.hand3holder));
        // Standing on the first half deals the second half its 2, the fourth card in seat 3's
        // holder, while seat 1 keeps its 3.
        press(R.id.standbtn);
        assertEquals(4, t.count(R.id.hand3holder));
        assertEquals(3, t.count(R.id.hand1holder));
        press(R.id.standbtn);
        // The last stand ends play, and 5000 ms lets the dealer finish and settle: 1840 + 100 back
        // on the doubled 50 = 1940.
        t.run(5000);
        assertEquals(1940, t.chips()); // only the doubled 21 beats the dealer's 17
    }

    @Test
    public void aDealerAceAsksEachSeatForInsurancePaidOrTakenAfterTheCheck() {
        open();
        t.bet(100, 1);
        t.bet(25, 2);
        // Seats 1 and 2 hold 10,9 and 10,8. The dealer's king is face down with the ace up, so
        // insurance is offered seat by seat.
        t.deal(c(10), c(10), c(13), c(9), c(8), c(1));
        // Seat 1 insures for half its bet: 1875 - 50 = 1825.
        press(R.id.mhyesbtn);
        assertEquals(1825, t.chips());
        assertEquals(t.a.getString(R.string.Insurance), t.text(R.id.hand1result));
        // Seat 2 declines, which ends the questions. run(2000) then covers the hole-card check and
        // the settling.
        press(R.id.mhnobtn);
        t.run(2000);
        assertEquals(1975, t.chips()); // dealer blackjack: the insured 19 gets 150 back, 18 loses

        // Table.stack sets the next cards the shoe deals. This time a 7 lies under the ace, making
        // 18 with no blackjack.
        Table.stack(t.a.myDeck, c(10), c(10), c(7), c(9), c(8), c(1));
        t.click(R.id.rebetbtn);
        t.run(5000);
        press(R.id.mhyesbtn);
        press(R.id.mhnobtn);
        // 1975 - 125 rebet - 50 insurance = 1800.
        assertEquals(1800, t.chips());
        press(R.id.standbtn);
        press(R.id.standbtn);
        // 1800 + 200 + 25 = 2025, and the 50 of insurance stays with the table.
        t.run(5000);
        assertEquals(2025, t.chips()); // no blackjack: insurance lost, 19 beats 18, 18 pushes
    }

    @Test
    public void everyHandSettlesAndTheChipsAreSaved() {
        open();
        t.bet(100, 1);
        t.bet(25, 2);
        t.bet(5, 3);
        // Seat 1's A,K is a blackjack and needs no action. Seats 2 and 3 hold 20 and 18 against
        // the dealer's 10 under an 8.
        t.deal(c(1), c(10), c(10), c(10), c(13), c(10), c(8), c(8));
        press(R.id.standbtn);
        press(R.id.standbtn);
        // 1870 + 250 + 50 + 5 = 2175.
        t.run(5000);
        assertEquals(2175, t.chips()); // blackjack 100 pays 150, 20 beats 18, 18 pushes
        assertEquals(2175, t.saved());

        // Seat 1 gets 8,8, seat 2 gets 6,5 and seat 3 gets 10,7. The dealer has 10 under an 8.
        // Then 10, 3, 10, 10 are drawn.
        Table.stack(t.a.myDeck, c(8), c(6), c(10), c(10), c(8), c(5), c(7), c(8), c(10), c(3), c(10), c(10));
        t.click(R.id.rebetbtn);
        t.run(5000);
        // The split takes another 100. The first half draws the 10 for 18 and stands.
        press(R.id.splitbtn);
        press(R.id.standbtn);
        // The second half, 8 and 3, hits the 10 for 21, which ends that hand by itself, so the
        // next press doubles seat 2's 11.
        press(R.id.hitbtn);
        press(R.id.doublebtn);
        // 2175 - 130 - 100 - 25 = 1920.
        assertEquals(1920, t.chips());
        press(R.id.standbtn);
        t.run(5000);
        // split halves: 21 wins 200, 18 pushes 100; doubled 21 wins 100; 17 loses
        assertEquals(2320, t.chips());
        assertEquals(2320, t.saved());
    }

    @Test
    public void rebetRepeatsTheLastBetsAndDeals() {
        open();
        t.bet(100, 1);
        // Two chips on one seat make a single 125 bet.
        t.bet(25, 1);
        t.deal(c(10), c(10), c(9), c(8));
        press(R.id.standbtn);
        t.run(5000);
        // 19 beats 18: 1875 + 250 = 2125.
        assertEquals(2125, t.chips());
        assertTrue(t.a.findViewById(R.id.rebetbtn).isEnabled());
        Table.stack(t.a.myDeck, c(10), c(10), c(9), c(8));
        t.click(R.id.rebetbtn);
        t.run(5000);
        // Rebet takes the same 125 again as two chips and deals with no Deal press.
        assertEquals(2000, t.chips());
        assertEquals("125", t.text(R.id.hand1Bet));
        assertEquals(2, t.count(R.id.betHolder1));
        assertEquals(2, t.count(R.id.hand1holder));
        assertEquals(2, t.count(R.id.dealerholder));
    }

    // The deck picker
    @Test
    public void eachDeckButtonBuildsAShoeOfThatManyDecks() {
        int[] ids = {R.id.deckone, R.id.decktwo, R.id.deckthree, R.id.deckfour, R.id.deckfive, R.id.decksix};
        for (int n = 1; n <= 6; n++) {
            t = Table.open(blackjackcount.class, 2000, true);
            t.click(ids[n - 1]);
            // Each deck adds 52 cards to the shoe, and the pressed button turns off.
            assertEquals(52 * n, t.a.myDeck.cardVal.length);
            assertFalse(t.a.findViewById(ids[n - 1]).isEnabled());
        }
        // t is now the six-deck table from the last pass, and it still deals the stacked cards.
        t.run(1500);
        t.bet(5, 1);
        t.deal(c(10), c(10), c(9), c(8));
        assertEquals(2, t.count(R.id.hand1holder));
    }

    @Test
    public void beforeADeckIsPickedNoChipIsBetAndDealIsOff() {
        t = Table.open(blackjackcount.class, 2000, true);
        // No deck has been picked yet, so the chip is refused and the stack stays at 2000.
        t.bet(25, 1);
        assertEquals(2000, t.chips());
        assertFalse(t.a.findViewById(R.id.dealbtn).isEnabled());
        t.click(R.id.decktwo);
        t.run(1500);
        t.bet(25, 1);
        t.deal(c(10), c(10), c(9), c(8));
        assertEquals(1975, t.chips());
        assertEquals(2, t.count(R.id.hand1holder));
    }

    // The running count
    @Test
    public void theCountShowsAfterEachCardThePlayerSees() {
        open();
        t.bet(100, 1);
        t.deal(c(2), c(8), c(3), c(5), c(4), c(10), c(6)); // hole card 8 counts 0 either way
        // Seen so far are 2, 3 and the dealer's 5, each +1, for 3.
        assertEquals(3, count());
        press(R.id.hitbtn);
        assertEquals(4, count());
        press(R.id.hitbtn);
        // The first hit's 4 added 1, and this 10 takes 1 away. Seat 1 now holds 19.
        assertEquals(3, count());
        press(R.id.standbtn);
        t.run(5000);
        // The dealer turns the 8 for 13 and draws the 6 for 19, three cards. The 6 lifts the count
        // to 4.
        assertEquals(3, t.count(R.id.dealerholder));
        assertEquals(4, count());
    }

    // The reshuffle near the shoe's end
    @Test
    public void nearTheEndTheShoeIsReshuffledTheCountStartsAgainAndTheNoticeShows() {
        open();
        t.bet(100, 1);
        // Seen are 2 and 3 (+1 each) and the dealer's 10 (-1), for 1. The face-down 8 adds nothing
        // when it is turned.
        t.deal(c(2), c(8), c(3), c(10));
        press(R.id.standbtn);
        t.run(5000);
        assertEquals(1, count());
        // After 33 cards of a 52-card shoe, 19 are left, fewer than 20, so the next deal
        // reshuffles first.
        t.a.myDeck.curDeal = 33;
        t.a.findViewById(R.id.rebetbtn).performClick(); // the deal waits 1250 ms for the notice
        // Read before run: the reshuffle has already zeroed the count and the deal pointer while
        // the dealing is still waiting.
        assertEquals(0, count());
        assertEquals(0, t.a.myDeck.curDeal);
        assertEquals(1f, shownAlpha(t.a.findViewById(R.id.shuffleCover)), 0f);
        assertEquals(0, t.count(R.id.hand1holder));
        t.run(5000);
        assertEquals(2, t.count(R.id.hand1holder));
        assertEquals(0f, shownAlpha(t.a.findViewById(R.id.shuffleCover)), 0f);
    }

    // Fault: the dealer's face-down card is counted when it is turned, once, on every reveal.
    @Test
    public void theHoleCardIsCountedWhenTurned() {
        open();
        t.bet(100, 1);
        // Seen are 10 (-1) and 8 and 9 (0 each). The king lies face down.
        t.deal(c(10), c(13), c(8), c(9));
        assertEquals(-1, count());
        press(R.id.standbtn);
        t.run(5000);
        // Standing turns the king, which takes 1 more off the count.
        assertEquals(-2, count());

        Table.stack(t.a.myDeck, c(9), c(1), c(9), c(13)); // dealer 21, ace face down
        // The dealer's 21 with a ten showing ends the round on the deal, so no stand comes before
        // the next rebet.
        t.click(R.id.rebetbtn);
        t.run(5000);
        assertEquals(-4, count()); // seen: 9, 9, king and, turned at once, the ace

        Table.stack(t.a.myDeck, c(9), c(10), c(9), c(1)); // dealer 21 behind an ace
        t.click(R.id.rebetbtn);
        // After 1500 ms the insurance question is up. By then 9, 9 and the ace have been counted,
        // but not the 10 under it.
        t.run(1500);
        assertEquals(-5, count());
        // Declining lets the dealer check and turn the 10, for -6.
        press(R.id.mhnobtn);
        t.run(5000);
        assertEquals(-6, count());
    }

    // Fault: Rebet stays off until a round has been settled.
    @Test
    public void rebetIsOffUntilARoundIsSettled() {
        open();
        // Checked on a fresh table, after a bet and after Clear. None of these is a settled round.
        View rebet = t.a.findViewById(R.id.rebetbtn);
        assertFalse(rebet.isEnabled());
        t.bet(100, 1);
        assertFalse(rebet.isEnabled());
        t.click(R.id.clearbtn);
        assertFalse(rebet.isEnabled());
    }

    // deckcount: the shoe, the count's rule and the reshuffle point
    @Test
    public void deckcountHoldsEachCardOncePerDeck() {
        for (int n = 1; n <= 6; n++) {
            deckcount d = new deckcount(n);
            // Indexed by picture number 1 to 52; slot 0 stays unused.
            int[] seen = new int[53];
            for (int i = 0; i < 52 * n; i++) {
                int pic = d.cardPic[i];
                seen[pic]++;
                // The picture number sets rank and suit. For pic 25, rank is 24 % 13 + 1 = 12, so
                // the value is 10, and the suit is 24 / 13 + 1 = 2.
                assertEquals(Math.min((pic - 1) % 13 + 1, 10), d.cardVal[i]);
                assertEquals((pic - 1) / 13 + 1, d.cardSuit[i]);
            }
            for (int pic = 1; pic <= 52; pic++) {
                assertEquals(n, seen[pic]);
            }
        }
    }

    @Test
    public void deckcountCountsLowCardsUpAndTensAndAcesDown() {
        deckcount d = new deckcount(1);
        // Indexed by card value, with slot 0 unused: aces and tens step -1, 2 to 6 step +1, and 7
        // to 9 step 0.
        int[] step = {0, -1, 1, 1, 1, 1, 1, 0, 0, 0, -1};
        for (int v = 1; v <= 10; v++) {
            int before = d.getCurCount();
            d.updateCount(v);
            assertEquals("value " + v, step[v], d.getCurCount() - before);
        }
        // With a king next, getNextValDeal returns its value 10 without counting it, as for a
        // face-down card. addDealer counts it once it is turned.
        Table.stack(d, c(13));
        int before = d.getCurCount();
        assertEquals(10, d.getNextValDeal());
        assertEquals(before, d.getCurCount());
        d.addDealer(10);
        assertEquals(before - 1, d.getCurCount());
        // getNextVal counts the card as it draws it, so the count drops again.
        assertEquals(10, d.getNextVal());
        assertEquals(before - 2, d.getCurCount());
    }

    @Test
    public void deckcountReshufflesOnceFewerThan20CardsRemain() {
        for (int n : new int[] {1, 6}) {
            deckcount d = new deckcount(n);
            // A count of 1 makes the reset to 0 visible.
            d.updateCount(2);
            // Leaves exactly 20 cards, so there is no reshuffle yet.
            d.curDeal = 52 * n - 20;
            assertFalse(d.checkSuffle());
            // With 19 left, checkSuffle reshuffles, returns true and resets the deal pointer and
            // the count.
            d.curDeal++;
            assertTrue(d.checkSuffle());
            assertEquals(0, d.curDeal);
            assertEquals(0, d.getCurCount());
        }
    }
}
