/*
 * Constraint block for a view placed between the parent top and the view referenced as
 * wifiControlView, centered horizontally.
 */
package com.ralmetix.syt.ui.excavator

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class WifiControlConstraints(
    private val wifiControlView: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(wifiControlView.top)
        constrainAs.centerHorizontallyTo(constrainAs.parent)
        constrainAs.width = Dimension.percent(0.8f)
        // Height follows width at 1:1, so the view is a square 80% of the parent width wide.
        constrainAs.height = Dimension.ratio("H,1:1")
    }
}
