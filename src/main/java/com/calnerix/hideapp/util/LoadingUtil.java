package com.calnerix.hideapp.util;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingUtil {

	private static ProgressDialog loading;

	public static void showLoading(Context context, int resource) {
		// A dialog still showing is closed first, so none is left without a reference.
		stopLoading();
		loading = new ProgressDialog(context);
		loading.setCancelable(true);
		loading.setCanceledOnTouchOutside(false);
		loading.setMessage(context.getString(resource));
		loading.show();
	}

	public static void stopLoading() {
		if (loading != null && loading.isShowing()) {
			loading.dismiss();
			loading = null;
		}
	}
}
