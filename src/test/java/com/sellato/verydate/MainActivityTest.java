/*
 * Drives MainActivity through Robolectric and checks its effects on the system services: the
 * ongoing date notification with id 1, the repeating midnight alarm, the stored preferences, the
 * store intents it starts and its dialogs. start() runs the full create, start and resume
 * sequence, so anything the activity does at launch has already happened when it returns. The
 * rate-me test relies on the start counter being zero when a test begins.
 */
package com.sellato.verydate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.google.android.gms.ads.AdView;
import com.sellato.base.RateMe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    private final AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    /**
     * Each call builds a new activity on the same application, so repeated calls add to the shared
     * start counter.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Height in px of the placeholder that the loaded ad shows. */
    private static int adHeight(MainActivity activity) {
        // The first child of the layout is the AdView. Its own first child is the placeholder,
        // whose height is the ad's dp height times the display density, rounded.
        AdView ad = (AdView) ((ViewGroup) activity.findViewById(R.id.adLayout)).getChildAt(0);
        return ad.getChildAt(0).getLayoutParams().height;
    }

    @Test
    public void startShowsScreenWithBannerAndDate() {
        MainActivity activity = start();
        assertNotNull(activity.findViewById(R.id.enableButton));
        assertNotNull(activity.findViewById(R.id.disableButton));
        assertNotNull(activity.findViewById(R.id.button1));
        assertTrue(((CheckBox) activity.findViewById(R.id.checkBox1)).isChecked());
        // A result of 50 matches the 50 dp banner and smart banner at a density of 1; a medium
        // rectangle would give 250.
        assertEquals(50, adHeight(activity));
        assertNotNull(shadowOf(notifications).getNotification(1));
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void tallScreenGetsMediumRectangle() {
        assertEquals(250, adHeight(start()));
    }

    @Test
    public void startShowsNoDateWhenAutostartOff() {
        // This is written before start() so that the activity reads autostart as false at launch.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("autostart", false).commit();
        start();
        assertNull(shadowOf(notifications).getNotification(1));
    }

    @Test
    public void enablePostsDateNotificationAndOneMidnightAlarm() {
        MainActivity activity = start();
        activity.findViewById(R.id.enableButton).performClick();
        // The second click checks that enabling again replaces the alarm instead of adding
        // another; the size check below expects exactly one.
        activity.findViewById(R.id.enableButton).performClick();

        Notification n = shadowOf(notifications).getNotification(1);
        Calendar now = Calendar.getInstance();
        // With no stored formats, the title uses day-month-year and the text uses the full weekday
        // name.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(now.getTime()),
                n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(new SimpleDateFormat("EEEE").format(now.getTime()),
                n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(R.drawable.noticon, n.getSmallIcon().getResId());
        // The icon level packs the weekday and the day of the month. For example, a Tuesday
        // (DAY_OF_WEEK 3) on the 14th gives (3 - 1) * 100 + 14 = 214.
        assertEquals((now.get(Calendar.DAY_OF_WEEK) - 1) * 100 + now.get(Calendar.DAY_OF_MONTH), n.iconLevel);
        assertNotNull(n.getLargeIcon());
        assertEquals(MainActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        ScheduledAlarm alarm = shadowOf(alarms).getScheduledAlarms().get(0);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // Together with the next check, this puts the first trigger strictly after now and no more
        // than one day later.
        assertTrue(alarm.getTriggerAtMs() > now.getTimeInMillis());
        assertTrue(alarm.getTriggerAtMs() - now.getTimeInMillis() <= AlarmManager.INTERVAL_DAY);
        // None of the four fields can be negative, so a zero sum means the trigger falls exactly
        // at local midnight.
        assertEquals(0, at.get(Calendar.HOUR_OF_DAY) + at.get(Calendar.MINUTE) + at.get(Calendar.SECOND)
                + at.get(Calendar.MILLISECOND));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(MyBroadcastReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void enableUsesStoredFormats() {
        // These keys override the default formats; E gives the short weekday name.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("dateformat", "yyyy/MM/dd").putString("weekformat", "E").commit();
        start().findViewById(R.id.enableButton).performClick();
        Notification n = shadowOf(notifications).getNotification(1);
        Date now = new Date();
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(now), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(new SimpleDateFormat("E").format(now), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void disableCancelsNotificationAndAlarm() {
        MainActivity activity = start();
        activity.findViewById(R.id.enableButton).performClick();
        activity.findViewById(R.id.disableButton).performClick();
        assertNull(shadowOf(notifications).getNotification(1));
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void checkBoxStoresAutostart() {
        CheckBox box = start().findViewById(R.id.checkBox1);
        box.performClick();
        // Each read uses the opposite default, so the check passes only if the click actually
        // wrote the value.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("autostart", true));
        box.performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("autostart", false));
    }

    @Test
    public void moreAppsOpensStoreSearchAndSurvivesNoStore() {
        MainActivity activity = start();
        activity.findViewById(R.id.button1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://search?q=pub:Sample+Studio", intent.getDataString());

        // With checkActivities on, starting an activity that nothing resolves throws
        // ActivityNotFoundException. The second click passes only if that exception is caught, and
        // nothing is recorded as started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.button1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aboutMenuItemOpensDialog() {
        MainActivity activity = start();
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.action_about));
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_about));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.about_text), shadowOf(dialog).getMessage().toString());
        assertEquals(activity.getString(android.R.string.ok), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void rateMeShowsOnItsStartOnlyAndOpensStorePage() {
        // Starts 1 to RATEME_START - 1, that is 1 to 4, only raise the stored counter.
        for (int i = 1; i < RateMe.RATEME_START; i++) {
            start();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        MainActivity activity = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.rateme_title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.rateme_message), shadowOf(dialog).getMessage().toString());
        assertEquals(activity.getString(R.string.rateme_button), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog button's click reaches its listener as a message on the main looper, so the
        // looper must run before the store intent appears.
        shadowOf(Looper.getMainLooper()).idle();
        // The details URI ends with the application's package name.
        assertEquals("market://details?id=com.sellato.verydate", shadowOf(activity).getNextStartedActivity().getDataString());

        start();
        // After a sixth start the same dialog is still the latest, so no new one was shown once
        // the set start had passed.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }
}
