/*
 * Hilt-injected broadcast receiver whose onReceive only delegates to the generated base class and
 * adds no handling of its own.
 */
package com.ralmetix.syt.core.receiver

import android.content.Context
import android.content.Intent

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DataUploadNotifyReceiver : Hilt_DataUploadNotifyReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

    }
}
