/*
 * Opens a forum thread page in a WebView and lets that page's file inputs pick files from the
 * device. onCreate sets up the WebView, asks for storage permissions on newer systems, and
 * installs a WebChromeClient whose onShowFileChooser saves the page's callback in
 * uploadMessageLollipop and launches a picker with request code 100. onActivityResult later
 * matches that code, hands the chosen files back through the saved callback and clears it, so each
 * callback is answered once. The drawer, toolbar and back-key handling follow the same pattern as
 * the app's other web screens.
 */
package org.telmelio.forumatmosfer.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.telmelio.forumatmosfer.R;
import org.telmelio.forumatmosfer.basic.GeoActivity;
import org.telmelio.forumatmosfer.main.MainActivity;

public class FaIstanbul extends GeoActivity implements Toolbar.OnMenuItemClickListener {

    private WebView webView;
    Toolbar toolbar;
    ActionBarDrawerToggle drawerToggle;
    /**
     * Set in onCreate before the navigation listener is attached, so the listener can close the
     * drawer without a null check.
     */
    DrawerLayout drawerLayout;


    /**
     * Turns a drawer item id into the matching screen; the Istanbul entry starts FaIstanbul again
     * even when it is already showing.
     */
    private NavigationView.OnNavigationItemSelectedListener navigationItemListener = new NavigationView.OnNavigationItemSelectedListener()
    {
        public boolean onNavigationItemSelected(MenuItem item)
        {
            switch (item.getItemId())
            {

                case R.id.nav_full_main:
                    startActivity(new Intent(FaIstanbul.this, MainActivity.class));
                    break;
                case R.id.nav_full_menu_fa:
                    startActivity(new Intent(FaIstanbul.this, MenuFaActivity.class));
                    break;
                case R.id.nav_full_mgm_radar_2:
                    startActivity(new Intent(FaIstanbul.this, MgmRadar.class));
                    break;
                case R.id.nav_full_havadan_dogadan:
                    startActivity(new Intent(FaIstanbul.this, HavadanDogadan.class));
                    break;
                case R.id.nav_full_efsane_kislar:
                    startActivity(new Intent(FaIstanbul.this, EfsaneKislar.class));
                    break;
                case R.id.nav_full_modeller:
                    startActivity(new Intent(FaIstanbul.this, FaModeller.class));
                    break;
                case R.id.nav_full_ecmwf_850:
                    startActivity(new Intent(FaIstanbul.this, Ecmwf850.class));
                    break;
                case R.id.nav_full_gfs_850:
                    startActivity(new Intent(FaIstanbul.this, Gfs850.class));
                    break;
                case R.id.nav_full_facebook:
                    startActivity(new Intent(FaIstanbul.this, FaFacebook.class));
                    break;
                case R.id.nav_full_instagram:
                    startActivity(new Intent(FaIstanbul.this, FaInstagram.class));
                    break;
                case R.id.nav_full_twitter:
                    startActivity(new Intent(FaIstanbul.this, FaTwitter.class));
                    break;
                case R.id.nav_full_istanbul:
                    startActivity(new Intent(FaIstanbul.this, FaIstanbul.class));
                    break;
                case R.id.nav_full_bildirimler:
                    startActivity(new Intent(FaIstanbul.this, FaBildirimler.class));
                    break;
            }
            // Reached for every id, matched or not, so the drawer never stays open after a pick.
            drawerLayout.closeDrawer(Gravity.START);
            return true;
        }
    };
    private ValueCallback<Uri> uploadMessage;
    /**
     * Holds the page's pending file-chooser callback between onShowFileChooser and
     * onActivityResult; null means no request is waiting.
     */
    public ValueCallback<Uri[]> uploadMessageLollipop;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_fa_facebook);
        webView = findViewById(R.id.WebView1);

        // Held in a local because several settings below are applied to the same object.
        WebSettings webSettings=webView.getSettings();

        webSettings.setJavaScriptEnabled(true);

        webView.getSettings().setBuiltInZoomControls(true);


        webView.loadUrl("https://forumatmosfer.com/konu-istanbul-hava-tahmini-ve-model-takip.html?action=lastpost");
        // The default client keeps link clicks inside this WebView rather than opening an external
        // browser.
        webView.setWebViewClient(new WebViewClient());

        // Runtime permission requests exist only from API 23, hence the version check around
        // requestPermissions.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},1);
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
        }

        // Lets the WebView load file URLs.
        webSettings.setAllowFileAccess(true);

        webSettings.setAllowFileAccess(true);

        // Lets the WebView load content URIs, the form in which pickers commonly return chosen
        // files.
        webSettings.setAllowContentAccess(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams)
            {
                // Cancel any file request still pending before starting a new one
                if (uploadMessageLollipop != null) {
                    // Answering null tells the earlier input that nothing was picked, so that
                    // request finishes before the new callback replaces it.
                    uploadMessageLollipop.onReceiveValue(null);
                    uploadMessageLollipop = null;
                }

                uploadMessageLollipop = filePathCallback;

                // Builds the picker intent from the page's own request, such as its accepted types
                // and whether several files may be chosen.
                Intent intent = fileChooserParams.createIntent();
                try
                {
                    // Code 100 is the value onActivityResult checks to route the result back to
                    // this callback.
                    startActivityForResult(intent, 100);
                }
                catch (ActivityNotFoundException e)
                {
                    // With no app able to handle the intent, the saved callback is dropped and
                    // false is returned, so the WebView is not left waiting for an answer from
                    // this code.
                    uploadMessageLollipop = null;
                    return false;
                }

                // Returning true promises that the callback will be answered later, in
                // onActivityResult.
                return true;

            }

        });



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
        // Looked up on each call, so it returns null before setContentView.
        return findViewById(R.id.coordinator_layout);
    }

    @Override
    public void onBackPressed() {

        // Page history is unwound first; the activity is left only when the WebView is on its
        // first page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        // Just this one item acts; every id returns true, so none is passed on.
        if (id == R.id.nav_full_menu_fa) {
            startActivity(new Intent(FaIstanbul.this, MenuFaActivity.class));
        }

        return true;
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {

        super.onActivityResult(requestCode, resultCode, intent);
        // Hand the picked file(s) back to the page's file input
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            if (requestCode == 100) {
                // A result can arrive after the callback was already answered or dropped;
                // returning here avoids calling a cleared callback.
                if (uploadMessageLollipop == null) {
                    return;
                }
                // parseResult turns the picker's result into an array of file URIs, or null when
                // the user cancelled, so a cancelled pick leaves the input empty.
                uploadMessageLollipop.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                // Cleared so the next onShowFileChooser starts with no pending callback.
                uploadMessageLollipop = null;
            }
        }
        else
        {
            if (requestCode == 1) {
                if (uploadMessage == null) {
                    return;
                }
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }


    }

}
