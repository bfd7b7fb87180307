package com.melnelix.ui.common.util

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext

/**
 * CompositionLocal that provides a [Localizer] instance to the composable tree.
 *
 * @throws IllegalStateException if accessed without being initialized using [ProvideLocalizer].
 */
public val LocalLocalizer: ProvidableCompositionLocal<Localizer> = staticCompositionLocalOf {
  // Reading this outside ProvideLocalizer fails immediately rather than using a default instance.
  error("Localizer not initialized.")
}

/**
 * Provides a [Localizer] to the composable tree, allowing consumers to retrieve
 * localized string resources using Android string resource IDs.
 *
 * This function extracts the current [Context] (via `LocalContext.current`) and uses it
 * to load localized labels from the given [localizationMap].
 *
 * @param labelResIds A map of localized text labelKey Android string resource IDs
 * @param content The composable content that will have access to [LocalLocalizer].
 *
 * @see LocalLocalizer
 * @see localizedStringResource
 */
@Composable
public fun ProvideLocalizer(
  localizationMap: Map<String, String>,
  labelResIds: Map<String, Int> = emptyMap(),
  content: @Composable () -> Unit,
) {
  val context = LocalContext.current
  // Created once and kept across recompositions. A later context or labelResIds is ignored; only
  // localizationMap changes are applied, by the next call.
  val localizer = remember { Localizer(context, localizationMap, labelResIds) }

  // This runs on every recomposition, writing the current localizationMap into the existing states
  // so readers recompose with the new text.
  localizer.updateLocalizerFrom(context, localizationMap)

  // The provided instance never changes, so text updates reach readers through its states rather
  // than through this local.
  CompositionLocalProvider(LocalLocalizer provides localizer, content = content)
}

/**
 * Returns the localized string associated with a given Android string resource ID.
 *
 * This function must be used within a [ProvideLocalizer] context, otherwise it will throw
 * an [IllegalStateException].
 *
 * ### Example:
 * ```
 * val label = localizedStringResource(R.string.welcome_message)
 * ```
 *
 * @param resId The Android string resource ID (e.g., [R.string.my_label]) to localize.
 * @return The localized [String] value corresponding to the given [resId].
 * @throws IllegalStateException if called outside of a [ProvideLocalizer] scope.
 */
@Composable
public fun localizedStringResource(@StringRes resId: Int): String {
  val localizer = LocalLocalizer.current
  // Resource IDs outside the fixed label set fall back to stringResource.
  return localizer.localizedStringResource(resId)
}

/**
 * Looks up and returns the Android string resource ID corresponding to a given raw string resource name.
 *
 * This function is useful when you have a raw string (e.g., a string name imported from a backend,
 * a JSON payload, or some other dynamic context) that needs to be translated into an actual
 * Android string resource at runtime.
 *
 * It must be used within a [ProvideLocalizer] composition scope. If not, an [IllegalStateException]
 * will be thrown.
 *
 * ### Example:
 * ```kotlin
 * val resId = localizeResource("places_visited_label")
 * val localizedString = localizedStringResource(resId)
 * ```
 *
 * @param resName The raw string name to localize (e.g., `"places_visited_label"`).
 * @return The corresponding Android string resource ID (e.g., `R.string.places_visited_label`),
 *         or -1 if the name is unknown.
 *
 * @throws IllegalStateException if called outside of a [ProvideLocalizer] scope.
 */
@Composable
public fun localizeResource(resName: String): Int {
  val localizer = LocalLocalizer.current
  // Names missing from the labelResIds given to ProvideLocalizer return -1.
  return localizer.localizeResource(resName)
}
