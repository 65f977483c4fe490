/*
 * Names three marquee layers: main text, secondary text and the edge gradient.
 */
package com.ralmetix.syt.ui.common.widget

enum class MarqueeLayer {
    MainText,
    SecondaryText,
    EdgesGradient
}
