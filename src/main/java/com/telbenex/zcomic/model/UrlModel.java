/*
 * Holds the server roots and endpoint paths used by the network layer as plain string constants,
 * with no methods or state. The paths are relative and have no leading slash, while BASE_URL ends
 * in a slash, so BASE_URL followed by a path such as LOGIN contains exactly one separator between
 * them.
 */
package com.telbenex.zcomic.model;

public class UrlModel {

    /**
     * Root for every relative path below. Its trailing slash is part of the contract: removing it,
     * or adding a leading slash to a path, would change the joined address.
     */
    public static final String BASE_URL = "https://server.app-backend.example/";

    /**
     * A different host and port from BASE_URL with no trailing slash, so a path appended to it has
     * to supply its own leading separator.
     */
    public static final String IMG_URL = "http://www.app-backend.example:9000";


    /**
     * From here down every path is relative to BASE_URL, and all but VIDEO_ADD_MONEY end in the
     * .do suffix. Changing a value changes which server endpoint is called, so each string must
     * match the server exactly.
     */
    public static final String CHECK_CODE = "rest/validateCode.do";

    public static final String SMS = "rest/sendSms.do";

    public static final String REGISTER = "rest/reg_fission.do";

    public static final String LOGIN = "rest/login.do";

    public static final String LOGIN3 = "rest/keyLogin_fission.do";

    //资源列表
    public static final String GET_COMMIC_LIST = "rest/comic/list.do";

    public static final String COMMIC_TYPE = "rest/appCategory/list.do";//资源类型

    public static final String GET_COMMIC_DETAIL = "rest/comic/detail.do";

    public static final String READ_COMMIC = "rest/comic/detail_all.do";//免费阅读

    public static final String USER_LIKE = "rest/comic/like.do";//喜欢的人

    public static final String UPDATE_SEX = "rest/member/update.do";

    public static final String SAVE_RECORD = "rest/comicSection/saveRecord.do";

    public static final String HISTORY_LIST = "rest/readRecord/list.do";//阅读记录接口


    //收藏
    public static final String COLLECTION = "rest/comic/collect.do";

    public static final String COLLECTION_LIST = "rest/collect/list.do";

    public static final String QUESTION_SUBMIT = "rest/feedback/save.do";//意见反馈

    public static final String VIDEO_ADD_MONEY = "rest/video/save";

    public static final String SHARE_IMG = "rest/share/find.do";

    public static final String SHARE_MONEY_ADD = "rest/share/index.do";

    public static final String RESET_MONEY = "rest/resetZyPwd.do";//支付密码

    public static final String MONEY = "rest/member/moneyRecord.do";

    public static final String UPDATE_PWD = "rest/resetPwd.do";

    public static final String BUY_LIST = "rest/order/list.do";

    public static final String PAY = "rest/order/save.do";

    public static final String USER_MONEY = "rest/member/queryMoney.do";//获取用户钱

    public static final String BANNER = "rest/banner/list.do";//首页轮播

    public static final String HOT_SEARCH = "rest/hotSearch/list.do";//热门搜索

    public static final String TOPIC_SUJECT = "rest/topic/list.do";//排行榜

    public static final String TOPIC_SUJECT_LIST = "rest/topic/comicList.do";//排行榜列表

    public static final String USER_AGREEMENT = "rest/useragreement/find.do";

    public static final String SUBJECT_TAB = "rest/modules/list.do";//首页专题标签

    public static final String GET_MODULEID_LIST = "rest/modules/comicList.do";//首页专题列表

    public static final String INDEX_SUBJECT_List = "rest/subject/indexList.do";//首页专题单页

    public static final String INDEX_SUBJECT_REFRASH = "rest/subject/refrash.do";//刷新单个专题

    public static final String INDEX_SUBJECT_MORE = "rest/subject/loadMore.do";//专题更多

    /**
     * 绑定手机
     */
    public static final String BIND_PHONE = "rest/insertAccount.do";

    public static final String SET_PWD = "rest/keySetPwd.do";


    /**绑定邀请码
     * */
    public static final String BIND_CODE = "rest/member/fillInvite.do";


    /**
     * 邀请记录
     * */
    public static final String INVITE_RECORD = "rest/member/inviteList.do";

    /*
    * 最近推广
    */
    public static final String SPREAD="rest/spread/list.do";
    /**
     * 获取二维码
     * */
    public static final String QR_CODE = "rest/fission/getUrl.do";
}
