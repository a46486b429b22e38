/*
 * Drives MainActivity under Robolectric against three installed packages: an enabled user app, an
 * enabled system app and a disabled system app. Each test stores isRoot, launches the activity and
 * waits until the background load adds the list. It then clicks tabs, rows and dialog buttons, and
 * checks tab labels, shown packages, dialogs, finishing state and OffersManager log lines. Every
 * click helper idles the main looper so that posted work has landed before the assertions run.
 */
package com.calnerix.hideapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calnerix.hideapp.action.MainAction;
import com.calnerix.hideapp.bean.App;
import com.calnerix.hideapp.bean.PkgSizeObserver;
import com.calnerix.hideapp.lock.SetPasswordActivity;
import com.calnerix.hideapp.view.dialog.NiftyDialogBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private Context context;
	private SharedPreferences sp;

	@Before
	public void installApps() {
		context = RuntimeEnvironment.getApplication();
		// launch writes isRoot into these preferences before each start.
		sp = context.getSharedPreferences("hideapp", Context.MODE_PRIVATE);
		// The User label counts one more app than the single user package installed here; tests
		// only check that com.example.user is among them.
		install("com.example.user", 0, true);
		install("com.example.system", ApplicationInfo.FLAG_SYSTEM, true);
		// Disabled, this package is counted under Hidden rather than System; its FLAG_SYSTEM later
		// sends it back to System when it is restored.
		install("com.example.hidden", ApplicationInfo.FLAG_SYSTEM, false);
	}

	private void install(String pack, int flags, boolean enabled) {
		PackageInfo info = new PackageInfo();
		info.packageName = pack;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pack;
		info.applicationInfo.flags = flags;
		info.applicationInfo.enabled = enabled;
		shadowOf(context.getPackageManager()).installPackage(info);
	}

	/** Starts MainActivity with isRoot stored as given and waits for its background load. */
	private MainActivity launch(boolean isRoot) throws InterruptedException {
		// commit writes synchronously, so the value is stored before the activity is built on the
		// next line.
		sp.edit().putBoolean("isRoot", isRoot).commit();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The list view only appears after the background load posts back, so setup alone is not
		// enough to wait for.
		idleUntil(() -> shownList(activity) != null);
		return activity;
	}

	/** Runs the main looper until done holds, for at most about 5 s of background work. */
	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// The sleep gives the background thread time to run, and idle then runs whatever it posted
		// to the main looper. On timeout the loop just returns and leaves the following assertions
		// to fail.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static ListView shownList(MainActivity activity) {
		return (ListView) activity.findViewById(R.id.app_list);
	}

	private static List<String> shownPacks(MainActivity activity) {
		ListView list = shownList(activity);
		List<String> packs = new ArrayList<String>();
		// Reads the adapter rather than the child views, so rows that are off screen are counted
		// too.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			packs.add(((App) list.getAdapter().getItem(i)).getPack());
		}
		return packs;
	}

	private static String label(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void clickTab(MainActivity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks the button of the shown list's row that holds pack. */
	private static void clickRow(MainActivity activity, String pack) {
		ListView list = shownList(activity);
		// Builds a fresh row view for the package's position instead of finding an on-screen
		// child; pack must be in the shown list.
		View row = list.getAdapter().getView(shownPacks(activity).indexOf(pack), null, list);
		row.findViewById(R.id.app_hide).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void clickDialog(int id) {
		// Acts on the most recently shown dialog, so a test must open the dialog it means just
		// before calling this.
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String dialogText(int id) {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
	}

	@Test
	public void launchSortsAppsAndShowsUserList() throws Exception {
		MainActivity activity = launch(true);
		assertEquals("User (2)", label(activity, R.id.item_user));
		// System shows 1 because the disabled system package is counted only under Hidden.
		assertEquals("System (1)", label(activity, R.id.item_system));
		assertEquals("Hidden (1)", label(activity, R.id.item_list));
		assertEquals(2, shownPacks(activity).size());
		assertTrue(shownPacks(activity).contains("com.example.user"));
		ListView list = shownList(activity);
		View row = list.getAdapter().getView(0, null, list);
		// A freshly loaded row shows a size of 0 until an observer reports, formatted the same way
		// as here.
		assertEquals(Formatter.formatFileSize(activity, 0),
				((TextView) row.findViewById(R.id.app_size)).getText().toString());
		// With isRoot already stored as true, no dialog may remain showing after the load.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertFalse(dialog.isShowing());
		}
		// The very first OffersManager log line must be onAppLaunch.
		assertEquals("onAppLaunch", ShadowLog.getLogsForTag("OffersManager").get(0).msg);
	}

	@Test
	public void tabsShowTheirLists() throws Exception {
		MainActivity activity = launch(true);
		clickTab(activity, R.id.item_system);
		// assertEquals on the list demands exactly this one package and nothing else.
		assertEquals(List.of("com.example.system"), shownPacks(activity));
		clickTab(activity, R.id.item_list);
		assertEquals(List.of("com.example.hidden"), shownPacks(activity));
		clickTab(activity, R.id.item_user);
		assertTrue(shownPacks(activity).contains("com.example.user"));
	}

	@Test
	public void rootPromptStoresTheCheckOrCloses() throws Exception {
		MainActivity activity = launch(false);
		assertTrue(ShadowDialog.getLatestDialog() instanceof NiftyDialogBuilder);
		assertEquals(activity.getString(R.string.warning), dialogText(R.id.dialog_title));
		// The lock taken below is the action object itself, reached through the private action
		// field.
		Field field = MainActivity.class.getDeclaredField("action");
		field.setAccessible(true);
		Dialog loading;
		// Holding the check's lock keeps su waiting, so OK must return with the loading shown.
		synchronized (field.get(activity)) {
			clickDialog(R.id.dialog_button1);
			loading = ShadowDialog.getLatestDialog();
			assertTrue(loading.isShowing());
		}
		idleUntil(() -> !loading.isShowing());
		// The test repeats the check itself, so it passes whether or not su works on the host. A
		// successful check is stored and keeps the activity open, while a failed one finishes it.
		boolean isRoot = new MainAction(activity).getRoot();
		// Defaulting to !isRoot makes the assertion fail if nothing was stored at all.
		assertEquals(isRoot, sp.getBoolean("isRoot", !isRoot));
		assertEquals(!isRoot, activity.isFinishing());

		activity = launch(false);
		// Button 2 of the warning closes the activity without checking.
		clickDialog(R.id.dialog_button2);
		assertTrue(activity.isFinishing());

		launch(true);
		// With isRoot stored as true no warning appears, so the latest dialog, whatever it is, is
		// not a NiftyDialogBuilder.
		assertFalse(ShadowDialog.getLatestDialog() instanceof NiftyDialogBuilder);
	}

	@Test
	public void hideMovesAppToHiddenList() throws Exception {
		MainActivity activity = launch(true);
		// Hiding moves the package from User to Hidden: User goes from 2 to 1 and Hidden from 1 to
		// 2.
		clickRow(activity, "com.example.user");
		assertFalse(shownPacks(activity).contains("com.example.user"));
		assertEquals("User (1)", label(activity, R.id.item_user));
		assertEquals("Hidden (2)", label(activity, R.id.item_list));
		clickTab(activity, R.id.item_list);
		assertTrue(shownPacks(activity).contains("com.example.user"));
	}

	@Test
	public void restoreMovesAppBackByItsState() throws Exception {
		MainActivity activity = launch(true);
		clickTab(activity, R.id.item_list);
		// Restoring the disabled system package empties Hidden and raises System from 1 to 2,
		// chosen by the app's state.
		clickRow(activity, "com.example.hidden");
		assertTrue(shownPacks(activity).isEmpty());
		assertEquals("System (2)", label(activity, R.id.item_system));
		assertEquals("Hidden (0)", label(activity, R.id.item_list));
		clickTab(activity, R.id.item_system);
		assertTrue(shownPacks(activity).contains("com.example.hidden"));
	}

	@Test
	public void moreDialogResetsPasswordOrShowsOffers() throws Exception {
		MainActivity activity = launch(true);
		clickTab(activity, R.id.item_more);
		// The More tab opens a dialog instead of switching lists: its button stays unchecked and
		// the user list remains shown.
		assertFalse(((RadioButton) activity.findViewById(R.id.item_more)).isChecked());
		assertTrue(shownPacks(activity).contains("com.example.user"));
		assertEquals(activity.getString(R.string.more_title), dialogText(R.id.dialog_title));
		clickDialog(R.id.dialog_button1);
		// getNextStartedActivity reads the intent Robolectric recorded when button 1 was clicked.
		assertEquals(SetPasswordActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		clickTab(activity, R.id.item_more);
		// Button 2 closes the More dialog and logs showOffersWall.
		clickDialog(R.id.dialog_button2);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(ShadowLog.getLogsForTag("OffersManager").stream()
				.anyMatch(log -> log.msg.equals("showOffersWall")));
	}

	@Test
	public void backOpensOneExitDialog() throws Exception {
		MainActivity activity = launch(true);
		activity.onBackPressed();
		Dialog exit = ShadowDialog.getLatestDialog();
		// Fall starts at twice the size.
		assertEquals(2f, ((View) exit.findViewById(R.id.dialog_title).getParent()).getScaleX(), 0);
		assertEquals(activity.getString(R.string.exit), dialogText(R.id.dialog_title));
		activity.onBackPressed();
		// A second back press keeps the open dialog rather than showing another one.
		assertTrue(exit == ShadowDialog.getLatestDialog());
		clickDialog(R.id.dialog_button2);
		assertFalse(exit.isShowing());
		// Button 2 only closes the exit dialog; button 1 below finishes the activity and logs
		// onAppExit.
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		clickDialog(R.id.dialog_button1);
		assertTrue(activity.isFinishing());
		assertTrue(ShadowLog.getLogsForTag("OffersManager").stream()
				.anyMatch(log -> log.msg.equals("onAppExit")));
	}

	@Test
	public void setPasswordDialogShowsInput() throws Exception {
		MainActivity activity = launch(true);
		// Called directly instead of through a click; its dialog must show the input field.
		activity.showSetPassword();
		EditText input = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_input);
		assertEquals(View.VISIBLE, input.getVisibility());
		clickDialog(R.id.dialog_button1);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void observedSizeReachesTheRow() throws Exception {
		MainActivity activity = launch(true);
		ListView list = shownList(activity);
		PackageStats stats = new PackageStats("com.example.user");
		stats.codeSize = 1000;
		stats.dataSize = 24;
		// Feeds the observer a result by hand: 1000 code bytes plus 24 data bytes with a cache of
		// 0 make 1024 for the first row.
		new PkgSizeObserver((App) list.getAdapter().getItem(0)).onGetStatsCompleted(stats, true);
		// getView builds the row anew from the App, so the new total shows without any list
		// refresh.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(Formatter.formatFileSize(activity, 1024),
				((TextView) row.findViewById(R.id.app_size)).getText().toString());
	}
}
