/*
 * Helpers for Jetpack Navigation arguments. objectToNavArguments turns a value into text for a
 * route, and the NavType factories store maps, Parcelables and PetroleumWorkType values in a
 * Bundle and parse them back from route text. Values that are neither numbers nor text become
 * JSON, and the map and Parcelable parseValue methods decode JSON with Gson.
 */
package com.ralmetix.syt.data.nav

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavType

import com.ralmetix.syt.data.extra.PetroleumWorkType
import com.ralmetix.syt.data.extra.PetroleumWorkType.Companion.toPetroleumOperateType
import com.ralmetix.syt.utils.base.toJsonString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.math.BigDecimal

import kotlin.jvm.JvmStatic

object NavTypeExtensions {
    @JvmStatic
    fun objectToNavArguments(mParam: Any?): String {
        // A null argument becomes an empty string, not the text "null".
        if (mParam == null) return ""
        // Numbers pass through unencoded, so 3.5 stays 3.5. Text is URI-encoded so characters such
        // as / or ? don't break the route; for example, "a b" becomes a%20b.
        return when(mParam) {
            is Char,
            is Short,
            is Int,
            is Long,
            is Float,
            is Double,
            is BigDecimal -> "${mParam}"
            is CharSequence -> Uri.encode("$mParam")
            else -> Uri.encode(mParam.toJsonString())
        }
    }

    @JvmStatic
    fun createStringMapType() : NavType<Map<String, String>> = object : NavType<Map<String, String>>(false) {

        override fun put(
            bundle: Bundle,
            key: String,
            value: Map<String, String>
        ) {
            bundle.putString(key, value.toJsonString())
        }

        override fun get(bundle: Bundle, key: String): Map<String, String>
            = Gson().fromJson(bundle.getString(key), object : TypeToken<Map<String, String>>() {}.type)


        override fun parseValue(value: String): Map<String, String>
            =  Gson().fromJson(value,  object : TypeToken<Map<String, String>>() {}.type)
    }

    @JvmStatic
    inline fun <reified T: Parcelable> parcelableType() = object : NavType<Parcelable> (true) {
        override fun get(bundle: Bundle, key: String): Parcelable? {
           return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(key, T::class.java)
            }  else bundle.getParcelable(key)
        }

        override fun parseValue(value: String): Parcelable = Gson().fromJson(value, T::class.java)

        override fun put(bundle: Bundle, key: String, value: Parcelable) {
            bundle.putParcelable(key, value)
        }
    }

    @JvmStatic
    fun petroleumOperateType() = object: NavType<PetroleumWorkType>(true) {
        // A missing key falls back to AddPetroleum's int. An int that maps to no type makes get
        // return null.
        override fun get(bundle: Bundle, key: String): PetroleumWorkType?
                = bundle.getInt(key, PetroleumWorkType.AddPetroleum.value).toPetroleumOperateType()

        // Text that is not a number, or that is a number with no matching type, falls back to
        // AddPetroleum; "abc" is one example.
        override fun parseValue(value: String): PetroleumWorkType {
            val typeValue = value.toIntOrNull()
            if (typeValue != null) {
                val type = typeValue.toPetroleumOperateType()
                if (type != null) return type
            }
            return PetroleumWorkType.AddPetroleum
        }

        override fun put(bundle: Bundle, key: String, value: PetroleumWorkType)
                = bundle.putInt(key, value.value)


    }
}
