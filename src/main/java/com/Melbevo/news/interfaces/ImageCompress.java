/*
 * Callback contract that reports a compressed image's file path as a String, with two
 * parameterless hooks for showing and hiding a dialog.
 */
package com.Melbevo.news.interfaces;

public interface ImageCompress {
    void onImageCompressed(String bitmapPath);

    void showDialog();

    void hideDialog();
}
