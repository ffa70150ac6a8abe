package com.drarinex.blackjack.casino;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Three-seat blackjack table with a pair side bet per seat. Each seat can split once, so there are
 * six playable hands. Index 0-2 of the per-hand arrays are seats 1-3 and 3-5 are their split
 * hands.
 */
public class blackjackpair extends BlackjackBaseActivity {
	boolean isIns1, isIns2, isIns3;
	boolean isSplitHit;
	int[] hand1pos;
	int[] hand2pos;
	int[] hand3pos;
	pairhand pairhand1;
	pairhand pairhand2;
	pairhand pairhand3;
	int curBet1, curBet2, curBet3;
	int curPairBet1, curPairBet2, curPairBet3;
	// 1,2,3 = hand1, hand2, hand3
	// 4,5,6 = split 1,2,3
	// 7 = all hands done
	int curAction;
	RelativeLayout hand1holder, hand2holder, hand3holder, dealerholder;
	TextView chipText;
	ImageButton clearbtn;
	ImageButton doublebtn;
	ImageButton splitbtn;
	ImageButton rebetbtn;
	deckplus myDeck;
	RelativeLayout betHolder1;
	RelativeLayout betHolder2;
	RelativeLayout betHolder3;
	RelativeLayout betHolder1split;
	RelativeLayout betHolder2split;
	RelativeLayout betHolder3split;
	RelativeLayout pairbetHolder1;
	RelativeLayout pairbetHolder2;
	RelativeLayout pairbetHolder3;
	ArrayList<Integer> betList1;
	ArrayList<Integer> betList2;
	ArrayList<Integer> betList3;
	ArrayList<Integer> pairbetList1;
	ArrayList<Integer> pairbetList2;
	ArrayList<Integer> pairbetList3;
	TextView hand1text, hand2text, hand3text;
	Context myApp = this;
	int curDeal = 0;
	boolean isRebet = false;
	boolean isDouble = false;
	boolean[] isBJ;
	// 3 = split 1
	// 4 = split 2
	// 5 = split 3
	boolean[] isHandDouble;
	boolean[] isBust;
	boolean isSound = true;
	int chipCount = 2000;
	SoundManager mSoundManager;
	boolean can1split, can2split, can3split;
	boolean is1split, is2split, is3split;
	int hand11, hand12, hand21, hand22, hand31, hand32;
	int hand1total, hand2total, hand3total, dealertotal;
	int hand1totalalt, hand2totalalt, hand3totalalt, dealertotalalt;
	int hand1totalsplit, hand2totalsplit, hand3totalsplit;
	int hand1totalsplitalt, hand2totalsplitalt, hand3totalsplitalt;
	int curTopPad1 = 0, curTopPad2 = 0, curTopPad3 = 0;
	int curTopPairPad1 = 0, curTopPairPad2 = 0, curTopPairPad3 = 0;
	boolean isDealerAce;
	boolean isDealerBJ;

	/**
	 * A 25000 purchase is always added in full. Other amounts only top the count up to 2000: 1500
	 * + 1000 gives 2000, and 2500 + 500 leaves 2500 unchanged.
	 */
	public void buyChips(int amount) {
		if (amount == 25000) {
			chipCount += amount;
			chipText.setText("" + chipCount);
		} else {
			if ((chipCount + amount) > 2000) {
				if (chipCount < 2000)
					chipCount = 2000;
				chipText.setText("" + chipCount);
			} else {
				chipCount += amount;
				chipText.setText("" + chipCount);
			}
		}
		writeChips();
	}

	/**
	 * Returns the main bet placed on a seat. Split locations 4-6 read the same list as their seat,
	 * since a split hand carries a copy of the seat's bet. Any other location returns 0.
	 */
	public int checkChipCount(int loc) {
		int returnVal = 0;

		if (loc == 1 || loc == 4)
			for (int j = 0; j < betList1.size(); j++) {
				returnVal += (int) betList1.get(j);
			}

		if (loc == 2 || loc == 5)
			for (int j = 0; j < betList2.size(); j++) {
				returnVal += (int) betList2.get(j);
			}

		if (loc == 3 || loc == 6)
			for (int j = 0; j < betList3.size(); j++) {
				returnVal += (int) betList3.get(j);
			}

		return returnVal;
	}

