/*
 * Shows a read-only "About" screen for one collection, built from a CollectionViewer. A Scaffold
 * places a black top bar with a back arrow that calls onNavigateToParent, and the body lists
 * labelled fields such as title, description and author. Every field passes through
 * CollectionInfoItem, which draws a grey label over a white value and hides the row when the value
 * is empty.
 */
package com.melnelix.ui.collections.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.melnelix.ui.collections.R
import com.melnelix.ui.collections.util.CollectionViewer
import com.melnelix.ui.common.components.AdrTopAppBar

@Composable
fun CollectionInfoScreen(
    collection: CollectionViewer,
    onNavigateToParent: () -> Unit,
    modifier: Modifier = Modifier
) {
    Scaffold(
        topBar = {
            CollectionInfoAppBar(onNavigateToParent)
        },
        content = {
            LazyColumn(
                modifier = modifier.padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // A single lazy item holds all five rows, so spacedBy adds no gap between them;
                // the trailing spacer in each row spaces them instead.
                items(1) {
                    CollectionInfoItem(label = "Title", value = collection.name)
                    // A null description and a whitespace-only one both become "", so the row is
                    // hidden.
                    CollectionInfoItem(label = "Description", value = collection.description?.trim() ?: "")
                    // This value is never empty, so the row always appears: true gives "Private
                    // Collection", false gives "Promoted Collection".
                    CollectionInfoItem(label = "Asset Type", value = if (collection.isLocal) "Private Collection" else "Promoted Collection")
                    CollectionInfoItem(label = "Author", value = collection.authorName)
                    // createdOn is shown exactly as given, with no date formatting; null hides the
                    // row.
                    CollectionInfoItem(label = "Created On", value = collection.createdOn ?: "")
                }
            }
        }
    )
}

@Composable
private fun CollectionInfoItem(label: String, value: String) {
    // Empty values render an empty placeholder instead of a labelled row
    if (value.isEmpty()) {
        Box(Modifier)
        return
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            color = Color.White.copy(alpha = 0.66f),
            style = MaterialTheme.typography.body1,
        )
        // Puts a 4.dp gap between the label and its value.
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = value,
            color = Color.White,
            style = MaterialTheme.typography.body1,
        )
        // Separates this row from the next one, since all rows share one lazy item.
        Spacer(modifier = Modifier.height(12.dp))
    }
}

@Composable
private fun CollectionInfoAppBar(
    onNavigationClick: () -> Unit,
    modifier: Modifier = Modifier
){
    AdrTopAppBar(
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onNavigationClick) {
                Icon(
                    Icons.Filled.ArrowBack,
                    stringResource(id = R.string.back_button)
                )
            }
        },
        title = { Text("About", overflow = TextOverflow.Ellipsis) },
        backgroundColor = Color.Black
    )
}
