/*
 * Submit click handler: it shows loading first, since the presenter and its callback dismiss it,
 * then sends the field's trimmed code.
 */
package com.telbenex.zcomic.tab.user.bindcode;

import android.view.View;

class BindCodeSubmitListener implements View.OnClickListener {
    final BindCodeActivity activity;

    BindCodeSubmitListener(BindCodeActivity bindCodeActivity) {
        activity = bindCodeActivity;
    }

    @Override
    public void onClick(View v) {
        activity.showLoading();
        activity.getPresneter().bindCode(activity.getCode());
    }
}
