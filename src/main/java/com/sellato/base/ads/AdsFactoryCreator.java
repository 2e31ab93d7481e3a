package com.sellato.base.ads;

public class AdsFactoryCreator
{
	/**
	 * Makes the factory named by its full class name, such as
	 * "com.sellato.base.ads.admob.AdmobFactory".
	 */
	public static AdsFactory createFactory( String className )
	{
		try {
			return (AdsFactory) Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException | ClassCastException e) {
			throw new IllegalArgumentException("No ads factory " + className, e);
		}
	}
}
