/*
 * Drives the Me tab of HomeActivity and the pages it opens under Robolectric, checking each page
 * against replies from the service the app talks to. Most tests first build server state directly
 * through call() with RequestParamsHelper parameters (orders, payments, account opening, risk
 * answers, withdrawals), then start a page and use waitFor until the reply has filled the views.
 * After a click, started() takes the next activity launch and toast() takes the latest toast.
 * Balances are checked twice: as the page shows them, with grouping and 元, and as the service
 * returns them through balance(), plain.
 */
package com.melberix.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melberix.stock.activity.HomeActivity;
import com.melberix.stock.activity.LoginActivity;
import com.melberix.stock.activity.MyCapitalDetailActivity;
import com.melberix.stock.activity.MyCardsActivity;
import com.melberix.stock.activity.MyDealActivity;
import com.melberix.stock.activity.MyProductActivity;
import com.melberix.stock.activity.PayActivity;
import com.melberix.stock.activity.QuestionActivity;
import com.melberix.stock.activity.QuickPayActivity;
import com.melberix.stock.activity.ReChargeActivity;
import com.melberix.stock.activity.ResetPasswordActivity;
import com.melberix.stock.activity.TiXianActivity;
import com.melberix.stock.activity.UserInfoActivity;
import com.melberix.stock.adapter.MyCapitalAdapter;
import com.melberix.stock.adapter.MyDealAdapter;
import com.melberix.stock.adapter.MyProductAdapter;
import com.melberix.stock.communication.RequestParamsHelper;
import com.melberix.stock.constants.Constants;
import com.melberix.stock.model.AccountInfoResponse;
import com.melberix.stock.model.AddAmountResponse;
import com.melberix.stock.model.GetBankCodeResponse;
import com.melberix.stock.model.MyDealItem;
import com.melberix.stock.model.MyDealResponse;
import com.melberix.stock.model.OpenAcctResponse;
import com.melberix.stock.model.PayResponse;
import com.melberix.stock.model.RiskResponse;
import com.melberix.stock.model.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The Me tab and the pages it opens: recharge, withdraw, user info, my products, my deals, capital details. */
public class MeTest extends AppTest {

    /** The Me tab shows the account (greeting, balance, total assets), keeps the phone, opens its pages. */
    @Test
    public void meTabShowsTheAccountAndOpensItsPages() {
        // With a 5000 balance and one paid 1000 order, the tab is expected to show 4,000.00
        // available and 5,000.00 total: the paid order moves money out of the available balance
        // but still counts toward total assets.
        User user = user(true, "5000");
        order(user, "1000", true);
        String phone = user.getPhone();
        user.setPhone(null);
        HomeActivity home = start(HomeActivity.class);
        openMeTab(home);
        // Runs the tab switch's fragment transaction now, so the Me fragment's views exist before
        // click() looks up R.id.chongzhi.
        home.getSupportFragmentManager().executePendingTransactions();
        // recharge before the account has come opens nothing
        click(home, R.id.chongzhi);
        assertNull(shadowOf(app()).getNextStartedActivity());
        // The greeting is the first sign that the account reply has arrived, so the balance views
        // are only read after it matches.
        assertTrue(waitFor(() -> text(root(home), R.id.welcome).equals("你好，" + user.getUsername())));
        View root = root(home);
        assertEquals("4,000.00", text(root, R.id.yue));
        assertEquals("5,000.00", text(root, R.id.zonge));
        assertEquals(phone, app().getCurrentUser().getPhone());

        click(home, R.id.chongzhi);
        Intent recharge = started();
        assertStarted(ReChargeActivity.class, recharge);
        // The recharge page gets the available balance as a plain string, 4000.00, not in the
        // grouped form 4,000.00 that the tab shows.
        assertEquals("4000.00", recharge.getStringExtra("ky"));
        click(home, R.id.tixian);
        assertStarted(TiXianActivity.class, started());
        // The two arrays are parallel: each clicked row must open the activity at the same index.
        int[] pages = {R.id.user_info, R.id.myproduct_info, R.id.mydeal_info, R.id.mycapital_info};
        Class<?>[] opened = {UserInfoActivity.class, MyProductActivity.class, MyDealActivity.class, MyCapitalDetailActivity.class};
        for (int i = 0; i < pages.length; i++) {
            click(home, pages[i]);
            assertStarted(opened[i], started());
        }
    }

