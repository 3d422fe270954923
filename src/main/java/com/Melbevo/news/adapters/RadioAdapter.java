/*
 * Shows media browser items as radio station rows and marks the station that is currently playing
 * or buffering with a pause icon. The caller pushes playback state and metadata, and each push
 * redraws all rows. Favorite flags are read from MusicLibrary.RADIO_MODELS at the same position as
 * the media item. Taps on a row, the play icon or the favorite icon are sent to RadioClickEvents,
 * and setRadioClickEvents must be called before any tap because the listeners do not check for
 * null.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.RadioClickEvents;
import com.Melbevo.news.models.responses.RadioModel;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.player.MusicLibrary;

import java.util.ArrayList;
import java.util.List;

public class RadioAdapter extends RecyclerView.Adapter<RadioAdapter.MyViewHolder> {

    private Context context;
    private List<MediaBrowserCompat.MediaItem> mediaItems;
    private RadioClickEvents radioClickEvents;

    /**
     * Last state and metadata pushed by the caller; both stay null until set, and checkState then
     * treats every row as not playing.
     */
    private PlaybackStateCompat currentState;
    private MediaMetadataCompat currentMetadata;

    public RadioAdapter(Context context) {
        this.context = context;
        mediaItems = new ArrayList<>();
    }

    public PlaybackStateCompat getCurrentState() {
        return currentState;
    }

    public void setCurrentState(PlaybackStateCompat currentState) {
        this.currentState = currentState;
        notifyDataSetChanged();
    }

    public MediaMetadataCompat getCurrentMetadata() {
        return currentMetadata;
    }

    public void setCurrentMetadata(MediaMetadataCompat currentMetadata) {
        this.currentMetadata = currentMetadata;
        notifyDataSetChanged();
    }

    public List<MediaBrowserCompat.MediaItem> getMediaItems() {
        return mediaItems;
    }

    /**
     * Copies the contents into the list the adapter owns; getMediaItems returns that same live
     * list.
     */
    public void setMediaItems(List<MediaBrowserCompat.MediaItem> mediaItems) {
        this.mediaItems.clear();
        this.mediaItems.addAll(mediaItems);
        notifyDataSetChanged();
    }

    public void setRadioClickEvents(RadioClickEvents radioClickEvents) {
        this.radioClickEvents = radioClickEvents;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_item, parent, false);
        FontHelper.regularAr(context, view);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MediaBrowserCompat.MediaItem mediaItem = mediaItems.get(position);
        // The subtitle goes from text to float and back, so "98" is shown as "98.0"; a missing or
        // non-numeric subtitle makes parseFloat throw.
        holder.subTitle.setText(String.valueOf(Float.parseFloat(String.valueOf(mediaItem.getDescription().getSubtitle()))));
        holder.title.setText(mediaItem.getDescription().getTitle());

        if (checkState(mediaItem)) {
            holder.image.setImageResource(R.drawable.image_radio_played);
            holder.ic_play.setImageResource(R.drawable.ic_pause);
        } else {
            holder.image.setImageResource(R.drawable.image_radio_paused);
            holder.ic_play.setImageResource(R.drawable.ic_play);
        }
        // Assumes MusicLibrary.RADIO_MODELS has the same order as mediaItems and is at least as
        // long.
        RadioModel radioModel = MusicLibrary.RADIO_MODELS.get(position);
        if (radioModel.isSelectedFavorite())
            holder.ic_radio_fav.setImageResource(R.drawable.ic_radio_fav_colored);
        else
            holder.ic_radio_fav.setImageResource(R.drawable.ic_radio_fav);
    }

    /**
     * Returns true only for a playable item whose media id equals the current metadata's id while
     * the state is BUFFERING or PLAYING. A null state maps to 0, which matches neither of those
     * states.
     */
    private boolean checkState(MediaBrowserCompat.MediaItem mediaItem) {
        boolean isPlaying = false;

        if (mediaItem.isPlayable()) {
            String mediaId = mediaItem.getDescription().getMediaId();
            int pbState = currentState != null ? currentState.getState() : 0;

            if (mediaId != null && currentMetadata != null && mediaId.equals(currentMetadata.getDescription().getMediaId())) {
                if (pbState == PlaybackStateCompat.STATE_BUFFERING || pbState == PlaybackStateCompat.STATE_PLAYING) {
                    isPlaying = true;
                }
            }
        }

        return isPlaying;
    }

    @Override
    public int getItemCount() {
        return mediaItems.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linearLayout;
        TextView subTitle, title;
        ImageView image, ic_radio_fav, ic_play;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            linearLayout = itemView.findViewById(R.id.linearLayout);
            subTitle = itemView.findViewById(R.id.subTitle);
            title = itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.image);
            ic_play = itemView.findViewById(R.id.ic_play);
            ic_radio_fav = itemView.findViewById(R.id.ic_radio_fav);

            // Tapping the row starts the station with its details, passing the item count, and
            // does nothing while offline.
            itemView.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    MediaBrowserCompat.MediaItem mediaItem = mediaItems.get(getAdapterPosition());
                    if (AppManger.isOnline(context))
                        radioClickEvents.playWithDetails(mediaItem, mediaItems.size());
                }
            });

            // On the station already playing or buffering, the play icon calls play with the item;
            // on any other station it starts playback with details as a row tap does.
            ic_play.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    MediaBrowserCompat.MediaItem mediaItem = mediaItems.get(getAdapterPosition());
                    if (AppManger.isOnline(context)) {
                        if (checkState(mediaItem))
                            radioClickEvents.play(mediaItem);
                        else
                            radioClickEvents.playWithDetails(mediaItem, mediaItems.size());
                    }
                }
            });

            // Sends the position and the flipped favorite flag with no online check; the icon
            // changes only when the adapter rebinds.
            ic_radio_fav.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    boolean selected = MusicLibrary.RADIO_MODELS.get(getAdapterPosition()).isSelectedFavorite();
                    radioClickEvents.setFav(getAdapterPosition(), !selected);
                }
            });
        }
    }
}
