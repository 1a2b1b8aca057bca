/*
 * Backs the chapter list screen. It fetches a comic's detail, the user's balance and chapter
 * purchases through ComicApi, and hands each reply to a callback object that holds this presenter.
 * It also reads and writes the reading mode, login state and reading history through UserPrefs and
 * HistoryManager. The network calls first check connectivity and stop early when offline. A
 * per-user count of rewarded videos watched today is kept as a small JSON string in UserPrefs:
 * recordVideoWatch writes it, and showVideo reads it through getTodayVideoCount to cap viewing per
 * day.
 */
package com.telbenex.zcomic.tab.index.detail.chapter;

import android.text.TextUtils;
import android.view.View;

import com.kuaiyou.loader.AdViewVideoManager;
import com.telbenex.zcomic.adapter.ApiUrls;
import com.telbenex.zcomic.adapter.ComicApi;
import com.telbenex.zcomic.adapter.HistoryManager;
import com.telbenex.zcomic.adapter.ParamKeys;
import com.telbenex.zcomic.adapter.PopupHelper;
import com.telbenex.zcomic.adapter.SharePopHelper;
import com.telbenex.zcomic.adapter.UserPrefs;
import com.telbenex.zcomic.adapter.ValidatorUtils;
import com.telbenex.zcomic.model.entity.greendao.HistoryEntity;

import app.mvp.BasePresenter;
import app.net.NetworkUtils;
import app.util.ToastUtil;
import util.date.DateUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 章节详情 Presenter
 */
public class ChapterPresenter extends BasePresenter<ChapterListActivity> {
	/**
	 * Set by showVideo on each call; a new manager replaces whatever was held before.
	 */
	AdViewVideoManager videoAd = null;
	ComicApi comicApi = new ComicApi();
	private ValidatorUtils validatorUtils = new ValidatorUtils();
	HistoryManager historyDao = HistoryManager.getInstance();
	private ParamKeys paramKeys = new ParamKeys();
	UserPrefs userPrefs = new UserPrefs();

	private PopupHelper popupHelper = new PopupHelper();
	private ApiUrls apiUrls = new ApiUrls();
	private SharePopHelper sharePopup = new SharePopHelper();

	/**
	 * 获取当天一共看了多少个视频
	 */
	private int getTodayVideoCount() {
		// The value stored under "video" plus the user id is a JSON object with a "date" in
		// yyyy-MM-dd form and a "count"; nothing stored means zero videos today.
		String data = userPrefs.getVideoLookCount("video" + userPrefs.getUserId());
		if (TextUtils.isEmpty(data)) {
			return 0;
		}
		try {
			JSONObject jsonObject = new JSONObject(data);
			String date = jsonObject.getString("date");
			// A count saved under any other date string counts as 0, so the daily total starts
			// over when the formatted date changes.
			if (DateUtil.getCurrentTime("yyyy-MM-dd").equals(date)) {
				return jsonObject.getInt("count");
			}
			return 0;
		} catch (JSONException e) {
			return 0;
		}

	}

