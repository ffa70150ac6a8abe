/*
 * Holds one 52-card deck in three parallel arrays: value, picture number and suit. switchCards
 * keeps the three arrays aligned for each card. The constructor builds and mixes the cards, and
 * shuffle mixes them again and rewinds the deal cursor. Cards are read in two ways: by cursor,
 * calling a getNext method and then incrementDeal, or from fixed slots, 0 to 2 for the player and
 * 3 to 5 for the dealer.
 */
package com.drarinex.blackjack.casino;

import java.util.Random;

public class deck {

	// class holds a single 52 card deck
	// uses parrallel array method to hold card values

	int curDeal;

	public int[] cardVal = new int[52];
	public int[] cardPic = new int[52];
	public int[] cardSuit = new int[52];

	// card values - 14 is ace and 11, 12, and 13 are J Q and K
	// cardSuit: 1 to 4

	public deck() {
		createDeck();
		curDeal = 0;
	}

	public void shuffle() {

		curDeal = 0;

		int x = 0;
		int i = 0;
		int j = 0;

		int size = 52;

		Random randomGenerator = new Random();
		// Thirty passes, each swapping every position with a randomly chosen one.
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

		// Maps i from 1 to 52 onto rank and suit. For example, i=27 gives 27%13=1 (an ace) in suit
		// 3, and i=26 gives 0, which becomes 13 (a king) in suit 2.
		for (int i = 1; i < 53; i++) {
			tempi = i;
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
			// Aces are stored as 14 so they rank above the king; ranks 2 to 13 keep their own
			// number.
			case 1:
				cardvalue = 14;
				break;
			default:
				cardvalue = curcard;
			}

			// cardPic keeps a distinct number from 1 to 52 for each card.
			cardPic[i - 1] = i;
			cardVal[i - 1] = cardvalue;
			cardSuit[i - 1] = suit;
		}

		// mix the new deck with 50 passes of random swaps
		int size = 52;
		Random randomGenerator = new Random();
		for (int x = 0; x < 50; x++) {
			for (int i = 0; i < size; i++) {
				int j = randomGenerator.nextInt(size);
				switchCards(i, j);
			}
		}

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

	public int[] returnDealerCardsVal() {

		// The dealer slots are fixed positions 3 to 5, read regardless of curDeal.
		int[] returnVal = { cardVal[3], cardVal[4], cardVal[5] };
		return returnVal;
	}

	public int[] returnDealerCardsSuit() {
		int[] returnVal = { cardSuit[3], cardSuit[4], cardSuit[5] };
		return returnVal;
	}

	public int[] returnDealerCardsPic() {
		int[] returnVal = { cardPic[3], cardPic[4], cardPic[5] };
		return returnVal;
	}

	public int[] returnPlayerCardsVal() {

		int[] returnVal = { cardVal[0], cardVal[1], cardVal[2] };
		return returnVal;
	}

	public int[] returnPlayerCardsSuit() {
		int[] returnVal = { cardSuit[0], cardSuit[1], cardSuit[2] };
		return returnVal;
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

		curDeal++;
	}

}
