// Stand-in for the offers (ad) SDK, which is not rebuilt: each call is only logged.
package net.youmi.android.offers;

import android.content.Context;
import android.util.Log;

public class OffersManager {

	private static final String TAG = "OffersManager";
	private static OffersManager instance;

	public static synchronized OffersManager getInstance(Context context) {
		if (instance == null) {
			instance = new OffersManager();
		}
		return instance;
	}

	public void onAppLaunch() {
		Log.i(TAG, "onAppLaunch");
	}

	public void onAppExit() {
		Log.i(TAG, "onAppExit");
	}

	public void showOffersWall() {
		Log.i(TAG, "showOffersWall");
	}
}
