/*
 * Plays the game's sound effects through a SoundPool limited to four simultaneous streams.
 * initSounds must run before any other call: it loads the chip sound at index 1 and nine copies of
 * the deal sound at indices 2 to 10. The play methods look up the pool's sound ID by index and
 * play it at the current music-stream volume.
 */
package com.drarinex.blackjack.casino;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager
{
	private SoundPool mSoundPool;
	private HashMap<Integer, Integer> mSoundPoolMap;
	private AudioManager  mAudioManager;
	private Context mContext;
	/**
	 * Stream ID from the most recent looped play; stopSound stops this stream.
	 */
	int curStream;
	/**
	 * Rotates through indices 2 to 10 so consecutive card sounds use different loaded copies;
	 * after 10 it wraps to 2.
	 */
	int curCard = 2;

	public void initSounds(Context theContext) { 
		 mContext = theContext;
		 mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		 mSoundPoolMap = new HashMap<Integer, Integer>();
		 mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
		 mSoundPoolMap.put(1, mSoundPool.load(mContext, R.raw.chip, 1));
		 for (int i=2; i<=10; i++) {
			 mSoundPoolMap.put(i, mSoundPool.load(mContext, R.raw.dealcard, 1));
		 }
	}
	
	public void stopSound(int index)
	{
		mSoundPool.stop(curStream);
	}
	 
	public void addSound(int Index,int SoundID)
	{
		 mSoundPoolMap.put(Index, mSoundPool.load(mContext, SoundID, 1));
	}
	
	public void playCard() {
		playSound(curCard);
		curCard++;
		if (curCard > 10) { curCard = 2; }
	}

	public void playSound(int index) {
		float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// An index that initSounds or addSound never loaded gives null here, and unboxing it
		// throws NullPointerException.
		mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, 1f);
	}

	public void playLoopedSound(int index) {
		float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// A loop count of -1 repeats the sound until stopped, which is why its stream ID is kept.
		curStream = mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, -1, 1f);
	}
}
