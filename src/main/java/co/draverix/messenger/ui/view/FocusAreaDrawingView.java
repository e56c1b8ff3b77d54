/*
 * An overlay that strokes a 2px light gray rectangle at focusArea while a touch is active and
 * otherwise draws nothing. setHaveTouch only stores its arguments, so a redraw must be requested
 * separately.
 */
package co.draverix.messenger.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * View to draw a rectangle outline around the focus area while a touch is active
 */
public class FocusAreaDrawingView
extends View {

    // ------------------------------------------------------
    // Fields

    private boolean hasTouch = false;
    private Rect focusArea;
    private Paint borderPaint;

    // ------------------------------------------------------
    // Constructors

    public FocusAreaDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint = new Paint();
        borderPaint.setColor(0xEED7D7D7);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        hasTouch = false;
    }

    // ------------------------------------------------------
    // Public Methods

    public void setHaveTouch(boolean touch, Rect focusArea){
        // focusArea must be non-null whenever touch is true, since onDraw reads its edges.
        hasTouch = touch;
        this.focusArea = focusArea;
    }

    public void onDraw(Canvas canvas){
        if( hasTouch ){
            canvas.drawRect(focusArea.left, focusArea.top, focusArea.right, focusArea.bottom, borderPaint);
        }
    }
}
