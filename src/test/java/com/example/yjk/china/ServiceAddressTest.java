/*
 * Checks the address picker chain two ways: as a user walks it, and exhaustively over every
 * province. The chain runs province, then city or district, then a further district screen for the
 * three large cities. The chosen address is stored through SharedPreferencesUtil, and the posting
 * form YueSaoActivity shows it after resuming. tap finds rows by their adapter item, and
 * activityOf turns a started Intent into the class to launch.
 */
package com.example.yjk.china;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yjk.AppTest;
import com.example.yjk.R;
import com.example.yjk.activity.YueSaoActivity;
import com.example.yjk.sharepreferences.SharedPreferencesUtil;
import com.example.yjk.tabhost.HomeTest;
import com.example.yjk.tabhost.ShouYeActivity;

/** Choosing the service city and district: CityActivity → TwoCityActivity → the district screens; the posting screens show it. */
public class ServiceAddressTest extends AppTest {

	/** Taps the row of the screen's list that shows the given name (the row as the list's adapter draws it). */
	static void tap(Activity a, int list, String row) {
		// Rows are matched by comparing the name with the adapter item, so the adapter must hold
		// Strings. The first match is clicked with a freshly built row view, and a name with no
		// match fails the test.
		ListView l = a.findViewById(list);
		for (int i = 0; i < l.getAdapter().getCount(); i++) {
			if (row.equals(l.getAdapter().getItem(i))) {
				l.performItemClick(l.getAdapter().getView(i, null, l), i, i);
				return;
			}
		}
		throw new AssertionError("no row " + row);
	}

	@Test
	public void chosenAddressShowsOnThePostingScreen() throws Exception {
		resetServer();
		ShouYeActivity home = HomeTest.home().get();
		home.findViewById(R.id.yuesao).performClick();
		// The form is built from the Intent the home screen started, through a controller so it
		// can later be paused and resumed.
		ActivityController<YueSaoActivity> form = Robolectric.buildActivity(YueSaoActivity.class, started(home)).setup();
		form.get().findViewById(R.id.fuwudizhitext).performClick();
		CityActivity city = follow(form.get(), CityActivity.class);
		tap(city, R.id.twocity, "北京市");
		// The city list finishes itself once a province is chosen, handing over to
		// TwoCityActivity.
		assertTrue(city.isFinishing());
		TwoCityActivity two = follow(city, TwoCityActivity.class);
		tap(two, R.id.twocity, "朝阳区");
		BeijingActivity district = follow(two, BeijingActivity.class);
		assertEquals("朝阳区", ((TextView) district.findViewById(R.id.quhao)).getText().toString());
		tap(district, R.id.threadcity, "望京");
		assertTrue(district.isFinishing());
		// The stored address is the three chosen names joined: 北京市 + 朝阳区 + 望京.
		assertEquals("北京市朝阳区望京", new SharedPreferencesUtil(district).getPreferencesDizhi());
		// Pausing and resuming the form makes it show the saved address in fuwudizhitext.
		form.pause().resume();
		assertEquals("北京市朝阳区望京", ((TextView) form.get().findViewById(R.id.fuwudizhitext)).getText().toString());
	}

	@Test
	public void everyPlaceOnOfferOpensItsNextLevel() throws Exception {
		CityActivity city = launch(CityActivity.class, new Intent());
		ListView provinces = city.findViewById(R.id.twocity);
		for (int i = 0; i < provinces.getAdapter().getCount(); i++) {
			String name = (String) provinces.getAdapter().getItem(i);
			TwoCityActivity two = launch(TwoCityActivity.class, new Intent().putExtra("city", name));
			ListView l = two.findViewById(R.id.twocity);
			assertTrue(name, l.getAdapter().getCount() > 0);
			for (int j = 0; j < l.getAdapter().getCount(); j++) {
				tap(two, R.id.twocity, (String) l.getAdapter().getItem(j));
				// Only 北京市, 上海市 and 广州市 have a third level. For any other province, one tap saves
				// the address and the inner loop stops after the first place. For these three,
				// every place's next screen is launched and must list at least one entry.
				if (!name.matches("北京市|上海市|广州市")) {
					// a province's place is the whole address
					assertEquals(name + l.getAdapter().getItem(j), new SharedPreferencesUtil(two).getPreferencesDizhi());
					break;
				}
				Intent n = started(two);
				// The next level's class comes from the started Intent, so the test does not
				// depend on which district Activity each place uses.
				Activity next = launch(activityOf(n), n);
				assertTrue(name + l.getAdapter().getItem(j), ((ListView) next.findViewById(R.id.threadcity)).getAdapter().getCount() > 0);
			}
		}
	}

	@SuppressWarnings("unchecked")
	static Class<Activity> activityOf(Intent i) throws Exception {
		// The cast is unchecked: a named class that is not an Activity fails only when it is
		// launched.
		return (Class<Activity>) Class.forName(i.getComponent().getClassName());
	}
}
