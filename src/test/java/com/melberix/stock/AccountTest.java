/*
 * Robolectric tests of the account screens: register, login, open an account, reset passwords and
 * the risk questionnaire, all against the local service that AppTest starts. Each test seeds a
 * user through the service with user() or through the screens with register(). It then drives the
 * activities by typing and clicking, and waits for the service's replies with waitFor, tap and
 * started. Names, phones and card numbers take nanoTime suffixes so repeated runs against the same
 * service do not collide. Outcomes are checked through started intents, toasts and the app's kept
 * User.
 */
package com.melberix.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import com.melberix.stock.activity.HomeActivity;
import com.melberix.stock.activity.LoginActivity;
import com.melberix.stock.activity.QuestionActivity;
import com.melberix.stock.activity.QuickPayActivity;
import com.melberix.stock.activity.RegistActivity;
import com.melberix.stock.activity.ResetPasswordActivity;
import com.melberix.stock.communication.RequestParamsHelper;
import com.melberix.stock.component.WheelView;
import com.melberix.stock.constants.Constants;
import com.melberix.stock.model.LoginResponse;
import com.melberix.stock.model.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AccountTest extends AppTest {

    /** A code requested by SMS, then cust_register keeps the user (not opened) and opens QuickPay. */
    @Test
    public void registerKeepsTheUserAndOpensQuickPay() {
        // Up to six digits of nanoTime, as in "reg123456", so each run registers a new name.
        String name = "reg" + System.nanoTime() % 1000000;
        assertStarted(QuickPayActivity.class, register(name, "secret1"));
        User kept = app().getCurrentUser();
        assertEquals(name, kept.getUsername());
        assertEquals("-1", kept.getCustomerno());
        // The app keeps the DES hex, not the typed password.
        assertEquals(des("secret1"), kept.getPassword());
    }

    /** An empty phone gets no code; no code requested, a wrong code or two passwords refuse registering. */
    @Test
    public void registerRefusesWithoutCodeWithWrongCodeOrTwoPasswords() {
        RegistActivity regist = start(RegistActivity.class);
        // An empty phone is refused before any request, so a toast comes back at once.
        assertEquals("请输入手机号", tap(regist, R.id.get_code));
        type(regist, R.id.regist_username, "refused" + System.nanoTime() % 1000000);
        type(regist, R.id.phone, phone());
        type(regist, R.id.denglumima, "secret1");
        type(regist, R.id.denglu_pass_again, "secret1");
        // Every field is filled but no code has been requested yet.
        assertEquals("请重新获取验证码", tap(regist, R.id.lijizhuce));
        String code = smsCode(regist);
        // Appending a digit makes the code surely differ from the real one.
        type(regist, R.id.yanzhengma, code + "9");
        assertEquals("验证码不正确", tap(regist, R.id.lijizhuce));
        type(regist, R.id.yanzhengma, code);
        // The code is now correct, so only the password mismatch is left to refuse.
        type(regist, R.id.denglu_pass_again, "secret2");
        assertEquals("两次输入的密码不同", tap(regist, R.id.lijizhuce));
        // None of the refusals started an activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The DES key: a user registered through RegistActivity logs in with the same password, goes to QuickPay. */
    @Test
    public void registeredUserLogsInWithTheSamePassword() {
        String name = "log" + System.nanoTime() % 1000000;
        register(name, "secret1");
        // Clears the kept user, so the login must really pass through the service and rebuild the
        // user from its answer.
        app().delUser();
        // "else" sends an account that is not opened to QuickPay.
        LoginActivity login = login("else", name, "secret1");
        assertStarted(QuickPayActivity.class, started());
        assertTrue(login.isFinishing());
        assertEquals(name, app().getCurrentUser().getUsername());
        assertEquals("-1", app().getCurrentUser().getCustomerno());
    }

    /** An opened user goes home (cleared) or back, as "from" says. */
    @Test
    public void openedUserLoginGoesAsFromSays() {
        User user = user(true, null);
        app().delUser();
        // Password "pass123" is the one that user() registers.
        login("home", user.getUsername(), "pass123");
        Intent home = started();
        assertStarted(HomeActivity.class, home);
        assertEquals(user.getCustomerno(), app().getCurrentUser().getCustomerno());
        login("homeActivity", user.getUsername(), "pass123");
        // "homeActivity" also goes home but clears the task.
        assertTrue((started().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        LoginActivity back = login("else", user.getUsername(), "pass123");
        // "else" for an opened user only finishes, and only after the reply arrives, hence the
        // wait.
        assertTrue(waitFor(back::isFinishing));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A wrong password shows the service's message; "forgot" opens the browser; the title's right text, register. */
    @Test
    public void loginRefusesWrongPasswordAndOpensForgotAndRegister() {
        User user = user(false, null);
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.username, user.getUsername());
        type(login, R.id.login_pass, "wrong");
        assertEquals("登录密码错误", tap(login, R.id.lijidenglu));
        click(login, R.id.forget);
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // "forget" leaves the app for a browser page.
        assertTrue(browser.getDataString().startsWith("https://"));
        click(login, R.id.title_right_txt);
        assertStarted(RegistActivity.class, started());
    }

    /** The wheel holds banks of business 10000 but 平安银行; 中国银行 asks the phone-bank password; the account opens. */
    @Test
    public void openAccountStoresCustomernoAndAsksFirstTradePassword() {
        User user = user(false, null);
        QuickPayActivity pay = start(QuickPayActivity.class);
        WheelView wheel = bankWheel(pay);
        List<String> banks = new ArrayList<>();
        for (int i = 0; i < wheel.getAdapter().getItemsCount(); i++) {
            banks.add(wheel.getAdapter().getItem(i));
        }
        // The order is the wheel's order; index 0 is the default bank.
        assertEquals(Arrays.asList("中国银行", "江苏银行", "工商银行", "建设银行"), banks);
        // For the first bank the phone-bank password field shows instead of an SMS code.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tel_pass_layout).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.message_code_layout).getVisibility());
        fillAccount(pay);
        type(pay, R.id.tel_pass, "123456");
        click(pay, R.id.next);
        Intent reset = started();
        assertStarted(ResetPasswordActivity.class, reset);
        // Type 2 is the first-trade-password mode that
        // firstTradePasswordBlocksBackThenOpensQuestionnaire checks.
        assertEquals(2, reset.getIntExtra("type", 0));
        assertNotEquals("-1", app().getCurrentUser().getCustomerno());
        // The new customerno is the one the service itself now gives at login.
        assertEquals(loginCustomerno(user), app().getCurrentUser().getCustomerno());
    }

    /** Next before a bank is chosen is refused; 江苏银行 asks the SMS code of get_sfcg_phone_code, which opens. */
    @Test
    public void quickPayRefusesNoBankAndOpensJiangsuWithItsSmsCode() {
        User user = user(false, null);
        ActivityController<QuickPayActivity> controller = Robolectric.buildActivity(QuickPayActivity.class);
        // Only created, before the later lifecycle steps, so no bank has been chosen yet.
        QuickPayActivity pay = controller.create().get();
        click(pay, R.id.next);
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
        // The rest of the lifecycle, which loads the banks.
        controller.start().postCreate(null).resume().visible();
        // Index 1 of the wheel order shown above; the text field follows the wheel.
        bankWheel(pay).setCurrentItem(1);
        assertEquals("江苏银行", text(pay.getWindow().getDecorView(), R.id.select_bank));
        assertEquals(View.GONE, pay.findViewById(R.id.tel_pass_layout).getVisibility());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.message_code_layout).getVisibility());
        fillAccount(pay);
        String sent = tap(pay, R.id.get_code);
        assertTrue(sent, sent.startsWith("银行短信验证码已发送"));
        // The code is the text after the full-width colon in the toast.
        type(pay, R.id.message_code, sent.substring(sent.indexOf('：') + 1));
        click(pay, R.id.next);
        assertStarted(ResetPasswordActivity.class, started());
        assertEquals(loginCustomerno(user), app().getCurrentUser().getCustomerno());
    }

    /** ResetPassword type 0: the code goes only to the registered phone, a wrong code is refused; the login password changes. */
    @Test
    public void loginPasswordNeedsTheRegisteredPhoneAndTheRightCode() {
        User user = user(false, null);
        ResetPasswordActivity reset = reset(0);
        // A phone that differs from the registered one.
        type(reset, R.id.mobile, "13000000000");
        assertTrue(tap(reset, R.id.get_code).startsWith("您输入的手机号与您注册手机号不符"));
        type(reset, R.id.mobile, user.getPhone());
        // A wrong code, after the phone matches.
        type(reset, R.id.code, smsCode(reset) + "9");
        type(reset, R.id.mima, "newpass1");
        assertEquals("验证码不正确", tap(reset, R.id.submit));
        submit(reset, user.getPhone(), "newpass1");
        assertEquals(des("newpass1"), app().getCurrentUser().getPassword());
        // Logging in with the new password through the service proves the change reached it; call
        // fails the test with an AssertionError if it is refused.
        user.setPassword(des("newpass1"));
        loginCustomerno(user);
    }

    /** ResetPassword types 1 and 2: only the first trade password blocks back; once set it is kept and the questionnaire opens. */
    @Test
    public void firstTradePasswordBlocksBackThenOpensQuestionnaire() {
        User user = user(true, null);
        ResetPasswordActivity change = reset(1);
        // Type 1, changing the trade password, may be left freely.
        change.onBackPressed();
        assertTrue(change.isFinishing());
        ResetPasswordActivity first = reset(2);
        first.onBackPressed();
        // Type 2 keeps the user on the screen and says why.
        assertEquals("请设置交易密码，否则无法购买商品", ShadowToast.getTextOfLatestToast());
        assertFalse(first.isFinishing());
        submit(first, user.getPhone(), "trade456");
        Intent question = started();
        assertStarted(QuestionActivity.class, question);
        assertEquals("register", question.getStringExtra("from"));
        assertEquals(des("trade456"), app().getCurrentUser().getTradePassword());
    }

    /** ResetPassword type 3: a forgotten login password is reset by phone (set_login_password_by_moblie) and kept. */
    @Test
    public void forgottenLoginPasswordIsResetByPhone() {
        User user = user(false, null);
        submit(reset(3), user.getPhone(), "again123");
        assertEquals(des("again123"), app().getCurrentUser().getPassword());
        user.setPassword(des("again123"));
        // This login fails unless the service took the new password.
        loginCustomerno(user);
    }

    /**
     * The questionnaire from register: five answers needed; 65 (answer 1 lowest) asks 重新评测, clearing the answers, sends no
     * audit; 80 (answer 1 highest, the rest the same) closes and sends api_apply_right_audit.
     */
    @Test
    public void questionnaireFromRegisterScoresAndAppliesAtEighty() {
        user(true, null);
        QuestionActivity question = start(QuestionActivity.class, new Intent(app(), QuestionActivity.class)
                .putExtra("from", "register"));
        // Answers for questions 2 to 5; question 1 is left open on purpose.
        int[] threes = {R.id.question2_answer3, R.id.question3_answer3, R.id.question4_answer3, R.id.question5_answer2};
        for (int id : threes) {
            click(question, id);
        }
        // One question unanswered gives "请选择".
        assertEquals("请选择", tap(question, R.id.title_right_txt));
        // The lowest answer to question 1 gives 65; the highest gives 80 below, so that question
        // spans 80 − 65 = 15 points.
        click(question, R.id.question1_answer4);
        View hint = score(question, "65分");
        assertEquals("重新评测", text(hint, R.id.sure));
        assertEquals(View.VISIBLE, hint.findViewById(R.id.zhuyi).getVisibility());
        // No apply-right request was built below 80.
        assertTrue(ShadowLog.getLogsForTag("RequestParamsHelper:getApplyRightParams").isEmpty());
        hint.findViewById(R.id.sure).performClick();
        // "重新评测" cleared the answers, so nothing is checked and submitting asks again.
        assertEquals(-1, ((RadioGroup) question.findViewById(R.id.question1)).getCheckedRadioButtonId());
        assertEquals("请选择", tap(question, R.id.title_right_txt));
        for (int id : threes) {
            click(question, id);
        }
        click(question, R.id.question1_answer1);
        hint = score(question, "80分");
        assertEquals(View.GONE, hint.findViewById(R.id.zhuyi).getVisibility());
        // At 80 the audit request goes out; its reply is logged.
        assertTrue(waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("申请已提交"))));
        hint.findViewById(R.id.sure).performClick();
        assertTrue(question.isFinishing());
    }

    /** The questionnaire elsewhere: get_risk_estimate's point goes back to the caller. */
    @Test
    public void questionnaireReturnsThePointToTheCaller() {
        user(true, null);
        QuestionActivity question = start(QuestionActivity.class);
        for (int id : new int[] {R.id.question1_answer1, R.id.question2_answer4, R.id.question3_answer4,
                R.id.question4_answer4, R.id.question5_answer1}) {
            click(question, id);
        }
        click(question, R.id.title_right_txt);
        assertTrue(waitFor(question::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(question).getResultCode());
        // These answers score 100, handed back in the "point" extra with RESULT_OK.
        assertEquals("100", shadowOf(question).getResultIntent().getStringExtra("point"));
    }

    /**
     * Fills the form in screen order; the phone must be typed before smsCode asks a code for it.
     */
    private Intent register(String name, String password) {
        RegistActivity regist = start(RegistActivity.class);
        type(regist, R.id.regist_username, name);
        type(regist, R.id.phone, phone());
        type(regist, R.id.yanzhengma, smsCode(regist));
        type(regist, R.id.denglumima, password);
        type(regist, R.id.denglu_pass_again, password);
        click(regist, R.id.lijizhuce);
        return started();
    }

    /**
     * "from" decides where a successful login goes next.
     */
    private LoginActivity login(String from, String name, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent(app(), LoginActivity.class).putExtra("from", from));
        type(login, R.id.username, name);
        type(login, R.id.login_pass, password);
        click(login, R.id.lijidenglu);
        return login;
    }

    private ResetPasswordActivity reset(int type) {
        return start(ResetPasswordActivity.class, new Intent(app(), ResetPasswordActivity.class).putExtra("type", type));
    }

    /** Asks a code for the phone in the screen's field and gives the one the service handed back. */
    private String smsCode(Activity activity) {
        click(activity, R.id.get_code);
        // The reply stores the code in the activity's mCode field, read here by reflection.
        assertTrue(waitFor(() -> ReflectionHelpers.getField(activity, "mCode") != null));
        return ReflectionHelpers.getField(activity, "mCode");
    }

    private void submit(ResetPasswordActivity reset, String phone, String password) {
        type(reset, R.id.mobile, phone);
        type(reset, R.id.code, smsCode(reset));
        type(reset, R.id.mima, password);
        click(reset, R.id.submit);
        // The screen finishes only after the service accepts the change.
        assertTrue(waitFor(reset::isFinishing));
    }

    private WheelView bankWheel(QuickPayActivity pay) {
        // The placeholder text is replaced once the bank list arrives, so the wheel is filled.
        assertTrue(waitFor(() -> !text(pay.getWindow().getDecorView(), R.id.select_bank).equals("请选择银行")));
        click(pay, R.id.select_bank_layout);
        return (WheelView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.bank_wheel);
    }

    private void fillAccount(QuickPayActivity pay) {
        type(pay, R.id.name, "李四");
        type(pay, R.id.shenfenzheng, "110101199202021234");
        // A fresh card number on each run; the suffix is not zero-padded, so it has up to 16
        // digits.
        type(pay, R.id.kahao, "62220000" + System.nanoTime() % 100000000);
    }

    private View score(QuestionActivity question, String score) {
        click(question, R.id.title_right_txt);
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()));
        // The result popup's view holds the score and its button.
        View hint = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(score, text(hint, R.id.score));
        return hint;
    }

    private static String phone() {
        // "138" plus eight zero-padded digits makes 11 digits, e.g. "13800012345".
        return "138" + String.format("%08d", System.nanoTime() % 100000000);
    }

    /** Logs the user in at the service with its kept password and gives the customerno it answers. */
    private static String loginCustomerno(User user) {
        // The first item's customerno; a refused login fails the test inside call.
        return call(RequestParamsHelper.getLoginParams(Constants.LOGIN_METHOD, Constants.VERSION_1_0, user.getUsername(),
                user.getPassword(), "1.0"), LoginResponse.class).getPayload().getItems().get(0).getCustomerno();
    }
}
