/*
 * An event for an account, carrying its parameters in a mutable String-to-String HashMap.
 */
package com.melnelix.data.models

import java.util.HashMap

interface Event {
    val accountId: Int
    val params: HashMap<String, String>
}
