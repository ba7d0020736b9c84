/*
 * Drives ApiSubscriber through failing calls and checks which path each failure takes. A session
 * error shows a toast and posts a logout event on the RxManager bus, while other server codes and
 * HTTP errors reach onApiError as an ApiException carrying a code and message. The subscribe
 * helper records that exception and pumps the main looper until onError has run.
 */
package com.quaterio.integral.frame.rx.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quaterio.integral.APP;
import com.quaterio.integral.ServerRule;
import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.frame.rx.RxManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Response;
import unnamed.ApiClient;
import unnamed.BusEvent;

@RunWith(RobolectricTestRunner.class)
public class ApiSubscriberTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private RxManager rxManager;
    private ApiException error;
    private boolean done;

    @Before
    public void setUp() {
        rxManager = new RxManager();
    }

    /**
     * Only onError sets done, so every call passed here must fail; a successful call would leave
     * waitFor to time out after ten seconds.
     */
    private <T extends Status> void subscribe(Observable<T> call) {
        call.compose(ApiSchedulers.<T>applySchedulers()).subscribe(new ApiSubscriber<T>(rxManager) {
            @Override
            public void onNext(T t) {
            }

            @Override
            public void onError(Throwable throwable) {
                // super.onError runs first, so the subscriber's own dispatch to onApiError or to
                // the logout path has finished before done is seen.
                super.onError(throwable);
                done = true;
            }

            @Override
            public void onApiError(ApiException apiException) {
                error = apiException;
            }
        });
        ServerRule.waitFor(() -> done);
    }

    @Test
    public void expiredSessionToastsAndPostsLogoutInsteadOfApiError() {
        APP.getInstance().getPrefs().setToken("unknown");
        // A one-element array lets the lambda store the event, because a local it captures must be
        // effectively final.
        BusEvent[] posted = new BusEvent[1];
        rxManager.subscribe(BusEvent.class.getName(), event -> posted[0] = (BusEvent) event);

        subscribe(ApiClient.getInstance().getApiService().getUserInfo());

        ServerRule.waitFor(() -> posted[0] != null);
        assertEquals(1, posted[0].getType());
        assertEquals("用户未登录或登录已过期", ShadowToast.getTextOfLatestToast());
        // error stays null because this failure takes the logout path and never reaches
        // onApiError.
        assertNull(error);
    }

    @Test
    public void otherCodeReachesApiErrorWithServerMessage() {
        subscribe(ApiClient.getInstance().getApiService().checkSmsCode("13800000002", "000000", "sign"));

        assertEquals("1404", error.getCode());
        assertEquals("短信验证码错误", error.getMsg());
    }

    @Test
    public void http500BodyIsReadAsStatus() {
        rule.server.failNext(500, "1500", "服务器忙");

        subscribe(ApiClient.getInstance().getApiService().getUserInfo());

        assertEquals("1500", error.getCode());
        assertEquals("服务器忙", error.getMsg());
    }

    @Test
    public void anyHttpErrorReachesApiErrorEvenWithoutAStatusBody() {
        rule.server.failNext(404, "1404", "没有这个地址");
        subscribe(ApiClient.getInstance().getApiService().getUserInfo());
        assertEquals("没有这个地址", error.getMsg());

        // done is still true from the first call; without resetting it, waitFor would return
        // before the second error is handled.
        done = false;
        // The response body is empty, so the expected code can only come from the HTTP status.
        subscribe(Observable.<Status>error(new HttpException(Response.error(500, ResponseBody.create(null, "")))));
        assertEquals("500", error.getCode());
    }
}
