// Stand-in for AppUpdater 1.0.x (com.king.app.updater; the served 1.1.x build needs AndroidX): what to download.
package com.king.app.updater;

public class UpdateConfig {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
