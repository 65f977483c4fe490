/*
 * Keeps the user session and per-module settings in a key-value store reached through
 * KeyValueInfoQuery, and each property reads or writes one fixed key on every access rather than
 * holding a copy in memory. Object-valued properties are written as JSON via toJsonString and
 * parsed back with Gson, giving null when nothing is stored or the text will not parse. Three
 * config blocks derive a needs-update flag from their stored updateTime against a 24-hour window,
 * and the check-in draft expires by the creation time the store records for its key. Setting
 * userProfileInfo also rewrites userToken, and clear removes every key except the account.
 */
package com.ralmetix.syt.data.app

import com.ralmetix.syt.data.bean.ProjectionInfo
import com.ralmetix.syt.data.http.ExcavatorConfigInfo
import com.ralmetix.syt.data.http.MuckCarConfigInfo
import com.ralmetix.syt.data.http.PetroleumConfigInfo
import com.ralmetix.syt.data.http.UserProfileInfo
import com.ralmetix.syt.data.obx.query.other.KeyValueInfoQuery
import com.ralmetix.syt.uim.muckcars.MuckCarsCheckInViewModel.UIState
import com.ralmetix.syt.utils.base.DateTimeUtils
import com.ralmetix.syt.utils.base.toJsonString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvotec.framework.utils.app.HiLogger
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Its only field is the query, so all state lives in the store and two reads of a property can
 * differ if another writer changes the key in between.
 */
