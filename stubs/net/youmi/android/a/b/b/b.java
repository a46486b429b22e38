// Stand-in for the offers SDK's JSON readers: the value under key, or fallback where the object
// is null, the key is missing or the value can't be read as that kind.
package net.youmi.android.a.b.b;

import org.json.JSONObject;

public class b {

	public static String a(JSONObject object, String key, String fallback) {
		return object == null ? fallback : object.optString(key, fallback);
	}

	public static long a(JSONObject object, String key, long fallback) {
		return object == null ? fallback : object.optLong(key, fallback);
	}

	public static int a(JSONObject object, String key, int fallback) {
		return object == null ? fallback : object.optInt(key, fallback);
	}
}
