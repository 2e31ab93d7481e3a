/*
 * Base for a network-specific ad. It holds the view and request as untyped objects, which
 * subclasses cast back, and declares the load, lifecycle and visibility calls.
 */
package com.sellato.base.ads;

public abstract class AdObject
{
	private Object mAdView;
	private Object mAdRequest;

	public AdObject( )
	{

	}

	public abstract void loadAd();

	public abstract void destroy();

	public abstract void pause();

	public abstract void resume();

	public abstract void setVisibility(boolean visible);
	
	public Object getAdView( ) {
		return mAdView;
	}

	public void setAdView (Object _adview) {
		this.mAdView = _adview;
	}

	public Object getAdRequest( ) {
		return mAdRequest;
	}

	public void setAdRequest (Object _adrequest) {
		this.mAdRequest = _adrequest;
	}
}
