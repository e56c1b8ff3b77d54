/*
 * Binds a dialog's list items to recycled rows that hold a radio button or checkbox beside a
 * title. It reads the items, selection, disabled indices, colors and gravity from the owning
 * MaterialDialog and its config. onCreateViewHolder inflates the row layout and applies the
 * dialog's item background. onBindViewHolder sets the control's tint, checked and enabled state
 * and the title, then reorders the control to suit the gravity and layout direction. Row clicks go
 * through ChoiceHolder to the adapter's itemListener, which the owner sets after construction;
 * while it is null, clicks do nothing.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * The adapter keeps no selection of its own: each bind reads dialog.selectedIndices or
 * config.selectedIndex, so rows reflect a selection change only once RecyclerView is told to
 * rebind them.
 */
final class ChoiceListAdapter extends RecyclerView.Adapter<ChoiceListAdapter.ChoiceHolder> {
    /**
     * Caches the row's control and title views so binding does not search the hierarchy again, and
     * forwards row clicks to the adapter.
     */
    static final class ChoiceHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        ChoiceHolder(View itemView, ChoiceListAdapter adapter) {
            super(itemView);
            control = (CompoundButton) itemView.findViewById(MdRes.Id.md_control);
            title = (TextView) itemView.findViewById(MdRes.Id.md_title);
            this.adapter = adapter;

            itemView.setOnClickListener(this);
            // Long presses are registered only when the config has a long-click listener;
            // otherwise onLongClick is never called for this row.
            if (adapter.dialog.config.longClickListener != null) {
                itemView.setOnLongClickListener(this);
            }
        }

