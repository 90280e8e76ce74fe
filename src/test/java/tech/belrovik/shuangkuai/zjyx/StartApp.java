package tech.belrovik.shuangkuai.zjyx;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tech.belrovik.shuangkuai.zjyx.module.login.LoginActivity;
import tech.belrovik.shuangkuai.zjyx.module.newVersion.NewVersionActivity;

/**
 * The start command (README): `mvn -B test -Dtest=StartApp [-Dphone=... -Dpassword=...]`.
 * Starts the backend stand-in, points the app at it, starts the launcher activity and prints each
 * screen it reaches; past the intro pages it taps on, and with a phone and password it logs in.
 * Left out of the plain test run (pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        Activity screen = app.follow(4000);
        if (screen instanceof NewVersionActivity) {
            screen.findViewById(R.id.tv_continue).performClick();
            screen = app.follow(2000);
        }
        String phone = System.getProperty("phone");
        if (screen instanceof LoginActivity && phone != null) {
            ((EditText) screen.findViewById(R.id.username_input)).setText(phone);
            ((EditText) screen.findViewById(R.id.password_input)).setText(System.getProperty("password", ""));
            screen.findViewById(R.id.login).performClick();
            if (app.follow(5000) == screen) {
                app.waitFor(() -> false, 2000);
                AppDriver.print(screen);
            }
        }
        app.stop();
    }
}
