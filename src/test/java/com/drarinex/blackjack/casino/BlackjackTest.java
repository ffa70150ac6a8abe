/*
 * Robolectric tests that play the classic table through the Table helper. Chips are dragged onto
 * seats, and spades of chosen ranks are stacked so the deal hands them out in a known order.
 * Buttons are clicked with the scheduler run, so the posted dealing, dealer and settling steps
 * complete. Results are read from the shown and saved chip counts, the bet labels, the views in
 * each holder, the drawable each card image came from, and the activity's fields curAction and
 * hand1total. One test reaches the private sound pool through reflection to count Robolectric's
 * recorded playbacks.
 */
package com.drarinex.blackjack.casino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.SoundPool;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

/** The classic table, driven as a player would through Table. */
@RunWith(RobolectricTestRunner.class)
public class BlackjackTest {

    /** A spade of the given rank (1 ace .. 13 king). */
    private static int c(int rank) {
        return Table.card(rank, 1);
    }

    /** Opens a table with 2000 chips, bets one chip on each seat given a value, stacks, deals. */
    private static Table<blackjack> deal(int s1, int s2, int s3, int... cards) {
        // Each call opens a new table, so later rounds in one test start again from 2000 chips,
        // with sound on.
        Table<blackjack> t = Table.open(blackjack.class, 2000, true);
        int[] bets = {s1, s2, s3};
        for (int i = 0; i < 3; i++) {
            // A zero leaves that seat without a bet, and so without cards at the deal.
            if (bets[i] != 0) {
                t.bet(bets[i], i + 1);
            }
        }
        t.deal(cards);
        return t;
    }

    /** Clicks each button in turn, letting the posted steps run after each. */
    private static void play(Table<blackjack> t, int... ids) {
        for (int id : ids) {
            t.click(id);
            t.run(2000);
        }
        // The final run gives the dealer's draws and the settlement time to finish after the last
        // click.
        t.run(10000);
    }

    private static int pic(Table<blackjack> t, int holderId, int i) {
        // The holder's i-th child is a card image, and the resource its drawable was created from
        // tells which face, or the back, is showing.
        ViewGroup g = (ViewGroup) t.a.findViewById(holderId);
        return shadowOf(((ImageView) g.getChildAt(i)).getDrawable()).getCreatedFromResId();
    }

    private static ShadowSoundPool sounds(blackjack a) throws ReflectiveOperationException {
        // mSoundPool is private in SoundManager, so reflection opens it; the pool's shadow then
        // records each playback by resource.
        Field f = SoundManager.class.getDeclaredField("mSoundPool");
        f.setAccessible(true);
        return shadowOf((SoundPool) f.get(a.mSoundManager));
    }

    @Test
    public void opensWithTheSavedChipCountAndThreeEmptySeats() {
        // A freshly set-up activity shows 2000 chips.
        blackjack a = Robolectric.setupActivity(blackjack.class);
        assertEquals("2000", ((TextView) a.findViewById(R.id.chipText)).getText().toString());
        Table<blackjack> t = Table.open(blackjack.class, 750, true);
        assertEquals(750, t.chips());
        for (int id : new int[] {R.id.hand1Bet, R.id.hand2Bet, R.id.hand3Bet}) {
            assertEquals("", t.text(id));
        }
        assertEquals(0, t.count(R.id.betHolder1) + t.count(R.id.betHolder2) + t.count(R.id.betHolder3));
    }

    @Test
    public void aChipDroppedOnASeatBetsThereAndElsewhereBetsNothing() {
        Table<blackjack> t = Table.open(blackjack.class, 2000, true);
        t.bet(5, 1);
        t.bet(25, 2);
        t.bet(100, 3);
        // Two 100 drops on seat 3 stack to 200; the 230 staked in all leaves 1770.
        t.bet(100, 3);
        assertEquals(1770, t.chips());
        assertEquals("5", t.text(R.id.hand1Bet));
        assertEquals("25", t.text(R.id.hand2Bet));
        assertEquals("200", t.text(R.id.hand3Bet));
        assertEquals(2, t.count(R.id.betHolder3));
        // The point (1, 1) lies outside every seat, so neither the count nor the four chips
        // change.
        t.drag(R.id.chip100, 1, 1);
        assertEquals(1770, t.chips());
        assertEquals(4, t.count(R.id.betHolder1) + t.count(R.id.betHolder2) + t.count(R.id.betHolder3));
    }

