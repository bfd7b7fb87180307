/*
 * Key selector that returns null for every item, whatever it is.
 */
package com.melnelix.ui.dsr.list

class DefaultItemKey : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        return null
    }
}
