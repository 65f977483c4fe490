/*
 * Applies the same constraints as ConstrainBelowDecimalType: an item under the decimal type item,
 * dp12 apart, at the parent's full width.
 */
package com.ralmetix.syt.ui.excavator

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBelowDecimalTypeSecond(
    private val decimalTypeView: ConstrainedLayoutReference,
    private val dp12: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(endTimeViewConstraintScope: ConstrainScope) {
        endTimeViewConstraintScope.run {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // The top margin counts from the decimal type's bottom edge, so moving the decimal
            // type moves this item by the same amount.
            top.linkTo(decimalTypeView.bottom, margin = dp12)
            width = Dimension.matchParent
        }
    }
}