        final CompoundButton control;
        final TextView title;
        final ChoiceListAdapter adapter;

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while a row is being removed or its data has
            // changed but is not yet laid out, so such clicks are dropped rather than reporting a
            // stale index.
            if (adapter.itemListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                CharSequence text = null;
                if (adapter.dialog.config.items != null && getAdapterPosition() < adapter.dialog.config.items.size())
                    text = adapter.dialog.config.items.get(getAdapterPosition());
                // Reports the click with longClick false; the listener's return value is ignored
                // for plain clicks.
                adapter.itemListener.onItemClick(v, getAdapterPosition(), false);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            boolean result = false;
            if (adapter.itemListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                CharSequence text = null;
                if (adapter.dialog.config.items != null && getAdapterPosition() < adapter.dialog.config.items.size())
                    text = adapter.dialog.config.items.get(getAdapterPosition());
                // For long clicks the listener's return value becomes the consumed flag; false
                // lets the view treat the press as unhandled.
                result =  adapter.itemListener.onItemClick(v, getAdapterPosition(), true);
            }
            return result;
        }
    }

    ChoiceListAdapter(MaterialDialog dialog, int layoutRes) {
        this.dialog = dialog;
        itemLayoutRes = layoutRes;
        // Gravity is read once here, so later changes to config.gravity do not affect rows bound
        // by this adapter.
        gravity = dialog.config.gravity;
    }

    private final MaterialDialog dialog;
    private final int itemLayoutRes;
    private final GravityPosition gravity;
    /**
     * Set by the owner after construction; null disables click reporting.
     */
    ItemClickListener itemListener;

    interface ItemClickListener {
        /**
         * position is the adapter position, and the returned boolean matters only when longClick
         * is true.
         */
        boolean onItemClick(View v, int position, boolean longClick);
    }

    @Override
    public ChoiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; parent is still passed
        // so the layout params are resolved.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(itemLayoutRes, parent, false);
        ThemeUtils.applyBackground(view, dialog.getItemBackground());
        return new ChoiceHolder(view, this);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean isRtl() {
        // Layout direction exists only from API 17; the && short-circuits so older versions always
        // count as left-to-right.
        return Build.VERSION.SDK_INT >= 17 && dialog.getContextWrapper().getContext().getResources()
                .getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void onBindViewHolder(ChoiceHolder holder, int index) {
        final View itemView = holder.itemView;

        // Boxed so equals can compare it with each Integer in disabledIndices; a null or empty
        // array leaves every row enabled.
        final Integer disabledIndex = index;
        boolean isDisabled = false;
        if (dialog.config.disabledIndices != null && dialog.config.disabledIndices.length != 0) {
            for (Integer disabledIndice : dialog.config.disabledIndices) {
                if (disabledIndice.equals(disabledIndex)) {
                    isDisabled = true;
                    break;
                }
            }
        }

        // SINGLE rows are checked when index equals config.selectedIndex; the cast assumes this
        // style's layout holds a RadioButton.
        if (dialog.style == MaterialDialog.ListType.SINGLE) {
            boolean selected = dialog.config.selectedIndex == index;
            RadioButton rb = (RadioButton) holder.control;
            if (dialog.config.widgetColorStateList != null) {
                ViewTinter.tint(rb, dialog.config.widgetColorStateList);
            } else {
                int unselectedColor = dialog.config.widgetColor;
                int selectedColor = ThemeUtils.getAccentColor(rb.getContext());
                // Without a configured state list, builds one for the four enabled/checked
                // combinations: theme colorControlNormal for unchecked and disabled states, and
                // config.widgetColor for enabled and checked.
                ColorStateList colorStateList = new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, // unchecked
                                new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, // checked
                                new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}, // unchecked disabled
                                new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, // checked disabled
                        },
                        new int[]{
                                ThemeUtils.resolveColor(rb.getContext(), MdRes.Attr.colorControlNormal, 0), // unchecked color
                                unselectedColor, // checked color
                                ThemeUtils.resolveColor(rb.getContext(), MdRes.Attr.colorControlNormal, 0), // unchecked disabled color
                                ThemeUtils.resolveColor(rb.getContext(), MdRes.Attr.colorControlNormal, 0) // checked disabled color
                        }
                );
                ViewTinter.tint(rb, colorStateList);
            }
            // Checked and enabled are set on every bind because a recycled row keeps the state of
            // the item it showed before.
            holder.control.setChecked(selected);
            holder.control.setEnabled(!isDisabled);
        } else if (dialog.style == MaterialDialog.ListType.MULTI) {
            // MULTI rows read selection from dialog.selectedIndices; rows of any other style leave
            // the control untouched.
            boolean selected = dialog.selectedIndices.contains(index);
            CheckBox cb = (CheckBox) holder.control;
            if (dialog.config.widgetColorStateList != null) {
                ViewTinter.tint(cb, dialog.config.widgetColorStateList);
            } else {
                ViewTinter.tint(cb, dialog.config.widgetColor);
            }
            holder.control.setChecked(selected);
            holder.control.setEnabled(!isDisabled);
        }

        holder.title.setText(dialog.config.items.get(index));
        holder.title.setTextColor(dialog.config.itemColor);
        MaterialDialog.applyTypeface(holder.title, dialog.config.itemTypeface);

        ((LinearLayout) itemView).setGravity(gravity.toGravity() | Gravity.CENTER_VERTICAL);

        // Swap the control position to match the gravity and the layout direction
        ViewGroup itemViewGroup = (ViewGroup) itemView;
        // Only two-child rows are reordered. Each swap needs the control at the opposite end, so a
        // recycled row that was already swapped fails the instanceof test and is not swapped back.
        // Example: END gravity in a left-to-right layout turns [control, title] into [title,
        // control], and the title's left and right padding are exchanged so the gap stays next to
        // the control.
        if (itemViewGroup.getChildCount() == 2) {
            if (gravity == GravityPosition.END && !isRtl() && itemViewGroup.getChildAt(0) instanceof CompoundButton) {
                CompoundButton v = (CompoundButton) itemViewGroup.getChildAt(0);
                itemViewGroup.removeView(v);
                TextView tv = (TextView) itemViewGroup.getChildAt(0);
                itemViewGroup.removeView(tv);
                tv.setPadding(tv.getPaddingRight(), tv.getPaddingTop(), tv.getPaddingLeft(), tv.getPaddingBottom());
                itemViewGroup.addView(tv);
                itemViewGroup.addView(v);
            } else if (gravity == GravityPosition.START && isRtl() && itemViewGroup.getChildAt(1) instanceof CompoundButton) {
                CompoundButton v = (CompoundButton) itemViewGroup.getChildAt(1);
                itemViewGroup.removeView(v);
                TextView tv = (TextView) itemViewGroup.getChildAt(0);
                itemViewGroup.removeView(tv);
                tv.setPadding(tv.getPaddingRight(), tv.getPaddingTop(), tv.getPaddingLeft(), tv.getPaddingBottom());
                itemViewGroup.addView(v);
                itemViewGroup.addView(tv);
            }
        }

        // An index past the end of itemIds gets id -1, the value of View.NO_ID, so a recycled row
        // does not keep the previous item's id.
        if (dialog.config.itemIds != null) {
            if (index < dialog.config.itemIds.length)
                itemView.setId(dialog.config.itemIds[index]);
            else itemView.setId(-1);
        }

        // From API 21 the control's own background is cleared, leaving the row background set in
        // onCreateViewHolder as the only one drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup vg = (ViewGroup) itemView;
            if (vg.getChildCount() == 2) {
                if (vg.getChildAt(0) instanceof CompoundButton)
                    vg.getChildAt(0).setBackground(null);
                else if (vg.getChildAt(1) instanceof CompoundButton)
                    vg.getChildAt(1).setBackground(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Zero when the config has no items, so onBindViewHolder never reads a null list.
        return dialog.config.items != null ? dialog.config.items.size() : 0;
    }
}
