/*
 * Drives the account screens end to end by typing into their views, clicking, and then reading
 * back toasts, started intents and the stored UserPrefs state, while the stub server from
 * ServerTest supplies members and SMS codes. The screens covered are login, SMS registration,
 * password reset, WeChat/QQ entry and phone binding, plus the login prompts on the shelf, user
 * tab, comic detail and reader. The private helpers at the bottom do the repeated steps. logIn and
 * register reset the toast shadow first, so the toast they return belongs to that attempt, and
 * they wait until either a toast appears or the screen finishes. Each test registers this instance
 * on the default EventBus before it runs and unregisters afterwards, so onLogin counts only that
 * test's LoginStatusEvent posts.
 */
package com.telbenex.zcomic.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.ServerTest;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.login.bindphone.BindPhoneActivity;
import com.telbenex.zcomic.login.forgetpwd.ForgetPwdActivity;
import com.telbenex.zcomic.login.forgetpwd.UpdatePwdActivity;
import com.telbenex.zcomic.login.login.LoginActivity;
import com.telbenex.zcomic.login.register.RegisterActivity;
import com.telbenex.zcomic.model.base.LoginStatusEvent;
import com.telbenex.zcomic.start.main.MainActivity;
import com.telbenex.zcomic.tab.index.detail.CommicDetailActivity;
import com.telbenex.zcomic.tab.index.page.ReadActivity;
import com.telbenex.zcomic.tab.user.setpwd.SetPwdActivity;
import com.telbenex.zcomic.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import util.text.Md5Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: log in, register, forgotten password, WeChat/QQ, bind phone, against stubs/server. */
public class AccountJobsTest extends ServerTest {

    /**
     * Number of LoginStatusEvent posts seen since listen(); it starts at zero in every test
     * because JUnit builds a new instance for each test method.
     */
    private int loginEvents;

    @Subscribe
    public void onLogin(LoginStatusEvent event) {
        loginEvents++;
    }

    /**
     * Runs before every test, so the count also includes events posted while screens start.
     */
    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters after each test so the default bus stops delivering events to an instance whose
     * test has ended.
     */
    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    // ---- jobs ----

    @Test
    public void job1_logInWithPhoneAndPassword() {
        String phone = "13810000001";
        // Only this phone is a member, with password abc123; the attempts below try ten digits, an
        // empty password, an unknown phone and a wrong password before the right one.
        server.addMember(phone, "abc123");
        LoginActivity login = start(LoginActivity.class, null);
        // The first two failures are local checks whose toasts come from string resources; the
        // next two reach the server and show its own messages as sent.
        assertEquals(string(R.string.str_toast_phone_format_error), logIn(login, "1381000000", "abc123"));
        assertEquals(string(R.string.str_toast_pwd_empty_error), logIn(login, phone, ""));
        assertEquals("该手机号未注册", logIn(login, "13810009999", "abc123"));
        assertEquals("密码错误", logIn(login, phone, "abc124"));
        // None of the four failed attempts may set the stored login flag.
        assertFalse(new UserPrefs().getIsLoginStatus());

        // A successful attempt shows no toast, so logIn returns once the screen is finishing, and
        // its result is not needed here.
        logIn(login, phone, "abc123");
        assertTrue(login.isFinishing());
        assertLoggedIn(phone);
    }

