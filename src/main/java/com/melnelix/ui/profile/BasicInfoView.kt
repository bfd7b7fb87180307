/*
 * Shows a profile's basic info as a scrolling list of labeled text fields, grouped into sections.
 * BasicInfoView walks the section map and emits a sticky header for each key, then one row per
 * item. Each row takes its label from localizationKey and passes every edit to the caller's
 * onInfoItemChanged, together with the item and the new text. The view keeps no state of its own,
 * so typed text only appears once the caller updates the map and recomposes, and isEditing turns
 * editing on or off for every field at once.
 */
package com.melnelix.ui.profile

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.ui.Scaffold

/**
 * The opt-in is needed because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BasicInfoView(
    infoListItems: Map<String, List<BasicInfoItem>>,
    isEditing: Boolean,
    onInfoItemChanged: (BasicInfoItem, String)-> Unit,
    modifier: Modifier
) {
    // Padding comes before background, so the black fill is drawn inside the padding and the 100dp
    // strip at the bottom stays unfilled.
    Column(
        modifier.padding(bottom = 100.dp)
            .background(Color.Black),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        LazyColumn {
            // Sections appear in the map's iteration order, and a section with an empty list still
            // gets a header with no rows under it.
            infoListItems.forEach { (section, listItems) ->
                stickyHeader { BasicInfoHeader(section) }
                // Only BIO items are shown as multi-line blobs, and every other type gets a
                // single-line field.
                items(listItems) { infoItem ->
                    BasicInfoListItem(
                        infoItem,
                        isEditing,
                        isBlob = infoItem.type == BasicInfoType.BIO,
                        onInfoItemChanged
                    )
                }
            }
        }
    }
}

@Composable
private fun BasicInfoListItem(
    item: BasicInfoItem,
    isEditing: Boolean,
    isBlob: Boolean,
    onInfoItemChanged: (BasicInfoItem, String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The height is set before the padding, so the content area is 10dp smaller than the row:
    // 190dp for a blob and 90dp otherwise.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(if (isBlob) 200.dp else 100.dp)
            .padding(5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                localizationKey(item.type),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body1
            )

            Spacer(Modifier.height(4.dp))

            Scaffold {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {

                    // The field shows item.value and does not keep its own text. EMAIL stays
                    // disabled even while editing. With numberOnly, only the keyboard type
                    // changes, so the typed text is still passed on unfiltered.
                    OutlinedTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        value = item.value,
                        enabled = isEditing && item.type != BasicInfoType.EMAIL,
                        singleLine = !isBlob,
                        maxLines = if (isBlob) 100 else 1,
                        keyboardOptions = if (item.numberOnly)
                            KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number)
                        else
                            KeyboardOptions.Default,
                        keyboardActions = KeyboardActions(
                            onNext = {}
                        ),
                        onValueChange = { onInfoItemChanged(item, it) },
                    )

                }
            }
        }
    }
}

@Composable
private fun BasicInfoHeader(
    section: String,
    modifier: Modifier = Modifier
) {
    // The black background matches the list, so rows that scroll under the pinned header are
    // hidden behind it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(Color.Black),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            section,
            maxLines = 1,
            style = MaterialTheme.typography.h4
        )
    }
}

/**
 * Returns a fixed English label for each type, which becomes the row's title.
 */
private fun localizationKey(type: BasicInfoType) : String {
    return when(type) {
        BasicInfoType.FIRST -> "First Name"
        BasicInfoType.LAST -> "Last Name"
        BasicInfoType.POSITION -> "Title"
        BasicInfoType.BIO -> "Bio"
        BasicInfoType.COMPANY -> "Company"
        BasicInfoType.EMAIL -> "Email"
        BasicInfoType.PHONE -> "Phone"
    }
}
