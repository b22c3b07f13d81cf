package com.quareto.a98diha.library;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public class SSSP {
    private final SharedPreferences sp;

    private SSSP(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("SSSP", Context.MODE_PRIVATE);
    }

    /**
     * A view of the settings file; every instance reads and writes the same file.
     */
    public static SSSP getInstance(Context context) {
        return new SSSP(context);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }
}
