package com.example.yjk;

import static org.robolectric.Shadows.shadowOf;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.content.Intent;

import com.example.yjk.stub.BackEnd;
import com.example.yjk.stub.Store;

/**
 * Base of the app's tests: the back-end stand-in runs in-process on a free loopback port, and
 * Constant.Ip points at it (system property yjk.ip, read when Constant loads).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	static {
		try {
			if (System.getProperty("yjk.ip") == null) {
				int port = BackEnd.start(0).getAddress().getPort();
				System.setProperty("yjk.ip", "http://127.0.0.1:" + port + "/");
			}
		} catch (Exception e) {
			// A static initializer cannot throw checked exceptions, so failing here makes loading
			// AppTest fail.
			throw new IllegalStateException(e);
		}
	}

	/** Lets the response handlers of earlier tests go (KeepResponseHandlers keeps them while a test runs). */
	@Before
	public void forgetEarlierHandlers() {
		// Locked in the same way as the adds in KeepResponseHandlers.
		synchronized (KeepResponseHandlers.kept) {
			KeepResponseHandlers.kept.clear();
		}
	}

	/** Puts the stand-in's data back as seeded. */
	protected static void resetServer() throws Exception {
		Store.load();
	}

	/** Runs the main looper until the condition holds (answers of the stand-in arrive on loopj's threads), at most 30 s. */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			// Delivers whatever reached the main looper since the last pass.
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in 30 s");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Starts an activity as the system would, through create, start, resume and a visible window. */
	protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The Intent that the screen started last, which the test then runs. */
	protected static Intent started(Activity from) {
		// getNextStartedActivity takes the Intent off the queue, so a second call sees the next
		// one.
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null) {
			throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
		}
		return next;
	}

	/** Hands the result that a finished screen set back to the screen that started it. */
	protected static void handBack(Activity screen, Activity to) {
		// The screen's own starting Intent identifies the request, so to must be the screen that
		// started it.
		shadowOf(to).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
	}

	/** Runs the screen that the given one started, expecting the given class. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent next = started(from);
		// The class name is the only thing checked about the Intent.
		if (!next.getComponent().getClassName().equals(type.getName())) {
			throw new AssertionError("started " + next.getComponent().getClassName() + ", not " + type.getName());
		}
		return launch(type, next);
	}
}
