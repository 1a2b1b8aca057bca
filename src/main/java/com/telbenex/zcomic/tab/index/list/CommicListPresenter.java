package com.telbenex.zcomic.tab.index.list;

import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.HistoryManager;
import com.telbenex.zcomic.adapter.ParamKeys;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.tab.index.detail.CommicDetailActivity;

import app.mvp.BasePresenter;
import app.net.NetworkUtils;

public class CommicListPresenter extends BasePresenter<CommicListActivity> {
	private ComicApi comicApi = new ComicApi();
	private HistoryManager historyDao = HistoryManager.getInstance();
	private ParamKeys paramKeys = new ParamKeys();
	private UserPrefs userPrefs = new UserPrefs();

	/**
	 * 获取 首页 数据分类信息
	 *
	 * @param titleId 分类 id
	 * @param mType   排序类型   hot  热门    time 时间排序
	 */
	public void getCommicList(String titleId, String subjectId, int page,
	                          String mType, int type) {
		// When offline no request runs, so the loading indicators are stopped here.
		if (!NetworkUtils.isConnect()) {
			getView().showTopCustomTaost("\u7f51\u7edc\u65ad\u6389\u5566\u30fe(>\u0414<;)))).....");
			getView().stopLoadMore();
			getView().stopRefresh();
			getView().showIndex();
			return;
		}
		// mType is the sort: "hot", "time", or "" when there is
		// no filter.
		comicApi.getCommicList(titleId, subjectId, page, mType, type, new ComicListCallback(this, titleId, subjectId, page, mType, type));
	}

	/**
	 * 跳转到漫画详情
	 *
	 * @param comicId 漫画id
	 */
	public void gotoDetail(String comicId) {
		// Opens the detail screen from the attached view.
		CommicDetailActivity.intoActivity(getView(), comicId);
	}
}
