package com.Melbevo.news.utils;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

/**
 * Share intents for articles, radio stations and the app. Article and radio shares first let the
 * user pick the target app (result code 5000 in the callers); shareCustomizedFacebook then sends
 * the link to that app, or through the Facebook share dialog when Facebook was picked, as the
 * Facebook app ignores shared text.
 */
public class ShareHelper {
    private static final String TAG = "ShareHelper";

    private static Intent sendIntent(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    /**
     * An app picker for sharing the link; its result is the send intent aimed at the picked app.
     */
    private static Intent pickIntent(String text, String title) {
        Intent pick = new Intent(Intent.ACTION_PICK_ACTIVITY);
        pick.putExtra(Intent.EXTRA_INTENT, sendIntent(text));
        pick.putExtra(Intent.EXTRA_TITLE, title);
        return pick;
    }

    public static Intent shareActions(Context context, String url) {
        return pickIntent(url, "Share");
    }

    public static Intent shareRadioActions(Context context, String dynamicLink) {
        return pickIntent(dynamicLink, "Share");
    }

    /**
     * Finishes a share started with shareActions/shareRadioActions. data is the picker's result:
     * null when the user backed out, else the send intent with the picked app's component.
     */
    public static void shareCustomizedFacebook(Context context, Intent data, String url, ShareDialog shareDialog) {
        if (context == null || data == null)
            return;
        ComponentName component = data.getComponent();
        if (component != null && component.getPackageName().startsWith("com.facebook")) {
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(url))
                    .build();
            shareDialog.show(content);
        } else {
            try {
                context.startActivity(data);
            } catch (ActivityNotFoundException e) {
                Log.e(TAG, "shareCustomizedFacebook: " + component, e);
            }
        }
    }

    /**
     * Plain system share sheet for the text.
     */
    public static void share(Context context, String text) {
        context.startActivity(Intent.createChooser(sendIntent(text), "Share"));
    }
}
