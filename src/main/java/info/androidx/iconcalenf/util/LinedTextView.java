/*
 * Read-only text view that draws a rule beneath each laid-out line of text, then lets TextView
 * draw the text over it.
 */
package info.androidx.iconcalenf.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class LinedTextView extends TextView {
    private Rect mRect;
    private Paint mPaint;

    // we need this constructor for LayoutInflater
    public LinedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mRect = new Rect();
        // Created once here so onDraw allocates nothing per frame.
        mPaint = new Paint();
        
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0x80666666);
        
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getLineCount();
        Rect r = mRect;
        Paint paint = mPaint;


        for (int i = 0; i < count; i++) {
            // The returned baseline places the rule one pixel under the glyphs; r supplies its
            // left and right ends for that line.
            int baseline = getLineBounds(i, r);
            float x = r.left;
            float y = baseline+1;
            canvas.drawLine(x, y, r.right, y, paint );
        }

        // Drawing the rules first keeps them underneath the text.
        super.onDraw(canvas);
    }
}
