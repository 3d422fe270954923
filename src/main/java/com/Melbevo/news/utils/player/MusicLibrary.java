/*
 * Static station catalogue for the radio player. createMediaMetadataCompat replaces all three
 * collections at once, giving each station its index as a string media id, a metadata entry and a
 * stream URL. The media service and the UI then look stations up by that id and step through them
 * in key order. Keys are strings in a TreeMap, so the order is lexicographic: with eleven or more
 * stations, "10" comes right after "1".
 */
package com.Melbevo.news.utils.player;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;

import com.Melbevo.news.models.responses.RadioModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class MusicLibrary {
    /**
     * Public and mutable; a station's index here is the same as its media id.
     */
    public static final List<RadioModel> RADIO_MODELS = new ArrayList<>();
    /**
     * Media id to metadata, sorted by string key; this order drives getMediaItems and
     * next/previous.
     */
    private static final TreeMap<String, MediaMetadataCompat> music = new TreeMap<>();
    /**
     * Media id to stream URL.
     */
    private static final HashMap<String, String> musicRes = new HashMap<>();

    public static String getSongUri(String mediaId) {
        return getMusicRes(mediaId);
    }

    private static String getMusicRes(String mediaId) {
        // An unknown id returns null.
        return musicRes.containsKey(mediaId) ? musicRes.get(mediaId) : null;

    }

    public static List<MediaBrowserCompat.MediaItem> getMediaItems() {
        List<MediaBrowserCompat.MediaItem> result = new ArrayList<>();
        for (MediaMetadataCompat metadata : music.values()) {
            result.add(new MediaBrowserCompat.MediaItem(metadata.getDescription(),
                    MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
        }
        return result;
    }

    public static HashMap<Float, MediaBrowserCompat.MediaItem> getHashMapMediaItems() {
        HashMap<Float, MediaBrowserCompat.MediaItem> result = new HashMap<>();
        for (MediaMetadataCompat metadata : music.values()) {
            // Each subtitle must parse as a float, or NumberFormatException is thrown; items whose
            // numbers are equal overwrite each other, leaving the last one in key order.
            result.put(Float.parseFloat(String.valueOf(metadata.getDescription().getSubtitle())),
                    new MediaBrowserCompat.MediaItem(metadata.getDescription(),
                            MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
        }
        return result;
    }

    public static String getPreviousSong(String key) {
        String lower = music.lowerKey(key);
        // Stepping back from the first key returns the first key again. On an empty catalogue,
        // firstKey throws NoSuchElementException.
        return (lower != null) ? lower : music.firstKey();
    }

    public static String getNextSong(String key) {
        String higher = music.higherKey(key);
        // After the last key it wraps to the first, so with ids "0", "1" and "2", the id after "2"
        // is "0".
        return (higher != null) ? higher : music.firstKey();
    }

    public static MediaMetadataCompat getMetadata(String mediaId) {
        // An unknown id gives null, and the result is then empty metadata rather than an
        // exception.
        MediaMetadataCompat metdata = music.get(mediaId);
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();

        String[] keyIterator = {
                MediaMetadataCompat.METADATA_KEY_MEDIA_ID,
                MediaMetadataCompat.METADATA_KEY_ALBUM,
                MediaMetadataCompat.METADATA_KEY_ARTIST,
                MediaMetadataCompat.METADATA_KEY_GENRE,
                MediaMetadataCompat.METADATA_KEY_TITLE,};
        for (String key : keyIterator) {
            if (metdata != null) {
                builder.putString(key, metdata.getString(key));
            }
        }
        if (metdata != null) {
            // Stations are built without a duration, so this copies the library default of 0.
            builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION,
                    metdata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
        }
        return builder.build();
    }

    public static String getRoot() {
        return "root";
    }

    /**
     * Sorts the caller's list in place and mirrors it into RADIO_MODELS, so RADIO_MODELS index i
     * matches media id i. music and musicRes are cleared and rebuilt by index here.
     */
    public static void createMediaMetadataCompat(List<RadioModel> radioModels) {
        Collections.sort(radioModels);
        RADIO_MODELS.clear();
        RADIO_MODELS.addAll(radioModels);
        music.clear();
        musicRes.clear();

        for (int i = 0; i < radioModels.size(); i++) {
            RadioModel radioModel = radioModels.get(i);
            // The id is the index after sorting, so the third station gets "2".
            String mediaId = String.valueOf(i);
            music.put(mediaId,
                    new MediaMetadataCompat.Builder()
                            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId)
                            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, radioModel.getChannelName())
                            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, radioModel.getChannelNumber())
                            .build());
            musicRes.put(mediaId, radioModel.getStreamLink());
        }
    }
}
