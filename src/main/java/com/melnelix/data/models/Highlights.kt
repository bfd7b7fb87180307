/*
 * The highlighted title and tags of a search hit, each as one string.
 */
package com.melnelix.data.models

interface Highlights {
    val title: String
    val tags: String
}
