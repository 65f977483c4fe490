/*
 * Places an item right of the type label and below the camera view, each with a dp12 gap, and
 * stretches it to the time type item's start.
 */
package com.ralmetix.syt.ui.excavator

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainTypeLabel(
    private val typeLabel: ConstrainedLayoutReference,
    private val dp12: Dp,
    private val cameraView: ConstrainedLayoutReference,
    private val timeTypeView: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(typeValueViewConstraintScope: ConstrainScope) {
        typeValueViewConstraintScope.run {
            start.linkTo(typeLabel.end, margin = dp12)
            top.linkTo(cameraView.bottom, margin = dp12)
            end.linkTo(timeTypeView.start)
            // Width fills the space from typeLabel's end plus dp12 to timeTypeView's start, so
            // widening either neighbour narrows this item.
            width = Dimension.fillToConstraints
        }
    }
}
