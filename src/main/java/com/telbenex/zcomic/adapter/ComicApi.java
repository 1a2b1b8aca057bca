/*
 * Builds the request parameters for each comic server endpoint and hands them to the shared
 * ApiClient singleton. Each call passes ApiClient a relative path, the parameter map, the expected
 * result class, a tag string and the caller's DataCallback. Every method makes a fresh HashMap, so
 * calls share no request state except the app_id field set in the constructor, which most methods
 * add under APPID. Keys come from ParamKeys through the static import, and numbers are sent as
 * text, such as page + "". Methods that expect no typed body pass null as the class and take a raw
 * DataCallback.
 */
package com.telbenex.zcomic.adapter;

import static com.telbenex.zcomic.adapter.ParamKeys.*;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.Logger;
import app.manager.AppUtils;
import app.net.ApiClient;
import app.net.ApiClient.DataCallback;
import com.telbenex.zcomic.model.AppInfo;
import com.telbenex.zcomic.model.BannerItem;
import com.telbenex.zcomic.model.CategoryItem;
import com.telbenex.zcomic.model.CommentItem;
import com.telbenex.zcomic.model.ComicCategory;
import com.telbenex.zcomic.model.ComicDetail;
import com.telbenex.zcomic.model.GuessLikeComic;
import com.telbenex.zcomic.model.SubjectComic;
import com.telbenex.zcomic.model.ComicFullDetail;
import com.telbenex.zcomic.model.ComicHistory;
import com.telbenex.zcomic.model.ComicRecord;
import com.telbenex.zcomic.model.ComicShortcut;
import com.telbenex.zcomic.model.ComicSummary;
import com.telbenex.zcomic.model.HomeBanner;
import com.telbenex.zcomic.model.MemberCollection;
import com.telbenex.zcomic.model.PagedResult;
import com.telbenex.zcomic.model.PhoneRecordPage;
import com.telbenex.zcomic.model.ReadRecordPage;
import com.telbenex.zcomic.model.UserInfo;

public class ComicApi {

    /**
     * Sent under APPID by most requests; assigned once in the constructor and never changed in
     * this class.
     */
    private String app_id;

    public ComicApi() {
        this.app_id = "YOUR_APP_ID";
    }

    public void getCommicTypeList(final DataCallback<AppInfo> callback){
        // Sends only the app id, and the reply is mapped to AppInfo.
        Map<String, String> params = new HashMap<>();
        params.put(APPID, app_id);
        ApiClient.getInstance().networkLoad("rest/appCategory/list.do", params, AppInfo.class, "getCommicTypeList", callback);
    }

    //主题或分类
    public void getCommicList(String id, String categoryName, int page, String sortField, int listType,final DataCallback<PagedResult> callback) {
        // listType picks both the endpoint and its extra keys: 0 is rest/comic/list.do, 1 is
        // rest/modules/comicList.do, 2 is rest/subject/loadMore.do and 3 is
        // rest/topic/comicList.do. Any other value returns before a request is made, so the
        // callback is never invoked.
        Map<String, String> params = new HashMap<>();
        params.put(APPID, app_id);
        // page is sent as text with a fixed size of 15, so page 3 becomes index="3" and size="15"
        // for every listType.
        params.put(PAGE, page + "");
        params.put(PAGE_SIZE, "15");

        // Both start empty and every accepted branch sets them, because the else branch returns,
        // so networkLoad never sees the empty values.
        String methodName = "";
        String url = "";
        if (listType == 0) {
            // Category mode sends categoryId as an empty string and the caller's id under
            // zyCategoryId, along with the category name, the caller's sort field and a fixed
            // descending order.
            params.put(CATEGORYID, "");
            params.put(ZY_CATEGORYID, id);//分类id
            params.put(NAME, categoryName);//分类名称
            params.put(SORT_FIELD, sortField);
            params.put(SORT, "desc");
            methodName = "getCommicList";
            url = "rest/comic/list.do";
        } else if (listType == 1) {
            // Module mode sends only the module id besides paging, so sortField and categoryName
            // are ignored for listType 1.
            params.put(MODULEID, id);
            methodName = "getModuleList";
            url = "rest/modules/comicList.do";
        } else if (listType == 2) {
            // Example: listType 2 with id "7" sends subjectId=7, the caller's sortField and
            // sort=desc to rest/subject/loadMore.do under the tag indexSubjectMore.
            params.put(SUBJECT_ID, id);
            params.put(SORT_FIELD, sortField);
            params.put(SORT, "desc");
            methodName = "indexSubjectMore";
            url = "rest/subject/loadMore.do";
        } else if (listType == 3) {
            // Topic mode uses the same path as getTopicList but a different tag, topicSubjectList;
            // sortField is ignored here too.
            params.put(TOPIC_ID, id);
            methodName = "topicSubjectList";
            url = "rest/topic/comicList.do";

        } else {
            return;
        }

        ApiClient.getInstance().networkLoad(url, params, PagedResult.class, methodName, callback);

    }

