/*
 * Places a view just below ruleView, with its end edge lined up with the login button's end edge.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class RuleTopEndConstraint(
    private val ruleView: ConstrainedLayoutReference,
    private val small: Dp,
    private val loginButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The small margin sets the vertical gap between ruleView and this view.
        scope.top.linkTo(ruleView.bottom, margin = small)
        scope.end.linkTo(loginButton.end)
    }
}
