/*
 * Stand-in for the ad service's banner view, which can't be had here: a plain empty view that
 * shows no ads, so that the screens holding a banner run.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
	}
}
