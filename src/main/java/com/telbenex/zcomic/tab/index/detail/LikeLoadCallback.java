/*
 * Passes a guess-you-like list to the view. Only the list form of success does anything; the
 * single-object success, fail and finish leave the screen untouched.
 */
package com.telbenex.zcomic.tab.index.detail;

import java.util.List;

import app.net.ApiClient;
import com.telbenex.zcomic.model.GuessLikeComic;

class LikeLoadCallback implements ApiClient.DataCallback<GuessLikeComic> {
    final CommicDetailPresenter presenter;
    LikeLoadCallback(CommicDetailPresenter presenter){this.presenter=presenter;}
    @Override
    public void success(GuessLikeComic commicDetailBean) {

    }

    @Override
    public void success() {

    }

    @Override
    public void success(List<GuessLikeComic> list) {
        // A null or empty list leaves the current like data unchanged.
        if(list!=null&&list.size()>0){
            if(presenter.getView()==null){
                return;
            }
            // The view receives the list only when it is non-empty and a view is still attached.
            presenter.getView().setLikeData(list);
        }
    }

    @Override
    public void emptyDatas() {

    }

    @Override
    public void fail() {

    }

    @Override
    public void finish() {

    }
}
