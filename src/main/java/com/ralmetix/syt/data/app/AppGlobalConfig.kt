/*
 * Singleton holding app-wide settings: fixed constants, an in-memory current location, and two
 * boolean flags stored through KeyValueInfoQuery. The flags are read from and written to storage
 * on every property access, so their values survive restarts. currentLocation does not, because it
 * lives only in this instance. EntryPointProvider lets code that Hilt cannot inject obtain the
 * same instance from the singleton component.
 */
package com.ralmetix.syt.data.app

import android.content.Context
import android.location.Location
import com.ralmetix.syt.data.obx.query.other.KeyValueInfoQuery
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/**
 * APP全局配置数据
 */
@Singleton
class AppGlobalConfig @Inject constructor(
    @param:ApplicationContext
    private val context: Context,
    private val keyValueInfoQuery: KeyValueInfoQuery,
) {

    /**
     * These are compile-time constants, so changing one takes a rebuild, not a stored setting. The
     * names do not state the units of the span-time values.
     */
    companion object {

        /**
         * 默认的Des加密密钥
         */
        const val DefaultDesEncryptKey = "YOUR_DES_KEY"

        /**
         * DefaultPageSize:  默认的列表数据长度
         */
        const val DefaultPageSize = 10

        /**
         * 挖机允许删除图片记录
         */
        const val ExcavatorAllowDeleteImageRecord = false

        /**
         * 挖机定时作业间隔时间
         */
        const val ExcavatorTimeWorkSpanTime = 60L

        /**
         * 挖机多时作业间隔时长
         */
        const val ExcavatorTimeWorkSpanTime2 = 90L

        /**
         * 挖机多次作业间隔时间
         */
        const val ExcavatorTimesWorkSpanTime = 15L

        /**
         * 拉土允许删除图片记录
         */
        const val MuckCarsAllowDeleteImageRecord = false

        /**
         * 拉土获取地址的模式
         */
        const val MuckCarsGeoLocationMode = 1

        /**
         * 拉土地址获取的时间间隔
         */
        const val MuckCarsGeoLocationSpanTime = 2L

        /**
         * 拉土拍照间隔时间
         */
        const val MuckCarsTakePictureSpanTime = 15L

        /**
         * 石油允许删除记录
         */
        const val PetroleumDeleteRecordEnable = true

        /**
         * 石油允许重拍图片
         */
        const val PetroleumRetakePictureEnable = true

        /**
         * 石油方量开始模式
         */
        const val PetroleumVolumeStartMode = 2

        /**
         * 高德地理位置信息的KEY
         */
        private const val KEY_CURRENT_AMAP_LOCATION = "current_amap_location"

        /**
         * 首次启动APP的KEY
         */
        private const val KEY_FIRST_TIME_TO_RUN = "first_time_to_run"

        /**
         * 是否已同意隐私协议的KEY
         */
        private const val KEY_IS_PRIVACY_POLICY_GRANTED = "is_privacy_policy_granted"

    }

    /**
     * 图片记录的缓存目录
     */
    val imageCacheDir: File
        get() = File("${context.filesDir.absolutePath}/image/records")

    /**
     * currentLocation: 当前的地理位置
     */
    var currentLocation: Location? = null

    /**
     * 是否是第一次启动APP
     */
    var firstTimeToRun: Boolean
        get() {
            // A missing key reads as false. On a fresh install this reports false until something
            // writes true.
            return keyValueInfoQuery.readValue(key = KEY_FIRST_TIME_TO_RUN) ?: false
        }
        set(value) {
            // Each assignment writes straight to storage; nothing is cached in this object.
            keyValueInfoQuery.writeKeyValue(key = KEY_FIRST_TIME_TO_RUN, value = value)
        }

    /**
     * 是否已经同意隐私协议
     */
    var isPrivacyPolicyGranted: Boolean
        get() {
            // An absent or never-written entry counts as not granted.
            return keyValueInfoQuery.readValue(key = KEY_IS_PRIVACY_POLICY_GRANTED) ?: false
        }
        set(value) {
            // The flag is persisted right away, so the next read returns it even after a restart.
            keyValueInfoQuery.writeKeyValue(key = KEY_IS_PRIVACY_POLICY_GRANTED, value = value)
        }

    /**
     * 按KEY删除配置项
     */
    fun removeByKeys(vararg keys: String) {
        // Passing no keys sends an empty list to removeByKeys.
        keyValueInfoQuery.removeByKeys(keys.toList())
    }

    /**
     * Installed in SingletonComponent, so this hands out the same instance that constructor
     * injection provides elsewhere.
     */
    @dagger.hilt.EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EntryPointProvider {

        /**
         * 提供APP全局配置信息
         */
        fun provideAppGlobalConfig(): AppGlobalConfig

    }

}
