/*
 * Constrains an item to sit under the decimal type item at the parent's full width, as a reusable
 * ConstrainScope lambda.
 */
package com.ralmetix.syt.ui.excavator

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBelowDecimalType(
    private val decimalTypeView: ConstrainedLayoutReference,
    private val dp12: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(startTimeViewConstraintScope: ConstrainScope) {
        startTimeViewConstraintScope.run {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // The dp12 gap is measured from the decimal type's bottom edge, not from the parent
            // top.
            top.linkTo(decimalTypeView.bottom, margin = dp12)
            width = Dimension.matchParent
        }
    }
}
