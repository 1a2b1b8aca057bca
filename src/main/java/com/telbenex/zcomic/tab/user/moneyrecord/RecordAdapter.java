/*
 * Binds each balance record to a row showing its source, date and amount.
 */
package com.telbenex.zcomic.tab.user.moneyrecord;

import com.telbenex.zcomic.R;
import com.telbenex.zcomic.model.ReadRecordPage;
import app.adapter.SingleTypeAdapter;
import app.adapter.ViewHolder;

class RecordAdapter extends SingleTypeAdapter<ReadRecordPage.ReadRecord> {
    MoneyRecordActivity self;


    RecordAdapter(MoneyRecordActivity s, int layoutResourceId) {
        super(s, layoutResourceId);
        self = s;
    }

    @Override
    protected void convertItem(ViewHolder item, ReadRecordPage.ReadRecord balanceRecord, int position) {
        item.setText(R.id.tv_from, balanceRecord.getFrom());
        item.setText(R.id.tv_date, balanceRecord.getDate());
        // Records of type "0" get a leading plus sign and others are shown as returned; for
        // example, number 5 of type "0" reads "+5萝贝" and of type "1" reads "5萝贝".
        item.setText(R.id.tv_number, (balanceRecord.getType().equals("0")? "+" : "")+balanceRecord.getNumber() +"萝贝");
    }
}
