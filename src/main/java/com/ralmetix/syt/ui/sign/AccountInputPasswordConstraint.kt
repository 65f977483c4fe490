/*
 * Pins a square element inside the end edge of the password field, centered vertically on it.
 */
package com.ralmetix.syt.ui.sign

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class AccountInputPasswordConstraint(
    private val passwordView: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(passwordView.end)
        scope.centerVerticallyTo(passwordView)
        // W,1:1 derives width from height, so a 48dp-tall field gives a 48dp-wide element.
        scope.width = Dimension.ratio("W,1:1")
        scope.height = Dimension.fillToConstraints
    }
}
