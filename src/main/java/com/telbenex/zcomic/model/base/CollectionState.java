/*
 * Mutable pair linking a comic id to an integer collection status; the status is primitive, so it
 * reads 0 until set, and no value is checked.
 */
package com.telbenex.zcomic.model.base;

/*
####    收藏状态 泛型
 */

public class CollectionState {

    private String                                                comicId;
    private int collectionStatus;

    public int getCollectionStatus() {
        return collectionStatus;
    }

    public String getComicId() {
        return comicId;
    }

    public void setCollectionStatus(int collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public void setComicId(String comicId) {
        this.comicId = comicId;
    }


}
