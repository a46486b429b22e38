/*
 * Main screen that lists installed packages in three tabs (user, system and hidden), with each tab
 * label showing its count. On create it shows a loading indicator and asks MainAction to fill the
 * three lists on a background thread. Once loading succeeds, requestSuccess builds the tab
 * fragments over those same lists and asks for root unless an earlier request already stored it as
 * granted. Later moves between lists arrive through changedApps, which appends to the shared list
 * and refreshes the labels. A single dialog field holds whichever dialog was shown last, and the
 * back key checks it.
 */
package com.calnerix.hideapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calnerix.hideapp.action.MainAction;
import com.calnerix.hideapp.bean.App;
import com.calnerix.hideapp.config.AppConfig;
import com.calnerix.hideapp.lock.SetPasswordActivity;
import com.calnerix.hideapp.util.AppsChanged;
import com.calnerix.hideapp.util.LoadingUtil;
import com.calnerix.hideapp.view.HideAppView;
import com.calnerix.hideapp.view.dialog.Effectstype;
import com.calnerix.hideapp.view.dialog.NiftyDialogBuilder;

import java.util.ArrayList;

import net.youmi.android.offers.OffersManager;

import org.gulup.annotation.GAction;
import org.gulup.annotation.GContentView;
import org.gulup.annotation.GFragment;
import org.gulup.annotation.GView;
import org.gulup.core.GData;
import org.gulup.utils.ScreenUtil;
import org.gulup.view.GBaseView;

@GContentView(R.layout.activity_main)
public class MainActivity extends GBaseView implements AppsChanged {

	@GView(R.id.tab)
	private RadioGroup tab;
	@GView(R.id.item_user)
	private RadioButton user;
	@GView(R.id.item_system)
	private RadioButton system;
	@GView(R.id.item_list)
	private RadioButton hide;
	@GView(R.id.item_more)
	private RadioButton more;

	@GFragment
	private HideAppView userView;
	@GFragment
	private HideAppView systemView;
	@GFragment
	private HideAppView hideView;

	@GAction
	private MainAction action;

