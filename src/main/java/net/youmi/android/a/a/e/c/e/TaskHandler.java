/*
 * Handles one request by checking its inputs in order and, when all pass, building an object from
 * the request's Context and values read from the JSON params, then passing that object to a_2.a.
 * The result is this.a called with 3 when the request or its Context is null, with 2 when any of
 * the three string reads returns null, and with 0 once the object has been handed on. Any
 * Throwable is swallowed, and the result stays as set so far.
 */
package net.youmi.android.a.a.e.c.e;

import android.content.Context;

import net.youmi.android.a.a.e.a.b.f;
import net.youmi.android.a.a.e.a.b.h;
import net.youmi.android.a.a.e.a.b.l;
import net.youmi.android.a.c.a_2;

import org.json.JSONObject;

public final class TaskHandler extends l {
    @Override
    protected JSONObject a(h request, f handler, JSONObject params) {
        JSONObject result = null;
        try {
            if (request == null) {
                result = this.a(3);
            } else {
                Context context = request.a();
                if (context == null) {
                    result = this.a(3);
                } else {
                    String firstValue = net.youmi.android.a.b.b.b.a(params, "", (String) null);
                    if (firstValue == null) {
                        result = this.a(2);
                    } else {
                        // Numeric reads sit between the string checks; they take no part in
                        // choosing the result code.
                        long firstNumber = net.youmi.android.a.b.b.b.a(params, "", 0L);
                        String secondValue = net.youmi.android.a.b.b.b.a(params, "", (String) null);
                        if (secondValue == null) {
                            result = this.a(2);
                        } else {
                            String thirdValue = net.youmi.android.a.b.b.b.a(params, "", (String) null);
                            if (thirdValue == null) {
                                result = this.a(2);
                            } else {
                                // Seconds of zero or below select the constructor without a time
                                // argument; 30 seconds is passed on as 30000.
                                long seconds = net.youmi.android.a.b.b.b.a(params, "", 0L);
                                // Only 1 sets the flag; 0, the default, or any other number gives
                                // false.
                                int flagValue = net.youmi.android.a.b.b.b.a(params, "", 0);
                                String extra = net.youmi.android.a.b.b.b.a(params, "", "");
                                boolean flag;
                                if (flagValue == 1) {
                                    flag = true;
                                } else {
                                    flag = false;
                                }

                                // a positive time value is given in seconds and passed on in milliseconds
                                a_2.a(seconds > 0L
                                        ? new net.youmi.android.a.a.e.f.d(context, thirdValue, firstValue, secondValue,
                                                firstNumber, seconds * 1000L, flag, extra)
                                        : new net.youmi.android.a.a.e.f.d(context, thirdValue, firstValue, secondValue,
                                                firstNumber, flag, extra));
                                // Reached only if building the object and the a_2.a call both
                                // return normally; a throw there leaves the result null.
                                result = this.a(0);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
        return result;
    }
}
