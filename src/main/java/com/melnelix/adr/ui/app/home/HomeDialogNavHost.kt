/*
 * Shows the home screen's modal dialogs from a back stack of HomeDialogRouting entries held by the
 * given NavController. Only the top entry is drawn, inside a platform Dialog, and dismissing it
 * pops that entry. Media actions can open a share flow, and each step of that flow replaces the
 * current entry rather than pushing one. Work that goes beyond these dialogs, such as adding to a
 * collection, downloading, showing info, printing, opening in another app or creating a DSR, is
 * handed to the caller through the callbacks.
 */
package com.melnelix.adr.ui.app.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import com.melnelix.data.models.toMediaIds
import com.melnelix.ui.common.components.dialogs.HomeDialogRouting
import com.melnelix.ui.common.components.dialogs.media.MediaActionsDialog
import com.melnelix.ui.common.components.dialogs.share.BuildDsrDialog
import com.melnelix.ui.common.components.dialogs.share.ShareDialog
import com.melnelix.ui.common.components.dialogs.share.ShareLinkDialog
import com.melnelix.ui.common.components.dialogs.share.ShareOptionTarget
import com.melnelix.ui.common.components.dialogs.share.ShareOptionsDialog
import com.melnelix.ui.common.util.MediaViewerItem
import dev.olshevski.navigation.reimagined.DialogNavHost
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.replaceLast

/**
 * None of the action callbacks pop the stack here, so after a download, print or DSR creation,
 * closing the dialog is up to the dialog component or the caller. The modifier reaches only the
 * media actions and email share dialogs.
 */
@Composable
fun HomeDialogNavHost(
    dialogController: NavController<HomeDialogRouting>,
    onOpenAddToCollection: (selectedIds: List<Int>) -> Unit,
    onDownloadMedias: (mediaItems: List<MediaViewerItem>) -> Unit,
    onOpenMediaInfo: (mediaItems: List<MediaViewerItem>) -> Unit,
    onCreateDsr: (contentItemsId: String) -> Unit,
    onPrint: (mediaItems: MediaViewerItem) -> Unit,
    onOpenIn: (mediaItems: MediaViewerItem) -> Unit,
    onSelectMedia: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // DialogNavHost draws the last entry of the controller's back stack, and the lambda receives
    // that entry. The outer Dialog pops on a back press or an outside tap, which reveals the entry
    // beneath, if there is one.
    DialogNavHost(
        dialogController
    ) { dialog ->
        Dialog(
            onDismissRequest = {
                dialogController.pop()
            },
        ) {
            // Each branch also wires its own onDismissRequest to pop. Whichever dismiss path
            // fires, the stack loses one entry.
            when (dialog) {
                is HomeDialogRouting.MediaActions -> {
                    // Every mediaItems.first() here is read while composing, so MediaActions must
                    // carry at least one item or this throws. Print and open-in act only on that
                    // first item, while download and info get the whole list. Share replaces
                    // this entry rather than pushing, so closing the share dialogs does not bring
                    // the actions dialog back.
                    MediaActionsDialog(
                        mediaIds = dialog.mediaIds,
                        onDismissRequest = {
                            dialogController.pop()
                        },
                        modifier = modifier,
                        actions = dialog.actions,
                        canShare = dialog.mediaItems.first().share,
                        canDownload = dialog.mediaItems.first().download,
                        canPrint = dialog.mediaItems.first().print,
                        canAddToPresentation = dialog.mediaItems.first().addToPresentation,
                        onSelectMedia = dialog.onSelectMedias,
                        onOpenAddToCollection = {
                            onOpenAddToCollection(dialog.mediaIds)
                        },
                        onOpenMediaInfo = {
                            onOpenMediaInfo(dialog.mediaItems)
                        },
                        onShare = {
                            dialogController.replaceLast(HomeDialogRouting.ShareContent(dialog.mediaIds.toMediaIds()))
                        },
                        onDownload = {
                            onDownloadMedias.invoke(dialog.mediaItems)
                        },
                        onPrint = {
                            onPrint.invoke(dialog.mediaItems.first())
                        },
                        onOpenIn = {
                            onOpenIn.invoke(dialog.mediaItems.first())
                        },
                    )
                }

                is HomeDialogRouting.ShareContent -> {
                    // Picking an option swaps ShareContent for the chosen share screen, carrying
                    // the same content and collection ids. For example, with the stack
                    // [MediaActions], tapping share gives [ShareContent], choosing a link gives
                    // [ShareContentLink], and switching to email there gives [ShareContentEmail].
                    // One dismiss then empties the stack.
                    ShareOptionsDialog(
                        onDismissRequest = { dialogController.pop() },
                        onSelectedOption = {
                            dialogController.replaceLast(
                                when (it) {
                                    // Only the email target gets its own screen. Every other
                                    // ShareOptionTarget value falls to the link dialog, so a new
                                    // target lands there unless it gets a branch of its own.
                                    ShareOptionTarget.ShareViaEmail -> HomeDialogRouting.ShareContentEmail(
                                        dialog.contentItemIds,
                                        dialog.collectionIds
                                    )

                                    else -> HomeDialogRouting.ShareContentLink(
                                        dialog.contentItemIds,
                                        dialog.collectionIds
                                    )
                                }
                            )
                        }
                    )
                }

                is HomeDialogRouting.ShareContentEmail ->
                    ShareDialog(
                        contentItemIds = dialog.contentItemIds,
                        collectionIds = dialog.collectionIds,
                        onDismissRequest = { dialogController.pop() },
                        modifier = modifier,
                    )

                is HomeDialogRouting.ShareContentLink ->
                    ShareLinkDialog(
                        contentItemIds = dialog.contentItemIds,
                        collectionIds = dialog.collectionIds,
                        onDismissRequest = { dialogController.pop() },
                        onShareViaEmail = {
                            dialogController.replaceLast(
                                HomeDialogRouting.ShareContentEmail(
                                    dialog.contentItemIds,
                                    dialog.collectionIds
                                )
                            )
                        }
                    )

                is HomeDialogRouting.BuildDsr -> {
                    // The string produced by the dialog goes straight to onCreateDsr, and the
                    // BuildDsr entry stays on the stack until something dismisses it.
                    BuildDsrDialog(
                        mediasIds = dialog.mediaIds,
                        onCreateDsr = { onCreateDsr(it) },
                        onDismissRequest = { dialogController.pop() },
                    )
                }
            }
        }
    }
}
