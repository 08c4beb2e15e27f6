/*
 * Robolectric tests of the home screen and the pages it reaches: banners, the featured product,
 * category tiles, the notice bar, the More tab, cards, bank-card binding, product categories and
 * the pay and share popups. Each test may seed a user through AppTest.user and then starts a fresh
 * HomeActivity, which reads the user at start. Service replies are awaited with waitFor, toast and
 * started. Intents that Home starts are often restarted with start() to check the page they open.
 */
package com.melberix.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;

import com.melberix.stock.activity.BindCardActivity;
import com.melberix.stock.activity.DetailActivity;
import com.melberix.stock.activity.HomeActivity;
import com.melberix.stock.activity.LoginActivity;
import com.melberix.stock.activity.MoreMessageActivity;
import com.melberix.stock.activity.MyCardsActivity;
import com.melberix.stock.activity.NoticeActivity;
import com.melberix.stock.activity.PayPopActivity;
import com.melberix.stock.activity.ProductTypeDetailActivity;
import com.melberix.stock.activity.QuickPayActivity;
import com.melberix.stock.activity.RegistActivity;
import com.melberix.stock.activity.ResultActivity;
import com.melberix.stock.activity.SharePopActivity;
import com.melberix.stock.activity.UnBindCardActivity;
import com.melberix.stock.adapter.ProductAdapter;
import com.melberix.stock.component.WheelView;
import com.melberix.stock.model.ProductListItem;
import com.melberix.stock.model.User;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;

public class HomeTest extends AppTest {

    private HomeActivity home() {
        // A new activity on each call, so it sees the user set just before.
        return start(HomeActivity.class);
    }

    private TabHost tabs(Activity home) {
        return (TabHost) home.findViewById(android.R.id.tabhost);
    }

    private ProductAdapter featured(Activity home) {
        ListView list = (ListView) home.findViewById(R.id.nice_product);
        // The featured list holds exactly one product once loaded.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 1));
        return (ProductAdapter) list.getAdapter();
    }

    private void tapFeatured(Activity home) {
        ListView list = (ListView) home.findViewById(R.id.nice_product);
        // Clicks row 0 as a user's tap would.
        list.performItemClick(list.getChildAt(0), 0, 0);
    }

