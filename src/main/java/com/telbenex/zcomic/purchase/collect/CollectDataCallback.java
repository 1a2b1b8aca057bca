/*
 * Receives the result of the collection-list request started by CollectPresenter.getCollection. It
 * saves each entry whose remark can be parsed into the local store, then hands the whole list to
 * CollectFragment. A bare success shows an empty grid, a failure opens the pay popup that retries
 * through CollectPayCallback, and finish closes the refresh header.
 */
package com.telbenex.zcomic.purchase.collect;

import app.net.ApiClient;
import com.telbenex.zcomic.adapter.PopupHelper;
import com.telbenex.zcomic.model.MemberCollection;

import java.util.ArrayList;
import java.util.List;

class CollectDataCallback implements ApiClient.DataCallback<MemberCollection> {
    final CollectPresenter presenter;

    CollectDataCallback(CollectPresenter target) {
        this.presenter = target;
    }

    public void emptyDatas() {
    }

    public void success() {
        if (this.presenter.getView() == null) return;
        this.presenter.getView().setCollectionData(new ArrayList<MemberCollection>());
    }

    public void success(MemberCollection entity) {

    }

    public void success(List<MemberCollection> datas) {
        for (int i = datas.size() - 1; i >= 0; i--) {
            MemberCollection member = datas.get(i);
            try {
                // The remark has the form "<read>/<total>话", e.g. "第3话/20话" gives section "第3话"
                // and size "20".
                String section = member.getRemark().split("\\/")[0];
                String size = member.getRemark().split("\\/")[1].replace("话", "");
                int sections = 1;
                // An unread entry such as "未读/20话" is stored as section 1; otherwise "第3话" is
                // stripped down to 3.
                if (section.equals("未读")) {
                    sections = 1;
                } else {
                    sections = Integer.parseInt(section.replace("话", "").replace("第", ""));
                }
                presenter.dbManager.updateCollectionStatus(member.getDataId(), member.getDataImg(), Integer.parseInt(size), member.getDataComicName(), sections, 1, member.getStatus());
            } catch (Exception e) {
                // entries whose remark cannot be parsed are not stored locally
            }
        }
        // Every entry is shown, including any that could not be stored.
        if (this.presenter.getView() == null) return;
        this.presenter.getView().setCollectionData(datas);
    }

    public void fail() {
        PopupHelper helper = new PopupHelper();
        if (this.presenter.getView() == null) return;
        helper.showPayPop(this.presenter.getView().getPopView(), this.presenter.getView().getActivity(), new CollectPayCallback(this));
    }

    @Override
    public void finish() {
        if (presenter.getView() == null) return;
        presenter.getView().stopRefresh();
    }
}
