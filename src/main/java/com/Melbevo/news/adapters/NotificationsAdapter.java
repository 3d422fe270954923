/*
 * Binds a list of Notification objects to inbox rows and day headers for a RecyclerView through
 * the sticky-headers library. The library groups rows whose getHeaderId values match under one
 * header, whose text comes from the CDate of the position it passes in. Rows and headers are
 * recoloured for night mode on every bind, and fonts are set once when a view is created. A tap on
 * a row or on its share icon is checked for a valid position and a network connection, then handed
 * to the NotificationsClickEvents listener. The list is held by reference and swapped whole by
 * setNotifications.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.NotificationsClickEvents;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.Notification;
import com.Melbevo.news.utils.AppManger;
import com.Melbevo.news.utils.DateTimeHelper;
import com.Melbevo.news.utils.FontHelper;
import com.Melbevo.news.utils.NightModeHelper;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

/**
 * Notification inbox rows under one sticky header per day. The fragment numbers the days in
 * Notification.headerId; the header shows the day (first 10 characters of CDate). A tap opens what
 * the notification points to, by its ClicksType.
 */
public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.MyViewHolder> implements StickyRecyclerHeadersAdapter<NotificationsAdapter.HeaderViewHolder> {

    /**
     * Used for resources, fonts, night-mode colouring and the online check in the click listeners;
     * the inflaters take the parent's context instead.
     */
    private Context context;
    /**
     * Held by reference, not copied, and row clicks change its items through setRead, so the
     * caller's list sees those changes too.
     */
    private List<Notification> notifications;
    /**
     * Receives every user action from the rows: the offline error, article, web view, polls and
     * share.
     */
    private NotificationsClickEvents notificationsClickEvents;

    /**
     * notifications must not be null, since getItemCount calls size() on it right away.
     */
    public NotificationsAdapter(Context context, List<Notification> notifications, NotificationsClickEvents notificationsClickEvents) {
        this.context = context;
        this.notifications = notifications;
        this.notificationsClickEvents = notificationsClickEvents;
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public void setNotifications(List<Notification> notifications) {
        this.notifications = notifications;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can add the view itself; FontHelper then runs once
        // per created holder rather than on every bind.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false);
        FontHelper.regularAr(context, itemView);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Notification notification = notifications.get(position);
        // Colours are set again on every bind because holders are recycled, so a reused holder
        // shows the current mode.
        NightModeHelper.setBackgroundGeneric(context, holder.linearLayout, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.NightModeSeparator));
        NightModeHelper.setTextColorGeneric(context, holder.title, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));
        NightModeHelper.setImageSrcGeneric(context, holder.share, R.drawable.share_bright_mode, R.drawable.share_night_mode);
        holder.title.setText(notification.getTitle());
        // The source line is the source title, the section title, or both joined by " - "; a null
        // source becomes "" so "null" is never printed. Example: source "A" and section "Sports"
        // give "A - Sports", no source gives "Sports", and an empty section leaves "A".
        String source = notification.getSourceTitle() != null ? notification.getSourceTitle() : "";
        if (notification.getSectionTitle() != null && !notification.getSectionTitle().isEmpty())
            source = source.isEmpty() ? notification.getSectionTitle() : source + " - " + notification.getSectionTitle();
        holder.sourceTitle.setText(source);
        // A null date sets "" instead of skipping, so a recycled row does not keep the previous
        // row's date.
        holder.dateTime.setText(notification.getFormatedDate() != null ? DateTimeHelper.convertToEnglishDigits(notification.getFormatedDate()) : "");
        // Only notifications that carry a link can be shared.
        holder.share.setVisibility(notification.getSourceURL() != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public long getHeaderId(int position) {
        // The ids come precomputed on each Notification; rows that should share a header must
        // carry equal values.
        return notifications.get(position).getHeaderId();
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_item, parent, false);
        FontHelper.regularAr(context, itemView);
        return new HeaderViewHolder(itemView);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        NightModeHelper.setBackgroundGeneric(context, holder.headerText, context.getResources().getColor(R.color.backgroundColorNew), context.getResources().getColor(R.color.NightModeBack));
        NightModeHelper.setTextColorGeneric(context, holder.headerText, context.getResources().getColor(R.color.dark_grey_blue), context.getResources().getColor(R.color.white));
        // The text comes from whichever row position the decoration passes, so rows under one
        // header should share the first 10 characters of CDate. A null date, or one of 9
        // characters, shows an empty header instead of throwing from substring.
        String date = notifications.get(position).getCDate();
        holder.headerText.setText(date != null && date.length() >= 10 ? DateTimeHelper.convertToEnglishDigits(date.substring(0, 10)) : "");
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        TextView title, sourceTitle, dateTime;
        ImageView share;

        public MyViewHolder(View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            title = itemView.findViewById(R.id.title);
            sourceTitle = itemView.findViewById(R.id.sourceTitle);
            dateTime = itemView.findViewById(R.id.dateTime);
            share = itemView.findViewById(R.id.share);

            itemView.setOnClickListener(view -> {
                // NO_POSITION means the holder no longer maps to a row (removed, or data changed
                // before layout), so the tap is dropped rather than indexing with -1.
                if (getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;
                // An offline tap only shows the error and leaves the notification unread.
                if (!AppManger.isOnline(context)) {
                    notificationsClickEvents.showErrorMsg();
                    return;
                }
                Notification notification = notifications.get(getAdapterPosition());
                // The item on the shared list is marked read before dispatch; nothing here redraws
                // the row.
                notification.setRead(true);
                // A null type becomes "" because a switch on a null String throws
                // NullPointerException; "" then falls to the default branch.
                String clicksType = notification.getClicksType() != null ? notification.getClicksType() : "";
                switch (clicksType) {
                    // These two types are marked read but open nothing.
                    case "none":
                    case "popup":
                        break;
                    case "webview":
                        notificationsClickEvents.selectArticleWebView(notification.getSourceURL(), notification.getTitle());
                        break;
                    case "store":
                        AppManger.toOpenURL(context, notification.getSourceURL());
                        break;
                    case "poll":
                        notificationsClickEvents.selectPolls();
                        break;
                    // Any other or missing type is treated as an article. Example: newsId "123"
                    // opens it, while "abc", "" or null do nothing.
                    default:
                        // Only a notification naming a numeric article can open it.
                        if (notification.getNewsId() != null && notification.getNewsId().matches("\\d+"))
                            notificationsClickEvents.selectArticle(new HomeArticle(notification), null);
                        break;
                }
            });

            // The icon is hidden when sourceURL is null, so a tap normally comes with a link; the
            // same position and online checks as the row click apply.
            share.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;
                if (!AppManger.isOnline(context)) {
                    notificationsClickEvents.showErrorMsg();
                    return;
                }
                Notification notification = notifications.get(getAdapterPosition());
                notificationsClickEvents.shareArticle(notification.getTitle(), notification.getSourceURL());
            });
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerText;

        HeaderViewHolder(View itemView) {
            super(itemView);
            headerText = itemView.findViewById(R.id.headerText);
        }
    }
}
