// Stand-in of the PDF SDK (stubs/, named in README): the annotation tools a viewer can offer.
package com.pspdfkit.ui.special_mode.controller

enum class AnnotationTool {
    HIGHLIGHT,
    UNDERLINE,
    STRIKEOUT,
    INK,
    FREETEXT,
    NOTE,
    SIGNATURE,
    IMAGE,
    ERASER,
}
