/*
 * Draws a horizontal title bar with a fixed white logo text at the start and caller-supplied
 * action content at the end, with a weighted spacer taking the width between them. The logo is
 * clickable, without a ripple, only when onLogoClick is given.
 */
package com.ralmetix.syt.ui.common.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralmetix.syt.R
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.noRippleClick

@Composable
fun CommonLogoTitleBar(
    modifier: Modifier = Modifier,
    onLogoClick: (() -> Unit)? = null,
    actionMenuContent: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = "顺运通",
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.dp_16))
                .then(onLogoClick?.let { Modifier.noRippleClick(onClick = it) } ?: Modifier),
            style = TextStyle(
                color = Color.White,
                fontSize = fontDimensionResource(R.dimen.sp_25),
                fontWeight = FontWeight.Black
            )
        )
        // Takes all width left after the text and actions, so with a full-width modifier, as in
        // the preview, the actions sit at the end edge.
        Spacer(modifier = Modifier.weight(1f))
        // Runs in the Row's RowScope, so the supplied content can itself use weight or vertical
        // alignment.
        actionMenuContent()
    }
}

@Composable
@Preview
private fun PreviewCommonLogoTitleBar() {
    CommonLogoTitleBar(
        modifier = Modifier
            .fillMaxWidth()
            .height(58.dp),
        onLogoClick = { }
    ) {

    }
}
