/*
 * Holds one saved search string and its row id. The DAO reads and writes both through these
 * accessors, and its hasKey reports no key while id is null.
 */
package com.telbenex.zcomic.model.entity.greendao;

public class SearchHistoryEntity {
    Long id;
    String searchHistory;
    public SearchHistoryEntity(Long id, String searchHistory) {
        this.id = id;
        this.searchHistory = searchHistory;
    }
    public SearchHistoryEntity() {
    }
    public Long getId() {
        return this.id;
    }
    public String getSearchHistory() {
        return this.searchHistory;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setSearchHistory(String searchHistory) {
        this.searchHistory = searchHistory;
    }
}
