/*
 * Checks the ad helper: banner toggling, test versus plain requests, and the click counts, flag
 * and dates it stores in preferences. Banner changes take effect only after the main looper idles.
 * Dates are stored under two keys, and reading one back needs both.
 */
package org.ralledex.games.animalbubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyAdsTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = context.getSharedPreferences("ads", Context.MODE_PRIVATE);

	@Test
	public void bannerIsShownAndHiddenOnTheMainLooper() {
		new MyAds(context);
		AdView adView = new AdView(context);
		adView.setVisibility(View.GONE);
		// Right after the call the banner is unchanged; the change lands only after the looper
		// idles below.
		MyAds.toggleAds(context, adView, true, false);
		assertEquals(View.GONE, adView.getVisibility());
		ShadowLooper.idleMainLooper();
		assertTrue(adView.isEnabled());
		assertEquals(View.VISIBLE, adView.getVisibility());
		// A false last argument asks for a test request.
		assertEquals("test ad request", adView.getText().toString());

		// Turning ads off both disables and hides the banner.
		MyAds.toggleAds(context, adView, false, false);
		ShadowLooper.idleMainLooper();
		assertFalse(adView.isEnabled());
		assertEquals(View.GONE, adView.getVisibility());

		// adMethodRequest loads at once without the looper, and true gives a plain request.
		MyAds.adMethodRequest(context, adView, true);
		assertEquals("ad request", adView.getText().toString());
	}

	@Test
	public void interstitialIsLoadedWithATestRequestUnlessReal() {
		final List<String> requests = new ArrayList<String>();
		// Records each request instead of loading anything, so the order of calls can be checked.
		InterstitialAd interstitial = new InterstitialAd(context) {
			@Override
			public void loadAd(AdRequest adRequest) {
				requests.add(adRequest.toString());
			}
		};
		MyAds.adMethodRequestmInterstitialAd(context, interstitial, false);
		MyAds.adMethodRequestmInterstitialAd(context, interstitial, true);
		assertEquals(Arrays.asList("test ad request", "ad request"), requests);
	}

	@Test
	public void countsAndFlagAreStoredAndTheDefaultOnlyFillsAnAbsentKey() {
		// An absent key returns the given default.
		assertEquals(7, MyAds.getCountClicked(prefs, "clicks", 7));
		MyAds.putCountClciked(prefs, "clicks", 0);
		// A stored 0 is returned as is; the default only fills a missing key.
		assertEquals(0, MyAds.getCountClicked(prefs, "clicks", 7));
		MyAds.putShowAds(prefs, "showAds", true);
		assertTrue(prefs.getBoolean("showAds", false));
	}

	@Test
	public void storedDateNeedsBothKeysAndGivesWholeHoursSinceIt() {
		Date fallback = new Date(0);
		assertSame(fallback, MyAds.getDate(prefs, "shown", fallback));
		// With nothing stored the elapsed hours are 0.
		assertEquals(0, MyAds.getHoursBetween(prefs, "shown"));

		// Five hours and one second ago yields 5, because only whole hours count.
		Date shown = new Date(System.currentTimeMillis() - 5 * 60 * 60 * 1000L - 1000);
		// The time zone goes under a second key, "shown_zone", next to the date itself.
		MyAds.putDate(prefs, "shown", shown, TimeZone.getTimeZone("Asia/Tokyo"));
		assertEquals(shown, MyAds.getDate(prefs, "shown", fallback));
		assertEquals(5, MyAds.getHoursBetween(prefs, "shown"));

		// Removing only the zone key makes the stored date unreadable, so the fallback object
		// comes back.
		prefs.edit().remove("shown_zone").apply();
		assertSame(fallback, MyAds.getDate(prefs, "shown", fallback));
	}
}
