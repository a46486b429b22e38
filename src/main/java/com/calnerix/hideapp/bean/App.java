/*
 * Holds one installed app's package, label, icon, system-or-user state and byte sizes; it is
 * filled through setters and read back by the app lists.
 */
package com.calnerix.hideapp.bean;

import android.graphics.drawable.Drawable;

/**
 * An installed app as the lists show it. State is 0 for a user app and 1 for a system app.
 */
public class App {

	private String pack;
	private String name;
	private Drawable icon;
	private int state;
	/**
	 * The cache, code and data sizes are only written; no getter reads them back.
	 */
	private long cachesize;
	private long codesize;
	private long datasize;
	/**
	 * totalsize is the one size with a getter. In MainActivityTest, 1000 code bytes plus 24 data
	 * bytes show as 1024 in the row.
	 */
	private long totalsize;

	public String getPack() {
		return pack;
	}

	public void setPack(String pack) {
		this.pack = pack;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setCachesize(long cachesize) {
		this.cachesize = cachesize;
	}

	public void setCodesize(long codesize) {
		this.codesize = codesize;
	}

	public void setDatasize(long datasize) {
		this.datasize = datasize;
	}

	public long getTotalsize() {
		return totalsize;
	}

	public void setTotalsize(long totalsize) {
		this.totalsize = totalsize;
	}
}
