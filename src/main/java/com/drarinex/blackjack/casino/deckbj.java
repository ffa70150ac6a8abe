/*
 * Holds a six-deck, 312-card shoe in parallel arrays with blackjack values: aces are 1 and face
 * cards are 10. The shoe is shuffled during construction. Cards are dealt by cursor, and
 * incrementDeal reshuffles automatically near the end of the shoe.
 */
package com.drarinex.blackjack.casino;

import java.util.Random;

public class deckbj {

	// class holds a 312 card (6 * 52) shoe
	// uses parrallel array method to hold card values

	int curDeal;

	public int[] cardVal = new int[312];
	public int[] cardPic = new int[312];
	public int[] cardSuit = new int[312];

	// card values - 1 is ace and J, Q and K count as 10
	// cardSuit: 1 to 4

	public deckbj() {
		createDeck();
		curDeal = 0;
	}

	public void shuffle() {

		curDeal = 0;

		int x = 0;
		int i = 0;
		int j = 0;

		int size = 312;

		Random randomGenerator = new Random();
		for (x = 0; x < 30; x++) {
			for (i = 0; i < size; i++) {
				j = randomGenerator.nextInt(size);
				switchCards(i, j);
			}

		}

	}

	public void createDeck() {

		int tempi;
		int curcard;
		int suit;
		int cardvalue;

		for (int i = 1; i < 313; i++) {

			// i%52 maps each of the six decks onto pictures 1 to 52. Multiples of 52 give 0, which
			// becomes 52, and i=53 gives 1, an ace of suit 1 again.
			tempi = i % 52;
			if (tempi == 0) {
				tempi = 52;
			}
			if (tempi < 14) {
				curcard = tempi;
			} else {
				curcard = tempi % 13;
				if (curcard == 0) {
					curcard = 13;
				}
			}
			// set the suit
			if (tempi <= 13) {
				suit = 1;
			} else if (tempi <= 26)
				suit = 2;
			else if (tempi <= 39)
				suit = 3;
			else {
				suit = 4;
			}
			// set the initial card value
			switch (curcard) {
			// J, Q and K collapse to 10; the ace keeps rank 1.
			case 11:
				cardvalue = 10;
				break;
			case 12:
				cardvalue = 10;
				break;
			case 13:
				cardvalue = 10;
				break;
			default:
				cardvalue = curcard;
			}

			cardPic[i - 1] = tempi;
			cardVal[i - 1] = cardvalue;
			cardSuit[i - 1] = suit;
		}

		// Mixes the new shoe and sets curDeal to 0.
		shuffle();

	}

	public void switchCards(int card, int otherCard) {

		int tempPic = cardPic[card];
		int tempSuit = cardSuit[card];
		int tempVal = cardVal[card];

		cardPic[card] = cardPic[otherCard];
		cardSuit[card] = cardSuit[otherCard];
		cardVal[card] = cardVal[otherCard];

		cardPic[otherCard] = tempPic;
		cardSuit[otherCard] = tempSuit;
		cardVal[otherCard] = tempVal;
	}

	public int getNextVal() {
		return cardVal[curDeal];
	}

	public int getNextSuit() {
		return cardSuit[curDeal];
	}

	public int getNextPic() {
		return cardPic[curDeal];
	}

	public void incrementDeal() {
		// At curDeal 281 the next call reshuffles and resets to 0 instead of advancing. Positions
		// 282 to 311 are therefore never dealt.
		if (curDeal > 280) {
			shuffle();
		} else {
			curDeal++;
		}
	}

}
