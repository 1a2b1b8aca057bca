/*
 * Click handler for the login prompt on BuyFragment that opens the login screen from the
 * fragment's activity.
 */
package com.telbenex.zcomic.purchase.buy;

import android.view.View;

import com.telbenex.zcomic.login.login.LoginActivity;

class BuyLoginListener implements View.OnClickListener {
    final BuyFragment fragment;

    BuyLoginListener(BuyFragment target) {
        this.fragment = target;
    }

    public void onClick(View view) {
        LoginActivity.intoActivity(this.fragment.getActivity());
    }
}
