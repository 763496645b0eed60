/*
 * Fills a navigation drawer RecyclerView with one button per NavDrawerItem, showing its title, its
 * own icon on the left and a fixed arrow on the right. It binds only text and drawables and sets
 * no click handling.
 */
package com.easy.japanese.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.japanese.R;
import com.easy.japanese.model.NavDrawerItem;

import java.util.List;

public class AdapterNavigationDrawer extends RecyclerView.Adapter<AdapterNavigationDrawer.MyViewHolder> {
    private final List<NavDrawerItem> data;
    private final LayoutInflater inflater;

    public AdapterNavigationDrawer(Context context, List<NavDrawerItem> data) {
        // Built once from the given context and reused for every row.
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_nav_drawer, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        NavDrawerItem current = data.get(position);
        holder.btnDrawer.setText(current.getTitle());
        // The drawable arguments are left, top, right and bottom, and 0 means none, so only the
        // left icon and the right arrow appear.
        holder.btnDrawer.setCompoundDrawablesWithIntrinsicBounds(current.getImvRes(), 0, R.drawable.ic_right, 0);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        Button btnDrawer;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.btnDrawer = itemView.findViewById(R.id.btnDrawer);
        }
    }
}
