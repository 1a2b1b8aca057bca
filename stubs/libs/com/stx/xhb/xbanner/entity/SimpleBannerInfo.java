// Stand-in for XBanner (com.xhb:xbanner, not served): base class of a banner item; the subclass names its image.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {

    public abstract Object getXBannerUrl();

    public String getXBannerTitle() {
        return null;
    }
}
