/*
 * All methods share one private preferences file. putBean stores an object's Java serialization as
 * Base64 text and getBean reverses it, so a stored bean must implement Serializable. A class that
 * has changed since its value was written may not read back. Writes use commit, so they are
 * finished before the method returns.
 */
package com.eldaria.management.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps Serializable values (Strings, beans) in SharedPreferences as Base64 of their Java
 * serialization, so they outlive the process.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean contains(Context context, String key) {
        return sp(context).contains(key);
    }

    /**
     * Returns null when the key is missing or its value can't be read back.
     */
    public static Object getBean(Context context, String key) {
        String value = sp(context).getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static void putBean(Context context, String key, Object obj) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // A value that is not Serializable throws here. The error is only logged and nothing
            // is written, so any earlier value under the key stays.
            out.writeObject(obj);
            out.close();
            sp(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).commit();
        } catch (Exception e) {
            LogUtil.v(e.toString());
        }
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).commit();
    }
}
