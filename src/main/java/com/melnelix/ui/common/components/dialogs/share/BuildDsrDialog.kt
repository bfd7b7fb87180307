/*
 * Shows a dialog that collects a name and a privacy choice, then asks ShareDialogViewModel for a
 * share URL built from the given media ids and passes it to onCreateDsr before closing.
 * BuildDsrDialog holds the name and privacy as state. BuildDsrDialogPrivacy reports each selection
 * upward as the option's title string through a callback. The Create button stays disabled while
 * the name is empty, and the request runs in a coroutine so the click handler returns at once.
 */
package com.melnelix.ui.common.components.dialogs.share

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.melnelix.ui.common.R
import com.melnelix.ui.common.theme.AdrTheme
import com.melnelix.ui.common.util.hiltViewModel
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import kotlinx.coroutines.launch

/**
 * The caller receives the URL through onCreateDsr; mediasIds defaults to an empty list, and that
 * list is passed through to the view model unchanged.
 */
@Composable
fun BuildDsrDialog(
    mediasIds: List<Int> = emptyList(),
    onCreateDsr: (String) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The name starts empty, so Create is disabled until the user types at least one character.
    var name by remember { mutableStateOf("") }
    // The privacy is kept as a title string, not as a Privacy value, because that string is what
    // is sent as privacySetting. It changes only when the user taps an option in
    // BuildDsrDialogPrivacy.
    var privacy by remember { mutableStateOf("Public") }

    // This scope is cancelled when the dialog leaves composition, so a request still running at
    // that point never reaches onCreateDsr.
    val coroutineScope = rememberCoroutineScope()
    val shareViewModel: ShareDialogViewModel = hiltViewModel()
    val context = LocalContext.current

    // Back presses and taps outside the dialog go to the same onDismissRequest as the close icon
    // and the end of a successful Create.
    Dialog(onDismissRequest = onDismissRequest) {
        Surface {
            Column(
                modifier = modifier.padding(horizontal = 8.dp, vertical = 16.dp)
            ) {
                Row {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp, vertical = 12.dp),
                        text = "Build a Digital Sales Room",
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )

                    Spacer(Modifier)

                    IconButton(onClick = onDismissRequest) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_close),
                            contentDescription = null,
                            modifier = Modifier
                                .size(20.dp)
                        )
                    }
                }

                Divider()

                /* Input fields */

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    text = "Digital Sales Room Name",
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis
                )

                // Each keystroke replaces name, which recomposes the dialog and re-evaluates the
                // Create button's enabled flag.
                TextField(
                    value = name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    onValueChange = { name = it },
                    placeholder = { Text("Enter a name for your digital sales room") },
                    singleLine = true,
                    maxLines = 1,
                )

                // Only the selected option's title string reaches this dialog; the Privacy value
                // itself stays inside the child.
                BuildDsrDialogPrivacy(
                    onPrivacyOption = { privacy = it }
                )

                Divider(modifier = Modifier.padding(vertical = 12.dp))

                /* Button */

                Button(
                    onClick = {
                        coroutineScope.launch {
                            // This request is made with addToken set to true, using whatever name
                            // and privacy are current when Create is tapped.
                            val shareUrl = shareViewModel.getShareUrl(
                                context = context,
                                mediaIds = mediasIds,
                                privacySetting = privacy,
                                title = name,
                                addToken = true
                            )

                            // A null URL is turned into an empty string, so the caller must treat
                            // "" as no link rather than expect null.
                            onCreateDsr(shareUrl ?: "")

                            // Dismissing after the callback keeps the order safe: closing first
                            // could cancel this coroutine's scope before onCreateDsr runs.
                            onDismissRequest()
                        }
                    },
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(56.dp)
                        .align(Alignment.End),
                    enabled = name.isNotEmpty(),
                    colors = ButtonDefaults.buttonColors(backgroundColor = AdrTheme.colorScheme.secondary)
                ) {
                    Text("Create")
                }
            }
        }
    }
}

@Composable
private fun BuildDsrDialogPrivacy(
    onPrivacyOption: (String) -> Unit
) {
    // The info tooltip hides itself after 3000 ms or when tapped, and it draws no arrow.
    val builder = rememberBalloonBuilder {
        setAutoDismissDuration(3000L)
        setPadding(4)
        setDismissWhenClicked(true)
        setIsVisibleArrow(false)
    }

    val privacyList = Privacy.values()
    // The local selection starts at the first enum entry and is destructured into its value and
    // setter. It is separate from the parent's privacy string, which only changes when an option
    // is tapped.
    val (privacy, onOptionSelected) = remember { mutableStateOf(privacyList[0]) }

    Column {
        Row() {
            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(horizontal = 8.dp, vertical = 12.dp),
                text = "Privacy",
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis
            )
            Balloon(
                builder = builder,
                balloonContent = {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = "Select privacy.",
                        color = Color.White,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center
                    )
                },
            ) {
                Icon(
                    modifier = Modifier,
                    imageVector = Icons.Outlined.Info,
                    tint = AdrTheme.colorScheme.text,
                    contentDescription = "Privacy"
                )
            }
        }

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each Privacy entry gets one row. Tapping the row or its radio button runs the same
            // two steps: report the title upward, then mark that entry selected here.
            Privacy.values().forEach {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = (it == privacy),
                            onClick = {
                                onPrivacyOption(it.title)
                                onOptionSelected(it)
                            }
                        )
                ) {
                    // The radio button repeats the row's handler, so a tap that lands on the
                    // button itself behaves the same as a tap elsewhere in the row.
                    RadioButton(
                        selected = (it == privacy),
                        onClick = {
                            onPrivacyOption(it.title)
                            onOptionSelected(it)
                        }
                    )
                    Text(
                        text = it.title,
                        modifier = Modifier.padding(top = 12.dp)
                    )
                }
            }
        }
    }
}
