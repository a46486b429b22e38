/*
 * Receives package size statistics through the binder callback and copies them into the App given
 * at construction, filling that App's size fields once the stats arrive.
 */
package com.calnerix.hideapp.bean;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.RemoteException;

public class PkgSizeObserver extends IPackageStatsObserver.Stub {

	private App app;

	public PkgSizeObserver(App app) {
		super();
		this.app = app;
	}

	@Override
	public void onGetStatsCompleted(PackageStats pStats, boolean succeeded)
			throws RemoteException {
		app.setCachesize(pStats.cacheSize);
		app.setCodesize(pStats.codeSize);
		app.setDatasize(pStats.dataSize);
		// Total counts code and data only; cache size is stored separately and left out of it.
		app.setTotalsize(pStats.codeSize + pStats.dataSize);
	}
}
