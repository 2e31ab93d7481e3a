/*
 * Declares how an ad network builds an ad attached to a given layout, and how it wraps an integer
 * size code into that network's AdGSize.
 */
package com.sellato.base.ads;

import android.app.Activity;
import android.view.ViewGroup;

public interface AdsFactory
{
	public AdObject createAdObject(Activity context, String adId, AdGSize adsize, ViewGroup adLayout );

	public AdObject createAdObject(Activity context, String adId, AdGSize adsize, ViewGroup adLayout, ViewGroup.LayoutParams layout ) ;

	public AdObject createAdObject(Activity context, String adId, AdGSize adsize, ViewGroup adLayout, ViewGroup.LayoutParams layout, boolean autoLoad ) ;

	public AdGSize getAdGSize ( int adGSize);
}
