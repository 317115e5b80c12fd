package com.rennevio.parent.home.model;

/**
 * A picked picture in the feedback grid; path is its local file path.
 */
public class ImageBean {
    public String path;
}
