/*
 * Holds icon, text and visibility; toString gives only the text.
 */
package com.ralmetix.syt.data.bean

data class IconTextInfo(var icon: Int, var text: String, var visible: Boolean = true){
    override fun toString(): String {
        return text
    }
}
