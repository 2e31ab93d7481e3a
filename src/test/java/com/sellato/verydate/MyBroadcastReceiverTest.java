/*
 * Sends the boot broadcast and fires the scheduled alarm to check that MyBroadcastReceiver posts
 * the date notification with id 1, unless autostart is stored as false. Boot must also schedule
 * the midnight alarm, since the first test fires the first scheduled alarm.
 */
package com.sellato.verydate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyBroadcastReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    private void boot() {
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // sendBroadcast queues delivery on the main looper, so the looper must run before the
        // receiver's effects can be checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bootAndMidnightAlarmShowTheDateWhenAutostartUnsetOrOn() {
        boot();
        assertNotNull(shadowOf(notifications).getNotification(1));

        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("autostart", true).commit();
        // The notification is cancelled first, so one that appears afterwards can only come from
        // the alarm firing.
        notifications.cancel(1);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        shadowOf(alarms).fireAlarm(shadowOf(alarms).getScheduledAlarms().get(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(notifications).getNotification(1));
    }

    @Test
    public void bootShowsNothingWhenAutostartOff() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("autostart", false).commit();
        boot();
        assertNull(shadowOf(notifications).getNotification(1));
    }
}
