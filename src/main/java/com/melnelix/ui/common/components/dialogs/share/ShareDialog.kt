/*
 * Shows a dialog with one tappable row per share target and shares the given media, categories and
 * collections through the chosen target. The first overload splits mixed content ids by type and
 * forwards them to the second. The second gets ShareDialogViewModel from the current
 * ViewModelStoreOwner through a Hilt factory and pushes the ids into it whenever they change. A
 * tap asks the view model for an intent for that target, starts it if an installed app can handle
 * it (otherwise logs a warning), and then dismisses the dialog.
 */
package com.melnelix.ui.common.components.dialogs.share

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melnelix.data.models.CategoryId
import com.melnelix.data.models.ContentItemId
import com.melnelix.data.models.MediaId
import com.melnelix.ui.common.util.LocalLocalizer
import com.melnelix.ui.common.util.getHiltViewModelFactory
import com.melnelix.ui.common.util.localizedStringResource
import java.util.UUID
import kotlinx.coroutines.launch
import logcat.LogPriority
import logcat.logcat

/**
 * Splits contentItemIds by runtime type, unwrapping each MediaId and CategoryId to its id and
 * dropping any other kind. For example, media 3, category 7 and media 9 give mediaIds [3, 9] and
 * categoryIds [7].
 */
@Composable
@Suppress("LongParameterList")
fun ShareDialog(
    contentItemIds: List<ContentItemId>,
    collectionIds: List<UUID>,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    shareTargets: List<ShareTarget> = ShareTarget.values().toList(),
) {
    ShareDialog(
        mediaIds = contentItemIds.filterIsInstance<MediaId>().map { it.id },
        categoryIds = contentItemIds.filterIsInstance<CategoryId>().map { it.id },
        collectionIds = collectionIds,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        shareTargets = shareTargets,
    )
}

@Composable
@Suppress("LongParameterList")
fun ShareDialog(
    mediaIds: List<Int>,
    categoryIds: List<Int>,
    collectionIds: List<UUID>,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    shareTargets: List<ShareTarget> = ShareTarget.values().toList(),
) {
    // Throws IllegalStateException with this message when the composition provides no owner,
    // because the view model needs an owner to be scoped to.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Tying the view model to this owner keeps the same instance across recompositions while the
    // owner lives.
    val viewModel = viewModel<ShareDialogViewModel>(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = getHiltViewModelFactory(viewModelStoreOwner),
    )

    // Restarts only when one of the three lists changes by equality, so the ids are not resent on
    // every recomposition.
    LaunchedEffect(mediaIds, categoryIds, collectionIds) {
        viewModel.setContentItemIds(mediaIds, categoryIds, collectionIds)
    }

    val context = LocalContext.current
    val localizer = LocalLocalizer.current
    // The scope is tied to this composable, so share coroutines are cancelled when the dialog
    // leaves the composition.
    val scope = rememberCoroutineScope()

    Dialog(
        onDismissRequest = onDismissRequest,
    ) {
        Surface {
            LazyColumn(
                modifier = modifier.padding(vertical = 16.dp),
            ) {
                // The rows follow shareTargets in order and count. The default is every
                // ShareTarget enum value in declaration order.
                items(
                    shareTargets
                ) { shareTarget ->
                    Column(
                        modifier = Modifier
                            .height(48.dp)
                            .clickable {
                                // A null intent from the view model means nothing is started, but
                                // the dialog still closes.
                                scope.launch {
                                    viewModel
                                        .getShareIntent(context, localizer, shareTarget)
                                        ?.let {
                                            if (it.resolveActivity(context.packageManager) != null) {
                                                // context.startActivity can throw an exception if the Intent can't
                                                // be resolved.
                                                context.startActivity(it)
                                            } else {
                                                // Reached when no installed app can handle the
                                                // intent. The dialog still closes below.
                                                logcat(LogPriority.WARN) {
                                                    "Could not resolve share intent with an installed app."
                                                }
                                            }
                                        }

                                    // Runs after getShareIntent returns, whether or not an
                                    // activity was started.
                                    onDismissRequest()
                                }
                            },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The label is cut to one ellipsized line so that it fits the row's fixed
                        // 48 dp height.
                        Text(
                            text = localizedStringResource(shareTarget.labelResId),
                            modifier = Modifier.fillMaxWidth().padding(
                                horizontal = 16.dp
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }
        }
    }
}
