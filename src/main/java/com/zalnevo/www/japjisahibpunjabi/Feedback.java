/*
 * Collects a name, email and message from a form and, when a connected network is reported, passes
 * a formatted body to SendMail. If there is no connection, a toast says nothing was sent. The
 * options menu, the same one Path uses, can reopen this form, share the store listing as plain
 * text, or open the store page for rating. onCreate must bind the views before the click listener
 * reads them.
 */
package com.zalnevo.www.japjisahibpunjabi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Feedback extends AppCompatActivity {

    /**
     * Set in onCreate from activity_feedback; the click listener reads these fields, so they must
     * be bound before any click.
     */
    Button send;
    EditText name1,email1,message1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        name1 = findViewById(R.id.names);
        email1 = findViewById(R.id.emails);
        message1 = findViewById(R.id.messages);
        send = findViewById(R.id.sendb);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = name1.getText().toString().trim();
                String email = email1.getText().toString().trim();
                String message = message1.getText().toString().trim();

                // Rejects only when all three fields are blank; with name "A" and empty email and
                // message, the else branch still runs and sends a body whose email and feedback
                // lines are empty.
                if (name.trim().isEmpty() && email.trim().isEmpty() && message.trim().isEmpty()){
                    Toast.makeText(Feedback.this, "Please fill the data",
                            Toast.LENGTH_SHORT).show();
                }
                else{
                    // One labelled, newline-terminated line per field, joined into the mail body.
                    String msg1 = "My name is "+name+"\n"+"My Email Address is "+email+"\n"
                            +"My Feedback is "+message+"\n";
                    // Connectivity is checked before any SendMail is created, so an offline tap
                    // only shows the toast below.
                    if (isNetworkAvailable()){
                        SendMail sm = new SendMail(Feedback.this, "recipient@example.com", "Feedback of Japji Sahib Punjabi App", msg1);
                        sm.execute();
                    }
                    else{
                        Toast.makeText(Feedback.this, "Sorry Message not sent. " +
                                        "Please Connect to internet",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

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
            // Opens the Feedback form through the application context; no intent flags are added.
            case R.id.feed:
                Intent intent=new Intent(getApplicationContext(), Feedback.class);
                startActivity(intent);
                return true;

            case R.id.share:
                //code for sharing your app.
                try {
                    // Builds a text/plain ACTION_SEND whose body is a description line followed by
                    // the store listing address; the chooser lets the user pick a target app, and
                    // any exception is swallowed so the item still returns true.
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    String Body = "\n\n Japji Sahib Audio Path - Daily Sikh Prayer in Gurmukhi Script (Punjabi) Font \n\n";
                    String Body2 = " https://play.google.com/store/apps/details?id=com.zalnevo.www.japjisahibpunjabi"+" \n\n";
                    String Body3 = Body + Body2;
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Japji Sahib Path");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, Body3);
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                }
                return true;

            case R.id.rate:
                //code for rating your app.
                // market rate
                if (getApplicationContext() != null) {
                    // Starts with the web store prefix; if the Play Store package is installed,
                    // getPackageInfo succeeds and the prefix switches to the market scheme so the
                    // store app opens. NameNotFoundException keeps the web prefix, and either
                    // prefix gets this app's package name appended.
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
    /**
     * True only when an active network exists and reports connected; a null active network gives
     * false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
