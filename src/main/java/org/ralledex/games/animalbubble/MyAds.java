/*
 * Loads banner and interstitial ads, shows or hides banner views, and stores small values in
 * SharedPreferences. Banner show and hide work is posted to the main thread through a static
 * handler that only the constructor sets, so an instance must be built before those calls. Dates
 * are saved under two derived keys, key plus "_value" and key plus "_zone". getDate reads them
 * back, and getHoursBetween compares the result with the current time.
 */
package org.ralledex.games.animalbubble;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class MyAds {

	/**
	 * Shared by every call on the class, so the last instance constructed decides which looper
	 * receives posted work.
	 */
	private static Handler handler;
	
	public MyAds(Context context)
	{
		// Binding to the main looper lets view changes requested from a game or timer thread run
		// on the UI thread.
		handler = new Handler(context.getMainLooper());
	}
	public static void playingSoundBg(Context context, int idResource) {
		MyMediaPlayer.playingSoundBg(context, idResource);
	}
	//==========================================================================================================
	/**
	 * This method will request advertisement to trade the admob server.
	 * 
	 * @param context The context where admob ads run.
	 * @param mInterstitialAd the interstitial ad to load.
	 * @param isReal false to load a test ad request for the emulator.
	 */
	public  static void adMethodRequestmInterstitialAd(Context context,InterstitialAd mInterstitialAd, boolean isReal)
	{
		// When not real, the request lists the emulator as a test device; otherwise a plain
		// request is built.
		if (!isReal) {
			AdRequest adRequest = new AdRequest.Builder()
				        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				        .build();
		
			mInterstitialAd.loadAd(adRequest);
		} else {
			AdRequest adRequest = new AdRequest.Builder()
		    .build();

			mInterstitialAd.loadAd(adRequest);
	}
	}
	//==========================================================================================================
	public  static void adMethodRequest(Context context,AdView mAdView, boolean isReal)
	{
		if (!isReal) {
			AdRequest adRequest = new AdRequest.Builder()
				        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				        .build();
		
			mAdView.loadAd(adRequest);
		} else {
			AdRequest adRequest = new AdRequest.Builder()
		    .build();

			mAdView.loadAd(adRequest);
		}
	}
	//==========================================================================================================
	public static  void toggleAds(final Context context, final AdView mAdView, boolean shouldShowAd, final boolean isReal)
	{
		if (shouldShowAd)
		{
			showAd(context, mAdView, isReal);
		}
		else // do not show ad
		{
			hideAd(mAdView);
		}
	}
	//==========================================================================================================
	public static void showAd(final Context context,final AdView mAdView, final boolean isReal) {
		// Enabling, showing and requesting all run inside one posted task, so the view is visible
		// before its load starts.
		runOnUiThread(new Runnable() {
			public void run() {
				mAdView.setEnabled(true);
				mAdView.setVisibility(View.VISIBLE);
				adMethodRequest(context,mAdView,isReal);
			}
		});
	}
	
	private static void runOnUiThread(final Runnable runnable) 
	{
		handler.post(runnable);
	}
	
	public static void hideAd(final AdView mAdView) {
		runOnUiThread(new Runnable() {
			public void run() {
				mAdView.setEnabled(false);
				mAdView.setVisibility(View.GONE);
			}
		});
	}
	
	public static int getCountClicked(SharedPreferences prefs, String key, final int defaultValue) {
		// The fallback 0 passed to getInt is never reached, because a missing key returns
		// defaultValue instead.
		if (prefs.contains(key)) {
			return prefs.getInt(key, 0);
		}
		return defaultValue;
	}
	
	public static void putShowAds(SharedPreferences prefs, String key, final boolean value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value).apply();
	}
	
	public static void putCountClciked(SharedPreferences prefs, String key, int value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value).apply();
	}
	

	public static Date getDate(SharedPreferences prefs, String key, Date defaultValue) {
		// Both parts must be present; with only one of them, the default comes back unchanged.
		if (prefs.contains(key + "_value") && prefs.contains(key + "_zone")) {
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(prefs.getLong(key + "_value", 0));
			// The zone goes onto the calendar, but the returned Date holds only the stored
			// milliseconds.
			cal.setTimeZone(TimeZone.getTimeZone(prefs.getString(key + "_zone", TimeZone.getDefault().getID())));
			defaultValue = cal.getTime();
		}
		return defaultValue;
	}
	
	/**
	 * Stores a date and timezone value within the given preferences.
	 * 
	 * @param key The name of the preference to modify.
	 * @param value The date to store.
	 * @param timeZone The timezone to store.
	 */
	public static void putDate(SharedPreferences prefs, final String key, final Date value, TimeZone timeZone) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(key + "_value", value.getTime()).apply();
		editor.putString(key + "_zone", timeZone.getID()).apply();
	}
	
	
	public static long getHoursBetween(SharedPreferences prefs, String key) {
		Calendar calendar = Calendar.getInstance();
		
		// Formatting the current time to whole seconds and parsing it back drops its milliseconds.
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        String strCurrentDate = dateFormat.format(calendar.getTime());
		
		// With no stored date this default is the same moment, so the difference is a few hundred
		// milliseconds below zero and the division yields 0.
		Date prefsDate = getDate(prefs, key, calendar.getTime());

		long differenceInMs = 0;
		
		try {
			differenceInMs = dateFormat.parse(strCurrentDate).getTime() - prefsDate.getTime();  
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Integer division truncates toward zero: a date stored 3.5 hours ago gives 12600000 /
		// 3600000 = 3.
		return differenceInMs/(60*60*1000);
	}
	
	
}
