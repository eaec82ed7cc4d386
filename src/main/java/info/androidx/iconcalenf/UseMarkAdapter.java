/*
 * Supplies the use-mark grid with one square ImageView per id in SelectMarkAdapter.mThumbIds,
 * painting a cell black when its id is in mHideImageList and white otherwise. The constructor
 * seeds that list from the comma-separated FuncApp.mNouseMark. UseMarkActivity edits the public
 * list directly and then repaints.
 */
package info.androidx.iconcalenf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class UseMarkAdapter  extends BaseAdapter {
	private int mviewWidth = 0;
	private int mviewHeight = 0;
	private int mIconheight = 60;

	// 非表示マーク一覧
	public List<String> mHideImageList = new ArrayList<String>();
	
	private Display mDisplay;

    private Context mContext;

	public UseMarkAdapter(Context localContext) {
        mContext = localContext;
        String[] arrHide = FuncApp.mNouseMark.split(",");
        for(int i = 0  ; i < arrHide.length; i++)
        {
        	// Splitting "" yields one empty element, so this check keeps an unset preference from
        	// adding an entry; "5,9" adds "5" and "9".
        	if(!arrHide[i].equals("")){
        		mHideImageList.add(arrHide[i]);
        	}
        }
        // The context must be an Activity, since it is cast to reach the window manager.
        mDisplay = ((Activity)mContext).getWindowManager().getDefaultDisplay();
		mviewWidth = mDisplay.getWidth();
		mviewHeight = mDisplay.getHeight();
		// 高解像度の画面ではアイコンを大きくする
		if (mviewHeight > 1280){
			// On screens taller than 1280 px the cell side is a twentieth of the height, so 1920
			// gives 96; otherwise it stays 60.
			mIconheight = mviewHeight/20;
		}


	}

    @Override
    public int getCount() {
        return SelectMarkAdapter.mThumbIds.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns no item; the activity indexes mThumbIds by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // create a new ImageView for each item referenced by the Adapter
    @Override
    public View getView(int position, View convertView, ViewGroup parent) 
    {
        ImageView imageView;
        if (convertView == null) 
        {  // if it's not recycled, initialize some attributes
            imageView = new ImageView(mContext);
            // Size, scaling and padding are set only on new views; recycled views keep them, so
            // only the image and background are reset below.
            imageView.setLayoutParams(new AbsListView.LayoutParams(mIconheight ,mIconheight));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(10, 10, 10, 10);
        } 
        else 
        {
            imageView = (ImageView) convertView;
        }
        boolean nousemark = false;
		// 非表示マークならtrue
		for (String tmphide : mHideImageList){
			if (tmphide.equals(String.valueOf(SelectMarkAdapter.mThumbIds[position]))){
				nousemark = true;
				break;
			}
		}
        imageView.setImageResource(SelectMarkAdapter.mThumbIds[position]);
		if (nousemark){
	        imageView.setBackgroundColor(Color.parseColor(UseMarkAdapter.NOUSE_COLOR));
		}else{
	        imageView.setBackgroundColor(Color.parseColor(UseMarkAdapter.USE_COLOR));
		}
        return imageView;
    }
    // 使用・非使用マークの背景色
    public static final String USE_COLOR = "#FFFFFF";
    public static final String NOUSE_COLOR = "#000000";
}
