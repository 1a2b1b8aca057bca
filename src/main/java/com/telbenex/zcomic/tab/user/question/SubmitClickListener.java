/*
 * Starts a question submit on click; loading is shown first because every early exit of
 * submitQuestion dismisses it.
 */
package com.telbenex.zcomic.tab.user.question;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final QuestionActivity activity;

    SubmitClickListener( QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showLoading();
        activity.getPresneter().submitQuestion();
    }
}
