package com.sellato.base;

import android.app.Activity;
import android.app.AlertDialog;

public class About
{
	/**
	 * Shows the about text in a dialog that the ok button closes.
	 */
	public static void show( Activity activity, String text, String ok )
	{
		new AlertDialog.Builder(activity)
		.setMessage(text)
		.setPositiveButton(ok, null)
		.show();
	}
}
