/*
 * Plain holder, with no setters, for one image in the viewer: its name, its URL and its zero-based
 * position, which ImageOverlayView shows one-based.
 */
package com.Melbevo.news.utils.imageviewer;

public class CustomImage {
    private String imageName;
    private String imageURL;
    private int position;

    public CustomImage(String imageName, String imageURL,int position) {
        this.imageName = imageName;
        this.imageURL = imageURL;
        this.position = position;
    }

    public String getImageURL() {
        return imageURL;
    }


    public String getImageName() {
        return imageName;
    }


    public  int getPosition() {
        return position;
    }
}
