/*
 * A Dialog subclass that only passes its context to the base constructor.
 */
package info.androidx.iconcalenf;

import android.app.Dialog;
import android.content.Context;

public class DialogColor  extends Dialog {
	public DialogColor(Context context) {
		super(context);
	}

}
