/*
 * Constraint block that places a view between the take-picture view above and the Wi-Fi control
 * view below, centered horizontally in the parent.
 */
package com.ralmetix.syt.ui.excavator

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TakePictureConstraints(
    private val takePictureView: ConstrainedLayoutReference,
    private val wifiControlView: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(takePictureView.bottom)
        constrainAs.bottom.linkTo(wifiControlView.top)
        constrainAs.centerHorizontallyTo(constrainAs.parent)
    }
}
