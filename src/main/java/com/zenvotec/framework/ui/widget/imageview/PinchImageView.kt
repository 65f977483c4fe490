/*
 * Shows an image that the user can pinch-zoom, drag and double-tap. The image starts fitted and
 * centred. The drawn transform is baseMatrix, which fits and centres the image in the padded area,
 * followed by outerMatrix, which collects gestures. Both detectors change outerMatrix and then
 * call applyMatrix. applyMatrix clamps the result so that it shows no empty edge and centres
 * whatever is smaller than the view, then hands it to the ImageView. A new drawable or a size
 * change rebuilds baseMatrix and reapplies.
 */
package com.zenvotec.framework.ui.widget.imageview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * 可手势缩放的图片控件：双指缩放、单指拖动、双击放大/还原；图片默认居中完整显示
 */
class PinchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * MAX_SCALE caps zoom relative to the fitted size. DOUBLE_TAP_SCALE is the zoom a double tap
     * applies from the fitted state.
     */
    private companion object {
        const val MAX_SCALE = 4f
        const val DOUBLE_TAP_SCALE = 2f
    }

    /** 居中完整显示时的基础矩阵 */
    private val baseMatrix = Matrix()

    /** 手势产生的附加矩阵 */
    private val outerMatrix = Matrix()

    /**
     * This is a scratch matrix reused for each apply, so gestures do not allocate a new matrix.
     */
    private val drawMatrix = Matrix()

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Scale is measured relative to the fitted image, because only outerMatrix is read.
            val current = currentScale()
            // 缩放范围：1 ~ MAX_SCALE
            val target = (current * detector.scaleFactor).coerceIn(1f, MAX_SCALE)
            // Example: current 3.5 and scaleFactor 1.5 give a target of 5.25, clamped to 4. The
            // factor is then 4 / 3.5 ≈ 1.143, so the result lands exactly on the limit.
            val factor = target / current
            // Scaling about the focus point keeps the spot between the fingers still.
            outerMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyMatrix()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // At fitted size, dragging does nothing, so the image cannot be moved off centre.
            if (currentScale() > 1f) {
                // Distances are reported as previous minus current position, so they are negated
                // to move the image with the finger.
                outerMatrix.postTranslate(-distanceX, -distanceY)
                applyMatrix()
            }
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // A double tap toggles. Any zoom goes back to fitted, and a fitted image zooms to
            // DOUBLE_TAP_SCALE about the tap point.
            if (currentScale() > 1f) {
                outerMatrix.reset()
            } else {
                outerMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.x, e.y)
            }
            applyMatrix()
            return true
        }

        // Single taps become ordinary clicks only once they are confirmed not to be the first half
        // of a double tap.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = performClick()
    })

    /** 父类构造期间设置图片时，本类字段尚未初始化 */
    private var initialized = false

    /**
     * Matrix scale type is required, otherwise the ImageView ignores imageMatrix.
     */
    init {
        super.setScaleType(ScaleType.MATRIX)
        initialized = true
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // During the superclass constructor this class's fields are not yet assigned, so the
        // matrices cannot be touched.
        if (!initialized) return
        // A new image drops any zoom or pan left over from the previous one.
        outerMatrix.reset()
        updateBaseMatrix()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The fitted size depends on the view size, so a resize refits the image.
        updateBaseMatrix()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Both detectors see every event. Pinch and scroll can both act on the same move event.
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // 放大状态下不让父容器（如翻页）拦截拖动
        parent?.requestDisallowInterceptTouchEvent(currentScale() > 1f || event.pointerCount > 1)
        // Returning true keeps the whole touch sequence with this view.
        return true
    }

    private fun currentScale(): Float {
        val values = FloatArray(9)
        // The matrix is only ever scaled uniformly, so MSCALE_X stands for the zoom on both axes.
        outerMatrix.getValues(values)
        return values[Matrix.MSCALE_X]
    }

    private fun updateBaseMatrix() {
        val d = drawable ?: return
        val viewWidth = (width - paddingLeft - paddingRight).toFloat()
        val viewHeight = (height - paddingTop - paddingBottom).toFloat()
        // The image cannot be fitted before layout or for a drawable with no intrinsic size, so
        // baseMatrix keeps its last value.
        if (viewWidth <= 0 || viewHeight <= 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        // CENTER scales uniformly to fit inside and centres. Example: a 1000x500 image in a
        // 500x500 area becomes 500x250 at y offset 125.
        baseMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, viewWidth, viewHeight),
            Matrix.ScaleToFit.CENTER
        )
        applyMatrix()
    }

    /** 限制拖动范围：图片比控件大时不露出空白，比控件小时居中 */
    private fun applyMatrix() {
        // Base comes first and outer after it, so gesture coordinates act in view space on the
        // fitted image.
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(outerMatrix)
        val d = drawable
        if (d != null) {
            val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
            // Mapping the image bounds gives where the image will appear, relative to the padded
            // content origin.
            drawMatrix.mapRect(rect)
            val viewWidth = (width - paddingLeft - paddingRight).toFloat()
            val viewHeight = (height - paddingTop - paddingBottom).toFloat()
            val dx = when {
                // When the image is narrower than the view, it is centred. Otherwise it is pulled
                // back only if an edge has come inside the view. Example: the fitted 500x250 image
                // above, doubled about (250,250), maps to x -250..750 and y 0..500. That gives dx
                // 0 and dy 0.
                rect.width() <= viewWidth -> (viewWidth - rect.width()) / 2 - rect.left
                rect.left > 0 -> -rect.left
                rect.right < viewWidth -> viewWidth - rect.right
                else -> 0f
            }
            val dy = when {
                rect.height() <= viewHeight -> (viewHeight - rect.height()) / 2 - rect.top
                rect.top > 0 -> -rect.top
                rect.bottom < viewHeight -> viewHeight - rect.bottom
                else -> 0f
            }
            // The correction goes into outerMatrix as well, so the next gesture starts from the
            // clamped position and the clamp does not drift.
            outerMatrix.postTranslate(dx, dy)
            drawMatrix.postTranslate(dx, dy)
        }
        // imageMatrix is assigned again on every apply.
        imageMatrix = drawMatrix
    }
}
