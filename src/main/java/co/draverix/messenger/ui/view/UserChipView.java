package co.draverix.messenger.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import co.draverix.messenger.data.entity.User;

import com.tokenautocomplete.TokenCompleteTextView;

import unnamed.UserItem;

/**
 * Token field of the user pickers: each chosen User shows as a ContactChipToken chip, and the text
 * typed after the chips is the search query. Typed text never becomes a chip by itself.
 */
public class UserChipView extends TokenCompleteTextView<User> {

    public UserChipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getCurrentCompletionText() {
        return currentCompletionText();
    }

    @Override protected final View getViewForObject(User user) {
        ContactChipToken token =
                (ContactChipToken) LayoutInflater.from(getContext()).inflate(2130903101, null);
        token.setContact(new UserItem(user));
        return token;
    }

    @Override protected final User defaultObject(String completionText) {
        return null;
    }

    @Override public void performCompletion() {
    }

    @Override protected final String currentCompletionText() {
        String currentText = super.currentCompletionText();
        if (!TextUtils.isEmpty(currentText)) {
            currentText = currentText.trim();
        }
        return currentText;
    }
}
