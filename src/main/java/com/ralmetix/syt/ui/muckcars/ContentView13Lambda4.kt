/*
 * Places a composable below the title bar, anchored to the parent's end and bottom edges.
 */
package com.ralmetix.syt.ui.muckcars

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ContentView13Lambda4(
    private val titleBar: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(titleBar.bottom)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)

            // Width is 18% of the parent's width, so a 1000 px parent gives 180 px.
            width = Dimension.percent(0.18f)
            // Height fills the span from the title bar's bottom to the parent's bottom.
            height = Dimension.fillToConstraints
        }
    }

}
