/*
 * Holds the wire names of the request parameters that ComicApi reads through a static import, so
 * each key's text is set in one place. Several names differ from their constants: USER_ID is sent
 * as memberId, PHONE as mobile and PAGE as index.
 */
package com.telbenex.zcomic.adapter;

public class ParamKeys {

    public static final String USER_ID = "memberId";
    public static final String COMMIC_ID = "comicId";
    public static final String MODULEID = "moduleId";
    public static final String COMMIC_ISPAY = "isPay";
    public static final String COMMIC_SECTION_ID = "sectionId";
    public static final String APPID = "appId";
    public static final String ID = "id";
    public static final String INVITE_CODE = "inviteCode";

    public static final String PHONE = "mobile";
    /**
     * Paged requests pair this key with either PAGE_SIZE or PAGE_SIZE2, depending on the endpoint.
     */
    public static final String PAGE = "index";
    public static final String PAGE_SIZE = "size";

    public static final String CATEGORYID = "categoryId";
    public static final String ZY_CATEGORYID = "zyCategoryId";
    public static final String SORT_FIELD = "sortField";
    public static final String SORT = "sort";
    public static final String NAME = "name";
    /**
     * Page size under the name pageSize, used by money and inviteRecord; the other paged calls use
     * PAGE_SIZE (size).
     */
    public static final String PAGE_SIZE2 = "pageSize";
    public static final String SUBJECT_ID = "subjectId";
    public static final String PER_IDS = "perIds";
    public static final String TOPIC_ID = "topicId";
    public static final String SECTION_ITEM_ID = "sectionItemId";

    public static final String LOGIN3_KEY = "key";
    /**
     * LOGIN3_TYPE and SMS_TYPE share the text "type", so a map holding both would keep only the
     * value put last.
     */
    public static final String LOGIN3_TYPE = "type";
    public static final String LOGIN3_NICK = "nick";//昵称
    public static final String LOGIN3_AVATAR = "headIcon";//头像
    public static final String CODE = "code";
    public static final String PWD = "pwd";
    public static final String OLD_PWD = "oldPwd";
    public static final String NEW_PWD = "newPwd";
    public static final String SMS_TYPE = "type";
    public static final String QUESION_CONTENT = "content";
    public static final String SEX = "sex";

}
