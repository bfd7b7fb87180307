/*
 * Maps content items to user-facing type labels and drawable icon resources. ContentItem overloads
 * dispatch on runtime type to the Category or Media overloads, and Media overloads go through the
 * item's derived mediaType to the MediaType mappings. Unmatched cases fall back to an empty label,
 * "Unknown" or a null icon.
 */
package com.melnelix.ui.common.util

import androidx.annotation.DrawableRes
import com.melnelix.data.models.Category
import com.melnelix.data.models.ContentItem
import com.melnelix.data.models.Media
import com.melnelix.data.util.MediaType
import com.melnelix.data.util.mediaType
import com.melnelix.ui.common.R

/**
 * Any ContentItem that is neither a Category nor a Media gets an empty label, not "Unknown".
 */
fun ContentItem.toContentTypeLabel(): String =
    when (this) {
        is Category -> toContentTypeLabel()
        is Media -> toContentTypeLabel()
        else -> ""
    }

fun Category.toContentTypeLabel(): String =
    when {
        // A category with a non-null vpt is labeled "VPT"; any other category is labeled a
        // subcategory.
        vpt != null -> "VPT"
        else -> "Subcategory"
    }

fun Media.toContentTypeLabel(): String =
    mediaType.toContentTypeLabel()

fun MediaType.toContentTypeLabel(): String =
    when (this) {
        MediaType.Image -> "Image"
        MediaType.Video -> "Video"
        MediaType.Audio -> "Audio"
        MediaType.Pdf -> "PDF"
        MediaType.ExternalPresentation -> "PowerPoint"
        MediaType.Document -> "Document"
        MediaType.WebLink -> "Link"
        MediaType.Spreadsheet -> "Spreadsheet"
        MediaType.Zip -> "ZIP"
        MediaType.Text -> "Text"
        // WebLink and WebBundle share the label "Link".
        MediaType.WebBundle -> "Link"
        MediaType.Igs -> "IGS"
        else -> "Unknown"
    }

/**
 * Null means no icon; categories and unmatched ContentItem types both return null.
 */
@DrawableRes
fun ContentItem.toContentTypeIconResId(): Int? =
    when (this) {
        is Category -> toContentTypeIconResId()
        is Media -> toContentTypeIconResId()
        else -> null
    }

@DrawableRes
fun Media.toContentTypeIconResId(): Int? =
    mediaType.toContentTypeIconResId()

@DrawableRes
fun MediaType.toContentTypeIconResId(): Int? =
    when (this) {
        MediaType.Image -> R.drawable.ic_asset_image
        MediaType.Video -> R.drawable.ic_asset_video
        MediaType.Audio -> R.drawable.ic_asset_audio
        MediaType.Pdf -> R.drawable.ic_asset_pdf
        MediaType.ExternalPresentation -> R.drawable.ic_asset_powerpoint
        MediaType.Document -> R.drawable.ic_asset_document
        // Only these seven types have icons; Spreadsheet, Zip, Text, WebBundle, Igs and other
        // types have labels but return null here.
        MediaType.WebLink -> R.drawable.ic_asset_link
        else -> null
    }

@DrawableRes
fun Category.toContentTypeIconResId(): Int? = null
