/*
 * Renders one muck-car check-in record as a white card: a row of four image thumbnails, then
 * label/value rows. MuckCarsCheckInRecordItemView reads fields from a nullable record, formats
 * times with toDateTimeString, and passes label/value pairs to the private DoubleTextItem.
 * DoubleTextItem draws a bottom divider under each row and can cover its text with skeleton
 * placeholders. A tap on a thumbnail becomes a position among the non-null images plus the list of
 * those images, which goes to onImageClick. With a null record every text falls back to empty and
 * the upload state falls back to Wait.
 */
package com.ralmetix.syt.ui.muckcars.widget

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview

import com.ralmetix.syt.R
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.obx.table.record.MuckCarsCheckInRecordInfo
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.utils.base.toDateTimeString
import com.ralmetix.syt.utils.view.click
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter
import com.google.accompanist.placeholder.placeholder

/**
 * isSkeleton only reaches the DoubleTextItem rows; the thumbnails are drawn the same way whatever
 * its value.
 */
@Composable
fun MuckCarsCheckInRecordItemView(
    modifier: Modifier = Modifier,
    recordInfo: MuckCarsCheckInRecordInfo? = null,
    isSkeleton: Boolean = false,
    onImageClick: (index: Int, images: List<String>) -> Unit = { _, _ -> }
) {
    Column(
        modifier = modifier
            .background(Color.White)
            .padding(vertical = dimensionResource(id = R.dimen.dp_12)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.dp_12)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dp_8))
        ) {
            // The array keeps nulls so each image keeps its own slot, and a missing image leaves
            // an empty grey tile instead of shifting later images left.
            val images = arrayOf(
                recordInfo?.image1,
                recordInfo?.image2,
                recordInfo?.image3,
                recordInfo?.image4
            )
            // There are always exactly four tiles. weight(1f) gives each an equal share of the row
            // width, and aspectRatio(1.6f) sets the height from that width.
            for (index in 0..3) {
                Image(
                    painter = imagePainter(images[index]),
                    contentDescription = null,
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(1.6f)
                        .clip(ShunYunTongTheme.shapes.medium).background(Color.LightGray)
                        .click {
                            // The list is rebuilt on each tap and holds only the non-null images,
                            // in slot order.
                            val imageList = arrayListOf<String>()
                            images.forEach { image ->
                                image?.let { imageStr ->
                                    imageList.add(imageStr)
                                }
                            }
                            // Tapping an empty slot does nothing. For images [a, null, c, null],
                            // tapping slot 2 gives take(2) = [a, null], which has 1 non-null
                            // entry, so the callback gets index 1 and list [a, c], and that index
                            // points at c.
                            if (images[index] != null) {
                                onImageClick.invoke(images.take(index).count { it != null }, imageList)
                            }
                        },
                    contentScale = ContentScale.Crop,
                )
            }
        }
        Box(modifier = Modifier.height(dimensionResource(id = R.dimen.dp_8)))
        //模式，状态
        val dataUploadState = recordInfo?.uploadState ?: DataUploadState.Wait
        val dataUploadStateDescribution = dataUploadState.description
        // The mode value is fixed text and is not read from the record.
        DoubleTextItem(
            title = "模式", value = "运输模式",
            titleSecondary = "状态", valueSecondary = dataUploadStateDescribution,
            isSkeleton = isSkeleton
        )

        //挖机，时间
        DoubleTextItem(
            title = "挖机", value = recordInfo?.excavatorNo,
            titleSecondary = "时间", valueSecondary = recordInfo?.loadTime?.toDateTimeString(),
            isSkeleton = isSkeleton
        )

        //路线编号
        DoubleTextItem(
            title = "路线", value = recordInfo?.routeNo,
            titleSecondary = "时间", valueSecondary = recordInfo?.onLoadTime?.toDateTimeString(),
            isSkeleton = isSkeleton
        )

        //倒土时间
        DoubleTextItem(
            title = "倒土时间", value = recordInfo?.unloadTime?.toDateTimeString(),
            isSkeleton = isSkeleton
        )
    }
}

/**
 * Lays out two label/value halves with equal weight. When the second half is not drawn, the first
 * half takes the full width.
 */
@Composable
private fun DoubleTextItem(
    modifier: Modifier = Modifier,
    title: String? = null, value: String? = null,
    titleSecondary: String? = null, valueSecondary: String? = null,
    isSkeleton: Boolean = false
) {
    Row(
        modifier = modifier
            .padding(
                horizontal = dimensionResource(id = R.dimen.dp_12),
                vertical = dimensionResource(id = R.dimen.dp_5)
            )
            .drawBehind {
                // The line is drawn at y = size.height, the bottom edge of the padded row, and
                // spans its full width. With top at 0, the offset equals the row height.
                val borderBottomSize = size.height
                val lineColor = Color.LightGray
                val top = 0f
                drawLine(
                    color = lineColor,
                    start = Offset(0f, top + borderBottomSize),
                    end = Offset(
                        size.width,
                        top + borderBottomSize
                    )
                )
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dp_3))
    ) {
        val textStyle = TextStyle(fontSize = fontDimensionResource(id = R.dimen.dp_13))
        // The placeholder covers the whole half, label and value together, while isSkeleton is
        // true. Null strings render as empty text, so a skeleton row still has a size.
        Row(
            modifier = Modifier.weight(1f)
                .placeholder(visible = isSkeleton, color = Color.LightGray, shape = ShunYunTongTheme.shapes.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = title ?: "", style = textStyle)
            Box(modifier = Modifier.width(dimensionResource(id = R.dimen.dp_3)))
            Text(text = value ?: "", style = textStyle)
        }
        // In skeleton mode the second half is forced visible, so loading rows always show two
        // placeholder blocks even where the loaded row will have one.
        if (!titleSecondary.isNullOrEmpty() || isSkeleton) {
            Row(
                modifier = Modifier.weight(1f)
                    .placeholder(visible = isSkeleton, color = Color.LightGray, shape = ShunYunTongTheme.shapes.small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = titleSecondary ?: "", style = textStyle)
                Box(modifier = Modifier.width(dimensionResource(id = R.dimen.dp_3)))
                Text(text = valueSecondary ?: "", style = textStyle)
            }
        }
    }
}

/**
 * Previews a card with a null record: four empty grey tiles, empty values, and the Wait state
 * description.
 */
@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
private fun PreviewItemView() {
    ShunYunTongTheme {
        MuckCarsCheckInRecordItemView(
            recordInfo = null
        )
    }
}
