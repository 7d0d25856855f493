/*
 * EditText whose right compound drawable acts as a button: an ACTION_UP over it calls the listener
 * and consumes the event.
 */
package com.evdatec.common_base.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 右侧图标可点击的输入框
 */
public class RightClickEditText extends EditText {

    private View.OnClickListener mRightListener;

    public RightClickEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmRightListener(View.OnClickListener mRightListener) {
        this.mRightListener = mRightListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        // The hit zone runs from width minus right padding minus icon width to the edge. For
        // example, 300 − 20 − 40 = 240, so any x ≥ 240 counts as a tap on the icon.
        if (right != null && mRightListener != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            mRightListener.onClick(this);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
