/*
 * Formats numeric values as plain decimal strings at a fixed scale. Strings, BigDecimal, Double,
 * Float, Int, Long and Short are converted to BigDecimal, rounded with setScale, and optionally
 * have trailing zeros dropped. Strings that are not decimal literals, and values of other types,
 * come back through toString.
 */
package com.zenvotec.framework.utils.number

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 将任意数值转化为字符串并保留指定的小数位数
 */
@JvmOverloads
fun Any.toReservedDecimal(count: Int = 2, roundingMode: RoundingMode = RoundingMode.UP): String {
    // Only plain decimal literals pass: an optional minus sign, no leading zeros, and digits after
    // any dot, so "01", "1.", "+1" and "1e5" are returned unchanged.
    if (this is String && !"^-?([1-9]\\d*|0)(\\.\\d+)?$".toRegex().matches(this)) return toString()

    val bigDecimal = when (this) {
        is String -> BigDecimal(this)
        is BigDecimal -> this
        is Double -> BigDecimal(toString())
        is Float -> BigDecimal(toString())
        is Int -> BigDecimal(this)
        is Long -> BigDecimal(this)
        is Short -> BigDecimal(toInt())
        else -> return toString()
    }

    // Example: "3.141" with the defaults rounds away from zero to "3.15".
    return bigDecimal.setScale(count, roundingMode).toPlainString() ?: toString()
}

/**
 * 将任意数值转化为字符串并去除末尾的00，在指定的小数位数的基础上
 */
@JvmOverloads
fun Any.stripTrailingZeros(count: Int = 2, roundingMode: RoundingMode = RoundingMode.UP): String {
    if (this is String && !"^-?([1-9]\\d*|0)(\\.\\d+)?$".toRegex().matches(this)) return toString()

    val bigDecimal = when (this) {
        is String -> BigDecimal(this)
        is BigDecimal -> this
        is Double -> BigDecimal(toString())
        is Float -> BigDecimal(toString())
        is Int -> BigDecimal(this)
        is Long -> BigDecimal(this)
        is Short -> BigDecimal(toInt())
        else -> return toString()
    }

    // Example: 2.1 becomes "2.10" and then "2.1"; toPlainString prints 100 as "100" instead of the
    // exponent form that stripping leaves.
    return bigDecimal.setScale(count, roundingMode)?.stripTrailingZeros()?.toPlainString() ?: toString()
}

fun BigDecimal.toStripTrailingZeros(count: Int = 2, roundingMode: RoundingMode = RoundingMode.UP): String {
    return stripTrailingZeros(count, roundingMode)
}

fun String.toBigDecimal() = BigDecimal(this)
