/*
 * Checks and masks mobile numbers, and wraps an HTML fragment in a full page; masking happens only
 * when the whole string passes the mobile check.
 */
package com.zenvotec.framework.utils.string

/**
 * Accepts exactly eleven digits that begin with 1.
 */
fun String.isMobileNumber() = """^1[0-9]{10}$""".toRegex().matches(this)

/**
 * Example: "13812345678" becomes "138****5678"; any other string is returned as is.
 */
fun String.toHideMobileNumber() = if (isMobileNumber()) replace("""(\d{3})\d{4}(\d{4})""".toRegex(), "$1****$2") else this

/**
 * A null title leaves the title element empty, padding sets the body padding in pixels, and the
 * receiver goes into the div without escaping.
 */
fun String.toCompletedHtml(title: String? = null, padding: Int = 0): String {
    return """
    <!DOCTYPE html>
    <html>
    <head>
        <meta charset="utf-8" />
        <meta name="viewport" content="width=device-width,initial-scale=1.0">
        <title>${title ?: ""}</title>
        <style>
            body {
                 padding:${padding}px; 
                 margin: 0;
                 width: 100%;  
                 height: auto;  
                 word-wrap:break-word;  
                 word-break:break-all; 
                 overflow-x:hidden;
                 overflow-y:scroll
            }
            img { max-width: 100% }
        </style>
    </head>
    <body>
        <div>$this</div>
    </body>
    </html>
""".trimIndent()
}
