/*
 * Provides Context helpers that start or stop the upload services by explicit Intent. They work
 * either on one service, chosen by its reified type, or on a fixed set of six.
 */
@file:JvmName("CommonDataServiceKt")

package com.ralmetix.syt.core.service

import android.content.Context
import android.content.Intent

/**
 * Starting a service that is already running reaches its onStartCommand again, where the running
 * flag stops a second worker thread from starting.
 */
inline fun <reified S : CommonDataService<*, *>> Context.startDataService() =
    startService(Intent(this, S::class.java))

inline fun <reified S : CommonDataService<*, *>> Context.stopDataService() =
    stopService(Intent(this, S::class.java))

/**
 * 启动所有的 Service
 */
fun Context.startAllDataService() {
    this.startService(Intent(this, MuckCarsWorkDataService::class.java))
    this.startService(Intent(this, PetroleumWorkDataService::class.java))
    this.startService(Intent(this, ExcavatorReportDataService::class.java))
    this.startService(Intent(this, ExcavatorTimeWorkDataService::class.java))
    this.startService(Intent(this, ExcavatorTimesWorkDataService::class.java))
    this.startService(Intent(this, MuckCarsCheckInWOrkDataService::class.java))
}

/**
 * 停止所有数据 Service
 */
fun Context.stopAllDataService() {
    // Stopping a service leads to its onDestroy, which clears the flag so that service's worker
    // exits after its current pass.
    this.stopService(Intent(this, MuckCarsWorkDataService::class.java))
    this.stopService(Intent(this, PetroleumWorkDataService::class.java))
    this.stopService(Intent(this, ExcavatorReportDataService::class.java))
    this.stopService(Intent(this, ExcavatorTimeWorkDataService::class.java))
    this.stopService(Intent(this, ExcavatorTimesWorkDataService::class.java))
    this.stopService(Intent(this, MuckCarsCheckInWOrkDataService::class.java))
}
