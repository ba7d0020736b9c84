/*
 * Tests contract search by name, opened once from the home screen and once from the 他人签署 list. Ann
 * sends one contract to Bob and Bob sends her 25, so the results show which contracts a search
 * took in. search types a keyword into the 搜索合同 field and then sends the keyboard's search action.
 */
package com.quaterio.integral.ui.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quaterio.integral.APP;
import com.quaterio.integral.Device;
import com.quaterio.integral.ServerRule;
import com.quaterio.integral.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    static final String ANN = "13800000040", BOB = "13800000041";
    @Rule
    public ServerRule rule = new ServerRule();
    private final Device device = new Device();

    /** Types the keyword and presses the keyboard's search key. */
    private void search(String keyword) {
        device.type("搜索合同", keyword);
        device.enter("搜索合同");
    }

    @Test
    public void searchFindsContractsByNameFromHomeAndFromAList() throws Exception {
        APP.getInstance().getPrefs().setToken(rule.server.addUser(ANN, "Ann", "x"));
        rule.server.addUser(BOB, "Bob", "x");
        // %02d pads the number, giving 采购合同01 to 采购合同25.
        for (int i = 1; i <= 25; i++) rule.server.addContract(BOB, ANN, String.format("采购合同%02d", i), "2099-01-01 00:00:00");
        rule.server.addContract(ANN, BOB, "租赁合同", "2099-01-01 00:00:00");
        device.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        device.tap("搜索");
        // Before any search the screen shows the history heading; device.screen() is printed if it
        // does not.
        assertTrue(device.screen(), device.shows("历史记录"));
        search("租赁");
        device.waitFor(() -> device.shows("租赁合同"));
        // A 租赁 search must list none of the 采购 contracts.
        assertFalse(device.shows("采购合同25"));
        search("采购");
        device.waitFor(() -> device.shows("采购合同25"));
        // Scrolling down to 采购合同01 shows that all 25 results can be reached.
        device.scrollTo("采购合同01");
        // Clearing the keyword brings back the history, which must now hold both earlier keywords.
        device.type("搜索合同", "");
        assertTrue(device.screen(), device.shows("采购") && device.shows("租赁"));

        device.tap("取消");
        device.tap("他人签署");
        device.waitFor(() -> device.shows("租赁合同"));
        device.tap("搜索");
        // 合同 matches every contract name, yet from the 他人签署 list only Ann's own contract may
        // appear.
        search("合同");
        device.waitFor(() -> device.shows("租赁合同"));
        assertFalse(device.shows("采购合同25"));
    }
}
