/*
 * Mutable holder for one comment with an id, an app id and the comment text; accessors store and
 * return values unchanged and apply no checks.
 */
package com.telbenex.zcomic.model;

public class CommentItem {

    private String id;
    private String appId;
    private String content;

    public String getAppId() {
        return appId;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }
}
