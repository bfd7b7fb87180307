/*
 * The sealed Parcelable supertype of MediaId and CategoryId, so an id of either kind fits one
 * Parcelable slot.
 */
package com.melnelix.data.models

import android.os.Parcelable

sealed interface ContentItemId : Parcelable
