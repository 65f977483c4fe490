/*
 * Broadcast receiver that turns in-app start and stop commands into calls to startAllDataService
 * or stopAllDataService. Callers register it with register, post commands with sendStartCommand or
 * sendStopCommand, and unregister it when done. Both sides share ACTION and the COMMAND extra.
 */
package com.ralmetix.syt.core.receiver

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.core.content.ContextCompat

import com.ralmetix.syt.core.service.startAllDataService
import com.ralmetix.syt.core.service.stopAllDataService

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class DataUploadServiceReceiver @Inject constructor() : Hilt_DataUploadServiceReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        context?.let { ctx ->
            if (intent?.action != ACTION) {
                return@let
            }

            // Only the exact value START starts the services; STOP, a missing extra or any other
            // value stops them.
            if (intent?.getStringExtra("COMMAND") == "START") {
                ctx.startAllDataService()
            } else {
                ctx.stopAllDataService()
            }
        }
    }

    companion object {

        const val ACTION = "DATA_UPLOAD_SERVICE_RECEIVER"

        fun register(context: Context, receiver: DataUploadServiceReceiver): Intent? {
            // The receiver is not exported, so only broadcasts from this app reach it. The
            // returned Intent is the matching sticky broadcast, or null.
            return ContextCompat.registerReceiver(context, receiver, IntentFilter(ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
        }

        fun unregister(context: Context, receiver: DataUploadServiceReceiver) {
            context.unregisterReceiver(receiver)
        }

        fun sendStartCommand(context: Context) {
            context.sendBroadcast(Intent(ACTION).setPackage(context.packageName).putExtra("COMMAND", "START"))
        }

        fun sendStopCommand(context: Context) {
            context.sendBroadcast(Intent(ACTION).setPackage(context.packageName).putExtra("COMMAND", "STOP"))
        }
    }
}
