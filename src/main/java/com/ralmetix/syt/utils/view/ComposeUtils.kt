/*
 * Composable helpers for converting between pixels, dp and sp with the current LocalDensity, and
 * for measuring the status and action bars through AppUtils. It also reaches the window behind a
 * SystemUiController, adds click modifiers that drop repeat clicks, builds painters from
 * drawables, resource ids or Coil requests, decodes down-sampled bitmaps, and fetches keyed
 * ViewModels. Each conversion composable reads LocalDensity, so it recomposes when density or font
 * scale changes.
 */
package com.ralmetix.syt.utils.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.View
import android.view.Window
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.google.accompanist.systemuicontroller.SystemUiController
import com.zenvotec.framework.utils.app.AppUtils
import com.zenvotec.framework.utils.app.HiLogger
import kotlin.math.roundToInt

@Composable
fun fontDimensionResource(@DimenRes id: Int) = with(LocalDensity.current) { dimensionResource(id).toSp() }

@Composable
fun pixelDimensionResource(@DimenRes id: Int, px2dp: Boolean = true): Number =
    if (px2dp) dip2pixel(dimensionResource(id))
    else sp2pixel(fontDimensionResource(id))

@Composable
fun pixel2dip(pixel: Number) = LocalDensity.current.run { pixel.toFloat().toDp() }

@Composable
fun dip2pixel(dp: Dp): Number = LocalDensity.current.run { dp.toPx() }

@Composable
fun sp2pixel(sp: TextUnit): Number = LocalDensity.current.run { sp.toPx() }

@Composable
fun pixel2sp(pixel: Number) = LocalDensity.current.let {
    // Pixels are divided by density to get dp, then by font scale to get sp: at density 2 and font
    // scale 1, 32px becomes 16dp and then 16sp.
    it.run { it.run { pixel.toFloat().toDp().toSp() } }
}

@Composable
fun dip2sp(dp: Dp) = pixel2sp(dip2pixel(dp))

@Composable
fun sp2dip(sp: TextUnit) = pixel2dip(sp2pixel(sp))

/**
 * Action bar and status bar heights are added as pixels and converted once. At density 2, 112 + 48
 * gives 80dp. In layout preview (edit mode) the status bar part is 0.
 */
val statusBarMaxHeightDp: Dp
    @Composable get() = pixel2dip(
        AppUtils.getActionBarHeight(LocalContext.current) +
                if (LocalView.current.isInEditMode) 0
                else AppUtils.getStatusBarHeight(LocalContext.current)
    )

// The call form most pages use for statusBarMaxHeightDp.
@JvmName("statusBarMaxHeightDpOf")
@Composable
fun getStatusBarMaxHeightDp(): Dp = statusBarMaxHeightDp

val actionBarHeightDp: Dp
    @Composable get() = pixel2dip(AppUtils.getActionBarHeight(LocalContext.current))

// Reads the private "window" field of the controller implementation via reflection
val SystemUiController.uiWindow: Window?
    get() = javaClass.getDeclaredField("window").run {
        // The field must be made accessible before it can be read. getDeclaredField looks only on
        // the runtime class itself. A value that is not a Window yields null.
        isAccessible = true
        get(this@uiWindow) as? Window
    }

/**
 * Null when the decor view holds no view with that id.
 */
val Window.navigationBarBackground: View?
    get() = decorView.findViewById<View?>(android.R.id.navigationBarBackground)

/**
 * composed gives each modified element its own remembered click time and interaction source.
 */
fun Modifier.noRippleClick(safeTime: Long = 1200, onClick: () -> Unit) = composed {
    // Starts at 0, so the first click always passes.
    var lastClickTime by remember { mutableStateOf(0L) }
    val interactionSource = remember { MutableInteractionSource() }
    // A null indication draws no ripple.
    clickable(interactionSource, null, onClick = {
        val curClickTime = System.currentTimeMillis()
        if (curClickTime - safeTime >= lastClickTime) {
            lastClickTime = curClickTime
            onClick()
        } else HiLogger.singleton().info("您重复点击啦！")
    })
}

