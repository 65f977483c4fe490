/*
 * Saves ExcavatorWorkTimeType as its Int value and rebuilds it on load, treating a null column, an
 * unmatched number or a null property as Decimal.
 */
package com.ralmetix.syt.data.obx.convert

import com.ralmetix.syt.data.extra.ExcavatorWorkTimeType
import com.ralmetix.syt.data.extra.ExcavatorWorkTimeType.Companion.toExcavatorWorkTimeType
import io.objectbox.converter.PropertyConverter

class ExcavatorWorkTimeTypeConverter : PropertyConverter<ExcavatorWorkTimeType, Int> {
    override fun convertToEntityProperty(databaseValue: Int?): ExcavatorWorkTimeType {
        return if (databaseValue != null) {
            // toExcavatorWorkTimeType returns null when no constant has this value, and the line
            // below substitutes Decimal.
            databaseValue.toExcavatorWorkTimeType()
                ?: ExcavatorWorkTimeType.Decimal
        } else ExcavatorWorkTimeType.Decimal
    }

    override fun convertToDatabaseValue(entityProperty: ExcavatorWorkTimeType?): Int? {
        return entityProperty?.value ?: ExcavatorWorkTimeType.Decimal.value
    }
}
