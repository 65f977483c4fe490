/*
 * Like LinkToCenterView but linked under the titleBar reference: top to its bottom, width matching
 * the parent, and height not set here.
 */
package com.ralmetix.syt.ui.excavator.dialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * 将中心内容约束到标题栏下方，宽度填充父布局。
 */
internal class LinkToTitleBar(
    private val titleBar: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(titleBar.bottom)
        constrainAs.width = Dimension.matchParent
    }
}
