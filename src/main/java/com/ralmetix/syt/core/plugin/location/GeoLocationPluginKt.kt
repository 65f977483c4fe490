/*
 * Formats a Location as comma-separated text with longitude first.
 */
@file:JvmName("GeoLocationPluginKt")

package com.ralmetix.syt.core.plugin.location

import android.location.Location

/**
 * For example, longitude 113.2 and latitude 23.1 give "113.2,23.1".
 */
fun Location.toLocationText(): String{
    return "" + longitude + ","+ latitude
}
