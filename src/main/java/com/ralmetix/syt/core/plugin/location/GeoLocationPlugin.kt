/*
 * Wraps the system LocationManager to deliver GPS fixes. startLocation fetches the manager on
 * first use and registers one shared listener. The mIsStarted flag keeps repeat calls from
 * registering it again. Each fix is stored here, copied into AppGlobalConfig and broadcast.
 * stopLocation unregisters the listener, and dispose also drops the manager so that the next start
 * fetches it again.
 */
package com.ralmetix.syt.core.plugin.location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import com.ralmetix.syt.data.app.AppGlobalConfig
import com.ralmetix.syt.ui.common.widget.BroadcastReceiverHandler
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 地理位置插件包装类
 */
@Singleton
class GeoLocationPlugin @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appGlobalConfig: AppGlobalConfig
) {
    private var mLocationManager: LocationManager? = null //系统的位置管理器
    /**
     * Null until the first fix arrives, and then it holds the latest one.
     */
    private var mLocation: Location? = null //当前的坐标
    private var mIsStarted: Boolean = false //是否开启

    /**
     * 当前的坐标点
     */
    val currentLocation
        get() = mLocation

    /**
     * 位置监听
     */
    private val mListener = LocationListener { location ->

        //记录坐标点
        mLocation = location

        //活动分发出去
        appGlobalConfig.currentLocation = location

        //广播分发出去
        BroadcastReceiverHandler.sendGeoLocation(context, location)
    }

    /**
     * 开始定位
     */
    fun startLocation(
        interval: Long = 1000
    ) {
        if (mLocationManager == null) {
            mLocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }

        if (!mIsStarted) {

            mIsStarted = true

            // Because minimum distance is 0, updates are limited only by time; with the default
            // interval, that is about one fix per 1000 ms.
            mLocationManager?.requestLocationUpdates(LocationManager.GPS_PROVIDER, interval, 0f, mListener)
        } else {
            println("已启动定位服务！")
        }
    }

    /**
     * 停止定位
     */
    fun stopLocation() {
        if (mIsStarted) {

            mIsStarted = false

            // Removes the same listener instance that was registered, so pending updates stop.
            mLocationManager?.removeUpdates(mListener)
        } else {
            println("已停止定位服务！")
        }
    }

    /**
     * 清空实例
     */
    fun dispose() {
        // Does nothing if startLocation was never called.
        if (mLocationManager != null) {
            stopLocation()
            mLocationManager = null
        }
    }

    /**
     * 插件的提供者组件
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EntryPointProvider {

        //获取定位插件的实例
        fun provideAMapLocationPlugin(): GeoLocationPlugin
    }
}
