/*
 * Builds and shows two popups with CustomPopWindow: an invite prompt centered on a view, and a
 * full-screen pay confirmation anchored below one. Each show method inflates its layout, wires the
 * buttons to listener classes and stores the shown window in the package-visible popup field. The
 * listeners read that field at click time to dismiss, and each show overwrites it, so a listener
 * closes whichever popup this helper showed last.
 */
package com.telbenex.zcomic.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.design.button.MaterialButton;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zhouwei.library.CustomPopWindow;
import com.telbenex.zcomic.R;

public class PopupHelper {

    /**
     * Holds the window returned by showAtLocation or showAsDropDown, which the listener classes
     * dismiss.
     */
    CustomPopWindow popup;

    public void showInvitePop(View view, FragmentActivity activity){//是否弹出邀请码的弹窗
        // Returns without showing when the user has opted out, is not logged in, or either
        // argument is null; each preference check builds its own UserPrefs.
        if (new UserPrefs().getUserInviteNoShow() || !new UserPrefs().getIsLoginStatus() || view == null || activity == null) {
            return;
        }

        // The layout is inflated with a null parent, so the layout params on the XML root are not
        // applied; the root's minWidth keeps the popup at its width.
        ConstraintLayout popView = (ConstraintLayout) LayoutInflater.from(activity).inflate(
                R.layout.popup_comic_invite_layout, null);
        ImageView closeImage = popView.findViewById(R.id.iv_comic_popup_close);
        closeImage.setOnClickListener(new DismissListener(this));
        MaterialButton openButton = popView.findViewById(R.id.bt_comic_popup_open);
        openButton.setOnClickListener(new TabSwitchListener(this, activity));
        MaterialButton noShowButton = (MaterialButton)popView.findViewById(R.id.bt_comic_popup_no_show);
        noShowButton.setOnClickListener(new NoShowListener(this));
        // Dims the screen behind the popup to alpha 0.7 and centers the popup over view's window
        // with no offset.
        popup = new CustomPopWindow.PopupWindowBuilder(activity)
                .setView(popView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(.7f)
                .create().showAtLocation(view, Gravity.CENTER, 0, 0);
    }


    public void showPayPop(View view, FragmentActivity activity, PayCallback callback) {
        // Only the confirm view gets a listener here, and outside touches do not dismiss this
        // popup.
        FrameLayout popView = (FrameLayout) LayoutInflater.from(activity)
            .inflate(R.layout.popup_comic_pay_layout, null);
        TextView openButton = popView.findViewById(R.id.tv_comic_pay_confirm);
        openButton.setOnClickListener(new PayConfirmListener(this, callback));
        // Sized to match the parent in both directions and shown as a drop-down anchored at view.
        popup = new CustomPopWindow.PopupWindowBuilder(activity)
            .setView(popView)
            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            .enableOutsideTouchableDissmiss(false)
            .create().showAsDropDown(view);
    }

    /**
     * Run by PayConfirmListener before the popup closes; it takes no arguments, so the caller must
     * capture whatever it needs.
     */
    public interface PayCallback {
        void callback();
    }

}
