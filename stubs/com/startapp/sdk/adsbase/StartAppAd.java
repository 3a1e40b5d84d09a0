// Stand-in for the StartApp ad SDK, which no registry here serves: it shows nothing. See README.md.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
	public static boolean showAd(final Context context) {
		return false;
	}
}