@Singleton
class UserGlobalConfig @Inject constructor(
    private val keyValueInfoQuery: KeyValueInfoQuery,
) {

    // 获取 Hilt 提供的 Provider
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EntryPointProvider {
        /**
         * Lets code that is not injected by Hilt fetch this same singleton from the
         * SingletonComponent.
         */
        fun provideUserGlobalConfig(): UserGlobalConfig
    }


    //常用配置
    var userToken: String?
        get() {
            // If something other than a String is stored under this key, the cast throws
            // ClassCastException.
            return keyValueInfoQuery.readValue(key = KEY_USER_TOKEN) as String?
        }
        set(value) {
            keyValueInfoQuery.writeKeyValue(key = KEY_USER_TOKEN, value = value)
        }

    fun isUserTokenValid(): Boolean {
        // A whitespace-only token counts as invalid: "  " trims to "", which isNullOrEmpty
        // accepts, so this returns false.
        return !userToken?.trim().isNullOrEmpty()
    }

    var userAccount: String?
        get() {
            return keyValueInfoQuery.readValue(key = KEY_USER_ACCOUNT) as String?
        }
        set(value) {
            keyValueInfoQuery.writeKeyValue(key = KEY_USER_ACCOUNT, value = value)
        }

    var userProfileInfo: UserProfileInfo?
        get() {
            val dataStr =
                (keyValueInfoQuery.readValue(
                    key = KEY_USER_PROFILE_INFO
                )) as String?
            return if (dataStr != null) {
                try {
                    // The TypeToken supplies the target type to Gson. Malformed JSON or any other
                    // exception is logged and turns into null instead of reaching the caller.
                    Gson().fromJson(dataStr, object : TypeToken<UserProfileInfo>() {}.type)
                } catch (e: Exception) {
                    HiLogger.singleton().printStackTrace(e)
                    null
                }
            } else null
        }
        set(value) {
            // The token is stored separately from the profile JSON. Assigning a null profile
            // therefore also writes a null token.
            userToken = value?.token
            keyValueInfoQuery.writeKeyValue(
                key = KEY_USER_PROFILE_INFO, value = value?.toJsonString()
            )
        }

    val userId: String?
        get() {
            // Each read parses the whole stored profile JSON again, so code that reads this often
            // pays for a full parse every time.
            return userProfileInfo?.uid
        }

    var userProjectionInfo: ProjectionInfo?
        get() {
            return userProfileInfo?.projectionInfo
        }
        set(value) {
            val nUserProfileInfo = userProfileInfo
            // This is a read-modify-write of the stored profile. With no profile stored,
            // nUserProfileInfo is null, so null is assigned, and that also writes a null token
            // through the userProfileInfo setter.
            userProfileInfo = nUserProfileInfo?.copy(projectionInfo = value)
        }


    //勘车配置信息
    var excavatorConfig: ExcavatorConfigInfo?
        get() {
            val dataStr = keyValueInfoQuery.readValue(key = KEY_EXCAVATOR_CONFIG) as String?
            return if (dataStr != null) {
                try {
                    // The parsing works like the userProfileInfo getter: missing text or a parse
                    // failure yields null.
                    Gson().fromJson(dataStr, object : TypeToken<ExcavatorConfigInfo>() {}.type)
                } catch (e: Exception) {
                    HiLogger.singleton().printStackTrace(e)
                    null
                }
            } else null
        }
        set(value) {
            keyValueInfoQuery.writeKeyValue(
                key = KEY_EXCAVATOR_CONFIG, value = value?.toJsonString()
            )
        }

    val excavatorConfigUpdateTime: Long
        get() {
            val info = excavatorConfig
            // Stored updateTime is the fetch time in milliseconds. A missing config or a missing
            // updateTime gives 0.
            return info?.updateTime ?: 0L
        }

    val excavatorConfigNeedUpdate: Boolean
        get() {
            val now = DateTimeUtils.getCurrentTimeMillis()
            // Example with W as the value from getMillisSecondsOf24Hours: with no config the
            // update time is 0, so now - 0 exceeds W and this is true. With an update at time T,
            // now = T + W gives exactly W, which also counts as true because the test is >=.
            return now - excavatorConfigUpdateTime >= DateTimeUtils.getMillisSecondsOf24Hours()
        }

    //渣土车配置信息
    var muckCarsConfig: MuckCarConfigInfo?
        get() {
            val dataStr = keyValueInfoQuery.readValue(key = KEY_MUCK_CARS_CONFIG) as String?
            return if (dataStr != null) {
                try {
                    Gson().fromJson(dataStr, object : TypeToken<MuckCarConfigInfo>() {}.type)
                } catch (e: Exception) {
                    HiLogger.singleton().printStackTrace(e)
                    null
                }
            } else null
        }
        set(value) {
            keyValueInfoQuery.writeKeyValue(
                key = KEY_MUCK_CARS_CONFIG, value = value?.toJsonString()
            )
        }
    val muckCarsConfigUpdateTime: Long
        get() {
            val info = muckCarsConfig
            // A missing config or a missing updateTime gives 0, so muckCarsConfigNeedUpdate is
            // true until a config with a time is stored.
            return info?.updateTime ?: 0L
        }

    val muckCarsConfigNeedUpdate: Boolean
        get() {
            val now = DateTimeUtils.getCurrentTimeMillis()
            // Same window rule as excavatorConfigNeedUpdate, applied to the muck-car config's own
            // time.
            return now - muckCarsConfigUpdateTime >= DateTimeUtils.getMillisSecondsOf24Hours()
        }

    //加油机配置信息
    var petroleumConfig: PetroleumConfigInfo?
        get() {
            val dataStr = keyValueInfoQuery.readValue(key = KEY_PETROLEUM_CONFIG) as String?
            return if (dataStr != null) {
                try {
                    Gson().fromJson(dataStr, object : TypeToken<PetroleumConfigInfo>() {}.type)
                } catch (e: Exception) {
                    HiLogger.singleton().printStackTrace(e)
                    null
                }
            } else null
        }
        set(value) {
            keyValueInfoQuery.writeKeyValue(
                key = KEY_PETROLEUM_CONFIG, value = value?.toJsonString()
            )
        }

    val petroleumUpdateTime: Long
        get() {
            val info = petroleumConfig
            // A missing config or a missing updateTime gives 0, which makes
            // petroleumConfigNeedUpdate true.
            return info?.updateTime ?: 0L
        }

    val petroleumConfigNeedUpdate: Boolean
        get() {
            val now = DateTimeUtils.getCurrentTimeMillis()
            // Same >= window test as the other two configs.
            return now - petroleumUpdateTime >= DateTimeUtils.getMillisSecondsOf24Hours()
        }

    //上报数据临时缓存
    var currentExcavatorWorkLandMass: String?
        get() {
            // A plain string with no expiry. clear removes it, but the check-in draft's age check
            // does not apply here.
            return keyValueInfoQuery.readValue(key = KEY_EXCAVATOR_WORK_LAND_MASS) as String?
        }
        set(value) {
            keyValueInfoQuery.writeKeyValue(
                key = KEY_EXCAVATOR_WORK_LAND_MASS, value = value
            )
        }

    //临时保存车辆签入的数据（临时缓存24h失效）
    var muckCarsCheckInTmpRecordData: UIState?
        get() {
            // entity stays null unless every check below passes: the text is non-empty, a creation
            // time exists, that time is positive, and it falls inside the window.
            var entity: UIState? = null
            try {
                val dataStr = keyValueInfoQuery.readValue(
                    key = KEY_MUCK_CARS_CHECK_IN_TMP_RECORD_DATA
                ) as String?
                if (!dataStr.isNullOrEmpty()) {
                    val valueCreateTime =
                        keyValueInfoQuery.readValueCreateTime(key = KEY_MUCK_CARS_CHECK_IN_TMP_RECORD_DATA)
                    if (valueCreateTime != null) {
                        if (valueCreateTime > 0) {
                            val now = DateTimeUtils.getCurrentTimeMillis()
                            // Example with window W: a value created at now - W passes and is
                            // parsed. One created a millisecond earlier fails, and the getter
                            // returns null. The expired entry is left in the store, not deleted.
                            if (valueCreateTime >= (now - DateTimeUtils.getMillisSecondsOf24Hours())) {
                                entity = try {
                                    Gson().fromJson(
                                        dataStr,
                                        object : TypeToken<UIState>() {}.type
                                    )
                                } catch (e: Exception) {
                                    // This inner catch covers parse failures only, so corrupt JSON
                                    // gives null without reaching the outer handler.
                                    HiLogger.singleton().printStackTrace(e)
                                    null
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // The outer catch covers failures from readValue, the String cast and
                // readValueCreateTime. The getter then still returns entity, which is null at that
                // point.
                HiLogger.singleton().printStackTrace(e)
            }

            return entity
        }
        set(value) {
            keyValueInfoQuery.writeKeyValue(
                key = KEY_MUCK_CARS_CHECK_IN_TMP_RECORD_DATA,
                value = value?.toJsonString(),
            )
        }

    //用户设置配置信息
    //只允许wifi下上传数据
    var onlyWifiUploadRecords: Boolean
        get() {
            // A missing or null value reads as false, so callers always get a definite Boolean.
            return keyValueInfoQuery.readValue(key = KEY_ONLY_WIFI_UPLOAD_RECORDS) as Boolean?
                ?: false
        }
        set(value) {
            keyValueInfoQuery.writeKeyValue(
                key = KEY_ONLY_WIFI_UPLOAD_RECORDS, value = value
            )
        }

    //是否允许获取GPS位置信息
    var allowGeoLocation: Boolean?
        get() {
            // Unlike onlyWifiUploadRecords, no default is applied here, so a key that was never
            // written reaches callers as null.
            return keyValueInfoQuery.readValue(key = KEY_ALLOW_GEO_LOCATION) as Boolean?
        }
        set(value) {
            keyValueInfoQuery.writeKeyValue(key = KEY_ALLOW_GEO_LOCATION, value = value)
        }

    fun clear() {
        // KEY_USER_ACCOUNT is not in this list, so the account survives clear while the token,
        // profile, configs, caches and settings are removed.
        removeByKeys(
            KEY_USER_TOKEN,
            KEY_USER_PROFILE_INFO,
            KEY_EXCAVATOR_CONFIG,
            KEY_MUCK_CARS_CONFIG,
            KEY_PETROLEUM_CONFIG,
            KEY_EXCAVATOR_WORK_LAND_MASS,
            KEY_ONLY_WIFI_UPLOAD_RECORDS,
            KEY_MUCK_CARS_CHECK_IN_TMP_RECORD_DATA,
            KEY_ALLOW_GEO_LOCATION,
        )
    }

    private fun removeByKeys(vararg keys: String) {
        // The vararg array is turned into a list and sent as a single bulk removal.
        keyValueInfoQuery.removeByKeys(keys.toList())
    }


    companion object {
        const val GlobalTokenKey = "token"

        /**
         * The stored entries are found by these strings. Changing one makes existing data under
         * the old key unreachable through this class, and clear no longer removes it.
         */
        private const val KEY_USER_TOKEN = "user_token"
        private const val KEY_USER_PROFILE_INFO = "user_profile_info"
        private const val KEY_USER_ACCOUNT = "user_account"

        //勘车配置信息
        private const val KEY_EXCAVATOR_CONFIG = "excavator_config"

        //渣土车配置信息
        private const val KEY_MUCK_CARS_CONFIG = "muck_cars_config"

        //加油机配置信息
        private const val KEY_PETROLEUM_CONFIG = "petroleum_config"

        //当前工作地块信息
        private const val KEY_EXCAVATOR_WORK_LAND_MASS = "excavator_work_land_mass"

        //用户设置配置信息
        private const val KEY_ONLY_WIFI_UPLOAD_RECORDS = "only_wifi_upload_records"

        //临时缓存车辆签入页面记录的数据
        private const val KEY_MUCK_CARS_CHECK_IN_TMP_RECORD_DATA =
            "muck_cars_check_in_tmp_record_data"

        //允许地理位置授权
        private const val KEY_ALLOW_GEO_LOCATION = "allow_geo_location"
    }
}
