/*
 * Opens a table activity with a chosen chip count and sound setting, then acts on it as a player
 * would. Every action ends by running the main looper, idle() for what is due now or run() for
 * timed steps, so the next assertion sees the result. layout() is repeated after moves and elapsed
 * time so that the view bounds used for drops stay current. deal() and stack() rewrite the front
 * of the table's shoe through reflection, so a test knows which cards come out.
 */
package com.drarinex.blackjack.casino;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives a table as a player would: the window laid out and focused, chips dragged with
 * MotionEvents, buttons clicked, the main looper run on so that posted steps happen.
 */
class Table<T extends Activity> {

    final T a;

    /** Saves the chip count and sound setting, then opens the table. */
    static <T extends Activity> Table<T> open(Class<T> cls, int chips, boolean sound) {
        // commit() writes before the activity is created, so its setup reads these values.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("curChip", chips).putBoolean("savedSound", sound).commit();
        return new Table<T>(Robolectric.setupActivity(cls));
    }

    Table(T activity) {
        a = activity;
        // Work posted during startup runs first; layout is done again after the focus callback so
        // that bounds read later reflect anything that callback changed.
        idle();
        layout();
        a.onWindowFocusChanged(true);
        layout();
    }

    void layout() {
        View root = a.getWindow().getDecorView();
        // Measures at the window's current size with EXACTLY and lays out at the same bounds, so
        // the window keeps its size while its children are placed again.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
    }

    /** Runs what is due on the main looper now. */
    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given time pass on the main looper, running what falls due. */
    void run(long ms) {
        // idleFor moves the looper clock forward, so delayed posts that fall due within ms run in
        // order; deal() uses 5000 ms so that its timed steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        layout();
    }

    void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Drags a chip button so that the dragged chip (drawn 70 dp left of the finger and 32 px
     * above it) is centred on the view with the given id, then releases it there.
     */
    void drag(int chipId, int targetId) {
        Rect r = new Rect();
        a.findViewById(targetId).getHitRect(r);
        float d = a.getResources().getDisplayMetrics().density;
        // For a target centred at (300, 400) with density 2, the finger goes to x = 300 + 140 - 22
        // = 418 and y = 400 + 32 - 22 = 410.
        drag(chipId, r.centerX() + 70 * d - 22, r.centerY() + 32 - 22);
    }

    /** Drags a chip button to the given raw point and releases it there. */
    void drag(int chipId, float x, float y) {
        View chip = a.findViewById(chipId);
        // No ACTION_DOWN is sent, and every event uses the same down time and event time.
        long t = SystemClock.uptimeMillis();
        // The drop is tested against where the dragged chip was last laid out, so it moves twice.
        chip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        layout();
        chip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        layout();
        chip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Touches a chip button and lets it go where it lies, without dragging it. */
    void tap(int chipId) {
        View chip = a.findViewById(chipId);
        chip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        chip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    /** Bets a 5, 25 or 100 chip on seat 1, 2 or 3. */
    void bet(int value, int seat) {
        // Any value other than 5 or 25 picks the 100 chip, and any seat other than 1 or 2 picks
        // seat 3.
        int chip = value == 5 ? R.id.chip5 : value == 25 ? R.id.chip25 : R.id.chip100;
        drag(chip, seat == 1 ? R.id.hand1Over : seat == 2 ? R.id.hand2Over : R.id.hand3Over);
    }

    /** Puts the cards on top of the table's shoe (its myDeck), taps Deal and lets the deal run. */
    void deal(int... pics) {
        try {
            // getDeclaredField looks only at the activity's own class, and the field is not made
            // accessible, so myDeck must be declared there and reachable from this package.
            stack(a.getClass().getDeclaredField("myDeck").get(a), pics);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        click(R.id.dealbtn);
        run(5000);
    }

    /** Drops the custom chip on a seat, types the digits and taps Bet. */
    void custom(int targetId, String digits) {
        drag(R.id.chipcustom, targetId);
        Dialog d = ShadowDialog.getLatestDialog();
        int[] keys = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
                R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};
        for (char c : digits.toCharArray()) {
            // digits must hold only 0 to 9; any other character gives an index outside keys and
            // throws.
            d.findViewById(keys[c - '0']).performClick();
        }
        d.findViewById(R.id.betbutton).performClick();
        idle();
    }

    /** How many cards or chips a holder holds. */
    int count(int holderId) {
        return ((ViewGroup) a.findViewById(holderId)).getChildCount();
    }

    /** Bets a 5, 25 or 100 chip on seat 1, 2 or 3's side-bet square (pair and 21+3 tables). */
    void side(int value, int seat) {
        int chip = value == 5 ? R.id.chip5 : value == 25 ? R.id.chip25 : R.id.chip100;
        drag(chip, seat == 1 ? R.id.hand1PlusOver : seat == 2 ? R.id.hand2PlusOver : R.id.hand3PlusOver);
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    int chips() {
        return Integer.parseInt(text(R.id.chipText));
    }

    int saved() {
        // Gives -1 when nothing is saved, so a missing value differs from a balance of 0.
        return PreferenceManager.getDefaultSharedPreferences(a).getInt("curChip", -1);
    }

    /** The picture number (1-52) of a card: rank 1 (ace) to 13, suit 1 to 4. */
    static int card(int rank, int suit) {
        // The ace of suit 1 is 1, the queen of suit 2 is (2 - 1) * 13 + 12 = 25, and the king of
        // suit 4 is 52.
        return (suit - 1) * 13 + rank;
    }

    /**
     * Puts the given cards (picture numbers) on top of a shoe (deckbj, deckplus or deckcount), in
     * the order they will be dealt.
     */
    static void stack(Object deck, int... pics) {
        try {
            Class<?> c = deck.getClass();
            // With curDeal at 0 the first given card is the next dealt; the arrays are overwritten
            // from index 0, and later cards stay as they were.
            c.getDeclaredField("curDeal").setInt(deck, 0);
            for (int i = 0; i < pics.length; i++) {
                // For picture 25, rank = 24 % 13 + 1 = 12, suit = 24 / 13 + 1 = 2 and value =
                // min(12, 10) = 10; an ace keeps value 1.
                int rank = (pics[i] - 1) % 13 + 1;
                ((int[]) c.getField("cardPic").get(deck))[i] = pics[i];
                ((int[]) c.getField("cardSuit").get(deck))[i] = (pics[i] - 1) / 13 + 1;
                ((int[]) c.getField("cardVal").get(deck))[i] = Math.min(rank, 10);
                // cardPokerVal exists only on some shoes; a failed lookup is caught for each card,
                // so the other arrays still get filled.
                try {
                    ((int[]) c.getField("cardPokerVal").get(deck))[i] = rank;
                } catch (NoSuchFieldException onlyDeckplusHasIt) {
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