fun Modifier.click(
    safeTime: Long = 1200,
    rippleRadius: Dp = Dp.Unspecified,
    rippleColor: Color = Color.Unspecified,
    rippleUnbounded: Boolean = false,
    onClick: () -> Unit,
) = composed {
    var lastClickTime by remember { mutableStateOf(0L) }
    val interactionSource = remember { MutableInteractionSource() }
    // The ripple is bounded unless rippleUnbounded is set; unspecified radius and color leave them
    // to the ripple's own defaults.
    clickable(interactionSource, ripple(!rippleUnbounded, rippleRadius, rippleColor), onClick = {
        val curClickTime = System.currentTimeMillis()
        if (curClickTime - safeTime >= lastClickTime) {
            lastClickTime = curClickTime
            onClick()
        } else HiLogger.singleton().info("您重复点击啦！")
    })
}

// The throttled click with click's default (bounded) ripple, so a clip before it shapes the press feedback.
fun Modifier.clickableNotFastBounce(onClick: () -> Unit) = click(onClick = onClick)

fun Modifier.disabledClick() = composed {
    pointerInput(Unit) {
        // The empty handler means taps are detected here but trigger nothing.
        detectTapGestures { }
    }
}

@Composable
fun imageBitmapResource(@DrawableRes id: Int) = ImageBitmap.imageResource(id)

@Composable
fun drawablePainter(@DrawableRes id: Int) =
    rememberDrawablePainter(AppCompatResources.getDrawable(LocalContext.current, id))

@Composable
fun imagePainter(
    data: Any?,
    useCoil: Boolean = false,
    transform: (AsyncImagePainter.State) -> AsyncImagePainter.State = AsyncImagePainter.DefaultTransform,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Fit,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
    configure: ((ImageRequest.Builder) -> Unit) = { },
): Painter = when {
    // Without Coil, Drawables and resource ids get a drawable painter. Any other data, or any data
    // when useCoil is true, goes to Coil.
    !useCoil && data is Drawable -> rememberDrawablePainter(data)
    !useCoil && data is Int -> rememberDrawablePainter(AppCompatResources.getDrawable(LocalContext.current, data))
    else -> rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .data(data)
            .crossfade(true)
            .run {
                // configure runs after crossfade is set, so it can override it.
                apply(configure)
                build()
            },
        transform = transform,
        onState = onState,
        contentScale = contentScale,
        filterQuality = filterQuality
    )
}

@Deprecated("不建议使用，容易OOM")
fun decodeImageResource(context: Context, @DrawableRes id: Int, reqWidth: Int, reqHeight: Int): ImageBitmap {
    // Both ratios are rounded and the smaller one is used. For a 4000x3000 image and a 1000x1000
    // request, the ratios are 4 and 3, giving 3. An image no larger than the request keeps 1.
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // 原始图片的Options
        val (height: Int, width: Int) = options.run { outHeight to outWidth }

        // inSampleSize设置为1表示不缩放图片
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {

            // 计算出实际宽高和目标宽高的比率
            val heightRatio = (height.toFloat() / reqHeight.toFloat()).roundToInt()
            val widthRatio = (width.toFloat() / reqWidth.toFloat()).roundToInt()

            // 选择宽和高中最小的比率作为inSampleSize的值
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
        }

        return inSampleSize
    }

    return context.resources.let {
        BitmapFactory.Options().run {
            // This first decode only fills outWidth and outHeight, which the sample size
            // calculation needs.
            inJustDecodeBounds = true
            BitmapFactory.decodeResource(it, id, this)

            inSampleSize = calculateInSampleSize(this, reqWidth, reqHeight)

            // This must be cleared so the second decode returns real pixels at the computed sample
            // size.
            inJustDecodeBounds = false

            BitmapFactory.decodeResource(it, id, this)
        }
    }.run { asImageBitmap() }
}

@Composable
inline fun <reified VM : ViewModel> hiltViewModel(key: String): VM {
    // Throws when no ViewModelStoreOwner is provided in the composition.
    val windowArgs = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("Required value was null.")

    // The Hilt factory is built only for a navigation back stack entry; otherwise it stays null
    // and viewModel uses the owner's default factory.
    val factory = (windowArgs as? NavBackStackEntry)?.let {
        HiltViewModelFactory(LocalContext.current, windowArgs)
    }

    val extras = windowArgs.let {
        (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
    // The key lets one store hold several instances of the same ViewModel class.
    return viewModel(VM::class.java, windowArgs, key, factory, extras)
}
