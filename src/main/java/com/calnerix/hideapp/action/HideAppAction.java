/*
 * Runs package manager commands through a root shell to disable or re-enable a package by name,
 * and reports list moves to the base action's listeners. Each shell call runs on a new thread
 * behind a loading indicator.
 */
package com.calnerix.hideapp.action;

import android.content.Context;

import com.calnerix.hideapp.R;
import com.calnerix.hideapp.bean.App;
import com.calnerix.hideapp.config.AppConfig;
import com.calnerix.hideapp.util.LoadingUtil;
import com.stericson.RootTools.RootTools;

import java.util.ArrayList;

import org.gulup.core.ext.NativeHandleAction;

public class HideAppAction extends NativeHandleAction {

	private Context context;
	public HideAppAction(Context context) {
		super(context);
		this.context = context;
	}
	
	public void disable(final String packname){
		LoadingUtil.showLoading(context, R.string.hide_loading);
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Waits up to 20000 ms for the shell. A failure is only logged, and the
					// indicator is stopped either way from the worker thread.
					RootTools.sendShell("pm disable "+packname, 20000);
				} catch (Exception e) {
					e.printStackTrace();
				}
				LoadingUtil.stopLoading();
			}
		});
		thread.start();
	}
	
	public void enable(final String packname){
		LoadingUtil.showLoading(context, R.string.reset_loading);
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					RootTools.sendShell("pm enable "+packname, 20000);
				} catch (Exception e) {
					e.printStackTrace();
				}
				LoadingUtil.stopLoading();
			}
		});
		thread.start();
	}

	public void setAppList(ArrayList<App> apps, App app, int apptype) {
		// The values go into the inherited map under the keys apps, app and apptype for the
		// listener to read.
		map.put("apps", apps);
		map.put("app", app);
		map.put("apptype", apptype);
		// Reports a moved app; the initial load uses GET_APP_MSG.
		changedNativeData(AppConfig.SET_APP_LIST, true);
	}
}
