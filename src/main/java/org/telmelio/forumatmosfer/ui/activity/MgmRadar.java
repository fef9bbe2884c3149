/*
 * Hosts a WebView on the radar page, with a toolbar and a navigation drawer. onCreate must set the
 * layout before it wires the WebView, the drawer toggle and the drawer listener. After that,
 * drawer taps start other screens through navigationListener, toolbar menu taps go to
 * onMenuItemClick, and Back first steps through the WebView's own history.
 */
package org.telmelio.forumatmosfer.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.telmelio.forumatmosfer.R;
import org.telmelio.forumatmosfer.basic.GeoActivity;
import org.telmelio.forumatmosfer.main.MainActivity;

/**
 * Shows the radar page of the Turkish State Meteorological Service in a WebView, with the same
 * navigation drawer as the app's other web screens.
 */
public class MgmRadar extends GeoActivity implements Toolbar.OnMenuItemClickListener {
    /**
     * Package-visible fields set in onCreate; navigationListener reads drawerLayout, so the drawer
     * must not be opened before onCreate has run.
     */
    Toolbar toolbar;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    /**
     * Read by onBackPressed, so it must be assigned in onCreate before Back can be pressed.
     */
    private WebView webView;
    /**
     * Every known drawer id starts its screen with a plain intent; drawer_eleven starts this
     * same class again, and nothing here skips it.
     */
    private NavigationView.OnNavigationItemSelectedListener navigationListener = new NavigationView.OnNavigationItemSelectedListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem) {
            // Each matched id starts its screen without finishing this one, so this activity stays
            // on the back stack beneath it.
            switch (menuItem.getItemId()) {

                case R.id.drawer_two:
                    startActivity(new Intent(MgmRadar.this, MainActivity.class));
                    break;
                // Starts a fresh MgmRadar on top of this one, which reloads the page from the
                // start.
                case R.id.drawer_eleven:
                    startActivity(new Intent(MgmRadar.this, MgmRadar.class));
                    break;

                case R.id.drawer_thirteen:
                    startActivity(new Intent(MgmRadar.this, FaTwitter.class));
                    break;
                case R.id.drawer_twelve:
                    startActivity(new Intent(MgmRadar.this, FaIstanbul.class));
                    break;
                case R.id.drawer_sixteen:
                    startActivity(new Intent(MgmRadar.this, FaModeller.class));
                    break;
                case R.id.drawer_fourteen:
                    startActivity(new Intent(MgmRadar.this, FaFacebook.class));
                    break;
                case R.id.drawer_five:
                    startActivity(new Intent(MgmRadar.this, FaInstagram.class));
                    break;
                case R.id.drawer_seven:
                    startActivity(new Intent(MgmRadar.this, FaBildirimler.class));
                    break;
                case R.id.drawer_four:
                    startActivity(new Intent(MgmRadar.this, EfsaneKislar.class));
                    break;
                case R.id.drawer_three:
                    // drawer_three is also handled by onMenuItemClick, so the toolbar and the
                    // drawer both open MenuFaActivity.
                    startActivity(new Intent(MgmRadar.this, MenuFaActivity.class));
                    break;
                case R.id.drawer_seventeen:
                    startActivity(new Intent(MgmRadar.this, Gfs850.class));
                    break;
                case R.id.drawer_eighteen:
                    startActivity(new Intent(MgmRadar.this, Ecmwf850.class));
                    break;
                case R.id.drawer_nineteen:
                    startActivity(new Intent(MgmRadar.this, HavadanDogadan.class));
                    break;


            }

            // Reached for all ids, unmatched ones too, so a tap always closes the drawer.
            drawerLayout.closeDrawer(GravityCompat.START);

            // True marks the tapped item as selected even when no screen was started.
            return true;
        }
    };

    @Override
    public void onBackPressed() {
        // Back moves through pages visited inside the WebView before it leaves this activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views looked up below exist only once this layout is set.
        setContentView(R.layout.activity_fa_web);

        this.webView = findViewById(R.id.web_view);
        // The radar page is loaded with JavaScript on; built-in zoom enables pinch zoom on the
        // page.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        // Loads the fixed radar address every time the activity is created.
        this.webView.loadUrl("https://www.mgm.gov.tr/sondurum/radar.aspx");
        // A client must be present for tapped links to stay inside this WebView rather than go to
        // a browser.
        this.webView.setWebViewClient(new WebViewClient());
        this.toolbar = findViewById(R.id.toolbar);
        this.toolbar.setOnMenuItemClickListener(this);

        this.drawerLayout = findViewById(R.id.drawer_layout);

        // The two strings are the accessibility descriptions for opening and closing the drawer.
        // Passing the toolbar makes the toggle handle taps on the toolbar's navigation button.
        this.drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, this.toolbar, R.string.drawer_open, R.string.drawer_close);
        // Registered as a listener so the toggle's icon follows the drawer while it slides.
        this.drawerLayout.addDrawerListener(this.drawerToggle);
        // Sets the drawer icon to match whether the drawer is currently open or closed.
        this.drawerToggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Without this listener, drawer items would do nothing when tapped.
        navigationView.setNavigationItemSelectedListener(this.navigationListener);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Acts on drawer_three only, yet returns true for every id.
        if (menuItem.getItemId() == R.id.drawer_three) {
            startActivity(new Intent(MgmRadar.this, MenuFaActivity.class));
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only delegates to the superclass; the drawer button is handled by the toggle through the
        // toolbar, not here.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public View getCoordinatorView() {
        // Looks the view up on each call rather than keeping it in a field.
        return findViewById(R.id.coordinator_main);
    }

}
