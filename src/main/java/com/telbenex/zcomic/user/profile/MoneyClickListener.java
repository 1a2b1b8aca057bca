/*
 * Opens the account balance screen for a logged-in user; a logged-out user instead gets the login
 * prompt, which this code shows against the question row.
 */
package com.telbenex.zcomic.user.profile;

import android.view.View;

import com.telbenex.zcomic.tab.user.money.MoneyActivity;

//账户余额事件
class MoneyClickListener implements View.OnClickListener {
    final UserFragment fragment;

    MoneyClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getPresneter().isLogin())
            MoneyActivity.intoActivity(fragment.getActivity());
        else
            fragment.showLoginPop(fragment.questionLayout);
    }
}
