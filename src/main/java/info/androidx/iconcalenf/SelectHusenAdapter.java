/*
 * Adapter offering the six flag icons in mThumbIds, one 80×80 ImageView per entry. mThumbIds is
 * also read by MemoMonthListAdapter, which uses indexes 1 to 5 for the flagged state.
 */
package info.androidx.iconcalenf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 *  汎用アイコンアダプター
 * 
 */
public class SelectHusenAdapter extends BaseAdapter {
	private Context mContext;

	// イメージID
	public static final Integer[] mThumbIds = {
		R.drawable.husen0b, R.drawable.husen1b, R.drawable.husen2b,
		R.drawable.husen3b, R.drawable.husen4b, R.drawable.husen5b
	};

	// コンストラクタ
	public SelectHusenAdapter(Context _c) {
		mContext = _c;
	}

	// 以下、BaseAdapterを使うなら大体固定・・・
	@Override
	public int getCount() { return mThumbIds.length; }
	/**
	 * Returns null, so selection handlers must work from the position.
	 */
	@Override
	public Object getItem(int position) { return null; }
	@Override
	public long getItemId(int position) { return position; }
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		// A recycled view is reused and only its image is replaced.
		if ( convertView == null ) {

			imageView = new ImageView(mContext);
			// Sized in pixels, 80 by 80.
			imageView.setLayoutParams(new AbsListView.LayoutParams(80, 80));
			imageView.setPadding(0, 0, 0, 0);

		} else {
			imageView = (ImageView) convertView;
		}
		imageView.setImageResource(mThumbIds[position]);
		return imageView;
	}
}
