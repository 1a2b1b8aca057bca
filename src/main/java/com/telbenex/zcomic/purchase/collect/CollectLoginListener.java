/*
 * Click handler for the login prompt on CollectFragment; it opens the login screen from the
 * fragment's activity.
 */
package com.telbenex.zcomic.purchase.collect;

import android.view.View;

import com.telbenex.zcomic.login.login.LoginActivity;

class CollectLoginListener implements View.OnClickListener {
    final CollectFragment fragment;

    CollectLoginListener(CollectFragment target) {
        this.fragment = target;
    }

    public void onClick(View view) {
        LoginActivity.intoActivity(this.fragment.getActivity());
    }
}
