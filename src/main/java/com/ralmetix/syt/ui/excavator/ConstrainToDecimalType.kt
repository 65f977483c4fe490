/*
 * Pins an item to the parent start and level with the decimal type item, as a reusable
 * ConstrainScope lambda; its width stays at the default.
 */
package com.ralmetix.syt.ui.excavator

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainToDecimalType(
    private val decimalTypeView: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(typeLabelViewConstraintScope: ConstrainScope) {
        typeLabelViewConstraintScope.run {
            start.linkTo(parent.start)
            top.linkTo(decimalTypeView.top)
            // Linking top and bottom to the decimal type's edges centres this item vertically when
            // the two heights differ.
            bottom.linkTo(decimalTypeView.bottom)
        }
    }
}
