/*
 * Drives the start-up path end to end: LoadingActivity hands over to WelcomeActivity, whose pager
 * shows the jinru view only on its last page, and clicking it reaches MainActivity, whose TabHost
 * is checked tab by tab against the four screens. A second LoadingActivity must then go straight
 * to MainActivity, so that step depends on the pass through the guide earlier in the same test.
 * Last, a VIEW intent of the yjk scheme sent to Chooseapplication must also end at MainActivity.
 */
package com.example.yjk.tabhost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TabHost;

import com.example.yjk.AppTest;
import com.example.yjk.R;
import com.example.yjk.activity.Chooseapplication;
import com.example.yjk.welcome.LoadingActivity;
import com.example.yjk.welcome.WelcomeActivity;

public class StartTest extends AppTest {

	@Test
	public void splashShowsTheGuideOnceThenTheTabs() throws Exception {
		resetServer();
		LoadingActivity loading = launch(LoadingActivity.class, new Intent());
		// The next screen is started some time after launch, so the test polls for a pending
		// intent before following it.
		waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null);
		WelcomeActivity welcome = follow(loading, WelcomeActivity.class);
		assertTrue(loading.isFinishing());
		// the way in shows on the guide's last page
		View jinru = welcome.findViewById(R.id.jinru);
		ViewPager pages = welcome.findViewById(R.id.welcome_pager);
		assertEquals(View.GONE, jinru.getVisibility());
		// getCount() - 1 is the last page: with three pages this selects index 2, the point where
		// jinru must turn VISIBLE.
		pages.setCurrentItem(pages.getAdapter().getCount() - 1);
		assertEquals(View.VISIBLE, jinru.getVisibility());
		jinru.performClick();
		MainActivity main = follow(welcome, MainActivity.class);
		assertTrue(welcome.isFinishing());

		// the four tabs, each opening its screen
		TabHost tabs = main.getTabHost();
		Class<?>[] screens = { ShouYeActivity.class, ZhaoPinJiLuActivity.class, DingDanActivity.class, GengDuoActivity.class };
		// With four screens this looks up the tag "4"; given tabs tagged by index, its absence
		// rules out a fifth tab.
		assertNull(shadowOf(tabs).getSpecByTag("" + screens.length));
		for (int i = 0; i < screens.length; i++) {
			// what a tap on the tab does (Robolectric's TabHost keeps the tabs out of its TabWidget)
			tabs.setCurrentTab(i);
			// A tab's content here is an Intent whose component must name the screen, and that
			// same Intent launches it, extras included.
			Intent content = shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent();
			assertEquals(screens[i].getName(), content.getComponent().getClassName());
			@SuppressWarnings("unchecked")
			Activity tab = launch((Class<Activity>) screens[i], content);
			// A screen that finishes itself while starting fails here.
			assertFalse(tab.isFinishing());
		}

		// the next start goes straight to the tabs
		LoadingActivity again = launch(LoadingActivity.class, new Intent());
		// This time the pending intent must be MainActivity, not WelcomeActivity.
		waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
		follow(again, MainActivity.class);

		// a link of the app's scheme opens the tabs too, one without an id as well
		Chooseapplication link = launch(Chooseapplication.class, new Intent(Intent.ACTION_VIEW, Uri.parse("yjk://open")));
		follow(link, MainActivity.class);
		// Finishing after forwarding keeps Chooseapplication off the back stack behind the tabs.
		assertTrue(link.isFinishing());
	}
}
