/*
 * Main menu screen. It runs full screen with no title, starts Chartboost, shows a sound on/off
 * button and launches one of five game activities. The sound flag lives in the default shared
 * preferences under "savedSound". Each toggle writes the flag back and swaps the button icon to
 * match. Every game activity is started with request code 123.
 */
package com.drarinex.blackjack.casino;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.chartboost.sdk.Chartboost;

public class MainActivity extends AppCompatActivity {

    SharedPreferences prefs;
    boolean isSound;

    ImageButton sound_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        // init Chartboost
        Chartboost.startWithAppId(this, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");

        // find the sound preference
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to true, so sound starts on until the user first turns it off.
        isSound = prefs.getBoolean("savedSound", true);

        sound_btn = (ImageButton) findViewById(R.id.sound_btn);
        if (isSound) {
            sound_btn.setImageResource(R.drawable.soundon);
        } else {
            sound_btn.setImageResource(R.drawable.soundoff);
        }
        // Each press flips isSound, then saves it before redrawing the icon. commit writes
        // synchronously, so the new value is stored before the icon changes.
        sound_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isSound) {
                    isSound = false;
                } else {
                    isSound = true;
                }
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("savedSound", isSound);
                editor.commit();

                // This lookup returns the same view that the sound_btn field holds.
                ImageButton sound_btn = (ImageButton) findViewById(R.id.sound_btn);
                if (isSound) {
                    sound_btn.setImageResource(R.drawable.soundon);
                } else {
                    sound_btn.setImageResource(R.drawable.soundoff);
                }
            }
        });

    }

    /**
     * The single View parameter matches the signature that android:onClick handlers require; the
     * same applies to the four goTo methods below.
     */
    public void gotoBlackjack(View v) {
        Intent mIntent = new Intent(this, blackjack.class);
        startActivityForResult(mIntent, 123);
    }

    public void goToPlus(View v) {
        Intent mIntent = new Intent(this, blackjackplus.class);
        startActivityForResult(mIntent, 123);
    }

    public void goToPair(View v) {
        Intent mIntent = new Intent(this, blackjackpair.class);
        startActivityForResult(mIntent, 123);
    }

    public void goToCount(View v) {
        Intent mIntent = new Intent(this, blackjackcount.class);
        startActivityForResult(mIntent, 123);
    }

    public void goToFaceup(View v) {
        Intent mIntent = new Intent(this, blackjackfaceup.class);
        startActivityForResult(mIntent, 123);

    }
}
