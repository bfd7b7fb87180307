/*
 * Derives a MediaType for a Media from the extension of its file record using exact string
 * matches, and looks at the link only when no listed extension matches. The JvmName annotation
 * makes Java callers reach the property as a static getter on a class named MediaTypeKt.
 */
@file:JvmName("MediaTypeKt")

package com.melnelix.data.util

import com.melnelix.data.models.Media
import com.melnelix.data.models.ext

// Maps the file extension to a media type; without a known extension, falls back to the link
val Media.mediaType: MediaType
    get() =
        when (this.fileRecord?.ext) {
            // IMAGES
            "jpeg" -> MediaType.Image
            "jpg" -> MediaType.Image
            "gif" -> MediaType.Image
            "png" -> MediaType.Image
            "webp" -> MediaType.Image
            "svg" -> MediaType.Image
            "tif" -> MediaType.Image
            "eps" -> MediaType.Image

            // VIDEO
            "mp4" -> MediaType.Video
            "m4v" -> MediaType.Video
            "avi" -> MediaType.Video
            "wmv" -> MediaType.Video
            "mov" -> MediaType.Video
            "swf" -> MediaType.Video

            // AUDIO
            "mp3" -> MediaType.Audio
            "m4a" -> MediaType.Audio

            // DOCUMENTS
            "doc" -> MediaType.Document
            "docx" -> MediaType.Document
            "pages" -> MediaType.Document

            // SPREADSHEETS
            "xls" -> MediaType.Spreadsheet
            "xlsm" -> MediaType.Spreadsheet
            "xlsx" -> MediaType.Spreadsheet
            "numbers" -> MediaType.Spreadsheet
            "csv" -> MediaType.Spreadsheet

            // EXTERNAL PRESENTATIONS
            "ppt" -> MediaType.ExternalPresentation
            "pptx" -> MediaType.ExternalPresentation
            "ppsx" -> MediaType.ExternalPresentation
            "keynote" -> MediaType.ExternalPresentation

            // TEXT
            "txt" -> MediaType.Text
            "vcf" -> MediaType.Text
            "key" -> MediaType.Text

            // PDF
            "pdf" -> MediaType.Pdf

            // ZIPS
            "zip" -> MediaType.Zip

            // IGS
            "igs" -> MediaType.Igs

            // WEB BUNDLES
            "htm" -> MediaType.WebBundle
            "html" -> MediaType.WebBundle

            else ->
                if (this.link.isNullOrBlank()) {
                    // Reached when the extension is unlisted or the file record is null, and the
                    // link is null, empty or whitespace, for example a Media with ext "rar" and
                    // link "  ".
                    MediaType.Unknown
                } else {
                    // A non-blank link wins over an unlisted extension, so ext "rar" with a set
                    // link yields WebLink, not Unknown.
                    MediaType.WebLink
                }
        }
