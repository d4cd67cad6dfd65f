/*
 * Wraps one private SharedPreferences file for reading and writing strings, booleans, ints and
 * Gson-serialized objects by key. Every method reopens the same named file through getPref, so all
 * callers share one store. The string, boolean, remove and object writes use commit and return
 * whether the write succeeded, while the int write uses apply and returns nothing. The typed reads
 * return a fixed default of null, false or 0 when the key is absent.
 */
package com.alrorio.iguard.data.local

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object StoreInformationUtil {
    private const val PREF_NAME = "fib_remit_pref"
    @PublishedApi internal val gson = Gson()
    @PublishedApi internal fun getPref(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun saveData(context: Context, key: String?, data: String?): Boolean {
        val editor = getPref(context).edit()
        editor.putString(key, data)
        // commit writes synchronously and blocks the calling thread until the file is written,
        // then reports success as a Boolean.
        return editor.commit()
    }

    @JvmStatic
    fun saveBoolData(context: Context, key: String?, data: Boolean): Boolean {
        val editor = getPref(context).edit()
        editor.putBoolean(key, data)
        return editor.commit()
    }

    @JvmStatic
    fun getData(context: Context, key: String?): String? {
        return getPref(context).getString(key, null)
    }

    @JvmStatic
    fun getIntData(context: Context, key: String?): Int {
        // Returns 0 both when the key is missing and when 0 was stored; hasData tells the two
        // apart.
        return getPref(context).getInt(key, 0)
    }

    @JvmStatic
    fun saveIntData(context: Context, key: String, value: Int) {
        val sharedPref = getPref(context)
        // apply updates the in-memory values at once and writes to disk in the background, so
        // later reads see the value but the caller gets no success result.
        sharedPref.edit().putInt(key, value).apply()
        Log.d("StoreInformationUtil", "\u2705 Saved Int Data: key=$key, value=$value")
    }

    @JvmStatic
    fun getBoolData(context: Context, key: String?): Boolean {
        return getPref(context).getBoolean(key, false)
    }

    @JvmStatic
    fun hasData(context: Context, key: String?): Boolean {
        return getPref(context).contains(key)
    }

    @JvmStatic
    fun removeData(context: Context, key: String?): Boolean {
        val editor = getPref(context).edit()
        editor.remove(key)
        return editor.commit()
    }

    @JvmStatic
    fun saveObjectData(context: Context, key: String?, data: Any): Boolean {
        val editor = getPref(context).edit()
        // The object is kept as a JSON string, so getData on the same key returns the raw JSON
        // text.
        editor.putString(key, gson.toJson(data))
        return editor.commit()
    }

    /**
     * Reads what saveObjectData stored back as a T. T is reified, so Gson builds the model type
     * itself rather than a map.
     */
    inline fun <reified T> getObjectData(context: Context, key: String?): T {
        val sharedPreferences = getPref(context)
        val json = sharedPreferences.getString(key, null)
        // The anonymous TypeToken subclass captures the full generic type, for example List<Foo>,
        // which a plain Class token would lose.
        val type = object : TypeToken<T>() {}.type
        return gson.fromJson(json, type)
    }
}
