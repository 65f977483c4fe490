/*
 * Connectivity listener, kept as a singleton, that reports network availability to one callback.
 * startListen stores the callback and registers this object with ConnectivityManager. stopListen
 * unregisters it and drops the callback. onAvailable recomputes availability through the context,
 * while onLost always reports false.
 */
package com.ralmetix.syt.utils.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

import com.zenvotec.api.utils.isNetworkAvailable
import com.zenvotec.framework.utils.app.HiLogger

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkStateMonitor @Inject constructor(
    @ApplicationContext private val context: Context
) : ConnectivityManager.NetworkCallback() {
    private var onStateChanged: ((Boolean) -> Unit)? = null
    /**
     * Guards stopListen so that unregistering happens only after a start, because
     * unregisterNetworkCallback throws for a callback that is not registered.
     */
    private var isRegistered = false
    private val cm by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private fun createNetworkRequest(): NetworkRequest {
        return NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
    }

    fun startListen(onStateChanged: ((Boolean) -> Unit)? = null) {
        this.onStateChanged = onStateChanged
        isRegistered = true
        // registerDefaultNetworkCallback needs API 24. Older devices listen to a request covering
        // ethernet, Wi-Fi and cellular instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cm.registerDefaultNetworkCallback(this)
        } else {
            cm.registerNetworkCallback(
                createNetworkRequest(),
                this
            )
        }
    }

    fun stopListen() {
        if (isRegistered) {
            isRegistered = false
            // Cleared before unregistering, so a callback that arrives during teardown finds no
            // listener.
            onStateChanged = null
            cm.unregisterNetworkCallback(this)
        }
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // Checks overall availability through the context rather than trusting the specific
        // network passed in.
        val isAvailable = context.isNetworkAvailable()
        onStateChanged?.invoke(isAvailable)
        HiLogger.singleton().info("当前网络状态：$isAvailable")
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        onStateChanged?.invoke(false)
        HiLogger.singleton().info("当前网络状态：false")
    }
}
