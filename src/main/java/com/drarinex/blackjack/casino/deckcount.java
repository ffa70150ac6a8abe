/*
 * Holds a shoe of withSize decks with blackjack values and keeps a running count of cards seen.
 * getNextVal reads the next card and counts it. getNextValDeal reads it without counting, so a
 * face-down card can be counted later through addDealer. shuffle resets both the count and the
 * cursor. incrementDeal does not wrap, so callers rely on checkSuffle to reshuffle once fewer than
 * 20 cards remain.
 */
package com.drarinex.blackjack.casino;

import java.util.Random;

public class deckcount {

	// class holds deckSize * 52 card deck
	// uses parrallel array method to hold card values

	int curDeal;
	int deckSize;

	/**
	 * Running count of cards seen since the last shuffle.
	 */
	int curCount;

	public int[] cardVal;
	public int[] cardPic;
	public int[] cardSuit;

	// card values - 1 is ace and J, Q and K count as 10
	// cardSuit: 1 to 4

	public deckcount(int withSize) {

		// A withSize of 0 gives empty arrays, and any getNext call then throws. A negative size
		// throws NegativeArraySizeException.
		deckSize = withSize;
		cardVal = new int[deckSize * 52];
		cardPic = new int[deckSize * 52];
		cardSuit = new int[deckSize * 52];

		createDeck();
		curDeal = 0;
	}

	public void shuffle() {

		curCount = 0;
		curDeal = 0;

		int x = 0;
		int i = 0;
		int j = 0;

		int size = deckSize * 52;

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

		// Builds 52 cards per deck; for example, withSize 2 runs i from 1 to 104.
		for (int i = 1; i < deckSize * 52 + 1; i++) {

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
		// Each call counts again, so reading the same card twice with this method counts it twice.
		updateCount(cardVal[curDeal]);
		return cardVal[curDeal];
	}

	/**
	 * Used for cards dealt hidden; pass their value to addDealer once they are revealed.
	 */
	public int getNextValDeal() {
		return cardVal[curDeal];
	}

	public void addDealer(int hiddenVal) {
		updateCount(hiddenVal);
	}

	public int getNextSuit() {
		return cardSuit[curDeal];
	}

	public int getNextPic() {
		return cardPic[curDeal];
	}

	public int getCurCount() {
		return curCount;
	}

	public void incrementDeal() {
		curDeal++;
	}

	public boolean checkSuffle() {
		// With 6 decks the limit is 312-20=292, so reshuffling starts at curDeal 293, when 19
		// cards remain.
		if (curDeal > (deckSize * 52) - 20) {
			shuffle();
			return true;
		} else {
			return false;
		}
	}

	// 2-6 are +1
	// 7-9 are 0
	// 10 and Aces are -1
	public void updateCount(int value) {

		// Face cards are stored as 10, so they take the -1 branch below.
		if ((value == 2) || (value == 3) || (value == 4) || (value == 5)
				|| (value == 6)) {
			curCount++;
		}
		if ((value == 1) || (value == 10)) {
			curCount--;
		}
	}

}
