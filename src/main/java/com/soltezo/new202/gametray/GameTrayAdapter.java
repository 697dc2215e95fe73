/*
 * RecyclerView adapter that shows a list of AppInfo entries and gives the last position a separate
 * "add" layout. RecyclerView calls onCreateViewHolder and onBindViewHolder, which pass the work to
 * createGameViewHolder and bindGameView. The click listener set through setItemClickListener is
 * copied into each holder when the holder is built, so it must be set before the list first lays
 * out.
 */
package com.soltezo.new202.gametray;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.new202.R;
import com.soltezo.new202.model.AppInfo;

import java.util.List;

class GameTrayAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<AppInfo> items;
    private View.OnClickListener clickListener;

    GameTrayAdapter(List<AppInfo> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    /**
     * The viewType comes from getItemViewType: 0 picks the "add" layout and any other value picks
     * the normal item layout.
     */
    public GameViewHolder createGameViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_game_tray_add, parent, false);
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.item_game_tray, parent, false);
        }
        return new GameViewHolder(view);
    }

    // The last item is shown with the "add" layout.
    @Override
    public int getItemViewType(int position) {
        // With 5 items, position 4 returns 0 and positions 0 to 3 return 1. On an empty list,
        // size() - 1 is -1, so no position matches.
        if (position == items.size() - 1) {
            return 0;
        }
        return 1;
    }

    /**
     * Holders that already exist keep the listener they captured, so a later call only reaches
     * holders created afterwards.
     */
    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    /**
     * Text and icon are set only when present. An empty name or a null icon leaves the view as it
     * was, which for a recycled holder is its previous contents.
     */
    public void bindGameView(GameViewHolder holder, int position) {
        AppInfo info = items.get(position);

        // The "add" layout may lack these views, in which case findViewById returned null.
        if (holder.nameText != null) {
            if (!TextUtils.isEmpty(info.getAppName()))
                holder.nameText.setText(info.getAppName());
        }

        if (holder.icon!=null)
            if (info.getIcon()!=null)
                holder.icon.setImageDrawable(info.getIcon());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGameViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates GameViewHolder instances.
        bindGameView((GameViewHolder) holder, position);
    }

    class GameViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        ImageView icon;
        TextView nameText;

        GameViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.appImage);
            nameText = itemView.findViewById(R.id.appName);
            itemLayout = itemView.findViewById(R.id.appItem);
            // Storing the holder as the view's tag lets the one shared click listener find which
            // holder, and so which position, was clicked.
            itemView.setTag(this);
            itemView.setOnClickListener(clickListener);
        }
    }
}
