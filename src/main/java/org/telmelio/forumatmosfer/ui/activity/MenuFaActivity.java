/*
 * Shows a fixed web page in a WebView with the same toolbar, drawer and back handling as the other
 * web screens, and adds file uploads from the page. When the page asks for a file, the
 * WebChromeClient stores the WebView's callback in filePathCallback and starts the chooser intent
 * with request code 100; onActivityResult then passes the picked Uris, or null, to that callback
 * and clears it, so at most one chooser request is pending at a time. Storage permissions are
 * requested on creation on API 23 and up.
 */
package org.telmelio.forumatmosfer.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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

public class MenuFaActivity extends GeoActivity implements Toolbar.OnMenuItemClickListener {
    /**
     * Set in onShowFileChooser and cleared once the chooser result is delivered or the chooser
     * fails to start.
     */
    public ValueCallback<Uri[]> filePathCallback;
    Toolbar toolbar;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    private WebView webView;
    /**
     * Single-Uri callback used by the pre-Lollipop branch of onActivityResult.
     */
    private ValueCallback<Uri> uploadMessage;
    private NavigationView.OnNavigationItemSelectedListener navigationListener = new NavigationView.OnNavigationItemSelectedListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem) {
            // drawer_three opens another MenuFaActivity on top of this one; unlisted ids start
            // nothing but still close the drawer.
            switch (menuItem.getItemId()) {

                case R.id.drawer_two:
                    startActivity(new Intent(MenuFaActivity.this, MainActivity.class));
                    break;
                case R.id.drawer_eleven:
                    startActivity(new Intent(MenuFaActivity.this, MgmRadar.class));
                    break;

                case R.id.drawer_thirteen:
                    startActivity(new Intent(MenuFaActivity.this, FaTwitter.class));
                    break;
                case R.id.drawer_twelve:
                    startActivity(new Intent(MenuFaActivity.this, FaIstanbul.class));
                    break;
                case R.id.drawer_sixteen:
                    startActivity(new Intent(MenuFaActivity.this, FaModeller.class));
                    break;
                case R.id.drawer_fourteen:
                    startActivity(new Intent(MenuFaActivity.this, FaFacebook.class));
                    break;
                case R.id.drawer_five:
                    startActivity(new Intent(MenuFaActivity.this, FaInstagram.class));
                    break;
                case R.id.drawer_seven:
                    startActivity(new Intent(MenuFaActivity.this, FaBildirimler.class));
                    break;
                case R.id.drawer_four:
                    startActivity(new Intent(MenuFaActivity.this, EfsaneKislar.class));
                    break;
                case R.id.drawer_three:
                    startActivity(new Intent(MenuFaActivity.this, MenuFaActivity.class));
                    break;


                case R.id.drawer_seventeen:
                    startActivity(new Intent(MenuFaActivity.this, Gfs850.class));
                    break;
                case R.id.drawer_eighteen:
                    startActivity(new Intent(MenuFaActivity.this, Ecmwf850.class));
                    break;
                case R.id.drawer_nineteen:
                    startActivity(new Intent(MenuFaActivity.this, HavadanDogadan.class));
                    break;
            }

            drawerLayout.closeDrawer(GravityCompat.START);

            return true;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // From API 21 the result belongs to the chooser started with code 100; a result for any
        // other code, or with no pending callback, is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //file selection result from webview
            if (requestCode != 100 || this.filePathCallback == null) {
                return;
            }
            // parseResult turns the result into a Uri array, giving null when the user cancels, so
            // the page sees no file picked; clearing the field afterwards makes sure the callback
            // is answered once.
            this.filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            this.filePathCallback = null;
        } else {
            if (requestCode != 1 || this.uploadMessage == null) {
                return;
            }
            // Below API 21, code 1 is used instead; a cancelled result or one without data yields
            // null, otherwise the single Uri from data.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            this.uploadMessage.onReceiveValue(result);
            this.uploadMessage = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through page history before leaving the screen via the base class.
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
        setContentView(R.layout.activity_fa_web);

        this.webView = findViewById(R.id.web_view);
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.loadUrl("https://www.weather-forum.example");
        this.webView.setWebViewClient(new WebViewClient());


        // Runtime permission requests exist only from API 23; both storage permissions are asked
        // with request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);

            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        // Lets the WebView load file URLs and content provider URLs.
        webSettings.setAllowFileAccess(true);

        webSettings.setAllowFileAccess(true);

        webSettings.setAllowContentAccess(true);
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // An earlier request still waiting is answered with null before the new callback
                // is stored, so the WebView is not left holding an unanswered callback.
                if (MenuFaActivity.this.filePathCallback != null) {
                    MenuFaActivity.this.filePathCallback.onReceiveValue(null);
                    MenuFaActivity.this.filePathCallback = null;
                }

                MenuFaActivity.this.filePathCallback = valueCallback;
                // The intent comes from the WebView's own parameters for this file input.
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, 100);
                } catch (ActivityNotFoundException activityNotFoundException) {
                    MenuFaActivity.this.filePathCallback = null;
                    return false;
                }
                return true;
            }
        });
        this.toolbar = findViewById(R.id.toolbar);
        this.toolbar.setOnMenuItemClickListener(this);

        this.drawerLayout = findViewById(R.id.drawer_layout);

        // As in the other screens, the toggle follows the drawer through addDrawerListener and
        // syncState sets its icon to the current drawer state.
        this.drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, this.toolbar, R.string.drawer_open, R.string.drawer_close);
        this.drawerLayout.addDrawerListener(this.drawerToggle);
        this.drawerToggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this.navigationListener);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The toolbar's drawer_three item reopens this same screen as a new instance; all items
        // return true.
        if (menuItem.getItemId() == R.id.drawer_three) {
            startActivity(new Intent(MenuFaActivity.this, MenuFaActivity.class));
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
