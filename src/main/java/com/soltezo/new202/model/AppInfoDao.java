/*
 * Operations on the apps table, implemented with SQL by AppInfoDaoImpl.
 */
package com.soltezo.new202.model;

import java.util.List;

public interface AppInfoDao {
    void insertAll(List<AppInfo> appInfo);

    void updateTraySelected(String packageName, Boolean selected);

    AppInfo getAppInfo(String packageName);

    AppInfo getSelectedAppInfo(String packageName);
}
