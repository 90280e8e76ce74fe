package tech.belrovik.shuangkuai.zjyx.module.mall;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tech.belrovik.shuangkuai.zjyx.AppDriver;
import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class A7ExploreTest {
    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        SPUtils.save("last_open_version", AppUtils.getAppVersionCode());
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void explore() {
        app.signIn("13800000001", "sales2024");
        app.launch();
        Activity main = app.next(5000);
        AppDriver.print(main);
        main.findViewById(R.id.rb_main_mall).performClick();
        app.waitFor(() -> false, 3000);
        AppDriver.print(main);
    }
}
