package com.ralmetix.syt.ui.petroleum.widget

internal class ImgClickOffsetLambda(
    private val onImgClick: ((Int) -> Unit)?
) : Function1<Int, Unit> {
    /**
     * Maps local index 0 to 2, 1 to 3, and so on.
     */
    override fun invoke(offset: Int) {
        // Indices 0 and 1 belong to the two leading images
        onImgClick?.invoke(offset + 2)
    }
}
