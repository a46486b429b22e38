/*
 * Calls TaskHandler.a directly with a request, no handler and JSON parameters. It checks the code
 * in the answer and the time of the task added last to a_2.tasks.
 */
package net.youmi.android.a.a.e.c.e;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import net.youmi.android.a.a.e.a.b.h;
import net.youmi.android.a.c.a_2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskHandlerTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private static int code(h request, String params) throws Exception {
		// The handler argument is always passed as null.
		return new TaskHandler().a(request, null, new JSONObject(params)).getInt("code");
	}

	@Test
	public void handsOverTaskWithTimeInMillis() throws Exception {
		// A numeric parameter of 5 is stored as 5000 ms; the non-number "x" still answers 0 but
		// stores a time of 0.
		assertEquals(0, code(new h(context), "{\"\": 5}"));
		assertEquals(5000L, a_2.tasks.get(a_2.tasks.size() - 1).timeMillis);
		assertEquals(0, code(new h(context), "{\"\": \"x\"}"));
		assertEquals(0L, a_2.tasks.get(a_2.tasks.size() - 1).timeMillis);
	}

	@Test
	public void refusesMissingRequestContextOrParameter() throws Exception {
		// An empty object answers 2; a request with a null Context, or no request at all, answers
		// 3.
		assertEquals(2, code(new h(context), "{}"));
		assertEquals(3, code(new h(null), "{\"\": 5}"));
		assertEquals(3, code(null, "{\"\": 5}"));
	}
}
