/*
 * Hosts an external weather-model page in a WebView inside a navigation drawer layout. onCreate
 * loads the page, wires the toolbar menu to onMenuItemClick and attaches the drawer listener,
 * which starts the chosen screen and then closes the drawer. Back presses walk the WebView history
 * before leaving the activity, and getCoordinatorView looks the coordinator view up on each call.
 */
package org.telmelio.forumatmosfer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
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

public class Ecmwf850 extends GeoActivity implements Toolbar.OnMenuItemClickListener{

    private WebView webView;

    Toolbar toolbar;

    ActionBarDrawerToggle drawerToggle;

    DrawerLayout drawerLayout;

    /**
     * Maps each drawer item id to a screen via a new intent; the entry for this same class starts
     * a fresh copy on top instead of doing nothing. Ids not listed start nothing, but the drawer
     * still closes and the click is reported as handled.
     */
    private NavigationView.OnNavigationItemSelectedListener drawerItemListener = new NavigationView.OnNavigationItemSelectedListener (){

        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem) {
            switch(menuItem.getItemId()) {

                case R.id.homeMain:
                    startActivity(new Intent(Ecmwf850.this,MainActivity.class));
                    break;

                case R.id.homeFaKislar:
                    startActivity(new Intent(Ecmwf850.this,EfsaneKislar.class));
                    break;

                case R.id.homeEcmwf850:
                    startActivity(new Intent(Ecmwf850.this,Ecmwf850.class));
                    break;

                case R.id.homeMgm:
                    startActivity(new Intent(Ecmwf850.this,MgmRadar.class));
                    break;

                case R.id.homeGfs:
                    startActivity(new Intent(Ecmwf850.this,Gfs850.class));
                    break;

                case R.id.homeInstagram:
                    startActivity(new Intent(Ecmwf850.this,FaInstagram.class));
                    break;

                case R.id.homeTwitter:
                    startActivity(new Intent(Ecmwf850.this,FaTwitter.class));
                    break;

                case R.id.homeAbout:
                    startActivity(new Intent(Ecmwf850.this,MenuFaActivity.class));
                    break;

                case R.id.homeForumAtmosfer:
                    startActivity(new Intent(Ecmwf850.this,FaIstanbul.class));
                    break;
                case R.id.homeFacebook:
                    startActivity(new Intent(Ecmwf850.this,FaFacebook.class));
                    break;
                case R.id.homeBildirimler:
                    startActivity(new Intent(Ecmwf850.this,FaBildirimler.class));
                    break;
                case R.id.homeFa850davinci:
                    startActivity(new Intent(Ecmwf850.this,FaModeller.class));
                    break;
                case R.id.havadanDogadan:
                    startActivity(new Intent(Ecmwf850.this,HavadanDogadan.class));
                    break;

            }
            drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        }
    };

    @Override
    public void onBackPressed() {
        // Only once the WebView has no earlier page does the back press reach the default handling
        // and close the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_webview);

        webView = findViewById(R.id.modellerweb);
        WebSettings webSettings = webView.getSettings();
        // JavaScript and zoom are switched on before loadUrl is called; the zoom comes from the
        // WebView's built-in controls.
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl("http://www.meteociel.fr/modeles/ecmwf.php?ech=72&mode=1&map=1&type=0&archive=0");
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app, which is what gives onBackPressed a history to step through.
        webView.setWebViewClient(new WebViewClient());

        toolbar = findViewById(R.id.toolbar);
        toolbar.setOnMenuItemClickListener(this);

        //Mapping Drawer Layout
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // syncState aligns the toolbar's drawer indicator with the drawer's current open or closed
        // state.
        drawerToggle.syncState();
        NavigationView mNavigationView = findViewById(R.id.home_menu);
        mNavigationView.setNavigationItemSelectedListener(drawerItemListener);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Defers entirely to the superclass; drawer clicks go through drawerItemListener and
        // toolbar clicks through onMenuItemClick.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View getCoordinatorView() {
        return findViewById(R.id.coordinator);
    }


    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        // Only the homeAbout item starts a screen, yet true is returned for every item, so no
        // toolbar click is passed on to other handlers.
        if (menuItem.getItemId() == R.id.homeAbout) {
            startActivity(new Intent(this, MenuFaActivity.class));
        }
        return true;
    }



}
