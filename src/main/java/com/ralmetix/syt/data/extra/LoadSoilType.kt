package com.ralmetix.syt.data.extra

/**
 * 装卸土点类型
 *
 * @property value Int 值
 * @property description String 描述
 */
enum class LoadSoilType(val value: Int, val description: String) {

    Freight(1, "装土点"),
    Unload(0, "卸土点");

    companion object {
        /**
         * Any code except 0 resolves to Freight, including unknown values.
         */
        fun Int.toLoadSoilType(): LoadSoilType {
            return values().firstOrNull { it.value == this } ?: Freight
        }
    }
}