    /** Starts Home as the intent asks and checks it shows the products tab with only that category. */
    private void assertProductsTab(Intent intent, String category) {
        assertStarted(HomeActivity.class, intent);
        assertTrue(intent.getBooleanExtra("isFromType", false));
        HomeActivity products = start(HomeActivity.class, intent);
        // Tab 1 is the products tab.
        assertEquals(1, tabs(products).getCurrentTab());
        ListView list = (ListView) products.findViewById(R.id.product);
        // The product list wraps its adapter because it has header or footer views.
        ProductAdapter adapter = (ProductAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertTrue(waitFor(() -> adapter.getCount() > 0));
        for (int i = 0; i < adapter.getCount(); i++) {
            // Every row must belong to the requested category.
            assertEquals(category, adapter.getItem(i).getProd_cat_id());
        }
    }

    /** Banners fill the pager and its indicator, a tap opens the link; the featured product opens its detail. */
    @Test
    public void homeTabShowsBannersAndTheFeaturedProduct() {
        user(true, null);
        HomeActivity home = home();
        ViewPager pager = (ViewPager) home.findViewById(R.id.home_viewpager);
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0));
        // Three banners from the service.
        assertEquals(3, pager.getAdapter().getCount());
        // The placeholder image hides once banners arrive; the open-account bar hides for an
        // opened user.
        assertEquals(View.GONE, home.findViewById(R.id.default_img).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.kaihu_layout).getVisibility());
        Canvas dots = new Canvas();
        home.findViewById(R.id.home_indicator).draw(dots);
        // The indicator draws one dot per page, so three circles.
        assertEquals(3, shadowOf(dots).getCirclePaintHistoryCount());
        // The first page links to a web address.
        pager.getChildAt(0).performClick();
        Intent link = started();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.example.com/activity/newcomer.html", link.getDataString());

        ProductAdapter featured = featured(home);
        assertEquals("贷易宝-稳盈1号", featured.getItem(0).getName());
        tapFeatured(home);
        Intent detail = started();
        assertStarted(DetailActivity.class, detail);
        assertEquals("P001", ((ProductListItem) detail.getSerializableExtra("product")).getId());
    }

    /**
     * Logged out, the featured product opens login and the open-account button register; not opened, the
     * button shows and opens QuickPay; opened, it is hidden.
     */
    @Test
    public void featuredProductAndOpenAccountFollowTheUser() {
        // No user has been set in this test, so Home is logged out.
        HomeActivity home = home();
        featured(home);
        tapFeatured(home);
        Intent login = started();
        assertStarted(LoginActivity.class, login);
        // "else" makes login return to Home afterwards.
        assertEquals("else", login.getStringExtra("from"));
        click(home, R.id.kaihu);
        assertStarted(RegistActivity.class, started());

        // A registered user without an account.
        user(false, null);
        home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.kaihu_layout).getVisibility());
        featured(home);
        tapFeatured(home);
        // The featured product asks for an account first and then opens QuickPay.
        assertEquals("请先开户", toast());
        assertStarted(QuickPayActivity.class, started());
        click(home, R.id.kaihu);
        assertStarted(QuickPayActivity.class, started());
    }

    /** The category tiles open the products tab of their category; the info tiles toast. */
    @Test
    public void categoryTilesOpenTheProductsTabFiltered() {
        HomeActivity home = home();
        int[] tiles = {R.id.daiyibao_layout, R.id.simu_layout, R.id.xiaoweizhai_layout, R.id.jianshe_layout};
        ArrayList<Intent> opened = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            click(home, tiles[i]);
            opened.add(started());
            // Tiles 0 to 3 carry "pc001" to "pc004".
            assertEquals("pc00" + (i + 1), opened.get(i).getStringExtra("type"));
        }
        // Only the last tile's intent is opened and checked.
        assertProductsTab(opened.get(3), "pc004");
        click(home, R.id.zijin_layout);
        assertTrue(toast().startsWith("多层次的风险防范措施"));
    }

    /** Home fills the notice bar on resume; a tap opens the notice with its title, time and text. */
    @Test
    public void noticeBarOpensTheNotice() {
        HomeActivity home = home();
        String title = "关于平台系统升级维护的公告";
        // The notice text is filled on resume after the service answers.
        assertTrue(waitFor(() -> text(home.getWindow().getDecorView(), R.id.ad_text).equals(title)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.notice_layout).getVisibility());
        click(home, R.id.notice_layout);
        Intent intent = started();
        assertStarted(NoticeActivity.class, intent);
        NoticeActivity notice = start(NoticeActivity.class, intent);
        View root = notice.getWindow().getDecorView();
        assertEquals(title, text(root, R.id.title));
        // The expected time is formatted in the same pattern and default zone as the screen, not
        // hard-coded.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1717207200000L)), text(root, R.id.time));
        assertTrue(text(root, R.id.description).startsWith("尊敬的用户：平台将于本周六"));
    }

    /** The More tab opens its three pages, dials the service, shows the version and logs out to the home tab. */
    @Test
    public void moreTabPagesDialVersionAndLogout() {
        user(true, null);
        HomeActivity home = home();
        // Tab 3 is More; its views exist only once the tab is chosen.
        tabs(home).getTabWidget().getChildAt(3).performClick();
        assertTrue(waitFor(() -> home.findViewById(R.id.logout) != null));
        int[] rows = {R.id.product_layout, R.id.pingtai_layout, R.id.about_layout};
        // Each row's page title and the asset file its WebView loads.
        String[][] pages = {{"产品模式", "chanpinmoshi.html"}, {"平台介绍", "pingtaijieshao.html"}, {"关于我们", "aboutus.html"}};
        for (int i = 0; i < 3; i++) {
            click(home, rows[i]);
            MoreMessageActivity page = start(MoreMessageActivity.class, started());
            assertEquals(pages[i][0], text(page.getWindow().getDecorView(), R.id.title_title));
            WebView web = (WebView) page.findViewById(R.id.webview);
            assertEquals("file:///android_asset/" + pages[i][1], shadowOf(web).getLastLoadedUrl());
        }
        click(home, R.id.tel_layout);
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-0000-000", dial.getDataString());
        // The version label is prefixed with "当前版本".
        assertEquals("当前版本1.0", text(home.getWindow().getDecorView(), R.id.new_version));

        click(home, R.id.logout);
        // Logging out clears the user, returns to tab 0 and shows the login button in the title.
        assertNull(app().getCurrentUser());
        assertEquals(0, tabs(home).getCurrentTab());
        assertEquals("登录", text(home.getWindow().getDecorView(), R.id.title_left_txt));
    }

    /** MyCards shows the card and its last four digits; UnBindCard's confirm shows a popup for 2 s. */
    @Test
    public void myCardsAndUnbindPopup() {
        User user = user(true, null);
        MyCardsActivity cards = start(MyCardsActivity.class);
        View root = cards.getWindow().getDecorView();
        // The card 6222000011112222 from user() shows as the last four digits "2222".
        assertTrue(waitFor(() -> text(root, R.id.weihao).equals("(尾号2222)")));
        assertEquals("中国银行", text(root, R.id.card_name));
        assertEquals(user.getUsername(), text(root, R.id.user_name));
        click(cards, R.id.mycard);
        Intent intent = started();
        assertStarted(UnBindCardActivity.class, intent);

        UnBindCardActivity unbind = start(UnBindCardActivity.class, intent);
        click(unbind, R.id.queding);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("解绑成功", text(popup.getContentView(), R.id.content));
        // Still showing at 1900 ms and gone at 2000 ms, which pins the popup's life to 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertTrue(popup.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(popup.isShowing());
    }

    /** BindCard's province and city wheels come from CITIES.json and fill the field; confirm opens Home. */
    @Test
    public void bindCardWheelsAndConfirm() {
        BindCardActivity bind = start(BindCardActivity.class);
        click(bind, R.id.select_province);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        WheelView provinces = (WheelView) popup.getContentView().findViewById(R.id.province_wheel);
        WheelView cities = (WheelView) popup.getContentView().findViewById(R.id.city_wheel);
        // Six provinces; the city wheel starts on the first province's cities.
        assertEquals(6, provinces.getAdapter().getItemsCount());
        assertEquals("北京市", provinces.getAdapter().getItem(0));
        assertEquals("东城区", cities.getAdapter().getItem(0));
        // Index 2 switches the cities and the field to that province's first city.
        provinces.setCurrentItem(2);
        assertEquals("江苏省 南京市", text(bind.getWindow().getDecorView(), R.id.shengshi));
        assertEquals(5, cities.getAdapter().getItemsCount());
        // Index 1 in that province's five cities.
        cities.setCurrentItem(1);
        assertEquals("江苏省 苏州市", text(bind.getWindow().getDecorView(), R.id.shengshi));
        click(bind, R.id.queren);
        assertStarted(HomeActivity.class, started());
    }

    /** ProductTypeDetail shows its category's title and text; invest opens the products tab of it. */
    @Test
    public void productTypeDetailInvestsInItsCategory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductTypeDetailActivity.class);
        // Category "pc003" chooses the title and detail text.
        ProductTypeDetailActivity type = start(ProductTypeDetailActivity.class, intent.putExtra("type", "pc003"));
        View root = type.getWindow().getDecorView();
        assertEquals("小微债", text(root, R.id.title_title));
        assertEquals(type.getString(R.string.xiaoweizhai_detail), text(root, R.id.type_detail));
        click(type, R.id.touzi);
        Intent products = started();
        assertEquals("pc003", products.getStringExtra("type"));
        assertProductsTab(products, "pc003");
    }

    /** PayPop's confirm opens Result and closes, cancel only closes; SharePop shows the share sheet. */
    @Test
    public void payPopAndSharePop() {
        PayPopActivity pay = start(PayPopActivity.class);
        click(pay, R.id.queding);
        assertStarted(ResultActivity.class, started());
        assertTrue(pay.isFinishing());
        PayPopActivity cancel = start(PayPopActivity.class);
        click(cancel, R.id.cancel);
        assertTrue(cancel.isFinishing());
        // Result's intent was already consumed above, so null means cancel started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        SharePopActivity share = start(SharePopActivity.class);
        ArrayList<View> found = new ArrayList<>();
        share.getWindow().getDecorView().findViewsWithText(found, "分享到", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one visible "分享到" label, and the screen stays open.
        assertEquals(1, found.size());
        assertTrue(found.get(0).isShown());
        assertFalse(share.isFinishing());
    }
}
