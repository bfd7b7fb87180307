/*
 * Declares one read-only string property, publicUrl, for implementers to supply.
 */
package com.melnelix.data.models

interface Vpt {
    val publicUrl : String
}
