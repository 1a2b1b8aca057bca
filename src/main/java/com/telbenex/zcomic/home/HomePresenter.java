/*
 * Issues the home screen's network requests through ComicApi and routes navigation to the type and
 * comic-list screens. Each request gets a fresh callback holding this presenter, and the callbacks
 * look up the view when data arrives and skip it if it is null. showInvitePop and the two
 * navigation methods call getView() without that check, so they need an attached view.
 */
package com.telbenex.zcomic.home;

import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.PopupHelper;
import com.telbenex.zcomic.tab.index.list.CommicListActivity;
import com.telbenex.zcomic.tab.index.type.CommicTypeActivity;

import app.mvp.BasePresenter;

public class HomePresenter extends BasePresenter<HomeFragment> {

    private ComicApi dataService = new ComicApi();
    private PopupHelper inviteManager = new PopupHelper();

    public HomePresenter() {
    }

    /**
     * 邀请弹窗
     */

    public void showInvitePop() {
        inviteManager.showInvitePop(getView().getPopView(), getView().getActivity());
    }

    /**
     * 获取banner
     */

    public void getBanner() {
        dataService.getBanner(new BannerCallback(this));
    }

    /**
     * 获取tab分类
     */

    public void getSubjectTab() {
        dataService.getSubjectTab(new SubjectTabCallback(this));
    }

    /**
     * 获取专辑列表
     */

    public void getSubjectList() {
        dataService.getSubjectList(new SubjectListCallback(this));
    }

    /**
     * 获取专题
     */

    public void getTopicSubject(int sort) {
        dataService.getTopicSubjectList(new TopicCallback(this));
    }


    /**
     * 刷新专辑
     */

    public void subjectRefrash(String subjectId, String sort, int position) {
        // The callback carries position back to HomeFragment.refreshSubject, so it must match the
        // section's index in subjectAdapters.
        dataService.subjectRefrash(subjectId, sort, new SubjectRefreshCallback(this,position));
    }

    /**
     * 跳转类别
     */

    public void gotoCommicType() {
        CommicTypeActivity.intoActivity(getView().getActivity());
    }

    /**
     * 跳转漫画列表
     */

    public void gotoCommicList(String title, boolean hot, String id, int type) {
    CommicListActivity.intoActivity(getView().getActivity(),title,hot,id,type);
    }
}
