/*
 * Tests the three contract lists on the main screen: contracts waiting for the user, contracts
 * waiting for the other party, and finished contracts. Ann receives 41 contracts from Bob and
 * sends one to him, and one more contract from Bob is signed by both of them through sign(). Each
 * list must therefore show only its own kind. The first list is also scrolled through its pages
 * and refreshed by a pull after the server gains a contract.
 */
package com.quaterio.integral.ui.signlist;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.Bitmap;

import com.quaterio.integral.APP;
import com.quaterio.integral.Device;
import com.quaterio.integral.ServerRule;
import com.quaterio.integral.data.remote.ApiService;
import com.quaterio.integral.ui.main.MainActivity;

import java.io.ByteArrayOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class SignListActivityTest {
    static final String ANN = "13800000030", BOB = "13800000031";
    @Rule
    public ServerRule rule = new ServerRule();
    private final Device device = new Device();

    /** The user stores a signature and records a signed file, as signing on the phone ends. */
    private void sign(String token, long id) throws Exception {
        APP.getInstance().getPrefs().setToken(token);
        ApiService api = ApiClient.getInstance().getApiService();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        api.saveSign(rule.server.store("sign.png", png.toByteArray())).blockingFirst();
        api.signContract(id, rule.server.store("contract.pdf", new byte[]{'%'})).blockingFirst();
    }

    @Test
    public void listsShowWhatWaitsForMeWhatWaitsForTheOtherPartyAndWhatIsFinished() throws Exception {
        String ann = rule.server.addUser(ANN, "Ann", "x"), bob = rule.server.addUser(BOB, "Bob", "x");
        for (int i = 1; i <= 41; i++) rule.server.addContract(BOB, ANN, String.format("采购合同%02d", i), "2099-01-01 00:00:00");
        rule.server.addContract(ANN, BOB, "租赁合同", "2099-01-01 00:00:00");
        long done = rule.server.addContract(BOB, ANN, "劳务合同", "2099-01-01 00:00:00");
        // Once both Ann and Bob have signed it, 劳务合同 is finished. sign leaves Bob's token in
        // place, so Ann's is set again before the app starts.
        sign(ann, done);
        sign(bob, done);
        APP.getInstance().getPrefs().setToken(ann);
        device.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        device.tap("待我签约");
        device.waitFor(() -> device.shows("采购合同41"));
        // Reaching 采购合同01, the first of 41, needs the later pages to load as the list scrolls.
        device.scrollTo("采购合同01");
        // Neither the contract Ann sent nor the finished one may appear here.
        assertFalse(device.shows("租赁合同") || device.shows("劳务合同"));
        rule.server.addContract(BOB, ANN, "新合同", "2099-01-01 00:00:00");
        // The pull refreshes the list, so the contract added after it loaded appears.
        device.pull();
        device.waitFor(() -> device.shows("新合同"));

        // Goes back to the main screen before the next list is chosen.
        device.back();
        device.tap("他人签署");
        device.waitFor(() -> device.shows("租赁合同"));
        assertFalse(device.shows("采购合同41") || device.shows("劳务合同"));

        device.back();
        device.tap("签约完成");
        device.waitFor(() -> device.shows("劳务合同"));
        assertFalse(device.shows("采购合同41") || device.shows("租赁合同"));
    }
}
