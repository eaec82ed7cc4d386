/*
 * Lets the user choose which marks are in use from a grid of every mark in
 * SelectMarkAdapter.mThumbIds, with hidden marks on black and used marks on white. Taps and the
 * all/none buttons edit the adapter's hide list, which stores each hidden mark's resource id as a
 * decimal string. The register button joins that list with commas into FuncApp.mNouseMark, saves
 * it under the "nousemark" preference, calls FuncApp.getImageList() and closes the screen. Leaving
 * any other way keeps FuncApp.mNouseMark unchanged.
 */
package info.androidx.iconcalenf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import info.androidx.iconcalenf.util.UtilEtc;

import java.util.ArrayList;
import java.util.List;

// 使用するマークの選択画面
public class UseMarkActivity extends Activity implements AdapterView.OnItemClickListener
{

	// onActivityResultのリクエストコード
	static final int REQUEST_OK = 1;
	// アプリケーションコンテキスト
	private static Context mContext;
	// 全選択・全解除ボタン
	private Button mBtnSelectAll;
	private Button mBtnSelectNoAll;
	// 登録ボタン
	private Button mBtnRegist;
	// SharedPreferences(アプリケーション共通データ)
	private SharedPreferences sharedPreferences;
	private UseMarkAdapter mUseMarkAdapter;
	
	/** Called when the activity is first created. */
	@Override  
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.usegallary);
		mContext = getApplicationContext();
		// 全選択・全解除ボタン
		mBtnSelectAll = (Button) findViewById(R.id.BtnSelectAll);
		mBtnSelectAll.setOnClickListener(selectClickListener);
		mBtnSelectNoAll = (Button) findViewById(R.id.BtnSelectNoAll);
		mBtnSelectNoAll.setOnClickListener(selectClickListener);
		// 登録ボタン
		mBtnRegist = (Button) findViewById(R.id.BtnRegist);
		mBtnRegist.setOnClickListener(registClickListener);

		GridView gallery = (GridView) findViewById(R.id.gridview);
		gallery.setOnItemClickListener(this);
		mUseMarkAdapter = new UseMarkAdapter(this);
		gallery.setAdapter(mUseMarkAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id)
	{
		UtilEtc.exeVibrator(this, FuncApp.mIsVibrate); 
		boolean nousemark = false;
		List<String> workHideImageList = new ArrayList<String>();
		// 非表示一覧にあれば削除して使用色にする
		for (String tmphide : mUseMarkAdapter.mHideImageList){
			// The grid position is turned into the same decimal text the hide list stores, since
			// entries are compared as strings.
			if (tmphide.equals(String.valueOf(SelectMarkAdapter.mThumbIds[position]))){
				// Removing inside the for-each works only because the loop breaks right after;
				// iterating further would throw ConcurrentModificationException.
				mUseMarkAdapter.mHideImageList.remove(tmphide);
				// The tapped cell is recoloured directly without notifyDataSetChanged; getView
				// derives the same colour from the list whenever the cell is redrawn.
				v.setBackgroundColor(Color.parseColor(UseMarkAdapter.USE_COLOR));
				nousemark = true;
				break;
			}
		}
		// 無ければ非表示一覧に追加して非使用色にする
		if(!nousemark){
			v.setBackgroundColor(Color.parseColor(UseMarkAdapter.NOUSE_COLOR));
			mUseMarkAdapter.mHideImageList.add(String.valueOf(SelectMarkAdapter.mThumbIds[position]));
		}

		
	}

	// 呼び出した画面からの結果を受け取る
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		// Make sure the request was successful
		if (requestCode == REQUEST_OK && resultCode == RESULT_OK){
			// Shows the "TEXT" extra from a successful REQUEST_OK result as a short toast.
			Toast.makeText(this, data.getStringExtra("TEXT"),
					Toast.LENGTH_SHORT).show(); 
		}
	}
	
	// 登録ボタンのイベント
	private View.OnClickListener registClickListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			// バイブ
			UtilEtc.exeVibrator(UseMarkActivity.this, FuncApp.mIsVibrate);
			// SharedPreferences(個人設定)
			sharedPreferences = PreferenceManager.getDefaultSharedPreferences(UseMarkActivity.this);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			// The string is rebuilt from scratch, with a comma before every entry but the first: a
			// hide list of "5" and "9" gives "5,9". An empty list gives "", which the adapter
			// reads back as no hidden marks.
			FuncApp.mNouseMark = "";
			for (String tmphide : mUseMarkAdapter.mHideImageList){
				if(!FuncApp.mNouseMark.equals(""))
					FuncApp.mNouseMark = FuncApp.mNouseMark +",";
				FuncApp.mNouseMark = FuncApp.mNouseMark + tmphide;
				
			}
			editor.putString("nousemark", FuncApp.mNouseMark);
			// commit() writes the preference synchronously before the image list is refreshed and
			// the screen finishes.
			editor.commit();
			FuncApp.getImageList();
			UseMarkActivity.this.finish();
		}
	};

	// 全選択・全解除ボタンのイベント
	private View.OnClickListener selectClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// バイブ
			UtilEtc.exeVibrator(UseMarkActivity.this, FuncApp.mIsVibrate);
			// 全解除
			if (v == mBtnSelectNoAll)
			{
				// A fresh list is built first, so Deselect All never leaves duplicates; every id
				// is then added, hiding all marks.
				mUseMarkAdapter.mHideImageList = new ArrayList<String>();
				
				// すべてのマークを非表示一覧に追加
				for(int i = 0; i < SelectMarkAdapter.mThumbIds.length ; i++){
					mUseMarkAdapter.mHideImageList.add(String.valueOf(SelectMarkAdapter.mThumbIds[i]));
				}
			}
			// 全選択
			if (v == mBtnSelectAll)
			{
				// An empty hide list means every mark is in use.
				mUseMarkAdapter.mHideImageList = new ArrayList<String>();
			}
			// Repaints the grid so getView recolours every cell from the replaced list.
			mUseMarkAdapter.notifyDataSetChanged();
		}
	};

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		mContext = null;
	}
}
