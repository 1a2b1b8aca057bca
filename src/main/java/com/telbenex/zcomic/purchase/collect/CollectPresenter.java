/*
 * Loads the collected-comic list for CollectFragment in one of two ways: from the server through
 * ComicApi with a CollectDataCallback, or by rebuilding it from the HistoryManager store that the
 * callback fills. The local path writes remarks in the same "<read>/<total>话" form the callback
 * parses, so both paths give the grid the same shape of data. Login state comes from UserPrefs.
 */
package com.telbenex.zcomic.purchase.collect;

import app.mvp.BasePresenter;
import app.net.NetworkUtils;
import com.telbenex.zcomic.adapter.ApiUrls;
import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.HistoryManager;
import com.telbenex.zcomic.adapter.ParamKeys;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.adapter.ValidatorUtils;
import com.telbenex.zcomic.model.MemberCollection;
import com.telbenex.zcomic.model.entity.greendao.HistoryEntity;

import java.util.ArrayList;
import java.util.List;

public class CollectPresenter extends BasePresenter<CollectFragment> {
    private ComicApi collectionApi = new ComicApi();
    private ValidatorUtils validatorUtils = new ValidatorUtils();
    /**
     * Package-visible so that CollectDataCallback writes into the same store.
     */
    HistoryManager dbManager = HistoryManager.getInstance();
    private ParamKeys paramKeys = new ParamKeys();
    private UserPrefs userModel = new UserPrefs();
    private ApiUrls apiUrls = new ApiUrls();

    public void getCollection() {
        // When offline, shows a "network is down" toast and closes the refresh header instead of
        // sending a request.
        if (!NetworkUtils.isConnect()) {
            getView().showTopCustomTaost("网络断掉啦ヾ(>Д<;)))).....");
            getView().stopRefresh();
            return;
        }
        collectionApi.collectionList(userModel.getUserId(), new CollectDataCallback(this));
    }

    public void getCollectionLocal() {
        List<MemberCollection> datas = new ArrayList<>();
        List<HistoryEntity> dbs = dbManager.getCollectionList();
        for (int i = 0; i < dbs.size(); i++) {
            MemberCollection member = new MemberCollection();
            member.setDataId(dbs.get(i).getComicId());
            member.setDataImg(dbs.get(i).getComicImg());
            member.setDataComicName(dbs.get(i).getComicAppName());
            member.setStatus(dbs.get(i).getStatus());
            // A read status of 1 gives e.g. "第4话/20话"; any other value gives "未读/20话".
            member.setRemark((dbs.get(i).getReadStatus() == 1 ? ("第" + dbs.get(i).getComicSectionPage() + "话") : "未读") + "/" + dbs.get(i).getSectionSize() + "话");
            datas.add(member);
        }
        getView().setCollectionData(datas);
    }


    public boolean isLogin() {
        return userModel.getIsLoginStatus();
    }

}
