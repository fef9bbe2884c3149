/*
 * Shows one fixed social-media page inside a WebView, with a toolbar and a side drawer for moving
 * between the app's screens. onCreate inflates the layout, sets up and loads the WebView, then
 * routes toolbar menu clicks to onMenuItemClick and drawer picks to navigationItemListener. A
 * drawer pick starts another activity and then closes the drawer through the drawerLayout field
 * that onCreate fills. The back key steps through the WebView's page history before leaving the
 * activity.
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

public class FaFacebook extends GeoActivity implements Toolbar.OnMenuItemClickListener
{
    /**
     * Kept as a field because onBackPressed reads its history long after onCreate assigned it.
     */
    private WebView webView;
    Toolbar toolbar;
    ActionBarDrawerToggle drawerToggle;
    /**
     * Filled in onCreate before the drawer listener is attached, so navigationItemListener always
     * finds it set when it closes the drawer.
     */
    DrawerLayout drawerLayout;


    /**
     * Maps each drawer item id to a target activity; picking this screen's own item starts
     * FaFacebook again rather than doing nothing.
     */
    private NavigationView.OnNavigationItemSelectedListener navigationItemListener = new NavigationView.OnNavigationItemSelectedListener()
    { public boolean onNavigationItemSelected(MenuItem item)
    { switch (item.getItemId()) {

        case R.id.nav_full_main:
            startActivity(new Intent(FaFacebook.this, MainActivity.class));
            break;
        case R.id.nav_full_menu_fa:
            startActivity(new Intent(FaFacebook.this, MenuFaActivity.class));
            break;
        case R.id.nav_full_mgm_radar_2:
            startActivity(new Intent(FaFacebook.this, MgmRadar.class));
            break;
        case R.id.nav_full_havadan_dogadan:
            startActivity(new Intent(FaFacebook.this, HavadanDogadan.class));
            break;
        case R.id.nav_full_efsane_kislar:
            startActivity(new Intent(FaFacebook.this, EfsaneKislar.class));
            break;
        case R.id.nav_full_modeller:
            startActivity(new Intent(FaFacebook.this, FaModeller.class));
            break;
        case R.id.nav_full_ecmwf_850:
            startActivity(new Intent(FaFacebook.this, Ecmwf850.class));
            break;
        case R.id.nav_full_gfs_850:
            startActivity(new Intent(FaFacebook.this, Gfs850.class));
            break;
        case R.id.nav_full_facebook:
             startActivity(new Intent(FaFacebook.this, FaFacebook.class));
            break;
        case R.id.nav_full_instagram:
            startActivity(new Intent(FaFacebook.this, FaInstagram.class));
            break;
        case R.id.nav_full_twitter:
            startActivity(new Intent(FaFacebook.this, FaTwitter.class));
            break;
        case R.id.nav_full_istanbul:
            startActivity(new Intent(FaFacebook.this, FaIstanbul.class));
            break;
        case R.id.nav_full_bildirimler:
            startActivity(new Intent(FaFacebook.this, FaBildirimler.class));
            break;
    }
        // Runs for every id, including ones no case matches, so the drawer always closes;
        // returning true marks the item as handled.
        drawerLayout.closeDrawer(Gravity.START);
        return true; }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fa_facebook);
        webView = findViewById(R.id.WebView1);
        // A WebView runs no page scripts unless this is turned on.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.loadUrl("https://www.facebook.com/forumatmosfer/");
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());

        toolbar = findViewById(R.id.toolbar_grafik);
        toolbar.setOnMenuItemClickListener(this);

        drawerLayout = findViewById(R.id.drawerLayout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        NavigationView navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(navigationItemListener);
    }

    @Override
    public View getCoordinatorView() {
        return findViewById(R.id.coordinator_layout);
    }

    @Override
    public void onBackPressed() {
        // Only on the first page in the WebView's history does the default back handling run and
        // leave the activity.
        if (webView.canGoBack())  {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        // Only nav_full_menu_fa acts here; any other id is still reported as handled, so nothing
        // further processes it.
        int id = item.getItemId();
        if (id == R.id.nav_full_menu_fa) {
            startActivity(new Intent(FaFacebook.this, MenuFaActivity.class));
        }

        return true;
    }

}
