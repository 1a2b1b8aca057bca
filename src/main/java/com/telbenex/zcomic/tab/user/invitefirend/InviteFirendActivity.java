/*
 * Invite-friends screen with a share button. When the user is logged in, a click goes to the
 * presenter's share popup. Otherwise showLoginPop opens a bottom popup, whose cancel and login
 * buttons are separate listener classes that dismiss it through loginPopup. The title view found
 * in initView is filled in initListener. onActivityResult sends a returned content URI to the
 * system share chooser as an image.
 */
package com.telbenex.zcomic.tab.user.invitefirend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.mvp.BaseActivity;
import ui.statusbar.StatusBarHelper;
import com.telbenex.baselibrary.size.DisplayUtil;

import com.example.zhouwei.library.CustomPopWindow;

import com.umeng.analytics.MobclickAgent;
import com.telbenex.zcomic.R;

public class InviteFirendActivity extends BaseActivity<InviteFirendActivity, InviteFirendPresenter> {

    /**
     * Lets the listener classes reach this activity, and is what createView returns as the
     * presenter's view.
     */
    InviteFirendActivity self = this;

    /**
     * Assigned only in showLoginPop; the popup listeners dismiss through it, so they act on the
     * most recently shown popup.
     */
    CustomPopWindow loginPopup;
    /**
     * Package-visible so the share listener can anchor either popup on it.
     */
    TextView shareButton;
    private TextView titleView;
    private ImageView backButton;

    public static void intoActivity(FragmentActivity activity) {
        Intent intent = new Intent(activity, InviteFirendActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void readArguments(Bundle bundle) {
        setContentView(R.layout.activity_invite_firend);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        StatusBarHelper.hideStatusBar(self);
        // Needs titleView, which initView assigns.
        setTitle(getResources().getString(R.string.text_invite_result));
    }

    @Override
    public InviteFirendPresenter createPresneter() {
        return new InviteFirendPresenter();
    }

    @Override
    public InviteFirendActivity createView() {
        return self;
    }

    @Override
    protected void initEvent() {
        backButton.setOnClickListener(new InviteFirendBackListener(this));
        shareButton.setOnClickListener(new InviteFirendShareListener(this));
    }

    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.title_view);
        shareButton = (TextView) findViewById(R.id.begin_invite_button);
        backButton = (ImageView) findViewById(R.id.back_button);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the result is OK and the request code is 2019; any other result only
        // reaches the superclass handler.
        if (resultCode == RESULT_OK && requestCode == 2019) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.SUBJECT", "分享至：");
            // The URI from the returned intent is attached as the stream, typed as an image by the
            // line above.
            intent.putExtra("android.intent.extra.STREAM", data.getData());
            self.startActivity(Intent.createChooser(intent, "分享至："));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * An overload taking String, so the String call in initListener lands here and writes the
     * layout's title view rather than the window title.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void showLoginPop(View anchorView) {
        // Inflated without a parent, so the popup builder below supplies the size.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this.self).inflate(R.layout.center_dialog_vip_prompt, null);
        TextView cancelView = (TextView) linearLayout.findViewById(R.id.cancel_button);
        TextView loginView = (TextView) linearLayout.findViewById(R.id.over_button);
        cancelView.setOnClickListener(new InviteFirendPopCancelListener(this));
        loginView.setOnClickListener(new InviteFirendPopLoginListener(this));
        // The popup spans the full display width and is 149dp tall. It dims the background to 0.7
        // alpha and sits at the bottom of the window holding anchorView.
        this.loginPopup = new CustomPopWindow.PopupWindowBuilder(this.self).setView(linearLayout).size(getWindowManager().getDefaultDisplay().getWidth(), DisplayUtil.dp2px(this.self, 149.0F)).enableBackgroundDark(true).setBgDarkAlpha(0.7F).create().showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }
}
