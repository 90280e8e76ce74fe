package tech.belrovik.shuangkuai.zjyx.module.customers;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.module.customermanager.CustomerManagerActivity;

@RunWith(RobolectricTestRunner.class)
public class DebugA4Test {
    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void debug() throws Exception {
        app.signIn("13800000001", "sales2024");
        Activity manager = app.start(CustomerManagerActivity.class);
        for (int i = 0; i < 40; i++) { app.idle(); Thread.sleep(50); }
        RecyclerView rv = (RecyclerView) manager.findViewById(R.id.recycler_view);
        System.out.println("DEBUG rv " + rv + " count=" + (rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount()) + " children=" + rv.getChildCount() + " h=" + rv.getHeight() + " w=" + rv.getWidth());
        View vp = manager.findViewById(R.id.vp_content);
        System.out.println("DEBUG vp h=" + vp.getHeight() + " w=" + vp.getWidth());
        dump(manager.getWindow().getDecorView(), "");
    }

    static void dump(View v, String indent) {
        System.out.println("DEBUG " + indent + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
