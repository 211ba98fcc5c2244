/*
 * Checks how ParticleSystem picks bitmaps and moves particles, using a canvas that records each
 * drawBitmap call instead of drawing. Effects 1 to 8 each draw a coloured spark set and other
 * effect numbers keep the given bitmap. Bursts spread from the midpoint and vanish beyond 150 px.
 * Plain particles move by speed times delta and either die above the top or respawn at their
 * start.
 */
package org.ralledex.games.animalbubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ParticleSystemTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final Bitmap given = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
	private final List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	private final List<float[]> positions = new ArrayList<float[]>();
	/**
	 * Records each bitmap and its position in place of drawing, so the tests can count particles
	 * and read their coordinates.
	 */
	private final Canvas recorder = new Canvas() {
		@Override
		public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
			bitmaps.add(bitmap);
			positions.add(new float[] {left, top});
		}
	};

	/**
	 * Clears the previous draw so each check sees one frame only.
	 */
	private void draw(ParticleSystem system) {
		bitmaps.clear();
		positions.clear();
		system.doDraw(recorder);
	}

	@Test
	public void effectsPickTheirSparkSetAndOthersKeepTheGivenBitmap() {
		// The expected centre colour of the spark bitmaps for effects 1 to 8, in order.
		int[] setColours = {Color.rgb(255, 64, 160), Color.rgb(40, 120, 255), Color.rgb(255, 150, 0), Color.rgb(0, 200, 200),
				Color.rgb(255, 230, 0), Color.rgb(150, 150, 150), Color.rgb(230, 30, 30), Color.rgb(130, 40, 200)};
		for (int effect = 1; effect <= 8; effect++) {
			draw(new ParticleSystem(480, 0, 10, 0, 10, 1, 1, given, false, 10, false, context, effect));
			// The count argument of 10 gives 10 drawn particles.
			assertEquals(10, bitmaps.size());
			for (Bitmap spark : bitmaps) {
				assertEquals(setColours[effect - 1], spark.getPixel(spark.getWidth() / 2, spark.getHeight() / 2));
			}
		}
		for (int effect : new int[] {0, 9}) {
			draw(new ParticleSystem(480, 0, 10, 0, 10, 1, 1, given, false, 10, false, context, effect));
			for (Bitmap bitmap : bitmaps) {
				assertSame(given, bitmap);
			}
		}
	}

	@Test
	public void burstSpreadsFromTheMidpointAndEndsPast150Px() {
		// x starts at 100 or 101 around the midpoint 101, and every step moves it 2 px away.
		ParticleSystem system = new ParticleSystem(480, 100, 2, 100, 2, 4, 0, given, false, 40, true, context, 0);
		system.updatePhysics(1);
		draw(system);
		assertFalse(positions.isEmpty());
		for (float[] position : positions) {
			// One step moves each particle 2 px away from the midpoint: 100 becomes 98 and 101
			// becomes 103.
			assertTrue(position[0] == 98 || position[0] == 103);
		}
		// After 75 steps a particle is 150 px from its start and is still drawn; step 76 takes it
		// to 152 px and every particle is gone.
		for (int step = 2; step <= 75; step++) {
			system.updatePhysics(1);
		}
		draw(system);
		assertFalse(positions.isEmpty());
		system.updatePhysics(1);
		draw(system);
		assertTrue(positions.isEmpty());
		// At the midpoint height nothing is above it, so particles on both sides move down.
		ParticleSystem level = new ParticleSystem(480, 100, 0, 100, 2, 4, 0, given, false, 40, true, context, 0);
		level.updatePhysics(1);
		draw(level);
		for (float[] position : positions) {
			assertTrue(position[1] >= 100);
		}
	}

	@Test
	public void plainParticlesMoveBySpeedTimesDeltaAndDieAboveTheTop() {
		// Starting at y 20 with speed 3 and a delta of 2, each of the 5 particles ends at 20 + 3 ×
		// 2 = 26.
		ParticleSystem falling = new ParticleSystem(480, 20, 0, 0, 10, 3, 0, given, false, 5, false, context, 0);
		falling.updatePhysics(2);
		draw(falling);
		assertEquals(5, positions.size());
		for (float[] position : positions) {
			assertEquals(26, position[1], 0);
		}
		// A speed of -30 takes y from 20 to -10, above the top, so every particle is dropped.
		ParticleSystem rising = new ParticleSystem(480, 20, 0, 0, 10, -30, 0, given, false, 5, false, context, 0);
		rising.updatePhysics(1);
		draw(rising);
		assertTrue(positions.isEmpty());
		// With respawn on, the same particles go back to their starting y of 20 instead of being
		// dropped.
		ParticleSystem respawning = new ParticleSystem(480, 20, 0, 0, 10, -30, 0, given, true, 5, false, context, 0);
		respawning.updatePhysics(1);
		draw(respawning);
		assertEquals(5, positions.size());
		for (float[] position : positions) {
			assertEquals(20, position[1], 0);
		}
	}
}
