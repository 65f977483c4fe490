/*
 * Lays a shimmer placeholder over any composable while the flag is true, tinted from the theme's
 * page background and clipped to its small shape.
 */
package com.ralmetix.syt.utils.view

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.google.accompanist.placeholder.PlaceholderDefaults
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.material.shimmerHighlightColor

fun Modifier.skeleton(isSkeleton: Boolean) = composed{
    val bgColor = ShunYunTongTheme.getPageBackgroundColor(ShunYunTongTheme.colors)
    val skeletonShape = ShunYunTongTheme.shapes.small
    // With isSkeleton false the placeholder stays hidden and the content draws as usual.
    this.placeholder(
        color = PlaceholderDefaults.shimmerHighlightColor(bgColor),
        visible = isSkeleton,
        shape = skeletonShape,
    )
}
