package org.gulup.core;

import java.util.Map;

/**
 * What an action hands back: its result code and the map that it filled.
 */
public class GData {

	private int code;
	private Map<String, Object> data;

	public GData(int code, Map<String, Object> data) {
		this.code = code;
		this.data = data;
	}

	public int getCode() {
		return code;
	}

	public Map<String, Object> getData() {
		return data;
	}
}
