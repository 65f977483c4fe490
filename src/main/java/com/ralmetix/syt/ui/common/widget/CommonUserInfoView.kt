/*
 * Draws a one-line user badge: a round, tinted avatar icon followed by a bold label with the
 * account name. Both are laid out in a left-aligned, vertically centred row, and the caller
 * supplies the colours and the outer modifier.
 */
package com.ralmetix.syt.ui.common.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

import com.ralmetix.syt.R
import com.ralmetix.syt.ui.common.theme.ShunYunTongTheme
import com.ralmetix.syt.utils.view.fontDimensionResource
import com.ralmetix.syt.utils.view.imagePainter

/**
 * The text colour defaults to the theme's primary text colour and the avatar tint defaults to
 * white.
 */
@Composable
fun CommonUserInfoView(
    modifier: Modifier = Modifier,
    userAccount: String? = null,
    textColor: Color = with(ShunYunTongTheme) { colors.textPrimaryColor },
    avatarIconTintColor: Color = Color.White
){
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        // Padding comes before size, so the 13dp end gap adds to the 23dp box, and the clip makes
        // only the icon round. The tint recolours every non-transparent pixel.
        Image(
            painter = imagePainter(R.mipmap.ic_common_user_avatar),
            contentDescription = null,
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.dp_13))
                .size(dimensionResource(R.dimen.dp_23))
                .clip(CircleShape),
            colorFilter = ColorFilter.tint(avatarIconTintColor)
        )
        // When the account is null, the fixed prefix is followed by "---", so the label never ends
        // up empty.
        Text(
            text = "当前用户："+(userAccount ?: "---"),
            style = TextStyle(
                color = textColor,
                fontSize = fontDimensionResource(R.dimen.sp_17),
                fontWeight = FontWeight.Bold
            )
        )
    }
}

/**
 * The preview uses all the defaults, so it shows the "---" placeholder.
 */
@Preview
@Composable
private fun PreviewSampleView(){
    CommonUserInfoView()
}
