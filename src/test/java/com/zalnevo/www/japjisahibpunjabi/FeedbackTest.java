/*
 * Runs Feedback under Robolectric against a local GreenMail SMTP server. setUp asks for port 0 and
 * reads back the port the SMTP service actually got. It registers the Config account there and
 * points SendMail at that server through system properties. It also makes AsyncTask bodies run
 * inline, so the mail is sent during the click. Each test fills the three fields, clicks send and
 * drains the main looper so the Toast appears, then checks both the toast text and the server's
 * inbox. checkMenu is shared with PathTest.
 */
package com.zalnevo.www.japjisahibpunjabi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.Message;
import jakarta.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private final GreenMail server = new GreenMail(new ServerSetup(0, "127.0.0.1", "smtp"));
    private Feedback activity;

    @Before
    public void setUp() {
        server.start();
        // This login lets SendMail's authentication succeed. refusedLoginToastsFailure replaces it
        // with a wrong password.
        server.setUser(Config.EMAIL, Config.PASSWORD);
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", String.valueOf(server.getSmtp().getPort()));
        // doInBackground now runs on the clicking thread. Without this, the server might not have
        // received anything yet when a test asserts.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(Feedback.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void send(String name, String email, String message) {
        ((EditText) activity.findViewById(R.id.names)).setText(name);
        ((EditText) activity.findViewById(R.id.emails)).setText(email);
        ((EditText) activity.findViewById(R.id.messages)).setText(message);
        activity.findViewById(R.id.sendb).performClick();
        // Drains the main looper so the posted onPostExecute runs and its Toast exists before a
        // test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendMailsForm() throws Exception {
        send("Ann", "ann@example.org", "Good app");
        MimeMessage[] received = server.getReceivedMessages();
        assertEquals(1, received.length);
        // The mail goes to a fixed address, not to the address typed in the form.
        assertEquals("recipient@example.com", received[0].getRecipients(Message.RecipientType.TO)[0].toString());
        assertEquals("Feedback of Japji Sahib Punjabi App", received[0].getSubject());
        // The three form values are joined with CRLF line breaks. trim drops the trailing line
        // break that the transport adds.
        assertEquals("My name is Ann\r\nMy Email Address is ann@example.org\r\nMy Feedback is Good app",
                received[0].getContent().toString().trim());
        assertEquals("Message Sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFormSendsNothing() {
        // A name of a single space still counts as empty.
        send(" ", "", "");
        assertEquals("Please fill the data", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getReceivedMessages().length);
    }

    @Test
    public void noNetworkSendsNothing() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, Feedback reports that it is offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        // A name alone passes the empty-form check, as refusedLoginToastsFailure also shows, so
        // this toast must come from the network check.
        send("Ann", "", "");
        assertEquals("Sorry Message not sent. Please Connect to internet", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getReceivedMessages().length);
    }

    @Test
    public void refusedLoginToastsFailure() {
        // GreenMail rejects the login, so Transport.send throws, doInBackground returns false and
        // the failure toast is shown.
        server.setUser(Config.EMAIL, "another password");
        send("Ann", "", "");
        assertEquals("Sorry Message not sent", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getReceivedMessages().length);
    }

    @Test
    public void menu() {
        // Feedback's share subject names the Path screen, while PathTest expects the audio
        // subject.
        PathTest.checkMenu(activity, "Japji Sahib Path");
    }
}
