/*
 * Supplies the rows for the month memo list, with date strings as groups and, at the same index,
 * that date's Memo list as children. Group rows show the date followed by a weekday name. The
 * adapter finds the weekday by parsing year, month and day from fixed character positions into a
 * reused Calendar. Child rows show the memo content and at most one flag icon taken from
 * SelectHusenAdapter.mThumbIds. The lists are held by reference, not copied, so callers refresh by
 * passing new lists to a new adapter.
 */
package info.androidx.iconcalenf;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.androidx.iconcalenf.db.Memo;
import info.androidx.iconcalenf.util.LinedTextView;
import info.androidx.iconcalenf.util.UtilString;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 月別メモリストアダプター
 *
 */
public class MemoMonthListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private ArrayList<String> groups;
    private ArrayList<ArrayList<Memo>> children;
	private int mviewWidth = 0;
	private int mviewHeight = 0;
	/**
	 * Reused for every group row; it is passed into UtilString.toCalendar and replaced by that
	 * call's return value.
	 */
	private Calendar mTmpcal = Calendar.getInstance();										// 作業用


    public MemoMonthListAdapter(Context context, ArrayList<String> groups, ArrayList<ArrayList<Memo>> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
	    // The context must be an Activity, or this cast throws ClassCastException.
	    Display mDisplay = ((Activity)this.context).getWindowManager().getDefaultDisplay();
	    mviewWidth = mDisplay.getWidth();
	    mviewHeight = mDisplay.getHeight();
    }

    //グループの座標とグループ内の子要素の場所を指定し、その子要素データを返す
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    //子要素IDを返す
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // IDs are positions within the group.
        return childPosition;
    }

    //表示される子要素を返す。
    @Override
    public View getChildView(int groupPosition, int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent){
        Memo tmptodo = (Memo)getChild(groupPosition, childPosition);
        View v = convertView;
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated only when there is no recycled row, so every field below is reset on each
            // call.
            v = inflater.inflate(R.layout.expandrow2, null);
        }
        // メモ
	    LinedTextView mTextMemo = (LinedTextView) v.findViewById(R.id.TextviewMemo);

	        mTextMemo.setText(tmptodo.getContent());

		    // 汎用マーク
	        ImageView mImage = (ImageView)v.findViewById(R.id.imgHusen);
	        int husennum = 0;
	        // Later checks overwrite earlier ones, so the highest flag set wins: with husen2 and
	        // husen4 both "Y", husennum ends at 4.
	        if(tmptodo.getHusen1().equals("Y")) husennum = 1;
	        if(tmptodo.getHusen2().equals("Y")) husennum = 2;
	        if(tmptodo.getHusen3().equals("Y")) husennum = 3;
	        if(tmptodo.getHusen4().equals("Y")) husennum = 4;
	        if(tmptodo.getHusen5().equals("Y")) husennum = 5;
	        if(husennum > 0)
	        	mImage.setBackgroundResource(SelectHusenAdapter.mThumbIds[husennum]);
	        else
	        	mImage.setBackgroundResource(0);


            return v;
    }

    //グループ内の子要素の数を返す
    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    //グループの座標を与え、そのグループのデータを返す
    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    //グループの数を返す
    @Override
    public int getGroupCount() {
        return groups.size();
    }

    //グループIDを返す
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }


    //ビューを返す。
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        String data = (String) getGroup(groupPosition);

        View v = convertView;
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.expandrow1, null);
        }

        LinearLayout linearl = (LinearLayout) v.findViewById(R.id.LinearLayout01);
        linearl.setBackgroundColor(FuncApp.mHeaderMainBackColor);
        TextView mTextView = (TextView) v.findViewById(R.id.textgroup);
	    // Reads characters 0–4, 5–7 and 8–10 as year, month and day, so group strings need at
	    // least ten characters in that layout.
	    mTmpcal = UtilString.toCalendar(
	    		Integer.parseInt(data.substring(0, 4)),
	    		Integer.parseInt(data.substring(5, 7)),
	    		Integer.parseInt(data.substring(8, 10)),
	    		mTmpcal);
	    int iweek = mTmpcal.get(Calendar.DAY_OF_WEEK);

        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so iweek-1 gives an index from 0 to 6 into
        // WEEKNANME.
        mTextView.setText(data + "(" + context.getText(ConstApp.WEEKNANME[iweek-1]) + ")" );
        return v;
    }

    //グループIDが安定ならtrueを返す
    @Override
    public boolean hasStableIds() {
        return true;
    }

    //グループの子要素が選択可能ならtrueを返す。
    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }
    @Override
    public boolean areAllItemsEnabled()
    {
        return true;
    }

}
