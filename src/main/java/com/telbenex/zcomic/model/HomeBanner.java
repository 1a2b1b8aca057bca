package com.telbenex.zcomic.model;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.telbenex.zcomic.adapter.ApiUrls;

/**
 * Banner slide model. Extending SimpleBannerInfo lets the XBanner view take instances directly and
 * ask each one for its image address.
 */
public class HomeBanner extends SimpleBannerInfo  {

    private String appId;
    private String dataId;
    private String id;
    private String image;
    private String name;
    private int sort;
    private String status;
    private String type;

    public String getAppId() {
        return appId;
    }

    public String getDataId() {
        return dataId;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * set xbanner imageUrl
     */
    @Override
    public String getXBannerUrl() {
        // The stored image is appended unchanged to ApiUrls.IMG_HOST, so it must be a path
        // relative to that origin. A null image yields the origin followed by the text null.
        return ApiUrls.IMG_HOST + image;
    }
}
