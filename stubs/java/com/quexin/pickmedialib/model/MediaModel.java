/*
 * An immutable record; the contract fills size with formatted text, not bytes.
 */
package com.quexin.pickmedialib.model;

/**
 * Stand-in for the pickmedialib model, which no registry serves: one picked picture.
 */
public class MediaModel {
    private final String path;
    private final String name;
    private final String size;
    private final int width;
    private final int height;

    public MediaModel(String path, String name, String size, int width, int height) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
