/*
 * Fragment that shows a list of apps through AppListAdapter. initView must run before init,
 * because init builds the adapter from the list, callback and hide flag stored there. When a
 * request succeeds, the returned app and type go to the AppsChanged callback and the rows are
 * refreshed.
 */
package com.calnerix.hideapp.view;

import android.widget.ListView;

import com.calnerix.hideapp.R;
import com.calnerix.hideapp.action.HideAppAction;
import com.calnerix.hideapp.adapter.AppListAdapter;
import com.calnerix.hideapp.bean.App;
import com.calnerix.hideapp.util.AppsChanged;

import java.util.ArrayList;

import org.gulup.annotation.GAction;
import org.gulup.annotation.GContentView;
import org.gulup.annotation.GView;
import org.gulup.core.GData;
import org.gulup.view.GBaseFragment;

@GContentView(R.layout.base_app_list)
public class HideAppView extends GBaseFragment {

    @GView(R.id.app_list)
    private ListView apps;
    @GAction
    private HideAppAction action;

    private ArrayList<App> applist;

    private AppsChanged appChanged;

    private AppListAdapter adapter;
    private boolean isHide;

    @Override
    public void init() {
        super.init();
        // Uses the fields set by initView; with a null list, getCount would throw once the list
        // view asks for rows.
        adapter = new AppListAdapter(getActivity(), applist, isHide, action);
        apps.setAdapter(adapter);
    }

    @Override
    public void requestSuccess(GData data) {
        // The adapter keeps the list reference it got in init, so a list stored here reaches it
        // only if it is that same object.
        applist = (ArrayList<App>) data.getData().get("apps");
        App app = (App) data.getData().get("app");
        // The value is unboxed, so a missing apptype entry throws NullPointerException before the
        // callback runs.
        int type = (Integer) data.getData().get("apptype");
        appChanged.changedApps(app, type);
        adapter.notifyDataSetChanged();
    }

    /**
     * Lets the owner refresh the rows after changing the shared list outside a request.
     */
    public void dataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * A failed request leaves the list, callback and rows as they were.
     */
    @Override
    public void requestFail(GData data) {
    }

    public void initView(ArrayList<App> applist, AppsChanged appChanged, boolean isHide) {
        this.applist = applist;
        this.appChanged = appChanged;
        this.isHide = isHide;
    }

    public ArrayList<App> getApplist() {
        return applist;
    }

    public void setApplist(ArrayList<App> applist) {
        this.applist = applist;
    }

    public AppsChanged getAppChanged() {
        return appChanged;
    }

    public void setAppChanged(AppsChanged appChanged) {
        this.appChanged = appChanged;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean isHide) {
        this.isHide = isHide;
    }
}
