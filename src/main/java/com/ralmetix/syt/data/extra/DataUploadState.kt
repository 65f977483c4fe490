package com.ralmetix.syt.data.extra

/**
 * 数据上传状态
 *
 * @property value Int 值
 * @property description String 描述
 */
enum class DataUploadState(val value: Int, val description: String) {

    Wait(0, "等待上传"),
    Success(1, "上传成功"),
    Error(-1, "上传失败");

    companion object {
        /**
         * Any unmatched code maps to Wait, so it counts as not yet uploaded.
         */
        fun Int.toDataUploadState(): DataUploadState {
            entries.forEach {
                if (it.value == this) return it
            }
            return Wait
        }
    }
}
