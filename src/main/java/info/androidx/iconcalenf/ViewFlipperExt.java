/*
 * Adds nothing to ViewFlipper; the two-argument constructor is the one that layout inflation
 * calls.
 */
package info.androidx.iconcalenf;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * ViewFlipper for the layouts of the month and week views.
 */
public class ViewFlipperExt extends ViewFlipper {

	public ViewFlipperExt(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
