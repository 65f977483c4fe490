/*
 * Places a composable below the title bar, horizontally between the end of startView and the start
 * of endView, and extends it down to the parent's bottom.
 */
package com.ralmetix.syt.ui.muckcars

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ContentView13Lambda3(
    private val titleBar: ConstrainedLayoutReference,
    private val startView: ConstrainedLayoutReference,
    private val endView: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(titleBar.bottom)
            start.linkTo(startView.end)
            end.linkTo(endView.start)
            bottom.linkTo(parent.bottom)

            // Width is 64% of the parent, so a 1000 px parent gives 640 px; because both
            // horizontal sides are linked, the default bias centers it in the gap between the two
            // references.
            width = Dimension.percent(0.64f)
            // Height fills the span from the title bar's bottom to the parent's bottom.
            height = Dimension.fillToConstraints
        }
    }

}
