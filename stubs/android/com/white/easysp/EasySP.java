/*
 * Stand-in for EasySP (com.white.easysp, not served): hands on to Android's SharedPreferences,
 * one file named "EasySP".
 */
package com.white.easysp;

import android.content.Context;
import android.content.SharedPreferences;

/** Typed reads and writes of one preferences file. */
public class EasySP {

    private static final String FILE_NAME = "EasySP";

    private final SharedPreferences sp;

    private EasySP(Context context) {
        Context app = context.getApplicationContext();
        sp = (app != null ? app : context).getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static EasySP init(Context context) {
        return new EasySP(context);
    }

    /**
     * The value stored under key, read as the type of def (Integer, String, Boolean, Long or
     * Float), or def when nothing is stored; with any other def, the stored value or def.
     */
    public Object get(String key, Object def) {
        if (def instanceof Integer) {
            return sp.getInt(key, (Integer) def);
        } else if (def instanceof String) {
            return sp.getString(key, (String) def);
        } else if (def instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) def);
        } else if (def instanceof Long) {
            return sp.getLong(key, (Long) def);
        } else if (def instanceof Float) {
            return sp.getFloat(key, (Float) def);
        }
        Object value = sp.getAll().get(key);
        return value != null ? value : def;
    }

    /** The boolean stored under key, false when none. */
    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public EasySP putString(String key, String value) {
        sp.edit().putString(key, value).apply();
        return this;
    }

    public EasySP putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
        return this;
    }

    public EasySP putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
        return this;
    }
}
