/*
 * Builds the game screen and manages its music and banner. onCreate stacks a touch-driven game
 * view above the banner, then turns the banner on and starts looping background music; onDestroy
 * stops that music. Each press on the game view replaces the current spark burst and plays a pop
 * sound. Each frame advances the burst one step and asks for another frame, so the animation runs
 * as long as a burst exists.
 */
package org.ralledex.games.animalbubble;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

/**
 * The game screen: a game view that bursts sparks where it is touched, the banner ad below it and
 * looping background music.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The instance is not kept; only its construction runs before the static toggleAds call
		// below.
		new MyAds(this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		// A height of 0 with weight 1 lets the game view take whatever height is left after the
		// banner, which is added with default parameters and so wraps its content.
		layout.addView(new GameView(this), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		AdView adView = new AdView(this);
		layout.addView(adView);
		setContentView(layout);
		// This is no published build, so the banner asks for test ads.
		MyAds.toggleAds(this, adView, true, false);
		// The background track loops until onDestroy stops it.
		MyMediaPlayer.playingSoundBg(this, R.raw.music);
	}

	@Override
	protected void onDestroy() {
		// Releases the background player and clears its static field, as MainActivityTest checks.
		MyMediaPlayer.stopPlaying();
		super.onDestroy();
	}

	/**
	 * Holds only the latest burst: a new press drops the old one mid-animation.
	 */
	private static class GameView extends View {
		private ParticleSystem burst;

		GameView(Context context) {
			super(context);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Only a press starts a burst; moves and releases are still consumed by the return
			// below.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				int x = (int) event.getX();
				int y = (int) event.getY();
				// The start box is offset by 10 with a span of 20, so particles start in a 20 px
				// square centred on the touch. Effect numbers 1 to 8 each pick a spark set instead
				// of the passed bitmap, which is null here.
				burst = new ParticleSystem(getWidth(), y - 10, 20, x - 10, 20, 4, 8, null, false, 10, true, getContext(), SetList.getNumRandom(1, 8));
				MyMediaPlayer.playingSoundOthers(getContext(), R.raw.pop);
				invalidate();
			}
			return true;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			if (burst != null) {
				// One physics step per drawn frame, with a delta of 1.
				burst.updatePhysics(1);
				burst.doDraw(canvas);
				invalidate();
			}
		}
	}
}
