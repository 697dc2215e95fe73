/*
 * Lets the user choose which installed apps are marked for the game tray. onCreate binds the views
 * and starts loadInstalledApps. That method builds the list of non-system apps on an I/O thread
 * and merges each app's stored tray flag from appDao. Back on the main thread, it fills allApps
 * and attaches a new AppListAdapter. Each edit of the search field calls filterApps, which
 * rebuilds filteredApps from allApps and swaps in another adapter. The clear button empties the
 * field, which restores the full list.
 */
package com.soltezo.new202.addgame;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.new202.BaseActivity;
import com.soltezo.new202.R;
import com.soltezo.new202.model.AppInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AddGameActivity extends BaseActivity {

    private AppListAdapter adapter;
    private List<AppInfo> allApps = new ArrayList<>();
    private List<AppInfo> filteredApps = new ArrayList<>();
    private RecyclerView appRecyclerView;
    private ImageView backButton;
    private ImageView appIcon;
    private EditText searchEdit;
    private ImageView clearButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because BaseActivity.onCreate creates appDao, which loadInstalledApps
        // reads on the background thread.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_game);
        backButton = findViewById(R.id.backBtn);
        appRecyclerView = findViewById(R.id.appRecyclerView);
        appIcon = findViewById(R.id.appIcon);
        searchEdit =findViewById(R.id.searchEdt);
        clearButton = findViewById(R.id.clearTextBtn);

        appIcon.setVisibility(View.GONE);
        // The result arrives through the main looper after onCreate returns, so the layout manager
        // set at the end of this method is in place before the adapter is attached.
        loadInstalledApps();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including the clear button's setText(""), which passes an
                // empty query and brings back every app.
                filterApps(editable.toString());
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEdit.setText("");
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.divider));
        appRecyclerView.addItemDecoration(dividerItemDecoration);
        appRecyclerView.setLayoutManager(layoutManager);
    }

    public void loadInstalledApps() {
        // The single true value only triggers the pipeline. subscribeOn moves the map below onto
        // the I/O scheduler, which keeps package scanning, icon loading and DAO lookups off the
        // main thread.
        Observable<Boolean> observable = Observable.just(true);

        Disposable disposable = observable.subscribeOn(Schedulers.io()).map(new Function<Boolean, List<AppInfo>>() {
            @Override
            public List<AppInfo> apply(Boolean aBoolean) {
                PackageManager pm = getPackageManager();
                // Flag 0 requests no extra metadata for each application.
                List<ApplicationInfo> installedApplications = pm.getInstalledApplications(0);
                List<AppInfo> installedAppInfo = new ArrayList<>();
                for (ApplicationInfo packageInfo : installedApplications) {
                    // Check System Application
                    if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        String appName = pm.getApplicationLabel(packageInfo).toString();
                        String appPackage = packageInfo.packageName;
                        Drawable appDrawable = packageInfo.loadIcon(pm);

                        AppInfo appInfo = new AppInfo();
                        appInfo.setAppName(appName);
                        appInfo.setPackageName(appPackage);
                        appInfo.setIcon(appDrawable);
                        // Each app defaults to unselected. Only an existing database row for the
                        // package overrides this, and its stored value is copied as is, null
                        // included.
                        appInfo.setGameTraySelected(false);

                        AppInfo appInfo1 = appDao.getAppInfo(appPackage);
                        if(appInfo1 != null){
                            Boolean traySelected = appInfo1.getGameTraySelected();
                            appInfo.setGameTraySelected(traySelected);
                        }

                        installedAppInfo.add(appInfo);
                    }
                }

                return installedAppInfo;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<AppInfo>>() {
            @Override
            public void accept(List<AppInfo> appInfo) {

                // allApps is cleared before refilling, so a repeated load replaces the list
                // instead of appending to it; filterApps reads from this list.
                allApps.clear();
                allApps.addAll(appInfo);
                adapter = new AppListAdapter(allApps, AddGameActivity.this, appDao);
                appRecyclerView.setAdapter(adapter);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Any exception thrown while scanning packages or querying the DAO ends the stream
                // here. It is only reported as a toast, and this call sets no adapter.
                Toast.makeText(AddGameActivity.this, "error: " + throwable.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });

        // Registering the disposable lets BaseActivity.onDestroy dispose it, so neither consumer
        // above runs after the activity is destroyed.
        disposables.add(disposable);
    }

    /**
     * Matches a case-insensitive substring of the app name, lowercased with the default locale.
     * For example, the query "ch" keeps both "Chrome" and "Launcher". filteredApps is cleared and
     * rebuilt from allApps on every call, so deleting characters widens the result again.
     */
    public void filterApps(String query) {
        filteredApps.clear();
        if (TextUtils.isEmpty(query)) {
            filteredApps.addAll(allApps);
        } else {
            for (AppInfo app : allApps) {
                if (app.getAppName().toLowerCase().contains(query.toLowerCase())) {
                    filteredApps.add(app);
                }
            }
        }

        // A new adapter is built on every edit, so the AppListAdapter constructor sorts the
        // filtered list again each time.
        adapter = new AppListAdapter(filteredApps, this, appDao);
        appRecyclerView.setAdapter(adapter);
    }
}
