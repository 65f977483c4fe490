/*
 * Replaces a list's or queue's contents in place by clearing it and then adding the new elements.
 * These are two separate steps, so a concurrent reader can see the container empty between them.
 */
package com.ralmetix.syt.utils.base

import java.util.concurrent.ConcurrentLinkedQueue

fun <T> MutableList<T>.replaceWith(elements: Collection<T>) {
    clear()
    addAll(elements)
}

fun <T> MutableList<T>.replaceWith(vararg elements: T) {
    clear()
    addAll(elements)
}

fun <T> ConcurrentLinkedQueue<T>.replaceWith(vararg elements: T) {
    clear()
    addAll(elements)
}

fun <T> ConcurrentLinkedQueue<T>.replaceWith(elements: Collection<T>) {
    clear()
    addAll(elements)
}
