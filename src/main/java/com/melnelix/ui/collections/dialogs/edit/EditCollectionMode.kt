/*
 * Pairs each collection dialog mode with its title and submit-button string resources, so choosing
 * one constant picks both texts.
 */
package com.melnelix.ui.collections.dialogs.edit

import androidx.annotation.StringRes
import com.melnelix.ui.common.R

internal enum class EditCollectionMode(@StringRes val titleResId: Int, @StringRes val submitButtonTextResId: Int) {
  Edit(
    R.string.collection_edit_label,
    R.string.edit_collection_submit_button_edit_mode
  ),

  Create(
    R.string.collection_create_button,
    R.string.edit_collection_submit_button_create_mode
  );
}
