/*
 * Switches the record list to type "1" and reloads it, but only while type "0" is active, so
 * repeat taps are ignored.
 */
package com.telbenex.zcomic.tab.user.moneyrecord;

import android.view.View;

//打开支出
class ExpenseTabListener implements View.OnClickListener {
    MoneyRecordActivity self;

    ExpenseTabListener(MoneyRecordActivity s) {
        self = s;
    }

    @Override
    public void onClick(View v) {
        if (self.type.equals("0")) {
            self.type = "1";
            self.setTypeStyle();
        }
    }
}
