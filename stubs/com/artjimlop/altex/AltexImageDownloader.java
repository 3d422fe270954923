// Stand-in for com.artjimlop.altex.AltexImageDownloader (com.artjimlop:altex-image-downloader 0.0.4), which no
// registry serves. Written from the app's callers ArticleParentFragment and ImageOverlayView (save an image).
package com.artjimlop.altex;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Saves images through Android's DownloadManager.
 */
public class AltexImageDownloader {

    /**
     * Queues a download of the image at url into the public Pictures folder, named name plus the
     * url's file extension (".jpg" when it has none); e.g. ".../photo.png" with "_1700" saves
     * "Pictures/_1700.png". The system shows a notification when it is done.
     */
    public static void writeToDisk(Context context, String url, String name) {
        Uri uri = Uri.parse(url);
        String lastSegment = uri.getLastPathSegment();
        int dot = lastSegment == null ? -1 : lastSegment.lastIndexOf('.');
        String extension = dot >= 0 ? lastSegment.substring(dot) : ".jpg";
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle(name + extension)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, name + extension);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }
}
