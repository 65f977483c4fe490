package com.ralmetix.syt.data.extra

/**
 * 挖机工作时长类型
 *
 * @property value Int 值
 * @property description String 描述
 */
enum class ExcavatorWorkTimeType(val value: Int, val description: String) {

    Decimal(1, "十进制"),
    HourMinuteSecond(2, "时分秒");

    companion object {
        /**
         * Codes other than 1 or 2 fall back to Decimal rather than failing.
         */
        fun Int.toExcavatorWorkTimeType(): ExcavatorWorkTimeType {
            return values().firstOrNull { it.value == this } ?: Decimal
        }
    }
}
