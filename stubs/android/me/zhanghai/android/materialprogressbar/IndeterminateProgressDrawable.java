// Replacement for materialprogressbar 1.1.x's IndeterminateProgressDrawable, which material-dialogs
// 0.8.5.9 creates in every MaterialDialog: the build serves materialprogressbar 1.4.2 (the app's own
// layouts need it), where the same circular spinner is named IndeterminateCircularProgressDrawable.
package me.zhanghai.android.materialprogressbar;

import android.content.Context;

public class IndeterminateProgressDrawable extends IndeterminateCircularProgressDrawable {

    public IndeterminateProgressDrawable(Context context) {
        super(context);
    }
}
