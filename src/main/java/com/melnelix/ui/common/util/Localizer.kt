package com.melnelix.ui.common.util

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.res.stringResource
import com.melnelix.ui.common.R

/**
 * Retrieves localized strings for specified resource IDs from a provided Android resource [Context].
 *
 * This class ensures that all specified resource IDs are loaded into a state map
 * at the time of initialization (which occurs inside a composition context),
 * and provides a safe `@Composable` accessor to retrieve them.
 *
 * @property labelResIds A map of localized text labelKey values to resource IDs used to
 *                       retrieve their human-readable names.
 */
public class Localizer
internal constructor(
    context: Context,
    localizationMap: Map<String, String>,
    private val labelResIds: Map<String, Int> = emptyMap(),
) {
  // There is one state per entry of resIdsToLabelKeys, keyed by resource ID. The key set is fixed
  // after init, which the !! in updateLocalizerFrom relies on.
  private val localizedStrings: Map<Int, MutableState<String>>

  init {
    val tempLocalizedStrings = mutableMapOf<Int, MutableState<String>>()

    // Text from localizationMap wins. A labelKey missing from it falls back to the bundled string
    // resource.
    resIdsToLabelKeys.forEach { (resId, labelKey) ->
      val label = localizationMap[labelKey] ?: context.getString(resId)

      // With structural equality, writing the same text again does not invalidate readers.
      val state = mutableStateOf(label, structuralEqualityPolicy())
      tempLocalizedStrings[resId] = state
    }

    // This read-only copy means no entries are added or removed after construction.
    localizedStrings = tempLocalizedStrings.toMap()
  }

  /**
   * Retrieves the localized string for a given resource ID.
   *
   * If the label is not found in the internal state map (i.e., it is not one of the
   * known label resource IDs), it falls back to fetching the string directly
   * from the Android resource system.
   *
   * @param resId The resource ID of the string to retrieve.
   * @return The localized [String] value.
   */
  internal fun localizedStringResource(context: Context, @StringRes resId: Int): String {

    // IDs outside the fixed label set are read straight from resources. Reading state.value here
    // outside composition does not subscribe to later updates.
    val state = localizedStrings[resId]

    val localizedString =
        state?.value
        ?: context.getString(resId)
    return localizedString
  }

  @Composable
  internal fun localizedStringResource(@StringRes resId: Int): String {

    // Reading state.value in composition subscribes the caller, so a later updateLocalizerFrom
    // recomposes it with the new text.
    val state = localizedStrings[resId]

    val localizedString =
        state?.value
        ?: stringResource(resId)

    return localizedString
  }

  @Composable
  internal fun localizeResource(resName: String): Int {
    // -1 marks an unknown name and is not a real resource ID. Passing it to getString or
    // stringResource throws.
    return labelResIds[resName] ?: -1
  }

  internal fun updateLocalizerFrom(
      context: Context,
      localizationMap: Map<String, String>,
  ) {
    // This iterates the same fixed key set as init, so every resId is already in localizedStrings.
    // Existing states are overwritten, never replaced.
    resIdsToLabelKeys.forEach { (resId, labelKey) ->
      val label = localizationMap[labelKey] ?: context.getString(resId)
      localizedStrings[resId]!!.value = label
    }
  }

  override fun toString(): String {
    val builder = StringBuilder()
    builder.append("Localizer(\n")

    localizedStrings.forEach { (resId, mutableState) ->
      val labelKey = resIdsToLabelKeys[resId]
      if (labelKey != null) {
        builder.append("    ${labelKey} = ${mutableState.value},\n")
      }
    }

    builder.append(")")
    return builder.toString()
  }

  public companion object {
    /**
     * This maps bundled string resources to the labelKey looked up in localizationMap. Each pair
     * here becomes a state in every Localizer.
     */
    private val resIdsToLabelKeys: Map<Int, String> =
        mapOf(
            R.string.collections_list_title_local to "Collections local title",
            R.string.collections_list_title_shared to "Collections shared title",
            R.string.dsr_filter_all to "Follow Up title",
            R.string.dsr_filter_shared to "Follow Up Shared title",
            R.string.dsr_filter_archived to "Follow Up Archived title",
            R.string.dsr_filter_deleted to "Follow Up Delete title",
            R.string.profile_basic_info_title to "Settings Basic Info title",
            R.string.profile_choose_content_title to "Select content group title",
            R.string.profile_language_select_title to "Settings Language Select title",
            R.string.profile_update_title to "Settings Update title",
            R.string.profile_about_title to "Settings About title",
            R.string.collections_title to "Collections title",
            R.string.my_collections_title to "My collections title",
            R.string.my_collections_button to "My Collections button",
            R.string.promoted_collections_button to "Promoted collections button",
            R.string.shared_collections_button to "Shared Collections button",
            R.string.add_to_collection_button to "Add To Collection button",
            R.string.collection_delete_label to "Collection delete label",
            R.string.collection_edit_label to "Collection edit label",
            R.string.collection_remove_button to "Collection remove button",
            R.string.collection_create_new to "Collection create new",
            R.string.collection_create_button to "Collection create button",
            R.string.collection_name_label to "Collection name label",
            R.string.collection_search_placeholder to "Collections search placeholder",
            R.string.dsr_title to "Digital Sales Rooms title",
            R.string.current_group_label to "Current Group label",
            R.string.language_selection_label to "Language Selection label",
            R.string.share_template_default_subject to "Email default subject",
        )
  }
}
