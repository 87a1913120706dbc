/*
 * Wraps an image URL, storing null as empty, and gets an id from it by cutting the query part.
 */
package com.seltedor.mall.loader;

public class QiNiuImage {
    private final String imageUrl;

    public QiNiuImage(String imageUrl) {
        this.imageUrl = imageUrl == null ? "" : imageUrl;

    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageId() {

        // For a/b.jpg?x=1 the id is a/b.jpg.
        if (imageUrl.contains("?")) {
            return imageUrl.substring(0, imageUrl.lastIndexOf("?"));
        }
        return imageUrl;
    }
}
