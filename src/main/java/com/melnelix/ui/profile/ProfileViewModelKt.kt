/*
 * Top-level phone check that tests only length, so any ten characters pass.
 */
@file:JvmName("ProfileViewModelKt")

package com.melnelix.ui.profile

fun String.isPhoneNumber(): Boolean {
    return length == 10
}
