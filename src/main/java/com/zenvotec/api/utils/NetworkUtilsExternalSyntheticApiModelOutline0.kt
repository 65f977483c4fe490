/*
 * Declares an empty class with no members or behavior.
 */
package com.zenvotec.api.utils

class NetworkUtilsExternalSyntheticApiModelOutline0
