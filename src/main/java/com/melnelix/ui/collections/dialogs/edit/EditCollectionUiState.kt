/*
 * Immutable dialog state that defaults to CollectionImpl() with isCreatingCollection false.
 */
package com.melnelix.ui.collections.dialogs.edit

import com.melnelix.data.models.impl.CollectionImpl

data class EditCollectionUiState(
  val collection: CollectionImpl = CollectionImpl(),
  val isCreatingCollection: Boolean = false
)
