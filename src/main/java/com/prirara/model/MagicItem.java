/*
 * Holds the path, title, id and thumbnail of one magic item. They are set once in the constructor,
 * and there are no setters.
 */
package com.prirara.model;

public class MagicItem {
    int id;
    private String thumbnail;
    private String title;
    private String path;

    /**
     * The argument order is path, title, id, thumbnail, which is not the order the fields are
     * declared in.
     */
    public MagicItem(String path, String title, int id, String thumbnail) {
        this.path = path;
        this.title = title;
        this.id = id;
        this.thumbnail = thumbnail;
    }

    public String getPath() {
        return this.path;
    }

    public String getTitle() {
        return this.title;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public int getId() {
        return this.id;
    }
}
