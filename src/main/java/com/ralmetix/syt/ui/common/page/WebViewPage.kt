/*
 * Shows a web page full-screen under a title bar whose text follows the page title. Back
 * navigation goes through the web history first and leaves the screen only when there is none. A
 * close icon always leaves the screen. The WebView callbacks write Compose state: the title, and a
 * load percentage that drives a thin progress bar. They also decide where links open, turn
 * JavaScript alerts into toasts and log console output.
 */
package com.ralmetix.syt.ui.common.page

import android.annotation.SuppressLint
import android.content.Intent
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.theme.Page
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.ui.common.widget.CommonTitleBar
import com.ralmetix.syt.utils.view.click
import com.ralmetix.syt.utils.view.getStatusBarMaxHeightDp
import com.ralmetix.syt.utils.view.imagePainter
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberSaveableWebViewState
import com.google.accompanist.web.rememberWebViewNavigator
import com.zenvotec.framework.utils.app.HiLogger
import com.zenvotec.framework.utils.view.showToastMessage

/**
 * 控制台日志基本参数如下所示：
 *   LineNumber	信息所在行数
 *   SourceId	JS文件或者页面路径
 *   Message	信息的具体内容
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewPage(
    webUrl: String? = null,
    additionalHttpHeaders: Map<String, String> = emptyMap(),
    navController: NavHostController = rememberAnimatedNavController()
) {
    val context = LocalContext.current
    // Starts as the app name, so the bar has text before the page reports its own title.
    var webTitle by remember { mutableStateOf(context.getString(R.string.app_name)) }
    // Created outside Page so the title bar's back action and the WebView share one navigator and
    // the same canGoBack value.
    val webNavigator = rememberWebViewNavigator()
    Page(
        topBar = { TitleBar(webTitle, { navController.popBackStack() }) {
            // Example: after one link is followed, canGoBack is true and back returns to the first
            // page; pressing back there pops the navigation destination instead.
            if (webNavigator.canGoBack) webNavigator.navigateBack() else navController.popBackStack()
        } },
        scaffoldBackgroundColor = Color.White
    ) {
        // True when rendered in a layout preview, where no real WebView is created, so only the
        // progress bar logic remains.
        val isInEditMode = LocalView.current.isInEditMode

        val webViewState = rememberSaveableWebViewState()
        var webLoadProgress by remember { mutableIntStateOf(0) }

        LaunchedEffect(webNavigator) {
            // Loads only when no saved view state exists, so after state restoration the WebView
            // keeps its restored history instead of reloading. A null webUrl loads an empty
            // "about:blank" page.
            if (webViewState.viewState == null) webNavigator.loadUrl(webUrl?:"about:blank", additionalHttpHeaders)
        }
        if (!isInEditMode) {
            // captureBackPresses follows canGoBack, so the system back key steps through web
            // history only while history exists and otherwise reaches normal navigation.
            WebView(
                state = webViewState,
                modifier = Modifier.fillMaxSize(),
                captureBackPresses = webNavigator.canGoBack,
                navigator = webNavigator,
                onCreated = { webView ->
                    webView.settings.javaScriptEnabled = true
                    webView.settings.allowFileAccess = true
                    webView.settings.allowFileAccessFromFileURLs = false
                    webView.settings.allowUniversalAccessFromFileURLs = false
                },
                client = object : AccompanistWebViewClient() {
                    // The string-based callback loads every non-empty URL in this same WebView
                    // whatever its scheme; only a null or empty URL reaches the default handling.
                    @Deprecated("Deprecated in Java")
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        return if (url.isNullOrEmpty()) super.shouldOverrideUrlLoading(view, url) else {
                            view?.loadUrl(url)
                            true
                        }
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // For the request-based callback, http(s) URLs stay in this WebView, other
                        // schemes go to an external handler, and only a null one reaches the
                        // default handling.
                        return request?.url?.let { uri ->
                            if (uri.scheme.equals("http", true) || uri.scheme.equals("https", true)) {
                                // Loading http(s) links here rather than returning false keeps the
                                // link inside this WebView through the navigator's view.
                                view?.loadUrl(uri.toString())
                            } else {
                                // runCatching swallows a failed start, e.g. a "mailto:" link on a
                                // device with no mail app, so an unhandled scheme does nothing
                                // instead of crashing; FLAG_ACTIVITY_NEW_TASK allows starting from
                                // a context that is not an Activity.
                                runCatching {
                                    context.startActivity(
                                        Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    )
                                }
                            }
                            // Returned for both branches so the WebView never tries to load the
                            // URL itself after it has been handled here.
                            true
                        } ?: super.shouldOverrideUrlLoading(view, request)
                    }
                },
                chromeClient = object : AccompanistWebChromeClient() {
                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        // Progress runs 0 to 100; writing the state recomposes the page so the bar
                        // below tracks it.
                        webLoadProgress = newProgress
                        super.onProgressChanged(view, newProgress)
                    }

                    override fun onReceivedTitle(view: WebView, title: String?) {
                        // Null or empty titles are ignored, so the bar keeps the previous title
                        // (initially the app name) rather than going blank.
                        if (title.isNullOrEmpty().not()) webTitle = title!!
                        super.onReceivedTitle(view, title)
                    }

                    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                        // Every console message is logged at info level whatever its own level,
                        // using the fields listed in the KDoc above; the super result is then
                        // returned, leaving the default handling unchanged.
                        HiLogger.singleton()
                            .info(
                                "错误信息：" +
                                        "LineNumber=" + consoleMessage?.lineNumber() +
                                        ",Source=" + consoleMessage?.sourceId() +
                                        ", Message=" + consoleMessage?.message()
                            )
                        return super.onConsoleMessage(consoleMessage)
                    }

                    override fun onJsAlert(
                        view: WebView?,
                        url: String?,
                        message: String?,
                        result: JsResult?,
                    ): Boolean {
                        // The alert text is shown as a toast, and the result is confirmed at once
                        // so the page's script continues instead of waiting on a dialog. Returning
                        // true tells the WebView not to show its own dialog.
                        context.showToastMessage(message)
                        result?.confirm()
                        return true
                    }
                },
            )
        }
        // Hidden at 0 (not started) and at 100 (finished); e.g. progress 45 draws a 2dp bar filled
        // to 0.45f.
        if (webLoadProgress in 1..99) {
            LinearProgressIndicator(
                progress = webLoadProgress / 100f,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
            )
        }
    }
}

/**
 * Title bar sized by getStatusBarMaxHeightDp to cover the status bar plus the bar itself.
 * statusBarsPadding pushes its content below the status bar, and the primary color fills the whole
 * height. It carries a round close icon as its action.
 */
@Composable
private fun TitleBar(title: String, onCloseClick: () -> Unit, onNavigationBack: () -> Unit) {
    CommonTitleBar(
        modifier = Modifier
            .fillMaxWidth()
            .height(getStatusBarMaxHeightDp())    //statusBarsPadding + titlebarheight
            .background(ShunYunTongTheme.colors.primary)
            .statusBarsPadding(),
        title = title,
        onNavigationBack = onNavigationBack,
        actionMenuContent = {
            Image(
                painter = imagePainter(R.drawable.ic_common_close),
                modifier = Modifier
                    .padding(end = dimensionResource(id = R.dimen.dp_6))
                    .size(dimensionResource(id = R.dimen.dp_28))
                    .clip(CircleShape)
                    .click(1200L, Dp.Unspecified, Color.Unspecified, true) {
                        // In WebViewPage this pops the navigation stack directly and ignores web
                        // history, unlike the back action.
                        onCloseClick()
                    },
                contentDescription = null
            )
        }
    )
}
