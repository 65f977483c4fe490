/*
 * Hosts the app's Compose navigation UI under the app theme and ties app-wide services to this
 * activity's lifecycle. Location tracking starts in onCreate and again in onResume, but only when
 * both the privacy policy and the user's geolocation setting allow it, and it is disposed in
 * onDestroy. The upload receiver and network monitor are started in onCreate and released in
 * onDestroy. Network and orientation changes are rebroadcast so that widgets can react to them.
 * Callers can show and dismiss one lazily created loading dialog, which is reused between calls.
 */
package com.ralmetix.syt

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import com.ralmetix.syt.core.plugin.location.GeoLocationPlugin
import com.ralmetix.syt.core.receiver.DataUploadServiceReceiver
import com.ralmetix.syt.core.route.AppNavigationHost
import com.ralmetix.syt.data.app.AppGlobalConfig
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.ui.common.dialog.DefaultLoadingDialog
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.BroadcastReceiverHandler
import com.ralmetix.syt.utils.net.NetworkStateMonitor
import com.zenvotec.framework.utils.app.HiLogger
import com.zenvotec.framework.utils.view.dismissDialog
import com.zenvotec.framework.utils.view.showDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * **主活动**
 */
@AndroidEntryPoint
class HostActivity : Hilt_HostActivity() {

    // region 变量、初始化

    /**
     * 被注入的应用全局配置对象
     */
    @Inject
    lateinit var appGlobalConfig: AppGlobalConfig

    /**
     * 被注入的用户全局配置对象
     */
    @Inject
    lateinit var userGlobalConfig: UserGlobalConfig

    /**
     * 被注入的地理位置插件对象
     */
    @Inject
    lateinit var geoLocationPlugin: GeoLocationPlugin

    /**
     * 被注入的网络状态监听器
     */
    @Inject
    lateinit var networkStateMonitor: NetworkStateMonitor

    /**
     * 被注入的数据上传服务接收器
     */
    @Inject
    lateinit var dataUploadServiceReceiver: DataUploadServiceReceiver

    /**
     * 加载化弹窗
     */
    private var loadingDialog: DefaultLoadingDialog? = null

    // endregion

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing false lets content draw behind the system bars, so the Compose screens have to
        // handle the insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            ShunYunTongTheme {
                AppNavigationHost()
            }
        }

        // 检测用户是否已授权隐私协议，以及是否已经设置为允许地理位置功能，二者都为true，则启动定位
        var granted = appGlobalConfig.isPrivacyPolicyGranted
        var allowGeoLocation = userGlobalConfig.allowGeoLocation
        // The explicit comparison with true means any other value of the user setting leaves
        // location off.
        if (granted && allowGeoLocation == true) {
            geoLocationPlugin.startLocation()
        }

        // The same injected receiver instance is unregistered in onDestroy, which keeps the two
        // calls paired.
        DataUploadServiceReceiver.register(context = this, receiver = dataUploadServiceReceiver)

        this.initNetworkStateMonitor()
    }

    override fun onResume() {
        // region 获取地理位置

        // 检测用户是否已授权隐私协议，以及是否已经设置为允许地理位置功能，二者都为true，则启动定位
        var granted = appGlobalConfig.isPrivacyPolicyGranted
        var allowGeoLocation = userGlobalConfig.allowGeoLocation
        // Both flags are re-read on every resume, so a privacy or location setting changed while
        // the activity was in the background takes effect when it comes back.
        if (granted && allowGeoLocation == true) {
            geoLocationPlugin.startLocation()
        }

        // endregion

        super.onResume()
    }

    /**
     * 当屏幕方向发生变化时
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onConfigurationChanged(newConfig: Configuration) {
        // 通过广播通知各自由控件更新方向相关变量
        super.onConfigurationChanged(newConfig)

        // The logged value is a Configuration orientation constant such as ORIENTATION_PORTRAIT or
        // ORIENTATION_LANDSCAPE.
        HiLogger.singleton().info("当前屏幕方向：${newConfig.orientation}")
        BroadcastReceiverHandler.sendScreenOrientationChanged(this, newConfig.orientation)
    }

    /**
     * Teardown mirrors onCreate: the dialog, location, upload receiver and network listener are
     * all released before super.onDestroy runs.
     */
    override fun onDestroy() {
        // region 取消加载中弹窗

        this.disposeLoadingDialog()

        // endregion

        // region 销毁地理位置的监听

        // 检测用户是否已授权隐私协议，不论用户是否允许地理位置，都尝试销毁定位对象
        if (appGlobalConfig.isPrivacyPolicyGranted) {
            geoLocationPlugin.dispose()
        }

        // endregion

        // region 销毁数据上传服务广播接收器

        DataUploadServiceReceiver.unregister(context = this, receiver = dataUploadServiceReceiver)

        // endregion

        this.networkStateMonitor.stopListen()

        super.onDestroy()
    }

    // region 方法

    /**
     * 初始化网络状态监听器
     */
    private fun initNetworkStateMonitor() {
        // Each connectivity change reported by the monitor becomes a broadcast carrying isOnline,
        // so widgets learn of it without holding the monitor.
        val sendNotify: (isOnline: Boolean) -> Unit = { isOnline ->
            BroadcastReceiverHandler.sendNetworkStateChanged(this, isOnline)
        }
        this.networkStateMonitor.startListen { sendNotify(it) }
    }

    /**
     * 尝试显示加载中弹窗
     */
    fun showLoadingDialog(message: String = "加载中...", cancelable: Boolean = false) {
        // The dialog is built once and then reused, and the setter below refreshes its text on
        // every call, so a later call with "Saving" reshows the same dialog with that message.
        if (this.loadingDialog == null) {
            this.loadingDialog = DefaultLoadingDialog(this, message)
        }

        // 根据cancelable设置是否可点击外部关闭及返回键关闭
        this.loadingDialog?.let { loadingDialog ->
            loadingDialog.setLoadingMessage(message)
            loadingDialog.setCancelable(cancelable)
            loadingDialog.setCanceledOnTouchOutside(cancelable)
            loadingDialog.showDialog()
        }
    }

    /**
     * 加载结束，尝试隐藏加载中弹窗
     * @param needDispose 是否在隐藏弹窗后将弹窗实例置为null
     */
    fun dismissLoadingDialog(needDispose: Boolean = false) {
        // Calling this when no dialog exists does nothing, and by default the instance is kept so
        // the next show reuses it.
        this.loadingDialog?.let {
            it.dismissDialog()
        }

        if (needDispose) {
            // Disposing dismisses the dialog again and then drops the reference, so the next show
            // builds a new dialog.
            this.disposeLoadingDialog()
        }
    }

    /**
     * 销毁加载中弹窗
     */
    private fun disposeLoadingDialog() {
        // 销毁弹窗前，先隐藏弹窗
        this.loadingDialog?.let {
            it.dismissDialog()
        }

        // 销毁弹窗
        if (this.loadingDialog != null) {
            // Clearing the reference releases the dialog, which was constructed with this activity
            // as its context.
            this.loadingDialog = null
        }
    }

    // endregion
}
