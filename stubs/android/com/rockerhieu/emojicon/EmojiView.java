// Replacement for the rockerhieu emojicon library's emoji keyboard view (the library is not served
// by any registry here). A grid of emoji that EmojiManager shows in place of the soft keyboard, at
// the keyboard's height; a tap inserts the emoji into the target EditText at the cursor.
package com.rockerhieu.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;

public class EmojiView extends GridView {

    private static final int[] EMOJI = {
            0x1F600, 0x1F602, 0x1F60D, 0x1F618, 0x1F60E, 0x1F622, 0x1F621, 0x1F631,
            0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F, 0x1F4AA, 0x1F44B, 0x2764, 0x1F525,
            0x1F389, 0x1F381, 0x1F436, 0x1F431, 0x1F355, 0x2615, 0x26BD, 0x1F680};

    private EditText targetEditText;

    public EmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(8);
        String[] items = new String[EMOJI.length];
        for (int i = 0; i < EMOJI.length; i++) {
            items[i] = new String(Character.toChars(EMOJI[i]));
        }
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (targetEditText != null) {
                    String emoji = (String) parent.getItemAtPosition(position);
                    int start = Math.max(targetEditText.getSelectionStart(), 0);
                    int end = Math.max(targetEditText.getSelectionEnd(), 0);
                    targetEditText.getText().replace(Math.min(start, end), Math.max(start, end), emoji);
                }
            }
        });
    }

    public void setTargetEditText(EditText editText) {
        targetEditText = editText;
    }

    /** Sets the panel's height in pixels (the soft keyboard's height). */
    public void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && params.height != height) {
            params.height = height;
            setLayoutParams(params);
        }
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }
}
