// Stand-in of the PDF SDK (stubs/, named in README): the viewer's settings.
package com.pspdfkit.configuration.activity

import android.content.Context
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import java.io.Serializable

/**
 * What the builder was given; it travels in the viewer's Intent. The stand-in viewer shows the
 * document's name only and applies none of it.
 */
class PdfActivityConfiguration private constructor(
    internal val userInterfaceViewMode: UserInterfaceViewMode,
    internal val annotationEditingEnabled: Boolean,
    internal val enabledAnnotationTools: List<AnnotationTool>,
    internal val autosaveEnabled: Boolean,
    internal val formEditingEnabled: Boolean,
) : Serializable {

    /** [context] is not needed by the stand-in. */
    class Builder(context: Context) {
        private var userInterfaceViewMode = UserInterfaceViewMode.USER_INTERFACE_VIEW_MODE_AUTOMATIC
        private var annotationEditingEnabled = false
        private var enabledAnnotationTools: List<AnnotationTool> = AnnotationTool.values().toList()
        private var autosaveEnabled = false
        private var formEditingEnabled = false

        fun setUserInterfaceViewMode(mode: UserInterfaceViewMode): Builder = apply { userInterfaceViewMode = mode }

        fun enableAnnotationEditing(): Builder = apply { annotationEditingEnabled = true }

        fun enabledAnnotationTools(tools: List<AnnotationTool>): Builder = apply { enabledAnnotationTools = tools.toList() }

        fun autosaveEnabled(enabled: Boolean): Builder = apply { autosaveEnabled = enabled }

        fun enableFormEditing(): Builder = apply { formEditingEnabled = true }

        fun build(): PdfActivityConfiguration = PdfActivityConfiguration(
            userInterfaceViewMode,
            annotationEditingEnabled,
            enabledAnnotationTools,
            autosaveEnabled,
            formEditingEnabled,
        )
    }
}
