/*
 * Builds AdMob views for the AdsFactory interface. The two shorter overloads delegate with null
 * layout params and auto-load on. The full overload creates the view, attaches it to the given
 * layout, builds a request and optionally loads it.
 */
package com.sellato.base.ads.admob;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.sellato.base.ads.AdGSize;
import com.sellato.base.ads.AdObject;
import com.sellato.base.ads.AdsFactory;

public class AdmobFactory implements AdsFactory
{
	public AdmobFactory( )
	{
	}

	@Override
	public AdObject createAdObject( Activity context, String adId, AdGSize adsize, ViewGroup adLayout )
	{
		 return createAdObject(context,adId,adsize,adLayout,null);
	}

	@Override
	public AdObject createAdObject( Activity context, String adId, AdGSize adSize, ViewGroup adLayout, ViewGroup.LayoutParams layout )
	{
		return createAdObject(context,adId,adSize,adLayout,layout,true);
	}
	
	@Override
	public AdObject createAdObject( Activity context, String adId, AdGSize adSize, ViewGroup adLayout, ViewGroup.LayoutParams layout, boolean autoLoad )
	{
		AdView admob_adview = new AdView(context);
		admob_adview.setAdUnitId(adId);
		// The unit id and size are set before the view is attached or loaded; an unknown size code
		// gives a null AdSize here.
		admob_adview.setAdSize((AdSize) adSize.getAdSizeObject());
		if (layout != null) {
			// With null params the view is added using the parent layout's defaults.
			adLayout.addView(admob_adview, layout);
		} else {
			adLayout.addView(admob_adview);
		}
		
		// Every request built here registers the emulator as a test device.
		AdRequest adrequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

		AdmobAdsObject admob_ao = new AdmobAdsObject(admob_adview, adrequest);
		if( autoLoad ) {
			admob_ao.loadAd();
		}
		return admob_ao;
	}

	@Override
	public AdGSize getAdGSize( int adGSize )
	{
		return new AdmobAdGSize(adGSize);
	}
}
