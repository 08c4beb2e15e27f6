/*
 * Drives the product screens against the running service: the products tab of HomeActivity, the
 * product detail, the subscribe sheet and the pay screen. Private helpers open the tab and wait
 * for its first page, unwrap the list's adapter, and read a product, its detail or a user's order
 * straight from the service through the request helpers the app itself uses, so each test can
 * compare what a screen shows with what the service holds. Tests that need a logged-in user set
 * one up first. The pay tests create an order through the base class before opening PayActivity
 * with its number.
 */
package com.melberix.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.melberix.stock.activity.DetailActivity;
import com.melberix.stock.activity.DetailPopActivity;
import com.melberix.stock.activity.HomeActivity;
import com.melberix.stock.activity.LoginActivity;
import com.melberix.stock.activity.PayActivity;
import com.melberix.stock.activity.QuickPayActivity;
import com.melberix.stock.activity.ReChargeActivity;
import com.melberix.stock.activity.ResetPasswordActivity;
import com.melberix.stock.activity.XieyiActivity;
import com.melberix.stock.adapter.ProductAdapter;
import com.melberix.stock.communication.RequestParamsHelper;
import com.melberix.stock.constants.Constants;
import com.melberix.stock.help.SharePreferenceHelper;
import com.melberix.stock.model.MyDealItem;
import com.melberix.stock.model.MyDealResponse;
import com.melberix.stock.model.ProductDetailItem;
import com.melberix.stock.model.ProductDetailResponse;
import com.melberix.stock.model.ProductListItem;
import com.melberix.stock.model.ProductListResponse;
import com.melberix.stock.model.User;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import stockservice.StockService;

public class ProductTest extends AppTest {

    /** Opens the products tab (of a category when given) and waits for its first page. */
    private ListView productTab(String category) {
        // A null category leaves out the "type" extra, so the tab lists every category; otherwise
        // the extra limits the list to that category.
        Intent intent = new Intent(app(), HomeActivity.class).putExtra("isFromType", true);
        HomeActivity home = start(HomeActivity.class, category == null ? intent : intent.putExtra("type", category));
        ListView list = (ListView) home.findViewById(R.id.product);
        // A non-empty adapter means the first page has arrived; if it never does, the assertion
        // fails here, so callers may rely on at least one row.
        assertTrue(waitFor(() -> products(list).getCount() > 0));
        return list;
    }

