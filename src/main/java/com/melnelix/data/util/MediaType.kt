package com.melnelix.data.util

/**
 * Unknown and WebLink are set by the fallback in Media.mediaType, not by an extension.
 */
enum class MediaType {
    Image, Video, Audio, Document, Spreadsheet, ExternalPresentation, Pdf,
    WebLink, // The media is not a file, but a link to a webpage
    Unknown, // The media has neither a known file type nor a link
    Zip, Text,
    Igs,
    WebBundle // HTML files
}
