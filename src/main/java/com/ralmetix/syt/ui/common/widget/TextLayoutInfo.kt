package com.ralmetix.syt.ui.common.widget

/**
 * [包名] com.ralmetix.syt.ui.common.widget
 * [简介] 用于存储文本布局信息的类
 *
 *     这个类包含两个属性：textWidth 和 containerWidth，分别表示文本宽度和容器宽度
 *
 */
internal data class TextLayoutInfo(
    val textWidth: Int, val containerWidth: Int
)