    /**
     * The cast to HeaderViewListAdapter shows the list carries extra header or footer views; the
     * ProductAdapter wrapped inside holds only the product rows, so its counts and positions leave
     * those views out.
     */
    private ProductAdapter products(ListView list) {
        return (ProductAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /**
     * Reads the list from the service with the same request the app builds, skipping the screen;
     * an id not in the reply fails with an AssertionError naming the id.
     */
    private ProductListItem product(String id) {
        for (ProductListItem item : call(RequestParamsHelper.getProductListParams(Constants.PRODUCT_LIST_METHOD, Constants.VERSION_1_1,
                "1", "20", null, "1.0"), ProductListResponse.class).getPayload().getItems()) {
            if (item.getId().equals(id)) {
                return item;
            }
        }
        throw new AssertionError(id);
    }

    /**
     * The detail reply carries a list; only its first item is taken as the product asked for.
     */
    private ProductDetailItem detail(String id) {
        return call(RequestParamsHelper.getProductDetailParams(Constants.PRODUCT_DETAIL_METHOD, Constants.VERSION_1_0, id, "1.0"),
                ProductDetailResponse.class).getPayload().getItems().get(0);
    }

    /**
     * The order is always for product P009, at the amount given; waiting for both the order number
     * and a non-empty balance means both requests of the pay screen have answered before a test
     * goes on.
     */
    private PayActivity pay(User user, String amount) {
        String orderno = order(user, "P009", amount);
        PayActivity pay = start(PayActivity.class, new Intent(app(), PayActivity.class).putExtra("orderno", orderno));
        assertTrue(waitFor(() -> text(pay.getWindow().getDecorView(), R.id.order_no).equals(orderno)
                && !text(pay.getWindow().getDecorView(), R.id.yue).isEmpty()));
        return pay;
    }

    /** The user's order of that number, as the service keeps it. */
    private MyDealItem order(User user, String orderno) {
        // The lookup uses the user's own name and password; the assertion checks that the reply's
        // first order is the one asked for.
        MyDealItem order = call(RequestParamsHelper.getOrderDetailParams(Constants.ORDER_LIST_METHOD, Constants.VERSION_1_0,
                user.getUsername(), user.getPassword(), orderno, "1.0"), MyDealResponse.class)
                .getPayload().getItems().get(0);
        assertEquals(orderno, order.getOrderno());
        return order;
    }

    /** 10 products a page; load more adds the next page, a pull refreshes back to the first; the list is kept. */
    @Test
    public void productsTabPagesRefreshesAndKeepsTheList() {
        ListView list = productTab(null);
        ProductAdapter products = products(list);
        assertEquals(10, products.getCount());
        loadMore(list);
        // Load more grows the adapter from 10 to 16 rows, so the second page adds 6 to the first
        // page's 10 instead of replacing them.
        assertTrue(waitFor(() -> products.getCount() == 16));
        // The loaded list is also kept in shared preferences under "productList"; after the second
        // page it holds all 16 items, not just the last page's 6.
        List<?> kept = (List<?>) SharePreferenceHelper.getDataObject(app(), Constants.SHAREDPREFERENCES, "productList", null);
        assertEquals(16, kept.size());
        // The drag is the pull gesture on the list; the refresh brings the adapter back from 16
        // rows to the first page's 10.
        drag(list, 10, 400);
        assertTrue(waitFor(() -> products.getCount() == 10));
    }

    /** A page that failed to load comes with the next load more. */
    @Test
    public void loadMoreAfterAFailureLoadsTheFailedPage() {
        ListView list = productTab(null);
        // The port is kept so the service can come back on the address the app already calls.
        int port = service.getPort();
        service.stop();
        // Clearing earlier toasts makes toast() read the one this failed load raises.
        ShadowToast.reset();
        loadMore(list);
        assertEquals("网络不给力", toast());
        service = StockService.start(port);
        // After the restart the next load more must fetch page two again; reaching 16 rows, not 10
        // or 22, shows the failed page was neither counted as loaded nor skipped.
        loadMore(list);
        assertTrue(waitFor(() -> products(list).getCount() == 16));
    }

    /**
     * The list's last view is its footer; clicking its content is the user's tap on load more. The
     * count here is the wrapping adapter's, so it includes the header and footer views.
     */
    private void loadMore(ListView list) {
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)
                .findViewById(R.id.xlistview_footer_content).performClick();
    }

    /** The title's category popup and the "type" extra filter the list; the sort arrows toggle. */
    @Test
    public void productsTabFiltersByCategoryAndTogglesTheSortArrows() {
        // Category pc004 has 4 products, and every row must carry that category id.
        ListView list = productTab("pc004");
        assertEquals(4, products(list).getCount());
        for (int i = 0; i < 4; i++) {
            assertEquals("pc004", products(list).getItem(i).getProd_cat_id());
        }
        HomeActivity home = (HomeActivity) list.getContext();
        click(home, R.id.title_left_txt);
        // The category popup is the latest popup window; choosing its pop_sml entry reloads the
        // list, which the wait detects by the first row switching to pc002.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_sml).performClick();
        assertTrue(waitFor(() -> products(list).getItem(0).getProd_cat_id().equals("pc002")));
        assertEquals(4, products(list).getCount());
        // Taps on the same sort header alternate its arrows: the first lights the up arrow, the
        // second the down arrow.
        click(home, R.id.rongzi_paixu);
        assertEquals(R.drawable.jiantou_up_p, arrow(home, R.id.rongzi_up));
        assertEquals(R.drawable.jiantou_down_n, arrow(home, R.id.rongzi_down));
        click(home, R.id.rongzi_paixu);
        assertEquals(R.drawable.jiantou_up_n, arrow(home, R.id.rongzi_up));
        assertEquals(R.drawable.jiantou_down_p, arrow(home, R.id.rongzi_down));
        // A third tap puts rongzi back to its lit up arrow; a tap on shouyi then lights shouyi's
        // up arrow while rongzi keeps its own, so switching headers leaves the other header's
        // arrows as they were.
        click(home, R.id.rongzi_paixu);
        click(home, R.id.shouyi_paixu);
        assertEquals(R.drawable.jiantou_up_p, arrow(home, R.id.rongzi_up));
        assertEquals(R.drawable.jiantou_up_p, arrow(home, R.id.shouyi_up));
        assertEquals(R.drawable.jiantou_down_n, arrow(home, R.id.shouyi_down));
    }

    /**
     * Compares arrows by the resource their drawable was created from, as Robolectric's shadow
     * records it, rather than by image content.
     */
    private int arrow(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A tap opens login when logged out, QuickPay before the account is opened, else the tapped product. */
    @Test
    public void tappingAProductOpensLoginQuickPayOrItsDetail() {
        ListView list = productTab("pc003");
        // The list's positions count one view ahead of the products, so position 2 is the
        // adapter's item 1, as the last assertion checks.
        View row = list.getAdapter().getView(2, null, list);
        list.performItemClick(row, 2, 2);
        assertStarted(LoginActivity.class, started());
        // The same tap is repeated under each login state: with the first user the tap goes to
        // QuickPay with a toast, with the second it opens the detail.
        user(false, null);
        list.performItemClick(row, 2, 2);
        assertStarted(QuickPayActivity.class, started());
        assertEquals("请先开户", toast());
        user(true, null);
        list.performItemClick(row, 2, 2);
        Intent detail = started();
        assertStarted(DetailActivity.class, detail);
        ProductListItem tapped = (ProductListItem) detail.getSerializableExtra("product");
        assertEquals(products(list).getItem(1).getId(), tapped.getId());
    }

    /** The detail shows the product and company HTML; invest opens the subscribe sheet with the detail. */
    @Test
    public void detailShowsTheHtmlAndInvestOpensTheSubscribeSheet() {
        user(true, null);
        // The detail takes the whole list item as a serializable extra, as the list passes it.
        DetailActivity detail = start(DetailActivity.class,
                new Intent(app(), DetailActivity.class).putExtra("product", product("P009")));
        View root = detail.getWindow().getDecorView();
        // The introductions arrive by a later request, so the test waits; the HTML must be
        // rendered to text with no literal tags left.
        assertTrue(waitFor(() -> text(root, R.id.detail_product_introduction).contains("小微债-惠企9期")));
        assertTrue(text(root, R.id.detail_company_introduction).contains("示例小额贷款有限公司"));
        assertFalse(text(root, R.id.detail_product_introduction).contains("<p>"));
        // The sheet receives the detail item fetched by the detail screen, not the list item it
        // was started with, as the cast to ProductDetailItem shows.
        click(detail, R.id.lijirengou_detail);
        Intent sheet = started();
        assertStarted(DetailPopActivity.class, sheet);
        assertEquals("P009", ((ProductDetailItem) sheet.getSerializableExtra("product")).getId());
    }

    /** The product's state (invest, coming, stay tuned, ended) sets the list row and the detail alike. */
    @Test
    public void productStateSetsTheListRowAndTheDetail() {
        user(true, null);
        ListView list = productTab("pc001");
        // ended first: each row reuses the last one's view, as the list does
        String[][] states = {{"P004", "已结束", "认购结束", "该产品已认购结束"}, {"P002", "即将开始", "即将开始", "即将开始"},
                {"P003", "敬请期待", "敬请期待", "敬请期待"}, {"P001", "立即投资", "立即投资", null}};
        // The row view carries across iterations, so getView must reset every state it sets when
        // it reuses the previous product's view.
        View row = null;
        // Each entry holds the product id, the row's button text, the detail's button text and the
        // toast a tap on that button shows; a null toast marks the only investable product, whose
        // progress bar shows, whose amount shows in full and whose button opens the sheet.
        for (String[] state : states) {
            int i = 0;
            // The position is looked up by id rather than assumed from the order of the entries.
            while (!products(list).getItem(i).getId().equals(state[0])) {
                i++;
            }
            row = products(list).getView(i, row, list);
            assertEquals(state[1], text(row, R.id.rengou));
            assertEquals(state[3] == null, row.findViewById(R.id.bar).getVisibility() == View.VISIBLE);
            DetailActivity detail = start(DetailActivity.class,
                    new Intent(app(), DetailActivity.class).putExtra("product", products(list).getItem(i)));
            View root = detail.getWindow().getDecorView();
            assertEquals(state[2], text(root, R.id.lijirengou_detail));
            assertEquals(state[1], text(root, R.id.rengou_type));
            assertEquals(state[3] == null, detail.findViewById(R.id.bar).getVisibility() == View.VISIBLE);
            // Only the investable product shows 100.00万元 as its amount; the other three show 0元.
            assertEquals(state[3] == null ? "100.00万元" : "0元", text(root, R.id.product_detail_money));
            // With the toasts cleared, a tap that raises no toast cannot pass by matching an
            // earlier one.
            ShadowToast.reset();
            click(detail, R.id.lijirengou_detail);
            if (state[3] == null) {
                assertStarted(DetailPopActivity.class, started());
            } else {
                assertEquals(state[3], toast());
            }
        }
    }

    /** A product that comes without its state (allowtime, finishstatus) shows, and invest opens the sheet. */
    @Test
    public void aProductWithoutItsStateShowsAndOpens() {
        user(true, null);
        ProductListItem item = product("P009");
        // Both state fields are nulled on the fetched item, so the detail and a fresh adapter get
        // a product with no state at all and must still work.
        item.setAllowtime(null);
        item.setFinishstatus(null);
        DetailActivity detail = start(DetailActivity.class, new Intent(app(), DetailActivity.class).putExtra("product", item));
        // A separate adapter on the detail's context renders the same item; getView with no parent
        // still has to fill the title.
        ProductAdapter adapter = new ProductAdapter(detail);
        adapter.setListData(Collections.singletonList(item));
        assertEquals("小微债-惠企9期", text(adapter.getView(0, null, null), R.id.product_title));
        click(detail, R.id.lijirengou_detail);
        assertStarted(DetailPopActivity.class, started());
    }

    /** The amount starts at the minimum, steps by the unit; the agreement opens and must be ticked; Pay opens. */
    @Test
    public void subscribeStepsTheAmountAndOrdersWithTheAgreementTicked() {
        User user = user(true, null);
        ProductDetailItem product = detail("P013");
        DetailPopActivity sheet = start(DetailPopActivity.class,
                new Intent(app(), DetailPopActivity.class).putExtra("product", product));
        View root = sheet.getWindow().getDecorView();
        // The sheet starts the amount at P013's minimum, 5000; two + and one - give 5000 + 1000 +
        // 1000 - 1000 = 6000, so each step is 1000.
        assertEquals("5000", text(root, R.id.jine));
        click(sheet, R.id.jiahao);
        click(sheet, R.id.jiahao);
        click(sheet, R.id.jianhao);
        assertEquals("6000", text(root, R.id.jine));
        click(sheet, R.id.xieyi);
        Intent xieyi = started();
        assertStarted(XieyiActivity.class, xieyi);
        // The agreement screen is started by hand from the recorded intent, to check that its web
        // view loads the product's buyagreement HTML as data.
        WebView web = (WebView) start(XieyiActivity.class, xieyi).findViewById(R.id.xieyi);
        assertEquals(product.getBuyagreement(), shadowOf(web).getLastLoadDataWithBaseURL().data);
        ((CheckBox) sheet.findViewById(R.id.checkbox)).setChecked(false);
        // With the box unticked the confirm tap yields this message and orders nothing; ticking it
        // again lets the same tap order.
        assertEquals("请阅读并勾选《示例平台认购协议》", tap(sheet, R.id.fene_sure));
        ((CheckBox) sheet.findViewById(R.id.checkbox)).setChecked(true);
        click(sheet, R.id.fene_sure);
        Intent pay = started();
        assertStarted(PayActivity.class, pay);
        // The order the service recorded carries the stepped amount with two decimals.
        assertEquals("6000.00", order(user, pay.getStringExtra("orderno")).getSmrjg());
    }

    /** "-" never takes the amount under the product's minimum (here 100000, stepping by 10000). */
    @Test
    public void subscribeAmountNeverGoesUnderTheMinimum() {
        user(true, null);
        DetailPopActivity sheet = start(DetailPopActivity.class,
                new Intent(app(), DetailPopActivity.class).putExtra("product", detail("P005")));
        // At the minimum, - leaves 100000; then + gives 110000, - gives 100000 and a further -
        // stays at 100000.
        click(sheet, R.id.jianhao);
        assertEquals("100000", text(sheet.getWindow().getDecorView(), R.id.jine));
        click(sheet, R.id.jiahao);
        click(sheet, R.id.jianhao);
        click(sheet, R.id.jianhao);
        assertEquals("100000", text(sheet.getWindow().getDecorView(), R.id.jine));
    }

    /** The order and balance show; a wrong trade password shows the service's message; the right one pays. */
    @Test
    public void payShowsTheOrderAndPaysWithTheTradePassword() {
        // The second argument sets the balance the pay screen shows, here 5000.
        User user = user(true, "5000");
        PayActivity pay = pay(user, "1000");
        View root = pay.getWindow().getDecorView();
        // Amounts show with thousands separators and two decimals.
        assertEquals("1,000.00元", text(root, R.id.dingdanjine));
        assertEquals("小微债-惠企9期", text(root, R.id.product_name));
        assertEquals("5,000.00", text(root, R.id.yue));
        click(pay, R.id.forget_jiaoyi);
        Intent forgot = started();
        assertStarted(ResetPasswordActivity.class, forgot);
        // The forgotten-password link opens ResetPasswordActivity with type 1.
        assertEquals(1, forgot.getIntExtra("type", -1));
        type(pay, R.id.jiaoyipass, "wrong1");
        assertEquals("交易密码错误", tap(pay, R.id.querenzhifu));
        type(pay, R.id.jiaoyipass, "trade123");
        assertEquals("支付成功", tap(pay, R.id.querenzhifu));
        // A successful payment finishes the pay screen, and the service records payment method "2"
        // on the order.
        assertTrue(pay.isFinishing());
        assertEquals("2", order(user, text(root, R.id.order_no)).getPaymethod());
        // an order that the service doesn't know: the balance comes, pay sends nothing
        PayActivity unknown = start(PayActivity.class, new Intent(app(), PayActivity.class).putExtra("orderno", "DD0"));
        assertTrue(waitFor(() -> !text(unknown.getWindow().getDecorView(), R.id.yue).isEmpty()));
        click(unknown, R.id.querenzhifu);
        assertFalse(unknown.isFinishing());
    }

    /** A balance under the amount shows 余额不足 and sends nothing; a recharge refreshes the balance. */
    @Test
    public void payChecksTheBalanceAndRefreshesItAfterRecharge() {
        // A balance of 500 against an order of 1000.
        User user = user(true, "500");
        PayActivity pay = pay(user, "1000");
        View root = pay.getWindow().getDecorView();
        // the service would answer 交易密码错误: 余额不足 comes before any request
        type(pay, R.id.jiaoyipass, "wrong1");
        assertEquals("余额不足", tap(pay, R.id.querenzhifu));
        click(pay, R.id.woyaochongzhi);
        Intent recharge = started();
        assertStarted(ReChargeActivity.class, recharge);
        ReChargeActivity recharging = start(ReChargeActivity.class, recharge);
        // The recharge screen loads the user's card by request; waiting for the card name ensures
        // it has answered before the form is filled.
        assertTrue(waitFor(() -> text(recharging.getWindow().getDecorView(), R.id.card_name).equals("中国银行")));
        type(recharging, R.id.jine, "1000");
        type(recharging, R.id.tel_pass, "123456");
        assertEquals("充值成功", tap(recharging, R.id.recharge));
        // Robolectric only records started activities, so the recharge's result code and intent
        // are handed to the pay activity by hand to trigger its refresh.
        shadowOf(pay).receiveResult(recharge, shadowOf(recharging).getResultCode(), shadowOf(recharging).getResultIntent());
        // 500 plus the 1000 recharged gives 1,500.00, enough for the 1000 order that the next tap
        // pays.
        assertTrue(waitFor(() -> text(root, R.id.yue).equals("1,500.00")));
        type(pay, R.id.jiaoyipass, "trade123");
        assertEquals("支付成功", tap(pay, R.id.querenzhifu));
    }
}