    public void getCommicDetail(String id, String userId, String methodName,final DataCallback<ComicDetail> callback) {

        // The tag passed to networkLoad is the caller's methodName rather than a fixed name, as in
        // the other methods.
        Map<String, String> params = new HashMap<>();
        params.put(APPID, app_id);
        params.put(COMMIC_ID, id);
        params.put(USER_ID, userId);

        ApiClient.getInstance().networkLoad("rest/comic/detail.do", params, ComicDetail.class, methodName, callback);

    }

    public void readCommic(String id, String userId,final DataCallback<ComicFullDetail> callback) {

        // Sends the same keys as getCommicDetail, but posts to detail_all.do and maps the reply to
        // ComicFullDetail.
        Map<String, String> params = new HashMap<>();
        params.put(APPID, app_id);
        params.put(COMMIC_ID, id);
        params.put(USER_ID, userId);


        ApiClient.getInstance().networkLoad("rest/comic/detail_all.do", params, ComicFullDetail.class, "readCommic", callback);

    }

    public void getSubjectTab(final DataCallback<CategoryItem> callback) {

        Map<String, String> params = new HashMap<>();
        params.put(APPID, app_id);


        ApiClient.getInstance().networkLoad("rest/modules/list.do", params, CategoryItem.class, "getSubjectTab", callback);

    }

    public void getBanner(final DataCallback<HomeBanner> callback) {

        Map<String, String> params = new HashMap<>();
        params.put(APPID, app_id);
        ApiClient.getInstance().networkLoad("rest/banner/list.do", params, HomeBanner.class, "getBanner", callback);

    }

    public void getLike(String comicId,final DataCallback<GuessLikeComic> callback) {

        Map<String, String> params = new HashMap<>();
        params.put(APPID, app_id);

        params.put(COMMIC_ID, comicId);

        ApiClient.getInstance().networkLoad("rest/comic/like.do", params, GuessLikeComic.class, "getLike", callback);

    }

    public void getSubjectList(final DataCallback<ComicCategory> callback) {

        Map<String, String> params = new HashMap<>();
        params.put(APPID, app_id);

        ApiClient.getInstance().networkLoad("rest/subject/indexList.do", params, ComicCategory.class, "getSubjectList", callback);
        ApiClient.getInstance().networkLoad("rest/subject/indexList.do", params, ComicCategory.class, "getSubjectList", callback);
    }

    public void getTopicSubjectList(final DataCallback<BannerItem> callback) {

        Map<String, String> params = new HashMap<>();
        params.put(APPID, app_id);


        ApiClient.getInstance().networkLoad("rest/topic/list.do", params, BannerItem.class, "getTopicSubjectList", callback);
    }

    public void getTopicList(String id, int page,final DataCallback<PagedResult> callback) {

        // Same path and paging as getCommicList with listType 3, but it always uses its own tag,
        // getTopicList.
        Map<String, String> params = new HashMap<>();
        params.put(APPID, app_id);
        params.put(TOPIC_ID, id);
        params.put(PAGE, page + "");
        params.put(PAGE_SIZE, "15");

        ApiClient.getInstance().networkLoad("rest/topic/comicList.do", params, PagedResult.class, "getTopicList", callback);


    }

    public void subjectRefrash(String id,String ids,final DataCallback<SubjectComic> callback) {

        // ids is passed through unchanged under perIds, so its format is whatever the caller
        // builds.
        Map<String, String> params = new HashMap<>();
        params.put(APPID, app_id);
        params.put(SUBJECT_ID, id);
        params.put(PER_IDS, ids);

        ApiClient.getInstance().networkLoad("rest/subject/refrash.do", params, SubjectComic.class, "subjectRefrash", callback);

    }

    //登陆
    public void login(String phone, String password,final DataCallback<UserInfo> callback) {

        // Phone and password go into the map as given, with no null or empty check in this method.
        Map<String, String> params = new HashMap<>();
        params.put(PHONE, phone);
        params.put(PWD, password);
        params.put(APPID, app_id);
        ApiClient.getInstance().networkLoad("rest/login.do", params, UserInfo.class, "login", callback);

    }

