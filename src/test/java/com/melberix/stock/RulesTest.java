/*
 * Checks behaviour shared by every screen through ResultActivity, MyCapitalDetailActivity and
 * SApplication. An error answer and a failed connection each end in a toast, the stop time decides
 * whether the next activity start logs the user out, and a new application object reads back the
 * user, product list and stop time kept earlier.
 */
package com.melberix.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.loopj.android.http.AsyncHttpClient;
import com.melberix.stock.activity.LoginActivity;
import com.melberix.stock.activity.MyCapitalDetailActivity;
import com.melberix.stock.activity.ResultActivity;
import com.melberix.stock.application.SApplication;
import com.melberix.stock.communication.RequestParamsHelper;
import com.melberix.stock.constants.Constants;
import com.melberix.stock.model.LoginResponse;
import com.melberix.stock.model.ProductListItem;
import com.melberix.stock.model.User;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The rules every screen rests on: how replies reach the user, the 10-minute logout, what the app keeps. */
public class RulesTest extends AppTest {

    @Test
    public void repliesInErrorReachTheUser() {
        User user = user(true, null);
        // A password encrypted with des that does not match makes the service answer with a
        // session timeout, which the screen shows as this toast.
        user.setPassword(des("not-the-password"));
        app().setUser(user);
        start(MyCapitalDetailActivity.class);
        assertEquals("Session timeout! Please login", toast());

        ShadowToast.reset();
        ResultActivity activity = start(ResultActivity.class);
        // Nothing is expected to listen on loopback port 1, so the connection fails and the base
        // response handler's failure path raises the toast.
        new AsyncHttpClient().post(activity, "http://127.0.0.1:1/stockservice/service/index/kingdom/common",
                RequestParamsHelper.getLoginParams(Constants.LOGIN_METHOD, Constants.VERSION_1_0, "a", "b", "1.0"),
                activity.new BaseHttpResponseHandler<LoginResponse>(LoginResponse.class));
        assertEquals("网络不给力", toast());
    }

    @Test
    public void aUserIsLoggedOutAfterTenMinutesAway() {
        user(false, null);
        // Five minutes away is within the limit, so starting an activity keeps the user.
        app().setStopTime(System.currentTimeMillis() - 5 * 60 * 1000);
        start(ResultActivity.class);
        assertNotNull(app().getCurrentUser());

        // Eleven minutes is past ten: the next activity start clears the user and opens login with
        // "from" set to "homeActivity".
        app().setStopTime(System.currentTimeMillis() - 11 * 60 * 1000);
        start(ResultActivity.class);
        assertNull(app().getCurrentUser());
        Intent login = started();
        assertStarted(LoginActivity.class, login);
        assertEquals("homeActivity", login.getStringExtra("from"));
    }

    /** What SApplication keeps (user, product list, stop time) is still there when the application is made anew. */
    @Test
    public void keptValuesOutliveTheApplicationObject() {
        User user = user(false, null);
        List<ProductListItem> products = new ArrayList<ProductListItem>();
        products.add(new ProductListItem());
        app().setProductLists(products);
        app().setStopTime(123456789L);

        // The initializer attaches the running application's base context, so the new object reads
        // the same stored data without the framework creating it.
        SApplication fresh = new SApplication() {
            {
                attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
            }
        };
        assertEquals(user.getUsername(), fresh.getCurrentUser().getUsername());
        assertEquals(user.getPassword(), fresh.getCurrentUser().getPassword());
        assertEquals(1, fresh.getProductLists().size());
        assertEquals(123456789L, fresh.getStopTime());
    }
}
