package org.gulup.core.ext;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.gulup.core.GData;
import org.gulup.core.GRequestListener;

/**
 * Base of the actions: work done here, on any thread, is handed to the owner on the main thread.
 */
public class NativeHandleAction {

	protected Context context;
	protected Map<String, Object> map = new HashMap<String, Object>();
	private GRequestListener listener;

	public NativeHandleAction(Context context) {
		this.context = context;
	}

	public void setListener(GRequestListener listener) {
		this.listener = listener;
	}

	public void requestBefore() {
	}

	public void changedNativeData(int code, final boolean success) {
		final GData data = new GData(code, map);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (success) {
					listener.requestSuccess(data);
				} else {
					listener.requestFail(data);
				}
			}
		});
	}
}
