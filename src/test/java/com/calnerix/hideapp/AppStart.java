package com.calnerix.hideapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches MainActivity as the host does, prints what it shows and writes
 * target/screen.png. Left out of the test run; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Waits for the background load, which builds the tabs and the list.
		MainActivityTest.idleUntil(() -> activity.findViewById(R.id.app_list) != null);
		RadioGroup tab = (RadioGroup) activity.findViewById(R.id.tab);
		for (int i = 0; i < tab.getChildCount(); i++) {
			System.out.println("tab: " + ((TextView) tab.getChildAt(i)).getText());
		}
		ListView list = (ListView) activity.findViewById(R.id.app_list);
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			System.out.println("row: " + ((TextView) row.findViewById(R.id.app_name)).getText()
					+ ", " + ((TextView) row.findViewById(R.id.app_size)).getText());
		}
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
