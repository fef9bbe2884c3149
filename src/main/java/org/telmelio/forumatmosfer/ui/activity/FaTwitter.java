/*
 * Shows a single fixed web page in a WebView with JavaScript and built-in zoom, framed by a
 * toolbar and a navigation drawer whose items start the app's screens. onCreate stores every view
 * and wires the listeners, so it must run before any back press or drawer selection, both of which
 * read those fields. Back moves through the page history before leaving the screen.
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

public class FaTwitter extends GeoActivity implements Toolbar.OnMenuItemClickListener {
    Toolbar toolbar;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    private WebView webView;
    /**
     * Created with the activity object, but it reads drawerLayout only when an item is picked,
     * after onCreate has set it.
     */
    private NavigationView.OnNavigationItemSelectedListener navigationListener = new NavigationView.OnNavigationItemSelectedListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem) {
            // Each drawer id starts one activity; drawer_thirteen starts a further FaTwitter on
            // top of this one, and an id not listed starts nothing.
            switch (menuItem.getItemId()) {

                case R.id.drawer_two:
                    startActivity(new Intent(FaTwitter.this, MainActivity.class));
                    break;
                case R.id.drawer_eleven:
                    startActivity(new Intent(FaTwitter.this, MgmRadar.class));
                    break;

                case R.id.drawer_thirteen:
                    startActivity(new Intent(FaTwitter.this, FaTwitter.class));
                    break;
                case R.id.drawer_twelve:
                    startActivity(new Intent(FaTwitter.this, FaIstanbul.class));
                    break;
                case R.id.drawer_sixteen:
                    startActivity(new Intent(FaTwitter.this, FaModeller.class));
                    break;
                case R.id.drawer_fourteen:
                    startActivity(new Intent(FaTwitter.this, FaFacebook.class));
                    break;
                case R.id.drawer_five:
                    startActivity(new Intent(FaTwitter.this, FaInstagram.class));
                    break;
                case R.id.drawer_seven:
                    startActivity(new Intent(FaTwitter.this, FaBildirimler.class));
                    break;
                case R.id.drawer_four:
                    startActivity(new Intent(FaTwitter.this, EfsaneKislar.class));
                    break;
                case R.id.drawer_three:
                    startActivity(new Intent(FaTwitter.this, MenuFaActivity.class));
                    break;
                case R.id.drawer_seventeen:
                    startActivity(new Intent(FaTwitter.this, Gfs850.class));
                    break;
                case R.id.drawer_eighteen:
                    startActivity(new Intent(FaTwitter.this, Ecmwf850.class));
                    break;
                case R.id.drawer_nineteen:
                    startActivity(new Intent(FaTwitter.this, HavadanDogadan.class));
                    break;


            }

            // Runs for matched and unmatched ids alike; returning true then lets NavigationView
            // mark the item as selected.
            drawerLayout.closeDrawer(GravityCompat.START);

            return true;
        }
    };

    @Override
    public void onBackPressed() {
        // Only when the WebView has no earlier page does back fall through to the base handling.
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
        // Every view below is found by id in this layout and used with no null check, so web_view,
        // toolbar, drawer_layout and nav_view must all exist in it.
        setContentView(R.layout.activity_fa_web);

        this.webView = findViewById(R.id.web_view);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.loadUrl("https://twitter.com/example_forum");
        // A plain WebViewClient keeps followed links loading in this WebView rather than handing
        // them to another app.
        this.webView.setWebViewClient(new WebViewClient());
        this.toolbar = findViewById(R.id.toolbar);
        this.toolbar.setOnMenuItemClickListener(this);

        this.drawerLayout = findViewById(R.id.drawer_layout);

        // The toggle puts the drawer button on the toolbar; as a drawer listener it follows the
        // drawer while it slides, and syncState matches the icon to the drawer's current state.
        this.drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, this.toolbar, R.string.drawer_open, R.string.drawer_close);
        this.drawerLayout.addDrawerListener(this.drawerToggle);
        this.drawerToggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this.navigationListener);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Only drawer_three acts here, opening MenuFaActivity; every item is still reported as
        // handled.
        if (menuItem.getItemId() == R.id.drawer_three) {
            startActivity(new Intent(FaTwitter.this, MenuFaActivity.class));
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public View getCoordinatorView() {
        return findViewById(R.id.coordinator_main);
    }

}
