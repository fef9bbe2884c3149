/*
 * Robolectric tests shared by every web screen. Each row of SCREENS pairs an activity with the
 * layout it inflates and the page it should load, and every test loops over those rows, building a
 * fresh activity for each. A Layout records the view ids that differ between the three web layouts
 * and which activity each drawer item must start. The tests check the loaded page, drawer
 * navigation and closing, the toolbar's about item and back-button history. On three screens they
 * also check the file chooser, which relies on the shadow below in place of the missing WebView
 * provider.
 */
package org.telmelio.forumatmosfer.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.Map;

import org.telmelio.forumatmosfer.R;
import org.telmelio.forumatmosfer.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    /** The views of one of the three web layouts, and what its drawer's items open. */
    private static class Layout {
        /**
         * View ids in the layout; about is the toolbar item that must open MenuFaActivity.
         */
        final int webView, toolbar, drawerLayout, navigationView, about;
        /**
         * Every drawer menu item id, mapped to the activity it starts. It must list all items,
         * because the drawer test compares its size with the menu's.
         */
        final Map<Integer, Class<?>> drawer;

        Layout(int webView, int toolbar, int drawerLayout, int navigationView, int about, Map<Integer, Class<?>> drawer) {
            this.webView = webView;
            this.toolbar = toolbar;
            this.drawerLayout = drawerLayout;
            this.navigationView = navigationView;
            this.about = about;
            this.drawer = drawer;
        }
    }

    /**
     * One entry per drawer item, thirteen here. This includes the about item, which also opens
     * MenuFaActivity from the drawer.
     */
    private static final Layout FRAGMENT_WEBVIEW = new Layout(R.id.modellerweb, R.id.toolbar, R.id.drawer_layout,
            R.id.home_menu, R.id.homeAbout, Map.ofEntries(
            Map.entry(R.id.homeMain, MainActivity.class), Map.entry(R.id.homeFaKislar, EfsaneKislar.class),
            Map.entry(R.id.homeEcmwf850, Ecmwf850.class), Map.entry(R.id.homeMgm, MgmRadar.class),
            Map.entry(R.id.homeGfs, Gfs850.class), Map.entry(R.id.homeInstagram, FaInstagram.class),
            Map.entry(R.id.homeTwitter, FaTwitter.class), Map.entry(R.id.homeAbout, MenuFaActivity.class),
            Map.entry(R.id.homeForumAtmosfer, FaIstanbul.class), Map.entry(R.id.homeFacebook, FaFacebook.class),
            Map.entry(R.id.homeBildirimler, FaBildirimler.class), Map.entry(R.id.homeFa850davinci, FaModeller.class),
            Map.entry(R.id.havadanDogadan, HavadanDogadan.class)));

    /**
     * The about id is drawer_three, the same id that the drawer maps to MenuFaActivity.
     */
    private static final Layout ACTIVITY_FA_WEB = new Layout(R.id.web_view, R.id.toolbar, R.id.drawer_layout,
            R.id.nav_view, R.id.drawer_three, Map.ofEntries(
            Map.entry(R.id.drawer_two, MainActivity.class), Map.entry(R.id.drawer_three, MenuFaActivity.class),
            Map.entry(R.id.drawer_four, EfsaneKislar.class), Map.entry(R.id.drawer_five, FaInstagram.class),
            Map.entry(R.id.drawer_seven, FaBildirimler.class), Map.entry(R.id.drawer_eleven, MgmRadar.class),
            Map.entry(R.id.drawer_twelve, FaIstanbul.class), Map.entry(R.id.drawer_thirteen, FaTwitter.class),
            Map.entry(R.id.drawer_fourteen, FaFacebook.class), Map.entry(R.id.drawer_sixteen, FaModeller.class),
            Map.entry(R.id.drawer_seventeen, Gfs850.class), Map.entry(R.id.drawer_eighteen, Ecmwf850.class),
            Map.entry(R.id.drawer_nineteen, HavadanDogadan.class)));

    /**
     * This layout has its own toolbar, drawer and navigation ids, and nav_full_menu_fa serves as
     * the about item.
     */
    private static final Layout ACTIVITY_FA_FACEBOOK = new Layout(R.id.WebView1, R.id.toolbar_grafik, R.id.drawerLayout,
            R.id.navigationView, R.id.nav_full_menu_fa, Map.ofEntries(
            Map.entry(R.id.nav_full_main, MainActivity.class), Map.entry(R.id.nav_full_menu_fa, MenuFaActivity.class),
            Map.entry(R.id.nav_full_mgm_radar_2, MgmRadar.class),
            Map.entry(R.id.nav_full_havadan_dogadan, HavadanDogadan.class),
            Map.entry(R.id.nav_full_efsane_kislar, EfsaneKislar.class), Map.entry(R.id.nav_full_modeller, FaModeller.class),
            Map.entry(R.id.nav_full_ecmwf_850, Ecmwf850.class), Map.entry(R.id.nav_full_gfs_850, Gfs850.class),
            Map.entry(R.id.nav_full_facebook, FaFacebook.class), Map.entry(R.id.nav_full_instagram, FaInstagram.class),
            Map.entry(R.id.nav_full_twitter, FaTwitter.class), Map.entry(R.id.nav_full_istanbul, FaIstanbul.class),
            Map.entry(R.id.nav_full_bildirimler, FaBildirimler.class)));

    /** Every web screen, its layout and its page. */
    private static final Object[][] SCREENS = {
            {Ecmwf850.class, FRAGMENT_WEBVIEW, "http://www.meteociel.fr/modeles/ecmwf.php?ech=72&mode=1&map=1&type=0&archive=0"},
            {EfsaneKislar.class, FRAGMENT_WEBVIEW, "http://www.weatherboard.example/istanbul-un-meshur-kislari"},
            {FaBildirimler.class, FRAGMENT_WEBVIEW, "http://www.weatherboard.example/konu-guncel-hava-durumu-bulteni.html?action=lastpost"},
            {Gfs850.class, ACTIVITY_FA_WEB, "https://www.meteociel.fr/modeles/gfse_cartes.php?ech=6&code=code&mode=0&mode3h=0&runpara=0&carte=1"},
            {FaTwitter.class, ACTIVITY_FA_WEB, "https://twitter.com/example_forum"},
            {HavadanDogadan.class, ACTIVITY_FA_WEB, "https://www.facebook.com/groups/929776887058024/"},
            {MenuFaActivity.class, ACTIVITY_FA_WEB, "https://www.weather-forum.example"},
            {MgmRadar.class, ACTIVITY_FA_WEB, "https://www.mgm.gov.tr/sondurum/radar.aspx"},
            {FaFacebook.class, ACTIVITY_FA_FACEBOOK, "https://www.facebook.com/forumatmosfer/"},
            {FaInstagram.class, ACTIVITY_FA_FACEBOOK, "https://www.instagram.com/forumatmosfer/"},
            {FaIstanbul.class, ACTIVITY_FA_FACEBOOK, "https://forumatmosfer.com/konu-istanbul-hava-tahmini-ve-model-takip.html?action=lastpost"},
            {FaModeller.class, ACTIVITY_FA_FACEBOOK, "https://www.forumatmosfer.com/konu-hava-modelleri-ve-linkleri.html?pid=51400#pid51400"},
    };

    private static Activity open(Object[] screen) {
        // asSubclass throws ClassCastException if a row names a class that is not an Activity.
        // setup runs the activity through its lifecycle until it is visible.
        return Robolectric.buildActivity(((Class<?>) screen[0]).asSubclass(Activity.class)).setup().get();
    }

    private static String nextStarted(Activity activity) {
        // getNextStartedActivity takes the oldest started intent off Robolectric's queue, so each
        // call reads one start and a later call sees the next.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void everyScreenLoadsItsPage() {
        for (Object[] screen : SCREENS) {
            Activity activity = open(screen);
            WebView webView = activity.findViewById(((Layout) screen[1]).webView);
            // Compares with the URL the WebView was last asked to load.
            assertEquals(screen[2], shadowOf(webView).getLastLoadedUrl());
        }
    }

    @Test
    public void everyDrawerItemStartsItsScreenAndClosesTheDrawer() {
        for (Object[] screen : SCREENS) {
            Layout layout = (Layout) screen[1];
            Activity activity = open(screen);
            DrawerLayout drawerLayout = activity.findViewById(layout.drawerLayout);
            Menu menu = ((NavigationView) activity.findViewById(layout.navigationView)).getMenu();
            // An item added to a layout's menu without an entry in its map fails here.
            assertEquals(layout.drawer.size(), menu.size());
            for (Map.Entry<Integer, Class<?>> item : layout.drawer.entrySet()) {
                // Opened without animation and idled, so the drawer is fully open before each item
                // is chosen.
                drawerLayout.openDrawer(GravityCompat.START, false);
                shadowOf(Looper.getMainLooper()).idle();
                // true means the menu found and handled the item.
                assertTrue(menu.performIdentifierAction(item.getKey(), 0));
                // 50 steps of 20 ms give the close one simulated second.
                for (int frame = 0; frame < 50; frame++) {
                    // Robolectric draws no frames: run the drawer's closing animation by hand.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                    drawerLayout.computeScroll();
                }
                // The started activity must be the one mapped to this item, and the drawer must
                // have finished closing.
                assertEquals(item.getValue().getName(), nextStarted(activity));
                assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
            }
        }
    }

    @Test
    public void toolbarAboutItemOpensTheForumMenu() {
        for (Object[] screen : SCREENS) {
            Layout layout = (Layout) screen[1];
            Activity activity = open(screen);
            Toolbar toolbar = activity.findViewById(layout.toolbar);
            // The about item must open MenuFaActivity on every screen, including MenuFaActivity
            // itself.
            assertTrue(toolbar.getMenu().performIdentifierAction(layout.about, 0));
            assertEquals(MenuFaActivity.class.getName(), nextStarted(activity));
        }
    }

    @Test
    public void backGoesThroughThePageHistoryThenLeaves() {
        for (Object[] screen : SCREENS) {
            Activity activity = open(screen);
            ShadowWebView webView = shadowOf((WebView) activity.findViewById(((Layout) screen[1]).webView));
            // With page history, back must call goBack exactly once and keep the activity. Without
            // history, back must finish it.
            webView.setCanGoBack(true);
            activity.onBackPressed();
            assertEquals(1, webView.getGoBackInvocations());
            assertFalse(activity.isFinishing());
            webView.setCanGoBack(false);
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }

    /** Robolectric has no WebView provider: this reads a picker's result as the provider does. */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class ShadowFileChooserParams {
        @Implementation
        protected static Uri[] parseResult(int resultCode, Intent data) {
            // Only an OK result with data yields a Uri; a cancel, missing data or a null Uri all
            // give null.
            Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
            // An OK result carrying one Uri gives a one-element array holding it, and otherwise
            // the result is null.
            return uri == null ? null : new Uri[] {uri};
        }
    }

    @Test
    @Config(shadows = ShadowFileChooserParams.class)
    public void fileInputGetsThePickedFileOrNull() {
        for (Object[] screen : SCREENS) {
            // Only these three screens are checked for file input.
            if (screen[0] != EfsaneKislar.class && screen[0] != FaIstanbul.class && screen[0] != MenuFaActivity.class) {
                continue;
            }
            Activity activity = open(screen);
            WebView webView = activity.findViewById(((Layout) screen[1]).webView);
            WebChromeClient chromeClient = shadowOf(webView).getWebChromeClient();
            // A one-element array lets the lambda store what the callback receives, since a
            // captured local must be effectively final.
            Uri[][] received = new Uri[1][];
            ValueCallback<Uri[]> callback = value -> received[0] = value;
            // Minimal parameters whose createIntent builds an image picker intent, used below to
            // deliver results.
            WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
                @Override public int getMode() { return MODE_OPEN; }
                @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
                @Override public boolean isCaptureEnabled() { return false; }
                @Override public CharSequence getTitle() { return null; }
                @Override public String getFilenameHint() { return null; }
                @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
            };
            ShadowActivity shadowActivity = shadowOf(activity);

            // true tells the WebView that the screen has taken the callback and will answer it.
            assertTrue(chromeClient.onShowFileChooser(webView, callback, params));
            // The picker must be started with request code 100.
            assertEquals(100, shadowActivity.getNextStartedActivityForResult().requestCode);
            Uri picked = Uri.parse("content://media/picked.jpg");
            // An equal intent, built again by createIntent, lets Robolectric route the result to
            // the pending request. The shadowed parseResult then turns it into a one-element array
            // holding picked.
            shadowActivity.receiveResult(params.createIntent(), Activity.RESULT_OK, new Intent().setData(picked));
            assertArrayEquals(new Uri[] {picked}, received[0]);

            // Reset to a non-null value so the null assertion proves the callback ran with null
            // rather than not at all.
            received[0] = new Uri[0];
            assertTrue(chromeClient.onShowFileChooser(webView, callback, params));
            // A cancel with no data must still answer the callback, with null.
            shadowActivity.receiveResult(params.createIntent(), Activity.RESULT_CANCELED, null);
            assertNull(received[0]);
        }
    }
}
