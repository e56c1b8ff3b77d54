/*
 * Builds an email intent with recipient, subject and body through EmailIntentBuilder and starts it
 * from the given context.
 */
package co.draverix.messenger.utils;

import android.content.Context;

import de.cketti.mailto.EmailIntentBuilder;

public class IntentUtils {
  public static void sendEmail(Context context, String email, String subject, String body) {
    context.startActivity(EmailIntentBuilder.from(context)
        .to(email)
        .subject(subject)
        .body(body)
        .build());
  }
}
