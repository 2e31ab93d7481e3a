/*
 * Maps the stored size code onto the matching constant of the Google Mobile Ads AdSize class.
 */
package com.sellato.base.ads.admob;

import com.google.android.gms.ads.AdSize;
import com.sellato.base.ads.AdGSize;

public class AdmobAdGSize extends AdGSize
{

	public AdmobAdGSize( int  adGSize)
	{
		setAdSize(adGSize);
	}

	@Override
	public Object getAdSizeObject( )
	{
		AdSize adsize = null;
		switch (getAdSize()) {
		case AdGSize.ADSIZE_BANNER:
			adsize = AdSize.BANNER;
			break;
		case AdGSize.AD_SIZEFULL_BANNER:
			adsize = AdSize.FULL_BANNER;
			break;
		case AdGSize.AD_SIZELEADERBOARD:
			adsize = AdSize.LEADERBOARD;
			break;
		case AdGSize.AD_SIZEMEDIUM_RECTANGLE:
			adsize = AdSize.MEDIUM_RECTANGLE;
			break;
		case AdGSize.AD_SIZEWIDE_SKYSCRAPER:
			adsize = AdSize.WIDE_SKYSCRAPER;
			break;
		case AdGSize.AD_SIZESMART_BANNER:
			adsize = AdSize.SMART_BANNER;
			break;
		// Any code outside the six constants ends up here, so null is returned, and AdmobFactory
		// passes that null straight to AdView.setAdSize.
		default:
			break;
		}
		return adsize;
	}

}
