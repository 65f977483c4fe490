/*
 * Places the password row below the account field, centered horizontally, as wide as the parent
 * and visibilityToggleSize tall.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class PasswordBelowAccountConstraint(
    private val accountReference: ConstrainedLayoutReference,
    private val field: Dp,
    private val visibilityToggleSize: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The field margin sets the vertical gap under the account field's bottom edge.
        scope.top.linkTo(accountReference.bottom, margin = field)
        scope.centerHorizontallyTo(scope.parent)
        scope.width = Dimension.matchParent
        // Sharing visibilityToggleSize as height keeps this row the same height as the login
        // button.
        scope.height = Dimension.value(visibilityToggleSize)
    }
}
