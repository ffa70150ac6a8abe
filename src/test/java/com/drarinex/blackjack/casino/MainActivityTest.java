/*
 * Checks the main menu under Robolectric: the window opens full screen, the sound button's icon
 * follows the saved "savedSound" preference, a click flips both the preference and the icon, and
 * each of the five plain Buttons starts its own table, which is then built from that intent.
 */
package com.drarinex.blackjack.casino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Gives the drawable resource id that the button's image was loaded from, so tests compare
     * icons by resource and not by drawable objects.
     */
    private static int icon(ImageButton b) {
        return shadowOf(b.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensFullScreenWithTheSavedSoundSetting() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(R.drawable.soundon, icon((ImageButton) a.findViewById(R.id.sound_btn)));

        // Robolectric gives each test fresh preferences, so the first activity found no saved
        // value; commit() writes at once, so the second activity reads false during its setup.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("savedSound", false).commit();
        a = Robolectric.setupActivity(MainActivity.class);
        assertEquals(R.drawable.soundoff, icon((ImageButton) a.findViewById(R.id.sound_btn)));
    }

    @Test
    public void soundButtonFlipsTheSavedSettingAndItsIcon() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        ImageButton sound = (ImageButton) a.findViewById(R.id.sound_btn);
        sound.performClick();
        // The default is the opposite of the expected value, so the assertion fails if the click
        // did not write the key at all.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(a).getBoolean("savedSound", true));
        assertEquals(R.drawable.soundoff, icon(sound));
        sound.performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(a).getBoolean("savedSound", false));
        assertEquals(R.drawable.soundon, icon(sound));
    }

    @Test
    public void eachButtonOpensItsTable() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        ViewGroup root = (ViewGroup) a.findViewById(R.id.sound_btn).getParent();
        List<Class<? extends android.app.Activity>> tables = Arrays.asList(blackjack.class, blackjackplus.class, blackjackpair.class,
                blackjackcount.class, blackjackfaceup.class);
        int n = 0;
        for (int i = 0; i < root.getChildCount(); i++) {
            // ImageButton does not extend Button, so the sound button is skipped and n counts only
            // table buttons, whose order in the layout must match the tables list.
            if (root.getChildAt(i) instanceof Button) {
                root.getChildAt(i).performClick();
                Intent started = shadowOf(a).getNextStartedActivity();
                assertEquals(tables.get(n++).getName(), started.getComponent().getClassName());
                Robolectric.buildActivity(tables.get(n - 1), started).setup();
            }
        }
        assertEquals(5, n);
    }
}