	/**
	 * The three lists are shared by reference with MainAction, which fills them during loading,
	 * and with the three fragments, which display them; they are assigned only in init.
	 */
	private ArrayList<App> userList;
	private ArrayList<App> systemList;
	private ArrayList<App> hideList;
	/**
	 * Every dialog method reuses this field, so it refers to the most recently shown dialog;
	 * onBackPressed reads it so it does not open an exit dialog over another one.
	 */
	private NiftyDialogBuilder dialogBuilder;
	/**
	 * Private preferences file holding the isRoot flag from the last root request.
	 */
	private SharedPreferences sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registers a 720 x 1280 reference size with the screen helper ahead of the base class
		// setup.
		ScreenUtil.initScreen(this, 720, 1280);
		super.onCreate(savedInstanceState, false);
		LoadingUtil.showLoading(this, R.string.main_loading);
		// Passes the lists built in init, so init must already have run by this point; the loading
		// indicator stays up until requestSuccess stops it.
		action.getAppMsg(userList, systemList, hideList);
		OffersManager.getInstance(this).onAppLaunch();
	}

	@Override
	public void init() {
		super.init();
		userList = new ArrayList<App>();
		systemList = new ArrayList<App>();
		hideList = new ArrayList<App>();
		// All lists are still empty here, so the tab labels start with zero counts.
		updateApps();
		sp = getSharedPreferences("hideapp", MODE_PRIVATE);
	}

	/**
	 * Only the user fragment is attached at first; the other two get their lists now and are
	 * attached when their tab is chosen. The last argument is true only for the hidden list.
	 */
	public void initView() {
		tab.setOnCheckedChangeListener(mRadioGroupListener);
		updateApps();
		userView.initView(userList, this, false);
		addFragment(R.id.center_pager, userView);
		systemView.initView(systemList, this, false);
		hideView.initView(hideList, this, true);
	}

	private RadioGroup.OnCheckedChangeListener mRadioGroupListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup rg, int checkedId) {
			if (checkedId == user.getId()) {
				addFragment(R.id.center_pager, userView);
			} else if (checkedId == system.getId()) {
				addFragment(R.id.center_pager, systemView);
			} else if (checkedId == hide.getId()) {
				addFragment(R.id.center_pager, hideView);
			} else if (checkedId == more.getId()) {
				// The more tab opens a dialog instead of a page and is unchecked again, so it
				// never stays selected; the fragment already shown stays in place.
				showMoreDialog();
				more.setChecked(false);
			}
		}

	};

	@Override
	public void requestSuccess(GData respData) {
		// Tabs are built only after loading finishes, so the fragments start with the full lists.
		initView();
		LoadingUtil.stopLoading();
		// The root prompt is skipped only when a previous request stored isRoot as true; a stored
		// false or a missing value asks again.
		if (!sp.getBoolean("isRoot", false)) {
			showGetRootDialog();
		}
	}

	@Override
	public void requestFail(GData gData) {
	}

	/**
	 * appType is one of AppConfig's app types, as the states set while loading. Any other value
	 * only refreshes the counts.
	 */
	@Override
	public void changedApps(App app, int appType) {
		// Appends the app to the list it moves into; only the hidden fragment is handed its list
		// again here, and every case ends by refreshing the label counts.
		switch (appType) {
		case AppConfig.USER_APP:
			userList.add(app);
			break;
		case AppConfig.SYSTEM_APP:
			systemList.add(app);
			break;
		case AppConfig.HIDE_APP:
			hideList.add(app);
			hideView.setApplist(hideList);
			break;
		}
		updateApps();
	}

	public void updateApps() {
		// Each label pattern is filled with its list size; for example, 12 user apps put 12 into
		// the item_user text.
		user.setText(String.format(getString(R.string.item_user),
				userList.size()));
		system.setText(String.format(getString(R.string.item_system),
				systemList.size()));
		hide.setText(String
				.format(getString(R.string.item_list), hideList.size()));
	}

	public void showGetRootDialog() {
		dialogBuilder = NiftyDialogBuilder.getInstance(this);
		// Neither the back key nor an outside touch closes this dialog, so the user has to pick a
		// button.
		dialogBuilder.setCancelable(false);
		dialogBuilder
				.withTitle(getString(R.string.warning))
				.withMessage(getString(R.string.warning_msg))
				.isCancelableOnTouchOutside(false)
				.withDuration(700)
				.withEffect(Effectstype.Fall)
				.withButton1Text(getString(R.string.ok))
				.withButton2Text(getString(R.string.cancel))
				.setButton1Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogBuilder.dismiss();
						LoadingUtil.showLoading(MainActivity.this,
								R.string.get_root);
						// su runs on its own thread, so the UI stays free while it waits; the
						// result is handled back on the UI thread.
						new Thread(new Runnable() {
							@Override
							public void run() {
								final boolean isRoot = action.getRoot();
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										// The result is stored before it is acted on; without root
										// the activity closes, and because false is stored, the
										// next start asks again.
										sp.edit().putBoolean("isRoot", isRoot).commit();
										if (!isRoot) {
											finish();
										}
										LoadingUtil.stopLoading();
									}
								});
							}
						}).start();
					}
				}).setButton2Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogBuilder.dismiss();
						// Declining root closes the activity.
						finish();
					}
				}).show();

	}

	public void showExitDialog() {
		dialogBuilder = NiftyDialogBuilder.getInstance(this);
		dialogBuilder.withTitle(getString(R.string.exit))
				.withMessage(getString(R.string.exit_msg))
				.isCancelableOnTouchOutside(false).withDuration(700)
				.withEffect(Effectstype.Fall)
				.withButton1Text(getString(R.string.ok))
				.withButton2Text(getString(R.string.cancel))
				.setButton1Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogBuilder.dismiss();
						finish();
						OffersManager.getInstance(MainActivity.this).onAppExit();
					}
				}).setButton2Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogBuilder.dismiss();
					}
				}).show();

	}

	public void showSetPassword() {
		dialogBuilder = NiftyDialogBuilder.getInstance(this);
		dialogBuilder
				.withTitle(getString(R.string.set_password))
				.withMessage(getString(R.string.set_password_msg))
				.isCancelableOnTouchOutside(false).isInput(true)
				.withDuration(700).withEffect(Effectstype.Fall)
				.withButton1Text(getString(R.string.ok))
				.withButton2Text(getString(R.string.cancel))
				.setButton1Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Both buttons only dismiss the dialog; the entered text is not read here.
						dialogBuilder.dismiss();
					}
				}).setButton2Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogBuilder.dismiss();
					}
				}).show();

	}

	@Override
	public void onBackPressed() {
		// Back never closes the activity directly, because super is not called: it opens the exit
		// dialog only when no dialog is showing and otherwise does nothing.
		if (dialogBuilder == null || !dialogBuilder.isShowing()) {
			showExitDialog();
		}
	}

	public void showMoreDialog() {
		dialogBuilder = NiftyDialogBuilder.getInstance(this,
				R.layout.dialog_layout_more);
		dialogBuilder
				.withTitle(getString(R.string.more_title))
				.isCancelableOnTouchOutside(false)
				.withDuration(700)
				.withEffect(Effectstype.Slideright)
				.withButton1Text(getString(R.string.reset_password))
				.withButton2Text(getString(R.string.more_app))
				.setButton1Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogBuilder.dismiss();
						Intent intent = new Intent();
						intent.setClass(MainActivity.this,
								SetPasswordActivity.class);
						// Password reset opens SetPasswordActivity as its own screen.
						startActivity(intent);
					}
				}).setButton2Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogBuilder.dismiss();
						OffersManager.getInstance(MainActivity.this).showOffersWall();
					}
				}).show();
	}
}
