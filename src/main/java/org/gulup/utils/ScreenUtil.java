/*
 * Keeps one static pair of screen-to-design ratios, set by initScreen and used by getWidth and
 * getHeight; before initScreen both are 1, so sizes pass unchanged.
 */
package org.gulup.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Scales sizes given in design pixels to the real screen.
 */
public class ScreenUtil {

	private static float scaleWidth = 1;
	private static float scaleHeight = 1;

	public static void initScreen(Activity activity, int designWidth, int designHeight) {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// The float cast avoids integer division: a 720 px screen with designWidth 360 gives 2.0,
		// so getWidth(100) returns 200.
		scaleWidth = (float) metrics.widthPixels / designWidth;
		scaleHeight = (float) metrics.heightPixels / designHeight;
	}

	public static int getWidth(int designWidth) {
		return Math.round(designWidth * scaleWidth);
	}

	public static int getHeight(int designHeight) {
		return Math.round(designHeight * scaleHeight);
	}
}