    @Test
    public void theCustomChipPlacesTheTypedAmountCancelsAndCountsEmptyAsZero() {
        Table<blackjack> t = Table.open(blackjack.class, 2000, true);
        t.drag(R.id.chipcustom, R.id.hand1Over);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        for (int b : new int[] {R.id.button1, R.id.button2, R.id.button3, R.id.button4}) {
            d.findViewById(b).performClick();
        }
        // The dialog echoes each key pressed in textView1.
        assertEquals("1234", ((TextView) d.findViewById(R.id.textView1)).getText().toString());
        d.findViewById(R.id.betbutton).performClick();
        t.tap(R.id.chip5); // only tapped, so not bet
        assertFalse(d.isShowing());
        // 1000, 100, 100, 25 and 5; the 4 left over is dropped.
        assertEquals("1230", t.text(R.id.hand1Bet));
        assertEquals(5, t.count(R.id.betHolder1));
        // 2000 - 1230 = 770.
        assertEquals(770, t.chips());

        t.drag(R.id.chipcustom, R.id.hand2Over);
        d = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and leaves the typed 5 unbet.
        d.findViewById(R.id.button5).performClick();
        d.findViewById(R.id.cancelbutton).performClick();
        assertFalse(d.isShowing());
        t.drag(R.id.chipcustom, R.id.hand3Over);
        // An empty entry counts as zero, so nothing is placed and seat 3 stays empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.betbutton).performClick();
        assertEquals(770, t.chips());
        assertEquals("", t.text(R.id.hand2Bet));
        assertEquals("", t.text(R.id.hand3Bet));
        t.custom(R.id.hand3Over, "9999999999"); // more than any count: the chip warning
        assertEquals(770, t.chips());
    }

