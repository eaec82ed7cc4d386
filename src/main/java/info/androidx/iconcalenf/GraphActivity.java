package info.androidx.iconcalenf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;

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

		// getItemData always returns an empty string, so the page starts with no data.
		String itemdata = getItemData();
		graph = new GraphObj(itemdata);

		WebView web = (WebView) findViewById(R.id.web_view);
		WebSettings webSettings = web.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// The page script reaches GraphObj under the name "graph"; it is registered before loadUrl
		// so the loaded page can see it.
		web.addJavascriptInterface(graph, "graph");

		String url = "file:///android_asset/graph.html";
		web.loadUrl(url);
	}

	private String getItemData() {
		String datastr = "";
		return datastr;
	}

	class GraphObj {
		private String mGraphdata;

		GraphObj(String data) {
			setData(data);
		}

		public void setData(String data) {
			mGraphdata = data;
		}
		public String getData() {
			return mGraphdata;
		}
		public void setResult(String data) {
			// Calls from the page script do not arrive on the main thread, so the work is posted
			// through mHandler.
			mHandler.post(new Runnable() {
				/* ここから下は Main Thread で処理される */
				@Override
				public void run() {
				}
			});
		}
	}
}
