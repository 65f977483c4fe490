/*
 * Defines three fixed work modes, each a singleton carrying a short string code and a Chinese
 * label, and converts a code string back to its mode.
 */
package com.ralmetix.syt.data.extra

/**
 * 作业模式
 *
 * @property value String 值
 * @property description String 描述
 */
sealed class WorkModeType (val value: String, val description: String) {

    object Excavator: WorkModeType(value = "wjpz", description = "挖机")
    object MuckCars: WorkModeType(value = "zcpz", description = "渣车")
    object Petroleum: WorkModeType(value = "ylpz", description = "油料")

    companion object {
        /**
         * Matching is exact and case-sensitive: "wjpz" gives Excavator, while "WJPZ" or any other
         * string gives null rather than a default.
         */
        fun String.toWorkModeType() =
            when(this) {
                Excavator.value -> Excavator
                MuckCars.value -> MuckCars
                Petroleum.value -> Petroleum
                else -> null
            }
    }
}