    /** A reply that comes after the home screen has gone is dropped. */
    @Test
    public void aReplyAfterTheHomeScreenHasGoneIsDropped() {
        user(true, null);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        openMeTab(home.get());
        home.get().getSupportFragmentManager().executePendingTransactions();
        // The activity is destroyed right after the tab starts loading, so the account reply can
        // only arrive afterwards.
        home.pause().stop().destroy();
        // waitFor serves here as a 1.5 s wait whose result is ignored; the test has no assertion
        // and passes as long as nothing is thrown while the late reply is handled.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Logged out, the Me tab opens login; not opened, recharge and withdraw open QuickPay. */
    @Test
    public void meTabSendsTheLoggedOutToLoginAndTheNotOpenedToQuickPay() {
        HomeActivity home = start(HomeActivity.class);
        openMeTab(home);
        // No user has been set up at this point, so opening the tab gives the login toast and
        // starts LoginActivity.
        assertEquals("请先登录", toast());
        Intent login = started();
        assertStarted(LoginActivity.class, login);
        // The from extra "home" tells LoginActivity which screen sent the user there.
        assertEquals("home", login.getStringExtra("from"));

        // user(false, ...) is the not-opened case: the account exists but the test expects
        // recharge and withdraw to route to QuickPayActivity.
        User user = user(false, null);
        HomeActivity again = start(HomeActivity.class);
        openMeTab(again);
        assertTrue(waitFor(() -> text(root(again), R.id.welcome).contains(user.getUsername())));
        click(again, R.id.chongzhi);
        assertStarted(QuickPayActivity.class, started());
        click(again, R.id.tixian);
        assertStarted(QuickPayActivity.class, started());
    }

    /** The card of get_ua_acct_deposit_all_info, the phone-bank password of 中国银行; recharging raises the balance. */
    @Test
    public void rechargeShowsTheCardAndRaisesTheBalance() {
        User user = user(true, "100");
        ReChargeActivity recharge = start(ReChargeActivity.class, intent(ReChargeActivity.class, "100.00"));
        // The card name is filled from the deposit-info reply, so it is the signal that the page
        // has loaded.
        assertTrue(waitFor(() -> text(root(recharge), R.id.card_name).equals("中国银行")));
        View root = root(recharge);
        assertEquals("(尾号2222)", text(root, R.id.weihao));
        assertEquals(user.getUsername(), text(root, R.id.user_name));
        assertEquals("100.00元", text(root, R.id.yue));
        // For 中国银行 the phone-bank password field shows and the SMS code field stays hidden; the
        // 江苏银行 test expects the reverse.
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.tel_pass_layout).getVisibility());
        assertEquals(View.GONE, recharge.findViewById(R.id.message_code_layout).getVisibility());

