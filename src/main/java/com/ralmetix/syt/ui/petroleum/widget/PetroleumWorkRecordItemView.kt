/*
 * Renders one fuel work record as a white rounded card split into two columns by a centred
 * one-pixel divider. The left column shows the start photos and start-side values, and the right
 * column shows the extra photos and end-side values. Both columns are built from ImageGroupView, a
 * row of two clickable photos, followed by DoubleTextView rows, each a title-value pair. With
 * isSkeleton set, photo clicks, value texts and row separators are dropped, and titles stretch to
 * full row width. Photo taps report one index from 0 to 3 through the single onImgClick callback.
 */
package com.ralmetix.syt.ui.petroleum.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ralmetix.syt.R
import com.ralmetix.syt.data.extra.DataUploadState
import com.ralmetix.syt.data.extra.PetroleumWorkType
import com.ralmetix.syt.data.obx.table.record.PetroleumRecordInfo
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.utils.base.DateTimeUtils
import com.ralmetix.syt.utils.view.click
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter
import com.ralmetix.syt.utils.view.skeleton
import com.zenvotec.framework.utils.number.toReservedDecimal
import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 作业记录 item 布局UI
 */
@Composable
fun PetroleumWorkRecordItemView(
    modifier: Modifier = Modifier,
    info: PetroleumRecordInfo?,
    isSkeleton: Boolean = false,
    onImgClick: ((imgIndex: Int) -> Unit)? = null
) {
    ConstraintLayout(
        modifier = modifier.clip(ShunYunTongTheme.shapes.medium)
            .background(Color.White)
    ) {
        // imageLeft and mainLeft are the left and right columns, and vLine is the divider between
        // them; both columns anchor their inner edges to vLine.
        val (imageLeft, mainLeft, vLine) = createRefs()

        val dp8 = dimensionResource(id = R.dimen.dp_8)
        val dp12 = dimensionResource(id = R.dimen.dp_12)

        // When info or its start time is null, epoch zero is formatted instead, so the row still
        // shows a timestamp rather than staying blank.
        val startTime =
            SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(
                Date(info?.operateStartTime ?: 0L)
            )
        val endTime =
            SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(
                Date(info?.operateEndTime ?: 0L)
            )
        // 没有结束时间时用时为 0
        val duration = info?.operateEndTime?.let { it - (info.operateStartTime ?: 0L) } ?: 0L

        // Example: with start 1000 ms and end 61000 ms, duration is 60000 ms. When the start is
        // null, it counts as 0, so the end timestamp itself is passed.
        val durationText = DateTimeUtils.getDurationText(duration)

        // The end volume minus the start volume, parsed with String.toBigDecimal, so non-numeric
        // text throws. A null start counts as zero and a null end gives zero. Example: start
        // "12.50" and end "40.00" give 27.50.
        val deltaPrice = info?.operateEndVolume?.let {
            it.toBigDecimal().minus(info.operateStartVolume?.toBigDecimal() ?: BigDecimal.ZERO)
        } ?: BigDecimal.ZERO

        // Unlike the right column's extra photos, these paths are wrapped in File without an
        // empty-string check.
        val priceStart = info?.operateStartImgPath?.let { File(it) }

        val priceEnd = info?.operateEndImgPath?.let { File(it) }

        // The left column spans from the parent's start edge to the divider, and fillToConstraints
        // makes it take exactly that width.
        Column(
            modifier = Modifier.constrainAs(imageLeft) {
                top.linkTo(parent.top, dp12)
                start.linkTo(parent.start)
                end.linkTo(vLine.start)
                width = Dimension.fillToConstraints
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            ImageGroupView(
                modifier = Modifier
                    .padding(horizontal = dp8)
                    .fillMaxWidth(),
                firstImg = priceStart,
                secondImg = priceEnd,
                onImgClick = onImgClick,
                isSkeleton = isSkeleton
            )

            // The title is the work type's description plus a suffix; a null type puts the literal
            // text "null" before the suffix.
            DoubleTextView(
                modifier = Modifier
                    .padding(top = if (isSkeleton) dp8 else 0.dp)
                    .fillMaxWidth(),
                title = "${info?.operatorType?.description}前",
                text = info?.operateStartVolume ?: "0.00",
                bottomLineExists = true,
                isSkeleton = isSkeleton
            )

            DoubleTextView(
                modifier = Modifier.fillMaxWidth(),
                title = "时间",
                text = startTime,
                bottomLineExists = true,
                isSkeleton = isSkeleton
            )

            DoubleTextView(
                modifier = Modifier.fillMaxWidth(),
                title = "用时",
                text = durationText,
                bottomLineExists = true,
                isSkeleton = isSkeleton
            )

            DoubleTextView(
                modifier = Modifier.fillMaxWidth(),
                title = "油罐编号",
                text = info?.gasCan,
                bottomLineExists = true,
                isSkeleton = isSkeleton
            )

            // EnterPetroleum labels this row as density, and every other type labels it as unit
            // price, but the value always comes from unitPrice, with a missing value formatted
            // from "0".
            DoubleTextView(
                modifier = Modifier.fillMaxWidth(),
                title = if (info?.operatorType == PetroleumWorkType.EnterPetroleum) "密度" else "单价",
                text = (info?.unitPrice ?: "0").toReservedDecimal(),
                bottomLineExists = true,
                isSkeleton = isSkeleton
            )

            // This row appears blank for every type except AddPetroleum. It is still drawn so that
            // the left column keeps six rows like the right, and the rows of both columns line up.
            DoubleTextView(
                modifier = Modifier.fillMaxWidth(),
                title = if (info?.operatorType == PetroleumWorkType.AddPetroleum) "加油量" else "",
                text = if (info?.operatorType == PetroleumWorkType.AddPetroleum) deltaPrice.toReservedDecimal() else "",
                bottomLineExists = false,
                isSkeleton = isSkeleton
            )
        }

        // The divider is centred in the card, so each column gets half the width. Its height
        // follows only the left column, so it does not stretch if the right column grows taller.
        Box(
            modifier = Modifier.constrainAs(vLine) {
                top.linkTo(imageLeft.top)
                bottom.linkTo(imageLeft.bottom)
                centerHorizontallyTo(parent)
                width = Dimension.value(1.dp)
                height = Dimension.fillToConstraints
            }
                .background(with(ShunYunTongTheme) { colors.pageBackgroundColor })
        )

        Column(
            modifier = Modifier.constrainAs(mainLeft) {
                top.linkTo(parent.top, dp12)
                start.linkTo(vLine.end)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // An empty extra path becomes null, the same as a missing one, before it reaches
            // imagePainter.
            ImageGroupView(
                modifier = Modifier
                    .padding(horizontal = dp8)
                    .fillMaxWidth(),
                firstImg = info?.extraImg1Path?.let { if (it.isEmpty()) null else File(it) },
                secondImg = info?.extraImg2Path?.let { if (it.isEmpty()) null else File(it) },
                // 右侧照片序号接在左侧两张之后
                onImgClick = { index -> onImgClick?.invoke(index + 2) },
                isSkeleton = isSkeleton
            )

            DoubleTextView(
                modifier = Modifier
                    .padding(top = if (isSkeleton) dp8 else 0.dp)
                    .fillMaxWidth(),
                title = "${info?.operatorType?.description}后",
                text = info?.operateEndVolume ?: "0.0",
                bottomLineExists = true,
                isSkeleton = isSkeleton
            )

            DoubleTextView(
                modifier = Modifier.fillMaxWidth(),
                title = "时间",
                text = endTime,
                bottomLineExists = true,
                isSkeleton = isSkeleton
            )
            DoubleTextView(
                modifier = Modifier.fillMaxWidth(),
                title = "员工编号",
                text = info?.managerNo,
                bottomLineExists = true,
                isSkeleton = isSkeleton
            )
            // EnterPetroleum records always show "---" here, whatever deviceNo holds.
            DoubleTextView(
                modifier = Modifier.fillMaxWidth(),
                title = "设备编号",
                text = if (info?.operatorType == PetroleumWorkType.EnterPetroleum) "---" else info?.deviceNo,
                bottomLineExists = true,
                isSkeleton = isSkeleton
            )
            // When operatorType equals AddPetroleum, info is known to be non-null, so
            // info.getAddVolumePrice() needs no safe call.
            DoubleTextView(
                modifier = Modifier.fillMaxWidth(),
                title = if (info?.operatorType == PetroleumWorkType.AddPetroleum) "金额" else "进油量",
                text = if (info?.operatorType == PetroleumWorkType.AddPetroleum) info.getAddVolumePrice() else info?.getEnterOilVolume(),
                bottomLineExists = true,
                isSkeleton = isSkeleton
            )
            // A null upload state is shown as Wait. Only Success uses the theme's primary colour,
            // and every other state is black.
            DoubleTextView(
                modifier = Modifier.fillMaxWidth(),
                title = "状态",
                text = (info?.uploadState ?: DataUploadState.Wait).description,
                textStyle = TextStyle(
                    color = if (info?.uploadState == DataUploadState.Success) ShunYunTongTheme.colors.primary else Color.Black,
                    fontSize = fontDimensionResource(id = R.dimen.sp_14),
                ),
                bottomLineExists = false,
                isSkeleton = isSkeleton
            )
        }
    }

}

/**
 * 照片组合
 */
@Composable
private fun ImageGroupView(
    modifier: Modifier = Modifier,
    firstImg: File?,
    secondImg: File?,
    onImgClick: ((imgIndex: Int) -> Unit)? = null,
    isSkeleton: Boolean = false
) {
    // Both photos take equal weight and a 16:9 ratio, so their height follows the column width.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dp_12)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            modifier = Modifier
                .weight(1f)
                .aspectRatio(16f / 9f)
                .clip(MaterialTheme.shapes.medium)
                .background(with(ShunYunTongTheme) { colors.pageBackgroundColor })
                .let {
                    // Clicks are attached only outside skeleton mode. The callback receives this
                    // photo's position in the pair, 0 here, and the parent adds any offset.
                    if (!isSkeleton) it.click(rippleUnbounded = true, safeTime = 1200L) {
                        onImgClick?.invoke(0)
                    } else it
                },
            painter = imagePainter(firstImg),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )

        Image(
            modifier = Modifier
                .weight(1f)
                .aspectRatio(16f / 9f)
                .clip(MaterialTheme.shapes.medium)
                .background(with(ShunYunTongTheme) { colors.pageBackgroundColor })
                .let {
                    // The same as the first photo, but it reports index 1.
                    if (!isSkeleton) it.click(rippleUnbounded = true, safeTime = 1200L) {
                        onImgClick?.invoke(1)
                    } else it
                },
            painter = imagePainter(secondImg),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * 双文本显示
 */
@Composable
private fun DoubleTextView(
    modifier: Modifier = Modifier,
    title: String,
    text: String?,
    textStyle: TextStyle? = null,
    bottomLineExists: Boolean = true,
    isSkeleton: Boolean = false
) {
    ConstraintLayout(
        modifier = modifier
    ) {
        val (hLine1, hLine2, vLine) = createRefs()

        val dp1 = dimensionResource(id = R.dimen.dp_1)
        val dp8 = dimensionResource(id = R.dimen.dp_8)
        val sp14 = fontDimensionResource(id = R.dimen.sp_14)

        // The separator is 1 dp tall, inset by 8 dp on each side, and drawn along the row's bottom
        // edge. Skeleton rows never get one.
        if (!isSkeleton && bottomLineExists)
            Box(
                modifier = Modifier.constrainAs(vLine) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, dp8)
                    end.linkTo(parent.end, dp8)
                    width = Dimension.fillToConstraints
                    height = Dimension.value(dp1)
                }
                    .background(with(ShunYunTongTheme) { colors.pageBackgroundColor })
            )
        // The 8 dp top and bottom margins on the title set the row's height. In skeleton mode the
        // title also stretches to the right margin, so its skeleton placeholder covers the whole
        // row.
        Text(
            modifier = Modifier
                .constrainAs(hLine1) {
                    top.linkTo(parent.top, dp8)
                    bottom.linkTo(parent.bottom, dp8)
                    start.linkTo(parent.start, dp8)
                    if (isSkeleton) {
                        end.linkTo(parent.end, dp8)
                        width = Dimension.fillToConstraints
                    }
                }
                .skeleton(isSkeleton),
            text = title,
            style = TextStyle(color = Color.Black, fontSize = sp14)
        )

        if (!isSkeleton)
            // The value is right-aligned and vertically centred on the title. A null text shows as
            // empty, and a null textStyle falls back to the title's black 14 sp style.
            Text(
                modifier = Modifier.constrainAs(hLine2) {
                    top.linkTo(hLine1.top)
                    bottom.linkTo(hLine1.bottom)
                    end.linkTo(parent.end, dp8)
                },
                text = text ?: "",
                style = textStyle ?: TextStyle(color = Color.Black, fontSize = sp14)
            )
    }

}

/**
 * Previews a card built from a default PetroleumRecordInfo, so it shows the fallback values for
 * missing fields.
 */
@Preview
@Composable
private fun PreviewRecordItemView() {
    PetroleumWorkRecordItemView(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        info = PetroleumRecordInfo()
    )
}

/**
 * Previews the same default record in skeleton mode, where values, separators and photo clicks are
 * hidden.
 */
@Preview
@Composable
private fun PreviewRecordItemView1() {
    PetroleumWorkRecordItemView(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        info = PetroleumRecordInfo(),
        isSkeleton = true
    )
}
