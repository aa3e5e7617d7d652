/*
 * These Robolectric tests cover the splash screen and the home screen it opens. home() and
 * homeController() wait until home's promoted-apps fetch has filled its grid adapter, so that no
 * background task outlives its test. The tests follow the album pick into cropping, the store
 * search and rate links with and without a store app or network, and the promoted apps served by a
 * local HTTP server. They also check each control's tap and the native ad slot. Shared static
 * fields, such as the server base address, are changed only inside try/finally and always put
 * back.
 */
package com.zenrevio.photo.glitter.magic.brush.sparkle.overlay.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.moreapps.ads.data.AdsData;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashHomeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Home, once its promoted-apps task has finished, so that no task outlives its test. */
    private Editor_Slash home() {
        // Only the activity is returned; callers that must destroy it themselves use
        // homeController().
        return homeController().get();
    }

    private ActivityController<Editor_Slash> homeController() {
        ActivityController<Editor_Slash> controller = Robolectric.buildActivity(Editor_Slash.class).setup();
        // The adapter is set once the promoted-apps task ends, whatever it found, so this wait
        // also covers an empty result.
        TestSupport.until(() -> controller.get().adsGrid.getAdapter() != null);
        return controller;
    }

    /**
     * Counts the splash's connectivity receivers registered with the application. The count shows
     * whether the splash registered its receiver and later released it.
     */
    private int splashReceivers() {
        int count = 0;
        for (android.content.BroadcastReceiver receiver : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION))) {
            if (receiver instanceof SplashReceiver) {
                count++;
            }
        }
        return count;
    }

    /** A tap at the centre of each control starts that control's own action. */
    private void eachControlAnswersAFingerTap(ActivityController<Editor_Slash> controller) {
        Editor_Slash home = controller.get();
        // slashAlbum and slashAlbumIcon must each start a pick on their own.
        TestSupport.tap(home.findViewById(R.id.slashAlbum));
        assertEquals(Intent.ACTION_PICK, shadowOf(home).getNextStartedActivity().getAction());
        TestSupport.tap(home.findViewById(R.id.slashAlbumIcon));
        assertEquals(Intent.ACTION_PICK, shadowOf(home).getNextStartedActivity().getAction());
        TestSupport.tap(home.findViewById(R.id.slashMoreApps));
        assertEquals(Uri.parse(EffectApplication.storeSearchUrl), shadowOf(home).getNextStartedActivity().getData());
        TestSupport.tap(home.findViewById(R.id.slashRate));
        // Rate opens the store details page of this app's own package.
        assertEquals(Uri.parse("market://details?id=" + home.getPackageName()), shadowOf(home).getNextStartedActivity().getData());
        TestSupport.tap(home.findViewById(R.id.slashCreations));
        assertEquals(Editor_Creation.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        TestSupport.tap(home.findViewById(R.id.slashHideClose));
        assertEquals(View.INVISIBLE, home.hideView.getVisibility());
        // The hidden view is shown again before Close, so that Close is tested from its usual
        // state.
        home.hideView.setVisibility(View.VISIBLE);
        TestSupport.tap(home.findViewById(R.id.slashClose));
        // Close finishes home, so this helper must be the last use of that home.
        assertTrue(home.isFinishing());
    }

    @Test
    public void splashRevealsStartThatOpensHomeAndReleasesTheReceiver() {
        Editor_Splash splash = Robolectric.buildActivity(Editor_Splash.class).setup().get();
        // At first the splash shows loading and hides the start button, and its receiver is
        // registered.
        assertEquals(View.VISIBLE, splash.loadingView.getVisibility());
        assertEquals(View.GONE, splash.revealView.getVisibility());
        assertEquals(1, splashReceivers());
        // Two seconds of main-looper time swap loading for the start button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, splash.loadingView.getVisibility());
        assertEquals(View.VISIBLE, splash.revealView.getVisibility());

        splash.revealView.performClick();
        assertEquals(Editor_Slash.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Leaving the splash unregisters its receiver, so none is left behind.
        assertEquals(0, splashReceivers());
    }

    @Test
    public void albumPicksAnImageAndItsPathOpensTheCrop() throws Exception {
        Editor_Slash home = home();
        home.findViewById(R.id.slashAlbumIcon).performClick();
        home.findViewById(R.id.slashAlbum).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        File photo = TestSupport.photo(folder.newFile("picked.png"), 40, 20, Color.RED, Color.BLUE);
        // Delivers a picked file as the gallery would return it; home must turn the file address
        // into a plain path for the crop screen.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(home).getNextStartedActivity();
        assertEquals(Editor_Portion.class.getName(), crop.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), crop.getStringExtra("imagePath"));
    }

    @Test
    public void moreAppsSearchesTheStoreOnlyWithNetworkAndToastsWithout() {
        Editor_Slash home = home();
        home.findViewById(R.id.slashMoreApps).performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        // With the default network and no activity checks, More Apps opens the store search.
        assertEquals(Uri.parse(EffectApplication.storeSearchUrl), search.getData());

        // No store app installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.slashMoreApps).performClick();
        assertEquals("You don't have Google Play installed OR Internet connection", ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, More Apps shows the connection toast and starts nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home.findViewById(R.id.slashMoreApps).performClick();
        assertEquals("Please check your data connection...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void rateOpensTheStorePageOrTheWebPageWithoutAStoreApp() {
        Editor_Slash home = home();
        home.findViewById(R.id.slashRate).performClick();
        assertEquals(Uri.parse("market://details?id=" + home.getPackageName()), shadowOf(home).getNextStartedActivity().getData());

        // A store app is missing, but a browser is registered for the web details page, so Rate
        // falls back to that page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + home.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);
        home.findViewById(R.id.slashRate).performClick();
        assertEquals(web.getData(), shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void promotedAppsComeFromTheServerAndATapOpensThatApp() throws Exception {
        // Port 0 lets the system choose a free port; the chosen one is read back when the base
        // address is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The reply lists two apps, each with an icon address and a package name.
        byte[] json = "{\"Applications\":[{\"Icon\":\"http://127.0.0.1/a.png\",\"Package\":\"app.one\"},{\"Icon\":\"http://127.0.0.1/b.png\",\"Package\":\"app.two\"}]}".getBytes(StandardCharsets.UTF_8);
        server.createContext("/" + EffectApplication.adsJsonPath1, exchange -> {
            exchange.sendResponseHeaders(200, json.length);
            exchange.getResponseBody().write(json);
            exchange.close();
        });
        server.start();
        String shipped = EffectApplication.encodedBase;
        // The app fetches its list from this static base address plus adsJsonPath1, so pointing it
        // at the local server serves the reply above.
        EffectApplication.encodedBase = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        ActivityController<Editor_Slash> controller = null;
        try {
            controller = homeController();
            Editor_Slash home = controller.get();
            assertEquals(2, home.adsGrid.getAdapter().getCount());
            // A short idle lets the grid lay out its items before one is tapped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            TestSupport.tap(home.adsGrid.getChildAt(1).findViewById(R.id.adsIcon));
            // A tap on the second app's icon opens its store page by package name.
            assertEquals(Uri.parse("market://details?id=app.two"), shadowOf(home).getNextStartedActivity().getData());
            // The controls are tapped again with a filled grid, to show that the grid does not
            // take their touches.
            eachControlAnswersAFingerTap(controller);
        } finally {
            // Its grid holds the fetched icons, which a later home's fetch replaces.
            if (controller != null) {
                controller.pause().stop().destroy();
            }
            // Put back even after a failure, so later tests fetch from the shipped address again.
            EffectApplication.encodedBase = shipped;
            // A delay of 0 stops the server at once.
            server.stop(0);
        }
    }

    @Test
    public void theShippedAddressLeavesTheGridEmpty() {
        Editor_Slash home = home();
        // Under tests the shipped address returns no apps, so the grid and the shared package list
        // stay empty.
        assertEquals(0, home.adsGrid.getAdapter().getCount());
        assertTrue(AdsData.packages.isEmpty());
    }

    @Test
    public void eachControlAnswersAFingerTapAndBackEndsHome() {
        // The helper closes its own home, so Back is tried on a second one.
        eachControlAnswersAFingerTap(homeController());
        Editor_Slash other = home();
        TestSupport.tap(other.findViewById(R.id.slashBack));
        assertTrue(other.isFinishing());
    }

    @Test
    public void theAdSlotStaysEmptyWithoutFillAndShowsALoadedAd() {
        Editor_Slash home = home();
        FrameLayout slot = home.findViewById(R.id.fl_adplaceholder);
        // No ad is requested with fill in the test, so the slot starts with no views.
        assertEquals(0, slot.getChildCount());
        // Calls the loaded-ad callback by hand with a stub ad that gives only a headline, a video
        // controller and an empty destroy.
        new SlashNativeAdLoadedListener(home).onUnifiedNativeAdLoaded(new UnifiedNativeAd() {
            public String getHeadline() {
                return "Headline";
            }

            public VideoController getVideoController() {
                return new VideoController();
            }

            public void destroy() {
            }
        });
        // A loaded ad puts one view in the slot, and that view shows the ad's headline.
        assertEquals(1, slot.getChildCount());
        assertEquals("Headline", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());
    }
}
