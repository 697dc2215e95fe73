/*
 * Persists the app's settings and counters in a private shared-preferences file named PREFS, with
 * one key per value accessed through getter and setter pairs. A getter returns a fixed default
 * when its key was never written: false or 0, except isRamBoost, which defaults to true. Setters
 * use apply(), which updates the in-memory values at once and writes to disk in the background, so
 * a get right after a set already sees the new value. The app-name list is stored as one JSON
 * string via Gson.
 */
package com.soltezo.new202.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import com.soltezo.new202.model.AppKey;

public class AppPreferences {
    private final SharedPreferences prefs;
    /**
     * Created lazily by getInstance and shared afterwards; the context passed on later calls is
     * ignored.
     */
    private static AppPreferences instance;

    public AppPreferences(Context context) {
        // The instance keeps only the preferences object, not the context it was given.
        prefs = context.getApplicationContext().getSharedPreferences("PREFS", Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    /**
     * BoostActivity reads this when it builds its animation and sets it back to false in its
     * onResume, so a true value lasts for one boost.
     */
    public boolean isUltraMode() {
        return prefs.getBoolean("ULTRA_MODE_KEY", false);
    }

    public void setUltraMode(boolean isUltraMode) {
        prefs.edit().putBoolean("ULTRA_MODE_KEY", isUltraMode).apply();
    }

    public int getUsageCount() {
        return prefs.getInt("NUMBER_OF_USAGE_PREFS", 0);
    }

    public void setUsageCount(int numberOfUsage) {
        prefs.edit().putInt("NUMBER_OF_USAGE_PREFS", numberOfUsage).apply();
    }

    public boolean isVipMember() {
        return prefs.getBoolean("IS_VIP_MEMBER_PREFS", false);
    }

    public void setVipMember(boolean isVip) {
        prefs.edit().putBoolean("IS_VIP_MEMBER_PREFS", isVip).apply();
    }

    public int getVipContainerUsageCount() {
        return prefs.getInt("NUMBER_OF_USAGE_TO_SHOW_VIP_CONTAINER_PREFS", 0);
    }

    public void setVipContainerUsageCount(int numberOfUsageToShowVipContainer) {
        prefs.edit().putInt("NUMBER_OF_USAGE_TO_SHOW_VIP_CONTAINER_PREFS", numberOfUsageToShowVipContainer).apply();
    }

    /**
     * Returns 0 when no time has been recorded yet.
     */
    public long getLastUltraBoostRewardTime() {
        return prefs.getLong("LAST_TIME_SHOW_ULTRA_BOOST_REWARD_ADS", 0);
    }

    public void setLastUltraBoostRewardTime(long time) {
        prefs.edit().putLong("LAST_TIME_SHOW_ULTRA_BOOST_REWARD_ADS", time).apply();
    }

    public void setLastCleaningTime(long time) {
        prefs.edit().putLong("LAST_CLEANING_TIME_KEY", time).apply();
    }

    public long getLastCleaningTime() {
        return prefs.getLong("LAST_CLEANING_TIME_KEY", 0);
    }

    public int getRateAppUsageCount() {
        return prefs.getInt("NUMBER_OF_USAGE_FOR_RATE_APP_PREFS", 0);
    }

    public void setRateAppUsageCount(int numOfUsage) {
        prefs.edit().putInt("NUMBER_OF_USAGE_FOR_RATE_APP_PREFS", numOfUsage).apply();
    }

    public void setCleaningSchedule(boolean scheduled) {
        prefs.edit().putBoolean("CLEANING_SCHEDULE_KEY", scheduled).apply();
    }

    public boolean isCleaningScheduled() {
        return prefs.getBoolean("CLEANING_SCHEDULE_KEY", false);
    }

    public void setRamBoost(boolean boosted) {
        prefs.edit().putBoolean("RAM_BOOST_KEY", boosted).apply();
    }

    /**
     * Unlike the other flags, this one defaults to true, so RAM boost counts as on until it is
     * explicitly set false.
     */
    public boolean isRamBoost() {
        return prefs.getBoolean("RAM_BOOST_KEY", true);
    }

    /**
     * Serialises the whole list as a JSON array and replaces the previous value; an empty list
     * stores an empty array and reads back as an empty list.
     */
    public void saveAppNameList(List<AppKey> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        prefs.edit().putString("APP_NAME_LIST_KEY", json).apply();
    }

    public List<AppKey> getAppNameList() {
        String listJson = prefs.getString("APP_NAME_LIST_KEY", "");
        if (!TextUtils.isEmpty(listJson)) {
            // The TypeToken supplies the generic List<AppKey> type that Gson needs to build AppKey
            // elements rather than plain maps.
            return new Gson().fromJson(listJson, new TypeToken<List<AppKey>>() {}.getType());
        }
        // An absent or empty stored string yields a new empty list rather than null, so callers
        // can iterate the result directly.
        return new ArrayList<>();
    }

    /**
     * Progress values are stored as plain ints with no range check; 0 is returned before the first
     * save.
     */
    public int getResolutionProgress() {
        return prefs.getInt("RESOLUTION_PROGRESS_KEY", 0);
    }

    public void setResolutionProgress(int progress) {
        prefs.edit().putInt("RESOLUTION_PROGRESS_KEY", progress).apply();
    }

    public void setSpeedUpInternet(boolean speedUp) {
        prefs.edit().putBoolean("SPEED_UP_INTERNET_CONNECTION_KEY", speedUp).apply();
    }

    public boolean isSpeedUpInternet() {
        return prefs.getBoolean("SPEED_UP_INTERNET_CONNECTION_KEY", false);
    }

    public int getRenderingQualityProgress() {
        return prefs.getInt("RENDERING_QUALITY_PROGRESS_KEY", 0);
    }

    public void setRenderingQualityProgress(int progress) {
        prefs.edit().putInt("RENDERING_QUALITY_PROGRESS_KEY", progress).apply();
    }

    public int getFpsProgress() {
        return prefs.getInt("FPS_PROGRESS_KEY", 0);
    }

    public void setFpsProgress(int progress) {
        prefs.edit().putInt("FPS_PROGRESS_KEY", progress).apply();
    }

    public void setCpuTurbo(boolean turbo) {
        prefs.edit().putBoolean("CPU_TURBO_KEY", turbo).apply();
    }

    public boolean isCpuTurbo() {
        return prefs.getBoolean("CPU_TURBO_KEY", false);
    }

    public void setGpuTurbo(boolean turbo) {
        prefs.edit().putBoolean("GPU_TURBO_KEY", turbo).apply();
    }

    public boolean isGpuTurbo() {
        return prefs.getBoolean("GPU_TURBO_KEY", false);
    }
}
