/*
 * Receives the server's history result for HistoryPresenter and pushes it to the fragment, copying
 * each received record into the presenter's local database. On failure it shows a popup whose
 * callback, PayPopCallback, asks the presenter to load again. finish stops the refresh indicator.
 */
package com.telbenex.zcomic.history.ui;

import app.net.ApiClient;

import com.telbenex.zcomic.adapter.PopupHelper;
import com.telbenex.zcomic.model.ComicHistory;

import java.util.List;

class HistoryLoadCallback implements ApiClient.DataCallback<ComicHistory> {
    final HistoryPresenter presenter;

    HistoryLoadCallback(HistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(List<ComicHistory> list) {
        if (list != null && list.size() > 0) {
            // The view can be gone by the time the response arrives, and returning here also skips
            // the database writes.
            if (this.presenter.getView() == null) return;
            this.presenter.getView().setHistoryData(list);
            //加入本地数据库
            for(int i = list.size() - 1; i >= 0; i --){
                 // Walks the list from last to first, so the first item is written last. The item
                 // sort string is parsed to an int, and a non-numeric value throws
                 // NumberFormatException. The login flag is stored as 1 or 0, and the argument
                 // after it is always 1.
                 presenter.localDb.addHistory(list.get(i).getComicAuthor(),
                         list.get(i).getComicId(),
                         list.get(i).getComicImg(),
                         list.get(i).getSectionSize(),
                         list.get(i).getComicAppName(),
                         list.get(i).getComicSectionId(),
                         list.get(i).getSectionSort(),
                         list.get(i).getComicSectionItemId(),
                         Integer.parseInt(list.get(i).getComicSectionItemSort()),
                         presenter.userSession.getIsLoginStatus() ? 1 : 0,1,
                         list.get(i).getStatus());
            }
        }else{
            this.presenter.getView().setHistoryData(null);
        }
    }

    @Override
    public void success() {
        if (this.presenter.getView() == null) return;
        // A result with no list clears the screen to the empty state.
        this.presenter.getView().setHistoryData(null);
    }

    @Override
    public void success(ComicHistory item) {
    }

    @Override
    public void emptyDatas() {
    }

    @Override
    public void fail() {
        PopupHelper popupHelper = new PopupHelper();
        if (presenter.getView() == null) return;
        // The popup is anchored on the history RecyclerView returned by getPopView.
        popupHelper.showPayPop(presenter.getView().getPopView(),
                presenter.getView().getActivity(), new PayPopCallback(this));
    }

    @Override
    public void finish() {
        if (presenter.getView() == null) return;
        presenter.getView().stopRefresh();
    }
}
