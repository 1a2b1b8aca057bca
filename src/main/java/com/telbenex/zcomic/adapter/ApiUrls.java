/*
 * Constants for the app's remote endpoints: one server base address, an image host, and the
 * relative service paths used with them. Every service path is relative and has no leading slash,
 * while BASE_URL ends with one. Joining BASE_URL and a path therefore gives a single separator,
 * e.g. BASE_URL + LOGIN ends in /rest/login.do. The class holds only static final strings.
 */
package com.telbenex.zcomic.adapter;

/**
 * IMG_HOST is read from the zcomic.imgUrl system property once, when the class is initialised, and
 * falls back to IMG_URL. Setting the property after first use has no effect because the field is
 * static final. IMG_URL, unlike BASE_URL, ends without a slash, so paths appended to an image
 * address must bring their own.
 */
public class ApiUrls {
    //服务器的地址
    public static final String BASE_URL = "https://server.sample.example/";
    //图片的网址
    public static final String IMG_URL = "http://www.sample.example:9000";
    //图片服务器：可由设置（系统属性 zcomic.imgUrl）指向本机，默认 IMG_URL
    public static final String IMG_HOST = System.getProperty("zcomic.imgUrl", IMG_URL);

    //注册
    public static final String REGISTER = "rest/reg_fission.do";

    //验证码
    public static final String SMS = "rest/sendSms.do";
    //验证验证码
    public static final String CHECK_CODE = "rest/validateCode.do";
    //登录
    public static final String LOGIN = "rest/login.do";
    //设置密码
    public static final String SET_PWD = "rest/keySetPwd.do";
    //三方登录
    public static final String LOGIN3 = "rest/keyLogin_fission.do";
    //获取主题
    public static final String SUBJECT_TAB = "rest/modules/list.do";
    //首页-主题刷新
    public static final String INDEX_SUBJECT_REFRASH = "rest/subject/refrash.do";
    //-主题列表
    public static final String INDEX_SUBJECT_List = "rest/subject/indexList.do";
    //-加载更多
    public static final String INDEX_SUBJECT_MORE = "rest/subject/loadMore.do";
    //二维码分享
    public static final String QR_CODE = "rest/fission/getUrl.do";
    //轮播图
    public static final String BANNER = "rest/banner/list.do";

    //主题特色-专题
    public static final String TOPIC_SUJECT = "rest/topic/list.do";
    //主题特色-专题列表
    public static final String TOPIC_SUJECT_LIST = "rest/topic/comicList.do";
    //用户绑定邀请码
    public static final String BIND_CODE = "rest/member/fillInvite.do";
    //用户绑定账号
    public static final String BIND_PHONE = "rest/insertAccount.do";
    //用户修改性别
    public static final String UPDATE_SEX = "rest/member/update.do";
    //余额
    public static final String USER_MONEY = "rest/member/queryMoney.do";
    //邀请记录
    public static final String INVITE_RECORD = "rest/member/inviteList.do";
    //充值金额记录
    public static final String MONEY = "rest/member/moneyRecord.do";
    //购买漫画积分
    public static final String BUY_LIST = "rest/order/list.do";
    //浏览历史
    public static final String HISTORY_LIST = "rest/readRecord/list.do";
    //我的收藏
    public static final String COLLECTION_LIST = "rest/collect/list.do";
    //问题反馈提交
    public static final String QUESTION_SUBMIT = "rest/feedback/save.do";
    public static final String SHARE_IMG = "rest/share/find.do";
    //分享成功获得余额
    public static final String SHARE_MONEY_ADD = "rest/share/index.do";
    //热搜推荐
    public static final String HOT_SEARCH = "rest/hotSearch/list.do";
    /**
     * RESET_MONEY and UPDATE_PWD sit directly under rest/, next to LOGIN and SET_PWD, rather than
     * under rest/member/.
     */
    public static final String RESET_MONEY = "rest/resetZyPwd.do";
    //支付
    public static final String PAY = "rest/order/save.do";
    //用户协议
    public static final String USER_AGREEMENT = "rest/useragreement/find.do";
    //分类单本详情
    public static final String GET_COMMIC_DETAIL = "rest/comic/detail.do";
    //漫画单章详情
    public static final String READ_COMMIC = "rest/comic/detail_all.do";
    //漫画分类列表
    public static final String GET_COMMIC_LIST = "rest/comic/list.do";
    //获取moduleid列表
    public static final String GET_MODULEID_LIST = "rest/modules/comicList.do";
    //阅读漫画进度记录
    public static final String SAVE_RECORD = "rest/comicSection/saveRecord.do";
    //漫画类型列表
    public static final String COMMIC_TYPE = "rest/appCategory/list.do";
    //分享列表
    public static final String SPREAD = "rest/spread/list.do";

    public static final String UPDATE_PWD = "rest/resetPwd.do";
    public static final String COLLECTION = "rest/comic/collect.do";
    public static final String USER_LIKE = "rest/comic/like.do";
    /**
     * Unlike every other path in this class, VIDEO_ADD_MONEY has no .do suffix, so the URL built
     * from it ends in rest/video/save.
     */
    public static final String VIDEO_ADD_MONEY = "rest/video/save";
}
