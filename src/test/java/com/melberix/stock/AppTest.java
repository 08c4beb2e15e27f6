package com.melberix.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.melberix.stock.application.SApplication;
import com.melberix.stock.communication.CustomHttpResponseHandler;
import com.melberix.stock.communication.RequestParamsHelper;
import com.melberix.stock.constants.Constants;
import com.melberix.stock.model.AddAmountResponse;
import com.melberix.stock.model.CreateOrderResponse;
import com.melberix.stock.model.OpenAcctResponse;
import com.melberix.stock.model.RegistResponse;
import com.melberix.stock.model.ResetLoginPwResponse;
import com.melberix.stock.model.User;
import com.melberix.stock.utils.DesUtils;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import stockservice.StockService;

/** Base of the app's tests: the stand-in service on loopback, the app pointed at it, and waiting for its replies. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The stand-in service that the app talks to. */
    protected static StockService service;

    static {
        // Port 0 takes any free port. If stock.server is already set, it is kept and no service
        // starts here.
        if (System.getProperty("stock.server") == null) {
            service = StockService.start(0);
            System.setProperty("stock.server", "http://127.0.0.1:" + service.getPort());
        }
    }

    protected SApplication app() {
        return (SApplication) RuntimeEnvironment.getApplication();
    }

    protected <T extends Activity> T start(Class<T> activity, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    protected <T extends Activity> T start(Class<T> activity) {
        return start(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    /** Idles the main looper while the service answers, until the condition holds (at most 10 s). */
    protected boolean waitFor(Callable<Boolean> condition) {
        try {
            // The idle runs callbacks posted to the main looper. The real sleep lets replies from
            // other threads arrive.
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                if (condition.call()) {
                    return true;
                }
                Thread.sleep(20);
            }
            return false;
        } catch (Exception e) {
            // Checked exceptions are wrapped. AssertionError is not an Exception, so it passes
            // through as it is.
            throw new RuntimeException(e);
        }
    }

    /** Waits for a toast and gives its text. */
    protected String toast() {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the next activity that the app starts. */
    protected Intent started() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so it is captured inside the lambda.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static void assertStarted(Class<?> activity, Intent intent) {
        assertEquals(activity.getName(), intent.getComponent().getClassName());
    }

    /** Clicks and gives the toast it brings, once the reply (if any) has arrived. */
    protected String tap(Activity activity, int id) {
        // Reset first so an earlier toast is not taken as this click's.
        ShadowToast.reset();
        click(activity, id);
        return toast();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** A finger pressed at y0 and moved to y1 on the list, as a pull or a scroll. */
    protected void drag(ListView list, int y0, int y1) {
        long t = SystemClock.uptimeMillis();
        // x stays at 10. The three events share one down time and come 10 ms apart.
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y0, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, y1, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, y1, 0));
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Calls the service directly, as the app's own request builders make the call; for a test's fixtures. */
    protected static <T> T call(RequestParams params, Class<T> type) {
        Object[] reply = new Object[1];
        // SyncHttpClient runs the handler on this thread, so reply[0] is set by the time post
        // returns.
        new SyncHttpClient().post(Constants.REQUEST_LIST, params, new CustomHttpResponseHandler<T>(type) {
            @Override
            protected void onSuccess(int statusCode, T response) {
                reply[0] = response;
            }

            @Override
            public void onErrorCodeError(int errorCode, String errorMessage) {
                // A service error fails the test with its message, so a fixture never continues
                // half made.
                throw new AssertionError(errorMessage);
            }
        });
        // Gives null if onSuccess never ran.
        return type.cast(reply[0]);
    }

    /** An order of the product, made as DetailPopActivity makes it (add_creatorder); gives its number. */
    protected static String order(User user, String product, String amount) {
        return call(RequestParamsHelper.getCreateOrderParams(Constants.CREATE_ORDER_METHOD, Constants.VERSION_1_0, user.getUsername(),
                user.getPassword(), amount, user.getCustomerno(), product, "10406", "1.0"), CreateOrderResponse.class)
                .getPayload().getItems().get(0).getOrderno();
    }

    /**
     * Static across all tests in the JVM. Together with nanoTime, it keeps names distinct.
     */
    private static int users;

    /** Encrypts a password as the app sends it. */
    protected static String des(String password) {
        try {
            // The same call the app makes, so results compare directly with the passwords it
            // keeps.
            return DesUtils.strEnc(password, "YOUR_DES_KEY", null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A user registered with the service (login password "pass123") and kept by the app; when opened, also with
     * an account at 中国银行 (card 6222000011112222), the trade password "trade123" and the given balance.
     */
    protected User user(boolean opened, String balance) {
        // For example, "user1_123456".
        String name = "user" + (++users) + "_" + System.nanoTime() % 1000000;
        User user = new User();
        user.setUsername(name);
        user.setPhone("139" + String.format("%08d", System.nanoTime() % 100000000));
        user.setPassword(des("pass123"));
        // Replaced below only when opened.
        user.setCustomerno("-1");
        user.setCustid(call(RequestParamsHelper.getRegistParams(Constants.REGIST_METHOD, Constants.VERSION_1_0, name, user.getPhone(),
                user.getPassword(), "", "1.0"), RegistResponse.class).getPayload().getItems().get(0).getCustid());
        if (opened) {
            user.setCustomerno(call(RequestParamsHelper.getOpenAcctParams(Constants.OPEN_ACC_METHOND, Constants.VERSION_1_0, name,
                    user.getPassword(), user.getCustid(), "张三", "110101199001011234", "104", "6222000011112222", "",
                    "123456", "中国银行", "1.0"), OpenAcctResponse.class).getPayload().getItems().get(0).getCustomerno());
            // The trade password is set at the service only. The returned User keeps no trade
            // password.
            call(RequestParamsHelper.getResetTradePasswordParams(Constants.RESET_TRADE_METHOD, Constants.VERSION_1_0, name,
                    user.getPassword(), user.getCustomerno(), des("trade123"), "1.0"), ResetLoginPwResponse.class);
            // A null balance adds no funds.
            if (balance != null) {
                call(RequestParamsHelper.getAddAmountParams(Constants.ADD_AMOUNT_METHOD, Constants.VERSION_1_0, name, user.getPassword(),
                        "1", user.getCustomerno(), balance, "", "104", "6222000011112222", "10406", "", "123456",
                        "中国银行", "1.0"), AddAmountResponse.class);
            }
        }
        // Kept by the app only after every service call has succeeded.
        app().setUser(user);
        return user;
    }
}
