/*
 * Shadows the constructor of AsyncHttpResponseHandler so that every handler built during a test
 * stays reachable in kept. It then runs the real constructor.
 */
package com.example.yjk;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * loopj hands an answer to the main looper holding the screen's response handler only weakly, and the
 * app's handlers are anonymous objects that nothing else keeps: a garbage collection while the answer
 * waits for the test to idle the looper would drop it. This keeps every handler of the current test.
 */
@Implements(AsyncHttpResponseHandler.class)
public class KeepResponseHandlers {

	/**
	 * AppTest clears this before each test; every access locks on the list.
	 */
	static final List<Object> kept = new ArrayList<Object>();

	@RealObject
	AsyncHttpResponseHandler real;

	@Implementation
	protected void __constructor__() {
		synchronized (kept) {
			kept.add(real);
		}
		// Runs the real constructor, so the handler is set up just as it would be without this
		// shadow.
		Shadow.invokeConstructor(AsyncHttpResponseHandler.class, real);
	}
}