    public void agreement(final DataCallback<CommentItem> callback) {

        // The user agreement reply is mapped to CommentItem.
        Map<String, String> params = new HashMap<>();
        params.put(APPID, app_id);
        ApiClient.getInstance().networkLoad("rest/useragreement/find.do", params, CommentItem.class, "agreement", callback);

    }

    /*
     *第三方登陆
     */
    public void login3(int type, String openId, String sex ,final DataCallback<UserInfo> callback) {

        // openId goes under LOGIN3_KEY and type is sent as its decimal text. nick and headIcon are
        // always sent empty here, while bindPhone fills them from its arguments.
        Map<String, String> params = new HashMap<>();
        params.put(LOGIN3_KEY, openId);
        params.put(LOGIN3_TYPE, type + "");
        params.put(APPID, app_id);
        params.put(SEX, sex);
        params.put(LOGIN3_NICK,"");
        params.put(LOGIN3_AVATAR,"");
        params.put("redirect_url","123452346");

        ApiClient.getInstance().networkLoad("rest/keyLogin_fission.do", params, UserInfo.class, "login3", callback);
    }

    //更新性别
    public void updateSex(String sex,String id,final DataCallback<UserInfo> callback) {

        // Identifies the member under the plain id key, not under memberId as most member calls
        // do.
        Map<String, String> params = new HashMap<>();
        params.put(ID, id);
        params.put(SEX, sex);
        params.put(APPID, app_id);
        ApiClient.getInstance().networkLoad("rest/member/update.do", params, UserInfo.class, "updateSex", callback);
    }


