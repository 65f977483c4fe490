/*
 * Matches a stored Int against each PetroleumWorkType value by a linear scan, returning
 * AddPetroleum when the column is null or nothing matches, and writes a null type as
 * AddPetroleum's value.
 */
package com.ralmetix.syt.data.obx.convert

import com.ralmetix.syt.data.extra.PetroleumWorkType
import io.objectbox.converter.PropertyConverter

class PetroleumWorkTypeConverter : PropertyConverter<PetroleumWorkType, Int> {
    override fun convertToEntityProperty(databaseValue: Int?): PetroleumWorkType {
        var result: PetroleumWorkType? = null
        for (item in PetroleumWorkType.values()) {
            // A null database value stops the loop on its first pass with result still null, so
            // AddPetroleum is returned.
            if (databaseValue == null) break
            if (item.value == databaseValue) {
                result = item
                break
            }
        }
        return result ?: PetroleumWorkType.AddPetroleum
    }

    override fun convertToDatabaseValue(entityProperty: PetroleumWorkType?): Int? {
        return entityProperty?.value ?: PetroleumWorkType.AddPetroleum.value
    }
}
