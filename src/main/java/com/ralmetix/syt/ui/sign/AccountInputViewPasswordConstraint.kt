/*
 * Two constraint blocks for the password area. The first places a full-width row of height dp48
 * under the password view, with a dp29 gap. The second places a square control inside the trailing
 * edge of the password view.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class AccountInputViewPasswordConstraint(
    private val passwordView: ConstrainedLayoutReference,
    private val dp29: Dp,
    private val dp48: Dp
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(anchor = passwordView.bottom, margin = dp29)
        // Together with the matchParent width, this keeps the row running from one edge of the
        // parent to the other.
        constrainAs.centerHorizontallyTo(other = constrainAs.parent)
        constrainAs.width = Dimension.matchParent
        constrainAs.height = Dimension.value(dp = dp48)
    }

}

/**
 * 密码输入框内右侧按钮布局约束
 * (Sits inside the password field; AccountInputViewPasswordConstraint above places a view below it.)
 * @property passwordView ConstrainedLayoutReference
 * @constructor
 */
class AccountInputViewPasswordToggleConstraint(private val passwordView: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            end.linkTo(anchor = passwordView.end)
            centerVerticallyTo(other = passwordView)
            // The "W,1:1" ratio takes width from height. Height fills the top and bottom links
            // that centerVerticallyTo sets to the password view, so the control is a square as
            // tall as the field. For example, a 48dp field gives a 48x48dp control.
            width = Dimension.ratio(ratio = "W,1:1")
            height = Dimension.fillToConstraints
        }
    }
}
