/*
 * Clicks Selection's button and checks that Path starts with a "Data" URL that points to a file
 * that ships with the app.
 */
package com.zalnevo.www.japjisahibpunjabi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectionTest {

    @Test
    public void buttonOpensShippedPageInPath() throws Exception {
        Selection activity = Robolectric.buildActivity(Selection.class).setup().get();
        activity.findViewById(R.id.open).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Path.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("Data");
        activity.getAssets().open(url.substring("file:///android_asset/".length())).close();
    }
}
