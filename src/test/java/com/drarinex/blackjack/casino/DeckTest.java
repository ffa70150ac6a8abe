/*
 * Plain JUnit tests of the two deck classes that read their parallel cardPic, cardSuit and cardVal
 * arrays directly. assertCards checks that the three arrays agree card by card and that every
 * picture appears the expected number of times. The tests then deal through with the getNext
 * methods and incrementDeal, checking the deal index, the reshuffle and, for the single deck, the
 * fixed player and dealer positions.
 */
package com.drarinex.blackjack.casino;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.junit.Test;

/** The shoes the classic table deals from: deckbj (six decks) and deck (one deck). */
public class DeckTest {

    /**
     * Each card's picture, suit and value agree (picture 1-52, suit by thirteens, value by rank
     * through the given table), and each picture appears the given number of times.
     */
    private static void assertCards(int[] pic, int[] suit, int[] val, int[] valueOfRank, int copies) {
        // Indexed by picture number, so slot 0 stays unused.
        int[] seen = new int[53];
        for (int i = 0; i < pic.length; i++) {
            seen[pic[i]]++;
            // Picture 14 has suit (13 / 13) + 1 = 2 and rank index 0, the ace, so its value is
            // valueOfRank[0].
            assertEquals((pic[i] - 1) / 13 + 1, suit[i]);
            assertEquals(valueOfRank[(pic[i] - 1) % 13], val[i]);
        }
        for (int p = 1; p <= 52; p++) {
            assertEquals("picture " + p, copies, seen[p]);
        }
    }

    @Test
    public void theShoeHoldsSixShuffledDecksDealsOnAndReshufflesAfterCard282() {
        // The ace counts 1 and the faces 10.
        int[] bj = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 10, 10, 10};
        deckbj d = new deckbj();
        assertEquals(312, d.cardPic.length);
        assertCards(d.cardPic, d.cardSuit, d.cardVal, bj, 6);
        int[] ordered = new int[312];
        Arrays.setAll(ordered, i -> i % 52 + 1);
        // A shoe in plain 1 to 52 order repeated six times would mean no shuffle took place.
        assertFalse(Arrays.equals(ordered, d.cardPic));

        // 282 of the 312 cards are dealt, leaving 30, and each getter must read the card at
        // curDeal.
        for (int i = 0; i < 282; i++) {
            assertEquals(i, d.curDeal);
            assertEquals(d.cardPic[i], d.getNextPic());
            assertEquals(d.cardVal[i], d.getNextVal());
            assertEquals(d.cardSuit[i], d.getNextSuit());
            d.incrementDeal();
        }
        // The 282nd increment sends curDeal back to 0, and the reshuffled shoe still holds six of
        // each card.
        assertEquals(0, d.curDeal);
        assertCards(d.cardPic, d.cardSuit, d.cardVal, bj, 6);
    }

    @Test
    public void theSingleDeckHoldsEachCardOnceWithAcesHighAndFixedPlayerAndDealerCards() {
        // The ace counts 14 and jack, queen and king count 11 to 13.
        int[] high = {14, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
        deck d = new deck();
        assertCards(d.cardPic, d.cardSuit, d.cardVal, high, 1);
        for (int i = 0; i < 52; i++) {
            assertEquals(d.cardPic[i], d.getNextPic());
            assertEquals(d.cardVal[i], d.getNextVal());
            assertEquals(d.cardSuit[i], d.getNextSuit());
            d.incrementDeal();
        }
        // Players hold positions 0-2 and the dealer 3-5, wherever dealing has got to.
        int[] v = d.cardVal, s = d.cardSuit, p = d.cardPic;
        assertArrayEquals(new int[] {v[0], v[1], v[2]}, d.returnPlayerCardsVal());
        assertArrayEquals(new int[] {s[0], s[1], s[2]}, d.returnPlayerCardsSuit());
        assertArrayEquals(new int[] {v[3], v[4], v[5]}, d.returnDealerCardsVal());
        assertArrayEquals(new int[] {s[3], s[4], s[5]}, d.returnDealerCardsSuit());
        assertArrayEquals(new int[] {p[3], p[4], p[5]}, d.returnDealerCardsPic());

        // shuffle restarts the deal at 0 and keeps exactly one of each card.
        d.shuffle();
        assertEquals(0, d.curDeal);
        assertCards(d.cardPic, d.cardSuit, d.cardVal, high, 1);
    }
}
