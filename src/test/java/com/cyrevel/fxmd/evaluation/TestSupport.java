package com.cyrevel.fxmd.evaluation;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.http.RetrofitConfig;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.RetrofitService;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;
import com.lornevik.utils.MD5Utils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The stand-in backend and the waits that the tests share. */
public final class TestSupport {
    public static final String PASSWORD = "123456";
    private static StubServer server;

    private TestSupport() {
    }

    /** Starts the stand-in backend once, points the app at it, and reseeds it for a new test. */
    public static StubServer server() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            RetrofitConfig.BaseUrl = server.baseUrl();
            RetrofitConfig.QiNiuUpHost = "localhost:" + server.port();
        }
        server.reset();
        RetrofitRequest.getInstance().setNormalRetrofitNull();
        ShareUtils.clearUserBean();
        return server;
    }

    /** Logs in through the app's own endpoints and stores what LoginActivity stores. */
    public static UserBean login(String userCode) throws Exception {
        RetrofitService api = RetrofitRequest.getInstance().getNormalRetrofit();
        UserBean user = api.login(userCode, MD5Utils.getMD5Code(PASSWORD)).execute().body().getData();
        ShareUtils.saveUserBean(user);
        String token = api.accessToken(user.getUserId(), "mfl-client-mobile", ShareUtils.getDeviceId())
                .execute().body().getData();
        ShareUtils.saveToken(user.getUserId(), token);
        ShareUtils.saveUserName(userCode);
        ShareUtils.saveLoginState(true);
        return user;
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
