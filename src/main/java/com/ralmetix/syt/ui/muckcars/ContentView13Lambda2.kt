/*
 * Places a composable directly under the title bar reference, anchored to the parent's start and
 * bottom edges.
 */
package com.ralmetix.syt.ui.muckcars

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ContentView13Lambda2(
    private val titleBar: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(titleBar.bottom)
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)

            // Width is 18% of the parent's width, so a 1000 px parent gives 180 px.
            width = Dimension.percent(0.18f)
            // Height stretches from the title bar's bottom to the parent's bottom, so it shrinks
            // if the title bar grows.
            height = Dimension.fillToConstraints
        }
    }

}
