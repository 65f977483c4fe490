/*
 * Constraint block that places a view under the login button, with a dp12 top margin, and links
 * its start and end to the button's edges.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class AccountInputViewLoginButtonConstraint(
    private val loginBtn: ConstrainedLayoutReference,
    private val dp12: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(anchor = loginBtn.bottom, margin = dp12)
        // Both horizontal edges are linked, so the view is centred within the button's horizontal
        // span.
        constrainAs.start.linkTo(anchor = loginBtn.start)
        constrainAs.end.linkTo(anchor = loginBtn.end)
    }

}
