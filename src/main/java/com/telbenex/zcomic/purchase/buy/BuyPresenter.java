/*
 * Loads the purchased-comic list for BuyFragment in one of two ways: from the server through
 * ComicApi with a BuyDataCallback, or from the local store kept by HistoryManager. The callback
 * copies server results into that store, so getBuyLocal shows what earlier successful fetches
 * saved. Login state comes from UserPrefs.
 */
package com.telbenex.zcomic.purchase.buy;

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

public class BuyPresenter extends BasePresenter<BuyFragment> {
    private ComicApi buyApi = new ComicApi();
    private ValidatorUtils validatorUtils = new ValidatorUtils();
    /**
     * Package-visible so that BuyDataCallback can write fetched entries into the same store.
     */
    HistoryManager dbManager = HistoryManager.getInstance();
    private ParamKeys paramKeys = new ParamKeys();
    private UserPrefs userModel = new UserPrefs();
    private ApiUrls apiUrls = new ApiUrls();

    public void getBuy() {
        // When offline, shows a "network is down" toast and closes the refresh header instead of
        // sending a request.
        if (!NetworkUtils.isConnect()) {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            getView().stopRefresh();
            return;
        }
        buyApi.buyList(userModel.getUserId(), new BuyDataCallback(this));
    }

    public void getBuyLocal() {
        List<ComicHistory> datas = new ArrayList<>();
        List<HistoryEntity> dbs = dbManager.getBuyList();
        for (int i = 0; i < dbs.size(); i++) {
            ComicHistory comic = new ComicHistory();
            comic.setComicAuthor(dbs.get(i).getComicAuthor());
            comic.setComicId(dbs.get(i).getComicId());
            comic.setComicImg(dbs.get(i).getComicImg());
            comic.setComicAppName(dbs.get(i).getComicAppName());
            comic.setSectionSize(dbs.get(i).getSectionSize());
            comic.setComicSectionId(dbs.get(i).getComicSectionId());
            // The remark names the last chapter read, e.g. page 5 gives "最后阅读-第5话".
            comic.setRemark("最后阅读-第" + dbs.get(i).getComicSectionPage() + "话");
            comic.setStatus(dbs.get(i).getStatus());
            datas.add(comic);
        }
        getView().setBuyData(datas);
    }

    public boolean isLogin() {
        return userModel.getIsLoginStatus();
    }

}
