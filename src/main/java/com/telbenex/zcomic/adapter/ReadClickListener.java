/*
 * Opens the reader for one purchased comic when its button is tapped. It passes the item's comic
 * id, section sort, section size, section id, author, app name and image to
 * ReadActivity.intoActivity, using the adapter's activity.
 */
package com.telbenex.zcomic.adapter;

import android.view.View;

import com.telbenex.zcomic.model.ComicHistory;
import com.telbenex.zcomic.tab.index.page.ReadActivity;

class ReadClickListener implements View.OnClickListener {
    ReadClickListener(BuyAdapter adapter,ComicHistory item) {
        this.adapter = adapter;
        this.item = item;
    }
    final BuyAdapter adapter;
    final ComicHistory item;
    @Override
    public void onClick(View v) {
        // Items with status "CLOSE" do nothing on tap, which matches the greyed button BuyAdapter
        // draws for them.
        if(item.getStatus().equals("CLOSE"))
            return;
        ReadActivity.intoActivity(adapter.activity,item.getComicId(),item.getSectionSort(),item.getSectionSize(),item.getComicSectionId(),item.getComicAuthor(),item.getComicAppName(),item.getComicImg());
    }
}
