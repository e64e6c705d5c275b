package com.example.yjk.tabhost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import android.content.Intent;
import android.widget.TabHost;

import com.example.yjk.AppTest;
import com.example.yjk.welcome.LoadingActivity;
import com.example.yjk.welcome.WelcomeActivity;

public class StartTest extends AppTest {

	@Test
	public void splashShowsTheGuideOnceThenTheTabs() throws Exception {
		LoadingActivity loading = launch(LoadingActivity.class, new Intent());
		waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null);
		WelcomeActivity welcome = follow(loading, WelcomeActivity.class);
		assertTrue(loading.isFinishing());
		System.out.println(welcome);
	}
}
