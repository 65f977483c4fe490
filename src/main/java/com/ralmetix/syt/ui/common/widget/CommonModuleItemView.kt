/*
 * Builds white rounded tiles that show an icon above bold text, and a group of two such tiles
 * split by a thin vertical divider. The group reads each tile's label and drawable id from a map
 * and passes them, with its click callbacks, to the single-tile composable. That composable stacks
 * the image and text in a centered column, and taps go through the project's click modifier.
 */
package com.ralmetix.syt.ui.common.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ralmetix.syt.R
import com.ralmetix.syt.utils.view.click
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter

@Composable
fun CommonModuleItemView(
    modifier: Modifier = Modifier,
    text: String,
    imgId: Int,
    onClick: () -> Unit
) {
    // Clip comes before background so the white fill follows the small shape's corners. Padding
    // comes after the click modifier, so the tappable area also covers the padded border.
    Column(
        modifier = modifier
            .clip(shape = MaterialTheme.shapes.small)
            .background(Color.White)
            // debounced click: taps within 1200 ms of the last accepted one are ignored
            .click(
                rippleUnbounded = true,
                rippleRadius = Dp.Unspecified,
                rippleColor = Color.Unspecified,
                safeTime = 1200L,
                onClick = onClick
            )
            .padding(dimensionResource(R.dimen.dp_8)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image fills 55% of the column's max height and then becomes square. With 100 dp
        // available, the icon is 55 dp tall and 55 dp wide. It is decorative, so it has no content
        // description.
        Image(
            modifier = Modifier
                .fillMaxHeight(0.55f)
                .aspectRatio(1f),
            painter = imagePainter(imgId),
            contentDescription = null
        )
        Text(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.dp_8)),
            text = text,
            style = TextStyle(
                color = colorResource(R.color.black),
                fontSize = fontDimensionResource(R.dimen.sp_17),
                fontWeight = FontWeight.Bold
            )
        )
    }
}

/**
 * Each map must hold a String under "text" and an Int under "img_id". A missing key or a wrong
 * type makes the casts below throw during composition.
 */
@Composable
fun CommonModuleGroupView(
    modifier: Modifier = Modifier,
    firstItemInfo: Map<String, Any>,
    lastItemInfo: Map<String, Any>,
    onFirstItemClick: () -> Unit = {},
    onLastItemClick: () -> Unit = {}
) {
    ConstraintLayout(
        modifier.clip(shape = MaterialTheme.shapes.small)
            .background(Color.White)
    ) {
        // The divider ref sits between the two tiles and anchors their inner edges.
        val (firstRef, centerRef, lastRef) = createRefs()
        CommonModuleItemView(
            modifier = Modifier.constrainAs(firstRef){
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                end.linkTo(centerRef.start)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
                // "H" means the height is derived from the width at 16:10.5. A tile 160 dp wide
                // gets a height of 160 × 10.5 / 16 = 105 dp.
                height = Dimension.ratio("H,16:10.5")
            },
            text = firstItemInfo["text"] as String,
            imgId = firstItemInfo["img_id"] as Int,
            onClick = onFirstItemClick)

        // The divider is centered in the parent, 1 dp wide and 60% of the parent's height. Because
        // it is centered, the tiles on either side get equal widths.
        Box(modifier = Modifier.constrainAs(centerRef) {
            centerHorizontallyTo(parent)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            width = Dimension.value(1.dp)
            height = Dimension.percent(0.6f)
        }.background(Color(0xFFF0F0F0)))

        CommonModuleItemView(
            modifier = Modifier.constrainAs(lastRef){
                // This mirrors the first tile's constraints, so the second tile fills the space
                // from the divider to the parent's end.
                start.linkTo(centerRef.end)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.ratio("H,16:10.5")
            },
            text = lastItemInfo["text"] as String,
            imgId = lastItemInfo["img_id"] as Int,
            onClick = onLastItemClick)
    }
}
