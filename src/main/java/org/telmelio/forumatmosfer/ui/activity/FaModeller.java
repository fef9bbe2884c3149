/*
 * Shows a forum thread of weather-model links in a WebView, framed by a toolbar and a navigation
 * drawer. onCreate inflates the activity_fa_facebook layout, turns on scripts and zoom, loads the
 * fixed thread address, and hooks toolbar clicks to onMenuItemClick and drawer picks to
 * navigationItemListener. Each drawer pick starts an activity and then closes the drawer through
 * the drawerLayout field that onCreate sets. Back presses go to earlier pages in the WebView
 * before the activity itself is left.
 */
package org.telmelio.forumatmosfer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.telmelio.forumatmosfer.R;
import org.telmelio.forumatmosfer.basic.GeoActivity;
import org.telmelio.forumatmosfer.main.MainActivity;

public class FaModeller extends GeoActivity implements Toolbar.OnMenuItemClickListener {

    /**
     * Made a field because onBackPressed needs it to check and step back through page history.
     */
    private WebView webView;
    Toolbar toolbar;
    ActionBarDrawerToggle drawerToggle;
    /**
     * Assigned in onCreate ahead of registering the drawer listener, which depends on it being
     * non-null when closing the drawer.
     */
    DrawerLayout drawerLayout;


    /**
     * One case per drawer entry, each launching its screen; the Modeller entry opens FaModeller
     * again instead of being ignored.
     */
    private NavigationView.OnNavigationItemSelectedListener navigationItemListener = new NavigationView.OnNavigationItemSelectedListener()
    {
        public boolean onNavigationItemSelected(MenuItem item)
        {
            switch (item.getItemId())
            {

                case R.id.nav_full_main:
                    startActivity(new Intent(FaModeller.this, MainActivity.class));
                    break;
                case R.id.nav_full_menu_fa:
                    startActivity(new Intent(FaModeller.this, MenuFaActivity.class));
                    break;
                case R.id.nav_full_mgm_radar_2:
                    startActivity(new Intent(FaModeller.this, MgmRadar.class));
                    break;
                case R.id.nav_full_havadan_dogadan:
                    startActivity(new Intent(FaModeller.this, HavadanDogadan.class));
                    break;
                case R.id.nav_full_efsane_kislar:
                    startActivity(new Intent(FaModeller.this, EfsaneKislar.class));
                    break;
                case R.id.nav_full_modeller:
                    startActivity(new Intent(FaModeller.this, FaModeller.class));
                    break;
                case R.id.nav_full_ecmwf_850:
                    startActivity(new Intent(FaModeller.this, Ecmwf850.class));
                    break;
                case R.id.nav_full_gfs_850:
                    startActivity(new Intent(FaModeller.this, Gfs850.class));
                    break;
                case R.id.nav_full_facebook:
                    startActivity(new Intent(FaModeller.this, FaFacebook.class));
                    break;
                case R.id.nav_full_instagram:
                    startActivity(new Intent(FaModeller.this, FaInstagram.class));
                    break;
                case R.id.nav_full_twitter:
                    startActivity(new Intent(FaModeller.this, FaTwitter.class));
                    break;
                case R.id.nav_full_istanbul:
                    startActivity(new Intent(FaModeller.this, FaIstanbul.class));
                    break;
                case R.id.nav_full_bildirimler:
                    startActivity(new Intent(FaModeller.this, FaBildirimler.class));
                    break;
            }
            // Outside the switch so the drawer closes for every pick, including an id with no
            // case, and true reports the pick as handled.
            drawerLayout.closeDrawer(Gravity.START);
            return true;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_fa_facebook);
        webView = findViewById(R.id.WebView1);
        // Needed so the page's scripts run; a WebView keeps them off otherwise.
        webView.getSettings().setJavaScriptEnabled(true);
        // Adds pinch and built-in zoom, useful for wide pages of tables and links.
        webView.getSettings().setBuiltInZoomControls(true);

        webView.loadUrl("https://www.forumatmosfer.com/konu-hava-modelleri-ve-linkleri.html?pid=51400#pid51400");
        // Link clicks stay in this WebView because a client is set; with none, they would open in
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());


        toolbar = findViewById(R.id.toolbar_grafik);
        toolbar.setOnMenuItemClickListener(this);

        drawerLayout = findViewById(R.id.drawerLayout);
        // The toggle puts the drawer icon on the toolbar; calling syncState after
        // addDrawerListener makes the icon reflect whether the drawer starts open.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        NavigationView navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(navigationItemListener);


    }

    @Override
    public View getCoordinatorView() {
        // Re-fetched each call; returns null if called before the layout is inflated.
        return findViewById(R.id.coordinator_layout);
    }


    @Override
    public void onBackPressed() {

        // If there is an earlier page, go to it and stay; only with no history left does the
        // default back action close the screen.
        if (webView.canGoBack())  {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Adds nothing of its own; toolbar items are handled by onMenuItemClick, which onCreate
        // registers on the toolbar.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        // Only nav_full_menu_fa opens a screen; any other id is still consumed by the true return.
        if (id == R.id.nav_full_menu_fa) {
            startActivity(new Intent(FaModeller.this, MenuFaActivity.class));
        }
        return true;
    }



}
