/*
 * Full-screen, portrait-locked host for the guide fragment. It reuses a fragment already in the
 * container when there is one, then wires a new presenter to it.
 */
package tech.belrovik.shuangkuai.zjyx.module.newVersion;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import tech.belrovik.shuangkuai.zjyx.R;

public class NewVersionActivity extends AppCompatActivity {

    private void loadFragment() {
        // After recreation the fragment manager may already hold the fragment, so it is looked up
        // before a new one is created.
        NewVersionFragment fragment = (NewVersionFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (fragment == null) {
            fragment = NewVersionFragment.newInstance();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
        // The presenter constructor passes itself to the fragment through onResult, so this
        // reference need not be kept. It must run before the fragment handles continue or pause.
        new NewVersionPresenterImpl(fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_new_version);
        loadFragment();
    }
}
