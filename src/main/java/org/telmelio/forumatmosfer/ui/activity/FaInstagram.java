/*
 * Shows one fixed social-media page in a WebView inside the same toolbar-and-drawer frame as the
 * other screens. onCreate reuses the activity_fa_facebook layout, so the WebView1, toolbar_grafik,
 * drawerLayout, navigationView and coordinator_layout ids it looks up must all exist there. Drawer
 * picks go through navigationItemListener, which starts the chosen activity and then closes the
 * drawer via the drawerLayout field. Toolbar clicks reach onMenuItemClick, and the back key
 * unwinds WebView history first.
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

public class FaInstagram extends GeoActivity implements Toolbar.OnMenuItemClickListener {

    /**
     * Needed after onCreate by onBackPressed, hence a field rather than a local.
     */
    private WebView webView;
    Toolbar toolbar;
    ActionBarDrawerToggle drawerToggle;
    /**
     * Read inside navigationItemListener; it is set before that listener is registered, so a pick
     * never sees it null.
     */
    DrawerLayout drawerLayout;


    /**
     * Each case opens one screen; choosing the Instagram entry from here launches FaInstagram
     * again on top of this one.
     */
    private NavigationView.OnNavigationItemSelectedListener navigationItemListener = new NavigationView.OnNavigationItemSelectedListener()
    {
        public boolean onNavigationItemSelected(MenuItem item)
        {
            switch (item.getItemId())
            {

                case R.id.nav_full_main:
                    startActivity(new Intent(FaInstagram.this, MainActivity.class));
                    break;
                case R.id.nav_full_menu_fa:
                    startActivity(new Intent(FaInstagram.this, MenuFaActivity.class));
                    break;
                case R.id.nav_full_mgm_radar_2:
                    startActivity(new Intent(FaInstagram.this, MgmRadar.class));
                    break;
                case R.id.nav_full_havadan_dogadan:
                    startActivity(new Intent(FaInstagram.this, HavadanDogadan.class));
                    break;
                case R.id.nav_full_efsane_kislar:
                    startActivity(new Intent(FaInstagram.this, EfsaneKislar.class));
                    break;
                case R.id.nav_full_modeller:
                    startActivity(new Intent(FaInstagram.this, FaModeller.class));
                    break;
                case R.id.nav_full_ecmwf_850:
                    startActivity(new Intent(FaInstagram.this, Ecmwf850.class));
                    break;
                case R.id.nav_full_gfs_850:
                    startActivity(new Intent(FaInstagram.this, Gfs850.class));
                    break;
                case R.id.nav_full_facebook:
                    startActivity(new Intent(FaInstagram.this, FaFacebook.class));
                    break;
                case R.id.nav_full_instagram:
                    startActivity(new Intent(FaInstagram.this, FaInstagram.class));
                    break;
                case R.id.nav_full_twitter:
                    startActivity(new Intent(FaInstagram.this, FaTwitter.class));
                    break;
                case R.id.nav_full_istanbul:
                    startActivity(new Intent(FaInstagram.this, FaIstanbul.class));
                    break;
                case R.id.nav_full_bildirimler:
                    startActivity(new Intent(FaInstagram.this, FaBildirimler.class));
                    break;
            }
            // Placed after the switch so the drawer closes whether or not a case matched the id.
            drawerLayout.closeDrawer(Gravity.START);
            return true;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fa_facebook);
        webView = findViewById(R.id.WebView1);
        // Scripts stay disabled in a WebView unless enabled, and the page depends on them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.loadUrl("https://www.instagram.com/forumatmosfer/");
        // Without a client, link clicks would be handed to an external browser; this default
        // client loads them in place.
        webView.setWebViewClient(new WebViewClient());

        toolbar = findViewById(R.id.toolbar_grafik);
        toolbar.setOnMenuItemClickListener(this);

        drawerLayout = findViewById(R.id.drawerLayout);
        // app_name describes the open action, drawer_close the close action. syncState comes after
        // addDrawerListener so the toolbar icon starts in step with the drawer.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        NavigationView navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(navigationItemListener);

    }

    @Override
    public View getCoordinatorView() {
        // Looked up on each call, so it returns null if asked before setContentView has run.
        return findViewById(R.id.coordinator_layout);
    }

    @Override
    public void onBackPressed() {
        // Walks back one page at a time; once no history remains, the default back behaviour
        // finishes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Pass-through only; toolbar items are handled by onMenuItemClick through the listener set
        // in onCreate.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();

        // Only the menu entry for MenuFaActivity does anything; other ids fall through and are
        // still marked consumed by the true return.
        if (id == R.id.nav_full_menu_fa) {
            startActivity(new Intent(FaInstagram.this, MenuFaActivity.class));
        }

        return true;
    }

}
