/*
 * Holds a three-card hand and scores it poker-style. setValAndSuit fills the three slots in order,
 * and checkHand sorts the values and tests them. Scores are 100 for suited three of a kind, 33 for
 * three of a kind, 35 for a straight flush, 5 for a flush, 10 for a straight and 0 otherwise.
 */
package com.drarinex.blackjack.casino;

import java.util.Arrays;

public class plushand {

	public int[] cardVal = new int[3];
	public int[] cardSuit = new int[3];
	int curLoc = 0;

	/**
	 * A fourth call without reset throws ArrayIndexOutOfBoundsException.
	 */
	public void setValAndSuit(int val, int suit) {

		cardVal[curLoc] = val;
		cardSuit[curLoc] = suit;
		curLoc++;

	}

	public void reset() {
		curLoc = 0;

	}

	public int checkHand() {

		int returnval = 0;

		// determine the 3 card hand result

		Arrays.sort(cardVal);

		// Sorting moves values but not suits; this is harmless because the flush check compares
		// all three suits as a set. The ascending order is what lets checkStraight test for
		// consecutive values.
		if (checkThreeOfAKind()) {
			//three of a kind sweep 
			if (checkFlush()) {
				returnval = 100;
			// trips
			} else {
				returnval = 33;
			}
		} else if (checkFlush()) {
			if (checkStraight()) {
				//straight sweep
				returnval = 35;
			} else {
				//flush
				returnval = 5;
			}
		} else if (checkStraight()) {
			//straight
			returnval = 10;
		}

		return returnval;
	}

	public boolean checkFlush() {
		
		if ((cardSuit[0] == cardSuit[1]) && (cardSuit[1] == cardSuit[2]))
			 return true;
		else
			return false;
	}
	
	public boolean checkStraight() {
		// The first test catches ace-queen-king, since the sorted ace 1 comes first, as in
		// {1,12,13}. Ace-two-three, {1,2,3}, passes the consecutive test.
		if (((cardVal[0] == 1) && (cardVal[1] == 12) && (cardVal[2] == 13)) || 
				((cardVal[0] == cardVal[1]-1) && (cardVal[1] == cardVal[2]-1)))
			return true;
		else
			return false;
	}
	
	public boolean checkThreeOfAKind() {
		if ((cardVal[0] == cardVal[1]) && (cardVal[1] == cardVal[2]))
			return true;
		else 
			return false;
	}
}
