/*
 * Checks SetList's random helpers over 200 draws for range. A full unique pick must cover its
 * whole range, and the list forms must skip an excluded value and zero-fill slots they cannot
 * fill.
 */
package org.ralledex.games.animalbubble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class SetListTest {

	@Test
	public void picksStayInRangeAndUniqueFormsRepeatNone() {
		for (int i = 0; i < 200; i++) {
			double number = SetList.getNumRandomDoubleInRange(1.5, 2.5);
			// The double form can return the lower bound but not the upper one.
			assertTrue(number >= 1.5 && number < 2.5);
			int pick = SetList.getNumRandom(1, 8);
			assertTrue(pick >= 1 && pick <= 8);
			for (int value : SetList.getRandom(3, 4, 5)) {
				// getRandom(3, 4, 5) gives values from 3 to 6, four values starting at 3.
				assertTrue(value >= 3 && value <= 6);
			}
		}
		// Asking for 8 unique values from 1 to 8 must return each exactly once.
		int[] all = SetList.getUniRandom(1, 8, 8);
		Arrays.sort(all);
		assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6, 7, 8}, all);

		int[] some = SetList.getNumListUniRandom(0, 10, -1, 4);
		assertTrue(Arrays.stream(some).distinct().count() == 4 && Arrays.stream(some).allMatch(v -> v >= 0 && v < 10));
		// Only 1 to 3 are available for 5 slots, so the last two stay 0.
		int[] padded = SetList.getNumListUniRandom(1, 3, -1, 5);
		assertArrayEquals(new int[] {0, 0}, Arrays.copyOfRange(padded, 3, 5));
		// Excluding 3 leaves 7 values for 8 slots, so one slot stays 0.
		int[] others = SetList.getNumListUniRandom(1, 8, 3, 8);
		Arrays.sort(others);
		assertArrayEquals(new int[] {0, 1, 2, 4, 5, 6, 7, 8}, others);
	}
}
