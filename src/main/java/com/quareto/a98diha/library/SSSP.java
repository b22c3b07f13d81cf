package com.quareto.a98diha.library;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public class SSSP {
    private static SSSP instance;
    private final SharedPreferences sp;

    private SSSP(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("SSSP", Context.MODE_PRIVATE);
    }

    /**
     * The settings of the context's application. Called without a context, as by a fragment that is
     * no longer attached, it returns the instance given last.
     */
    public static synchronized SSSP getInstance(Context context) {
        if (context != null) {
            instance = new SSSP(context);
        }
        return instance;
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
