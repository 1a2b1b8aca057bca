/*
 * Click handler on the balance screen's record row; it opens MoneyRecordActivity, using the owning
 * MoneyActivity as the starting context.
 */
package com.telbenex.zcomic.tab.user.money;

import android.view.View;

import com.telbenex.zcomic.tab.user.moneyrecord.MoneyRecordActivity;

//打开收支明细
class OpenRecordListener implements View.OnClickListener {
    MoneyActivity activity;

    OpenRecordListener(MoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MoneyRecordActivity.intoActivity(activity.self);
    }

}
