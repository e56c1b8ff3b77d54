package unnamed;

import android.content.Intent;
import android.net.Uri;

/** Intents that open the messaging (SMS) app. */
public final class MessageIntents {

    private MessageIntents() {
    }

    /** A new SMS to phone (none picked when null) with text filled in. */
    public static Intent compose(final String phone, final String text) {
        final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (phone != null ? phone : "")));
        intent.putExtra("sms_body", text);
        return intent;
    }
}
