/*
 * Walks through the app's start-up as a user would and prints the visible texts of the first tab's
 * screen. Each step waits for, or follows, the Intent the previous screen started. The tab's
 * content is launched separately from the TabHost's Intent.
 */
package com.example.yjk;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.yjk.tabhost.MainActivity;
import com.example.yjk.welcome.LoadingActivity;
import com.example.yjk.welcome.WelcomeActivity;

/**
 * The start: the splash, the first-run guide, the main tabs and the current tab's screen, against the
 * back-end stand-in; prints what the main screen shows. Run: mvn -B test -Dtest=StartExample
 */
public class StartExample extends AppTest {

	@Test
	public void start() {
		LoadingActivity loading = launch(LoadingActivity.class, null);
		// The splash starts the guide later, so the test polls for it.
		waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null);
		WelcomeActivity welcome = follow(loading, WelcomeActivity.class);
		welcome.findViewById(R.id.jinru).performClick();
		MainActivity main = follow(welcome, MainActivity.class);
		TabHost tabs = main.getTabHost();
		Intent content = shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent();
		// The TabHost's content Intent names the tab's activity, which is launched by hand.
		Activity tab = launch(tabClass(content), content);
		long end = System.currentTimeMillis() + 2000;
		waitFor(() -> System.currentTimeMillis() > end);
		System.out.println("Main screen, tab " + tabs.getCurrentTabTag() + ": " + tab.getClass().getSimpleName());
		print(tab.getWindow().getDecorView(), "  ");
	}

	@SuppressWarnings("unchecked")
	static Class<Activity> tabClass(Intent content) {
		try {
			return (Class<Activity>) Class.forName(content.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	static void print(View v, String indent) {
		// Hidden views are skipped together with everything inside them.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println(indent + ((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				// Children keep the same indent, so the output is a flat list.
				print(((ViewGroup) v).getChildAt(i), indent);
			}
		}
	}
}
