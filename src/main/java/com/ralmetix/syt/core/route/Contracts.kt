/*
 * Defines the activity result contract that opens SweepBarActivity and reads back its scan result.
 * The result code and the scanned string are wrapped together in CallbackData.
 */
package com.ralmetix.syt.core.route

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.ralmetix.syt.ui.common.activity.SweepBarActivity
import com.king.camera.scan.CameraScan

/**
 * activity intent 数据契约
 */
object Contracts {

    /**
     * 扫码 Contract
     */
    val sweepBarcodeContract: ActivityResultContract<Void?, CallbackData<String?>>
        get() = SweepBarcodeActivityResultContract()

    /**
     * Takes no input. The getter above builds a new instance on every access.
     */
    private class SweepBarcodeActivityResultContract :
        ActivityResultContract<Void?, CallbackData<String?>>() {
        override fun createIntent(context: Context, input: Void?): Intent {
            return Intent(context, SweepBarActivity::class.java)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): CallbackData<String?> {
            // The string is null when the activity returns no Intent or no CameraScan.SCAN_RESULT
            // extra.
            return CallbackData(resultCode, callbackData = intent?.getStringExtra(CameraScan.SCAN_RESULT))
        }
    }

    /**
     * Mutable pair of the raw result code and a payload, generic so callers can replace the string
     * with parsed data.
     */
    data class CallbackData<T>(var resultCode: Int, var callbackData: T)
}
