/*
 * Runs the app's real sign-in and profile requests, through NetManager, against a BackendStub
 * under Robolectric, and checks both the parsed UserModel and what the stub received. Before each
 * test a fresh stub is started, its URL and the test flag are saved with SPUtils, and
 * RuntimeEnvironmentUtils is initialised; after each test the stub is stopped. backend.lastCall
 * holds the latest request the stub saw, so each assertion reads the request sent just before it.
 */
package tech.belrovik.shuangkuai.zjyx.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendStub;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.login.Login;
import tech.belrovik.shuangkuai.zjyx.api.login.LoginParams;
import tech.belrovik.shuangkuai.zjyx.api.profile.Profile;
import tech.belrovik.shuangkuai.zjyx.api.profile.ProfileParams;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.util.RuntimeEnvironmentUtils;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;

/** The log-in request through the app's own NetManager, OkHttpUtils and RequestFixInterceptor. */
@RunWith(RobolectricTestRunner.class)
public class LoginRequestTest {

    private BackendStub backend;

    @Before
    public void pointAppAtStandIn() throws Exception {
        backend = new BackendStub().start(0);
        SPUtils.save("RUNTIME_TEST", true);
        SPUtils.save("RUNTIME_TEST_API", backend.url());
        RuntimeEnvironmentUtils.init(RuntimeEnvironment.getApplication(), null);
    }

    @After
    public void stop() {
        backend.stop();
    }

    private UserModel login(String password) {
        // Only the password varies between tests. blockingFirst waits for the first emitted
        // result, so each test reads the answer on its own thread.
        return NetManager.create(Login.class).login(new LoginParams("13800000001", password)).blockingFirst();
    }

    @Test
    public void rightPasswordGivesUserAndToken() {
        UserModel model = login("sales2024");
        assertEquals(0, model.getStatus());
        assertEquals("10001", model.getUser().getUserid());
        assertFalse(model.getTokenInfo().getAccessToken().isEmpty());
    }

    @Test
    public void wrongPasswordGivesErrorStatus() {
        UserModel model = login("wrong-password");
        // A rejected password still yields a parsed UserModel rather than an error: status -1 and
        // no user, against status 0 with user 10001 for the right one.
        assertEquals(-1, model.getStatus());
        assertNull(model.getUser());
    }

    @Test
    public void interceptorAddsAppCodeAndTokenOutsideExemptPaths() {
        UserModel model = login("sales2024");
        assertEquals("zjyx", backend.lastCall.body.getString("appCode"));
        assertNull("sign-in is exempt from the token", backend.lastCall.token());
        assertNotNull(backend.lastCall.headers.get("x-app-version"));

        // Storing the signed-in model is what makes the following profile request carry its access
        // token. The sign-in request above carried none.
        SKApplication.setUser(model);
        NetManager.create(Profile.class).getProfile(new ProfileParams.Profile("10001")).blockingFirst();
        assertEquals(model.getTokenInfo().getAccessToken(), backend.lastCall.token());
        assertEquals("zjyx", backend.lastCall.body.getString("appCode"));
    }
}
