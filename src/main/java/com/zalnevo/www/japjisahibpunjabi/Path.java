/*
 * Shows a page in a WebView whose URL comes from the launching intent's "Data" extra, beside a
 * Facebook Audience Network banner. The banner is created and loaded in onCreate and destroyed in
 * onDestroy, so those two steps stay paired. The options menu matches Feedback's, and Back returns
 * to Selection rather than finishing normally.
 */
package com.zalnevo.www.japjisahibpunjabi;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class Path extends AppCompatActivity {

    /**
     * URL to load; starts empty and stays empty when the intent carries no extras at all.
     */
    String site="";
    WebView wv;

    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_path);
        // The ad view is built in code because banner_container2 only hosts it; that container
        // must be a LinearLayout or the assignment fails.
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container2);
        adContainer.addView(adView);
        adView.loadAd();
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            // Bundle.getString returns null when extras exist but hold no "Data" key, so site may
            // be null after this.
            site = extras.getString("Data");
        }
        wv = findViewById(R.id.webview);
        // Automatic image loading and JavaScript are enabled so scripted pages render fully.
        wv.getSettings().setLoadsImagesAutomatically(true);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().getDisplayZoomControls();
        wv.setBackgroundColor(128);
        // The later false wins, so built-in pinch zoom works while the on-screen zoom buttons stay
        // hidden.
        wv.getSettings().setDisplayZoomControls(true);
        wv.getSettings().setBuiltInZoomControls(true);
        wv.getSettings().setDisplayZoomControls(false);
        wv.loadUrl(site);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.mainmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Handle item selection
        switch (item.getItemId()) {
            // Opens the Feedback form through the application context.
            case R.id.feed:
                Intent intent=new Intent(getApplicationContext(), Feedback.class);
                startActivity(intent);
                return true;

            case R.id.share:
                //code for sharing your app.
                try {
                    // Same share text as Feedback apart from the subject; a failure to start the
                    // chooser is caught and ignored, and the item still counts as handled.
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    String Body = "\n\n Japji Sahib Audio Path - Daily Sikh Prayer in Gurmukhi Script (Punjabi) Font \n\n";
                    String Body2 = " https://play.google.com/store/apps/details?id=com.zalnevo.www.japjisahibpunjabi"+" \n\n";
                    String Body3 = Body + Body2;
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Japji Sahib Audio Path");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, Body3);
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                }

                return true;

            case R.id.rate:
                //code for rating your app.
                // market rate
                if (getApplicationContext() != null) {
                    // Uses the market scheme when the Play Store package resolves, otherwise the
                    // web store prefix; the package name completes either one.
                    String url_market1 = "https://play.google.com/store/apps/details?id=";
                    try {
                        getApplicationContext().getPackageManager().getPackageInfo("com.android.vending", 0);
                        url_market1 = "market://details?id=";
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            url_market1 + getApplicationContext().getPackageName())));
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed(){
        // Back skips super; CLEAR_TOP finishes this activity and returns to the Selection below it,
        // so the back stack does not grow.
        Intent intent = new Intent(this, Selection.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner created in onCreate before the activity is torn down.
        adView.destroy();
        super.onDestroy();
    }
}
