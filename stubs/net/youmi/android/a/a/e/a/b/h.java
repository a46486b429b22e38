// Stand-in for the offers SDK's request, which carries a Context.
package net.youmi.android.a.a.e.a.b;

import android.content.Context;

public class h {

	private final Context context;

	public h(Context context) {
		this.context = context;
	}

	public Context a() {
		return context;
	}
}
