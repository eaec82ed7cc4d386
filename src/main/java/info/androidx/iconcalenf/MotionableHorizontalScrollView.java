/*
 * Horizontal scroll view that takes over a drag only when the touch is near its bottom edge. On
 * ACTION_MOVE it defers to the normal interception only when canScroll finds the finger less than
 * 50 pixels above the view's bottom. Otherwise it returns false so the child views keep the move
 * events. Down, up and cancel always pass through to the superclass so its gesture tracking stays
 * consistent. An ACTION_OUTSIDE event instead scrolls right by a third of the width and claims the
 * event.
 */
package info.androidx.iconcalenf;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 水平スクロール
 * 
 */
public class MotionableHorizontalScrollView extends HorizontalScrollView {

    /**
     * コンストラクタ
     * @param context	Context
     */
    public MotionableHorizontalScrollView(Context context) {
        super(context);
    }

    /**
     * コンストラクタ
     * @param context	Context
     * @param attrs	AttributeSet
     * @param defStyle	defStyle
     */
    public MotionableHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * コンストラクタ
     * @param context	Context
     * @param attrs	AttributeSet
     */
    public MotionableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch(ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Down is always passed on so the superclass records the start of a possible drag.
            return super.onInterceptTouchEvent(ev);
        case MotionEvent.ACTION_CANCEL:
            return super.onInterceptTouchEvent(ev);
        case MotionEvent.ACTION_UP:
            return super.onInterceptTouchEvent(ev);
        case MotionEvent.ACTION_MOVE:                        
                // Only a move near the bottom edge may be taken from the child.
                if (canScroll(ev)) {
                    return super.onInterceptTouchEvent(ev);
                }
                // A move higher up is left to the child views.
                return false;
        case MotionEvent.ACTION_OUTSIDE:
            // 領域外のタッチで幅の1/3だけ右へスクロール
            scrollTo(getScrollX() + getWidth() / 3, 0);
            Log.v("aaa", "out");
            // True intercepts the event.
            return true;
        default:
            return super.onInterceptTouchEvent(ev);
        }
    }

    /**
     * スクロール判定
     * @param event	MotionEvent
     * @return 下端から50px未満の位置ならtrue
     */

    protected boolean canScroll(final MotionEvent event) {
        // With no child there is nothing to scroll, so the result is false.
        View child = getChildAt(0);
        if (child != null) {
        	float y = event.getY();

           	int height = this.getHeight();
        	// y is relative to this view: with height 400, a touch at y 360 gives 40, which is
        	// under 50 and returns true; at y 300 it gives 100 and returns false.
        	if (height - y < 50) {
        		return true;
        	}
            return false;           
        }
        return false;
    }

}
