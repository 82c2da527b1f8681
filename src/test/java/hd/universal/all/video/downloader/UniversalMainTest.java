/*
 * Drives UniversalMain under Robolectric through its buttons, image taps and back key, checking
 * each page against the app's db list and its drawables. The interstitial test swaps in a counting
 * wrapper before any click. The full-screen test builds UniversalFull from the very intent the
 * main activity sent.
 */
package hd.universal.all.video.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class UniversalMainTest {
    private UniversalMain app;

    @Before
    public void start() {
        new Instrumentation().setInTouchMode(true);
        app = Robolectric.setupActivity(UniversalMain.class);
    }

    /**
     * Page n maps to db entries 2n-2 (title) and 2n-1 (text). For example, page 2 reads entries 2
     * and 3, tag "img2" and R.drawable.img2.
     */
    private void assertPage(int page, int drawable) {
        assertEquals(app.db.get(2 * page - 2), app.title.getText().toString());
        // The stored text holds a literal backslash-n, which must appear on screen as a real line
        // break.
        assertEquals(app.db.get(2 * page - 1).replace("\\n", "\n"), app.text.getText().toString());
        assertEquals(String.valueOf(page), app.page.getText().toString());
        // This is the same name the full-screen intent carries in its "img" extra, as
        // imageTapOpensItFullScreen checks.
        assertEquals("img" + page, app.img.getTag());
        // This compares the resource id the drawable was created from, not its pixels.
        assertEquals(drawable, shadowOf(app.img.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void opensOnFirstPageWithItsLineBreak() {
        assertPage(1, R.drawable.img1);
        assertEquals("Welcome", app.title.getText().toString());
        // Only the first 45 characters are compared, which is enough to cover the converted line
        // break.
        assertEquals("This guide shows one page at a time.\nTap Next", app.text.getText().toString().substring(0, 45));
        assertEquals(View.GONE, app.back.getVisibility());
        assertEquals(View.VISIBLE, app.next.getVisibility());
    }

    @Test
    @Config(qualifiers = "h240dp")
    public void nextShowsEachPageScrollsUpAndHidesOnTheLast() {
        app.scroll.scrollTo(0, 40);
        app.next.performClick();
        // Lets any work the click posted to the main looper run before scrollY is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertPage(2, R.drawable.img2);
        assertEquals(0, app.scroll.getScrollY());
        assertEquals(View.VISIBLE, app.back.getVisibility());
        assertEquals(View.VISIBLE, app.next.getVisibility());
        app.next.performClick();
        assertPage(3, R.drawable.img3);
        assertEquals(View.GONE, app.next.getVisibility());
    }

    @Test
    public void backButtonGoesBackAndChangesNothingOnTheFirstPage() {
        app.next.performClick();
        app.next.performClick();
        app.back.performClick();
        assertPage(2, R.drawable.img2);
        assertEquals(View.VISIBLE, app.next.getVisibility());
        app.back.performClick();
        assertPage(1, R.drawable.img1);
        assertEquals(View.GONE, app.back.getVisibility());
        app.back.performClick();
        assertPage(1, R.drawable.img1);
    }

    @Test
    public void backKeyGoesBackAndLeavesFromTheFirstPage() {
        app.next.performClick();
        app.onBackPressed();
        assertPage(1, R.drawable.img1);
        assertEquals(View.GONE, app.back.getVisibility());
        assertEquals(View.VISIBLE, app.next.getVisibility());
        // On page 1, the first back press above only went back a page, so the activity is still
        // open.
        assertFalse(app.isFinishing());
        app.onBackPressed();
        // The back key on page 1 finishes the activity, whereas the Back button does nothing
        // there.
        assertTrue(app.isFinishing());
    }

    /** Counts shows and hands each call on to the app's own interstitial, which holds its listener. */
    static class CountingAd extends InterstitialAd {
        /**
         * The app's own interstitial, which keeps the listener the app set, so each close still
         * reaches the app.
         */
        final InterstitialAd inner;
        int shows;

        CountingAd(InterstitialAd inner) {
            // The InterstitialAd shown here ignores its context, so null is passed.
            super(null);
            this.inner = inner;
        }

        @Override public void loadAd(AdRequest request) { inner.loadAd(request); }
        @Override public boolean isLoaded() { return inner.isLoaded(); }
        /**
         * Every call is counted, even one where inner is not loaded and shows nothing.
         */
        @Override public void show() { shows++; inner.show(); }
    }

    @Test
    public void interstitialShowsOnOddTapsAndIsLoadedAgainAfterItCloses() {
        // The wrapper must replace the field before the first click, or earlier show calls go
        // uncounted.
        CountingAd ad = new CountingAd(app.mInterstitialAd);
        app.mInterstitialAd = ad;
        app.next.performClick();
        app.img.performClick();
        // Across these seven taps and presses, show is expected on the first, second, fifth and
        // seventh. The later counts rely on the ad being loaded again after each immediate close.
        assertEquals(2, ad.shows);
        app.next.performClick();
        app.img.performClick();
        assertEquals(2, ad.shows);
        app.back.performClick();
        assertEquals(3, ad.shows);
        app.onBackPressed();
        assertEquals(3, ad.shows);
        app.onBackPressed();
        assertEquals(4, ad.shows);
    }

    @Test
    public void imageTapOpensItFullScreen() {
        app.next.performClick();
        app.img.performClick();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(UniversalFull.class.getName(), sent.getComponent().getClassName());
        assertEquals("img2", sent.getStringExtra("img"));
        // Using the sent intent runs its extra through the real drawable lookup by name.
        UniversalFull full = Robolectric.buildActivity(UniversalFull.class, sent).setup().get();
        assertEquals(R.drawable.img2, shadowOf(full.img.getDrawable()).getCreatedFromResId());
        // The window flags are masked because other flags may be set alongside FLAG_FULLSCREEN.
        assertNotEquals(0, full.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
