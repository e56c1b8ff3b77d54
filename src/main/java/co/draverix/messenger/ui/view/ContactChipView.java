/*
 * Token input field whose chips are ContactChipToken views built from ValueItem objects. Typed
 * text never becomes a chip by itself: defaultObject returns null and performCompletion does
 * nothing, so chips come only from elsewhere. getCurrentCompletionText gives callers the trimmed
 * text after the last chip.
 */
package co.draverix.messenger.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tokenautocomplete.TokenCompleteTextView;

import unnamed.ValueItem;

public class ContactChipView extends TokenCompleteTextView<ValueItem> {
    // ------------------------------------------------------
    // Constructors

    public ContactChipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // ------------------------------------------------------
    // Public Methods

    public String getCurrentCompletionText() {
        // Public access to the override below, so callers get the trimmed text.
        return currentCompletionText();
    }

    // ------------------------------------------------------
    // Overridden Methods

    @Override protected final View getViewForObject(ValueItem o) {
        ValueItem valueItem = (ValueItem) o;
        ContactChipToken token =
                (ContactChipToken) LayoutInflater.from(getContext()).inflate(2130903101, null);
        token.setContact(valueItem);
        return token;
    }



    @Override protected final ValueItem defaultObject(String completionText) {
        // Returning null means free text is never converted into a chip.
        return null;
    }

    @Override public void performCompletion() {
        // Completion is disabled
    }

    @Override final protected String currentCompletionText() {
        String currentText = super.currentCompletionText();
        // Only the text typed after the last chip, without surrounding blanks. Empty results pass
        // through.
        if (!TextUtils.isEmpty(currentText)) {
            currentText = currentText.trim();
        }
        return currentText;
    }
}