    @Test
    public void clearReturnsTheBetsAndDealWithNoBetWarns() {
        Table<blackjack> t = Table.open(blackjack.class, 2000, true);
        t.bet(100, 1);
        t.bet(25, 2);
        t.click(R.id.clearbtn);
        assertEquals(2000, t.chips());
        assertEquals("", t.text(R.id.hand1Bet));
        assertEquals(0, t.count(R.id.betHolder1) + t.count(R.id.betHolder2));
        t.click(R.id.dealbtn);
        t.run(5000);
        assertEquals(t.a.getString(R.string.pleaseplacebet),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The warning stops the deal, so the dealer gets no cards.
        assertEquals(0, t.count(R.id.dealerholder));
    }

    @Test
    public void dealGivesTwoCardsToEachSeatWithABetAndTheDealerAndSavesTheCount() {
        // Seat 2 has no bet: seat 1, seat 3, hole card, seat 1, seat 3, up card.
        Table<blackjack> t = deal(25, 0, 100, c(2), c(3), c(4), c(5), c(6), c(7));
        assertEquals(2, t.count(R.id.hand1holder));
        assertEquals(0, t.count(R.id.hand2holder));
        assertEquals(2, t.count(R.id.hand3holder));
        assertEquals(2, t.count(R.id.dealerholder));
        // Seat 1's cards are the first and fourth dealt, 2 and 5. The dealer's hole card shows its
        // back and the up card shows its face.
        assertEquals(R.drawable.scs2, pic(t, R.id.hand1holder, 0));
        assertEquals(R.drawable.scs5, pic(t, R.id.hand1holder, 1));
        assertEquals(R.drawable.scsback, pic(t, R.id.dealerholder, 0));
        assertEquals(R.drawable.scs7, pic(t, R.id.dealerholder, 1));
        // 2000 - 25 - 100 = 1875, saved at the deal.
        assertEquals(1875, t.chips());
        assertEquals(1875, t.saved());
    }

    @Test
    public void hitStandDoubleAndSplitActOnTheCurrentHandSeatBySeat() {
        // Seat 1 8,8 (split); seat 2 5,6 (double); seat 3 10,2 (hit); dealer 10,8.
        Table<blackjack> t = deal(100, 25, 5, c(8), c(5), c(10), c(10), c(8), c(6), c(2), c(8),
                c(10), c(9), c(10), c(5));
        // curAction numbers the hand in play: 1 to 3 for the seats, 4 for seat 1's second split
        // hand, and 7 once the round is over.
        assertEquals(1, t.a.curAction);
        // The split stakes another 100, and the label shows both halves as 200. The first half
        // draws the 10 (18).
        t.click(R.id.splitbtn);
        t.run(2000);
        assertEquals(1, t.a.curAction);
        assertEquals(3, t.count(R.id.hand1holder));
        assertEquals("200", t.text(R.id.hand1Bet));
        assertEquals(1, t.count(R.id.betHolder1split));
        assertEquals(1770, t.chips());
        // Standing moves to seat 1's second half, which draws the 9 (17).
        t.click(R.id.standbtn);
        t.run(2000);
        assertEquals(4, t.a.curAction);
        assertEquals(4, t.count(R.id.hand1holder));
        // The second stand passes play to seat 2.
        t.click(R.id.standbtn);
        t.run(2000);
        assertEquals(2, t.a.curAction);
        // Doubling 11 draws the 10 (21), and play moves to seat 3 without a click.
        t.click(R.id.doublebtn);
        t.run(2000);
        assertEquals("50", t.text(R.id.hand2Bet));
        assertEquals(3, t.count(R.id.hand2holder));
        assertEquals(3, t.a.curAction);
        // Hitting 12 draws the 5 (17), and play stays on seat 3.
        t.click(R.id.hitbtn);
        t.run(2000);
        assertEquals(3, t.a.curAction);
        assertEquals(3, t.count(R.id.hand3holder));
        // The last stand hands over to the dealer, whose 10 and 8 stand on 18, and the round ends
        // at curAction 7.
        play(t, R.id.standbtn);
        assertEquals(7, t.a.curAction);
        // Seat 1: 18 pushes, 17 loses; seat 2: doubled 21 wins 100; seat 3: 17 loses.
        assertEquals(1745 + 100 + 100, t.chips());
    }

    @Test
    public void aDealerAceAsksEachSeatForInsurancePaidOnlyOnADealerBlackjack() {
        // Dealer blackjack: seat 1 (19) insured gets stake and half back, seat 2 (18) loses.
        Table<blackjack> t = deal(100, 100, 0, c(10), c(10), c(13), c(9), c(8), c(1));
        // Seat 1 (19) insures for 50.
        t.click(R.id.mhyesbtn);
        assertEquals(1750, t.chips());
        assertEquals(t.a.getString(R.string.Insurance), t.text(R.id.hand1result));
        // Seat 2 (18) declines, the hole king is turned over, and seat 1 gets 150 back: 1750 +
        // 150.
        t.click(R.id.mhnobtn);
        t.run(5000);
        assertEquals(R.drawable.scs13, pic(t, R.id.dealerholder, 0));
        assertEquals(1900, t.chips());
        assertEquals(1900, t.saved());

        // No dealer blackjack (ace and 7): the insurance is lost and play goes on.
        t = deal(100, 100, 0, c(10), c(10), c(7), c(10), c(9), c(1));
        // Seat 1 (20) insures and seat 2 (19) declines. The hole 7 gives ace and 7, 18 and no
        // blackjack, so the 50 is lost and play returns to seat 1.
        t.click(R.id.mhyesbtn);
        t.click(R.id.mhnobtn);
        t.run(5000);
        assertEquals(1, t.a.curAction);
        play(t, R.id.standbtn, R.id.standbtn);
        // 20 and 19 both beat 18 and return 200 each: 1750 + 400 = 2150.
        assertEquals(2000 - 50 + 100 + 100, t.chips());
    }

    @Test
    public void handsSettleWinLossPushBlackjackDoubledAndSplit() {
        // Seat 1 blackjack, seat 2 20, seat 3 18; dealer 10,6 draws a 2 to 18.
        Table<blackjack> t = deal(100, 100, 100, c(1), c(10), c(10), c(10), c(13), c(10), c(8), c(6),
                c(2));
        // Seat 1's blackjack is skipped, so two stands finish seats 2 and 3, and the dealer's 16
        // then draws the 2.
        play(t, R.id.standbtn, R.id.standbtn);
        assertEquals(3, t.count(R.id.dealerholder));
        // 1700 is left after 300 is staked. The blackjack returns 100 + 150, the 20 returns 200
        // and the 18 pushes back 100.
        assertEquals(1700 + 250 + 200 + 100, t.chips());
        assertEquals(2250, t.saved());

        // Seat 1 5,6 doubles to 21; seat 2 9,9 splits to 19 and 17; seat 3 16; dealer 18.
        t = deal(100, 100, 100, c(5), c(9), c(10), c(10), c(6), c(9), c(6), c(8), c(10), c(13),
                c(8));
        // The double and the split cost 100 each, leaving 1500. The double draws the 10 (21), the
        // split halves draw the king (19) and the 8 (17), and seat 3 stands on 16.
        play(t, R.id.doublebtn, R.id.splitbtn, R.id.standbtn, R.id.standbtn, R.id.standbtn);
        // The doubled 21 returns 400 and the 19 returns 200; the 17 and the 16 lose to 18.
        assertEquals(1500 + 400 + 200, t.chips());
        assertEquals(2100, t.saved());
    }

    @Test
    public void aDoubledSplitHandThatPushesGetsItsWholeStakeBack() {
        // Seat 1, then seat 2: 8,8 split; the first half draws 10 (18), the second 2 then doubles
        // on an 8 (18); the dealer has 18. Bet, split and double 300, all returned.
        for (int seat = 1; seat <= 2; seat++) {
            // Only the seat under test bets. The cards go seat 8, hole 10, seat 8, up 8, and then
            // 10, 2 and 8 are drawn.
            Table<blackjack> t = deal(seat == 1 ? 100 : 0, seat == 2 ? 100 : 0, 0, c(8), c(10), c(8),
                    c(8), c(10), c(2), c(8));
            play(t, R.id.splitbtn, R.id.standbtn, R.id.doublebtn);
            // After the split, the stand and the double no hand is left to play.
            assertEquals(7, t.a.curAction);
            assertEquals("seat " + seat, 2000, t.chips());
        }
    }

    @Test
    public void acesCountOneOrElevenAndTheDealerHitsSoft17() {
        // Seat 1 ace,5 draws 10 (16) then 10 (bust); seat 2 16 stands. Dealer ace,6 is soft 17:
        // draws 6 (13), then 10 and busts.
        Table<blackjack> t = deal(100, 100, 0, c(1), c(10), c(1), c(5), c(6), c(6), c(10), c(10),
                c(6), c(10));
        // Seat 1's ace and 5 draw a 10, so the ace drops to 1. hand1total is 16 and seat 1 still
        // acts.
        t.click(R.id.hitbtn);
        t.run(2000);
        assertEquals(1, t.a.curAction);
        assertEquals(16, t.a.hand1total);
        // The next 10 busts seat 1 (26) and seat 2 stands on 16. The dealer's soft 17 draws a 6
        // (13) and then a 10, four cards in all.
        play(t, R.id.hitbtn, R.id.standbtn);
        assertEquals(4, t.count(R.id.dealerholder));
        // Seat 1's 100 is lost, and seat 2's 100 wins 200 back: 1800 + 200.
        assertEquals(1800 + 200, t.chips());
    }

    @Test
    public void rebetRepeatsTheLastBetsAndDeals() {
        // Seat 1 has 20, seat 2 has 19, and the dealer's 10 and 8 make 18.
        Table<blackjack> t = deal(100, 25, 0, c(10), c(10), c(10), c(10), c(9), c(8));
        play(t, R.id.standbtn, R.id.standbtn);
        // 1875 + 200 + 50 = 2125.
        assertEquals(2125, t.chips());
        // Six cards go on top, so the rebet's deal to two seats and the dealer is known.
        Table.stack(t.a.myDeck, c(2), c(3), c(4), c(5), c(6), c(7));
        t.click(R.id.rebetbtn);
        t.run(5000);
        assertEquals("100", t.text(R.id.hand1Bet));
        assertEquals("25", t.text(R.id.hand2Bet));
        // Rebet stakes 125 again (2125 - 125 = 2000), and that count is saved at the deal.
        assertEquals(2000, t.chips());
        assertEquals(2000, t.saved());
        assertEquals(2, t.count(R.id.hand1holder));
        assertEquals(2, t.count(R.id.dealerholder));
    }

    @Test
    public void withSoundOnABetAndADealPlayTheirSoundsAndWithItOffNone() throws Exception {
        for (boolean on : new boolean[] {true, false}) {
            Table<blackjack> t = Table.open(blackjack.class, 2000, on);
            ShadowSoundPool pool = sounds(t.a);
            t.bet(100, 1);
            // The one bet plays one chip sound.
            assertEquals(on ? 1 : 0, pool.getResourcePlaybacks(R.raw.chip).size());
            // The seat gets 10 and 9 and the dealer 10 and 8: four cards and so four deal sounds.
            Table.stack(t.a.myDeck, c(10), c(10), c(9), c(8));
            t.click(R.id.dealbtn);
            t.run(5000);
            assertEquals(on ? 4 : 0, pool.getResourcePlaybacks(R.raw.dealcard).size());
        }
    }
}