	// switches action to the next hand
	public void doStand() {
		isDouble = false;
		doublebtn.setEnabled(false);
		splitbtn.setEnabled(false);
		setHandSplitAlpha();
		// hand 1
		if (curAction == 1) {
			// A split hand is played straight after its own seat, before moving to the next seat.
			if (is1split)
				curAction = 4;
			else
				curAction = 2;
			// hand 2
		} else if (curAction == 2) {
			if (is2split)
				curAction = 5;
			else
				curAction = 3;
			// hand 3
		} else if (curAction == 3) {
			if (is3split)
				curAction = 6;
			else
				curAction = 7;
		}
		// splits now
		// split 1
		else if (curAction == 4)
			curAction = 2;
		// split 2
		else if (curAction == 5)
			curAction = 3;
		// split 3
		else if (curAction == 6)
			curAction = 7;

		handleNext();
	}

	public void doDeal() {
		pairhand1.reset();
		pairhand2.reset();
		pairhand3.reset();
		clearbtn.setEnabled(false);
		isSplitHit = false;
		isDealerBJ = false;
		isDealerAce = false;
		curDeal = 0;
		// Every hand starts marked bust so that empty seats and unused split slots count as out.
		// Only seats holding a main bet are cleared below.
		isBust[5] = true;
		isBust[4] = true;
		isBust[3] = true;
		isBust[2] = true;
		isBust[1] = true;
		isBust[0] = true;
		isBJ[5] = false;
		isBJ[4] = false;
		isBJ[3] = false;
		isBJ[2] = false;
		isBJ[1] = false;
		isBJ[0] = false;
		isHandDouble[5] = false;
		isHandDouble[4] = false;
		isHandDouble[3] = false;
		isHandDouble[2] = false;
		isHandDouble[1] = false;
		isHandDouble[0] = false;
		isIns3 = false;
		isIns2 = false;
		isIns1 = false;
		is3split = false;
		is2split = false;
		is1split = false;
		can3split = false;
		can2split = false;
		can1split = false;
		hand11 = 0;
		hand12 = 0;
		hand21 = 0;
		hand22 = 0;
		hand31 = 0;
		hand32 = 0;
		hand1total = 0;
		hand2total = 0;
		hand3total = 0;
		hand1totalalt = 0;
		hand2totalalt = 0;
		hand3totalalt = 0;
		dealertotal = 0;
		dealertotalalt = 0;
		hand1totalsplit = 0;
		hand2totalsplit = 0;
		hand3totalsplit = 0;
		hand1totalsplitalt = 0;
		hand2totalsplitalt = 0;
		hand3totalsplitalt = 0;
		curTopPad1 = 0;
		curTopPad2 = 0;
		curTopPad3 = 0;
		setHandPos();
		boolean didDeal = false;

		// A pair bet with no main bet on its seat is not played. It is refunded and its chips are
		// removed before the deal.
		if (curPairBet1 != 0 && curBet1 == 0) {
			takePlusChipsToPlayer(1);
			for (int i = pairbetList1.size() - 1; i >= 0; i--) {
				pairbetList1.remove(i);
			}
			chipCount += curPairBet1;
			chipText.setText("" + chipCount);
			curPairBet1 = 0;
		}
		if (curPairBet2 != 0 && curBet2 == 0) {
			takePlusChipsToPlayer(2);
			for (int i = pairbetList2.size() - 1; i >= 0; i--) {
				pairbetList2.remove(i);
			}
			chipCount += curPairBet2;
			chipText.setText("" + chipCount);
			curPairBet2 = 0;
		}
		if (curPairBet3 != 0 && curBet3 == 0) {
			takePlusChipsToPlayer(3);
			for (int i = pairbetList3.size() - 1; i >= 0; i--) {
				pairbetList3.remove(i);
			}
			chipCount += curPairBet3;
			chipText.setText("" + chipCount);
			curPairBet3 = 0;
		}

		if (curBet1 != 0) {
			isBust[0] = false;
			didDeal = true;
		}
		if (curBet2 != 0) {
			isBust[1] = false;
			didDeal = true;
		}
		if (curBet3 != 0) {
			isBust[2] = false;
			didDeal = true;
		}

		// Nothing is dealt unless at least one seat has a main bet.
		if (!didDeal) {
			AlertDialog alertDialog = new AlertDialog.Builder(myApp).create();
			alertDialog.setTitle(getResources().getString(R.string.nochipsbet));
			alertDialog.setMessage(getResources().getString(
					R.string.pleaseplacebet));
			alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
					getResources().getString(R.string.OK),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

						}
					});
			alertDialog.show();
		} else {
			writeChips();
			checkAd();
			hideDealClear();
		}

	}

	public void clearRebet() {
		rebetbtn.setEnabled(false);
		clearChips();
	}

	public void clearChips() {
		// Lists are emptied from the end so the remaining indices never shift during removal.
		for (int i = betList1.size() - 1; i >= 0; i--) {
			betList1.remove(i);
		}
		for (int i = betList2.size() - 1; i >= 0; i--) {
			betList2.remove(i);
		}
		for (int i = betList3.size() - 1; i >= 0; i--) {
			betList3.remove(i);
		}
		for (int i = pairbetList1.size() - 1; i >= 0; i--) {
			pairbetList1.remove(i);
		}
		for (int i = pairbetList2.size() - 1; i >= 0; i--) {
			pairbetList2.remove(i);
		}
		for (int i = pairbetList3.size() - 1; i >= 0; i--) {
			pairbetList3.remove(i);
		}
		hand11 = 0;
		hand12 = 0;
		hand21 = 0;
		hand22 = 0;
		hand31 = 0;
		hand32 = 0;
		hand1total = 0;
		hand2total = 0;
		hand3total = 0;
		hand1totalalt = 0;
		hand2totalalt = 0;
		hand3totalalt = 0;
		dealertotal = 0;
		dealertotalalt = 0;
		hand1totalsplit = 0;
		hand2totalsplit = 0;
		hand3totalsplit = 0;
		hand1totalsplitalt = 0;
		hand2totalsplitalt = 0;
		hand3totalsplitalt = 0;
		// Location 0 matches no branch, so this clears holders 1-9. Each call also saves the chip
		// count.
		for (int i = 0; i < 10; i++) {
			removeChips(i);
		}
		curTopPairPad1 = 0;
		curTopPairPad2 = 0;
		curTopPairPad3 = 0;
		curTopPad1 = 0;
		curTopPad2 = 0;
		curTopPad3 = 0;

		// On a rebet the stakes are kept for the next round, so they are not returned to the
		// count.
		if (!isRebet) {
			chipCount = chipCount + curBet1 + curBet2 + curBet3 + curPairBet1
					+ curPairBet2 + curPairBet3;
			chipText.setText("" + chipCount);

		}

		curPairBet1 = 0;
		curPairBet2 = 0;
		curPairBet3 = 0;
		curBet1 = 0;
		curBet2 = 0;
		curBet3 = 0;
		hand1text.setText("");
		hand2text.setText("");
		hand3text.setText("");
		removeCards();
	}

	/**
	 * 1-3 are the main bet holders, 4-6 the split bet holders, and 7-9 the pair bet holders. Every
	 * child is expected to be an ImageView.
	 */
	public void removeChips(int loc) {
		if (loc == 1) {
			for (int i = betHolder1.getChildCount() - 1; i >= 0; i--) {
				ImageView im = (ImageView) betHolder1.getChildAt(i);
				betHolder1.removeView(im);
			}
		}
		if (loc == 2) {
			for (int i = betHolder2.getChildCount() - 1; i >= 0; i--) {
				ImageView im = (ImageView) betHolder2.getChildAt(i);
				betHolder2.removeView(im);
			}
		}
		if (loc == 3) {
			for (int i = betHolder3.getChildCount() - 1; i >= 0; i--) {
				ImageView im = (ImageView) betHolder3.getChildAt(i);
				betHolder3.removeView(im);
			}
		}
		if (loc == 4) {
			for (int i = betHolder1split.getChildCount() - 1; i >= 0; i--) {
				ImageView im = (ImageView) betHolder1split.getChildAt(i);
				betHolder1split.removeView(im);
			}
		}
		if (loc == 5) {
			for (int i = betHolder2split.getChildCount() - 1; i >= 0; i--) {
				ImageView im = (ImageView) betHolder2split.getChildAt(i);
				betHolder2split.removeView(im);
			}
		}
		if (loc == 6) {
			for (int i = betHolder3split.getChildCount() - 1; i >= 0; i--) {
				ImageView im = (ImageView) betHolder3split.getChildAt(i);
				betHolder3split.removeView(im);
			}
		}
		if (loc == 7) {
			for (int i = pairbetHolder1.getChildCount() - 1; i >= 0; i--) {
				ImageView im = (ImageView) pairbetHolder1.getChildAt(i);
				pairbetHolder1.removeView(im);
			}
		}
		if (loc == 8) {
			for (int i = pairbetHolder2.getChildCount() - 1; i >= 0; i--) {
				ImageView im = (ImageView) pairbetHolder2.getChildAt(i);
				pairbetHolder2.removeView(im);
			}
		}
		if (loc == 9) {
			for (int i = pairbetHolder3.getChildCount() - 1; i >= 0; i--) {
				ImageView im = (ImageView) pairbetHolder3.getChildAt(i);
				pairbetHolder3.removeView(im);
			}
		}
		writeChips();
	}

	public void removeCards() {
		for (int i = hand1holder.getChildCount() - 1; i >= 0; i--) {
			ImageView im = (ImageView) hand1holder.getChildAt(i);
			hand1holder.removeView(im);
		}
		for (int i = hand2holder.getChildCount() - 1; i >= 0; i--) {
			ImageView im = (ImageView) hand2holder.getChildAt(i);
			hand2holder.removeView(im);
		}
		for (int i = hand3holder.getChildCount() - 1; i >= 0; i--) {
			ImageView im = (ImageView) hand3holder.getChildAt(i);
			hand3holder.removeView(im);
		}
		for (int i = dealerholder.getChildCount() - 1; i >= 0; i--) {
			ImageView im = (ImageView) dealerholder.getChildAt(i);
			dealerholder.removeView(im);
		}
		hideLabels(1);
		hideLabels(2);
		hideLabels(3);
	}

	public void handleHit() {
		if (isSound)
			mSoundManager.playCard();

		doublebtn.setEnabled(false);
		splitbtn.setEnabled(false);
		// Controls stay disabled until postHit runs 300 ms later, so a second hit cannot start
		// before this card is resolved.
		disableAllAction();

		int temp = myDeck.getNextVal();
		// an ace counts as 11 unless that busts the hand; the alt total counts it as 1
		if (temp == 1) {
			if (curAction == 1) {
				hand1total = hand1total + 11;
				if (hand1total > 21)
					hand1total = hand1total - 10;
				hand1totalalt = hand1totalalt + 1;
			}
			if (curAction == 2) {
				hand2total = hand2total + 11;
				if (hand2total > 21)
					hand2total = hand2total - 10;
				hand2totalalt = hand2totalalt + 1;
			}
			if (curAction == 3) {
				hand3total = hand3total + 11;
				if (hand3total > 21)
					hand3total = hand3total - 10;
				hand3totalalt = hand3totalalt + 1;
			}

			if (curAction == 4) {
				hand1totalsplit = hand1totalsplit + 11;
				if (hand1totalsplit > 21)
					hand1totalsplit = hand1totalsplit - 10;
				hand1totalsplitalt = hand1totalsplitalt + 1;
			}
			if (curAction == 5) {
				hand2totalsplit = hand2totalsplit + 11;
				if (hand2totalsplit > 21)
					hand2totalsplit = hand2totalsplit - 10;
				hand2totalsplitalt = hand2totalsplitalt + 1;
			}
			if (curAction == 6) {
				hand3totalsplit = hand3totalsplit + 11;
				if (hand3totalsplit > 21)
					hand3totalsplit = hand3totalsplit - 10;
				hand3totalsplitalt = hand3totalsplitalt + 1;
			}

		} else {
			if (curAction == 1) {
				hand1total = hand1total + temp;
				hand1totalalt = hand1totalalt + temp;
			}
			if (curAction == 2) {
				hand2total = hand2total + temp;
				hand2totalalt = hand2totalalt + temp;
			}
			if (curAction == 3) {
				hand3total = hand3total + temp;
				hand3totalalt = hand3totalalt + temp;
			}
			if (curAction == 4) {
				hand1totalsplit = hand1totalsplit + temp;
				hand1totalsplitalt = hand1totalsplitalt + temp;
			}
			if (curAction == 5) {
				hand2totalsplit = hand2totalsplit + temp;
				hand2totalsplitalt = hand2totalsplitalt + temp;
			}
			if (curAction == 6) {
				hand3totalsplit = hand3totalsplit + temp;
				hand3totalsplitalt = hand3totalsplitalt + temp;
			}
		}

		// Split hands 4-6 draw into the same card holder as seats 1-3.
		int temploc;
		if (curAction == 4)
			temploc = 1;
		else if (curAction == 5)
			temploc = 2;
		else if (curAction == 6)
			temploc = 3;
		else
			temploc = curAction;

		writeCard(myDeck.getNextPic(), temploc);
		myDeck.incrementDeal();
		if (curAction == 1 || curAction == 4) {
			moveView(hand1holder.getChildAt(hand1holder.getChildCount() - 1),
					212, hand1pos[0], -60, hand1pos[1], 300);
			// Each new card is offset 8 to the right and 8 up from the previous one in its holder.
			hand1pos[0] += 8;
			hand1pos[1] -= 8;
		}
		if (curAction == 2 || curAction == 5) {
			moveView(hand2holder.getChildAt(hand2holder.getChildCount() - 1),
					212, hand2pos[0], -60, hand2pos[1], 300);
			hand2pos[0] += 8;
			hand2pos[1] -= 8;
		}
		if (curAction == 3 || curAction == 6) {
			moveView(hand3holder.getChildAt(hand3holder.getChildCount() - 1),
					212, hand3pos[0], -60, hand3pos[1], 300);
			hand3pos[0] += 8;
			hand3pos[1] -= 8;
		}
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				postHit();

			}
		}, 300);

	}

	public void postHit() {
		if (isSplitHit)
			doublebtn.setEnabled(true);
		// These blocks are plain ifs, not else-ifs. After a bust moves curAction to the next hand,
		// the following block checks that new hand in the same call.
		if (curAction == 1)
			if (hand1total > 21) {
				// Over 21 on both totals is a bust. If only the ace-high total is over 21, the
				// hand falls back to the alt total. For example, A+6 is 17 (alt 7); a 9 makes it
				// 26, so the hand becomes 16.
				if (hand1totalalt > 21) {
					if (is1split) {
						takeChipsSplit(1);
						curAction = 4;
					} else {
						takeChips(1);
						// Seat 1 becomes 2 and seat 2 becomes 3. Seat 3 sets 7 directly, because
						// incrementing would give 4, which is split hand 1.
						curAction++;
					}
					handleNext();
				} else {
					hand1total = hand1totalalt;
					// A doubled hand gets exactly one card and then stands automatically.
					if (isDouble)
						doStand();
				}
			} else if (hand1total == 21) {
				// 21 reached on the first card dealt to a split hand is flagged in isBJ.
				if (isSplitHit)
					isBJ[0] = true;
				doStand();
			} else if (isDouble)
				doStand();

		if (curAction == 2)
			if (hand2total > 21) {
				if (hand2totalalt > 21) {
					if (is2split) {
						takeChipsSplit(2);
						curAction = 5;
					} else {
						takeChips(2);
						curAction++;
					}
					handleNext();
				} else {
					hand2total = hand2totalalt;
					if (isDouble)
						doStand();
				}
			} else if (hand2total == 21) {
				if (isSplitHit)
					isBJ[1] = true;
				doStand();
			} else if (isDouble)
				doStand();
		if (curAction == 3)
			if (hand3total > 21) {
				if (hand3totalalt > 21) {
					if (is3split) {
						takeChipsSplit(3);
						curAction = 6;
					} else {
						takeChips(3);
						curAction = 7;
					}
					handleNext();
				} else {
					hand3total = hand3totalalt;
					if (isDouble)
						doStand();
				}
			} else if (hand3total == 21) {
				if (isSplitHit)
					isBJ[2] = true;
				doStand();
			} else if (isDouble)
				doStand();

		// splits now
		if (curAction == 4)
			if (hand1totalsplit > 21) {
				if (hand1totalsplitalt > 21) {
					takeChipsSplit(4);
					curAction = 2;
					handleNext();
				} else {
					hand1totalsplit = hand1totalsplitalt;
					if (isDouble)
						doStand();
				}
			} else if (hand1totalsplit == 21) {
				// curAction - 1 maps split hands 4-6 to array slots 3-5.
				if (isSplitHit)
					isBJ[curAction - 1] = true;
				doStand();
			} else if (isDouble)
				doStand();
		if (curAction == 5)
			if (hand2totalsplit > 21) {
				if (hand2totalsplitalt > 21) {
					takeChipsSplit(5);
					curAction = 3;
					handleNext();
				} else {
					hand2totalsplit = hand2totalsplitalt;
					if (isDouble)
						doStand();
				}
			} else if (hand2totalsplit == 21) {
				if (isSplitHit)
					isBJ[curAction - 1] = true;
				doStand();
			} else if (isDouble)
				doStand();
		if (curAction == 6)
			if (hand3totalsplit > 21) {
				if (hand3totalsplitalt > 21) {
					takeChipsSplit(6);
					curAction = 7;
					handleNext();
				} else {
					hand3totalsplit = hand3totalsplitalt;
					if (isDouble)
						doStand();
				}
			} else if (hand3totalsplit == 21) {
				if (isSplitHit)
					isBJ[curAction - 1] = true;
				doStand();
			} else if (isDouble)
				doStand();

		// Only the first hit after a split can set the blackjack flag or re-enable double.
		isSplitHit = false;
		enableAllAction();

	}

}
