/*
 * Holds two strings, a last section id and a read section, with plain accessors; both start null
 * and are stored exactly as given.
 */
package com.telbenex.zcomic.model.base;

/**
 * 加载进度泛型
 */

public class ReadProgress {

    private String lastSectionId;
    private String readSection;

    public String getLastSectionId() {
        return lastSectionId;
    }

    public String getReadSection() {
        return readSection;
    }

    public void setLastSectionId(String lastSectionId) {
        this.lastSectionId = lastSectionId;
    }

    public void setReadSection(String readSection) {
        this.readSection = readSection;
    }
}
