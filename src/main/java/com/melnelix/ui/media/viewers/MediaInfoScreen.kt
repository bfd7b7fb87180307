/*
 * Renders a read-only details screen for one media item: a back-navigation app bar above a padded
 * list of labelled fields and a row of tag chips. MediaInfoScreen passes the back callback to
 * MediaInfoAppBar. It hands each field's text to MediaInfoItem and the tag list to MediaInfoTags,
 * and both draw only an empty Box when given nothing to show. No state is kept; everything is
 * recomputed from the media argument on each composition.
 */
package com.melnelix.ui.media.viewers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnelix.ui.common.components.AdrTopAppBar
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.TagViewer

@Composable
fun MediaInfoScreen(
    media: MediaViewerItem,
    onNavigateToParent: () -> Unit,
    modifier: Modifier = Modifier
) {
    Scaffold(
        topBar = {
            MediaInfoAppBar(
                onNavigateToParent
            )
        },
    ) {
        // The caller's modifier styles the list, not the Scaffold, so the 24 dp padding is added
        // on top of whatever the caller passes.
        LazyColumn(
            modifier = modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // A single lazy item holds every field, so all of them are composed together and
            // spacedBy never applies between them. The gap between fields comes from
            // MediaInfoItem's trailing spacer instead.
            items(1) { _ ->
                MediaInfoItem("Title", media.mediaName)
                MediaInfoItem("Description", media.description)
                MediaInfoItem("File name", media.fileName)
                MediaInfoItem("Asset Type", media.mediaType.name)
                // A null timestamp becomes an empty string, which MediaInfoItem treats as absent,
                // so that field is skipped entirely.
                MediaInfoItem("Last Updated", media.updated ?: "")
                MediaInfoItem("Created on", media.created ?: "")
                MediaInfoTags(media.tags)
            }
        }
    }
}

@Composable
fun MediaInfoTags(tags: List<TagViewer>) {
    // With no tags, neither the "Tags" heading nor the row is drawn.
    if (tags.isNotEmpty()) {
        Column {
            Text(
                "Tags",
                color = Color.White.copy(alpha = 0.66f),
                style = MaterialTheme.typography.body1
            )
            Spacer(modifier = Modifier.height(8.dp))

            (
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Each tag becomes a dark chip in one non-wrapping row, with chips placed 12
                    // dp apart.
                    tags.forEach { tag ->
                        Box(
                            modifier = Modifier
                                .background(
                                    color = Color.DarkGray,
                                    shape = RoundedCornerShape(10)
                                )
                                .padding(6.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                tag.name,
                                modifier = Modifier.padding(4.dp),
                                color = Color.White,
                                fontSize = 10.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
                )
        }
    } else {
        Box(modifier = Modifier)
    }
}

@Composable
fun MediaInfoItem(
    label: String,
    value: String,
) {
    // An empty value hides both the label and the value, so a missing description leaves no
    // "Description" heading behind.
    if (value.isNotEmpty()) {
        Column {
            Text(
                label,
                color = Color.White.copy(alpha = 0.66f),
                style = MaterialTheme.typography.body1
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                value,
                color = Color.White,
                style = MaterialTheme.typography.body1
            )
            // This spacer separates consecutive fields, since they all share one lazy item.
            Spacer(modifier = Modifier.height(12.dp))
        }
    } else {
        Box(modifier = Modifier)
    }
}

@Composable
private fun MediaInfoAppBar(
    onNavigationClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A black bar whose back arrow calls onNavigationClick directly; the caller decides what
    // navigating back means.
    AdrTopAppBar(
        modifier = modifier,
        backgroundColor = Color.Black,
        navigationIcon = {
            IconButton(onClick = onNavigationClick) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = "Navigation Back"
                )
            }
        },
        title = {
            Text(text = "Information")
        }
    )
}
