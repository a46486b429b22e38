// Stand-in for the offers SDK's task list, which keeps each task handed to it.
package net.youmi.android.a.c;

import java.util.ArrayList;
import java.util.List;

import net.youmi.android.a.a.e.f.d;

public class a_2 {

	public static final List<d> tasks = new ArrayList<d>();

	public static void a(d task) {
		tasks.add(task);
	}
}
