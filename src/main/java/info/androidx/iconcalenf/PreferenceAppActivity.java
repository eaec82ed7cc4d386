/*
 * Settings screen that builds its entries from the R.xml.pref resource and stores them in the
 * default shared preferences.
 */
package info.androidx.iconcalenf;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * プリファレンス画面
 * 
 */
public class PreferenceAppActivity extends PreferenceActivity {

    /** プリファレンス */
    @Override	
    public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    addPreferencesFromResource(R.xml.pref);
    }
}
