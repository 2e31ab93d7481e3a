/*
 * On each broadcast it receives, shows the date through Utils unless the user has turned off the
 * autostart preference, which defaults to true as in MainActivity.
 */
package com.sellato.verydate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MyBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent)
	{
		SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(context);
		boolean shouldAutoStart = SP.getBoolean("autostart", true);
		
		if( shouldAutoStart ) {
			Utils.showDate(context);
		}
	}

}
