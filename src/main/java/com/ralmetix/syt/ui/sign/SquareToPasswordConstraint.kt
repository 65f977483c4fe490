/*
 * Places a square view at the end of the password field, vertically centered on it.
 */
package com.ralmetix.syt.ui.sign

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class SquareToPasswordConstraint(
    private val passwordReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(passwordReference.end)
        scope.centerVerticallyTo(passwordReference)
        // Height fills the constraints from centerVerticallyTo, which is the password row's
        // height, and W,1:1 sets the width equal to it, so a 48dp row gives a 48dp square.
        scope.width = Dimension.ratio("W,1:1")
        scope.height = Dimension.fillToConstraints
    }
}
