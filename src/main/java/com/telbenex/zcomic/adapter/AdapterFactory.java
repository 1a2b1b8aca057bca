/*
 * Creates the package's list adapters. Each adapter is tied to one fixed row layout and returned
 * as a SingleTypeAdapter of its item type. The adapter classes are package-private, so code
 * outside this package can get them only through these methods. Every adapter also receives this
 * factory instance.
 */
package com.telbenex.zcomic.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import app.adapter.SingleTypeAdapter;
import com.telbenex.zcomic.R;
import com.telbenex.zcomic.model.ComicDetail;
import com.telbenex.zcomic.model.GuessLikeComic;
import com.telbenex.zcomic.model.ComicFullDetail;
import com.telbenex.zcomic.model.ComicHistory;
import com.telbenex.zcomic.model.MemberCollection;

public class AdapterFactory {
    /**
     * fromDetail must be true only when the activity is a CommicDetailActivity, and false only
     * when it is a ChapterListActivity, because the adapter casts the activity to one of these
     * while binding rows.
     */
    public SingleTypeAdapter<ComicDetail.ComicSection> getDetailChapter(FragmentActivity activity,boolean fromDetail) {
        return new DetailChapterAdapter(this, activity, R.layout.item_chapter, fromDetail, activity);
    }

    public SingleTypeAdapter<MemberCollection> getCollectionAdapter(FragmentActivity activity,Fragment fragment) {
        return new CollectionAdapter(this, activity, R.layout.item_collection, fragment);
    }
    public SingleTypeAdapter<ComicHistory> getBuyAdapter(FragmentActivity activity,Fragment fragment) {
        return new BuyAdapter(this, activity, R.layout.item_buy, fragment, activity);
    }
    public SingleTypeAdapter<GuessLikeComic> getGuessLikeAdapter(FragmentActivity activity) {
        return new GuessLikeAdapter(this, activity, R.layout.item_guess_like, activity);
    }
    public SingleTypeAdapter<ComicFullDetail.ComicItem.ComicSection> getReadImgAdapter(FragmentActivity activity) {
        return new ReadImageAdapter(this, activity, R.layout.item_read_img, activity);
    }

}
