/*
 * Shows a modal dialog that lists share destinations and reports which one the user taps. A tap on
 * a row goes to onSelectedOption, while the close button and the dialog's own dismiss events both
 * go to onDismissRequest. Picking a target does not call onDismissRequest, so the caller decides
 * whether to close the dialog afterwards. The header, divider, gap and target rows all sit in one
 * LazyColumn, so the whole content scrolls together.
 */
package com.melnelix.ui.common.components.dialogs.share

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.melnelix.ui.common.R
import com.melnelix.ui.common.util.localizedStringResource

/**
 * By default this lists every value from ShareOptionTarget.values(), in declaration order. An
 * empty list shows only the header, divider and gap. The caller's modifier is applied to the
 * LazyColumn inside the Surface, not to the Dialog itself.
 */
@Composable
fun ShareOptionsDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    shareTargets: List<ShareOptionTarget> = ShareOptionTarget.values().toList(),
    onSelectedOption: (ShareOptionTarget) -> Unit
) {
    // Dialog calls onDismissRequest on a back press or a tap outside, but it does not hide itself.
    // The caller must stop composing this function for the dialog to close.
    Dialog(
        onDismissRequest = onDismissRequest
    ) {
        Surface {
            LazyColumn(
                modifier = modifier.padding(horizontal = 16.dp, vertical = 16.dp)
            ) {
                // The header is a lazy item rather than a fixed bar, so it scrolls off when the
                // target list is long.
                item {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // maxLines = 1 with Ellipsis keeps the title on one line, so the close
                        // button stays in the header's first row.
                        Text(
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp),
                            text = "Share Now",
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // The weighted Spacer takes all the width the title and button leave over,
                        // which pushes the close button to the far end of the row.
                        Spacer(modifier = Modifier.weight(1f))
                        // The close button reuses onDismissRequest, so it takes the same path as a
                        // back press or an outside tap.
                        IconButton(
                            onClick = onDismissRequest
                        ) {
                            Icon(
                                modifier = Modifier.size(14.dp),
                                painter = painterResource(R.drawable.ic_close),
                                contentDescription = null
                            )
                        }
                    }

                }

                item {
                    Divider()
                }

                item {
                    Spacer(modifier = Modifier.height(8.dp))
                }

                // The order of modifiers matters here. clickable comes first, so the tap area
                // covers the outer 4dp padding, and the border is drawn 4dp inside it. Adjacent
                // rows therefore show 8dp between their borders, yet taps in that gap still select
                // a row.
                items(shareTargets) { target ->
                    Box(
                        modifier = Modifier
                            .clickable { onSelectedOption(target) }
                            .padding(4.dp)
                            .border(BorderStroke(1.dp, Color.LightGray.copy(alpha = 0.5f)))
                            .padding(horizontal = 12.dp, vertical = 8.dp)
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // padding is applied before size, so the 40dp dark circle gets an 8dp
                            // margin around it. The 20dp icon is centred inside the circle.
                            Box(
                                modifier = Modifier
                                    .padding(8.dp)
                                    .size(40.dp)
                                    .background(Color.DarkGray, CircleShape),
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    modifier = Modifier.size(20.dp),
                                    painter = painterResource(target.iconResId),
                                    contentDescription = null
                                )
                            }
                            Column(
                                modifier = Modifier.fillMaxHeight(),
                                verticalArrangement = Arrangement.Center
                            ) {
                                // The label gets one ellipsized line, so a long localized label
                                // does not push the description down.
                                Text(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp),
                                    text = localizedStringResource(target.labelResId),
                                    fontWeight = FontWeight.Bold,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                                // The fixed 80dp height makes every row the same height, whether a
                                // target's description is short or long.
                                Text(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(80.dp)
                                        .padding(horizontal = 16.dp),
                                    text = localizedStringResource(target.labelDescriptionResId),
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
