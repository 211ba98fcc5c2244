// Stand-in for the ads SDK's banner AdView, which no registry here serves: once loadAd is called
// it shows a plain placeholder banner naming the kind of request. Nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
	}

	public void loadAd(AdRequest adRequest) {
		setBackgroundColor(Color.DKGRAY);
		setTextColor(Color.WHITE);
		setText(adRequest.toString());
	}
}
