/*
 * Stores a list of GeoLocationRecordInfo in one String column as JSON and parses it back with
 * Gson. Unlike the enum converters, no default applies: a null column, a null list or unparseable
 * text all give null.
 */
package com.ralmetix.syt.data.obx.convert

import com.ralmetix.syt.data.obx.table.location.GeoLocationRecordInfo
import com.ralmetix.syt.utils.base.toJsonString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvotec.framework.utils.app.HiLogger
import io.objectbox.converter.PropertyConverter

class LocationListTypeConverter : PropertyConverter<List<GeoLocationRecordInfo>, String> {
    override fun convertToDatabaseValue(entityProperty: List<GeoLocationRecordInfo>?): String? {
        // A null list is written as null, not as an empty JSON array.
        return entityProperty?.toJsonString()
    }

    override fun convertToEntityProperty(databaseValue: String?): List<GeoLocationRecordInfo>? {
        var result: List<GeoLocationRecordInfo>? = null
        if (databaseValue != null) {
            try {
                val gson = Gson()
                // The anonymous TypeToken subclass keeps the List element type at runtime so Gson
                // builds GeoLocationRecordInfo items rather than generic maps.
                val type = object : TypeToken<List<GeoLocationRecordInfo>>() {}.type
                result = gson.fromJson(databaseValue, type)
            } catch (e: Exception) {
                // Malformed JSON is logged and swallowed, so the property loads as null instead of
                // failing the whole entity read.
                HiLogger.singleton().printStackTrace(e)
            }
        }
        return result
    }
}
