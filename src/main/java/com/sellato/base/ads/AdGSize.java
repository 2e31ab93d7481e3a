/*
 * Holds one of six integer ad-size codes, defaulting to the banner code. Each ad network subclass
 * turns that code into its own size object.
 */
package com.sellato.base.ads;

public abstract class AdGSize
{
	public static final int ADSIZE_BANNER = 0;
	public static final int AD_SIZEFULL_BANNER = 1;
	public static final int AD_SIZELEADERBOARD = 2;
	public static final int AD_SIZEMEDIUM_RECTANGLE = 3;
	public static final int AD_SIZEWIDE_SKYSCRAPER = 4;
	public static final int AD_SIZESMART_BANNER = 5;

	private int mAdSize = ADSIZE_BANNER;

	public AdGSize()
	{

	}

	public int getAdSize( )
	{
		return mAdSize;
	}

	public void setAdSize( int adSize )
	{
		this.mAdSize = adSize;
	}

	public abstract Object getAdSizeObject();

}
