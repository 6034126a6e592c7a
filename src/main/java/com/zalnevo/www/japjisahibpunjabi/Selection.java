/*
 * Shows the start screen and, on a click of the open button, starts Path with the URL of the
 * bundled path.html in the "Data" extra.
 */
package com.zalnevo.www.japjisahibpunjabi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Start screen: its one button opens the page that the app ships in Path.
 */
public class Selection extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection);
        findViewById(R.id.open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Selection.this, Path.class);
                // Path reads the page from the "Data" key, the same key PathTest uses, and
                // SelectionTest checks that this file is really in the assets.
                intent.putExtra("Data", "file:///android_asset/path.html");
                startActivity(intent);
            }
        });
    }
}
