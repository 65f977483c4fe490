/*
 * Captures the application context in a static field when the system creates this provider. All
 * data operations are stubs that return null or 0, so the provider exists only for its onCreate
 * side effect.
 */
package com.zenvotec.framework.provider

import android.annotation.SuppressLint
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * 描述：随应用启动而创建的ContentProvider，用于在Application创建前保存应用的Context，
 * 供 [ContextProvider] 使用（需在AndroidManifest中注册）
 */
class AppContextProvider : ContentProvider() {

    /**
     * Volatile, so a context written during startup is seen by reads on other threads; the field
     * stays null until onCreate runs.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        var mContext: Context? = null
    }

    override fun onCreate(): Boolean {
        // Prefers the application context and falls back to the provider's own context if that is
        // null; returning true reports successful creation.
        mContext = context?.applicationContext ?: context
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0
}
