/*
 * Holds the nine theme colours as separate snapshot states that only this module can write.
 * Readers outside the module see read-only properties; materialColors builds a new Material Colors
 * from the current values on every read; copy makes an independent scheme.
 */
package com.melnelix.ui.common.theme.color

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

/**
 * The app's colours. Each one is snapshot state, so a theme that keeps one instance (see
 * [updateColorSchemeFrom]) recomposes only the readers of the colours that changed.
 */
@Stable
class AdrColorScheme(
    primary: Color,
    secondary: Color,
    onSecondary: Color,
    background: Color,
    surface: Color,
    surfaceVariant: Color,
    onSurface: Color,
    appBar: Color,
    text: Color,
) {
    /**
     * With structural equality, writing a Color equal to the current one does not invalidate
     * readers; so when updateColorSchemeFrom copies a scheme that differs only in secondary, only
     * secondary's readers recompose.
     */
    var primary by mutableStateOf(primary, structuralEqualityPolicy())
        /**
         * Each setter is internal, so code outside this module can read colours but change them
         * only through functions here such as updateColorSchemeFrom.
         */
        internal set
    var secondary by mutableStateOf(secondary, structuralEqualityPolicy())
        internal set
    var onSecondary by mutableStateOf(onSecondary, structuralEqualityPolicy())
        internal set
    var background by mutableStateOf(background, structuralEqualityPolicy())
        internal set
    var surface by mutableStateOf(surface, structuralEqualityPolicy())
        internal set
    var surfaceVariant by mutableStateOf(surfaceVariant, structuralEqualityPolicy())
        internal set
    var onSurface by mutableStateOf(onSurface, structuralEqualityPolicy())
        internal set
    var appBar by mutableStateOf(appBar, structuralEqualityPolicy())
        internal set
    var text by mutableStateOf(text, structuralEqualityPolicy())
        internal set

    /**
     * The same colours for Material components, which are always dark; text is the content colour
     * on primary and background.
     */
    val materialColors: Colors
        get() = darkColors(
            primary = primary,
            secondary = secondary,
            background = background,
            surface = surface,
            onPrimary = text,
            onSecondary = onSecondary,
            onBackground = text,
            onSurface = onSurface,
        )

    /**
     * The copy owns new state objects, filled with this scheme's values at the time of the call,
     * so later writes to either scheme do not reach readers of the other.
     */
    fun copy(
        primary: Color = this.primary,
        secondary: Color = this.secondary,
        onSecondary: Color = this.onSecondary,
        background: Color = this.background,
        surface: Color = this.surface,
        surfaceVariant: Color = this.surfaceVariant,
        onSurface: Color = this.onSurface,
        appBar: Color = this.appBar,
        text: Color = this.text,
    ): AdrColorScheme = AdrColorScheme(
        primary = primary,
        secondary = secondary,
        onSecondary = onSecondary,
        background = background,
        surface = surface,
        surfaceVariant = surfaceVariant,
        onSurface = onSurface,
        appBar = appBar,
        text = text,
    )
}
