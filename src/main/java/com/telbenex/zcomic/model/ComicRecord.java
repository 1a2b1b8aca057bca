/*
 * Links a record's own id and name to a comic id, in three plain string fields with no conversion
 * in their getters or setters.
 */
package com.telbenex.zcomic.model;

public class ComicRecord {

    private String id;
    private String name;
    private String comicId;

    public String getComicId() {
        return comicId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setComicId(String comicId) {
        this.comicId = comicId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }


}
