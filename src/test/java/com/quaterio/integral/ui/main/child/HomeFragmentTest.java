/*
 * Covers the home tab's contract list: paging, pull-to-refresh, reload after a signing event,
 * retry after a failed page, the account spinner, and the screens its shortcuts and rows open.
 * setUp logs one user in and has a second user send them 45 contracts, so at 20 per page the list
 * fills as 20, 40 and 45. open waits for the 45th contract to show, then keeps the list for the
 * scroll helpers.
 */
package com.quaterio.integral.ui.main.child;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaterio.integral.APP;
import com.quaterio.integral.Device;
import com.quaterio.integral.ServerRule;
import com.quaterio.integral.frame.rx.RxBus;
import com.quaterio.integral.ui.detail.DetailActivity;
import com.quaterio.integral.ui.main.MainActivity;
import com.quaterio.integral.ui.search.SearchActivity;
import com.quaterio.integral.ui.signlist.SignListActivity;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiClient;
import unnamed.BusEvent;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private final Device device = new Device();
    private RecyclerView list;
    /**
     * Id of the last contract added in setUp, which the tapped row must pass on.
     */
    private long newest;

    @Before
    public void setUp() throws Exception {
        APP.getInstance().getPrefs().setToken(rule.server.addUser("13800000030", "Ann", "x"));
        rule.server.addUser("13800000031", "Bob", "x");
        // Each addContract returns the new contract's id; only the last one is kept.
        for (int i = 1; i <= 45; i++) newest = rule.server.addContract("13800000031", "13800000030", "合同" + i, "2099-12-31 00:00:00");
    }

    private void open() {
        device.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        device.waitFor(() -> device.shows("合同45"));
        list = device.first(RecyclerView.class);
    }

    /**
     * Scrolling to the last loaded item asks for the next page. The wait ends when the adapter
     * holds expected items, so a count already reached returns at once.
     */
    private void scrollToEnd(int expected) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        device.waitFor(() -> list.getAdapter().getItemCount() == expected);
    }

    @Test
    public void listPagesToTheEndAndRefreshesOnPullAndAfterSigning() throws Exception {
        open();
        // The first page holds 20 of the 45; the second page brings the count to 40, and the third
        // adds the last 5.
        assertEquals(20, list.getAdapter().getItemCount());
        scrollToEnd(40);
        scrollToEnd(45);
        rule.server.addContract("13800000031", "13800000030", "合同46", "2099-12-31 00:00:00");
        // The pull gesture ends in the widget's view animation, which Robolectric never finishes:
        // the listener it would call is called here.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(device.first(SwipeRefreshLayout.class))).onRefresh();
        device.waitFor(() -> device.shows("合同46"));
        // A refresh starts again from the first page, so the count falls back to 20 even after
        // paging to 45.
        assertEquals(20, list.getAdapter().getItemCount());

        rule.server.addContract("13800000031", "13800000030", "合同47", "2099-12-31 00:00:00");
        // What the contract screen posts once the user has signed.
        BusEvent signed = BusEvent.obtain();
        // Type 2 is the event this list reloads on, as the new contract appearing shows.
        signed.setType(2);
        RxBus.getInstance().post(signed);
        device.waitFor(() -> device.shows("合同47"));
    }

    @Test
    public void aFailedPageIsAskedForAgain() {
        open();
        // The next request fails with 500. Scrolling to item 19, the last of the first page, asks
        // for page two and gets the error toast.
        rule.server.failNext(500, "500", "服务器繁忙");
        list.scrollToPosition(19);
        device.waitFor(() -> ShadowToast.showedToast("服务器繁忙"));
        // Back at the top and down to the end again, the list asks for the page once more.
        list.scrollBy(0, -100000);
        // Reaching 40 shows the failed page was asked for again rather than skipped.
        scrollToEnd(40);
    }

    @Test
    public void companyAccountAppearsOnceCertifiedAndListsForIt() throws Exception {
        // Submits a company with the saved token and approves it on the server before the screen
        // opens, so the spinner gets a second entry after the personal one.
        ApiClient.getInstance().getApiService().submitCompany(Collections.singletonMap("name", "Acme")).blockingFirst();
        rule.server.approveCompany("13800000030");
        open();
        Spinner spinner = device.first(Spinner.class);
        device.waitFor(() -> spinner.getCount() == 2);
        assertEquals("Ann(个人账号)", spinner.getItemAtPosition(0));
        spinner.setSelection(1);
        // Choosing the company entry makes the list ask again with accountType 2, seen in the
        // server's last call.
        device.waitFor(() -> "2".equals(rule.server.lastCall.param("accountType")));
        assertTrue(device.shows("Acme"));
    }

    @Test
    public void shortcutsAndRowsOpenTheirScreens() {
        open();
        // Each row gives a label, the activity it should open and the type extra, 1 to 4. Back
        // returns to home before the next label is tapped.
        Object[][] shortcuts = {{"待我签约", SignListActivity.class, 1}, {"他人签署", SignListActivity.class, 2},
                {"签约完成", SignListActivity.class, 3}, {"搜索", SearchActivity.class, 4}};
        for (Object[] s : shortcuts) {
            device.tap((String) s[0]);
            assertEquals(s[1], device.current().getClass());
            assertEquals(s[2], device.current().getIntent().getIntExtra("type", 0));
            device.back();
        }
        // Tapping the row for the 45th contract passes that contract's id, the one kept in setUp.
        device.tap("合同45");
        assertEquals(DetailActivity.class, device.current().getClass());
        assertEquals(newest, device.current().getIntent().getSerializableExtra("id"));
    }
}
