// Stand-in for the offers SDK's handler base, which TaskHandler extends.
package net.youmi.android.a.a.e.a.b;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class l {

	protected abstract JSONObject a(h request, f handler, JSONObject params);

	/** The answer that carries code. */
	protected JSONObject a(int code) {
		JSONObject result = new JSONObject();
		try {
			result.put("code", code);
		} catch (JSONException e) {
		}
		return result;
	}
}
