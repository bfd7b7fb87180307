/*
 * Seven field kinds; FIRST is the default type of BasicInfoItem.
 */
package com.melnelix.ui.profile

enum class BasicInfoType {
    FIRST,
    LAST,
    POSITION,
    COMPANY,
    EMAIL,
    PHONE,
    BIO
}
