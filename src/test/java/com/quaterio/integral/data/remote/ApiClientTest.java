/*
 * Checks, against the replacement server started by ServerRule, what the app's Retrofit client
 * adds to outgoing requests: the bearer token, a platform header and a sign parameter. Each test
 * stores a session token in prefs before building calls, then compares the server's last recorded
 * call.
 */
package com.quaterio.integral.data.remote;

import static org.junit.Assert.assertEquals;

import com.quaterio.integral.APP;
import com.quaterio.integral.ServerRule;
import com.quaterio.integral.data.remote.response.Status;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ReplacementServer;
import unnamed.ApiClient;
import unnamed.Digests;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void formRequestArrivesWithTokenPlatformAndSign() {
        String token = rule.server.addUser("13800000001", "Ann", "x");
        APP.getInstance().getPrefs().setToken(token);

        // blockingFirst waits for the response, so lastCall holds this request when the assertions
        // below read it.
        Status status = ApiClient.getInstance().getApiService().sendSmsCode("13800000001", "login").blockingFirst();

        assertEquals("200", status.getCode());
        ReplacementServer.Call call = rule.server.lastCall;
        assertEquals("Bearer " + token, call.headers.get("authorization"));
        assertEquals("2", call.headers.get("platform"));
        // The expected sign is the hash of each parameter name followed by its value, joined with
        // no separator, here phone then type.
        assertEquals(Digests.INSTANCE.hash("phone13800000001typelogin"), call.param("sign"));
    }

    @Test
    public void getQueryIsSignedAndJsonBodyPassesUnchanged() {
        APP.getInstance().getPrefs().setToken(rule.server.addUser("13800000001", "Ann", "x"));

        ApiClient.getInstance().getApiService().getDraftList(1, 20).blockingFirst();
        assertEquals(Digests.INSTANCE.hash("page1pageSize20"), rule.server.lastCall.query.get("sign"));

        // onErrorReturnItem lets the test check the body even if this endpoint answers with an
        // error; the non-ASCII text and the percent sign must arrive as sent.
        ApiClient.getInstance().getApiService().sendContract(RequestBody.create(MediaType.parse("application/json"),
                "{\"name\":\"定金50%\"}")).onErrorReturnItem(new Status()).blockingFirst();
        assertEquals("定金50%", rule.server.lastCall.json(Map.class).get("name"));
    }
}
