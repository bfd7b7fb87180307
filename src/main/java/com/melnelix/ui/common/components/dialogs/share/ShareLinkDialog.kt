/*
 * Shows a modal dialog for sharing content either through a generated link or through email. The
 * given content ids are split by type, handed to ShareDialogViewModel, and the view model's share
 * URL is fetched in a coroutine into local state. That state fills a read-only text field and is
 * what the copy button puts on the clipboard, with a toast to confirm. The email button only
 * forwards to the caller's callback, and the fixed privacy and access rows each carry an info-icon
 * tooltip.
 */
package com.melnelix.ui.common.components.dialogs.share

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.SnackbarDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ContentAlpha
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.melnelix.data.models.CategoryId
import com.melnelix.data.models.ContentItemId
import com.melnelix.data.models.MediaId
import com.melnelix.ui.common.R
import com.melnelix.ui.common.theme.color.AdrPaletteTokens
import com.melnelix.ui.common.util.hiltViewModel
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Both id lists default to empty, so a caller can pass items, collections or both. Closing the
 * dialog and the email action are left to the caller through the two callbacks.
 */
@Composable
fun ShareLinkDialog(
    contentItemIds: List<ContentItemId> = emptyList(),
    collectionIds: List<UUID> = emptyList(),
    onDismissRequest: () -> Unit,
    onShareViaEmail: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val viewModel = hiltViewModel<ShareDialogViewModel>()
    // The scope is tied to this composition, so a URL fetch still running when the dialog leaves
    // composition is cancelled and never writes shareUrl.
    val scope = rememberCoroutineScope()
    // Starts empty and stays empty until the view model returns a URL. The field and the copy
    // button both read this value.
    var shareUrl by remember { mutableStateOf("") }
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current

    // SideEffect runs its block after each composition of this function is applied, so a new
    // coroutine pushes the ids and requests the URL on every such pass, not only the first.
    SideEffect {
        scope.launch {
            // Items are split by runtime type, and items of any other ContentItemId subtype go
            // into neither list. For example, [MediaId(a), CategoryId(b), MediaId(c)] gives
            // mediaIds [a.id, c.id] and categoryIds [b.id].
            val mediaIds = contentItemIds.filterIsInstance<MediaId>().map { it.id }
            val categoryIds = contentItemIds.filterIsInstance<CategoryId>().map { it.id }
            viewModel.setContentItemIds(mediaIds, categoryIds, collectionIds)
            // The ids are set on the view model before the URL is requested. A null result becomes
            // an empty string, so the field shows nothing and copying puts an empty string on the
            // clipboard.
            shareUrl = viewModel.getShareUrl(context, mediaIds) ?: ""
        }
    }

    // Dialog calls onDismissRequest on a back press or an outside tap. The dialog does not hide
    // itself, so the caller must stop composing it.
    Dialog(
        onDismissRequest = onDismissRequest
    ) {
        Surface {
            Column(
                modifier = modifier.padding(horizontal = 16.dp, vertical = 16.dp)
            ) {
                Text(
                    text = "Share Now",
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Divider()
                Text(
                    text = "Share via a generated link",
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 12.dp),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis
                )
                // The label rows show fixed values and do not read any setting from the view
                // model.
                ShareLinkDialogLabelValue(
                    "Link Privacy",
                    "Public",
                    "Public is the only available privacy setting for this content. " +
                            "All recipients must be able to view the content."
                )
                ShareLinkDialogLabelValue(
                    "Access",
                    "Viewer",
                    "Viewer is the only available privacy setting for this content. " +
                            "Any recipient will be able to view the content but will be unable to edit."
                )
                Text(
                    text = "Sharing Link",
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 12.dp),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The field only displays the URL. It is disabled and its change handler is empty,
                // so user edits are never kept. With a height of 75dp and at most two lines, a
                // long URL wraps instead of scrolling.
                TextField(
                    value = shareUrl,
                    onValueChange = { },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(75.dp),
                    enabled = false,
                    singleLine = false,
                    maxLines = 2
                )
                // The click copies whatever shareUrl holds at that moment, even if the fetch has
                // not finished, and shows the toast without checking the URL.
                OutlinedButton(
                    onClick = {
                        clipboardManager.setText(AnnotatedString(shareUrl))
                        Toast.makeText(
                            context,
                            "Text copied to clipboard successfully.",
                            Toast.LENGTH_SHORT
                        ).show()
                    },
                    modifier = Modifier.padding(vertical = 4.dp),
                    shape = RoundedCornerShape(10),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = MaterialTheme.colors.secondary,
                        disabledBackgroundColor = SnackbarDefaults.backgroundColor.copy(alpha = ContentAlpha.disabled)
                    )
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_copy),
                        contentDescription = "Copy Icon",
                        modifier = Modifier.padding(end = 8.dp)
                    )
                    Text(
                        text = "Copy Sharing Link"
                    )
                }
                Divider(modifier = Modifier.padding(vertical = 16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The text is always white, whatever the theme's surface color.
                    Text(
                        text = "Or share via email",
                        color = Color.White,
                        style = MaterialTheme.typography.h4
                    )
                    // The click is passed straight to the caller. This dialog does not dismiss
                    // itself or build an email here.
                    OutlinedButton(
                        onClick = onShareViaEmail,
                        modifier = Modifier,
                        shape = RoundedCornerShape(10),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = AdrPaletteTokens.neutral25,
                            disabledBackgroundColor = SnackbarDefaults.backgroundColor.copy(alpha = ContentAlpha.disabled)
                        )
                    ) {
                        // The icon is fixed at 16dp square, and its start padding falls inside
                        // that size, which shrinks the drawn image rather than widening the icon.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_email),
                            contentDescription = "Email Icon",
                            modifier = Modifier
                                .height(16.dp)
                                .width(16.dp)
                                .padding(start = 4.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = "Email",
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders one label with an info tooltip on the same row and its value on the line below. Both
 * texts wrap to the full width, and the value has no line limit.
 */
@Composable
private fun ShareLinkDialogLabelValue(
    label: String,
    value: String,
    toolTip: String
) {
    // rememberBalloonBuilder keeps one builder across recompositions. The tooltip closes by itself
    // after 3000 ms or when tapped, and it has no arrow.
    val balloonBuilder = rememberBalloonBuilder {
        setAutoDismissDuration(3000L)
        setPadding(4)
        setDismissWhenClicked(true)
        setIsVisibleArrow(false)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        Row {
            Text(
                text = label,
                modifier = Modifier.wrapContentWidth().padding(vertical = 12.dp),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The Balloon uses the Info icon as its anchor, and its content is the tooltip text in
            // 12sp white, centred.
            Balloon(
                builder = balloonBuilder,
                balloonContent = {
                    Text(
                        text = toolTip,
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center
                    )
                }
            ) {
                Info()
            }
        }
        Text(
            text = value,
            modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * The info icon that a label's tooltip is shown from.
 */
@Composable
private fun Info() {
    // A null contentDescription makes accessibility services treat the icon as decorative, so the
    // tooltip gives screen readers no label of its own.
    Icon(
        painter = painterResource(R.drawable.ic_info),
        contentDescription = null,
        modifier = Modifier.size(24.dp)
    )
}
