/*
 * Runs one-time process startup: it initializes the object store and the WeChat API, starts GPS
 * updates only when both privacy consent and location permission are recorded, and obtains
 * WorkManager. If any of these steps throws, the error is logged and the remaining startup steps
 * are skipped, but the finally block still clears the cache, turns off WebView debugging and
 * registers for process lifecycle events. The class also builds the Coil image loader, the CameraX
 * configuration and the WorkManager configuration. It keeps the font scale pinned at 1 through
 * getResources.
 */
package com.ralmetix.syt.core.app

import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.webkit.WebView
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.WorkManager
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import com.ralmetix.syt.core.plugin.location.GeoLocationPlugin
import com.ralmetix.syt.core.plugin.tencent.WechatPlugin
import com.ralmetix.syt.data.app.AppGlobalConfig
import com.ralmetix.syt.data.app.UserGlobalConfig
import com.ralmetix.syt.data.obx.ObjectBox
import com.ralmetix.syt.utils.base.CacheManager
import com.zenvotec.framework.utils.app.HiLogger
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlin.system.exitProcess

@HiltAndroidApp
class ShunYunTongApplication : Hilt_ShunYunTongApplication(), ImageLoaderFactory, CameraXConfig.Provider,
    Configuration.Provider, LifecycleEventObserver {

    @Inject
    lateinit var objectBox: ObjectBox

    @Inject
    lateinit var cacheManager: CacheManager

    @Inject
    lateinit var geoLocationPlugin: GeoLocationPlugin

    @Inject
    lateinit var appGlobalConfig: AppGlobalConfig

    @Inject
    lateinit var userGlobalConfig: UserGlobalConfig

    @Inject
    lateinit var wechatPlugin: WechatPlugin

    override fun onCreate() {

        // Hilt injects the @Inject fields inside super.onCreate, so this call must come before any
        // of them is touched.
        super.onCreate()

        try {

            //1、初始化ObjectBox
            objectBox.initialize()

            //2、初始化微信Api
            wechatPlugin.initialize()

            //3、开启定位服务
            val isPrivacyPolicyGranted =
                appGlobalConfig.isPrivacyPolicyGranted
            // The setting is compared with == true, so a null value counts as not allowed.
            val isLocationGranted = userGlobalConfig.allowGeoLocation == true
            // GPS starts only when both flags are true; for example, consent granted but location
            // null means no location updates.
            if (isPrivacyPolicyGranted && isLocationGranted) {
                geoLocationPlugin.startLocation()
            }

            //4、初始WorkManager
            initWorkManager(baseContext)

        } catch (e: Exception) {

            // A failure stops the later steps in the try block, so if WeChat initialization
            // throws, location and WorkManager are skipped.
            HiLogger.singleton().printStackTrace(e)

        } finally {

            //5、清空缓存目录的数据
            cacheManager.clear()

            //6、设置WebView关闭调试
            WebView.setWebContentsDebuggingEnabled(false);

            //7、观察应用的生命周期
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        }

    }

    private fun initWorkManager(context: Context) {
        WorkManager.getInstance(context)
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        // Reading resources runs the getResources override below, which resets the scale before
        // the superclass handles the change.
        if (newConfig.fontScale != 1f) {
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        // If the system font scale is 1.3, it is forced back to 1 and written into the resources,
        // so sp-sized text ignores the user's font size setting.
        if (res.configuration.fontScale != 1f) {
            //固定字体缩放比例
            res.configuration.fontScale = 1f
            res.updateConfiguration(res.configuration, res.displayMetrics)
        }
        return res
    }

    override fun newImageLoader(): ImageLoader {
        return ImageLoader(this)
            .newBuilder()
            .crossfade(true)
            .components {
                // Adds GIF decoding to the default decoders so animated GIFs play.
                add(GifDecoder.Factory())
            }
            .build()
    }

    override fun getCameraXConfig(): CameraXConfig {
        // Starts from the Camera2 defaults and logs only errors.
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
            .setMinimumLoggingLevel(Log.ERROR)
            .build()
    }

    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder().setMinimumLoggingLevel(Log.VERBOSE).build()
    }

    /**
     * 生命周期的事件变化回调
     *   ON_CREATE,
     *   ON_START,
     *   ON_RESUME
     *   ON_PAUSE,
     *   ON_STOP,
     *   ON_DESTROY,
     *   ON_ANY
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Logs every process-level event, for example ON_START when the app comes to the
        // foreground.
        HiLogger.singleton().info("Application LifecycleEvent: ${event.name}")
    }

    companion object {

        @JvmStatic
        fun exitApplication() {
            // Kills the current process; exitProcess runs only if the kill has not yet ended the
            // process.
            android.os.Process.killProcess(android.os.Process.myPid())
            exitProcess(0) //系统退出
        }

    }
}
