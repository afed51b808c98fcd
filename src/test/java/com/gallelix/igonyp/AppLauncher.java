/*
 * Starts the app's launcher activity under Robolectric and prints the visible text on its screen.
 * It asks the package manager for activities in this package that answer MAIN with LAUNCHER,
 * builds the first one through setup with an explicit intent, and then walks the decor view tree
 * depth-first.
 */
package com.gallelix.igonyp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Starts the app on Robolectric, its host here, as the launcher would, and prints what its screen
 * shows. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0);
		// Takes the first match. If the manifest declares no launcher activity, get(0) throws
		// IndexOutOfBoundsException.
		String name = launchers.get(0).activityInfo.name;
		// An explicit component, so the activity's getIntent carries the resolved class as a real
		// launch would.
		main.setClassName(RuntimeEnvironment.getApplication(), name);
		// setup runs the lifecycle through create, start, resume and making the activity visible
		// before it is inspected.
		Activity activity = Robolectric.buildActivity(
				Class.forName(name).asSubclass(Activity.class), main).setup().get();
		System.out.println("Started " + name + "; the screen shows:");
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// isShown also checks ancestors, so a hidden view hides its whole subtree.
		if (!view.isShown())
			return;
		// Button and EditText are TextView subclasses, so their text prints too; empty text is
		// skipped.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("  " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
