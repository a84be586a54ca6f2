/*
 * Exercises DataManager calls directly, blocking on each returned Observable instead of driving a
 * screen. login and select wrap the two session steps, assert success and hand back the server's
 * data. Recorder and refusal subscribe through BaseObserver to check that a failed call lands on
 * onError with a message, never on onSuccess. alarms builds an AlarmRequest for paged, filtered
 * alarm queries. Within a test the order matters: login supplies the token that select and every
 * later call pass on.
 */
package com.belriria.retail.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belriria.retail.AppDriver;
import com.belriria.retail.model.DataManager;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.alarm.AlarmListItemModel;
import com.belriria.retail.model.bean.alarm.AlarmListModel;
import com.belriria.retail.model.bean.alarm.AlarmRequest;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.user.Cid;
import com.belriria.retail.model.bean.user.User;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.model.http.BaseObserver;
import com.belriria.retail.model.http.NetException;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The data layer (DataManager → RetrofitHelperImpl → RetailApi over OkHttp and its interceptors)
 * against the stand-in retail server on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private AppDriver app;
    /**
     * Fetched in setUp after the driver starts, and reused for every call in a test.
     */
    private DataManager dm;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        dm = DataManager.getDataManager();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private static User user(String name, String password) {
        User u = new User();
        u.setUsername(name);
        u.setPassword(password);
        return u;
    }

    /** login as LoginPresenterImpl does it: the untyped data turned into a UserResponse through Gson */
    private UserResponse login(String name, String password) {
        // The login data comes back untyped, so it is written to JSON with Gson and read back as a
        // UserResponse, as the login presenter does.
        BaseResponse<Object> r = dm.login(user(name, password), "").blockingFirst();
        // The server's message becomes the assertion message, so a refused login shows its reason.
        assertTrue(r.getMsg(), r.isSuccess());
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(r.getData()), UserResponse.class);
    }

    private UserResponse select(UserResponse u, int cid) {
        Cid c = new Cid();
        c.setCid(cid);
        // The response echoes the chosen customer id as a string, which the test compares with "2"
        // and "1".
        BaseResponse<UserResponse> r = dm.selectCus(u.getToken(), c).blockingFirst();
        assertTrue(r.getMsg(), r.isSuccess());
        return r.getData();
    }

    private static List<String> names(List<StoreListModel> l) {
        List<String> out = new ArrayList<>();
        for (StoreListModel m : l) out.add(m.getName());
        return out;
    }

    @Test
    public void loginSelectCustomerStoreTreeAndSpecialPowers() {
        UserResponse u = login("zhangsan", "123456");
        // This login carries two customers, and the second is then selected by id 2.
        assertEquals(2, u.getCids().size());
        assertEquals("南风便利", u.getCids().get(1).getCname());

        assertEquals("2", select(u, 2).getCid());
        // The tree's root is the customer, its sublist holds regions, and each region's sublist
        // holds stores, read two levels down here.
        StoreListModel tree = dm.getStoreTree(u.getToken(), 2).blockingFirst().getData();
        assertEquals("南风便利", tree.getName());
        assertEquals(Arrays.asList("北京区"), names(tree.getSublist()));
        assertEquals(Arrays.asList("北京国贸店", "北京中关村店"), names(tree.getSublist().get(0).getSublist()));

        // the other customer of the same login has its own tree
        assertEquals("1", select(u, 1).getCid());
        StoreListModel other = dm.getStoreTree(u.getToken(), 1).blockingFirst().getData();
        assertEquals(Arrays.asList("华东区", "华南区"), names(other.getSublist()));

        // Special powers differ per login: the first login gets 0 for shop inspect show, and the
        // second gets 1 for config page sale.
        BaseResponse<SpecialPowerModel> powers = dm.getSpecialPower(u.getToken(), 1).blockingFirst();
        assertTrue(powers.isSuccess());
        assertEquals(Integer.valueOf(0), powers.getData().getCueretail_shopinspect_show());
        UserResponse lisi = login("lisi", "abc123");
        assertEquals(Integer.valueOf(1), dm.getSpecialPower(lisi.getToken(), 1).blockingFirst().getData().getCueretail_config_page_sale());
    }

    /** records what BaseObserver hands to each path */
    private static class Recorder<T> extends BaseObserver<T> {
        NetException error;
        T data;

        Recorder() {
            super(new CompositeDisposable());
        }

        @Override
        protected void onSuccess(T t) {
            data = t;
        }

        @Override
        protected void onError(NetException e) {
            error = e;
        }
    }

    private static <T> String refusal(Observable<BaseResponse<T>> call) {
        Recorder<T> r = new Recorder<>();
        // blockingSubscribe runs the call to its end on this thread, so both fields are final by
        // the time the asserts run.
        call.blockingSubscribe(r);
        assertNull(r.data);
        assertNotNull("not refused", r.error);
        // The NetException message is what the tests compare with the server's refusal text.
        return r.error.getMessage();
    }

    @Test
    public void refusedCallsReachTheErrorPathWithTheServersMessage() {
        assertEquals("账号或密码错误", refusal(dm.login(user("zhangsan", "654321"), "")));
        // A call with no token reaches the error path carrying the server's login message.
        assertEquals("登录已失效，请重新登录", refusal(dm.getStoreTree(null, 1)));
        // a customer that is not the user's
        UserResponse lisi = login("lisi", "abc123");
        Cid cid = new Cid();
        cid.setCid(2);
        // The second login may not select customer 2, which belongs only to the first login's
        // customers.
        assertEquals("无权访问该客户", refusal(dm.selectCus(lisi.getToken(), cid)));
    }

    @Test
    public void aCallThatGetsNoAnswerReachesTheErrorPath() {
        // With the driver stopped, the call gets no answer, and refusal still requires onError
        // with data null, the same path a server refusal takes.
        app.stop();
        refusal(dm.login(user("zhangsan", "123456"), ""));
    }

    private AlarmListModel alarms(String token, String shopIds, LocalDate start, int pi, int ps) {
        AlarmRequest q = new AlarmRequest();
        q.setShopIds(shopIds);
        // A null start leaves both dates null, so the query has no time bound; otherwise it spans
        // start through today.
        q.setStartDate(start == null ? null : start.toString());
        q.setEndDate(start == null ? null : LocalDate.now().toString());
        q.setPi(pi);
        q.setPs(ps);
        BaseResponse<AlarmListModel> r = dm.getAlertDetails(q, token, 1).blockingFirst();
        assertTrue(r.getMsg(), r.isSuccess());
        return r.getData();
    }

    @Test
    public void alarmListFiltersByStoresAndDatesAndPages() {
        UserResponse u = login("zhangsan", "123456");
        select(u, 1);
        LocalDate start = LocalDate.now().minusDays(3);
        // Two stores over three days must fill more than one page of 2 and still give fewer alarms
        // than the unfiltered query.
        int total = alarms(u.getToken(), "S101,S102", start, 1, 2).getTotal();
        assertTrue(total > 2);
        assertTrue(total < alarms(u.getToken(), null, null, 1, 2).getTotal());

        Set<Integer> seen = new HashSet<>();
        // (total + 1) / 2 rounds the page count up: a total of 5 gives pages 1 to 3.
        for (int pi = 1; pi <= (total + 1) / 2; pi++) {
            AlarmListModel page = alarms(u.getToken(), "S101,S102", start, pi, 2);
            // Every page is full but the last: for a total of 5, page 3 expects min(2, 5 - 4) = 1
            // item.
            assertEquals(Math.min(2, total - 2 * (pi - 1)), page.getList().size());
            for (AlarmListItemModel a : page.getList()) {
                assertTrue(a.getShopId(), Arrays.asList("S101", "S102").contains(a.getShopId()));
                // ISO dates sort as strings in date order, so an alert time at or after the start
                // date string is in range.
                assertTrue(a.getAlertTime(), a.getAlertTime().compareTo(start.toString()) >= 0);
                // Set.add returns false on a repeated eid, catching an alarm shown on two pages;
                // the size check after the loop catches any that were skipped.
                assertTrue("page overlap", seen.add(a.getEid()));
            }
        }
        assertEquals(total, seen.size());
    }
}
