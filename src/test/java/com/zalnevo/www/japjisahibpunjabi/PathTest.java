/*
 * Tests Path under Robolectric. Path loads the "Data" URL into its WebView, places an AdView first
 * in banner_container2, and on back starts Selection with FLAG_ACTIVITY_CLEAR_TOP. checkMenu,
 * which FeedbackTest reuses, inflates a screen's options menu and clicks each item. It then checks
 * the started intents: Feedback, a chooser around a plain-text share with the expected subject,
 * and the store page.
 */
package com.zalnevo.www.japjisahibpunjabi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.Menu;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupMenu;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PathTest {

    /**
     * This is the same URL that Selection sends.
     */
    static final String PAGE = "file:///android_asset/path.html";

    private Path open() {
        Intent intent = new Intent().putExtra("Data", PAGE);
        return Robolectric.buildActivity(Path.class, intent).setup().get();
    }

    @Test
    public void showsDataUrlUnderAd() {
        Path activity = open();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        ViewGroup banner = activity.findViewById(R.id.banner_container2);
        // AdView here is the stub class, so this only proves the view was added.
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void backStartsSelection() {
        Path activity = open();
        activity.onBackPressed();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Selection.class.getName(), next.getComponent().getClassName());
        // The test masks out FLAG_ACTIVITY_CLEAR_TOP, since other flags may also be set.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void menu() {
        checkMenu(open(), "Japji Sahib Audio Path");
    }

    static void checkMenu(Activity activity, String subject) {
        // The PopupMenu is only a ready Menu instance for onCreateOptionsMenu to inflate into; it
        // is never shown.
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(menu);
        assertEquals("Rate", menu.findItem(R.id.rate).getTitle());
        ShadowActivity shadow = shadowOf(activity);
        // clickMenuItem goes through onOptionsItemSelected, and each click must be followed by
        // getNextStartedActivity to read the intent it started.
        shadow.clickMenuItem(R.id.feed);
        assertEquals(Feedback.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        shadow.clickMenuItem(R.id.share);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(subject, send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share text must carry the store listing path for this package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + activity.getPackageName()));

        shadow.clickMenuItem(R.id.rate);
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                shadow.getNextStartedActivity().getDataString());
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(activity.getPackageManager()).installPackage(store);
        shadow.clickMenuItem(R.id.rate);
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadow.getNextStartedActivity().getDataString());
    }
}
