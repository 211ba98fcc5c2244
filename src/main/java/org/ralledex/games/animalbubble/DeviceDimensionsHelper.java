/*
 * Static Android helpers that read display metrics, describe the device and OS build as strings,
 * report the app version, show the music volume panel and derive a hashed device identifier. The
 * methods do not call each other, except getDeviceId, which passes the ANDROID_ID setting through
 * MD5 and keeps the uppercased result in a shared static field. Most take a Context only to reach
 * resources, the package manager, a system service or the content resolver.
 */
package org.ralledex.games.animalbubble;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceDimensionsHelper {
	
	
	/**
	 * Overwritten by every getDeviceId call; no other method in this class reads it.
	 */
	private static String deviceId;
	
	
	/**
	 * ADJUST_SAME leaves the music stream level unchanged, so the visible effect is FLAG_SHOW_UI
	 * bringing up the system volume panel.
	 */
	public static void showVolumnButton(Context context) {
		((AudioManager)context.getSystemService(Context.AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
	}

	
	/**
	 * With isText true the labelled fields are appended back to back; with false each Build value
	 * sits in brackets joined by spaces, such as "[board] [brand] ...".
	 */
	public static String getDeviceInfo(boolean isText) {
		String str = "";
		if (isText) {
			str = str + "Board: " + Build.BOARD;
			str = str + "Brand: " + Build.BRAND;
			str = str + "Device: " + Build.DEVICE;
			str = str + "Model: " + Build.MODEL;
			str = str + "Product: " + Build.PRODUCT;
			str = str + "TAGS: " + Build.TAGS;

		} else {
			str = "[" + Build.BOARD + "]";
			str = str + " [" + Build.BRAND + "]";
			str = str + " [" + Build.DEVICE + "]";
			str = str + " [" + Build.MODEL + "]";
			str = str + " [" + Build.PRODUCT + "]";
			str = str + " [ " + Build.TAGS + "]";
		}
		
		return str;
	}

	/**
	 * Follows the same two shapes as getDeviceInfo; in bracket mode the incremental value opens
	 * with a quote inside its bracket.
	 */
	public static String getIOsInfo(boolean isText) {
		String str = "";
		
		if (isText) {
			str = "Build release: " + Build.VERSION.RELEASE;
			str = str + ", Inc: '" + Build.VERSION.INCREMENTAL;

			str = str + "Display build: " + Build.DISPLAY;
			str = str + "Finger print: " + Build.FINGERPRINT;
			str = str + "Build ID: " + Build.ID;
		}else {
			str = "[" + Build.VERSION.RELEASE +"]";
			str = str + " ['" + Build.VERSION.INCREMENTAL;

			str = str + "] [" + Build.DISPLAY;
			str = str + "] [" + Build.FINGERPRINT;
			str = str + "] [" + Build.ID + "]";
			

		}
		
		return str;
	}
	
	public static String getAppVersion(Context context){
		// Returned unchanged when the package lookup throws NameNotFoundException.
		String versionApp = "Can't get information";
		try
		{
		    PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		    versionApp = "Device Info: Version" + pInfo.versionName + "(" + pInfo.versionCode + ")";
		}
		catch (PackageManager.NameNotFoundException e) {}
		
		return versionApp;
	}
	public static String getDisplayScreenSize(Context context) {
		// Masking keeps only the size bits of screenLayout, so any size other than large, normal
		// or small, such as extra large, lands in the default branch.
		int screenSize = context.getResources().getConfiguration().screenLayout &
		        Configuration.SCREENLAYOUT_SIZE_MASK;

		String strScreenSize;
		switch (screenSize) {
		    case Configuration.SCREENLAYOUT_SIZE_LARGE:
		        strScreenSize = "SCREENLAYOUT_SIZE_LARGE";
		        break;
		    case Configuration.SCREENLAYOUT_SIZE_NORMAL:
		        strScreenSize = "SCREENLAYOUT_SIZE_NORMAL";
		        break;
		    case Configuration.SCREENLAYOUT_SIZE_SMALL:
		        strScreenSize = "SCREENLAYOUT_SIZE_SMALL";
		        break;
		    default:
		        strScreenSize = "Neither large, normal or small";
		}      
		return strScreenSize;
	}
	
	public static float getDisplayDensity(Context context) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
	    return displayMetrics.density;
	}
	
	public static int getDisplayDensityDpi(Context context) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
	    return displayMetrics.densityDpi;
	}
	
	public static int getDisplayWidth(Context context) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
	    return displayMetrics.widthPixels;
	}
	public static int getDisplayHeight(Context context) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
	    return displayMetrics.heightPixels;
	}
	
	/**
	 * For DIP units applyDimension multiplies by metrics.density, so 10 dp at density 2.0 gives 20
	 * px.
	 */
	public static float convertDpToPixel(float dp, Context context){
	    Resources resources = context.getResources();
	    DisplayMetrics metrics = resources.getDisplayMetrics();
	    float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
	    return px;
	}
	
	public static float convertPixelsToDp(float px, Context context){
	    Resources resources = context.getResources();
	    DisplayMetrics metrics = resources.getDisplayMetrics();
	    // Scales against the 160 dpi baseline: 480 px at 320 dpi gives 480 / 2 = 240 dp.
	    float dp = px / (metrics.densityDpi / 160f);
	    return dp;
	}
	
	// Lowercase hex MD5 of the text; null if MD5 is unavailable
	public static String MD5(String text) {
		String result = null;
		try {
		    MessageDigest digest = MessageDigest.getInstance("MD5");
		    byte[] hash = digest.digest(text.getBytes());
		    StringBuffer buffer = new StringBuffer();
		    // Each of the 16 digest bytes becomes two hex digits, giving a 32 character string.
		    for (int i = 0; i < hash.length; i++) {
		        // the 0x100 bit keeps a leading zero for values below 0x10
		        buffer.append(Integer.toHexString(hash[i] & 0xff | 0x100).substring(1, 3));
		    }
		    result = buffer.toString();
		} catch (NoSuchAlgorithmException e) {}
		return result;
	}
	
	public static String getDeviceId(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// The uppercased hex digest is stored in the static field as well as returned.
		deviceId = MD5(androidId).toUpperCase();
		return deviceId;
	}}
