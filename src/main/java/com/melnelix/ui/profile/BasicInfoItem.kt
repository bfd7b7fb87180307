/*
 * Pairs a BasicInfoType with a mutable value string, a numberOnly flag and SECTION.
 */
package com.melnelix.ui.profile

data class BasicInfoItem(
    val type: BasicInfoType = BasicInfoType.FIRST,
    var numberOnly: Boolean = false,
    var value: String = "",
    val SECTION: String = ""
)
