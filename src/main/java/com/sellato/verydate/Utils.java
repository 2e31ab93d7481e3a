/*
 * Shows an ongoing notification with today's date and weekday, formatted with patterns read from
 * the default shared preferences, and keeps it current through a daily repeating alarm delivered
 * to MyBroadcastReceiver. showDate posts notification 1 and then replaces the alarm, while
 * hideDate cancels both. The alarm's PendingIntent uses request code 1 in both createAlarm and
 * removeAlarm, so the two calls refer to the same alarm.
 */
package com.sellato.verydate;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Utils {

	public static void showDate(Context context)
	{
		String text;
		String wtext;
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		String dFormat=settings.getString("dateformat", "dd-MM-yyyy");
		String wFormat=settings.getString("weekformat", "EEEE");
		SimpleDateFormat sf = new SimpleDateFormat(dFormat);
		SimpleDateFormat sf1 = new SimpleDateFormat(wFormat);
        Calendar c = Calendar.getInstance();
        text = sf.format(c.getTime());
        wtext = sf1.format(c.getTime());
		
		int icon = R.drawable.noticon;
		Intent notificationIntent = new Intent(context, MainActivity.class);
		// Tapping the notification opens MainActivity.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, notificationIntent, 0);
		Resources res = context.getResources();
		Bitmap licon = BitmapFactory.decodeResource(res,R.drawable.ic_launcher);

		// Icon level encodes weekday (hundreds) and day of month
		int dayofweek=c.get(Calendar.DAY_OF_WEEK)-1;
		int day=c.get(Calendar.DAY_OF_MONTH);
		// Calendar.DAY_OF_WEEK starts at 1 for Sunday, so a Tuesday (3) the 15th gives 2*100+15 =
		// 215.
		int iconnumber=dayofweek*100+day;
		
		NotificationCompat.Builder mbuilder = new NotificationCompat.Builder(context)
		.setSmallIcon(icon,iconnumber)
		.setLargeIcon(licon)
		.setContentTitle(text)
		.setContentText(wtext)
		.setContentIntent(pendingIntent)
		.setOngoing(true);
		
		NotificationManager mNotificationManager=(NotificationManager)
			context.getSystemService(Context.NOTIFICATION_SERVICE);
		// A fixed id of 1 means each call replaces the same notification, and hideDate cancels it
		// by that id.
		mNotificationManager.notify(1,mbuilder.build());
		// Clearing the alarm before creating it leaves a single schedule after each call.
		removeAlarm(context);
		createAlarm(context);
	}

	public static void hideDate(Context context)
	{
		NotificationManager mNotificationManager=(NotificationManager)
		context.getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.cancel(1);
		removeAlarm(context);
	}
	
	private static void createAlarm(Context ctxt) {
		
		AlarmManager am=
		(AlarmManager)ctxt.getSystemService(Context.ALARM_SERVICE);
		Intent i=new Intent(ctxt, MyBroadcastReceiver.class);
		PendingIntent pi=PendingIntent.getBroadcast(
			ctxt, 1, i, PendingIntent.FLAG_UPDATE_CURRENT);
		Calendar c=Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND,0);
		c.set(Calendar.MILLISECOND,0);
		// Midnight of today plus one day is the next midnight; a call at 15:30 on the 15th first
		// fires at 00:00 on the 16th.
		long triggerAtMillis=c.getTimeInMillis()+AlarmManager.INTERVAL_DAY;

		// RTC alarms do not wake the device, so a trigger during sleep is delivered at the next
		// wake.
		am.setRepeating(AlarmManager.RTC, triggerAtMillis, AlarmManager.INTERVAL_DAY, pi);
	}

	private static void removeAlarm(Context ctxt) {
		Intent intent = new Intent(ctxt,MyBroadcastReceiver.class);
		// The same receiver class and request code as createAlarm produce a matching
		// PendingIntent, which is what lets cancel find the alarm.
		PendingIntent sender = PendingIntent.getBroadcast(ctxt, 1, intent, 0);
		AlarmManager alarmManager = (AlarmManager)ctxt.getSystemService(Context.ALARM_SERVICE);
		if (sender!=null)
		{
        alarmManager.cancel(sender);
		}
       }
	
}
