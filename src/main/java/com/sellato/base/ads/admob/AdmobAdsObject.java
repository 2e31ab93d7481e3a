/*
 * Wraps a Google Mobile Ads AdView and the AdRequest used to fill it, and forwards lifecycle calls
 * to the view. A visibility change is paired with either a resume and reload or a pause.
 */
package com.sellato.base.ads.admob;

import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sellato.base.ads.AdObject;

public class AdmobAdsObject extends AdObject
{

	public AdmobAdsObject(AdView _admob_adview, AdRequest _adrequest)
	{
		this.setAdRequest(_adrequest);
		this.setAdView(_admob_adview);
	}

	@Override
	public void loadAd( )
	{
		((AdView)this.getAdView()).loadAd((AdRequest) this.getAdRequest());

	}

	@Override
	public void destroy( )
	{
		((AdView)this.getAdView()).destroy();
		this.setAdRequest(null);
	}

	@Override
	public void pause( )
	{
		((AdView)this.getAdView()).pause();

	}

	@Override
	public void resume( )
	{
		((AdView)this.getAdView()).resume();

	}

	@Override
	public void setVisibility( boolean visible )
	{
		if (visible) {
			((AdView)this.getAdView()).setVisibility(View.VISIBLE);		
			((AdView)this.getAdView()).refreshDrawableState();	
			// Showing resumes the view before requesting a fresh ad, so each time it becomes
			// visible a new load is made; hiding only pauses it and keeps the current ad.
			this.resume();
			this.loadAd();
		} else {
			((AdView)this.getAdView()).setVisibility(View.INVISIBLE);
			((AdView)this.getAdView()).refreshDrawableState();	
			this.pause();
		}
		
	}

}
