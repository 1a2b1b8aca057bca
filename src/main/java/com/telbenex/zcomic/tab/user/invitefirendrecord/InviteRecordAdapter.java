/*
 * Binds each invite-record row in the layout the activity passes in. The record's date and phone
 * number go into the row's two text views; position plays no part.
 */
package com.telbenex.zcomic.tab.user.invitefirendrecord;

import android.content.Context;

import app.adapter.SingleTypeAdapter;
import app.adapter.ViewHolder;

import com.telbenex.zcomic.R;
import com.telbenex.zcomic.model.PhoneRecordPage;

class InviteRecordAdapter extends SingleTypeAdapter<PhoneRecordPage.PhoneRecord> {
    final InviteFirendRecordActivity activity;

    InviteRecordAdapter(InviteFirendRecordActivity recordActivity, Context context, int layoutId) {
        super(context, layoutId);
        this.activity = recordActivity;
    }

    @Override
    protected void convertItem(ViewHolder holder, PhoneRecordPage.PhoneRecord phoneRecord, int position) {
        holder.setText(R.id.phone_record_date, phoneRecord.getDate());
        holder.setText(R.id.phone_record_number, phoneRecord.getPhone());

    }
}
