/*
 * Provides a remembered ModusImagery to a subtree; descendants read its splash image via
 * fallBackSplashImage.
 */
@file:JvmName("ModusImageryKt")

package com.melnelix.ui.common.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import com.melnelix.data.models.FileRecord

/**
 * The instance stays fixed, so updates reach readers via its snapshot state; reading without a
 * provider throws.
 */
internal val LocalModusImagery: ProvidableCompositionLocal<ModusImagery> = staticCompositionLocalOf {
    error("ModusImagery not initialized.")
}

@Composable
fun ProvideModusImagery(
    images: ModusImageScheme,
    content: @Composable () -> Unit,
) {
    val imageryState = remember { ModusImagery(images) }
    // Runs each recomposition, pushing a new scheme's image into the remembered instance.
    imageryState.updateImagesFrom(images)
    CompositionLocalProvider(
        LocalModusImagery provides imageryState,
        content = content,
    )
}

// Helper Functions
@Composable
fun fallBackSplashImage(): FileRecord? = LocalModusImagery.current.splashImage()
