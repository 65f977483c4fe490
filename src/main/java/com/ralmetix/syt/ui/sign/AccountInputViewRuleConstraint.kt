/*
 * Places a child dp18 below ruleView and centres it horizontally.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 账号输入框内容布局约束
 * @property ruleView ConstrainedLayoutReference
 * @property dp18 Dp
 * @constructor
 */
class AccountInputViewRuleConstraint(
    private val ruleView: ConstrainedLayoutReference,
    private val dp18: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // Width and height are not set, so the child keeps its own wrapped size and only its
            // vertical position depends on ruleView.
            top.linkTo(anchor = ruleView.bottom, margin = dp18)
            centerHorizontallyTo(other = parent)
        }
    }
}