    @Test
    public void job2_registerWithSmsCode() {
        String phone = "13810000002";
        // Reaches registration through the login screen's register link, so the link's target is
        // checked as well.
        RegisterActivity reg = next(start(LoginActivity.class, null), R.id.login_regist_tv, RegisterActivity.class);
        TextView codeButton = reg.findViewById(R.id.register_code_tv);
        type(reg, R.id.register_phone_edt, "1381000000");
        codeButton.performClick();
        // A ten-digit phone must not trigger a send: the server holds no Reg code for the real
        // number yet.
        assertNull(server.smsCode(phone, "Reg"));
        type(reg, R.id.register_phone_edt, phone);
        codeButton.performClick();
        // The success toast comes only after the server answers, and by then the button shows its
        // countdown text.
        waitUntil(() -> string(R.string.str_toast_send_code_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(codeButton.getText().toString().endsWith("秒后重新获取"));
        // The code the stub server issued for purpose Reg, which register() types in to submit.
        String code = server.smsCode(phone, "Reg");

        // The format and match rules are both checked against the fields; a digits-only password
        // fails format even when both fields agree.
        assertEquals(string(R.string.str_toast_pwd_format_error), register(reg, "123456", "123456", code));
        assertEquals(string(R.string.str_toast_pwd_not_eq), register(reg, "abc123", "abc124", code));
        register(reg, "abc123", "abc123", code);
        // Registration logs the new member in and closes the screen.
        waitUntil(reg::isFinishing);
        assertLoggedIn(phone);

        // the same phone again: the backend refuses the code, and the countdown stops
        RegisterActivity again = start(RegisterActivity.class, null);
        // A fresh screen is started directly because the first one has finished.
        type(again, R.id.register_phone_edt, phone);
        // Clears earlier toasts so the wait below cannot match one left over from the first
        // registration.
        ShadowToast.reset();
        again.findViewById(R.id.register_code_tv).performClick();
        waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the button text returns from the countdown to its resting label.
        assertEquals(string(R.string.str_reset_get_code), text(again, R.id.register_code_tv));
    }

    @Test
    public void job3_forgottenPassword() {
        String phone = "13810000003";
        // The member starts with abc123, so the login at the end can show that the old password no
        // longer works.
        server.addMember(phone, "abc123");
        LoginActivity login = start(LoginActivity.class, null);
        ForgetPwdActivity forget = next(login, R.id.login_forget_pwd_tv, ForgetPwdActivity.class);
        type(forget, R.id.forgetpwd_phone_edt, phone);
        forget.findViewById(R.id.forgetpwd_code_tv).performClick();
        // The reset flow's code is stored under purpose FindPwd, separate from the Reg codes.
        waitUntil(() -> server.smsCode(phone, "FindPwd") != null);
        // Filling the code view submits it; once the server accepts the code, the screen starts
        // the update-password screen.
        code(forget, R.id.verify_code_view, server.smsCode(phone, "FindPwd"));
        waitUntil(() -> shadowOf(forget).peekNextStartedActivity() != null);
        UpdatePwdActivity update = next(forget, UpdatePwdActivity.class);
        type(update, R.id.update_pwd_pwd_edt, "xyz789");
        type(update, R.id.update_pwd_pwd_agin_edt, "xyz789");
        // Clicking this view submits both password fields.
        update.findViewById(R.id.update_pwd_code_tv).performClick();
        waitUntil(update::isFinishing);
        assertEquals(string(R.string.str_toast_reset_pwd_success), ShadowToast.getTextOfLatestToast());
        // The forgotten-password screen closes too, which leaves the login screen from the start
        // of the test in front.
        assertTrue(forget.isFinishing());

        // The same login screen is reused: the old password now gets the server's wrong-password
        // message.
        assertEquals("密码错误", logIn(login, phone, "abc123"));
        logIn(login, phone, "xyz789");
        assertLoggedIn(phone);
    }

    @Test
    public void job4_weChatAndQq() {
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(R.id.login_weixin_layout).performClick();
        // Robolectric's package manager starts with neither app installed, so each button shows
        // its not-installed toast.
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.login_qq_layout).performClick();
        assertEquals("您还未安装QQ", ShadowToast.getTextOfLatestToast());

        // WeChat answers WXEntryActivity with an auth code; the login screen goes on with third-party login
        WXEntryActivity entry = start(WXEntryActivity.class, null);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-4";
        // After onResp the entry screen finishes, and the login screen, which is still open, goes
        // on to start phone binding with the code.
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent bind = started(login, BindPhoneActivity.class);
        assertEquals("wx-code-4", bind.getStringExtra(BindPhoneActivity.KEY));
        // TYPE 0 marks the WeChat path; the QQ path below expects 1.
        assertEquals(0, bind.getIntExtra(BindPhoneActivity.TYPE, -1));

        // with QQ installed, QQ signs the device's account in; a new account goes on to bind a phone
        shadowOf(login.getPackageManager()).installPackage(qq());
        // Once the package from qq() is installed, the same button takes the QQ path instead of
        // toasting.
        login.findViewById(R.id.login_qq_layout).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Type 1 marks the QQ path.
        assertEquals(1, started(login, BindPhoneActivity.class).getIntExtra(BindPhoneActivity.TYPE, -1));
    }

    @Test
    public void job5_thirdPartyAccountBindsPhoneThenSetsPassword() throws Exception {
        String phone = "13810000005";
        LoginActivity login = start(LoginActivity.class, null);
        // what QQ hands the login listener once the user agrees
        login.getPresneter().getListener().onComplete(new JSONObject().put("openid", "qq-openid-5"));
        // The listener's answer alone must bring the login screen to the bind-phone screen, with
        // no QQ app involved.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindPhoneActivity bind = next(login, BindPhoneActivity.class);
        // Checks the title the bind screen shows when it is reached this way.
        assertEquals(string(R.string.str_title_bind_phone), text(bind, R.id.title_tv));
        type(bind, R.id.et_phone, phone);
        bind.findViewById(R.id.btn_sms).performClick();
        waitUntil(() -> string(R.string.str_toast_send_code_success).equals(ShadowToast.getTextOfLatestToast()));
        // The Verify_mobile code is read only after the send toast, because the server issues it
        // on the click; entering it submits.
        code(bind, R.id.vcv_bind_phone, server.smsCode(phone, "Verify_mobile"));
        waitUntil(bind::isFinishing);
        assertEquals(string(R.string.str_toast_bind_phone_success), ShadowToast.getTextOfLatestToast());
        // Binding leaves a SetPwdActivity intent behind it and also closes the login screen.
        started(bind, SetPwdActivity.class);
        assertTrue(login.isFinishing());
        // The stored user id equals the server's id for this phone, so the third-party account is
        // now tied to that phone.
        assertLoggedIn(phone);
    }

    @Test
    public void job6_logInWhereAskedReturnsThereLoggedIn() {
        String phone = "13810000010";
        server.addMember(phone, "abc123");
        // One member logs in from four places; between them only the stored flag is cleared, so
        // each screen shows its login prompt again.
        UserPrefs prefs = new UserPrefs();
        MainActivity main = openMain();
        // tab() switches to the named tab and returns its fragment; the shelf's login button leads
        // to the login screen.
        View shelf = tab(main, string(R.string.str_tab_two)).getView();
        shelf.findViewById(R.id.login_b).performClick();
        logInFrom(main, phone);
        // The shelf hides its login prompt once the member is logged in.
        assertEquals(View.GONE, shelf.findViewById(R.id.login_lay).getVisibility());

        prefs.setIsLoginStatus(false);
        View me = tab(main, string(R.string.str_tab_three)).getView();
        me.findViewById(R.id.fragment_user_avatar).performClick();
        logInFrom(main, phone);
        // The user tab shows its exit text only to a logged-in member.
        assertEquals(View.VISIBLE, me.findViewById(R.id.fragment_user_exitText).getVisibility());

        prefs.setIsLoginStatus(false);
        CommicDetailActivity detail = start(CommicDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CommicDetailActivity.class).putExtra(CommicDetailActivity.COMMIC_ID, "cm02"));
        TextView collect = detail.findViewById(R.id.collectionText);
        // Waits for the detail page to load and show the not-collected label before the tap.
        waitUntil(() -> "收藏".equals(collect.getText().toString()));
        detail.findViewById(R.id.bottomLayout).performClick();
        // Collecting while logged out opens a popup, and its login button leads to the login
        // screen.
        popup(detail, R.id.loginButton).performClick();
        logInFrom(detail, phone);
        waitUntil(() -> detail.findViewById(R.id.loadingView).getVisibility() == View.GONE);   // reloaded for the member
        detail.findViewById(R.id.bottomLayout).performClick();
        // After the reload, the same tap collects, and the label turns to collected.
        waitUntil(() -> "已收藏".equals(collect.getText().toString()));

        prefs.setIsLoginStatus(false);
        ReadActivity reader = start(ReadActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class)
                .putExtra(ReadActivity.COMMIC_ID, "cm01").putExtra(ReadActivity.INDEX, 3));
        // The reader opens cm01 at index 3, and more than 8 items must be loaded before the scroll
        // to position 8 can land.
        RecyclerView pages = reader.findViewById(R.id.recycler_view);
        waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() > 8);
        toEndOfChapter3(pages);
        // Scrolling past chapter 3's end while logged out shows a popup with a login button.
        popup(reader, R.id.login).performClick();
        logInFrom(reader, phone);
        waitUntil(() -> {   // once reloaded for the member, the same move brings the pay popup
            toEndOfChapter3(pages);
            return popup(reader, R.id.chapter_num) != null;
        });
    }

    // ---- rules ----

    @Test
    public void phoneIsElevenCharactersAndEnablesTheCodeButton() {
        RegisterActivity reg = start(RegisterActivity.class, null);
        View button = reg.findViewById(R.id.register_code_tv);
        // With ten digits the button keeps the first colour and a click shows no toast; with
        // eleven digits the colour changes and a click sends a code.
        type(reg, R.id.register_phone_edt, "1381000000");
        assertEquals(0xFFCCCCCC, ((GradientDrawable) button.getBackground()).getColor().getDefaultColor());
        button.performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        type(reg, R.id.register_phone_edt, "13810000006");
        assertEquals(0xFFFF7A00, ((GradientDrawable) button.getBackground()).getColor().getDefaultColor());
        button.performClick();
        waitUntil(() -> server.smsCode("13810000006", "Reg") != null);
    }

    @Test
    public void passwordNeedsLettersAndDigitsSixToSixteen() {
        RegisterActivity reg = start(RegisterActivity.class, null);
        type(reg, R.id.register_phone_edt, "13810000007");
        String format = string(R.string.str_toast_pwd_format_error);
        // The cases are letters only, 4 characters, 17 characters and an inner space; each one
        // gets the format toast.
        assertEquals(format, register(reg, "abcdef", "abcdef", "000000"));
        assertEquals(format, register(reg, "ab12", "ab12", "000000"));
        assertEquals(format, register(reg, "abc123abc123abc12", "abc123abc123abc12", "000000"));
        assertEquals(format, register(reg, "abc 123", "abc 123", "000000"));
        // An empty repeat counts as a mismatch rather than a format error, since the first field,
        // abc123, is valid.
        assertEquals(string(R.string.str_toast_pwd_not_eq), register(reg, "abc123", "", "000000"));
    }

    @Test
    public void passwordTravelsAsGbkMd5() {
        String phone = "13810000008";
        LoginActivity login = start(LoginActivity.class, null);
        RegisterActivity reg = next(login, R.id.login_regist_tv, RegisterActivity.class);
        type(reg, R.id.register_phone_edt, phone);
        // A fresh phone goes through the full path, so the stored password comes from the server's
        // reply.
        reg.findViewById(R.id.register_code_tv).performClick();
        waitUntil(() -> server.smsCode(phone, "Reg") != null);
        register(reg, "abc123", "abc123", server.smsCode(phone, "Reg"));
        // UserPrefs is read only once the screen has finished, after the reply has been handled.
        waitUntil(reg::isFinishing);
        // the server keeps the password as sent and returns it; the device keeps only a digest of that credential
        assertEquals(Md5Util.getMD5ofStr("e99a18c428cb38d5f260853678922e03"), new UserPrefs().getUserPwd());
    }

    @Test
    public void loginPostsOneLoginEventAndClosesTheLoginScreen() {
        String phone = "13810000009";
        server.addMember(phone, "abc123");
        LoginActivity login = start(LoginActivity.class, null);
        // A phone that fails the local check posts no event.
        logIn(login, "1381000000", "abc123");
        assertEquals(0, loginEvents);
        logIn(login, phone, "abc123");
        // Exactly one event is posted for a successful login.
        assertEquals(1, loginEvents);
        assertTrue(login.isFinishing());
    }

    // ---- helpers ----

    /** Clicks viewId on from and opens the screen it started. */
    private static <T extends Activity> T next(Activity from, int viewId, Class<T> screen) {
        from.findViewById(viewId).performClick();
        return next(from, screen);
    }

    /** On the login screen from started, logs in and waits until it closes. */
    private static void logInFrom(Activity from, String phone) {
        // The login screen must be the next activity started by from; every caller's member uses
        // abc123.
        LoginActivity login = next(from, LoginActivity.class);
        logIn(login, phone, "abc123");
        waitUntil(login::isFinishing);
    }

    /** Scrolls the reader (cm01 from chapter 3) onto chapter 3's last page and a little on, as a finger does. */
    private static void toEndOfChapter3(RecyclerView pages) {
        // Jumps with zero offset so that item 8 sits at the top, waits for the layout to report
        // it, then scrolls 5 pixels so that a real scroll is dispatched past that page.
        LinearLayoutManager layout = (LinearLayoutManager) pages.getLayoutManager();
        layout.scrollToPositionWithOffset(8, 0);
        waitUntil(() -> layout.findFirstVisibleItemPosition() == 8);
        pages.scrollBy(0, 5);
    }

    /** Types into the VerifyCodeView's input field. */
    private static void code(Activity a, int id, String s) {
        // Every EditText child of the view gets the text, whatever order the children are in.
        ViewGroup view = a.findViewById(id);
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof EditText) ((EditText) view.getChildAt(i)).setText(s);
        }
    }

    /** Logs in and returns the toast shown (null when none). */
    private static String logIn(LoginActivity login, String phone, String pwd) {
        // Resetting first means a toast from an earlier attempt can neither end the wait nor be
        // returned.
        ShadowToast.reset();
        type(login, R.id.register_phone_edt, phone);
        type(login, R.id.login_pwd_edt, pwd);
        login.findViewById(R.id.login_login_tv).performClick();
        // A success shows no toast, so finishing also ends the wait and the method returns null.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null || login.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    /** Fills the passwords and the code (which submits) and returns the toast shown. */
    private static String register(RegisterActivity reg, String pwd, String rePwd, String code) {
        ShadowToast.reset();
        type(reg, R.id.register_pwd_edt, pwd);
        type(reg, R.id.register_pwd_agin_edt, rePwd);
        // Clearing first means the text always changes, so the view submits again even when the
        // same code is typed twice, as with 000000 in the password-rule test.
        code(reg, R.id.verify_code_view, "");
        code(reg, R.id.verify_code_view, code);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null || reg.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Checks the stored login flag and that the stored user id equals the stub server's id for
     * this phone.
     */
    private static void assertLoggedIn(String phone) {
        UserPrefs prefs = new UserPrefs();
        assertTrue(prefs.getIsLoginStatus());
        assertEquals(server.memberId(phone), prefs.getUserId());
    }
}
