package com.drarinex.blackjack.casino;
import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Pair-bet and main-bet chip placement for up to three hands. Each call deducts from chipCount,
 * adds to a running hand or panel total, and stacks one chip image in the matching holder.
 */
public class blackjackpair extends BlackjackBaseActivity
{
	boolean isSound=true;
	RelativeLayout pairbetHolder1,pairbetHolder2,pairbetHolder3,
			       betHolder1,betHolder2,betHolder3,
			       betHolder1split,betHolder2split,betHolder3split;

	float pixelDens;
	/**
	 * chipCount starts at 2000 and is only ever reduced here. The curTopPad fields are stack
	 * offsets in density units. They start at 0 and go more negative by 6 per chip.
	 */
	int curPairBet1,curPairBet2,curPairBet3,chipCount=2000,
			curTopPad1=0,curTopPad2=0,curTopPad3=0,curTopPairPad1=0,curTopPairPad2=0,curTopPairPad3=0,
			curBet1, curBet2, curBet3;
	/**
	 * One list per pair-bet panel, filled only by writeChipPlus.
	 */
	ArrayList<Integer> pairbetList1,pairbetList2,pairbetList3;
	SoundManager mSoundManager;
	TextView chipText;
	/**
	 * The hand rects anchor main-bet chips, and the pluscirlcerect rects anchor pair-bet chips.
	 * Both are read as pixel coordinates relative to their holders.
	 */
	Rect hand1chip,hand2chip,hand3chip,hand1pluscirlcerect,hand2pluscirlcerect,hand3pluscirlcerect;
	TextView hand1text,hand2text,hand3text;
	int chipwidth;

