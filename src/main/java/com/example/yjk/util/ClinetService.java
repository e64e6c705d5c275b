/*
 * Sets the boolean "intact" to true in the given preferences and commits it synchronously.
 */
package com.example.yjk.util;

import android.content.SharedPreferences;

public class ClinetService {
	
	public static void  repairHymen(SharedPreferences hymen){
		SharedPreferences.Editor editor=hymen.edit();
		editor.putBoolean("intact", true);
		editor.commit();
	}

}
