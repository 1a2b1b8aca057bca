/*
 * Share-button handler: a logged-in user gets the share popup from the presenter, anyone else gets
 * the login prompt; both are anchored on the share button.
 */
package com.telbenex.zcomic.tab.user.invitefirend;

import android.view.View;

class InviteFirendShareListener implements View.OnClickListener {
    final InviteFirendActivity activity;

    InviteFirendShareListener(InviteFirendActivity inviteFirendActivity) {
        activity = inviteFirendActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.getPresneter().isLogin()) {
            this.activity.getPresneter().share(this.activity.shareButton);
            // The return keeps a logged-in user from also seeing the login prompt.
            return;
        }
        this.activity.showLoginPop(this.activity.shareButton);
    }
}
