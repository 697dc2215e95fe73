/*
 * Shows each app as a row with its icon, name and a switch for its game tray flag. The constructor
 * orders the list with AppUtils.sortAppsByFlag, and binding sets each switch from the app's stored
 * flag. A switch change writes the new value to both the in-memory AppInfo and appDao. Tapping
 * anywhere on the row inverts the switch.
 */
package com.soltezo.new202.addgame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.new202.R;
import com.soltezo.new202.model.AppInfo;
import com.soltezo.new202.model.AppInfoDao;
import com.soltezo.new202.util.AppUtils;
import com.suke.widget.SwitchButton;

import java.util.List;

class AppListAdapter extends RecyclerView.Adapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only AppViewHolder instances are ever created, which is what keeps the cast in
        // onBindViewHolder valid.
        return createAppViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAppRow((AppViewHolder)holder, position);
    }

    private Context context;
    private List<AppInfo> apps;

    private AppInfoDao appDao;

    AppListAdapter(List<AppInfo> apps, Context context, AppInfoDao appDao) {
        this.context = context;
        this.appDao = appDao;
        // Row positions index the list returned by sortAppsByFlag, not necessarily the order of
        // the list passed in.
        this.apps = AppUtils.sortAppsByFlag(apps);
    }

    public AppViewHolder createAppViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_app, parent, false);
        return new AppViewHolder(view);
    }

    public void bindAppRow(AppViewHolder holder, int position) {
        AppInfo app = apps.get(position);
        holder.nameText.setText(app.getAppName());
        holder.icon.setImageDrawable(app.getIcon());

        // A null flag from the database is shown as off.
        boolean flag = app.getGameTraySelected() != null ? app.getGameTraySelected() : false;
        holder.toggle.setChecked(flag);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameText;
        ImageView icon;
        RelativeLayout itemLayout;
        SwitchButton toggle;

        AppViewHolder(View view) {
            super(view);

            icon = view.findViewById(R.id.appImage);
            nameText = view.findViewById(R.id.appName);
            itemLayout = view.findViewById(R.id.appItem);
            toggle = view.findViewById(R.id.switchButton);

            itemLayout.setOnClickListener(this);
            toggle.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view1, boolean isChecked) {
                    // getAdapterPosition returns -1 (NO_POSITION) when the holder is unbound or a
                    // layout is pending. In that case the update is skipped instead of indexing
                    // the list with -1.
                    int position = getAdapterPosition();
                    if(position >= 0){
                        AppInfo appInfo = apps.get(position);
                        // Changing the in-memory object keeps the switch correct when the row is
                        // rebound after scrolling, while the DAO call persists the choice.
                        apps.get(position).setGameTraySelected(isChecked);
                        appDao.updateTraySelected(appInfo.getPackageName(), isChecked);
                    }
                }
            });
        }

        @Override
        public void onClick(View view) {
            // Lets a tap anywhere on the row act as a tap on the switch.
            if (toggle.isChecked()) toggle.setChecked(false);
            else toggle.setChecked(true);
        }
    }
}
