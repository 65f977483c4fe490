/*
 * Keeps LoadSoilType in ObjectBox as its Int value; null or unknown numbers load as Freight, and a
 * null property is stored as Freight's value.
 */
package com.ralmetix.syt.data.obx.convert

import com.ralmetix.syt.data.extra.LoadSoilType
import com.ralmetix.syt.data.extra.LoadSoilType.Companion.toLoadSoilType
import io.objectbox.converter.PropertyConverter

class LoadSoilTypeConverter : PropertyConverter<LoadSoilType, Int> {
    override fun convertToEntityProperty(databaseValue: Int?): LoadSoilType {
        return if (databaseValue != null) {
            databaseValue.toLoadSoilType() ?: LoadSoilType.Freight
        } else LoadSoilType.Freight
    }

    override fun convertToDatabaseValue(entityProperty: LoadSoilType?): Int? {
        return entityProperty?.value ?: LoadSoilType.Freight.value
    }
}
