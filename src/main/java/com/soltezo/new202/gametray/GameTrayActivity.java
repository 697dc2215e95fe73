/*
 * Holds the games picked for the tray, rebuilt on each resume from the stored app list, keeping
 * only packages whose database row is selected, with one blank AppInfo appended. Every click comes
 * through onClick, including row clicks passed on by GameTrayAdapter. The blank last row opens
 * AddGameActivity. Any other row saves the ultra switch state and opens BoostActivity with that
 * row's package. The GFX and internet boost buttons open their own screens.
 */
package com.soltezo.new202.gametray;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.new202.BaseActivity;
import com.soltezo.new202.R;
import com.soltezo.new202.Step2Activity;
import com.soltezo.new202.addgame.AddGameActivity;
import com.soltezo.new202.boost.BoostActivity;
import com.soltezo.new202.gfxtool.SelectResolutionActivity;
import com.soltezo.new202.model.AppGroup;
import com.soltezo.new202.model.AppInfo;
import com.soltezo.new202.model.AppKey;
import com.soltezo.new202.util.AppPreferences;
import com.soltezo.new202.util.AppUtils;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: the games chosen for the tray plus a trailing "add" row, the ultra switch and the
 * entries to the GFX tool and the internet boost.
 */
public class GameTrayActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView gameRecyclerView;
    private SwitchButton ultraSwitch;
    /**
     * Replaced on every load. onClick indexes it by adapter position, so it must match the list
     * the current adapter was built from.
     */
    private List<AppInfo> games = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_tray);
        gameRecyclerView = findViewById(R.id.gameRecyclerView);
        ultraSwitch = findViewById(R.id.ultraSwitch);
        findViewById(R.id.gfxToolBtn).setOnClickListener(this);
        findViewById(R.id.internetBoostBtn).setOnClickListener(this);
        gameRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Runs once per creation of this screen, not on every resume.
        scheduleNotificationWork();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here lets games picked in AddGameActivity show up on return.
        loadGames();
    }

    /**
     * Stored apps whose row is selected for the tray, then one empty item for the add row.
     */
    private void loadGames() {
        games = new ArrayList<>();
        // Rows follow the order of the stored app list. A package with no selected row, where
        // getSelectedAppInfo returns null, is left out.
        for (AppKey key : AppPreferences.getInstance(this).getAppNameList()) {
            AppInfo game = appDao.getSelectedAppInfo(key.getPackageName());
            if (game != null) {
                // The icon is looked up from the package on each load rather than read from the
                // stored row.
                game.setIcon(AppUtils.getAppIcon(this, game.getPackageName()));
                games.add(game);
            }
        }
        // This blank item is the add row. With no selected games the list holds only it, at
        // position 0, which equals size - 1 and so opens AddGameActivity.
        games.add(new AppInfo());

        // GameViewHolder reads the listener when it is built, so it is set before the adapter.
        GameTrayAdapter adapter = new GameTrayAdapter(games, this);
        adapter.setItemClickListener(this);
        gameRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.gfxToolBtn) {
            startActivity(new Intent(this, SelectResolutionActivity.class));
        } else if (view.getId() == R.id.internetBoostBtn) {
            // Step2Activity receives a group with an empty app list under "STEP2_DATA_KEY", named
            // after the internet boost string.
            AppGroup group = new AppGroup();
            group.setName(getString(R.string.internet_boost));
            group.setApps(new ArrayList<AppKey>());
            Intent intent = new Intent(this, Step2Activity.class);
            intent.putExtra("STEP2_DATA_KEY", group);
            startActivity(intent);
        } else {
            // Row views carry their GameViewHolder as the tag. getAdapterPosition gives -1 while
            // the position is unknown, and the >= 0 check then ignores the click.
            int position = ((GameTrayAdapter.GameViewHolder) view.getTag()).getAdapterPosition();
            // With two games the list size is 3, so position 2 is the add row and positions 0 and
            // 1 boost.
            if (position == games.size() - 1) {
                startActivity(new Intent(this, AddGameActivity.class));
            } else if (position >= 0) {
                // The switch is saved just before the boost starts. BoostActivityTest shows the
                // flag is cleared again after one boost.
                AppPreferences.getInstance(this).setUltraMode(ultraSwitch.isChecked());
                Intent intent = new Intent(this, BoostActivity.class);
                intent.putExtra("BOOSTING_APP_PACKAGE_NAME", games.get(position).getPackageName());
                startActivity(intent);
            }
        }
    }
}
