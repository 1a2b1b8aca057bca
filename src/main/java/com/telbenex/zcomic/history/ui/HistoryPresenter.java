/*
 * Chooses where history comes from. A logged-out user gets records from the local HistoryManager
 * database, a logged-in user gets them from the server through HistoryLoadCallback, and with no
 * network only a toast is shown. Data from either source reaches the fragment through
 * setHistoryData. localDb and userSession are package-visible because HistoryLoadCallback uses
 * them to store the server records.
 */
package com.telbenex.zcomic.history.ui;

import app.mvp.BasePresenter;
import app.net.NetworkUtils;

import com.telbenex.zcomic.adapter.ApiUrls;
import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.HistoryManager;
import com.telbenex.zcomic.adapter.ParamKeys;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.adapter.ValidatorUtils;
import com.telbenex.zcomic.model.ComicHistory;
import com.telbenex.zcomic.model.entity.greendao.HistoryEntity;

import java.util.ArrayList;
import java.util.List;

public class HistoryPresenter extends BasePresenter<HistoryFragment> {
    private ComicApi historyApi = new ComicApi();
    private ValidatorUtils validatorUtils = new ValidatorUtils();
    HistoryManager localDb = HistoryManager.getInstance();
    private ParamKeys paramKeys = new ParamKeys();
    UserPrefs userSession = new UserPrefs();
    private ApiUrls apiUrls = new ApiUrls();

    public HistoryPresenter() {
    }

    public void getHistory() {
        //本地未登录从本地数据库取记录
        if(!userSession.getIsLoginStatus()){
            //停止刷新
            getView().stopRefresh();
            // The return keeps a logged-out user from reaching the network request.
            refreshLocalData();
            return;
        }

        // With no connection, the list shown before is left as it is.
        if (!NetworkUtils.isConnect()) {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            getView().stopRefresh();
        } else {
            // The callback holds this presenter and reports back to the view when the request
            // completes.
            historyApi.historyList(userSession.getUserId(), new HistoryLoadCallback(this));
        }
    }

    //从本地数据库取历史记录
    public void refreshLocalData() {
        //获取本地数据库所有历史记录
        List<HistoryEntity> alldatas_history = localDb.getHistoryList(userSession.getIsLoginStatus() ? 1 : 0);
        // Records are filtered by the current login flag, 1 or 0, the same flag
        // HistoryLoadCallback stores with each server record.
        if(alldatas_history != null || alldatas_history.size() > 0){
            List<ComicHistory> list = new ArrayList<>();
            for(int i = 0; i < alldatas_history.size(); i ++){
                ComicHistory item = new ComicHistory();
                item.setComicAuthor(alldatas_history.get(i).getComicAuthor());
                item.setComicId(alldatas_history.get(i).getComicId());
                item.setComicImg(alldatas_history.get(i).getComicImg());
                item.setComicAppName(alldatas_history.get(i).getComicAppName());
                item.setSectionSize(alldatas_history.get(i).getSectionSize());
                item.setComicSectionId(alldatas_history.get(i).getComicSectionId());
                // The remark is built from the stored section page, so page 5 reads 最后阅读-第5话. Sort
                // fields and item ids are not copied into the list items.
                item.setRemark("最后阅读-第" + alldatas_history.get(i).getComicSectionPage() + "话");
                item.setStatus(alldatas_history.get(i).getStatus());
                list.add(item);
            }
            getView().setHistoryData(list);
        }
        // Reached whether or not the list was set, so a refresh started by getHistory or by an
        // EventBus event always ends the indicator here.
        getView().stopRefresh();
    }
}
