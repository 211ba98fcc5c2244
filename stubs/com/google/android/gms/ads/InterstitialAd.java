// Stand-in for the ads SDK's InterstitialAd, which no registry here serves: loading an ad fetches
// nothing and the project never shows one.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void loadAd(AdRequest adRequest) {
	}
}
