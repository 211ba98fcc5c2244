/*
 * Checks the device and app text helpers and the display measurements against Robolectric's
 * emulated device. Screen size, density and pixel sizes come from the qualifiers on each test.
 */
package org.ralledex.games.animalbubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DeviceDimensionsHelperTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void deviceAndAppInfo() {
		// With true the fields come out labelled; with false each value is wrapped in brackets.
		assertTrue(DeviceDimensionsHelper.getDeviceInfo(true).startsWith("Board: " + Build.BOARD + "Brand: " + Build.BRAND));
		assertTrue(DeviceDimensionsHelper.getDeviceInfo(false).startsWith("[" + Build.BOARD + "] [" + Build.BRAND + "]"));
		assertTrue(DeviceDimensionsHelper.getIOsInfo(true).startsWith("Build release: " + Build.VERSION.RELEASE));
		assertTrue(DeviceDimensionsHelper.getIOsInfo(false).endsWith("] [" + Build.ID + "]"));
		// The expected text combines the version name 1.0 with the version code 1.
		assertEquals("Device Info: Version1.0(1)", DeviceDimensionsHelper.getAppVersion(context));

		// getDeviceId derives its result from ANDROID_ID, so fixing it at "abc" makes the expected
		// id repeatable.
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
		assertEquals("900150983CD24FB0D6963F7D28E17F72", DeviceDimensionsHelper.getDeviceId(context));
	}

	@Test
	@Config(qualifiers = "w400dp-h600dp-normal-xhdpi")
	public void displayMetricsAndConversions() {
		assertEquals("SCREENLAYOUT_SIZE_NORMAL", DeviceDimensionsHelper.getDisplayScreenSize(context));
		assertEquals(2f, DeviceDimensionsHelper.getDisplayDensity(context), 0);
		assertEquals(320, DeviceDimensionsHelper.getDisplayDensityDpi(context));
		assertEquals(800, DeviceDimensionsHelper.getDisplayWidth(context));
		assertEquals(1200, DeviceDimensionsHelper.getDisplayHeight(context));
		assertEquals(20f, DeviceDimensionsHelper.convertDpToPixel(10, context), 0);
		assertEquals(10f, DeviceDimensionsHelper.convertPixelsToDp(20, context), 0);
	}

	@Test
	@Config(qualifiers = "xlarge")
	public void extraLargeScreenFallsToTheDefaultText() {
		assertEquals("Neither large, normal or small", DeviceDimensionsHelper.getDisplayScreenSize(context));
	}

	@Test
	public void volumePanelLeavesTheMusicVolume() {
		AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// The music volume is set to 7 first so the test can show that opening the volume panel
		// leaves it unchanged.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
		DeviceDimensionsHelper.showVolumnButton(context);
		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}
}
