/*
 * Inflates the layout named by the subclass's @GContentView without attaching it to the container.
 * It then fills the annotated fields from that view and calls init, so init can use them.
 */
package org.gulup.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.gulup.annotation.GContentView;
import org.gulup.core.GRequestListener;
import org.gulup.utils.ViewUtil;

/**
 * A fragment laid out by its @GContentView; init() runs once its fields are filled.
 */
public abstract class GBaseFragment extends Fragment implements GRequestListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A subclass without @GContentView makes getAnnotation return null, and this line throws.
		View view = inflater.inflate(getClass().getAnnotation(GContentView.class).value(),
				container, false);
		// getActivity supplies the Context for any @GAction fields.
		ViewUtil.inject(this, view, getActivity());
		init();
		return view;
	}

	public void init() {
	}
}