	/**
	 * whichPanel 4, 5 and 6 select pair-bet panels 1, 2 and 3. curPlus is both the amount deducted
	 * and the chip value used to pick the image.
	 */
	public void writeChipPlus(int curPlus,int whichPanel)
	{
		if(isSound)
		{
			mSoundManager.playSound(1);
		}
		// The stake is taken off chipCount before whichPanel is matched. A panel other than 4, 5
		// or 6 still costs chips but adds no bet and no view.
		chipCount=chipCount-curPlus;
		chipText.setText(""+chipCount);

		if(whichPanel==4)
		{
			curPairBet1=curPairBet1+curPlus;
			// pairbetList1 keeps each chip value in the order it was placed, so a rebet can feed
			// them back one by one through writeChipPlusRebet.
			pairbetList1.add(curPlus);
			ImageView curBetChip=new ImageView(this);
			// Only 5, 25, 100, 500 and 1000 have a drawable. Any other value adds an ImageView
			// with no image, but still counts the bet and still advances the stack offset.
			if(curPlus==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(curPlus==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(curPlus==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(curPlus==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(curPlus==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random ran3=new Random();
			int randomInt7=ran3.nextInt(4);
			// Padding is what positions the chip inside the holder. Top is rect.top + 7 density
			// units + curTopPairPad1 density units. With pixelDens 2, the third chip
			// (curTopPairPad1 -12) sits at top + 14 - 24 = top - 10.
			curBetChip.setPadding(hand1pluscirlcerect.left-(int)(pixelDens*5f),
					hand1pluscirlcerect.top+(int)((pixelDens*7f)+(curTopPairPad1*pixelDens)),0,0);
			pairbetHolder1.addView(curBetChip);
			// Each chip raises the next one by 6 density units, which builds a stack. Nothing in
			// this class resets the counter, so it keeps decreasing until it is reset elsewhere.
			curTopPairPad1=curTopPairPad1-6;
		}
		if(whichPanel==5)
		{
			curPairBet2=curPairBet2+curPlus;
			pairbetList2.add(curPlus);
			ImageView curBetChip=new ImageView(this);
			if(curPlus==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(curPlus==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(curPlus==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(curPlus==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(curPlus==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random ran3=new Random();
			int randomInt7=ran3.nextInt(4);
			curBetChip.setPadding(hand2pluscirlcerect.left-(int)(pixelDens*5f),
					hand2pluscirlcerect.top+(int)((pixelDens*7f)+(curTopPairPad2*pixelDens)),0,0);
			pairbetHolder2.addView(curBetChip);
			curTopPairPad2=curTopPairPad2-6;
		}
		if(whichPanel==6)
		{
			curPairBet3=curPairBet3+curPlus;
			pairbetList3.add(curPlus);
			ImageView curBetChip=new ImageView(this);
			if(curPlus==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(curPlus==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(curPlus==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(curPlus==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(curPlus==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random ran3=new Random();
			int randomInt7=ran3.nextInt(4);
			curBetChip.setPadding(hand3pluscirlcerect.left-(int)(pixelDens*5f),
					hand3pluscirlcerect.top+(int)((pixelDens*7f)+(curTopPairPad3*pixelDens)),0,0);
			pairbetHolder3.addView(curBetChip);
			curTopPairPad3=curTopPairPad3-6;
		}
	}

	/**
	 * Same as writeChipPlus, but the chip is not added to pairbetList1-3. This means replaying a
	 * saved pair bet does not record it a second time.
	 */
	public void writeChipPlusRebet(int curPlus,int whichPanel)
	{
		if(isSound)
		{
			mSoundManager.playSound(1);
		}
		chipCount=chipCount-curPlus;
		chipText.setText(""+chipCount);

		if(whichPanel==4)
		{
			curPairBet1=curPairBet1+curPlus;
			ImageView curBetChip=new ImageView(this);
			if(curPlus==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(curPlus==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(curPlus==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(curPlus==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(curPlus==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random ran3=new Random();
			int randomInt7=ran3.nextInt(4);
			curBetChip.setPadding(hand1pluscirlcerect.left-(int)(pixelDens*5f),
					hand1pluscirlcerect.top+(int)((pixelDens*7f)+(curTopPairPad1*pixelDens)),0,0);
			pairbetHolder1.addView(curBetChip);
			curTopPairPad1=curTopPairPad1-6;
		}
		if(whichPanel==5)
		{
			curPairBet2=curPairBet2+curPlus;
			ImageView curBetChip=new ImageView(this);
			if(curPlus==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(curPlus==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(curPlus==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(curPlus==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(curPlus==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random ran3=new Random();
			int randomInt7=ran3.nextInt(4);
			curBetChip.setPadding(hand2pluscirlcerect.left-(int)(pixelDens*5f),
					hand2pluscirlcerect.top+(int)((pixelDens*7f)+(curTopPairPad2*pixelDens)),0,0);
			pairbetHolder2.addView(curBetChip);
			curTopPairPad2=curTopPairPad2-6;
		}
		if(whichPanel==6)
		{
			curPairBet3=curPairBet3+curPlus;
			ImageView curBetChip=new ImageView(this);
			if(curPlus==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(curPlus==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(curPlus==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(curPlus==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(curPlus==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random ran3=new Random();
			int randomInt7=ran3.nextInt(4);
			curBetChip.setPadding(hand3pluscirlcerect.left-(int)(pixelDens*5f),
					hand3pluscirlcerect.top+(int)((pixelDens*7f)+(curTopPairPad3*pixelDens)),0,0);
			pairbetHolder3.addView(curBetChip);
			curTopPairPad3=curTopPairPad3-6;
		}
	}

	/**
	 * Replays a main bet without playing the sound. This keeps a multi-chip rebet from firing one
	 * sound per chip.
	 */
	public void writeChipBetRebet(int curBet,int whichHand)
	{
		chipCount=chipCount-curBet;
		chipText.setText(""+chipCount);
		if(whichHand==1)
		{
			curBet1=curBet1+curBet;
			hand1text.setText(""+curBet1);
			ImageView curBetChip=new ImageView(this);
			if(curBet==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(curBet==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(curBet==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(curBet==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(curBet==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random ran3=new Random();
			int randomInt7=ran3.nextInt(4);
			// The x offset gets 0-3 density units of random jitter so stacked chips look
			// hand-placed. Each casting to int truncates toward zero.
			curBetChip.setPadding(hand1chip.left+(int)(randomInt7*pixelDens),hand1chip.top+(int)(curTopPad1*pixelDens),0,0);
			betHolder1.addView(curBetChip);
			curTopPad1=curTopPad1-6;
		}

		if(whichHand==2)
		{
			curBet2=curBet2+curBet;
			hand2text.setText(""+curBet2);
			ImageView curBetChip=new ImageView(this);
			if(curBet==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(curBet==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(curBet==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(curBet==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(curBet==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random ran3=new Random();
			int randomInt7=ran3.nextInt(4);
			curBetChip.setPadding(hand2chip.left+(int)(randomInt7*pixelDens),
					hand2chip.top+(int)(curTopPad2*pixelDens),0,0);
			betHolder2.addView(curBetChip);
			curTopPad2=curTopPad2-6;
		}

		if(whichHand==3)
		{
			curBet3=curBet3+curBet;
			hand3text.setText(""+curBet3);
			ImageView curBetChip=new ImageView(this);
			if(curBet==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(curBet==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(curBet==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(curBet==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(curBet==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random ran3=new Random();
			int randomInt7=ran3.nextInt(4);
			curBetChip.setPadding(hand3chip.left+(int)(randomInt7*pixelDens),
					hand3chip.top+(int)(curTopPad3*pixelDens),0,0);
			betHolder3.addView(curBetChip);
			curTopPad3=curTopPad3-6;
		}
	}

	/**
	 * Adds a doubling stake to hand 1-3. curBet is the chip value for the extra chip, not the
	 * total doubled amount, so a double made of several chips needs one call per chip.
	 */
	public void writeChipBetDouble(int curBet,int whichHand)
	{
		if(isSound)
		{
			mSoundManager.playSound(1);
		}
		chipCount=chipCount-curBet;
		chipText.setText(""+chipCount);
		if(whichHand==1)
		{
			curBet1=curBet1+curBet;
			hand1text.setText(""+curBet1);
			ImageView curBetChip=new ImageView(this);
			if(curBet==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(curBet==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(curBet==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(curBet==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(curBet==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random ran3=new Random();
			int randomInt7=ran3.nextInt(4);
			// Doubled chips sit one chip width plus 5 density units left of the original stack.
			// They share curTopPad1, so they start at the height where the original stack ended.
			curBetChip.setPadding(hand1chip.left+(int)(randomInt7*pixelDens)-chipwidth-(int)(pixelDens*5f),
					hand1chip.top+(int)(curTopPad1*pixelDens),0,0);
			betHolder1.addView(curBetChip);
			curTopPad1=curTopPad1-6;
		}

		if(whichHand==2)
		{
			curBet2=curBet2+curBet;
			hand2text.setText(""+curBet2);
			ImageView curBetChip=new ImageView(this);
			if(curBet==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(curBet==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(curBet==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(curBet==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(curBet==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random ran3=new Random();
			int randomInt7=ran3.nextInt(4);
			curBetChip.setPadding(hand2chip.left+(int)(randomInt7*pixelDens)-chipwidth-(int)(pixelDens*5f),
					hand2chip.top+(int)(curTopPad2*pixelDens),0,0);
			betHolder2.addView(curBetChip);
			curTopPad2=curTopPad2-6;
		}

		if(whichHand==3)
		{
			curBet3=curBet3+curBet;
			hand3text.setText(""+curBet3);
			ImageView curBetChip=new ImageView(this);
			if(curBet==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(curBet==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(curBet==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(curBet==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(curBet==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random ran3=new Random();
			int randomInt7=ran3.nextInt(4);
			curBetChip.setPadding(hand3chip.left+(int)(randomInt7*pixelDens)-chipwidth-(int)(pixelDens*5f),
					hand3chip.top+(int)(curTopPad3*pixelDens),0,0);
			betHolder3.addView(curBetChip);
			curTopPad3=curTopPad3-6;
		}
	}

	/**
	 * whichHand 1-3 are the original hands after a split and 4-6 are their split halves. Both
	 * halves of a hand update the same curBet and label.
	 */
	public void writeChipBetDoubleSplit(int curBet,int whichHand)
	{
		if(isSound)
		{
			mSoundManager.playSound(1);
		}
		chipCount=chipCount-curBet;
		chipText.setText(""+chipCount);
		if(whichHand==1)
		{
			curBet1=curBet1+curBet;
			hand1text.setText(""+curBet1);
			ImageView curBetChip=new ImageView(this);
			if(curBet==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(curBet==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(curBet==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(curBet==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(curBet==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random ran3=new Random();
			int randomInt7=ran3.nextInt(4);
			// Hands 1-3 shift the doubled chips 15-18 density units left of the rect, clearing
			// room for the split stack on the right.
			curBetChip.setPadding(hand1chip.left-(int)((15+randomInt7)*pixelDens),
					hand1chip.top+(int)(curTopPad1*pixelDens),0,0);
			betHolder1.addView(curBetChip);
			curTopPad1=curTopPad1-6;
		}

		if(whichHand==2)
		{
			curBet2=curBet2+curBet;
			hand2text.setText(""+curBet2);
			ImageView curBetChip=new ImageView(this);
			if(curBet==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(curBet==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(curBet==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(curBet==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(curBet==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random ran3=new Random();
			int randomInt7=ran3.nextInt(4);
			curBetChip.setPadding(hand2chip.left-(int)((15+randomInt7)*pixelDens),
					hand2chip.top+(int)(curTopPad2*pixelDens),0,0);
			betHolder2.addView(curBetChip);
			curTopPad2=curTopPad2-6;
		}

		if(whichHand==3)
		{
			curBet3=curBet3+curBet;
			hand3text.setText(""+curBet3);
			ImageView curBetChip=new ImageView(this);
			if(curBet==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(curBet==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(curBet==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(curBet==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(curBet==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random ran3=new Random();
			int randomInt7=ran3.nextInt(4);
			curBetChip.setPadding(hand3chip.left-(int)((15+randomInt7)*pixelDens),
					hand3chip.top+(int)(curTopPad3*pixelDens),0,0);
			betHolder3.addView(curBetChip);
			curTopPad3=curTopPad3-6;
		}

		if(whichHand==4)
		{
			curBet1=curBet1+curBet;
			hand1text.setText(""+curBet1);
			ImageView curBetChip=new ImageView(this);
			if(curBet==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(curBet==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(curBet==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(curBet==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(curBet==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random ran3=new Random();
			int randomInt7=ran3.nextInt(4);
			// Hands 4-6 place chips 105-108 density units right of the base rect. For example,
			// with pixelDens 1.5 and randomInt7 2, (int)(107*1.5) gives 160 pixels.
			curBetChip.setPadding(hand1chip.left+(int)((105+randomInt7)*pixelDens),
					hand1chip.top+(int)(curTopPad1*pixelDens),0,0);
			// Split-hand chips go to the split holder but share curBet1 and curTopPad1 with hand
			// 1, so hand1text shows the combined total and the split stack keeps climbing from
			// where the hand 1 stack stopped.
			betHolder1split.addView(curBetChip);
			curTopPad1=curTopPad1-6;
		}

		if(whichHand==5)
		{
			curBet2=curBet2+curBet;
			hand2text.setText(""+curBet2);
			ImageView curBetChip=new ImageView(this);
			if(curBet==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(curBet==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(curBet==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(curBet==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(curBet==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random ran3=new Random();
			int randomInt7=ran3.nextInt(4);
			curBetChip.setPadding(hand2chip.left+(int)((105+randomInt7)*pixelDens),
					hand2chip.top+(int)(curTopPad2*pixelDens),0,0);
			betHolder2split.addView(curBetChip);
			curTopPad2=curTopPad2-6;
		}

		if(whichHand==6)
		{
			curBet3=curBet3+curBet;
			hand3text.setText(""+curBet3);
			ImageView curBetChip=new ImageView(this);
			if(curBet==5)
			{
				curBetChip.setImageResource(R.drawable.s5s);
			}
			if(curBet==25)
			{
				curBetChip.setImageResource(R.drawable.s25s);
			}
			if(curBet==100)
			{
				curBetChip.setImageResource(R.drawable.s100s);
			}
			if(curBet==500)
			{
				curBetChip.setImageResource(R.drawable.s500s);
			}
			if(curBet==1000)
			{
				curBetChip.setImageResource(R.drawable.s1000s);
			}
			Random ran3=new Random();
			int randomInt7=ran3.nextInt(4);
			curBetChip.setPadding(hand3chip.left+(int)((105+randomInt7)*pixelDens),
					hand3chip.top+(int)(curTopPad3*pixelDens),0,0);
			betHolder3split.addView(curBetChip);
			curTopPad3=curTopPad3-6;
		}
	}

}
