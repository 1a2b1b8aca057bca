/*
 * Opens the question screen for a logged-in user; a logged-out user instead gets the login prompt,
 * shown against the question row.
 */
package com.telbenex.zcomic.user.profile;

import android.view.View;

import com.telbenex.zcomic.tab.user.question.QuestionActivity;

//问题点击事件
class QuestionClickListener implements View.OnClickListener {
    final UserFragment fragment;

    QuestionClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getPresneter().isLogin())
            QuestionActivity.intoActivity(fragment.getActivity());
        else
            fragment.showLoginPop(fragment.questionLayout);
    }
}
