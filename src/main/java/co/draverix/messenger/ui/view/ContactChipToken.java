/*
 * A pill-shaped chip inside a RelativeLayout that shows a contact's avatar, name and delete
 * button. It paints its own background as a rounded rectangle filling the view, tinted by
 * selection state. Its child fields are bound by Butter Knife in onFinishInflate, so setContact
 * and setSelected need inflation to have finished.
 */
package co.draverix.messenger.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.draverix.inbox_views.R;

import unnamed.UserItem;
import unnamed.ValueItem;

public class ContactChipToken extends RelativeLayout {
    // ------------------------------------------------------
    // Injects

    @InjectView(R.id.avatar_image)       AvatarView mAvatar;
    @InjectView(R.id.name_label)         TextView mName;
    @InjectView(R.id.delete_button)      ImageView mDelete;

    // ------------------------------------------------------
    // Fields

    private RectF bounds;
    private Paint paint;
    private int tintColor;

    // ------------------------------------------------------
    // Constructors

    public ContactChipToken(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Layouts skip onDraw by default; this turns it back on so the rounded background is
        // painted.
        setWillNotDraw(false);

        // The chip starts in the unselected color.
        tintColor = getResources().getColor(R.color.create_token_not_selected);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
    }

    // ------------------------------------------------------
    // Overridden Methods

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
    }

    // ------------------------------------------------------
    // Public Methods

    public void setContact(ValueItem valueItem) {
        if (valueItem instanceof UserItem) {
            mAvatar.setUser(((UserItem) valueItem).value);
        } else {
            // For a non-user item, the user and initial are cleared first, then the title supplies
            // the initial with no picture.
            mAvatar.setUser(null);
            mAvatar.setContent(valueItem.getTitle(), null);
        }
        mName.setText(valueItem.getTitle());
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        tintColor = getResources().getColor(
                selected ? R.color.create_token_selected : R.color.create_token_not_selected
        );

        // INVISIBLE keeps the delete button's space, so the chip's width does not change on
        // selection.
        mDelete.setVisibility(selected ? VISIBLE : INVISIBLE);
   }

    // ------------------------------------------------------
    // Overridden Methods

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        bounds.top = 0;
        bounds.left = 0;
        bounds.right = w;
        bounds.bottom = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(tintColor);
        // A radius of half the height makes fully round ends: a chip 32px tall gets a 16px radius.
        float cornerRadius = bounds.height() / 2;
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
    }
}