	/**
	 * 视频看完后统计看过的视频数量
	 */
	final void recordVideoWatch() {
		String lookVideos = userPrefs.getVideoLookCount(
			"video" + userPrefs.getUserId());
		String currentTime = DateUtil.getCurrentTime("yyyy-MM-dd");
		// No record yet for this user: start one for today with count 1.
		if (TextUtils.isEmpty(lookVideos)) {
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("date", currentTime);
				jsonObject.put("count", 1);
				userPrefs.setVideoLookCount("video" + userPrefs.getUserId(),
					jsonObject.toString());
			} catch (JSONException e) {
			}
		} else {
			try {
				JSONObject jsonObject = new JSONObject(lookVideos);
				String date = jsonObject.getString("date");
				if (currentTime.equals(date)) {//当前日期和本地存储日期匹配，一天之内的数据
					// Same day: for example, a count of 3 becomes 4; removing and then putting the
					// key simply overwrites it.
					int count = jsonObject.getInt("count");
					count += 1;
					jsonObject.remove("count");
					jsonObject.put("count", count);
				} else {//不匹配
					// Earlier day: the record is reset to today with count 1 instead of adding to
					// the old total.
					jsonObject.remove("date");
					jsonObject.remove("count");
					jsonObject.put("date", currentTime);
					jsonObject.put("count", 1);
				}
				// Written back under the same per-user key that getTodayVideoCount reads; if
				// parsing fails above, nothing is written and the old value stays.
				userPrefs.setVideoLookCount("video" + userPrefs.getUserId(),
					jsonObject.toString());
			} catch (JSONException e) {
			}
		}
	}

	/**
	 * 获取章节详情
	 *
	 * @param comidId 漫画id
	 */
	public void getCommicDetail(String comidId) {
		// Offline: show a toast and hide the loading indicator so the screen does not stay in its
		// loading state, then skip the request.
		if (!NetworkUtils.isConnect()) {
			getView().showTopCustomTaost("\u7f51\u7edc\u65ad\u6389\u5566\u30fe(>\u0414<;)))).....");
			getView().dissmissLoading();
			return;
		}
		// ChapterDetailCallback gets this presenter and the comic id to handle the reply; the
		// third argument is a request tag string.
		comicApi.getCommicDetail(comidId, userPrefs.getUserId(),
			"getCommicDetailChapter", new ChapterDetailCallback(this, comidId));
	}

	/**
	 * 根据漫画 id 获取阅读历史
	 *
	 * @param comicId 漫画 id
	 */
	public List<HistoryEntity> getHistoryListByComidId(String comicId) {
		// History rows are filtered by login state, passed as 1 when logged in and 0 otherwise.
		return historyDao.getHistoryListByComicId(comicId, isLogin() ? 1 : 0);
	}

	/**
	 * 获取记录的余额信息
	 */
	public int getMoney() {
		String moneyStr = userPrefs.getMoney();
		// Reads the balance cached in UserPrefs, not the server; an empty value gives 0, and
		// getMoneyLoad is the method that asks the server.
		return TextUtils.isEmpty(moneyStr) ? 0 : Integer.parseInt(moneyStr);
	}

	/**
	 * 从服务端获取用户余额
	 */
	public void getMoneyLoad() {
		// Offline returns silently with no toast, so the cached balance stays as it is.
		if (!NetworkUtils.isConnect()) {
			return;
		}
		comicApi.getUserMonay(userPrefs.getUserId(), new ChapterMoneyCallback(this));
	}

	/**
	 * 获取记录的阅读模式
	 */
	public int getReadModel() {
		return userPrefs.getReadModel();
	}

	/**
	 * 获取登录状态
	 */
	public boolean isLogin() {
		return userPrefs.getIsLoginStatus();
	}

	/**
	 * 付费
	 *
	 * @param comicName  漫画名
	 * @param comicId    漫画id
	 * @param comicImg   漫画封面
	 * @param position   章节位置
	 * @param chapter_id 章节 id
	 * @param label_id   章节标签 id
	 * @param over       是否结束
	 * @param writer     作者
	 * @param Momey      金额
	 * @param pay        付费模式
	 */
	public void payMoney(String comicName, String comicId, String comicImg,
	                     int position,
	                     String chapter_id, String label_id, int over,
	                     String writer, int Momey, int pay) {
		if (!NetworkUtils.isConnect()) {
			getView().showTopCustomTaost("\u7f51\u7edc\u65ad\u6389\u5566\u30fe(>\u0414<;)))).....");
			getView().dissmissLoading();
			return;
		}
		// Every payment argument is handed to ChapterBuyCallback for use when the reply arrives.
		// Callers pass (author, id, image, count, appName, chapterId, ...), the order
		// ChapterBuyCallback uses, so the chapter id arrives as label_id.
		comicApi.buyComic(comicId, userPrefs.getUserId(), label_id,
			new ChapterBuyCallback(this, comicName, comicId, comicImg, position, chapter_id, label_id, over, writer, Momey, pay));
	}

	/**
	 * 记录阅读模式
	 */
	public void setReadModel(boolean checkStatus) {
		// Stored as 1 for checked and 0 for unchecked; getReadModel returns this same int.
		userPrefs.setReadModel(checkStatus ? 1 : 0);
	}

	/**
	 * Saves the comic id in UserPrefs before opening the share popup, anchored at the given view
	 * with the chapter screen as host.
	 */
	public void share(View view, String comicId) {
		userPrefs.setShareComicId(comicId);
		sharePopup.showSharePop(view, getView());
	}

	public void showVideo(String comicName, String comicId, String comicImg,
	                      int position,
	                      String chapter_id, String label_id, int over,
	                      String writer, int Momey, int pay) {
		// The ad manager is built with the screen as its context, so nothing happens once the view
		// is detached.
		if (getView() == null) {
			return;
		}
		// Daily cap: once getTodayVideoCount reaches 10000, only a toast is shown; at 9999 the ad
		// manager is still created, and recordVideoWatch raises the count.
		if (getTodayVideoCount() >= 10000) {
			ToastUtil.toastShow("今天的视频看完啦，明天再来吧~");
			return;
		}
		// ChapterAdVideoListener gets this presenter to receive the ad's events; the chapter
		// arguments of this method are not passed on here.
		videoAd = new AdViewVideoManager(getView(), "YOUR_ADVIEW_APP_ID", "YOUR_ADVIEW_VIDEO_POS_ID", new ChapterAdVideoListener(this), false);
		videoAd.setVideoOrientation(1);
	}
}
