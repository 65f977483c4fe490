/*
 * Places the login button below the password field, centered horizontally, as wide as the parent
 * and with a fixed height.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class LoginButtonConstraint(
    private val passwordReference: ConstrainedLayoutReference,
    private val extraLarge: Dp,
    private val visibilityToggleSize: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The extraLarge margin sets the gap between the password field's bottom and the button.
        scope.top.linkTo(passwordReference.bottom, margin = extraLarge)
        scope.centerHorizontallyTo(scope.parent)
        scope.width = Dimension.matchParent
        // The height is visibilityToggleSize, the same value PasswordBelowAccountConstraint gives
        // the password row.
        scope.height = Dimension.value(visibilityToggleSize)
    }
}
