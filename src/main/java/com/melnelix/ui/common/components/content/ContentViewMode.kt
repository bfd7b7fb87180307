/*
 * Lists the two layouts content can be shown in: grid or ribbon.
 */
package com.melnelix.ui.common.components.content

enum class ContentViewMode {
    Grid,
    Ribbon
}
