/*
 * Collects installed packages into user, system and hidden lists for the main screen, requests
 * each package's storage size, and checks for root by running su. getAppMsg fills the caller's
 * lists on a worker thread and signals GET_APP_MSG when done. getRoot blocks until su exits, so
 * the main screen calls it off the UI thread.
 */
package com.calnerix.hideapp.action;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.calnerix.hideapp.bean.App;
import com.calnerix.hideapp.bean.PkgSizeObserver;
import com.calnerix.hideapp.config.AppConfig;

import java.io.DataOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.gulup.core.ext.NativeHandleAction;

public class MainAction extends NativeHandleAction {

	private int sysVersion;

	public MainAction(Context context) {
		super(context);
		// Build.VERSION.SDK is the API level as a string; for example, "17" parses to 17, which
		// picks the reflective size call below.
		sysVersion = Integer.parseInt(Build.VERSION.SDK);
	}

	@Override
	public void requestBefore() {
	}

	public void getAppMsg(final ArrayList<App> user,
			final ArrayList<App> system, final ArrayList<App> hide) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				PackageManager pm = context.getPackageManager();
				// Flag 0 requests no extra package details; only the name and applicationInfo are
				// read below.
				List<PackageInfo> apps = pm.getInstalledPackages(0);
				for (PackageInfo pack : apps) {
					App app = new App();
					app.setPack(pack.packageName);
					app.setName(pack.applicationInfo.loadLabel(pm).toString());
					app.setIcon(pack.applicationInfo.loadIcon(pm));
					try {
						// This only starts the size lookup; PkgSizeObserver fills the app later,
						// so sizes may arrive after the lists are shown. If the lookup fails, the
						// app has no size but is still listed.
						getPackageSize(app);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// This package is skipped after its size request has already been issued, so
					// it appears in no list.
					if(pack.packageName.equals("com.gulup.hideapp")){
						continue;
					}
					// Disabled packages go to the hidden list whatever their system flag. State
					// still records USER_APP or SYSTEM_APP.
					if (pack.applicationInfo.enabled) {
						if ((pack.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
							app.setState(AppConfig.USER_APP);
							user.add(app);
						} else {
							app.setState(AppConfig.SYSTEM_APP);
							system.add(app);
						}
					} else {
						if ((pack.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
							app.setState(AppConfig.USER_APP);
						} else {
							app.setState(AppConfig.SYSTEM_APP);
						}
						hide.add(app);
					}
				}
				// Signals completion, only after every package has been sorted.
				changedNativeData(AppConfig.GET_APP_MSG, true);
			}
		});
		thread.start();

	}

	public void getPackageSize(App app) throws Exception {
		if (app.getPack() != null) {
			PackageManager pm = context.getPackageManager();
			try {
				// From API 17 the hidden method takes a user id. Android uids are the user id
				// times 100000 plus the app id, so uid 1010123 / 100000 gives user 10, and the
				// primary user gives 0.
				if (sysVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					// 17及以上版本是这样的
					Method getPackageSizeInfo = pm.getClass()
							.getDeclaredMethod("getPackageSizeInfo",
									String.class, int.class,
									IPackageStatsObserver.class);
					getPackageSizeInfo.invoke(pm, app.getPack(), android.os.Process.myUid()/100000,
							new PkgSizeObserver(app));

				} else {
					// 17以下版本是这样的
					Method getPackageSizeInfo = pm.getClass()
							.getDeclaredMethod("getPackageSizeInfo",
									String.class, IPackageStatsObserver.class);
					getPackageSizeInfo
							.invoke(pm, app.getPack(), new PkgSizeObserver(app));
				}

			} catch (Exception ex) {
				ex.printStackTrace();
				// Rethrown after logging; getAppMsg catches it, so one package cannot stop the
				// scan.
				throw ex;
			}
		}
	}

	/**
	 * Synchronized so that overlapping requests run su one at a time. Writing exit makes the root
	 * shell end at once; exit code 0 means su granted a shell, and any other code or any exception
	 * means no root.
	 */
	public synchronized boolean getRoot() {
		Process process = null;
		DataOutputStream os = null;
		try {
			process = Runtime.getRuntime().exec("su");
			os = new DataOutputStream(process.getOutputStream());
			os.writeBytes("exit\n");
			os.flush();
			int exitValue = process.waitFor();
			if (exitValue == 0) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		} finally {
			try {
				if (os != null) {
					os.close();
				}
				process.destroy();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
