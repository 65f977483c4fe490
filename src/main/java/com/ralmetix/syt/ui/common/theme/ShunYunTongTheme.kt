/*
 * Builds the app's Material (not Material 3) colors, shapes and typography from Android resources,
 * so most getters must run inside composition. Each getter builds a new object on every read
 * instead of caching one. App-specific colors are extension properties on Colors scoped to this
 * object. The get… functions expose those colors both as plain calls taking Colors and as receiver
 * calls, each renamed on the JVM so that their signatures don't collide.
 */
package com.ralmetix.syt.ui.common.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.ralmetix.syt.R
import com.ralmetix.syt.utils.view.fontDimensionResource

object ShunYunTongTheme {
    val colors: Colors
        /**
         * Light palette in which primary and primaryVariant come from the same resource. The
         * on-colors are fixed: white on primary, black on secondary, background and surface.
         */
        @Composable get() = lightColors(
        primary = colorResource(id = R.color.theme_color),
        primaryVariant = colorResource(id = R.color.theme_color),
        secondary = colorResource(id = R.color.theme_secondary_color),
        background = Color.White,
        surface = Color.White,
        onPrimary = Color.White,
        onSecondary = Color.Black,
        onBackground = Color.Black,
        onSurface = Color.Black
    )


    /**
     * Member extensions: callers must have ShunYunTongTheme in scope, for example through with, to
     * write colors.accentColor.
     */
    val Colors.accentColor: Color
        @Composable get() = colorResource(id = R.color.theme_accent_color)

    /**
     * A fixed color rather than a resource, so unlike its neighbours it can be read outside
     * composition.
     */
    val Colors.pageBackgroundColor: Color
        get() = Color(0XFFF0F0F0)

    val Colors.buttonWaringColor: Color
        @Composable get() = colorResource(id = R.color.btn_waring_color)
    val Colors.textPrimaryColor: Color
        @Composable get() = colorResource(id = R.color.text_primary_color)

    val Colors.textSecondaryColor: Color
        @Composable get() = colorResource(id = R.color.text_secondary_color)

    // The accessor forms pages call, ShunYunTongTheme.getTextPrimaryColor(colors) and
    // with(ShunYunTongTheme) { colors.getTextPrimaryColor() }, read the properties above.
    @JvmName("accentColorOf") @Composable fun getAccentColor(colors: Colors): Color = colors.accentColor
    /**
     * The only non-composable accessor, since its property reads no resource. Without the JvmName,
     * each get… function would compile to the same JVM name and parameters as the matching
     * property getter and clash with it.
     */
    @JvmName("pageBackgroundColorOf") fun getPageBackgroundColor(colors: Colors): Color = colors.pageBackgroundColor
    @JvmName("buttonWaringColorOf") @Composable fun getButtonWaringColor(colors: Colors): Color = colors.buttonWaringColor
    @JvmName("textPrimaryColorOf") @Composable fun getTextPrimaryColor(colors: Colors): Color = colors.textPrimaryColor
    @JvmName("textSecondaryColorOf") @Composable fun getTextSecondaryColor(colors: Colors): Color = colors.textSecondaryColor
    /**
     * The receiver forms need their own JvmNames too, because on the JVM
     * Colors.getTextPrimaryColor() and getTextPrimaryColor(colors) both take a single Colors
     * argument.
     */
    @JvmName("textPrimaryColorOfReceiver") @Composable fun Colors.getTextPrimaryColor(): Color = textPrimaryColor
    @JvmName("textSecondaryColorOfReceiver") @Composable fun Colors.getTextSecondaryColor(): Color = textSecondaryColor

    val shapes: Shapes
        /**
         * Must be read in composition because dimensionResource is composable. Each size's corner
         * radius follows its dp dimension resource.
         */
        @Composable get()= Shapes(
            small = RoundedCornerShape(dimensionResource(id = R.dimen.dp_4)),
            medium = RoundedCornerShape(dimensionResource(id = R.dimen.dp_8)),
            large = RoundedCornerShape(dimensionResource(id = R.dimen.dp_15))
        )
    val typography: Typography
        /**
         * Only body1, button and caption are set, and every other style keeps the Typography
         * defaults. Their sizes come from sp dimension resources through fontDimensionResource.
         */
        @Composable get()= Typography(
            body1 = TextStyle(
                fontSize = fontDimensionResource(id = R.dimen.sp_16),
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default
            ),
            button = TextStyle(
                fontSize = fontDimensionResource(id = R.dimen.sp_14),
                fontWeight = FontWeight.W500,
                fontFamily = FontFamily.Default
            ),
            caption = TextStyle(
                fontSize = fontDimensionResource(id = R.dimen.sp_12),
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default
            )
        )

}
