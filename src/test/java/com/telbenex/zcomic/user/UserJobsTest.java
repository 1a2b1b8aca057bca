/*
 * Drives the user tab of MainActivity, and the screens it opens, against the backend server from
 * ServerTest, first logged out and then as a member the test creates. member() registers a user
 * and leaves the device prefs as a login would, login() and callBackend() read or change server
 * state directly, and the form helpers type into fields and return the toast that follows. Tests
 * check screen text and drawable resource ids, prefs kept by UserPrefs, and the server's records.
 * The main field holds the screen that userTab() last opened; popup and started checks in several
 * tests run against it, so userTab() must come before clicking its rows.
 */
package com.telbenex.zcomic.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.ServerTest;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.login.login.LoginActivity;
import com.telbenex.zcomic.start.main.MainActivity;
import com.telbenex.zcomic.tab.user.about.AboutActivity;
import com.telbenex.zcomic.tab.user.agreement.AgreementActivity;
import com.telbenex.zcomic.tab.user.bindcode.BindCodeActivity;
import com.telbenex.zcomic.tab.user.invitefirend.InviteFirendActivity;
import com.telbenex.zcomic.tab.user.invitefirendrecord.InviteFirendRecordActivity;
import com.telbenex.zcomic.tab.user.money.MoneyActivity;
import com.telbenex.zcomic.tab.user.moneyrecord.MoneyRecordActivity;
import com.telbenex.zcomic.tab.user.question.QuestionActivity;
import com.telbenex.zcomic.tab.user.resetpwd.RestPwdActivity;
import com.telbenex.zcomic.tab.user.setpwd.SetPwdActivity;
import com.telbenex.zcomic.tab.user.video.VideoActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;

import app.net.ApiClient;
import app.net.RetrofitClient;
import retrofit2.Retrofit;
import util.text.Md5Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9: the user tab and its screens, against stubs/server. */
public class UserJobsTest extends ServerTest {

    /**
     * Replaced on every userTab() call, and by job9, which opens the main screen itself; the tab
     * view of the current screen belongs to this activity.
     */
    private MainActivity main;

    // ---- jobs ----

    @Test
    public void job1_tabShowsTheAccount() {
        View me = userTab();
        assertEquals(R.mipmap.fragment_user_head, resId(me, R.id.fragment_user_avatar));
        assertTrue(text(me, R.id.fragment_user_nickname_text).startsWith("快戳这里"));
        assertEquals("设置密码", text(me, R.id.fragment_user_pwdText));
        assertEquals(View.GONE, me.findViewById(R.id.fragment_user_exitText).getVisibility());
        me.findViewById(R.id.fragment_user_moneyLayout).performClick();
        // Logged out, the money row shows a login prompt whose confirm button opens LoginActivity.
        popup(main, R.id.login_confirm_confirm).performClick();
        started(main, LoginActivity.class);

        member(phone(), "abc123");
        me = userTab();
        assertTrue(text(me, R.id.fragment_user_nickname_text).startsWith("阿狸"));
        // After member() the avatar shows R.mipmap.ic_error, not the default head.
        assertEquals(R.mipmap.ic_error, resId(me, R.id.fragment_user_avatar));
        assertEquals("保密", text(me, R.id.fragment_user_sex_text));
        // Cache size such as 0.00M or 1,23M: one digit, a dot or comma, two digits, then M.
        assertTrue(text(me, R.id.fragment_user_cache).matches("\\d[.,]\\d\\dM"));
        assertEquals("修改密码", text(me, R.id.fragment_user_pwdText));
        assertEquals(View.VISIBLE, me.findViewById(R.id.fragment_user_exitText).getVisibility());
        // The tab stores the balance in UserPrefs; a new member's is "0".
        waitUntil(() -> "0".equals(new UserPrefs().getMoney()));   // the tab caches the balance
    }

    @Test
    public void job2_balanceAndMoneyRecords() throws Exception {
        String id = member(phone(), "abc123");
        // 16 videos at +5 each give 80, and the chapter order takes 5, so the balance is 75.
        for (int i = 0; i < 16; i++) callBackend("rest/video/save?memberId=" + id);
        callBackend("rest/order/save.do?memberId=" + id + "&comicId=cm01&sectionId=cm01s04");
        View me = userTab();
        waitUntil(() -> "75".equals(new UserPrefs().getMoney()));
        me.findViewById(R.id.fragment_user_moneyLayout).performClick();
        MoneyActivity money = next(main, MoneyActivity.class);
        waitUntil(() -> "萝贝：75个".equals(text(money, R.id.tv_1)));

        money.findViewById(R.id.get_money_record).performClick();
        MoneyRecordActivity records = next(money, MoneyRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_read_time_view_all_datas);
        // The first page holds 15 rows; one load-more adds the 16th, and a further request is
        // refused.
        waitUntil(() -> count(list) == 15);
        assertEquals("观看视频 +5萝贝", rowText(list, 0, R.id.tv_from) + " " + rowText(list, 0, R.id.tv_number));
        RefreshLayout refresh = records.findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> count(list) == 16);
        assertFalse(refresh.autoLoadMore());                        // all 16 rows are there

