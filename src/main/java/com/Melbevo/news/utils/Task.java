/*
 * Compresses a bitmap to JPEG at quality 40 on a background thread and hands the Base64 text to an
 * ImageCompress listener. showDialog runs before the work and hideDialog after it, both on the
 * main thread, and onImageCompressed receives only a non-null result.
 */
package com.Melbevo.news.utils;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Base64;

import com.Melbevo.news.interfaces.ImageCompress;

import java.io.ByteArrayOutputStream;

public class Task extends AsyncTask<String, String, String> {
    private final Bitmap bitmap;
    private ImageCompress imageCompress;

    public Task(Bitmap bitmap, ImageCompress imageCompress) {
        this.imageCompress = imageCompress;
        this.bitmap = bitmap;
    }

    @Override
    protected String doInBackground(String... strings) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();

        // DEFAULT flags wrap the encoded text with line breaks.
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    @Override
    protected void onPostExecute(String s) {
        imageCompress.hideDialog();
        if (s != null) {
            imageCompress.onImageCompressed(s);
        }
    }

    @Override
    protected void onPreExecute() {
        imageCompress.showDialog();
    }
}
