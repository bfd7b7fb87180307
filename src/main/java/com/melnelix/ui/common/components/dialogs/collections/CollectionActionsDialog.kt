/*
 * Shows a context dialog of collection actions for the given ids and sends each chosen action to a
 * callback or to the view model. A Hilt-built view model is taken from the current store owner and
 * given the ids through an effect. The action list is trimmed when the dialog is not editable, and
 * every handled click ends by calling onDismissRequest.
 */
package com.melnelix.ui.common.components.dialogs.collections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melnelix.ui.common.components.dialogs.ContextActionsDialog
import com.melnelix.ui.common.util.getHiltViewModelFactory
import java.util.UUID

/**
 * A dialog that allows the user to perform an action on one or more selected collections.
 */
@Composable
fun CollectionActionsDialog(
    collectionIds: List<UUID>,
    isEditable: Boolean,
    onDismissRequest: () -> Unit,
    onOpenShareDialog: (List<UUID>) -> Unit,
    modifier: Modifier = Modifier,
    actions: List<CollectionAction> = CollectionAction.entries.toList(),
    onOpenCollectionInfo: (UUID) -> Unit = {},
    onAddCollectionToCollection: (UUID) -> Unit,
    onOpenEditCollectionDetails: (UUID) -> Unit = {},
    onRemoveCollection: (UUID) -> Unit = {},
    onDownload: (UUID) -> Unit = {},
) {
    // Obtain the view model through the Hilt factory of the current store owner.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val factory = getHiltViewModelFactory(viewModelStoreOwner)
    // Built with the Hilt factory, plus the owner's default extras when it has them, so
    // recompositions get the same instance back from the same owner.
    val viewModel: CollectionActionsViewModel = viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = factory,
        extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        },
    )

    // Remove edit/remove actions if the dialog is not editable.
    val actionsCopy = actions.toMutableList()
    // Filters a copy so the caller's list is untouched; remove drops the first match and ignores
    // absent entries, so the default seven entries leave five.
    if (!isEditable) {
        actionsCopy.remove(CollectionAction.Edit)
        actionsCopy.remove(CollectionAction.Remove)
    }

    // Keyed on the id list, the effect reruns only when the list changes, keeping the view model's
    // ids current for addToBasket, which takes no arguments.
    LaunchedEffect(collectionIds) {
        viewModel.updateCollectionIds(collectionIds)
    }

    ContextActionsDialog(
        actions = actionsCopy,
        onActionClick = { action ->
            when (action) {
                // Share alone passes the whole selection.
                CollectionAction.Share -> onOpenShareDialog(collectionIds)
                CollectionAction.AddToBasket -> viewModel.addToBasket()
                // The other callbacks receive only the first id; first() throws
                // NoSuchElementException on an empty list.
                CollectionAction.AddToCollection -> onAddCollectionToCollection(collectionIds.first())
                CollectionAction.Download -> onDownload(collectionIds.first())
                CollectionAction.ViewInfo -> onOpenCollectionInfo(collectionIds.first())
                CollectionAction.Edit -> onOpenEditCollectionDetails(collectionIds.first())
                CollectionAction.Remove -> onRemoveCollection(collectionIds.first())
                else -> return@ContextActionsDialog
            }
            // Dismiss dialog after action is performed.
            onDismissRequest()
        },
        onDismissRequest = onDismissRequest,
        modifier = modifier,
    )
}
