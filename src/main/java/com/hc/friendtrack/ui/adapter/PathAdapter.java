/*
 * Each row inflates item_path, whose root must be a TextView because binding casts itemView to
 * one. setNewData replaces the whole list and redraws every row with notifyDataSetChanged.
 */
package com.hc.friendtrack.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hc.friendtrack.R;
import com.hc.friendtrack.net.res.FriendLastLocationRes.LocationRecordBean;

import java.util.List;

/** One row a stored location: its time and position. */
public class PathAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LocationRecordBean> data;
    private final Context context;

    public PathAdapter(List<LocationRecordBean> data, Context context) {
        // The list is kept, not copied, and must not be null, because getItemCount and binding
        // read it directly.
        this.data = data;
        this.context = context;
    }

    public void setNewData(List<LocationRecordBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass stands in and caches
        // no views.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_path, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For example, time 2026-03-01 10:54:00, lat 30.54 and lon 120.5 show as "2026-03-01
        // 10:54:00  30.54, 120.5", with two spaces after the time.
        LocationRecordBean record = data.get(position);
        ((TextView) holder.itemView).setText(record.getTime() + "  " + record.getLat() + ", " + record.getLon());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
