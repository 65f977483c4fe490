/*
 * Wraps screens in an app-wide Material theme and a page scaffold. ShunYunTongTheme passes one
 * fixed set of colors, typography and shapes to MaterialTheme. Page first colors the status and
 * navigation bars, unless it is running in inspection mode. It then lays out a Scaffold whose body
 * is a plain Box or, when a painter is given, an ImageBackground. On every successful composition,
 * Page also runs a reflective write to ButtonDefaults, whose failures are only logged.
 */
package com.ralmetix.syt.ui.common.theme

import android.annotation.SuppressLint
import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FabPosition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalInspectionMode
import com.ralmetix.syt.ui.common.widget.ImageBackground
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.zenvotec.framework.utils.app.HiLogger

@Composable
fun ShunYunTongTheme(content: @Composable() () -> Unit) {
    // Descendants read these values through MaterialTheme.colors, typography and shapes.
    MaterialTheme(
        colors = ShunYunTongTheme.colors,
        typography = ShunYunTongTheme.typography,
        shapes = ShunYunTongTheme.shapes,
        content = content
    )
}

/**
 * Bar icon defaults follow a luminance threshold of 0.5. Transparent has luminance 0, so the
 * status bar gets light icons. White has luminance 1, so the navigation bar gets dark icons on SDK
 * levels above N, while black on N and below gets light icons.
 */
@Composable
fun Page(
    modifier: Modifier = Modifier,
    isLandscapeMode: Boolean = false,
    statusBarColor: Color = Color.Transparent,
    statusBarDarkIcons: Boolean = statusBarColor.luminance() > 0.5f,
    navigatorBarColor: Color = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) Color.Black else Color.White,
    navigatorBarDarkIcons: Boolean = navigatorBarColor.luminance() > 0.5f,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    scaffoldBackgroundColor: Color = MaterialTheme.colors.background,
    scaffoldContentColor: Color = contentColorFor(scaffoldBackgroundColor),
    backgroundImagePainter: Painter? = null,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    isFloatingActionButtonDocked: Boolean = false,
    extraSystemUIController: (SystemUiController.() -> Unit) = {},
    content: @Composable BoxScope.() -> Unit
) {
    val inspectionMode = LocalInspectionMode.current

    // Inspection mode is true in previews, so bar coloring and the extra controller block are
    // skipped there.
    if (!inspectionMode) {
        val systemUiController: SystemUiController = rememberSystemUiController()
        // The block is read through updated state so the running effect uses the newest lambda
        // without being restarted.
        val currentExtraSystemUIController by rememberUpdatedState(newValue = extraSystemUIController)

        // The effect is keyed only on the controller, so bar colors are applied once per
        // controller. Later changes to the color arguments are not reapplied while the same
        // controller is kept.
        LaunchedEffect(systemUiController) {
            val extraController = currentExtraSystemUIController

            systemUiController.setStatusBarColor(
                color = statusBarColor,
                darkIcons = statusBarDarkIcons,
            )

            systemUiController.setNavigationBarColor(
                color = navigatorBarColor,
                darkIcons = navigatorBarDarkIcons
            )

            // This runs after both bar settings, so the caller's block can override them.
            extraController.invoke(systemUiController)
        }
    }

    // SideEffect fires after every successful composition of Page, so the reflective write repeats
    // on each recomposition.
    SideEffect {
        setButtonDefaultMinHeightToZero()
    }
    // Outside landscape mode, navigation bar padding is added before the caller's modifier, so the
    // whole scaffold sits above the navigation bar.
    Scaffold(
        modifier = (if (isLandscapeMode) {
            Modifier
        } else {
            Modifier.navigationBarsPadding()
        }).then(
            modifier
        ),
        scaffoldState = scaffoldState,
        backgroundColor = scaffoldBackgroundColor,
        contentColor = scaffoldContentColor,
        topBar = topBar,
        bottomBar = bottomBar,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        isFloatingActionButtonDocked = isFloatingActionButtonDocked,
    ) {
        // Here it is the Scaffold's inner padding, which reserves space for the top and bottom
        // bars.
        if (backgroundImagePainter == null) {
            Box(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart,
                content = content,
            )
        } else {
            // The same padding and full-size fill are used here, so both branches take the same
            // area.
            ImageBackground(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize(),
                painter = backgroundImagePainter,
                content = content,
            )
        }
    }
}

// Overrides ButtonDefaults.MinHeight through reflection.
@SuppressLint("PrivateApi")
private fun setButtonDefaultMinHeightToZero() {
    // Any Exception thrown while looking up or writing the field is logged instead of thrown, so
    // page composition goes on.
    try {
        val field = ButtonDefaults.javaClass.getDeclaredField("MinHeight")
        field.isAccessible = true
        // A null receiver is passed, so the field is treated as static, and the value written is
        // 32.
        field.set(null, 32)
    } catch (throwable: Exception) {
        HiLogger.singleton().printStackTrace(throwable)
    }
}
