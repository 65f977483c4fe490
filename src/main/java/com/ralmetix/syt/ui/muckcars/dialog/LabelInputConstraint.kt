/*
 * Constraint block that starts an element dp6 after the label's end, centres it vertically and
 * sizes it to its own content.
 */
package com.ralmetix.syt.ui.muckcars.dialog

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class LabelInputConstraint(
    private val labelView: ConstrainedLayoutReference,
    private val dp6: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerVerticallyTo(constrainAs.parent)
        constrainAs.start.linkTo(labelView.end, margin = dp6)
        // With no end link, the element grows rightward from the label as its content widens.
        constrainAs.width = Dimension.wrapContent
    }

}
