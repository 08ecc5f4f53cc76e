/*
 * Exercises the login and token flow against the stub server through the app's Retrofit service,
 * without any screen in between. answer enqueues a call with the app's BaseCallback and blocks
 * until either the response or the failure code arrives, so tests read asynchronous results in
 * order. logIn repeats the sequence the login screen follows, login, access token, then saving
 * both, which must happen before any later call can be signed. The second test shows that a wrong
 * password returns a failure code, and that an altered token is refused with the token fault code,
 * closes the home screen and starts the login screen.
 */
package com.cyrevel.fxmd.evaluation.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyrevel.fxmd.evaluation.TestSupport;
import com.cyrevel.fxmd.evaluation.activity.HomeActivity;
import com.cyrevel.fxmd.evaluation.activity.LoginActivity;
import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew;
import com.cyrevel.fxmd.evaluation.http.response.IBaseResponse;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;
import com.lornevik.utils.MD5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;

@RunWith(RobolectricTestRunner.class)
public class LoginTokenTest {
    /** Enqueues the call as the screens do: the answer BaseCallback hands to onSuccess, or the code it hands to onFailed. */
    private static <R extends IBaseResponse> Object answer(Call<R> call) {
        // A one-element array lets the callbacks store their result from inside the anonymous
        // class.
        Object[] out = new Object[1];
        call.enqueue(new BaseCallback<R>(false) {
            @Override
            public void onSuccess(R response) {
                out[0] = response;
            }

            @Override
            public void onFailed(int code, String msg) {
                out[0] = code;
            }
        });
        // Polls until one of the two callbacks has stored something.
        TestSupport.waitFor(() -> out[0] != null);
        return out[0];
    }

    /** LoginActivity's chain: login, then the access token, then what it stores. */
    @SuppressWarnings("unchecked")
    private static UserBean logIn(RetrofitService api) {
        // The password is sent as its MD5 hash, as the login screen sends it.
        UserBean user = ((BaseResponseNew<UserBean>) answer(api.login("teacher01", MD5Utils.getMD5Code(TestSupport.PASSWORD)))).getData();
        Object token = answer(api.accessToken(user.getUserId(), "mfl-client-mobile", ShareUtils.getDeviceId()));
        // The token is stored under the user's id; later calls are signed with it.
        ShareUtils.saveToken(user.getUserId(), ((BaseResponseNew<String>) token).getData());
        ShareUtils.saveUserBean(user);
        return user;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void loginTokenSignsTheNextCall() throws Exception {
        TestSupport.server();
        RetrofitService api = RetrofitRequest.getInstance().getNormalRetrofit();
        assertEquals("陈静", logIn(api).getUserName());
        Object info = answer(api.getUserInfoByCode("teacher01"));
        assertEquals("90001", ((BaseResponseNew<UserBean>) info).getData().getUserId());
    }

    @Test
    public void wrongPasswordAndWrongToken() throws Exception {
        TestSupport.server();
        RetrofitService api = RetrofitRequest.getInstance().getNormalRetrofit();
        // A login with the wrong password fails with code 20012 instead of reaching onSuccess.
        assertEquals(Integer.valueOf(20012), answer(api.login("teacher01", MD5Utils.getMD5Code("654321"))));

        UserBean user = logIn(api);
        // The home screen is open so that the token fault has a screen to close.
        HomeActivity home = TestSupport.launch(HomeActivity.class, null);
        // Prepending a character makes the stored token differ from the one the server issued.
        ShareUtils.saveToken(user.getUserId(), "0" + ShareUtils.getToken(user.getUserId()));
        assertEquals(Integer.valueOf(BaseCallback.TOKEN_FAULT_CODE), answer(api.getUserInfoByCode("teacher01")));
        // Besides reporting the fault code, the callback finishes the open screen and starts the
        // login screen.
        assertTrue(home.isFinishing());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
