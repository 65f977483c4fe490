/*
 * Constrains an item to sit right of the decimal type item and top-aligned with it, as a reusable
 * ConstrainScope lambda.
 */
package com.ralmetix.syt.ui.excavator

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainAfterDecimalType(
    private val decimalTypeView: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(decimalValueViewConstraintScope: ConstrainScope) {
        decimalValueViewConstraintScope.run {
            start.linkTo(decimalTypeView.end)
            top.linkTo(decimalTypeView.top)
            end.linkTo(parent.end)
            // Width spans exactly the gap between the decimal type's end and the parent end.
            width = Dimension.fillToConstraints
        }
    }
}
