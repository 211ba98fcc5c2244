/*
 * Runs the whole screen through its lifecycle: setup shows a test banner and starts looping music,
 * a touch draws sparks and plays a pop, and destroy stops the music. Frames are rendered into a
 * real bitmap with native graphics, so drawing is checked by counting painted pixels.
 */
package org.ralledex.games.animalbubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	@Test
	public void startsBannerMusicAndSparksAndStopsMusicOnDestroy() {
		// Giving every source a 1000 ms duration lets the shadow media players prepare and start.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// The banner is turned on from a task posted to the main looper, so it must run before its
		// visibility is read.
		ShadowLooper.idleMainLooper();
		// The content frame's only child is the vertical layout, holding the game view first and
		// the banner second.
		ViewGroup layout = (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
		View gameView = layout.getChildAt(0);
		AdView adView = (AdView) layout.getChildAt(1);

		assertEquals(View.VISIBLE, adView.getVisibility());
		assertEquals("test ad request", adView.getText().toString());
		assertTrue(MyMediaPlayer.mediaPlayer.isPlaying());
		assertTrue(MyMediaPlayer.mediaPlayer.isLooping());

		Bitmap frame = Bitmap.createBitmap(gameView.getWidth(), gameView.getHeight(), Bitmap.Config.ARGB_8888);
		gameView.draw(new Canvas(frame));
		// Before any touch there is no burst, so nothing is painted.
		assertEquals(0, countDrawn(frame));
		long now = SystemClock.uptimeMillis();
		// A press at (100, 100) creates a burst there and starts the pop sound.
		gameView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		assertTrue(MyMediaPlayer.mediaPlayerOther.isPlaying());
		gameView.draw(new Canvas(frame));
		assertTrue(countDrawn(frame) > 0);

		controller.destroy();
		assertNull(MyMediaPlayer.mediaPlayer);
	}

	/**
	 * Counts pixels whose ARGB value is non-zero, that is, every pixel the view painted.
	 */
	private static int countDrawn(Bitmap frame) {
		int drawn = 0;
		for (int x = 0; x < frame.getWidth(); x++) {
			for (int y = 0; y < frame.getHeight(); y++) {
				if (frame.getPixel(x, y) != 0) {
					drawn++;
				}
			}
		}
		return drawn;
	}
}
