/*
 * Draw body that paints the content and then a hairline divider along its bottom edge.
 */
package com.ralmetix.syt.ui.sign

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

private object DividerDrawAction : Function1<ContentDrawScope, Unit> {
    override fun invoke(receiver: ContentDrawScope) {
        with(receiver) {
            // Content comes first, so the divider is drawn over it rather than hidden beneath it.
            drawContent()
            drawLine(
                color = Color(0xFFF2F2F2),
                start = Offset(0f, size.height),
                end = Offset(size.width, size.height)
            )
        }
    }
}
