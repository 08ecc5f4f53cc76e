/*
 * Drives the prize-exchange screens end to end under Robolectric against the stub server: the
 * prize list with its per-row menus, the add and edit form, and the tabbed order lists. Each test
 * first calls TestSupport.server(), then uses its Store both to seed prizes or orders and to check
 * what the screens wrote back. Screens are reached only by tapping, starting from a logged-in
 * user's mine tab, and every asynchronous answer is awaited with TestSupport.waitFor before
 * asserting. The helpers at the bottom wrap the gestures the tests repeat: tapping rows in the
 * latest dialog, filling form rows through input or pick dialogs, and detecting a list reload by a
 * new data list instance.
 */
package com.cyrevel.fxmd.evaluation.exchange;

import static com.cyrevel.fxmd.evaluation.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrevel.fjyfx.evaluation.normal.databinding.DataBindingAdapter;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.TestSupport;
import com.cyrevel.fxmd.evaluation.activity.exchange.ExChangeActivity;
import com.cyrevel.fxmd.evaluation.activity.exchange.ExchangeAddActivity;
import com.cyrevel.fxmd.evaluation.activity.exchange.ExchangeOrderActivity;
import com.cyrevel.fxmd.evaluation.fragment.ExchangeOrderFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {

    @Test
    public void prizeTakenOffShelf() throws Exception {
        Store store = TestSupport.server().store();
        // teacher01 has the mine tab at position 4; openExchange returns only after the prize list
        // shows at least one row.
        ExChangeActivity exchange = openExchange("teacher01", 4);
        RecyclerView prizes = exchange.findViewById(R.id.recyclerViewPrize);
        assertEquals("奖品列表(3)", text(exchange.findViewById(R.id.tvTotalNum)));
        // The first prize shows no action handle for this user, while the second one, used below,
        // does.
        assertEquals(View.GONE, TestSupport.row(prizes, 0).findViewById(R.id.tv_handle).getVisibility());
        View row = TestSupport.row(prizes, 1);
        assertEquals("免作业卡", text(row.findViewById(R.id.iv_title)));
        // The count line is built from the prize's totals: 5 in all, 1 exchanged, so 5 - 1 = 4
        // remain, each followed by the unit shown.
        assertEquals("总计: 5次 | 已兑: 1次 | 剩余: 4次", text(row.findViewById(R.id.tv_count)));
        assertEquals("状态: 兑换中", text(row.findViewById(R.id.tv_state)));

        row.findViewById(R.id.tv_handle).performClick();
        assertEquals("免作业卡", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)));
        // An online prize offers a single menu entry, so index 0 below is the take-offline action.
        assertEquals(List.of("下架"), menu());
        // reloadAfter waits until the list adapter holds a new data list, so the row read next
        // reflects the server's answer and not the stale binding.
        reloadAfter(prizes, () -> choose(R.id.rcv_bottom_select, 0));
        assertEquals(0, prize(store, 2).isOnline);
        assertEquals("状态: 未上线", text(TestSupport.row(prizes, 1).findViewById(R.id.tv_state)));
        TestSupport.row(prizes, 1).findViewById(R.id.tv_handle).performClick();
        // Once offline, the same row offers three entries; the other tests rely on this order,
        // with index 1 opening the edit form and index 2 deleting.
        assertEquals(List.of("上架", "编辑", "删除"), menu());
    }

    @Test
    public void deletingAPrizeAsksFirst() throws Exception {
        Store store = TestSupport.server().store();
        // The prize is set offline in the store before the screen opens, so its menu already holds
        // the delete entry at index 2.
        prize(store, 2).isOnline = 0;
        ExChangeActivity exchange = openExchange("teacher01", 4);
        RecyclerView prizes = exchange.findViewById(R.id.recyclerViewPrize);
        TestSupport.row(prizes, 1).findViewById(R.id.tv_handle).performClick();
        choose(R.id.rcv_bottom_select, 2);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否删除该奖品?", text(ask.findViewById(R.id.content)));
        // Declining closes the question without any request, which the unchanged deleted flag
        // confirms.
        ask.findViewById(R.id.bt_negative).performClick();
        assertFalse(ask.isShowing());
        assertFalse(prize(store, 2).deleted);

        TestSupport.row(prizes, 1).findViewById(R.id.tv_handle).performClick();
        choose(R.id.rcv_bottom_select, 2);
        // Confirming deletes on the server and reloads the list.
        reloadAfter(prizes, () -> ShadowDialog.getLatestDialog().findViewById(R.id.bt_positive).performClick());
        assertTrue(prize(store, 2).deleted);
        // The total drops from 3 to 2, and the prize that followed the deleted one moves up into
        // row 1.
        assertEquals("奖品列表(2)", text(exchange.findViewById(R.id.tvTotalNum)));
        assertEquals("笔记本", text(TestSupport.row(prizes, 1).findViewById(R.id.iv_title)));
    }

    @Test
    public void newPrizeWithTwoClassesIsSavedAndListed() throws Exception {
        StubServer server = TestSupport.server();
        Store store = server.store();
        // teacher02 has the mine tab at position 3, and its form's sixth row picks classes rather
        // than grades.
        ExChangeActivity exchange = openExchange("teacher02", 3);
        ExchangeAddActivity add = openAdd(exchange);
        fill(add);
        RecyclerView form = add.findViewById(R.id.recyclerView);
        // Row 5 is the scope row; its class list loads asynchronously, hence the wait for
        // rcv_class inside the dialog.
        TestSupport.row(form, 5).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rcv_class) != null);
        choose(R.id.rcv_class, 0);
        // With two classes chosen, the row shows a summary instead of the names, while the store
        // receives both codes joined by a comma.
        choose(R.id.rcv_class, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_sure).performClick();
        assertEquals("班级: 多个班级", line(form, 5));
        add.findViewById(R.id.tv_menu).performClick();
        // Saving uploads the image and creates the prize, then finishes the form, so isFinishing
        // marks the end of the whole chain.
        TestSupport.waitFor(add::isFinishing);

        // New prizes are appended to the store, so the last entry is the one just saved.
        Store.Commodity saved = store.commodities.get(store.commodities.size() - 1);
        assertEquals("跳绳", saved.title);
        assertEquals("90002", saved.creator);
        assertEquals("gift", saved.classify);
        assertEquals("class", saved.scope);
        assertEquals("C0101,C0201", saved.classList);
        assertEquals(20, saved.totalNum);
        assertEquals(15, saved.price);
        assertEquals("个", saved.unit);
        // The key is whatever follows qiniu/file/ up to the next quote; comparing the whole JSON
        // against it leaves the uploaded key as the only variable part.
        String key = saved.attachUrl.replaceAll(".*qiniu/file/([^\"]+)\".*", "$1");
        assertEquals("{\"text\":\"\",\"url\":\"" + server.baseUrl() + "qiniu/file/" + key + "\",\"type\":\"image\"}",
                saved.attachUrl);
        // The bytes the stub received under that key must equal the prize.png resource read by
        // imageBytes.
        assertTrue(Arrays.equals(imageBytes(), store.files.get(key)));

        RecyclerView prizes = exchange.findViewById(R.id.recyclerViewPrize);
        // Robolectric does not route the form's result back by itself, so the add screen's result
        // code and intent are handed to the list screen by hand; the list then reloads.
        reloadAfter(prizes, () -> shadowOf(exchange).receiveResult(new Intent(exchange, ExchangeAddActivity.class),
                shadowOf(add).getResultCode(), shadowOf(add).getResultIntent()));
        assertEquals("奖品列表(5)", text(exchange.findViewById(R.id.tvTotalNum)));
        View row = TestSupport.row(prizes, 0);
        assertEquals("跳绳", text(row.findViewById(R.id.iv_title)));
        // A new prize starts with 0 exchanged, so all 20 remain, and the unit picked in fill
        // replaces the times unit seen in the first test.
        assertEquals("总计: 20个 | 已兑: 0个 | 剩余: 20个", text(row.findViewById(R.id.tv_count)));
        assertEquals("15明德币", text(row.findViewById(R.id.tv_corn)));
    }

    @Test
    public void editingAPrizeKeepsWhatItHad() throws Exception {
        Store store = TestSupport.server().store();
        ExChangeActivity exchange = openExchange("teacher02", 3);
        RecyclerView prizes = exchange.findViewById(R.id.recyclerViewPrize);
        TestSupport.row(prizes, 1).findViewById(R.id.tv_handle).performClick();
        // Menu index 1 opens the same add form, prefilled from the chosen prize.
        choose(R.id.rcv_bottom_select, 1);
        ExchangeAddActivity edit = TestSupport.next(exchange, ExchangeAddActivity.class);
        RecyclerView form = edit.findViewById(R.id.recyclerView);
        // Every form row, scope included, is filled from the stored prize; the class row shows the
        // multi-class summary.
        assertEquals(List.of("奖品分类: 小礼品", "奖品名称: 小红花贴纸", "奖品数量: 50", "奖品单位: 份", "明德币: 5", "班级: 多个班级"),
                List.of(line(form, 0), line(form, 1), line(form, 2), line(form, 3), line(form, 4), line(form, 5)));
        type(form, 1, "小红花");
        edit.findViewById(R.id.tv_menu).performClick();
        TestSupport.waitFor(edit::isFinishing);
        // Editing updates in place: the store still holds 5 prizes, and prize 3 keeps its class
        // list and quantity while only its title changes.
        assertEquals(5, store.commodities.size());
        assertEquals("小红花", prize(store, 3).title);
        assertEquals("C0101,C0201", prize(store, 3).classList);
        assertEquals(50, prize(store, 3).totalNum);
    }

    @Test
    public void orderPassedMovesToThePassedTab() throws Exception {
        Store store = TestSupport.server().store();
        ExchangeOrderActivity orders = openOrders();
        ViewPager pager = orders.findViewById(R.id.viewPager);
        // Page 0 lists waiting orders, page 1 passed ones.
        ExchangeOrderFragment waiting = TestSupport.page(pager, 0), passed = TestSupport.page(pager, 1);
        RecyclerView waitingList = list(waiting), passedList = list(passed);
        // ViewPager creates the neighbouring page along with the current one, so both lists load
        // as soon as the screen opens.
        TestSupport.waitFor(() -> count(waitingList) == 1 && count(passedList) == 1);
        // isShow follows which tab is selected, not which pages exist.
        assertTrue(waiting.isShow());
        assertFalse(passed.isShow());
        View row = TestSupport.row(waitingList, 0);
        assertEquals("笔记本", text(row.findViewById(R.id.iv_title)));
        assertEquals("张小明 | 男 | 一年级(1)班", text(row.findViewById(R.id.tv_count)));

        row.findViewById(R.id.tv_handle).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否对学生张小明使用该奖品?", text(ask.findViewById(R.id.content)));
        // Confirming uses the prize for the student: a toast follows, the row leaves the waiting
        // list, and the store order turns to pass with teacher01's id as checker.
        ask.findViewById(R.id.bt_positive).performClick();
        TestSupport.waitFor(() -> "使用成功".equals(TestSupport.toast()));
        assertEquals(0, count(waitingList));
        Store.Order order = store.orders.get(0);
        assertEquals("pass", order.checkStatus);
        assertEquals("90001", order.checkUserId);

        ((TabLayout) orders.findViewById(R.id.tabLayout)).getTabAt(1).select();
        assertTrue(passed.isShow());
        assertFalse(waiting.isShow());
        RecyclerView failedList = list(TestSupport.page(pager, 2));
        // A downward pull of 400 refreshes the passed list, which now holds the order just passed
        // plus the one it already had.
        TestSupport.pull(passed.requireView().findViewById(R.id.smartRefreshLayout), 400);
        TestSupport.waitFor(() -> count(passedList) == 2 && count(failedList) == 1);
        row = TestSupport.row(passedList, 0);
        assertEquals("张小明 | 男 | 一年级(1)班", text(row.findViewById(R.id.tv_count)));
        // The state line carries the check time the server recorded when it passed the order.
        assertTrue(text(row.findViewById(R.id.tv_state)).contains("使用时间: " + order.checkTime));
        // Passed orders offer no further action.
        assertEquals(View.GONE, row.findViewById(R.id.tv_handle).getVisibility());
    }

    @Test
    public void waitingTabShowsItsOrdersAgainAfterTheRefusedTab() throws Exception {
        // Only the server is needed here; the seeded orders suffice.
        TestSupport.server();
        ExchangeOrderActivity orders = openOrders();
        ViewPager pager = orders.findViewById(R.id.viewPager);
        ExchangeOrderFragment waiting = TestSupport.page(pager, 0), passed = TestSupport.page(pager, 1);
        TestSupport.waitFor(() -> count(list(waiting)) == 1 && count(list(passed)) == 1);
        TabLayout tabs = orders.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        ExchangeOrderFragment refused = TestSupport.page(pager, 2);
        // After moving to tab 1, page 2 is created and must load its single refused order before
        // the test goes further.
        TestSupport.waitFor(() -> refused.getView() != null && count(list(refused)) == 1);
        tabs.getTabAt(2).select();
        // Moving to tab 2 leaves page 0 outside ViewPager's neighbour range; idling the main
        // looper lets its view be torn down before tab 0 is selected again.
        shadowOf(Looper.getMainLooper()).idle();
        tabs.getTabAt(0).select();
        // Back on tab 0 the page builds a fresh view and must load its orders again, so its list
        // fills once more.
        TestSupport.waitFor(() -> count(list(waiting)) == 1);
        assertEquals("笔记本", text(TestSupport.row(list(waiting), 0).findViewById(R.id.iv_title)));
    }

    @Test
    public void leavingATabBeforeItsOrdersArrive() throws Exception {
        StubServer server = TestSupport.server();
        ExChangeActivity exchange = openExchange("teacher01", 4);
        ExchangeOrderFragment waiting;
        RecyclerView gone;
        synchronized (server) { // the backend answers nothing until the block ends
            // Tool row 0 opens the order screen.
            TestSupport.row(exchange.findViewById(R.id.recyclerViewTool), 0).findViewById(R.id.iv_icon).performClick();
            ExchangeOrderActivity orders = TestSupport.next(exchange, ExchangeOrderActivity.class);
            waiting = TestSupport.page(orders.findViewById(R.id.viewPager), 0);
            gone = list(waiting);
            TabLayout tabs = orders.findViewById(R.id.tabLayout);
            tabs.getTabAt(1).select();
            // Both tab changes happen while page 0's request is still unanswered, so its view is
            // gone before the answer arrives.
            tabs.getTabAt(2).select();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The late answer still fills the list captured from the destroyed view without failing,
        // and page 0 holds no view afterwards.
        TestSupport.waitFor(() -> count(gone) == 1);
        assertNull(waiting.getView());
    }

    @Test
    public void prizesReloadedAfterAStatusChangeAreNotLoadedAgain() throws Exception {
        Store store = TestSupport.server().store();
        // The 22 added school-wide prizes join the 3 teacher01 already sees, giving 25, more than
        // one page.
        for (int i = 0; i < 22; i++) {
            Store.Commodity c = new Store.Commodity();
            c.id = 100 + i;
            c.title = "奖品" + i;
            c.creator = "90001";
            c.scope = "school";
            // Each copy reuses prize 1's attachment so the rows have an image value to bind.
            c.attachUrl = prize(store, 1).attachUrl;
            store.commodities.add(c);
        }
        ExChangeActivity exchange = openExchange("teacher01", 4);
        RecyclerView prizes = exchange.findViewById(R.id.recyclerViewPrize);
        loadMore(exchange);
        // After one load-more the list holds 20 rows.
        TestSupport.waitFor(() -> count(prizes) == 20);
        TestSupport.row(prizes, 0).findViewById(R.id.tv_handle).performClick();
        // Changing a status reloads the list from its first page.
        reloadAfter(prizes, () -> choose(R.id.rcv_bottom_select, 0));
        loadMore(exchange);
        TestSupport.waitFor(() -> count(prizes) > 21);
        // A second load-more after the reload must end at exactly 3 + 22 = 25 rows; a duplicated
        // page would push the count above it.
        assertEquals(25, count(prizes));
    }

    @Test
    public void addFormChecksInOrder() throws Exception {
        Store store = TestSupport.server().store();
        ExchangeAddActivity add = openAdd(openExchange("teacher02", 3));
        // The file count is taken before any upload so that later checks can tell how many uploads
        // happened.
        int files = store.files.size();
        RecyclerView form = add.findViewById(R.id.recyclerView);
        // The checks run in a fixed order, one toast per save: image, category, name, quantity,
        // unit, then scope.
        assertEquals("请添加奖品图片", save(add));
        pickImage(add);
        assertEquals("请选择奖品分类", save(add));
        // By the time the second save answers, exactly one file has been stored.
        assertEquals(files + 1, store.files.size());
        pickFrom(form, 0, R.id.rcv_bottom_select, 0);
        assertEquals("请输入奖品名称", save(add));
        type(form, 1, "铅笔");
        assertEquals("请输入奖品数量", save(add));
        // A quantity of 0 is treated like a missing one.
        type(form, 2, "0");
        assertEquals("请输入奖品数量", save(add));
        type(form, 2, "3");
        assertEquals("请输入奖品单位", save(add));
        pickFrom(form, 3, R.id.rcv_bottom_select, 0);
        assertEquals("请选择班级", save(add));
        TestSupport.row(form, 5).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rcv_class) != null);
        // Confirming the class dialog with nothing selected only shows a toast and sets no scope.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_sure).performClick();
        assertEquals("没有选择项", TestSupport.toast());
        // Later saves do not upload the image again, and no prize is created by any failed check.
        assertEquals(files + 1, store.files.size());
        assertEquals(5, store.commodities.size());
    }

    @Test
    public void failedImageUploadClosesItsProgress() throws Exception {
        Store store = TestSupport.server().store();
        ExchangeAddActivity add = openAdd(openExchange("teacher02", 3));
        pickImage(add);
        store.files = Collections.emptyMap(); // the file store now refuses uploads
        save(add);
        // After the refused upload, the progress dialog shown for it is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void createForAllPicksGrades() throws Exception {
        Store store = TestSupport.server().store();
        ExchangeAddActivity add = openAdd(openExchange("teacher01", 4));
        RecyclerView form = add.findViewById(R.id.recyclerView);
        // teacher01's form also has six rows, but its last one picks grades.
        assertEquals(6, form.getAdapter().getItemCount());
        assertEquals("年级: ", line(form, 5));
        fill(add);
        // With everything else filled, the grade is the only check left.
        assertEquals("请选择年级", save(add));
        TestSupport.row(form, 5).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rcv_class) != null);
        choose(R.id.rcv_class, 0);
        choose(R.id.rcv_class, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_sure).performClick();
        assertEquals("年级: 多个年级", line(form, 5));
        add.findViewById(R.id.tv_menu).performClick();
        TestSupport.waitFor(add::isFinishing);
        Store.Commodity saved = store.commodities.get(store.commodities.size() - 1);
        assertEquals("grade", saved.scope);
        // Choosing the first two grades stores grade scope with the list "1,2" and no class list.
        assertEquals("1,2", saved.gradeList);
        assertNull(saved.classList);
    }

    @Test
    public void laterOrderPagesAppend() throws Exception {
        Store store = TestSupport.server().store();
        // Eleven waiting orders dated the 10th to the 20th join the one already seeded, giving 12
        // in all.
        for (int i = 0; i < 11; i++) {
            Store.Order o = new Store.Order();
            o.id = 100 + i;
            o.userId = "1002";
            o.commodityId = 2;
            o.checkStatus = "waiting";
            o.createTime = "2020-01-" + (10 + i) + " 10:00:00";
            store.orders.add(o);
        }
        ExchangeOrderActivity orders = openOrders();
        ExchangeOrderFragment waiting = TestSupport.page(orders.findViewById(R.id.viewPager), 0);
        RecyclerView list = list(waiting);
        // The first page holds 10 orders.
        TestSupport.waitFor(() -> count(list) == 10);
        // Row 9 is bound first, so the last loaded row exists before pulling.
        TestSupport.row(list, 9);
        // An upward pull of 400 asks for the next page, which must be appended rather than replace
        // the first.
        TestSupport.pull(waiting.requireView().findViewById(R.id.smartRefreshLayout), -400);
        TestSupport.waitFor(() -> count(list) == 12);
        // Rows run newest first: row 2 holds the order from the 19th and the last two rows the
        // 11th and 10th.
        assertEquals("兑换时间: 2020-01-19 10:00:00", text(TestSupport.row(list, 2).findViewById(R.id.tv_state)));
        assertEquals("兑换时间: 2020-01-11 10:00:00", text(TestSupport.row(list, 10).findViewById(R.id.tv_state)));
        assertEquals("兑换时间: 2020-01-10 10:00:00", text(TestSupport.row(list, 11).findViewById(R.id.tv_state)));
    }

    /* ---------- the screens ---------- */

    private static ExChangeActivity openExchange(String userCode, int mineTab) throws Exception {
        // Logs in as the given user and opens that user's mine tab; row 1 of its menu opens the
        // exchange list, and the method returns once the first prize rows are bound.
        TestSupport.login(userCode);
        Fragment mine = TestSupport.homeTab(mineTab);
        TestSupport.row(mine.requireView().findViewById(R.id.recyclerView), 1).performClick();
        ExChangeActivity exchange = TestSupport.next(mine.requireActivity(), ExChangeActivity.class);
        RecyclerView prizes = exchange.findViewById(R.id.recyclerViewPrize);
        TestSupport.waitFor(() -> count(prizes) > 0);
        return exchange;
    }

    /**
     * Tool row 1 opens the add form.
     */
    private static ExchangeAddActivity openAdd(ExChangeActivity exchange) {
        TestSupport.row(exchange.findViewById(R.id.recyclerViewTool), 1).findViewById(R.id.iv_icon).performClick();
        return TestSupport.next(exchange, ExchangeAddActivity.class);
    }

    /**
     * Opens the exchange list as teacher01, then its order screen through tool row 0.
     */
    private static ExchangeOrderActivity openOrders() throws Exception {
        ExChangeActivity exchange = openExchange("teacher01", 4);
        TestSupport.row(exchange.findViewById(R.id.recyclerViewTool), 0).findViewById(R.id.iv_icon).performClick();
        return TestSupport.next(exchange, ExchangeOrderActivity.class);
    }

    /** Everything but the scope: image, 小礼品, 跳绳, 20 个, 15 明德币. */
    private static void fill(ExchangeAddActivity add) throws Exception {
        // Category index 2 and unit index 1 give the category and unit asserted below.
        RecyclerView form = add.findViewById(R.id.recyclerView);
        pickImage(add);
        pickFrom(form, 0, R.id.rcv_bottom_select, 2);
        type(form, 1, "跳绳");
        type(form, 2, "20");
        pickFrom(form, 3, R.id.rcv_bottom_select, 1);
        type(form, 4, "15");
        assertEquals(List.of("奖品分类: 小礼品", "奖品名称: 跳绳", "奖品数量: 20", "奖品单位: 个", "明德币: 15"),
                List.of(line(form, 0), line(form, 1), line(form, 2), line(form, 3), line(form, 4)));
    }

    /** Answers the album and then the square crop that MediaManger asks ImageSelector for. */
    private static void pickImage(ExchangeAddActivity add) throws Exception {
        File file = TestSupport.photo("prize.png");
        add.findViewById(R.id.ivPrize).performClick();
        TestSupport.pick(add, file);
        TestSupport.pick(add, file);
    }

    /**
     * Reads the resource that the uploaded image is compared against.
     */
    private static byte[] imageBytes() throws Exception {
        try (InputStream in = ExchangeTest.class.getResourceAsStream("/stubserver/images/prize.png")) {
            return in.readAllBytes();
        }
    }

    /** Taps save and returns the toast it leads to (after an upload, if any). */
    private static String save(ExchangeAddActivity add) {
        // The toast is reset first so that the wait below only sees the toast this tap produces.
        ShadowToast.reset();
        add.findViewById(R.id.tv_menu).performClick();
        TestSupport.waitFor(() -> TestSupport.toast() != null);
        return TestSupport.toast();
    }

    /* ---------- views and dialogs ---------- */

    private static void pickFrom(RecyclerView form, int row, int listId, int position) {
        TestSupport.row(form, row).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(listId) != null);
        choose(listId, position);
    }

    /**
     * Opens a form row's input dialog, sets the text and confirms; the dialog must already be the
     * latest one right after the tap.
     */
    private static void type(RecyclerView form, int row, String text) {
        TestSupport.row(form, row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText(text);
        dialog.findViewById(R.id.bt_positive).performClick();
    }

    /**
     * Taps the entry at the given position in a list inside the most recent dialog.
     */
    private static void choose(int listId, int position) {
        TestSupport.row(ShadowDialog.getLatestDialog().findViewById(listId), position).performClick();
    }

    /**
     * Collects the visible names of the latest bottom menu in adapter order, binding each row
     * through TestSupport.row.
     */
    private static List<String> menu() {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rcv_bottom_select);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            items.add(text(TestSupport.row(list, i).findViewById(R.id.select_name)));
        }
        return items;
    }

    /** A form row as "title: content". */
    private static String line(RecyclerView form, int position) {
        // Children 1 and 2 of a form row hold its title and its content.
        ViewGroup row = (ViewGroup) TestSupport.row(form, position);
        return text(row.getChildAt(1)) + ": " + text(row.getChildAt(2));
    }

    /** Runs the action and waits until the list has been replaced by a reload. */
    private static void reloadAfter(RecyclerView list, Runnable action) {
        // The comparison is by identity, so only a reload that sets a new list object ends the
        // wait; items appended to the same list do not.
        Object before = ((DataBindingAdapter<?>) list.getAdapter()).getDataList();
        action.run();
        TestSupport.waitFor(() -> ((DataBindingAdapter<?>) list.getAdapter()).getDataList() != before);
    }

    /** Scrolls the prize list to its end and pulls up there. */
    private static void loadMore(ExChangeActivity exchange) {
        ViewGroup layout = exchange.findViewById(R.id.smartRefreshLayout);
        // The first child is scrolled as far as it goes so that the pull below starts at the end
        // of the list.
        layout.getChildAt(0).scrollTo(0, Integer.MAX_VALUE);
        // A negative distance pulls up, which asks for the next page.
        TestSupport.pull(layout, -400);
    }

    /**
     * Reads the order list from the fragment's current view; it fails if the fragment has no view.
     */
    private static RecyclerView list(ExchangeOrderFragment fragment) {
        return fragment.requireView().findViewById(R.id.recyclerView);
    }

    private static int count(RecyclerView list) {
        // Counts 0 while no adapter is set, so waits can poll a list before its first data
        // arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Looks a prize up by id in the store and fails the test if it is missing.
     */
    private static Store.Commodity prize(Store store, int id) {
        for (Store.Commodity c : store.commodities) if (c.id == id) return c;
        throw new AssertionError("no prize " + id);
    }
}
