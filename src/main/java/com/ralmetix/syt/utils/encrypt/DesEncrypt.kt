package com.ralmetix.syt.utils.encrypt

fun String.toDesEncrypt(key: String = "SYT_BY_CSE"): String {
    return DesEncrypt.encode(key, this)
}

fun String.toDesDecrypt(key: String = "SYT_BY_CSE"): String {
    return DesEncrypt.decode(key, this)
}
