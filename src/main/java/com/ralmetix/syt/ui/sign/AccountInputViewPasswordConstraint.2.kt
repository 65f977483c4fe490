package com.ralmetix.syt.ui.sign

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 密码输入框内右侧按钮布局约束
 * @property passwordView ConstrainedLayoutReference
 * @constructor
 */
class AccountInputViewPasswordConstraint(private val passwordView: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            end.linkTo(anchor = passwordView.end)
            centerVerticallyTo(other = passwordView)
            // W,1:1 takes the width from the height, so a 48dp tall passwordView gives a square
            // 48x48 button at its end.
            width = Dimension.ratio(ratio = "W,1:1")
            // Along with centring on passwordView, this makes the button span passwordView's full
            // height.
            height = Dimension.fillToConstraints
        }
    }
}
