/*
 * Holds a two-card hand and scores it for pairs. setValAndSuit fills the slots in order, and reset
 * rewinds them for the next hand.
 */
package com.drarinex.blackjack.casino;

public class pairhand {

	public int[] cardVal = new int[2];
	public int[] cardSuit = new int[2];
	int curLoc = 0;

	/**
	 * A third call without reset writes past the two slots and throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setValAndSuit(int val, int suit) {

		cardVal[curLoc] = val;
		cardSuit[curLoc] = suit;
		curLoc++;

	}

	/**
	 * Only rewinds the slot index; the old values stay until they are overwritten.
	 */
	public void reset() {
		curLoc = 0;

	}

	public int checkHand() {

		int returnval = 0;

		// Scores 25 for a same-suit pair, 12 for suits 1 with 4 or 2 with 3, 6 for any other pair
		// and 0 for no pair. For example, two 8s of suits 2 and 3 score 12.
		if (cardVal[0] == cardVal[1]) {

			if (cardSuit[0] == cardSuit[1]) {
				// same suit
				returnval = 25;
			} else if (((cardSuit[0] == 1) && (cardSuit[1] == 4)) || // suits 1 and 4 pair up
					((cardSuit[0] == 4) && (cardSuit[1] == 1)) ||
					((cardSuit[0] == 2) && (cardSuit[1] == 3)) || // suits 2 and 3 pair up
					((cardSuit[0] == 3) && (cardSuit[1] == 2))) {
				returnval = 12;
			} 
			if (returnval == 0) {
				returnval = 6;
			}
		} 

		return returnval;
	}

}
