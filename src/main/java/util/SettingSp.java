package util;

import android.content.Context;
import android.content.SharedPreferences;

import org.cocos2dx.javascript.AppActivity;

/**
 * The app's settings, kept in the SharedPreferences file "setting". A getter returns the stored
 * value, or the default when the key is absent.
 */
public class SettingSp {
    public static final String NAME = "setting";
    private static SettingSp instance;

    public static SettingSp getInstance() {
        if (instance == null) {
            instance = new SettingSp();
        }
        return instance;
    }

    // Read through the running app's start, so the values are those of the current process.
    private SharedPreferences sp() {
        return AppActivity.mActivity.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getStringValue(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }
}
