/*
 * Backs a list view of apps. Each row shows an app's icon, name and formatted total size, plus a
 * button that carries the row's App as its tag. A click on that button removes the app from the
 * shared list and hands it to HideAppAction. When the adapter was built for hidden apps the
 * package is enabled; otherwise it is disabled. The updated list and the app then go to
 * setAppList. Rows are reused through a view holder stored as the row view's tag.
 */
package com.calnerix.hideapp.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnerix.hideapp.R;
import com.calnerix.hideapp.action.HideAppAction;
import com.calnerix.hideapp.bean.App;
import com.calnerix.hideapp.config.AppConfig;

import java.util.ArrayList;

import org.gulup.annotation.GView;
import org.gulup.utils.ViewUtil;

public class AppListAdapter extends BaseAdapter implements View.OnClickListener {

	private ArrayList<App> apps;

	private Context context;
	/**
	 * Fixed at construction: true gives the button the reset drawable and makes clicks re-enable
	 * packages instead of disabling them.
	 */
	private boolean isHide;
	private HideAppAction action;

	public AppListAdapter(Context context, ArrayList<App> apps, boolean isHide,
			HideAppAction action) {
		super();
		this.context = context;
		this.apps = apps;
		this.isHide = isHide;
		this.action = action;
	}

	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public Object getItem(int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		App app = apps.get(position);
		ViewHolder holder;
		// A row is inflated and its views injected into a new holder only when no recycled view is
		// offered; a recycled row already carries its holder as the tag set below.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.normal_app_item, null);
			ViewUtil.inject(holder, convertView, context);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.icon.setBackground(app.getIcon());
		holder.name.setText(app.getName());
		holder.size.setText(Formatter
				.formatFileSize(context, app.getTotalsize()));
		// The App rides on the button as its tag so onClick can tell which row was pressed without
		// a position lookup.
		holder.hide.setTag(app);
		holder.hide.setOnClickListener(this);
		// Only the hidden-apps adapter changes the button background; otherwise the layout's own
		// background stays.
		if (isHide) {
			holder.hide.setBackgroundResource(R.drawable.reset_app_selector);
		}
		return convertView;
	}

	private class ViewHolder {
		@GView(value = R.id.app_icon, width = 100, height = 100)
		ImageView icon;
		@GView(R.id.app_name)
		TextView name;
		@GView(R.id.app_size)
		TextView size;
		@GView(value = R.id.app_hide, width = 60, height = 60)
		ImageButton hide;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_hide:
			App app = (App) v.getTag();
			// The app leaves this list before the action is told, so setAppList already receives
			// the list without it.
			apps.remove(app);
			// A restored app is reported with its own stored state, while a newly hidden one is
			// reported as AppConfig.HIDE_APP.
			if (isHide) {
				action.enable(app.getPack());
				action.setAppList(apps, app, app.getState());
			} else {
				action.disable(app.getPack());
				action.setAppList(apps, app, AppConfig.HIDE_APP);
			}
			break;
		default:
			break;
		}
	}
}
