/*
 * Truncates a fraction to a whole percent, so 0.457 gives "45%".
 */
package com.melnelix.ui.common.util

fun Float.toPercentage() = "${(this * 100).toInt()}%"
