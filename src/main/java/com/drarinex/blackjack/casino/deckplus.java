/*
 * Holds a six-deck, 312-card shoe like the blackjack shoe, with one extra parallel array,
 * cardPokerVal. That array keeps each card's rank from 1 to 13 so face cards stay distinct.
 * switchCards swaps all four arrays together, and incrementDeal reshuffles at the same point as
 * the blackjack shoe.
 */
package com.drarinex.blackjack.casino;

import java.util.Random;

public class deckplus {

	// class holds a 312 card (6 * 52) shoe
	// uses parrallel array method to hold card values

	int curDeal;

	public int[] cardVal = new int[312];
	/**
	 * Rank before face cards collapse: a queen is 12 here but 10 in cardVal.
	 */
	public int[] cardPokerVal = new int[312];
	public int[] cardPic = new int[312];
	public int[] cardSuit = new int[312];

	// card values - 1 is ace and J, Q and K count as 10
	// poker values - 1 is ace and 11, 12, and 13 are J Q and K
	// cardSuit: 1 to 4

	public deckplus() {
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
			// Stores curcard before the switch reduces J, Q and K to 10.
			cardPokerVal[i - 1] = curcard;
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
		// All four arrays move together, or a card's values would separate after a swap.
		int tempPoker = cardPokerVal[card];

		cardPic[card] = cardPic[otherCard];
		cardSuit[card] = cardSuit[otherCard];
		cardVal[card] = cardVal[otherCard];
		cardPokerVal[card] = cardPokerVal[otherCard];

		cardPic[otherCard] = tempPic;
		cardSuit[otherCard] = tempSuit;
		cardVal[otherCard] = tempVal;
		cardPokerVal[otherCard] = tempPoker;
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

	public int getNextPoker() {
		return cardPokerVal[curDeal];
	}

	public void incrementDeal() {
		// Reshuffles at curDeal 281, as in the blackjack shoe, so positions 282 to 311 are never
		// dealt.
		if (curDeal > 280) {
			shuffle();
		} else {
			curDeal++;
		}
	}

}