        type(recharge, R.id.jine, "500");
        type(recharge, R.id.tel_pass, "123456");
        click(recharge, R.id.recharge);
        assertEquals("充值成功", toast());
        assertTrue(recharge.isFinishing());
        // 100 at the start plus the 500 recharge gives 600.00 on the service side.
        assertEquals("600.00", balance(user));
    }

    /** At 江苏银行 the recharge asks the bank's SMS code (get_sfcg_phone_code) instead of a password. */
    @Test
    public void rechargeAtJiangsuBankAsksTheBankSmsCode() {
        User user = user(false, null);
        // The code is taken from the reply message by stripping every non-digit, so the message
        // must contain no digits other than the code itself.
        String code = call(RequestParamsHelper.geJiangsuBankCodeParams(Constants.GET_BANK_CODE_METHOD, Constants.VERSION_1_0,
                "6228000033334444", "李四", "110101199001014321", "31306", "1.0"), GetBankCodeResponse.class)
                .getPayload().getMsg().replaceAll("\\D", "");
        // The account is opened at 江苏银行 with that code, and the returned customer number is copied
        // onto the user so that later requests name this account.
        user.setCustomerno(call(RequestParamsHelper.getOpenAcctParams(Constants.OPEN_ACC_METHOND, Constants.VERSION_1_0,
                user.getUsername(), user.getPassword(), user.getCustid(), "李四", "110101199001014321", "313",
                "6228000033334444", code, "", "江苏银行", "1.0"), OpenAcctResponse.class).getPayload().getItems().get(0).getCustomerno());
        // The user is set on the app again after the customer number changes, so the page reads
        // the opened account.
        app().setUser(user);
        ReChargeActivity recharge = start(ReChargeActivity.class, intent(ReChargeActivity.class, "0.00"));
        assertTrue(waitFor(() -> recharge.findViewById(R.id.message_code_layout).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, recharge.findViewById(R.id.tel_pass_layout).getVisibility());
        assertEquals("(尾号4444)", text(root(recharge), R.id.weihao));

        click(recharge, R.id.get_code);
        String sent = toast();
        assertTrue(sent, sent.startsWith("银行短信验证码已发送"));
        type(recharge, R.id.message_code, sent.replaceAll("\\D", ""));
        type(recharge, R.id.jine, "300");
        assertEquals("充值成功", tap(recharge, R.id.recharge));
        // The account starts empty, so the 300 recharge gives 300.00.
        assertEquals("300.00", balance(user));
    }

    /** An empty amount (recharge, withdraw) or an empty trade password (withdraw) is refused. */
    @Test
    public void rechargeAndWithdrawRefuseEmptyFields() {
        User user = user(true, "100");
        ReChargeActivity recharge = start(ReChargeActivity.class, intent(ReChargeActivity.class, "100.00"));
        assertTrue(waitFor(() -> text(root(recharge), R.id.card_name).equals("中国银行")));
        // Nothing is typed, so the amount check refuses the recharge first.
        assertEquals("请输入金额", tap(recharge, R.id.recharge));

        TiXianActivity withdraw = start(TiXianActivity.class, intent(TiXianActivity.class, "100.00"));
        assertTrue(waitFor(() -> text(root(withdraw), R.id.card_name).equals("中国银行")));
        type(withdraw, R.id.jiaoyipass, "trade123");
        assertEquals("请输入提现金额", tap(withdraw, R.id.querentixian));
        type(withdraw, R.id.tixian_jine, "50");
        type(withdraw, R.id.jiaoyipass, "");
        assertEquals("请输入交易密码", tap(withdraw, R.id.querentixian));
        // A refusal keeps both pages open and sends nothing, so the balance is still 100.00.
        assertFalse(recharge.isFinishing() || withdraw.isFinishing());
        assertEquals("100.00", balance(user));
    }

    /** The card is shown; a wrong trade password shows the service's message, the right one lowers the balance. */
    @Test
    public void withdrawWithTheTradePasswordLowersTheBalance() {
        User user = user(true, "1000");
        TiXianActivity withdraw = start(TiXianActivity.class, intent(TiXianActivity.class, "1000.00"));
        assertTrue(waitFor(() -> text(root(withdraw), R.id.card_name).equals("中国银行")));
        // The card's last four digits show as (尾号2222), and the balance shows grouped with 元.
        assertEquals("(尾号2222)", text(root(withdraw), R.id.weihao));
        assertEquals("1,000.00元", text(root(withdraw), R.id.yue));
        type(withdraw, R.id.tixian_jine, "300");
        type(withdraw, R.id.jiaoyipass, "wrong");
        // The wrong password's message comes from the service, and the page stays open for a retry
        // with the same amount.
        assertEquals("交易密码错误", tap(withdraw, R.id.querentixian));

        type(withdraw, R.id.jiaoyipass, "trade123");
        assertEquals("提现成功", tap(withdraw, R.id.querentixian));
        assertTrue(withdraw.isFinishing());
        // 1000 minus the 300 withdrawn gives 700.00.
        assertEquals("700.00", balance(user));
    }

    /** An opened account shows its card and risk level; passwords, the questionnaire (level refreshed) and log out. */
    @Test
    public void userInfoOfAnOpenedAccount() {
        User user = user(true, null);
        // The risk answers are stored before the page opens, so the first label read already
        // reflects them.
        call(RequestParamsHelper.getRiskParams(Constants.RISK_ESTIMATE_METHOD, Constants.VERSION_1_0, user.getCustomerno(), 3, 3, 2, 2, 2, "1.0"),
                RiskResponse.class);
        UserInfoActivity info = start(UserInfoActivity.class);
        View root = root(info);
        assertTrue(waitFor(() -> text(root, R.id.mybank).equals("中国银行(尾号2222)")));
        assertTrue(waitFor(() -> text(root, R.id.label).equals("中等风险承受能力类B")));
        assertEquals(user.getUsername(), text(root, R.id.account));

        click(info, R.id.update_pass_layout);
        // The login-password row starts ResetPasswordActivity with type 0; the trade-password row
        // uses type 1.
        assertEquals(0, started().getIntExtra("type", -1));
        click(info, R.id.update_deal_pass_layout);
        Intent trade = started();
        assertStarted(ResetPasswordActivity.class, trade);
        assertEquals(1, trade.getIntExtra("type", -1));
        click(info, R.id.question);
        Intent question = started();
        assertStarted(QuestionActivity.class, question);
        call(RequestParamsHelper.getRiskParams(Constants.RISK_ESTIMATE_METHOD, Constants.VERSION_1_0, user.getCustomerno(), 4, 4, 4, 2, 2, "1.0"),
                RiskResponse.class);
        // Hands the page a RESULT_OK from QuestionActivity, as if the questionnaire had been
        // finished.
        shadowOf(info).receiveResult(question, Activity.RESULT_OK, new Intent());
        assertTrue(waitFor(() -> text(root, R.id.label).equals("高风险承受能力类A")));

        click(info, R.id.logout);
        // Logging out clears the current user, starts HomeActivity and finishes this page.
        assertNull(app().getCurrentUser());
        assertStarted(HomeActivity.class, started());
        assertTrue(info.isFinishing());
    }

    /** Not opened: 未绑定 / 未评测; the card opens QuickPay and the questionnaire is refused. */
    @Test
    public void userInfoOfAnAccountNotOpened() {
        user(false, null);
        UserInfoActivity info = start(UserInfoActivity.class);
        // Without an opened account these labels are filled at once, without waiting for a reply.
        assertEquals("未绑定", text(root(info), R.id.mybank));
        assertEquals("未评测", text(root(info), R.id.label));
        click(info, R.id.question);
        // The questionnaire is refused with a toast, and no activity is started.
        assertEquals("您尚未绑定绑银行卡！", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(info, R.id.mybank_layout);
        assertStarted(QuickPayActivity.class, started());
    }

    /** The holdings are listed with their total in the header. */
    @Test
    public void myProductsListTheHoldingsWithTheirTotal() {
        // The 10000 balance covers all three orders; only the two paid ones, 1000 and 2000, count
        // as holdings.
        User user = user(true, "10000");
        order(user, "1000", true);
        order(user, "2000", true);
        // The unpaid 4000 order is not listed, so the count is 2 and the total is 3,000.00.
        order(user, "4000", false);
        MyProductActivity products = start(MyProductActivity.class);
        MyProductAdapter adapter = (MyProductAdapter) listAdapter(products, R.id.myproduct_list);
        assertTrue(waitFor(() -> adapter.getCount() == 2));
        assertEquals("3,000.00", text(root(products), R.id.total_price));
        // The first row is the 2000 order, the newer one, so holdings are listed newest first.
        assertEquals("2,000.00", text(adapter.getView(0, null, null), R.id.product_money));
        assertEquals(View.GONE, products.findViewById(R.id.noresult).getVisibility());
    }

    /** With no holdings, deals or balance changes each list shows its no-result text. */
    @Test
    public void emptyListsShowTheNoResultText() {
        user(true, null);
        // All three pages are started before any wait, so their requests are in flight together.
        Activity[] pages = {start(MyProductActivity.class), start(MyDealActivity.class), start(MyCapitalDetailActivity.class)};
        for (Activity page : pages) {
            assertTrue(page.getLocalClassName(), waitFor(() -> page.findViewById(R.id.noresult).getVisibility() == View.VISIBLE));
        }
        // Only the latest toast is read; one of the empty replies is expected to show this text.
        assertEquals("没有找到符合条件的数据", toast());
    }

    /** Logged out, the user's pages ask for a login; neither a pull nor the filter sends anything. */
    @Test
    public void loggedOutPagesAskForALogin() {
        Class<?>[] pages = {MyProductActivity.class, MyDealActivity.class, MyCapitalDetailActivity.class, MyCardsActivity.class};
        int[] lists = {R.id.myproduct_list, R.id.mydeal, R.id.mycapital_list, 0};
        for (int i = 0; i < pages.length; i++) {
            // Each page's login toast is checked on its own; the reset keeps an earlier page's
            // toast from being read.
            ShadowToast.reset();
            Activity page = start(pages[i].asSubclass(Activity.class));
            assertEquals("请先登录", toast());
            // MyCardsActivity has no list, marked 0, so it gets no drag; for the others, a
            // pull-down while logged out must neither crash nor send anything.
            if (lists[i] != 0) {
                drag((ListView) page.findViewById(lists[i]), 10, 400);
            }
        }
        // Logged out, the filter title opens no popup.
        click(start(MyDealActivity.class), R.id.title_right_txt);
        assertNull(shadowOf(app()).getLatestPopupWindow());
    }

    /** The deals are grouped; the filter popup (completed 2, cancelled 3, unpaid 0); pay opens PayActivity; cancel refreshes. */
    @Test
    public void myDealsAreGroupedFilteredPaidAndCancelled() {
        User user = user(true, "10000");
        order(user, "1000", true);
        // The unpaid 2000 order is the newest deal; its order number is kept to check the pay
        // intent.
        String unpaid = order(user, "2000", false);
        MyDealActivity deals = start(MyDealActivity.class);
        MyDealAdapter adapter = dealAdapter(deals);
        assertTrue(waitFor(() -> adapter.getGroupCount() == 2));
        assertEquals(1, adapter.getChildrenCount(0));

        // The three arrays are parallel: the popup item, the paymethod every remaining group must
        // have, and how many groups remain. There is one completed deal, no cancelled one and one
        // unpaid one.
        String[] filters = {"2", "3", "0"};
        int[] ids = {R.id.wancheng, R.id.quxiao, R.id.weizhifu};
        int[] counts = {1, 0, 1};
        for (int i = 0; i < ids.length; i++) {
            click(deals, R.id.title_right_txt);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            popup.getContentView().findViewById(ids[i]).performClick();
            int count = counts[i];
            // The wait needs both the popup closed and the refiltered count, so the asserts below
            // read the filtered list.
            assertTrue(waitFor(() -> !popup.isShowing() && adapter.getGroupCount() == count));
            assertEquals(count == 0, deals.findViewById(R.id.noresult).getVisibility() == View.VISIBLE);
            for (int g = 0; g < count; g++) {
                assertEquals(filters[i], adapter.getGroup(g).getPaymethod());
            }
        }
        // The unpaid filter is still active, so child 0 of group 0 is the unpaid order.
        View row = adapter.getChildView(0, 0, true, null, null);
        row.findViewById(R.id.fukuan).performClick();
        Intent pay = started();
        assertStarted(PayActivity.class, pay);
        assertEquals(unpaid, pay.getStringExtra("orderno"));

        // Cancelling under the unpaid filter leaves no unpaid deal, so the refreshed list is
        // empty.
        row.findViewById(R.id.cancel).performClick();
        assertTrue(waitFor(() -> adapter.getGroupCount() == 0));
        // a page of one deal: the second, older one
        List<MyDealItem> page = call(RequestParamsHelper.getOrderParams(Constants.ORDER_LIST_METHOD, Constants.VERSION_1_0,
                user.getUsername(), user.getPassword(), user.getCustomerno(), null, 1, 2, "1.0"), MyDealResponse.class)
                .getPayload().getItems();
        // Of the two deals left, the cancelled 2000 order and the completed 1000 order, the
        // expected page holds one item with paymethod 2, the completed one.
        assertEquals(1, page.size());
        assertEquals("2", page.get(0).getPaymethod());
    }

    /** MyDealAdapter's three pay states: labels, and only an unpaid deal (even in a recycled row) can be paid or cancelled. */
    @Test
    public void dealRowsFollowTheirPayState() {
        User user = user(true, "10000");
        String cancelled = order(user, "1000", false);
        order(user, "1000", true);
        order(user, "1000", false);
        call(RequestParamsHelper.getCancleOrderParams(Constants.CANCLE_ORDER_METHOD, Constants.VERSION_1_0, user.getUsername(),
                user.getPassword(), user.getCustomerno(), cancelled, "1.0"), PayResponse.class);
        MyDealActivity deals = start(MyDealActivity.class);
        MyDealAdapter adapter = dealAdapter(deals);
        assertTrue(waitFor(() -> adapter.getGroupCount() == 3));

        // Newest first: group 0 is the last unpaid order, group 1 the paid one, group 2 the
        // cancelled one.
        String[] states = {"交易未支付", "交易完成", "交易已取消"};
        View row = null;
        for (int g = 0; g < 3; g++) {
            assertEquals(states[g], text(adapter.getGroupView(g, false, null, null), R.id.deal_type));
            assertTrue(text(adapter.getGroupView(g, false, null, null), R.id.time).matches("\\d{4}-\\d{2}-\\d{2}"));
            // The same row view is passed back as convertView, so groups 1 and 2 reuse the row
            // built for the unpaid deal; the asserts at 409 and 410 need the adapter to remove the
            // pay and cancel listeners on reuse.
            row = adapter.getChildView(g, 0, true, row, null);
            assertEquals(states[g], text(row, R.id.jiaoyizhuangtai));
            assertEquals(g == 0, row.findViewById(R.id.fukuan).hasOnClickListeners());
            assertEquals(g == 0, row.findViewById(R.id.cancel).hasOnClickListeners());
        }
    }

    /** Every balance change (recharge, withdraw, pay) is listed, newest first. */
    @Test
    public void capitalDetailsListEveryBalanceChange() {
        User user = user(true, "5000");
        // A withdrawal of 500 from the 5000 balance, paid with the des-encoded trade password; the
        // capital list is expected to show it as 提现.
        call(RequestParamsHelper.getAddAmountParams(Constants.ADD_AMOUNT_METHOD, Constants.VERSION_1_0, user.getUsername(),
                user.getPassword(), "0", user.getCustomerno(), "500", des("trade123"), "104", "6222000011112222", "10406",
                "", "", "", "1.0"), AddAmountResponse.class);
        order(user, "1000", true);
        MyCapitalDetailActivity capital = start(MyCapitalDetailActivity.class);
        MyCapitalAdapter adapter = (MyCapitalAdapter) listAdapter(capital, R.id.mycapital_list);
        assertTrue(waitFor(() -> adapter.getCount() == 3));
        // Newest first: the 1000 subscription, then the 500 withdrawal, then the first 5000
        // recharge.
        String[] what = {"认购", "提现", "充值"};
        // Each row holds the amounts before, changed and after. Recharge: 0.00 + 5,000.00 =
        // 5,000.00. Withdraw: 5,000.00 − 500.00 = 4,500.00. Subscription: 4,500.00 − 1,000.00 =
        // 3,500.00.
        String[][] amounts = {{"4,500.00", "1,000.00", "3,500.00"}, {"5,000.00", "500.00", "4,500.00"}, {"0.00", "5,000.00", "5,000.00"}};
        for (int i = 0; i < 3; i++) {
            View row = adapter.getView(i, null, null);
            assertTrue(text(row, R.id.specification).startsWith(what[i]));
            assertEquals(amounts[i][0], text(row, R.id.biandongqian));
            assertEquals(amounts[i][1], text(row, R.id.fasheng));
            assertEquals(amounts[i][2], text(row, R.id.biandonghou));
        }
    }

    /** An order of P001, then paid as PayActivity pays it. */
    private String order(User user, String amount, boolean pay) {
        // The three-argument order overload creates an order for product P001 and returns its
        // order number.
        String orderno = order(user, "P001", amount);
        if (pay) {
            // The payment sends the amount in the same parameter form PayActivity uses, with
            // trade123 passed through des, the password the withdraw tests accept.
            call(RequestParamsHelper.getPayParams(Constants.PAY_METHOD, Constants.VERSION_1_0, user.getUsername(),
                    user.getPassword(), orderno, "10406:" + amount, des("trade123"), user.getCustomerno(), "1.0"), PayResponse.class);
        }
        return orderno;
    }

    /**
     * Returns the service's available balance, ky, as a plain string such as 600.00, without the
     * grouping the pages show.
     */
    private String balance(User user) {
        return call(RequestParamsHelper.getAccountInfoParams(Constants.ACCOUNT_INFO_METHOD, Constants.VERSION_1_0, user.getUsername(),
                user.getPassword(), user.getCustomerno(), "1.0"), AccountInfoResponse.class).getPayload().getItems().get(0).getKy();
    }

    /**
     * The ky extra carries the balance as the pages receive it from the Me tab, for example
     * 100.00, which the page shows as 100.00元.
     */
    private Intent intent(Class<?> activity, String balance) {
        return new Intent(RuntimeEnvironment.getApplication(), activity).putExtra("ky", balance);
    }

    /**
     * Index 2 of the tab widget is the tab these tests treat as the Me tab.
     */
    private void openMeTab(HomeActivity home) {
        ((FragmentTabHost) home.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(2).performClick();
    }

    /**
     * Uses the decor view so that text() also finds views inside fragments and list headers.
     */
    private View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * The ListView wraps its adapter in a HeaderViewListAdapter only when it has header or footer
     * views, so this cast needs the list to have one; it unwraps to the app's own adapter.
     */
    private Object listAdapter(Activity activity, int id) {
        return ((HeaderViewListAdapter) ((ListView) activity.findViewById(id)).getAdapter()).getWrappedAdapter();
    }

    /**
     * The ExpandableListView returns the adapter it was given, with no unwrapping, unlike the
     * plain lists above.
     */
    private MyDealAdapter dealAdapter(MyDealActivity deals) {
        return (MyDealAdapter) ((ExpandableListView) deals.findViewById(R.id.mydeal)).getExpandableListAdapter();
    }
}
