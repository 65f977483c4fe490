package com.zenvotec.framework.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation

/**
 * ImageView扩展类
 */

@BindingAdapter("isSelected")
fun setIsSelected(view: ImageView, isSelected: Boolean){
    view.isSelected = isSelected
}

/**
 * 显示图片
 *
 * uri 图片路径
 */
@BindingAdapter(value = ["imageUri"])
fun displayImage(imgView: ImageView, uri: Any?) {
    // This loads the image without any transformation, placeholder or error drawable.
    displayImage(imgView, uri, null, null, false, 0, null)
}

/**
 * 显示圆角图片
 *
 * uri 图片路径
 * radius 半径大小
 */
@BindingAdapter(value = ["imageUri", "imageRadius"])
fun displayImage(imgView: ImageView, uri: Any?, radius: Int) {
    // "all" is not a case in the when below, so it reaches the else branch and rounds all four
    // corners.
    displayImage(imgView, uri, null, null, false, radius, "all")
}

/**
 * 显示圆角图片
 *
 * uri 图片路径
 * radius 半径大小
 * cornerType - [String] 边角类型，可选枚举：left都是，top顶部，bottom底部，right右侧，all四角都是
 * top_left 左上角，top_right 右上角，bottom_left 左下角，bottom_right 右下角
 */
@BindingAdapter(value = ["imageUri", "imageRadius", "cornerType"])
fun displayImage(imgView: ImageView, uri: Any?, radius: Int, cornerType: String?) {
    displayImage(imgView, uri, null, null, false, radius, cornerType)
}

/**
 * 显示图片
 *
 * uri 图片路径
 * isOval 是否显示为圆形图片
 */
@BindingAdapter(value = ["imageUri", "isOvalImage"])
fun displayImage(imgView: ImageView, uri: Any?, isOval: Boolean) {
    displayImage(imgView, uri, null, null, isOval, 0, null)
}

/**
 * 显示图片
 *
 * uri 图片路径
 * imagePlaceHolder 占位图
 * imageErrorHolder 错误图
 */
@BindingAdapter(value = ["imageUri", "imagePlaceHolder", "imageErrorHolder"])
fun displayImage(imgView: ImageView, uri: Any?, imagePlaceHolder: Drawable?, imageErrorHolder: Drawable?) {
    displayImage(imgView, uri, imagePlaceHolder, imageErrorHolder, false, 0, null)
}

/**
 * 显示圆角图片
 *
 * uri 图片路径
 * imagePlaceHolder 占位图
 * imageErrorHolder 错误图
 * radius 半径大小
 * cornerType - [String] 边角类型，可选枚举：all四角都是，top顶部，bottom底部，left都是，right右侧
 * top_left 左上角，top_right 右上角，bottom_left 左下角，bottom_right 右下角
 */
@BindingAdapter(value = ["imageUri", "imagePlaceHolder", "imageErrorHolder", "imageRadius"])
fun displayImage(imgView: ImageView, uri: Any?, imagePlaceHolder: Drawable?, imageErrorHolder: Drawable?, radius: Int) {
    displayImage(imgView, uri, imagePlaceHolder, imageErrorHolder, false, radius, "all")
}

/**
 * 显示圆角图片
 *
 * uri 图片路径
 * imagePlaceHolder 占位图
 * imageErrorHolder 错误图
 * radius 半径大小
 * cornerType - [String] 边角类型，可选枚举：left都是，top顶部，bottom底部，right右侧
 * top_left 左上角，top_right 右上角，bottom_left 左下角，bottom_right 右下角
 */
@BindingAdapter(value = ["imageUri", "imagePlaceHolder", "imageErrorHolder", "imageRadius", "cornerType"])
fun displayImage(
    imgView: ImageView, uri: Any?,
    imagePlaceHolder: Drawable?, imageErrorHolder: Drawable?, radius: Int, cornerType: String?
) {
    displayImage(imgView, uri, imagePlaceHolder, imageErrorHolder, false, radius, cornerType)
}

/**
 * 显示图片
 *
 * uri 图片路径
 * isOval 是否显示为圆形图片
 * imagePlaceHolder 占位图
 * imageErrorHolder 错误图
 */
@BindingAdapter(value = ["imageUri", "isOval", "imagePlaceHolder", "imageErrorHolder"])
fun displayImage(
        imgView: ImageView, uri: Any?, isOval: Boolean, imagePlaceHolder: Drawable?, imageErrorHolder: Drawable?) {
    // The attribute here is "isOval", while the two-argument form uses "isOvalImage".
    displayImage(imgView, uri, imagePlaceHolder, imageErrorHolder, isOval, 0, null)
}

/**
 * 显示图片
 *
 * imgView   视图
 * uri 图片路径
 * imagePlaceHolder 占位图
 * imageErrorHolder 错误图
 * isOval    是否显示为圆形图片
 * radius    圆角大小
 * cornerType - [String] 边角类型，all四角都是，top顶部，bottom底部，left都是，right右侧
 * top_left 左上角，top_right 右上角，bottom_left 左下角，bottom_right 右下角
 */
private fun displayImage(
    imgView: ImageView, uri: Any?, imagePlaceHolder: Drawable?, imageErrorHolder: Drawable?,
    isOval: Boolean, radius: Int, cornerType: String?
): Disposable {
    // Every binding adapter above ends up here. The request is enqueued asynchronously, and the
    // public callers drop the Disposable.
    val builder = ImageRequest.Builder(imgView.context).data(uri).target(imgView)
    val loader = Coil.imageLoader(imgView.context)
    var transformation: Transformation? = null
    // isOval wins: radius and cornerType are ignored for a circle crop.
    if (isOval) {
        transformation = CircleCropTransformation()
    } else if (radius > 0){
        // Matching ignores case. The arguments are topLeft, topRight, bottomLeft, bottomRight in
        // pixels, so radius 8 with "top" gives 8, 8, 0, 0. Null, "all" or an unknown value rounds
        // every corner.
        transformation = when(cornerType?.lowercase()) { // 只有小写字符
            "top" -> RoundedCornersTransformation(radius.toFloat(), radius.toFloat(), 0.0F, 0.0F)
            "bottom" -> RoundedCornersTransformation(0.0f, 0.0f, radius.toFloat(), radius.toFloat())
            "left" -> RoundedCornersTransformation(radius.toFloat(), 0.0F, radius.toFloat(), 0.0F)
            "right" -> RoundedCornersTransformation(0.0F, radius.toFloat(), 0.0F, radius.toFloat())
            "bottom_left" -> RoundedCornersTransformation(0.0F, 0.0F, radius.toFloat(), 0.0F)
            "bottom_right" -> RoundedCornersTransformation(0.0F, 0.0F, 0.0F, radius.toFloat())
            "top_left" -> RoundedCornersTransformation(radius.toFloat(), 0.0F, 0.0F, 0.0F)
            "top_right" -> RoundedCornersTransformation(0.0F, radius.toFloat(), 0.0F, 0.0F)
            else -> RoundedCornersTransformation(radius.toFloat())
        }
    }
    transformation?.let {
        builder.transformations(it)
    }
    if (imagePlaceHolder != null) {
        builder.placeholder(imagePlaceHolder)
    }
    if (imageErrorHolder != null) {
        builder.error(imageErrorHolder)
    }
    // Crossfade is always on, whatever the caller passes.
    builder.crossfade(true)
    return loader.enqueue(builder.build())
}