    //注册
    public void register(String phone, String code, String pwd, String sex,final DataCallback<UserInfo> callback) {
        // Sends the same account fields as login, plus the SMS code and sex.
        Map<String, String> params = new HashMap<>();
        params.put(PHONE, phone);
        params.put(CODE, code);
        params.put(PWD, pwd);
        params.put(APPID, app_id);
        params.put(SEX, sex);
        // The invite code comes from the text returned by AppUtils.readApkHideInfo, parsed as a
        // JSON object whose userId field is used. If the text is not valid JSON or has no userId,
        // org.json throws JSONException and an empty invite code is sent instead, so the
        // registration request still goes out.
        String info = AppUtils.readApkHideInfo(AppUtils.getAppPackageNamePath());
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(info);
            String userId =jsonObject.getString("userId");
            params.put(INVITE_CODE, userId);//推荐码
        } catch (JSONException e) {
            params.put(INVITE_CODE, "");//推荐码
            e.printStackTrace();
        }
        // Logs the chosen invite code, which is empty on the fallback path, before the request is
        // sent.
        Logger.i(params.get(INVITE_CODE));
        ApiClient.getInstance().networkLoad("rest/reg_fission.do", params, UserInfo.class, "register", callback);
    }

    public void forgetPwd(String phone, String code, String newPwd,final DataCallback callback) {//忘记密码中修改密码
        // The new password goes under PWD here, while resetPwd sends oldPwd and newPwd as separate
        // keys.
        Map<String, String> params = new HashMap<>();
        params.put(PHONE, phone);
        params.put(CODE, code);
        params.put(PWD, newPwd);
        params.put(APPID, app_id);
        ApiClient.getInstance().networkLoad("rest/resetPwd.do", params, null, "forgetPwd", callback);
    }

    public void resetPwd(String userId, String oldPwd, String pwd,final DataCallback callback) {
        // Needs the current password under oldPwd; setPwd below sends only the new one, under pwd.
        Map<String, String> params = new HashMap<>();
        params.put(USER_ID, userId);
        params.put(OLD_PWD, oldPwd);
        params.put(NEW_PWD, pwd);
        params.put(APPID, app_id);
        ApiClient.getInstance().networkLoad("rest/resetZyPwd.do", params, null, "resetPwd", callback);
    }

    //设置密码
    public void setPwd(String userId, String newPwd,final DataCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put(USER_ID, userId);
        params.put(PWD, newPwd);
        params.put(APPID, app_id);

        ApiClient.getInstance().networkLoad("rest/keySetPwd.do", params, null, "setPwd", callback);
    }

    public void sms(String phone, String type,final DataCallback callback) {
        // type is sent under SMS_TYPE, whose key text "type" is the same as LOGIN3_TYPE's.
        Map<String, String> params = new HashMap<>();
        params.put(PHONE, phone);
        params.put(SMS_TYPE, type);
        params.put(APPID, app_id);
        ApiClient.getInstance().networkLoad("rest/sendSms.do", params, null, "sms", callback);
    }

    public void saveRecord(String comicId, String userId, String sectionId, String secitionItemId,final DataCallback callback) {//添加阅读记录
        // Records the reading position by comic, section and section item; all four ids are sent
        // as given.
        Map<String, String> params = new HashMap<>();
        params.put(COMMIC_ID, comicId);
        params.put(USER_ID, userId);
        params.put(COMMIC_SECTION_ID, sectionId);
        params.put(SECTION_ITEM_ID, secitionItemId);
        params.put(APPID, app_id);
        ApiClient.getInstance().networkLoad("rest/comicSection/saveRecord.do", params, null, "saveRecord", callback);
    }

     public void collection(String comicId, String userId,final DataCallback callback) {//收藏
        // Passes null as the result class, so only the tag and callback tie the reply to this
        // call.
        Map<String, String> params = new HashMap<>();
        params.put(COMMIC_ID, comicId);
        params.put(USER_ID, userId);
        params.put(APPID, app_id);
        ApiClient.getInstance().networkLoad("rest/comic/collect.do", params, null, "collection", callback);
    }

    public void collectionList(String userId,final DataCallback<MemberCollection> callback) {//收藏详情
        // The collection list reply is mapped to MemberCollection.
        Map<String, String> params = new HashMap<>();
        params.put(USER_ID, userId);
        params.put(APPID, app_id);
        ApiClient.getInstance().networkLoad("rest/collect/list.do", params, MemberCollection.class, "collectionList", callback);
    }

    public void questionSubmit(String userId, String content,final DataCallback  callback) {
        Map<String, String> params = new HashMap<>();
        params.put(USER_ID, userId);
        params.put(QUESION_CONTENT, content);
        params.put(APPID, app_id);
        ApiClient.getInstance().networkLoad("rest/feedback/save.do", params, null, "questionSubmit", callback);
    }

    public void shareAddMoney(String userId, String comicId, final DataCallback callback) {//分享,获取漫币
        Map<String, String> params = new HashMap<>();
        params.put(USER_ID, userId);
        params.put(COMMIC_ID, comicId);
        params.put(APPID, app_id);
        ApiClient.getInstance().networkLoad("rest/share/index.do", params, null, "shareAddMoney", callback);

    }

    public void shareImg(final DataCallback<ComicSummary> callback) {//分享信息

        Map<String, String> params = new HashMap<>();
        params.put(APPID, app_id);
        ApiClient.getInstance().networkLoad("rest/share/find.do", params, ComicSummary.class, "shareImg", callback);

    }

    public void videoAddMoney(String userId, final DataCallback callback) {//看完视频获取漫币

        Map<String, String> params = new HashMap<>();
        params.put(USER_ID, userId);
        params.put(APPID, app_id);
        ApiClient.getInstance().networkLoad("rest/video/save", params, null, "videoAddMoney", callback);
    }

    //查询用户漫币
    public void getUserMonay(String userId, final DataCallback<String> callback) {
        // Sends the user id under the plain id key and no app id, and requests the reply as a
        // String.
        Map<String, String> params = new HashMap<>();
        params.put(ID, userId);
        ApiClient.getInstance().networkLoad("rest/member/queryMoney.do", params, String.class, "getUserMonay", callback);
    }

    public void hotSearch(final DataCallback<ComicShortcut> callback) {

        Map<String, String> params = new HashMap<>();
        params.put(APPID, app_id);
        ApiClient.getInstance().networkLoad("rest/hotSearch/list.do", params, ComicShortcut.class, "hotSearch", callback);
    }

    public void money(String userId, int page, String type,final DataCallback<ReadRecordPage> callback) {
        Map<String, String> params = new HashMap<>();
        params.put(USER_ID, userId);
        // type is put under a literal "type" key rather than a constant. Page size goes under
        // PAGE_SIZE2 (pageSize) instead of PAGE_SIZE (size), and no app id is sent.
        params.put("type", type);
        params.put(PAGE, page + "");
        params.put(PAGE_SIZE2, "15");
        ApiClient.getInstance().networkLoad("rest/member/moneyRecord.do", params, ReadRecordPage.class, "money", callback);
    }

    public void historyList(String userId,final DataCallback<ComicHistory> callback) {
        Map<String, String> params = new HashMap<>();
        params.put(APPID, app_id);
        params.put(USER_ID, userId);
        ApiClient.getInstance().networkLoad("rest/readRecord/list.do", params, ComicHistory.class, "historyList", callback);
    }

    public void inviteRecord(String id, int page,final DataCallback<PhoneRecordPage> callback) {//邀请记录
        // Paged like money, with index plus pageSize 15 and no app id.
        Map<String, String> params = new HashMap<>();
        params.put(USER_ID, id);
        params.put(PAGE, page + "");
        params.put(PAGE_SIZE2, "15");

        ApiClient.getInstance().networkLoad("rest/member/inviteList.do", params, PhoneRecordPage.class, "inviteRecord", callback);
    }

    //绑定
    public void bindPhone(String userId, String type, String phone, String code, String nickName, String headPicture, String sex,final DataCallback<UserInfo> callback) {
        // Binds a phone to the given member using the SMS code and profile fields, all sent as
        // given. Unlike login3, nick and headIcon here come from the arguments.
        Map<String, String> params = new HashMap<>();
        params.put(USER_ID, userId);
        params.put(LOGIN3_TYPE, type);
        params.put(APPID, app_id);
        params.put(PHONE, phone);//绑定手机号码
        params.put(CODE, code);//验证吗
        params.put(LOGIN3_NICK, nickName);//昵称
        params.put(LOGIN3_AVATAR, headPicture);//头像
        params.put(SEX, sex);//性别

        // The invite code lookup is the same as in register: the JSON userId field, or an empty
        // string on JSONException. userId2 keeps it apart from the userId argument, which stays
        // under memberId.
        String info = AppUtils.readApkHideInfo(AppUtils.getAppPackageNamePath());
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(info);
            String userId2 =jsonObject.getString("userId");
            params.put(INVITE_CODE, userId2);//推荐码
        } catch (JSONException e) {
            params.put(INVITE_CODE, "");//推荐码
            e.printStackTrace();
        }
        Logger.i(params.get(INVITE_CODE));
        ApiClient.getInstance().networkLoad("rest/insertAccount.do", params, UserInfo.class, "bindPhone", callback);
    }

    //购买章节
    public void buyComic(String comicId, String userId, String sectionId, final DataCallback<ComicRecord> callback) {
        // Buys one section of a comic for the member; the reply is mapped to ComicRecord.
        Map<String, String> params = new HashMap<>();
        params.put(APPID, app_id);

        params.put(COMMIC_ID, comicId);
        params.put(USER_ID, userId);
        params.put(COMMIC_SECTION_ID, sectionId);
        ApiClient.getInstance().networkLoad("rest/order/save.do", params, ComicRecord.class, "buyComic", callback);

    }

    //解锁记录列表
    public void buyList(String userId,final DataCallback<ComicHistory> callback) {
        // The unlock list reply is mapped to ComicHistory, the same type historyList uses.
        Map<String, String> params = new HashMap<>();
        params.put(APPID, app_id);
        params.put(USER_ID, userId);
        ApiClient.getInstance().networkLoad("rest/order/list.do", params, ComicHistory.class, "buyList", callback);
    }

    /**
     * The params map is null here, and memberId travels in the path's query string instead. userId
     * is concatenated as is, and networkLoadString takes no result class.
     */
    public void getQrCodeUrl(String userId,final DataCallback<String> callback) {
        Map<String, String> params = null;
        // Example: userId "42" gives rest/fission/getUrl.do?memberId=42, and a null userId yields
        // memberId=null, because string concatenation turns null into "null".
        ApiClient.getInstance().networkLoadString("rest/fission/getUrl.do" + "?memberId=" + userId, params, "getQrCodeUrl", callback);

    }

    public void bindCode(String userId, String code,final DataCallback callback) {
        // Sends the invite code the user typed under the same inviteCode key that register and
        // bindPhone fill from the JSON lookup.
        Map<String, String> params = new HashMap<>();
        params.put(USER_ID, userId);
        params.put(INVITE_CODE, code);
        params.put(APPID, app_id);

        ApiClient.getInstance().networkLoad("rest/member/fillInvite.do", params, null, "bindCode", callback);
    }

    public void checkCode(String phone, String code,final DataCallback callback) {
        // Sends only the phone, the code and the app id to rest/validateCode.do, with a null
        // result class.
        Map<String, String> params = new HashMap<>();
        params.put(PHONE, phone);
        params.put(CODE, code);
        params.put(APPID, app_id);
        ApiClient.getInstance().networkLoad("rest/validateCode.do", params, null, "checkCode", callback);

    }


}
