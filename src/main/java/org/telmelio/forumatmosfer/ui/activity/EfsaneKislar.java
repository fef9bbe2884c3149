/*
 * Shows a web page in a WebView inside the shared navigation drawer layout and lets that page pick
 * files from the device for upload. When the page asks for a file, the WebChromeClient stores its
 * callback in fileCallback and launches the system chooser with request code 100; onActivityResult
 * later hands the parsed result back and clears the field. Drawer items start other screens, and
 * back presses step through WebView history first.
 */
package org.telmelio.forumatmosfer.ui.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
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

public class EfsaneKislar extends GeoActivity implements Toolbar.OnMenuItemClickListener {

    //Webview for EfsaneKislar
    private WebView webView;

    /**
     * Holds the page's pending file request between onShowFileChooser and onActivityResult; at
     * most one is kept, and it is null when nothing is pending.
     */
    public ValueCallback<Uri[]> fileCallback;

    Toolbar toolbar;

    ActionBarDrawerToggle drawerToggle;

    DrawerLayout drawerLayout;

    private ValueCallback<Uri> uploadCallback;

    /**
     * Starts the screen for the tapped drawer item, including a fresh copy of this one for its own
     * entry, then closes the drawer; unknown ids only close it, and every click counts as handled.
     */
    private NavigationView.OnNavigationItemSelectedListener drawerItemListener = new NavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem) {
            switch (menuItem.getItemId()) {


                case R.id.homeFaKislar:
                    startActivity(new Intent(EfsaneKislar.this, EfsaneKislar.class));
                    break;

                case R.id.homeMain:
                    startActivity(new Intent(EfsaneKislar.this, MainActivity.class));
                    break;

                case R.id.homeEcmwf850:
                    startActivity(new Intent(EfsaneKislar.this, Ecmwf850.class));
                    break;

                case R.id.havadanDogadan:
                    startActivity(new Intent(EfsaneKislar.this, HavadanDogadan.class));
                    break;

                case R.id.homeMgm:
                    startActivity(new Intent(EfsaneKislar.this, MgmRadar.class));
                    break;

                case R.id.homeGfs:
                    startActivity(new Intent(EfsaneKislar.this, Gfs850.class));
                    break;

                case R.id.homeInstagram:
                    startActivity(new Intent(EfsaneKislar.this, FaInstagram.class));
                    break;

                case R.id.homeTwitter:
                    startActivity(new Intent(EfsaneKislar.this, FaTwitter.class));
                    break;

                case R.id.homeAbout:
                    startActivity(new Intent(EfsaneKislar.this, MenuFaActivity.class));
                    break;

                case R.id.homeForumAtmosfer:
                    startActivity(new Intent(EfsaneKislar.this, FaIstanbul.class));
                    break;

                case R.id.homeFacebook:
                    startActivity(new Intent(EfsaneKislar.this, FaFacebook.class));
                    break;

                case R.id.homeBildirimler:
                    startActivity(new Intent(EfsaneKislar.this, FaBildirimler.class));
                    break;

                case R.id.homeFa850davinci:
                    startActivity(new Intent(EfsaneKislar.this, FaModeller.class));
                    break;

            }
            drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        }
    };

    @Override
    public void onBackPressed() {
        // The WebView history is used up before the back press falls through to the default
        // handling.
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
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl("http://www.weatherboard.example/istanbul-un-meshur-kislari");
        // With a plain WebViewClient, links followed on the page load here instead of in another
        // app, which fills the history that onBackPressed walks.
        webView.setWebViewClient(new WebViewClient());

        // Request storage access on API 23 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permission prompts exist only from API 23 (M) on, hence the version check;
            // earlier versions grant them at install.
            requestPermissions(new String[]{READ_EXTERNAL_STORAGE}, 1);
            requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, 1);
        }

        // The WebView itself may not read local files or content providers; files reach the page
        // only as the URIs returned by the chooser.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Double check that we don't have any existing callbacks
                if (fileCallback != null) {
                    // A new request while one is pending first answers the old callback with null,
                    // so the earlier request is closed out as cancelled rather than left waiting.
                    fileCallback.onReceiveValue(null);
                    fileCallback = null;
                }

                fileCallback = filePathCallback;

                // createIntent builds the chooser intent from the page's accepted types and
                // options; request code 100 ties the reply to onActivityResult.
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, 100);
                } catch (ActivityNotFoundException e) {
                    // With no app able to handle the intent, the stored callback is dropped and
                    // false is returned, telling the WebView that this client did not show a
                    // chooser.
                    fileCallback = null;
                    return false;
                }
                return true;            }

        });

        toolbar = findViewById(R.id.toolbar);
        toolbar.setOnMenuItemClickListener(this);

        //Mapping Drawer Layout
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        NavigationView mNavigationView = findViewById(R.id.home_menu);
        mNavigationView.setNavigationItemSelectedListener(drawerItemListener);

    }

    //Main Menu call
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Only homeAbout opens a screen, but true is returned for every toolbar item, so none is
        // passed on.
        if (menuItem.getItemId() == R.id.homeAbout) {
            startActivity(new Intent(this, MenuFaActivity.class));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }

    @Override
    public View getCoordinatorView() {
        return findViewById(R.id.coordinator);
    }


    // Hands the chosen file back to the pending WebView callback
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == 100) {
                // A reply with no pending request, for example after an earlier reply already
                // cleared it, is ignored.
                if (null == fileCallback)
                    return;

                // parseResult turns the result code and returned intent into the URI array the
                // page expects, giving null when the chooser was cancelled; the field is then
                // cleared so the next request starts fresh.
                fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                fileCallback = null;

            }
        } else {
            if (requestCode == 1) {
                // Versions below Lollipop
                if (null == uploadCallback)
                    return;

                Uri result = null;

                if (resultCode != RESULT_OK) {

                    result = null;

                } else {


                    result = data == null ? null : data.getData();
                }

                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
            }

        }



    }




}
