/*
 * Shows a chart page from the app's assets in a WebView and feeds it memo-detail data. onCreate
 * builds a tab-separated text block from every memo detail, wraps it in a GraphObj and registers
 * that object with the page under the name "graph" before loading the page. Page script then reads
 * the text through getData.
 */
package info.androidx.iconcalenf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import info.androidx.iconcalenf.db.Memo;
import info.androidx.iconcalenf.db.MemoDao;
import info.androidx.iconcalenf.db.MemoDetail;
import info.androidx.iconcalenf.db.MemoDetailDao;

public class GraphActivity extends Activity {

	private MemoDetailDao mBuyDetailDao;
	private Handler mHandler;
	private GraphObj graph;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.graph);

		mBuyDetailDao = new MemoDetailDao(this);
		mHandler = new Handler();

		String itemdata = getItemData();
		graph = new GraphObj(itemdata);

		WebView web = (WebView) findViewById(R.id.web_view);
		WebSettings webSettings = web.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// Registered before loadUrl, so the object is already present when the page's script first
		// runs.
		web.addJavascriptInterface(graph, "graph");

		String url = "file:///android_asset/graph.html";
		web.loadUrl(url);
	}

	/**
	 * One line for each memo-detail row: its memo's date, name, number and amount, tab-separated.
	 */
	private String getItemData() {
		MemoDao memoDao = new MemoDao(this);
		StringBuilder datastr = new StringBuilder();
		for (MemoDetail detail : mBuyDetailDao.list()) {
			// A detail whose memo cannot be loaded still produces a line, with an empty date
			// field.
			Memo memo = memoDao.load(detail.getShopid());
			datastr.append(memo == null ? "" : memo.getHiduke()).append('\t').append(detail.getName()).append('\t')
					.append(detail.getNumber()).append('\t').append(detail.getAmount()).append('\n');
		}
		return datastr.toString();
	}

	class GraphObj {
		private String mGraphdata;

		GraphObj(String data) {
			setData(data);
		}

		public void setData(String data) {
			mGraphdata = data;
		}
		@JavascriptInterface
		public String getData() {
			return mGraphdata;
		}
		public void setResult(String data) {
			mHandler.post(new Runnable() {
				/* ここから下は Main Thread で処理される */
				@Override
				public void run() {
				}
			});
		}
	}
}
