/*
 * Places a view just below ruleView, with its start edge lined up with the login button's start
 * edge.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class RuleTopStartConstraint(
    private val ruleView: ConstrainedLayoutReference,
    private val small: Dp,
    private val loginButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The small margin sets the vertical gap between ruleView and this view.
        scope.top.linkTo(ruleView.bottom, margin = small)
        scope.start.linkTo(loginButton.start)
    }
}
