/*
 * Passes the layout resource, the id of the TextView inside it and the item array straight to
 * ArrayAdapter, adding nothing else.
 */
package info.androidx.iconcalenf.util;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * ユーティリティ
 * ArrayAdapterの独自クラス化
 */
public class AbstractBaseArrayAdapter extends ArrayAdapter<Object> {

	public AbstractBaseArrayAdapter(Context context, int resource, int textViewResourceId, Object[] objects) {
		super(context, resource, textViewResourceId, objects);


	}


}
