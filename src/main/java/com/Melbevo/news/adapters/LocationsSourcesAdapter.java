/*
 * Shows location entries as round images, each with a second round marker that is visible only
 * while the entry is checked. A tap checks the tapped entry, unchecks the one at oldPos, reports
 * the tapped ID through LocationEvents, and rebinds every row so the markers follow the flags. The
 * checked flags live on the beans themselves, so the caller's list carries the selection.
 */
package com.Melbevo.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Melbevo.news.R;
import com.Melbevo.news.interfaces.events.LocationEvents;
import com.Melbevo.news.models.responses.SourceLocation;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LocationsSourcesAdapter extends RecyclerView.Adapter<LocationsSourcesAdapter.MyViewHolder> {
    private Context context;
    private List<SourceLocation.LocationBean> locations;
    /**
     * Index of the entry taken as checked before the latest tap; it starts at 0, so the first tap
     * on another row unchecks the first entry.
     */
    private int oldPos = 0;
    private LocationEvents locationEvents;

    public LocationsSourcesAdapter(Context context, List<SourceLocation.LocationBean> locations, LocationEvents locationEvents) {
        this.context = context;
        this.locations = locations;
        this.locationEvents = locationEvents;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        SourceLocation.LocationBean locationBean = locations.get(position);

        // ID 0 marks the default entry, whose imgURL holds a drawable resource id as digits, and
        // parseInt throws NumberFormatException if it does not. Every other ID appends imgURL to
        // the image host path.
        if (locationBean.getID() != 0) {
            Picasso
                    .get()
                    .load("http://img.media-host.example/" + locationBean.getImgURL())
                    .placeholder(R.drawable.placeholder_img)
                    .error(R.drawable.placeholder_img)
                    .into(holder.locationFind);
        } else {
            // for the default entry the image is a drawable resource id
            Picasso
                    .get()
                    .load(Integer.parseInt(locationBean.getImgURL()))
                    .placeholder(R.drawable.placeholder_img)
                    .error(R.drawable.placeholder_img)
                    .into(holder.locationFind);
        }

        if (locations.get(position).isChecked()) {
            holder.locationSelected.setVisibility(View.VISIBLE);
        } else {
            holder.locationSelected.setVisibility(View.GONE);
        }

        // Example: oldPos 0, tap row 2: row 2 is checked, row 0 unchecked, oldPos becomes 2. A
        // checked row skips the flag changes but still reports its ID. The visibility set in
        // collapse and expand is redrawn by the rebind, which reads only isChecked.
        holder.locationFind.setOnClickListener(view -> {
            if (!locations.get(position).isChecked()) {
                collapse(holder, position);
                expand(holder, oldPos);
                oldPos = position;
            }
            locationEvents.idChanged(locations.get(position).getID());
            notifyDataSetChanged();
        });
    }

    private void collapse(MyViewHolder holder, int position) {
        holder.locationSelected.setVisibility(View.VISIBLE);
        locations.get(position).setChecked(true);
    }

    private void expand(MyViewHolder holder, int position) {
        holder.locationSelected.setVisibility(View.GONE);
        locations.get(position).setChecked(false);

    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView locationFind, locationSelected;

        public MyViewHolder(View view) {
            super(view);
            locationFind = view.findViewById(R.id.locationFind);
            locationSelected = view.findViewById(R.id.locationSelected);
        }
    }
}
