// Stand-in for Baidu location (com.baidu.location.LocationClient): the calls the app makes; never started.
package com.baidu.location;

public class LocationClient {
	public boolean isStarted() {
		return false;
	}

	public void stop() {
	}
}
