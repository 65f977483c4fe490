/*
 * Two Context extension functions ask the system connectivity service about the active network.
 * Below API 23 (M) they use the legacy NetworkInfo path, and from M on they use
 * NetworkCapabilities. The first function reduces the answer to a Boolean. The second also reports
 * which kind of network was found. Neither keeps state, so they can be called in any order.
 */
package com.zenvotec.api.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

/**
 * 检测是否存在网络连接，如需额外需要查询网络具体类型及可用性，
 * 可执行{@link ConnectivityManager#getActiveNetworkInfo()}方法，并判断{@link NetworkInfo#isConnected()}标识信息
 * @receiver Context
 * @return Boolean
 */
fun Context.isNetworkAvailable():Boolean {
    val connectivityManager:ConnectivityManager =
        this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    var result = false
    // Below M, activeNetwork and getNetworkCapabilities are not available, so the check falls back
    // to activeNetworkInfo; a null info, meaning no active network, gives false.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        result = connectivityManager.activeNetworkInfo?.isAvailable ?: false
    } else {
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        // From M on, true needs the internet capability plus a cellular or Wi-Fi transport, so a
        // network with only another transport, such as ethernet, reports false here.
        result = if (networkCapabilities != null) {
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI
                    )
                ) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        } else {
            false
        }
    }
    return result
}

/**
 * 获取网络连接状态及网络具体类型
 * @receiver Context
 * @return Pair<Boolean, Int?>
 */
fun Context.getNetworkAvailableInfo():Pair<Boolean, Int?> {
    val connectivityManager:ConnectivityManager =
        this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val result:Pair<Boolean, Int?>
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        val networkInfo = connectivityManager.activeNetworkInfo
        // On this path the second value is a ConnectivityManager TYPE_* constant, or null with no
        // active network; on the M+ path it is a NetworkCapabilities TRANSPORT_* constant, so
        // callers must not compare it against one family on every API level.
        result = Pair(networkInfo?.isAvailable ?: false, networkInfo?.type)
    } else {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        result = if (networkCapabilities != null) {
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                // Cellular is checked before Wi-Fi, so a network that advertises both transports
                // reports TRANSPORT_CELLULAR.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    Pair(true, NetworkCapabilities.TRANSPORT_CELLULAR)
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    Pair(true, NetworkCapabilities.TRANSPORT_WIFI)
                } else {
                    Pair(false, null)
                }
            } else {
                Pair(false, null)
            }
        } else {
            Pair(false, null)
        }
    }
    return result
}
