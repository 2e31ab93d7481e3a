package com.sellato.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

public class RateMe
{
	/**
	 * The start, counted from the first, on which the dialog shows; it shows on no other.
	 */
	public static final int RATEME_START = 5;
	private static final String STARTS = "rateme_starts";

	/**
	 * Counts this start and, on the set one, asks for a rating with the given string resources.
	 */
	public static void rateMeStart( final Activity activity, int title, int message, int button )
	{
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
		int starts = settings.getInt(STARTS, 0) + 1;
		settings.edit().putInt(STARTS, starts).commit();
		if (starts != RATEME_START) {
			return;
		}
		new AlertDialog.Builder(activity)
		.setTitle(title)
		.setMessage(message)
		.setPositiveButton(button, new DialogInterface.OnClickListener() {
			@Override
			public void onClick( DialogInterface dialog, int which )
			{
				Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
				try {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
				} catch (ActivityNotFoundException e) {
					// No store app on this device.
				}
			}
		})
		.show();
	}
}
