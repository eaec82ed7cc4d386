/*
 * Shows a numeric keypad over the activity and hands back what was typed. The activity must
 * implement DialogCalcImple, since every result is passed by casting mActivity to it. The flag
 * lets the activity tell apart several keypads it opens.
 */
package info.androidx.iconcalenf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * テンキー入力ダイアログ
 * Digits typed on the keypad go to the activity's DialogCalcImple.execCalc on OK; cancel and
 * Back call backCalc. Both carry the flag the dialog was opened with.
 */
public class DialogCalc extends Dialog {

	private static final int[] NUMBER_IDS = { R.id.BtnCalc0, R.id.BtnCalc1, R.id.BtnCalc2,
			R.id.BtnCalc3, R.id.BtnCalc4, R.id.BtnCalc5, R.id.BtnCalc6, R.id.BtnCalc7,
			R.id.BtnCalc8, R.id.BtnCalc9 };

	private Activity mActivity;
	private int mFlag;
	private TextView mTextCalc;

	/**
	 * value is shown first; isPoint shows the decimal point key.
	 */
	public DialogCalc(Activity activity, String value, int flag, boolean isPoint, String title) {
		super(activity);
		mActivity = activity;
		mFlag = flag;
		setContentView(R.layout.dialogcalc);
		setTitle(title);

		mTextCalc = (TextView) findViewById(R.id.TextCalc);
		mTextCalc.setText(value);
		// All ten digit keys share one listener that appends the key's own label, so the text on a
		// button is exactly what it types.
		for (int id : NUMBER_IDS) {
			findViewById(id).setOnClickListener(keyClickListener);
		}
		Button pointButton = (Button) findViewById(R.id.BtnCalcPoint);
		pointButton.setOnClickListener(keyClickListener);
		// INVISIBLE, unlike GONE, keeps the key's space, so the other keys keep their places when
		// the point is hidden.
		pointButton.setVisibility(isPoint ? View.VISIBLE : View.INVISIBLE);
		findViewById(R.id.BtnCalcClear).setOnClickListener(clearClickListener);
		findViewById(R.id.BtnOk).setOnClickListener(okClickListener);
		findViewById(R.id.BtnCancel).setOnClickListener(cancelClickListener);
		// Both the Cancel button, which calls cancel(), and the Back key arrive here, so backCalc
		// runs once either way.
		setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				((DialogCalcImple) mActivity).backCalc(mFlag);
			}
		});
	}

	/**
	 * true starts the entry empty.
	 */
	public void setEmpty(boolean empty) {
		// false leaves the value given to the constructor showing.
		if (empty) {
			mTextCalc.setText("");
		}
	}

	private View.OnClickListener keyClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mTextCalc.append(((Button) v).getText());
		}
	};

	private View.OnClickListener clearClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mTextCalc.setText("");
		}
	};

	private View.OnClickListener okClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The text is read before dismiss, and the same string goes as both of execCalc's
			// first two arguments.
			String text = mTextCalc.getText().toString();
			// dismiss, unlike cancel, does not fire the cancel listener, so OK never also calls
			// backCalc.
			dismiss();
			((DialogCalcImple) mActivity).execCalc(text, text, mFlag);
		}
	};

	private View.OnClickListener cancelClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			cancel();
		}
	};
}
