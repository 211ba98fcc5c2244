/*
 * Checks the two sound channels. The background channel loops, releases its old player when
 * restarted and clears itself on stop. One-shot sounds on either channel are released and cleared
 * when they finish, without touching the other channel.
 */
package org.ralledex.games.animalbubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MyMediaPlayerTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		// Every source reports a 1000 ms duration so the shadow players can prepare and play.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@Test
	public void backgroundLoopsUnderBothNamesUntilStopped() {
		// MyAds.playingSoundBg drives the same player field as MyMediaPlayer.playingSoundBg.
		MyAds.playingSoundBg(context, R.raw.music);
		MediaPlayer first = MyMediaPlayer.mediaPlayer;
		assertTrue(first.isPlaying());
		assertTrue(first.isLooping());

		MyMediaPlayer.playingSoundBg(context, R.raw.music);
		// Restarting the background releases the previous player, which ends in the END state.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertTrue(MyMediaPlayer.mediaPlayer.isLooping());

		MediaPlayer second = MyMediaPlayer.mediaPlayer;
		MyMediaPlayer.stopPlaying();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
		assertNull(MyMediaPlayer.mediaPlayer);
	}

	@Test
	public void aNewSoundStopsOnlyItsOwnChannelAndIsReleasedOnCompletion() {
		MyMediaPlayer.playingSoundOthers(context, R.raw.pop);
		MediaPlayer effect = MyMediaPlayer.mediaPlayerOther;
		// playingSound reuses the background field, but its player does not loop and leaves the
		// effect player running.
		MyMediaPlayer.playingSound(context, R.raw.pop);
		MediaPlayer oneShot = MyMediaPlayer.mediaPlayer;
		assertTrue(effect.isPlaying());
		assertTrue(oneShot.isPlaying());
		assertFalse(oneShot.isLooping());

		// Completing the one-shot releases it and clears mediaPlayer only; the effect player stays
		// in place.
		shadowOf(oneShot).invokeCompletionListener();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(oneShot).getState());
		assertNull(MyMediaPlayer.mediaPlayer);
		assertSame(effect, MyMediaPlayer.mediaPlayerOther);

		shadowOf(effect).invokeCompletionListener();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(effect).getState());
		assertNull(MyMediaPlayer.mediaPlayerOther);
	}
}
