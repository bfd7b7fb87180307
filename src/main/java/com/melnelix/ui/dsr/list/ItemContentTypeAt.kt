/*
 * Adapts a per-item content-type function to an index lookup by applying it to items[index].
 */
package com.melnelix.ui.dsr.list

class ItemContentTypeAt<T>(private val contentType: (T) -> Any?, private val items: List<T>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
