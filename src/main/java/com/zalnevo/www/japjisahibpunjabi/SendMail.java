/*
 * Sends the message as an AsyncTask. doInBackground builds a JavaMail session that logs in with
 * the Config credentials, then composes and sends the message off the main thread and returns
 * whether Transport.send succeeded. onPostExecute gets that Boolean on the main thread and picks
 * the Toast text from it. Like any AsyncTask, an instance can be executed only once.
 */
package com.zalnevo.www.japjisahibpunjabi;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Mails one plain-text message from the Config account by SMTP, then tells the user in a Toast.
 * The system properties mail.smtp.host and mail.smtp.port choose the server.
 */
public class SendMail extends AsyncTask<Void, Void, Boolean> {

    private final Context context;
    /**
     * email is the recipient address; subject and message are used as they are, with no check for
     * empty text.
     */
    private final String email, subject, message;

    public SendMail(Context context, String email, String subject, String message) {
        this.context = context;
        this.email = email;
        this.subject = subject;
        this.message = message;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        Properties props = new Properties();
        // With neither property set, this connects to smtp.gmail.com on port 587. FeedbackTest
        // sets both properties to point at its local GreenMail server.
        props.put("mail.smtp.host", System.getProperty("mail.smtp.host", "smtp.gmail.com"));
        props.put("mail.smtp.port", System.getProperty("mail.smtp.port", "587"));
        // Authentication is required, and STARTTLS upgrades the plain connection on 587 before the
        // login is sent.
        props.put("mail.smtp.auth", "true");
        props.put("mail.smtp.starttls.enable", "true");
        // The session calls this when the server asks for a login, so the account in Config must
        // be valid there or sending fails.
        Session session = Session.getInstance(props, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(Config.EMAIL, Config.PASSWORD);
            }
        });
        try {
            MimeMessage mm = new MimeMessage(session);
            mm.setFrom(new InternetAddress(Config.EMAIL));
            mm.addRecipient(Message.RecipientType.TO, new InternetAddress(email));
            mm.setSubject(subject);
            mm.setText(message);
            Transport.send(mm);
            return true;
        } catch (MessagingException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean sent) {
        // sent is never null, because doInBackground returns true or false on every path that
        // completes.
        Toast.makeText(context, sent ? "Message Sent" : "Sorry Message not sent",
                Toast.LENGTH_SHORT).show();
    }
}
