/*
 * Compose helpers that launch the barcode scan contract and turn its raw result into parsed data.
 * Each decodes the scanned text with toBase64Decrypt, parses it as JSON and reads the code field;
 * the petroleum variant also reads type. Cancellation, an empty code and any decode or parse error
 * all still produce a CallbackData for onResult, so the caller hears back once per scan.
 */
@file:JvmName("ContractsKt")

package com.ralmetix.syt.core.route

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

import com.ralmetix.syt.utils.encrypt.toBase64Decrypt
import com.zenvotec.framework.utils.app.HiLogger

import org.json.JSONObject

@Composable
fun rememberLauncherForSweepBarcodeActivityResultWithPetroleum(onResult: (Contracts.CallbackData<Pair<String?, Int?>>) -> Unit): ManagedActivityResultLauncher<Void?, Contracts.CallbackData<String?>> {
    // The callback is rebuilt through remember keyed on the latest onResult, so results reach the
    // lambda from the newest composition.
    val currentOnResult by rememberUpdatedState(newValue = onResult)
    return rememberLauncherForActivityResult(contract = Contracts.sweepBarcodeContract, onResult = remember(currentOnResult) {
        { callback: Contracts.CallbackData<String?> ->
            val data: Contracts.CallbackData<Pair<String?, Int?>> = try {
                if (callback.resultCode == Activity.RESULT_CANCELED) {
                    Contracts.CallbackData(callback.resultCode, "已取消扫码!" to 0)
                } else {
                    val result = callback.callbackData?.let { JSONObject(it.toBase64Decrypt()) }
                    val code = result?.optString("code")
                    // optInt yields 0 when type is absent or not numeric, so a missing type reads
                    // as 0 here.
                    val type = result?.optInt("type")
                    // optString returns an empty string for a missing key, so an absent code and a
                    // null scan string both land here and are reported as errors.
                    if (code.isNullOrEmpty()) {
                        throw Throwable("抱歉，未获取到结果")
                    } else {
                        Contracts.CallbackData(callback.resultCode, code to type)
                    }
                }
            } catch (throwable: Throwable) {
                HiLogger.singleton().printStackTrace(throwable)
                // On failure the result code is 0, the same value as RESULT_CANCELED, so callers
                // tell errors from cancellation only by the message.
                Contracts.CallbackData(0, throwable.message to 0)
            }
            currentOnResult.invoke(data)
        }
    })
}

@Composable
fun rememberLauncherForSweepBarcodeActivityResultWithMuckCars(onResult: (Contracts.CallbackData<String?>) -> Unit): ManagedActivityResultLauncher<Void?, Contracts.CallbackData<String?>> {
    val currentOnResult by rememberUpdatedState(newValue = onResult)
    return rememberLauncherForActivityResult(contract = Contracts.sweepBarcodeContract, onResult = remember(currentOnResult) {
        { callback: Contracts.CallbackData<String?> ->
            val data: Contracts.CallbackData<String?> = try {
                if (callback.resultCode == Activity.RESULT_CANCELED) {
                    Contracts.CallbackData(callback.resultCode, "已取消扫码!")
                } else {
                    val result = callback.callbackData?.let { JSONObject(it.toBase64Decrypt()) }
                    val code = result?.optString("code")
                    // Same checks as the petroleum variant, but only code is read and returned,
                    // without type.
                    if (code.isNullOrEmpty()) {
                        throw Throwable("抱歉，获取结果失败")
                    } else {
                        Contracts.CallbackData(callback.resultCode, code)
                    }
                }
            } catch (throwable: Throwable) {
                HiLogger.singleton().printStackTrace(throwable)
                Contracts.CallbackData(0, throwable.message)
            }
            currentOnResult.invoke(data)
        }
    })
}