        // The zhichu button leaves only the chapter order, shown as title, chapter and cost.
        records.findViewById(R.id.zhichu).performClick();
        waitUntil(() -> count(list) == 1);
        assertEquals("星辰剑客 第4话 5萝贝", rowText(list, 0, R.id.tv_from) + " " + rowText(list, 0, R.id.tv_number));

        member(phone(), "abc123");                                  // nobody's money moved: empty state
        MoneyRecordActivity none = start(MoneyRecordActivity.class, null);
        waitUntil(() -> none.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.rv_read_time_view_all_datas).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)                         // draws the logo over the QR code
    public void job3_inviteFriendsSharesTheQrCode() throws Exception {
        // NATIVE graphics gives the QR bitmap real pixels, which ZXing can read further down.
        InviteFirendActivity invite = start(InviteFirendActivity.class, null);
        invite.findViewById(R.id.begin_invite_button).performClick();
        popup(invite, R.id.over_button).performClick();             // logged out: the login prompt
        // Logged out, the over_button in the popup sends the user to LoginActivity.
        started(invite, LoginActivity.class);

        String phone = phone();
        member(phone, "abc123");
        invite.findViewById(R.id.begin_invite_button).performClick();
        popup(invite, R.id.ll_wechat_share).performClick();
        assertTrue(toasted("您还未安装微信"));
        popup(invite, R.id.ll_qq_share).performClick();
        assertTrue(toasted("您还未安装QQ"));

        // Once a package from qq() is installed, QQ sharing no longer toasts but starts an
        // activity.
        shadowOf(invite.getPackageManager()).installPackage(qq());
        popup(invite, R.id.ll_qq_share).performClick();
        waitUntil(() -> shadowOf(invite).peekNextStartedActivity() != null);
        // The activity started wraps the real share intent in EXTRA_INTENT; the inner one names
        // the QQ package and carries the image as a content URI.
        Intent share = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mobileqq", share.getComponent().getPackageName());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.telbenex.zcomic.fileprovider", image.getAuthority());
        Bitmap qr = ((BitmapDrawable) ((ImageView) shadowOf(invite.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        // The ARGB pixels of the popup's QR image are decoded by ZXing, and the text must be the
        // server's invite link with this member's invite code.
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals(server.baseUrl() + "invite?code=" + login(phone, "abc123").getString("inviteCode"), new QRCodeReader()
                .decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText());
    }

    @Test
    public void job4_inviteRecords() throws Exception {
        String id = member(phone(), "abc123");
        // Each new member fills in this member's id as inviteCode, so 16 invite records belong to
        // it.
        for (int i = 0; i < 16; i++) callBackend("rest/member/fillInvite.do?inviteCode=" + id + "&memberId=" + server.addMember(phone(), "abc123"));
        userTab().findViewById(R.id.fragment_user_inviteLayout).performClick();
        InviteFirendRecordActivity records = next(main, InviteFirendRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.Monitor_RecyclerView);
        waitUntil(() -> count(list) == 15);
        // Invited phones start with 136 and show as 136 followed by four stars and the last four
        // digits.
        assertTrue(rowText(list, 0, R.id.phone_record_number).matches("136\\*{4}\\d{4}"));
        RefreshLayout refresh = records.findViewById(R.id.Monitor_RecyclerView_layout);
        ConnectivityManager net = (ConnectivityManager) records.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);          // a pull while offline asks for no page
        // Offline, load-more is still accepted but fetches nothing; the count stays at 15 until
        // the network is back.
        assertTrue(refresh.autoLoadMore());
        shadowOf(net).setActiveNetworkInfo(online);
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> count(list) == 16);
        assertFalse(refresh.autoLoadMore());

        member(phone(), "abc123");
        InviteFirendRecordActivity none = start(InviteFirendRecordActivity.class, null);
        waitUntil(() -> none.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
    }

    /** Job 2: a money-record load that fails after the screen was left offers its retry to no screen. */
    @Test
    public void leavingTheMoneyRecordsBeforeAFailedLoad() throws Exception {
        member(phone(), "abc123");
        RetrofitClient client = RetrofitClient.getInstance();
        Retrofit live = ReflectionHelpers.getField(client, "baseRetrofit");
        // A local socket on a free port with a backlog of 1, which accepts but never answers, so
        // the first page load hangs.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // RetrofitClient's baseRetrofit field is swapped by reflection so the screen's
            // requests go to the silent socket.
            ReflectionHelpers.setField(client, "baseRetrofit", new Retrofit.Builder().baseUrl("http://127.0.0.1:" + silent.getLocalPort() + "/").build());
            MoneyRecordActivity records = start(MoneyRecordActivity.class, null);
            Socket load = silent.accept();                  // the first page waits for its answer
            // The screen is finished and closed while the request is still open; closing the
            // socket then fails the request.
            records.finish();
            closed(records);
            load.close();                                   // then the connection drops
        } finally {
            // The real Retrofit goes back, even if the test fails, so later tests reach the
            // server.
            ReflectionHelpers.setField(client, "baseRetrofit", live);
        }
        // Passes once ApiClient's "money" flag turns false after the failed load, with the screen
        // already gone.
        waitUntil(() -> !ApiClient.getInstance().getHttp("money"));
    }

    @Test
    public void job5_enterAnInviteCode() throws Exception {
        String friendPhone = phone(), friend = server.addMember(friendPhone, "abc123");
        String code = login(friendPhone, "abc123").getString("inviteCode");
        String myPhone = phone();
        member(myPhone, "abc123");
        BindCodeActivity bind = start(BindCodeActivity.class, null);
        // Empty, unknown and own codes each end in a toast; only a friend's code succeeds and
        // closes the screen.
        assertEquals(string(R.string.error_code_bind), bindCode(bind, ""));
        assertEquals("邀请码不存在", bindCode(bind, "ZZZZZZ"));
        assertEquals("不能填写自己的邀请码", bindCode(bind, login(myPhone, "abc123").getString("inviteCode")));
        assertEquals(string(R.string.success_code_bind), bindCode(bind, code));
        assertTrue(bind.isFinishing());
        assertEquals(code, new UserPrefs().getFirendInvitecodeId());
        // Binding stores the friend's code in UserPrefs and, on the server, sets the friend's id
        // as recommendId.
        assertEquals(friend, login(myPhone, "abc123").getString("recommendId"));
    }

    @Test
    public void job6_feedback() {
        String id = member(phone(), "abc123");
        userTab().findViewById(R.id.fragment_user_questionLayout).performClick();
        QuestionActivity q = next(main, QuestionActivity.class);
        // Content of spaces only counts as empty.
        assertEquals(string(R.string.question_empty_toast), submit(q, "  "));
        // Text with an emoji, written as a surrogate pair, is refused.
        assertEquals("请输入正确内容", submit(q, "好看\uD83D\uDE00"));
        // Valid text shows the submit_error_toast string, yet the screen finishes and the server
        // stores exactly that feedback.
        assertEquals(string(R.string.submit_error_toast), submit(q, "更新快一点"));
        assertTrue(q.isFinishing());
        assertEquals(Collections.singletonList("更新快一点"), server.feedback(id));
    }

    @Test
    public void job7_agreementAndAbout() throws Exception {
        View me = userTab();                                       // both open logged out
        me.findViewById(R.id.fragment_user_agreementLayout).performClick();
        AgreementActivity agreement = next(main, AgreementActivity.class);
        String html = callBackend("rest/useragreement/find.do").getJSONObject("data").getString("content");
        // The agreement comes as HTML from the backend; the screen shows its plain text as
        // Html.fromHtml gives it.
        waitUntil(() -> text(agreement, R.id.tv_content).equals(Html.fromHtml(html).toString()));
        assertEquals(string(R.string.agreement_label), text(agreement, R.id.tv_title));

        me.findViewById(R.id.fragment_user_aboutLayout).performClick();
        AboutActivity about = next(main, AboutActivity.class);
        // The version line is V followed by the package's versionName.
        assertEquals("V" + about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName, text(about, R.id.tv_version));
    }

    @Test
    public void job8_changeAndSetPassword() throws Exception {
        String phone = phone();
        member(phone, "abc123");
        userTab().findViewById(R.id.fragment_user_pwdLayout).performClick();
        RestPwdActivity change = next(main, RestPwdActivity.class);
        assertEquals("原密码错误", changePwd(change, "abc999", "xyz789", "xyz789"));
        assertEquals(string(R.string.reset_pwd_success), changePwd(change, "abc123", "xyz789", "xyz789"));
        assertTrue(change.isFinishing());
        // After the change the login screen refuses the old password and accepts the new one.
        assertEquals("密码错误", logIn(phone, "abc123"));
        logIn(phone, "xyz789");
        assertTrue(new UserPrefs().getIsLoginStatus());

        // a QQ account that has just bound a phone, as the bind-phone screen leaves it
        String qqPhone = phone(), id = callBackend("rest/keyLogin_fission.do?type=1&key=qq" + qqPhone).getJSONObject("data").getString("id");
        callBackend("rest/sendSms.do?type=Verify_mobile&mobile=" + qqPhone);
        // The SMS code the server stored for this phone binds it to the QQ account; the reply
        // carries the password value kept in prefs.
        JSONObject bound = callBackend("rest/insertAccount.do?type=1&memberId=" + id + "&mobile=" + qqPhone
                + "&code=" + server.smsCode(qqPhone, "Verify_mobile")).getJSONObject("data");
        UserPrefs prefs = new UserPrefs();
        prefs.setUserId(id);
        prefs.setIsLoginStatus(true);
        prefs.setUserPwd(bound.getString("password"));
        View me = userTab();
        // For this account the row offers to set a password rather than change it.
        assertEquals("设置密码", text(me, R.id.fragment_user_pwdText));
        me.findViewById(R.id.fragment_user_pwdLayout).performClick();
        SetPwdActivity set = next(main, SetPwdActivity.class);
        // Letters only are refused; letters with digits are accepted.
        assertEquals(string(R.string.pwd_illegality), setPwd(set, "abcdef", "abcdef"));
        assertEquals(string(R.string.set_success), setPwd(set, "qq1234", "qq1234"));
        assertTrue(set.isFinishing());
        me.findViewById(R.id.fragment_user_pwdLayout).performClick();   // the row now changes the password
        // After setting, the same row opens the change-password screen.
        started(main, RestPwdActivity.class);
        assertEquals("修改密码", text(userTab(), R.id.fragment_user_pwdText));
        logIn(qqPhone, "qq1234");
        assertEquals(id, new UserPrefs().getUserId());
    }

    @Test
    public void job9_sexCacheLogOutAndModes() throws Exception {
        String phone = phone();
        member(phone, "abc123");
        // Opening the main screen here also sets the main field, so popup and started checks below
        // use it; the shelf tab is kept to watch its login row.
        Fragment shelf = tab(main = openMain(), "书架");
        View me = tab(main, "我的").getView();
        me.findViewById(R.id.fragment_user_sexLayout).performClick();
        popup(main, R.id.sex_select_woman).performClick();
        assertEquals("女生", text(me, R.id.fragment_user_sex_text));
        // Choosing woman shows 女生 and stores sex "1" on the server.
        waitUntil(() -> "1".equals(login(phone, "abc123").getString("sex")));

        me.findViewById(R.id.fragment_user_cacheLayout).performClick();
        assertEquals("0M", text(me, R.id.fragment_user_cache));
        assertTrue(toasted(string(R.string.button_clear_cache_success)));

        assertEquals(R.mipmap.checkbox_1, resId(me, R.id.fragment_user_readModeIcon));
        me.findViewById(R.id.fragment_user_readModeLayout).performClick();
        // Read mode starts as 1 with checkbox_1; one click stores 0 and shows checkbox_0.
        assertEquals(0, new UserPrefs().getReadModel());
        assertEquals(R.mipmap.checkbox_0, resId(me, R.id.fragment_user_readModeIcon));
        // The model row only toggles its icon between checkbox_1 and checkbox_0.
        me.findViewById(R.id.fragment_user_modelLayout).performClick();
        assertEquals(R.mipmap.checkbox_1, resId(me, R.id.fragment_user_modeIcon));
        me.findViewById(R.id.fragment_user_modelLayout).performClick();
        assertEquals(R.mipmap.checkbox_0, resId(me, R.id.fragment_user_modeIcon));

        View shelfLogin = shelf.getView().findViewById(R.id.login_lay);
        assertEquals(View.GONE, shelfLogin.getVisibility());
        me.findViewById(R.id.fragment_user_exitText).performClick();
        popup(main, R.id.exit_info_exit).performClick();
        assertFalse(new UserPrefs().getIsLoginStatus());
        assertTrue(text(me, R.id.fragment_user_nickname_text).startsWith("快戳这里"));
        assertEquals(View.GONE, me.findViewById(R.id.fragment_user_exitText).getVisibility());
        // Logging out resets the user tab and also shows the shelf tab's login row, which was
        // hidden while logged in.
        assertEquals(View.VISIBLE, shelfLogin.getVisibility());
    }

    @Test
    public void job10_watchAVideo() {
        VideoActivity video = start(VideoActivity.class, null);
        video.findViewById(R.id.video_go_btn).performClick();
        popup(video, R.id.pop_goto_login_sure_tv).performClick();
        started(video, LoginActivity.class);

        String id = member(phone(), "abc123");
        video.findViewById(R.id.video_go_btn).performClick();
        // Watching while logged in adds 5 to the server balance and a single +5 money record.
        waitUntil(() -> server.balance(id) == 5);
        RecyclerView list = start(MoneyRecordActivity.class, null).findViewById(R.id.rv_read_time_view_all_datas);
        waitUntil(() -> count(list) == 1);
        assertEquals("观看视频 +5萝贝", rowText(list, 0, R.id.tv_from) + " " + rowText(list, 0, R.id.tv_number));
    }

    // ---- rules ----

    @Test
    public void rowsThatNeedLoginAskForIt() {
        View me = userTab();
        int[] guarded = {R.id.fragment_user_moneyLayout, R.id.fragment_user_readModeLayout, R.id.fragment_user_taskLayout,
                R.id.fragment_user_inviteLayout, R.id.fragment_user_questionLayout, R.id.fragment_user_pwdLayout,
                R.id.fragment_user_sexLayout};
        // Each guarded row starts no activity but shows the login prompt; cancel closes it, so the
        // popup is gone before the next row.
        for (int row : guarded) {
            me.findViewById(row).performClick();
            assertNull(shadowOf(main).getNextStartedActivity());
            popup(main, R.id.login_confirm_cancel).performClick();
            assertNull(popup(main, R.id.login_confirm_cancel));
        }
        // The read-mode row was among the guarded ones and did not toggle the mode while logged
        // out.
        assertEquals(1, new UserPrefs().getReadModel());
        me.findViewById(R.id.fragment_user_avatar).performClick();
        // The avatar goes straight to LoginActivity, with no prompt.
        started(main, LoginActivity.class);

        member(phone(), "abc123");
        me.findViewById(R.id.fragment_user_taskLayout).performClick();  // logged in: on to the 福利 tab
        // Logged in, the task row switches the main screen to the fragment tagged 福利.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("福利") != null
                && main.getSupportFragmentManager().findFragmentByTag("福利").isVisible());
    }

    @Test
    public void openingTheTabKeepsTheReadingMode() {
        member(phone(), "abc123");
        // Opening the tab twice leaves the stored mode of 1 and its checkbox_1 icon unchanged.
        for (int i = 0; i < 2; i++) assertEquals(R.mipmap.checkbox_1, resId(userTab(), R.id.fragment_user_readModeIcon));
        assertEquals(1, new UserPrefs().getReadModel());
        new UserPrefs().setReadModel(0);
        // A mode set in prefs from outside is what the next tab shows.
        assertEquals(R.mipmap.checkbox_0, resId(userTab(), R.id.fragment_user_readModeIcon));
        assertEquals(0, new UserPrefs().getReadModel());
    }

    @Test
    public void passwordRules() {
        member(phone(), "abc123");
        RestPwdActivity change = start(RestPwdActivity.class, null);
        // A null result means no toast within the wait: the button did nothing.
        assertNull(changePwd(change, "", "xyz789", "xyz789"));      // no old password: submit stays off
        assertNull(changePwd(change, "abc123", "xyz789", "xyz788")); // repeat differs: submit stays off
        // Digits only, and five characters, both fail the format check for a new password.
        assertEquals("新密码格式不正确", changePwd(change, "abc123", "123456", "123456"));
        assertEquals("新密码格式不正确", changePwd(change, "abc123", "abc12", "abc12"));
        SetPwdActivity set = start(SetPwdActivity.class, null);
        assertNull(setPwd(set, "abc123", "abc124"));
        assertEquals(string(R.string.pwd_illegality), setPwd(set, "123456", "123456"));
        // 17 characters, abc123 twice plus abc12, are refused like digits only.
        assertEquals(string(R.string.pwd_illegality), setPwd(set, "abc123abc123abc12", "abc123abc123abc12"));
    }

    @Test
    public void pagingStopsAtTheCount() throws Exception {
        String id = member(phone(), "abc123");
        for (int i = 0; i < 15; i++) callBackend("rest/video/save?memberId=" + id);
        MoneyRecordActivity records = start(MoneyRecordActivity.class, null);
        RecyclerView list = records.findViewById(R.id.rv_read_time_view_all_datas);
        waitUntil(() -> count(list) == 15);
        // Exactly 15 rows fill the first page, and load-more is refused.
        assertFalse(((RefreshLayout) records.findViewById(R.id.refreshLayout)).autoLoadMore());
        records.findViewById(R.id.zhichu).performClick();           // no expense yet
        waitUntil(() -> records.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        // The shouru button brings back the 15 video rows and shows the list again.
        records.findViewById(R.id.shouru).performClick();
        waitUntil(() -> count(list) == 15 && list.getVisibility() == View.VISIBLE);
    }

    // ---- helpers ----

    /** A phone for a new member; invite records show it masked as 136****1234. */
    private static String phone() {
        return randomPhone("136");
    }

    /** A member on the server, logged in on the device as the login callback leaves the prefs. */
    private static String member(String phone, String pwd) {
        // The server member is created and logged in on the device; the prefs below are then
        // overwritten with fixed values.
        String id = logInNewMember(phone, pwd);
        UserPrefs prefs = new UserPrefs();
        prefs.setUserSex("保密");
        prefs.setUserNickname("阿狸");
        // Kept as the MD5 of the plain password, the same form login() sends to the backend.
        prefs.setUserPwd(Md5Util.getMD5ofStr(pwd));
        return id;
    }

    /** The member as the backend's login answers it. */
    private static JSONObject login(String phone, String pwd) throws IOException {
        // Asks the backend directly and leaves the device prefs untouched; returns the data object
        // with fields such as inviteCode, recommendId and sex.
        return callBackend("rest/login.do?mobile=" + phone + "&pwd=" + Md5Util.getMD5ofStr(pwd)).getJSONObject("data");
    }

    /** A new main screen on the user tab, returning the tab's view. */
    private View userTab() {
        // A fresh main screen each time, so the tab reads the current prefs and server state.
        main = openMain();
        return tab(main, "我的").getView();
    }

    /** Runs the action's request and returns the toast it ends with (null when none within a moment). */
    private static String toastAfter(Runnable action, Activity screen) {
        // Clears the earlier toast so it is not taken for this action's.
        ShadowToast.reset();
        action.run();
        // Waits at most 2000 ms, running the main looper every 20 ms, and stops early once a toast
        // shows or the screen starts finishing.
        long end = System.currentTimeMillis() + 2000;
        while (ShadowToast.getLatestToast() == null && !screen.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // A toast with a TextView view is read from that view; any other uses the toast text
        // ShadowToast recorded.
        return t.getView() instanceof TextView ? ((TextView) t.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static int resId(View root, int id) {
        // The resource id the ImageView's drawable was created from, compared with the mipmap ids.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String bindCode(BindCodeActivity a, String code) {
        type(a, R.id.code_input, code);
        return toastAfter(() -> a.findViewById(R.id.submit_button).performClick(), a);
    }

    private static String submit(QuestionActivity a, String content) {
        type(a, R.id.question_edit, content);
        return toastAfter(() -> a.findViewById(R.id.submit_question).performClick(), a);
    }

    private static String changePwd(RestPwdActivity a, String old, String pwd, String again) {
        type(a, R.id.user_rest_old_pwd_content, old);
        type(a, R.id.user_rest_new_pwd_content, pwd);
        type(a, R.id.user_rest_renew_pwd_content, again);
        return toastAfter(() -> a.findViewById(R.id.rest_btn).performClick(), a);
    }

    private static String setPwd(SetPwdActivity a, String pwd, String again) {
        type(a, R.id.setpwd_pwd, pwd);
        type(a, R.id.setpwd_repwd, again);
        return toastAfter(() -> a.findViewById(R.id.setpwd_pop).performClick(), a);
    }

    /** Logs in on the login screen; returns its toast (null when it logged in). */
    private String logIn(String phone, String pwd) {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.register_phone_edt, phone);
        type(login, R.id.login_pwd_edt, pwd);
        // On a successful login no toast shows within the wait, so the result is null.
        return toastAfter(() -> login.findViewById(R.id.login_login_tv).performClick(), login);
    }
}
