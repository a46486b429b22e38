package org.gulup.core;

/**
 * The owner of an action, which the action hands its results to.
 */
public interface GRequestListener {

	void requestSuccess(GData data);

	void requestFail(GData data);
}
