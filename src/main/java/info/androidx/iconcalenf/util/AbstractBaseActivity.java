/*
 * Base activity that measures the screen at creation and works out a text shrink factor, which
 * subclasses apply to individual views through setTextSize. onCreate has to run first, since it
 * sets the factor that setTextSize uses. Each view is scaled at most once, tracked by identity in
 * mIniViewList.
 */
package info.androidx.iconcalenf.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * ユーティリティ
 */
abstract public class AbstractBaseActivity extends Activity {

	public Configuration mConfig;
	public Resources mResources;

	/** 画面サイズ */
	public int mviewWidth = 0;
	public int mviewHeight = 0;
	public int intTotal = 0;
	public double mScaledDensity = 0;

	/** 画面初期化済みbutton保持 */
	public List<View> mIniViewList = new ArrayList<View>();


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Display display = getWindowManager().getDefaultDisplay();
		mConfig = getResources().getConfiguration();

		// Raw display size in pixels; width plus height is kept in intTotal.
		mviewWidth = display.getWidth();
		mviewHeight = display.getHeight();

		// 合計サイズ
		intTotal = mviewWidth + mviewHeight;

		// 国コード
		getResources().getConfiguration().locale.getCountry();

		// サイズ取得
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);


		// 高密度かつ高さ1000以下の場合は高さを0.9倍にする
		if ( metrics.scaledDensity > 1.5 && mviewHeight <= 1000){
			// For example, scaledDensity 2.0 and a height of 960 give a height of 864.
			mviewHeight = (int)(mviewHeight * 0.9);
		}

		// 縮小率（基準密度1.5）
		mScaledDensity = 1.5 / metrics.scaledDensity;

		// 条件により縮小しない
		if ( mviewHeight <= 1000){
			// Worked case: scaledDensity 2.0 gives a factor of 0.75, kept when the adjusted height
			// is at most 1000; a density below 1.5 gives 1.0 instead, and any height above 1000
			// resets it to 1.0 in the else branch.
			if ( metrics.scaledDensity < 1.5)
				mScaledDensity = 1.0;
		}else{
			if ( mviewHeight >= 800)
				mScaledDensity = 1.0;
		}


		mResources = getResources();


	}

	/**
	 * TEXTSIZE設定
	 */
	public void setTextSize(View view){

		// A factor of 1.0 means no scaling, and such views are not recorded.
		if ( mScaledDensity == 1.0)
			return;

		// 初期化済みなら処理を抜ける
		boolean isHit = false;
		// Comparison is by identity, so only the same view object counts as done; the scan is
		// linear in the views scaled so far.
		for(View viewP : mIniViewList){
			if ( view == viewP){
				isHit = true;
			}
		}
		if (isHit)
			return;

		// A Button is a TextView too; it is shrunk once, in its own branch below.
		if ( view instanceof TextView && !(view instanceof Button) ){

			TextView tv = (TextView)view;

			// getTextSize is in pixels, so the new size is set in pixels too: 30 px at a factor of
			// 0.75 becomes 22.5 px.
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX , (float)(tv.getTextSize() * mScaledDensity));


		}

		if ( view instanceof Button ){

			Button btn = (Button)view;

			btn.setTextSize(TypedValue.COMPLEX_UNIT_PX , (float)(btn.getTextSize() * mScaledDensity));


		}

		// 初期化済みセットに設定
		mIniViewList.add(view);

	}

	/**
	 * 終了時
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	/**
	 * 開始時
	 */
	@Override
	public void onResume() {
		super.onResume();
	}


}
