// Stand-in of the PDF SDK (stubs/, named in README): whether the viewer shows its own controls.
package com.pspdfkit.configuration.activity

enum class UserInterfaceViewMode {
    USER_INTERFACE_VIEW_MODE_AUTOMATIC,
    USER_INTERFACE_VIEW_MODE_VISIBLE,
    USER_INTERFACE_VIEW_MODE_HIDDEN,
}
