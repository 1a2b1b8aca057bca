/*
 * Switches the record list back to type "0" and reloads through setTypeStyle; when "0" is already
 * selected the tap is ignored.
 */
package com.telbenex.zcomic.tab.user.moneyrecord;

import android.view.View;

//打开收入
class IncomeTabListener implements View.OnClickListener {
    MoneyRecordActivity self;

    IncomeTabListener(MoneyRecordActivity s) {
        self = s;
    }

    @Override
    public void onClick(View v) {
        if (self.type.equals("1")) {
            self.type = "0";
            self.setTypeStyle();
        }
    }

}
