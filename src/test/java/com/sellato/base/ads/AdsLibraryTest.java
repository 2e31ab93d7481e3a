/*
 * Exercises the ad layer: AdsFactoryCreator builds a factory from a class name, the factory turns
 * size codes into AdGSize values and makes AdObjects that add an AdView to a layout, and
 * MainActivity passes its pause and resume on to that view. Whether an ad is loaded is read from
 * the AdView's children, because loadAd replaces them with one placeholder and destroy removes
 * them. Pause and resume change nothing that can be seen, so a shadow counts those calls instead.
 */
package com.sellato.base.ads;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.sellato.base.ads.admob.AdmobFactory;
import com.sellato.verydate.MainActivity;
import com.sellato.verydate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Listing the ads package as instrumented lets the shadow below replace AdView's methods; without
 * it the class loads unchanged and the counters stay at zero.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdsLibraryTest.ShadowAdView.class, instrumentedPackages = "com.google.android.gms.ads")
public class AdsLibraryTest {
    /** Counts what the ad view is told, since the stand-in's pause and resume show nothing. */
    @Implements(AdView.class)
    public static class ShadowAdView extends ShadowViewGroup {
        int pauses;
        int resumes;

        @Implementation
        protected void pause() {
            pauses++;
        }

        @Implementation
        protected void resume() {
            resumes++;
        }
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Each test gets its own instance, and so its own activity, layout and factory, which means
     * the layout is always empty when a test begins.
     */
    private final LinearLayout layout = new LinearLayout(activity);
    private final AdsFactory factory = AdsFactoryCreator.createFactory("com.sellato.base.ads.admob.AdmobFactory");

    /**
     * True after loadAd, which leaves exactly one placeholder child; false before any load and
     * after destroy, which both leave none.
     */
    private static boolean loaded(AdObject ad) {
        return ((AdView) ad.getAdView()).getChildCount() == 1;
    }

    @Test
    public void factoryAddsAdToLayoutAndLoadsUnlessTold() {
        assertTrue(factory instanceof AdmobFactory);
        AdGSize banner = factory.getAdGSize(AdGSize.ADSIZE_BANNER);
        AdObject plain = factory.createAdObject(activity, "unit", banner, layout);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(10, 20);
        AdObject withParams = factory.createAdObject(activity, "unit", banner, layout, params);
        // Passes null params and false, which skips the load that the shorter overloads perform.
        AdObject notLoaded = factory.createAdObject(activity, "unit", banner, layout, null, false);

        // Each call appends its view, so the order of children follows the order of creation and
        // the plain ad sits at index 0.
        assertEquals(3, layout.getChildCount());
        assertSame(plain.getAdView(), layout.getChildAt(0));
        assertSame(params, ((View) withParams.getAdView()).getLayoutParams());
        assertTrue(loaded(plain));
        assertTrue(loaded(withParams));
        assertFalse(loaded(notLoaded));
        notLoaded.loadAd();
        assertTrue(loaded(notLoaded));
    }

    @Test
    public void sizeCodesMapToAdSizes() {
        AdSize[] sizes = {AdSize.BANNER, AdSize.FULL_BANNER, AdSize.LEADERBOARD, AdSize.MEDIUM_RECTANGLE,
                AdSize.WIDE_SKYSCRAPER, AdSize.SMART_BANNER};
        for (int code = 0; code < sizes.length; code++) {
            assertSame(sizes[code], factory.getAdGSize(code).getAdSizeObject());
        }
        // Codes outside 0 to 5, whether above or below, give an AdGSize with no AdSize instead of
        // throwing.
        assertNull(factory.getAdGSize(6).getAdSizeObject());
        assertNull(factory.getAdGSize(-1).getAdSizeObject());
    }

    @Test
    public void badFactoryNameFailsWithItsName() {
        // The first name raises ClassNotFoundException. Object is built but fails the cast to
        // AdsFactory with ClassCastException. createFactory wraps both in an
        // IllegalArgumentException that names the class.
        for (String name : new String[] {"com.sellato.base.ads.NoSuchFactory", "java.lang.Object"}) {
            try {
                AdsFactoryCreator.createFactory(name);
                fail(name);
            } catch (IllegalArgumentException e) {
                assertTrue(e.getMessage().contains(name));
            }
        }
    }

    @Test
    public void adObjectShowsHidesAndDestroys() {
        // The ad is created unloaded, so the later loaded check proves that showing the ad is what
        // loads it.
        AdObject ad = factory.createAdObject(activity, "unit", factory.getAdGSize(AdGSize.ADSIZE_BANNER), layout, null, false);
        AdView view = (AdView) ad.getAdView();
        ShadowAdView shadow = Shadow.extract(view);

        ad.setVisibility(false);
        assertEquals(View.INVISIBLE, view.getVisibility());
        assertEquals(1, shadow.pauses);

        ad.setVisibility(true);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(1, shadow.resumes);
        // The ad reads as loaded even though it was created with load set to false, so making it
        // visible calls loadAd.
        assertTrue(loaded(ad));

        ad.destroy();
        // destroy drops the request as well as the placeholder.
        assertNull(ad.getAdRequest());
        assertFalse(loaded(ad));
    }

    @Test
    public void mainActivityHandsPauseAndResumeToAd() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup adLayout = controller.get().findViewById(R.id.adLayout);
        ShadowAdView shadow = Shadow.extract(adLayout.getChildAt(0));
        // setup() has already run onResume, which may have resumed the ad, so the baseline count
        // is taken before pausing and only the one extra resume is checked.
        int resumes = shadow.resumes;
        controller.pause();
        assertEquals(1, shadow.pauses);
        controller.resume();
        assertEquals(resumes + 1, shadow.resumes);
    }
}
