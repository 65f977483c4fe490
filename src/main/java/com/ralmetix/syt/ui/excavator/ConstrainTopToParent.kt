/*
 * Anchors an item to the parent top at the parent's full width, as a shared stateless
 * ConstrainScope lambda.
 */
package com.ralmetix.syt.ui.excavator

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainTopToParent : (ConstrainScope) -> Unit {
    override fun invoke(cameraViewConstraintScope: ConstrainScope) {
        cameraViewConstraintScope.run {
            top.linkTo(parent.top)
            // Height is derived from this width: with H, height is width times 10/16, so a
            // 320dp-wide item is 200dp tall.
            width = Dimension.matchParent
            // Height follows the width at a 16:10 aspect ratio
            height = Dimension.ratio("H,16:10")
        }
    }
}
