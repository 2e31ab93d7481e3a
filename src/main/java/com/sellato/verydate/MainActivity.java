/*
 * Main screen. Enable and disable buttons show or hide the date through Utils, and a checkbox
 * saves the autostart preference. It also shows an ad, a rate prompt and a store-search button.
 * The ad object is created in onCreate and then driven by the pause, resume and destroy callbacks,
 * which use it without a null check. The autostart flag, true when unset, is read both here and by
 * MyBroadcastReceiver.
 */
package com.sellato.verydate;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.sellato.base.About;
import com.sellato.base.RateMe;
import com.sellato.base.ads.AdGSize;
import com.sellato.base.ads.AdObject;
import com.sellato.base.ads.AdsFactory;
import com.sellato.base.ads.AdsFactoryCreator;

public class MainActivity extends FragmentActivity implements View.OnClickListener{

	/**
	 * Fully qualified class name passed to AdsFactoryCreator.createFactory to get the ad factory.
	 */
	private static final String ADSFACTORY = "com.sellato.base.ads.admob.AdmobFactory";
	private AdObject ad;
	Button ebutton,dbutton;
	CheckBox checkbox;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	
		ebutton = (Button)findViewById(R.id.enableButton);
		dbutton = (Button)findViewById(R.id.disableButton);
		checkbox = (CheckBox)findViewById(R.id.checkBox1);
		ebutton.setOnClickListener(this);
		dbutton.setOnClickListener(this);
		checkbox.setOnClickListener(this);

		LinearLayout adLayout = (LinearLayout) findViewById(R.id.adLayout);
		AdsFactory factory = AdsFactoryCreator.createFactory(ADSFACTORY);
		
		DisplayMetrics metrics = this.getResources().getDisplayMetrics();
		int height = metrics.heightPixels;
		
		AdGSize adsize = factory.getAdGSize(AdGSize.ADSIZE_BANNER);
		// Screens taller than 800 pixels get a medium rectangle instead of a banner; for example,
		// a height of 1280 gives the rectangle, while exactly 800 keeps the banner.
		if(height > 800 )
			adsize = factory.getAdGSize(AdGSize.AD_SIZEMEDIUM_RECTANGLE);
		
		// Null layout params use the layout's defaults, and true loads the first ad at once.
		ad = factory.createAdObject(this, "ca-app-pub-0000000000000000/0000000000", adsize,adLayout,null,true);

		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		// The checkbox mirrors the stored autostart flag, which reads as true until the user first
		// unticks it.
		checkbox.setChecked(settings.getBoolean("autostart", true));
	
		RateMe.rateMeStart(this, R.string.rateme_title, R.string.rateme_message, R.string.rateme_button);
		
		Button button = (Button)findViewById(R.id.button1);
		button.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		       // If no app can handle the market link, startActivity throws and the exception is
		       // swallowed, so the tap does nothing.
		       try {
		            Uri uri = Uri.parse("market://search?q=pub:Sample+Studio");
		            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		            MainActivity.this.startActivity(goToMarket);
		        } catch (Exception e) {
		                
		        }
		    }
		});
		 
		// The same flag decides whether the date is shown as soon as the screen is created.
		if(settings.getBoolean("autostart", true)){			
			Utils.showDate(this);
		}
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onPause(){
		super.onPause();
		ad.pause();
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		ad.resume();
	}

	@Override
	protected void onDestroy(){
		// Releases the ad view, which holds this activity.
		ad.destroy();
		super.onDestroy();
	}
	
	@Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Handle presses on the action bar items
        switch (item.getItemId()) {
            case R.id.action_about:
                About.show(this,getString(R.string.about_text),getString(android.R.string.ok));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

	@Override
	public void onClick(View v) {
		
		if (v == this.checkbox){

			// Use this object to access the shared preferences
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
			// To open an editor to edit values
			SharedPreferences.Editor editor = settings.edit();
			// Each tick or untick is saved at once with commit, which writes synchronously before
			// returning.
			editor.putBoolean("autostart", checkbox.isChecked());
			editor.commit();
		}else if ( v == this.ebutton) {
			Utils.showDate(this);
		}else if ( v == this.dbutton) {
			Utils.hideDate(this);
		}
		
	}

}
