/*
 * Loads a fixed web page into a WebView, with JavaScript and built-in zoom enabled, beneath a
 * toolbar and beside a navigation drawer that opens the app's screens. onCreate finds the views
 * and attaches the WebView client, drawer toggle and listeners; the back handler and drawer
 * listener use the fields it sets, so they rely on it having run. Back goes to the previous page
 * while one exists.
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

public class HavadanDogadan extends GeoActivity implements Toolbar.OnMenuItemClickListener {
    Toolbar toolbar;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    private WebView webView;
    /**
     * Its closeDrawer call uses drawerLayout at selection time, which is why building the listener
     * before onCreate causes no problem.
     */
    private NavigationView.OnNavigationItemSelectedListener navigationListener = new NavigationView.OnNavigationItemSelectedListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem) {
            // One activity per drawer id; drawer_nineteen stacks another HavadanDogadan on this
            // one, and ids with no case start nothing.
            switch (menuItem.getItemId()) {

                case R.id.drawer_two:
                    startActivity(new Intent(HavadanDogadan.this, MainActivity.class));
                    break;
                case R.id.drawer_eleven:
                    startActivity(new Intent(HavadanDogadan.this, MgmRadar.class));
                    break;

                case R.id.drawer_thirteen:
                    startActivity(new Intent(HavadanDogadan.this, FaTwitter.class));
                    break;
                case R.id.drawer_twelve:
                    startActivity(new Intent(HavadanDogadan.this, FaIstanbul.class));
                    break;
                case R.id.drawer_sixteen:
                    startActivity(new Intent(HavadanDogadan.this, FaModeller.class));
                    break;
                case R.id.drawer_fourteen:
                    startActivity(new Intent(HavadanDogadan.this, FaFacebook.class));
                    break;
                case R.id.drawer_five:
                    startActivity(new Intent(HavadanDogadan.this, FaInstagram.class));
                    break;
                case R.id.drawer_seven:
                    startActivity(new Intent(HavadanDogadan.this, FaBildirimler.class));
                    break;
                case R.id.drawer_four:
                    startActivity(new Intent(HavadanDogadan.this, EfsaneKislar.class));
                    break;
                case R.id.drawer_three:
                    startActivity(new Intent(HavadanDogadan.this, MenuFaActivity.class));
                    break;
                case R.id.drawer_seventeen:
                    startActivity(new Intent(HavadanDogadan.this, Gfs850.class));
                    break;
                case R.id.drawer_eighteen:
                    startActivity(new Intent(HavadanDogadan.this, Ecmwf850.class));
                    break;
                case R.id.drawer_nineteen:
                    startActivity(new Intent(HavadanDogadan.this, HavadanDogadan.class));
                    break;
            }

            // Happens for every selection, listed or not, and true is returned so the item shows
            // as selected.
            drawerLayout.closeDrawer(GravityCompat.START);

            return true;
        }
    };

    @Override
    public void onBackPressed() {
        // Back leaves this screen, through the base class, only after the WebView's history is
        // exhausted.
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
        // None of the findViewById results below is null-checked, so this layout has to provide
        // each of those ids.
        setContentView(R.layout.activity_fa_web);

        this.webView = findViewById(R.id.web_view);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.loadUrl("https://www.facebook.com/groups/929776887058024/");
        // Setting any WebViewClient, even the default one, makes the WebView load followed links
        // itself instead of sending them to another app.
        this.webView.setWebViewClient(new WebViewClient());
        this.toolbar = findViewById(R.id.toolbar);
        this.toolbar.setOnMenuItemClickListener(this);

        this.drawerLayout = findViewById(R.id.drawer_layout);

        // The toggle places the drawer icon on the toolbar; it must be a drawer listener to
        // animate with the drawer, and syncState aligns it with the present open or closed state.
        this.drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, this.toolbar, R.string.drawer_open, R.string.drawer_close);
        this.drawerLayout.addDrawerListener(this.drawerToggle);
        this.drawerToggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this.navigationListener);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // drawer_three is the one toolbar item with an action, starting MenuFaActivity; the return
        // value is true regardless.
        if (menuItem.getItemId() == R.id.drawer_three) {
            startActivity(new Intent(HavadanDogadan.this, MenuFaActivity.class));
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
