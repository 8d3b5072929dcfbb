package com.torledor.shunlurider;

import com.torledor.go.common.net.Http;
import com.torledor.go.common.utils.UserSP;
import com.torledor.shunlurider.server.BackendServer;
import com.white.easysp.EasySP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A job test: a fresh backend stand-in for each test, and the app started on its phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp", shadows = PhoneMatrix.class)
public abstract class AppTest {

    protected BackendServer server;

    static {
        // Without a set base URL, the tests take a free port of this machine, so that parallel runs don't meet.
        if (System.getProperty(Http.BASE_URL_KEY) == null) {
            try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
                System.setProperty(Http.BASE_URL_KEY, "http://localhost:" + socket.getLocalPort() + "/");
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Before
    public void startServer() {
        server = BackendServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The request that the step makes fails, as on a network that is down; the error view it shows retries with the network back. */
    protected void failThenRetry(Phone phone, Runnable step) {
        server.stop();
        step.run();
        assertTrue(phone.waitFor(() -> phone.shows("加载失败，点击重试")));
        server = BackendServer.start();
        phone.tap("加载失败，点击重试");
    }

    /** Posts to the backend (a path with its query), as the rider's other phone would, and expects it taken. */
    protected void post(String pathAndQuery) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        connection.setRequestMethod("POST");
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }

    /** The app as a returning rider left it: past the first start, logged in with a seeded token. */
    protected Phone launchAs(String token, String userType, String status) {
        EasySP.init(RuntimeEnvironment.getApplication()).putBoolean("is_first_start_up", true);
        UserSP.get().setToken(token);
        UserSP.get().setUserType(userType);
        UserSP.get().setStatus(status);
        return Phone.launch();
    }
}
