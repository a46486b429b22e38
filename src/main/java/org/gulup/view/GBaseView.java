package org.gulup.view;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Window;

import org.gulup.annotation.GContentView;
import org.gulup.core.GRequestListener;
import org.gulup.utils.ViewUtil;

/**
 * An activity laid out by its @GContentView, with its annotated fields filled in init().
 */
public abstract class GBaseView extends Activity implements GRequestListener {

	protected void onCreate(Bundle savedInstanceState, boolean hasTitle) {
		super.onCreate(savedInstanceState);
		if (!hasTitle) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(getClass().getAnnotation(GContentView.class).value());
		init();
	}

	public void init() {
		ViewUtil.inject(this, getWindow().getDecorView(), this);
	}

	/**
	 * Shows fragment in the container in place of the one there.
	 */
	public void addFragment(int containerId, Fragment fragment) {
		getFragmentManager().beginTransaction().replace(containerId, fragment).commit();
	}
}
