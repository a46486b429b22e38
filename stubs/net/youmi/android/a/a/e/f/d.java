// Stand-in for the offers SDK's task, which keeps what it is given; the shorter form has no time.
package net.youmi.android.a.a.e.f;

import android.content.Context;

public class d {

	public final Context context;
	public final String a;
	public final String b;
	public final String c;
	public final long d;
	public final long timeMillis;
	public final boolean f;
	public final String g;

	public d(Context context, String a, String b, String c, long d, long timeMillis, boolean f,
			String g) {
		this.context = context;
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
		this.timeMillis = timeMillis;
		this.f = f;
		this.g = g;
	}

	public d(Context context, String a, String b, String c, long d, boolean f, String g) {
		this(context, a, b, c, d, 0L, f, g);
	}
}
