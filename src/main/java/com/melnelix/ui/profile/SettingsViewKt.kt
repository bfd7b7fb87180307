/*
 * Renders a settings screen as a black, scrollable list grouped into sections. SettingsView walks
 * a map of section titles to item lists and emits a sticky header for each section, followed by
 * one row per item. Each row shows an optional icon, a localized label picked from the item's
 * type, the item's current value and a right arrow, and reports taps through the callback. No
 * state is held here; the caller owns the map and handles selections.
 */
package com.melnelix.ui.profile

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnelix.ui.common.R
import com.melnelix.ui.common.util.localizedStringResource

/**
 * The opt-in is required because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SettingsView(
    settingsListItems: Map<String, List<SettingsItem>>,
    onSettingsItemSelected: (SettingsItem) -> Unit,
    modifier: Modifier,
) {
    // Padding comes before background, so the 100dp at the bottom lies outside the painted black
    // area.
    Column(
        modifier = modifier
            .padding(bottom = 100.dp)
            .background(Color.Black)
            .fillMaxHeight().fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LazyColumn {
            // Sections appear in the map's iteration order, and each key becomes the header text
            // verbatim, without localization.
            settingsListItems.forEach { (key, schematerms) ->
                stickyHeader {
                    SettingsHeader(
                        key
                    )
                }
                // Items are not given stable keys, so the lazy list tracks them by position within
                // the section.
                items(schematerms) {
                    SettingsListItem(it, onSettingsItemSelected)
                }
            }
        }
    }
}

@Composable
internal fun SettingsListItem(
    item: SettingsItem,
    onSettingsItemSelected: (SettingsItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole 80dp row is the tap target, and tapping it passes the item itself back to the
    // caller.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(80.dp)
            .clickable {
                onSettingsItemSelected.invoke(item)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The content row's weight of 99 and the separator's weight of 1 share the 80dp
            // height, giving 79.2dp of content and a 0.8dp white line.
            Row(
                modifier = Modifier
                    .weight(99f).fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This row and the value row both have weight 1, so the label and the value each
                // get half of the row's width.
                Row(
                    modifier = modifier.weight(1f).fillMaxHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Spacer(modifier = Modifier.width(5.dp))
                    // The icon and its 8dp gap appear only when iconResId is non-null; otherwise
                    // the label starts right after the 5dp spacer.
                    item.iconResId?.let {
                        Icon(
                            painter = painterResource(id = it),
                            contentDescription = null,
                            modifier = modifier.size(20.dp),
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    // The label is looked up from the item's type rather than its value, and it is
                    // cut to one line within its half of the row.
                    Text(
                        text = localizedStringResource(localizationKey(item.key)),
                        modifier = Modifier
                            .padding(5.dp),
                        maxLines = 1,
                        style = MaterialTheme.typography.body1
                    )
                }
                Row(
                    modifier = modifier.weight(1f).fillMaxHeight(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The value string is shown as given, in gray, and is truncated to one line.
                    Text(
                        text = item.value,
                        modifier = Modifier
                            .padding(10.dp),
                        color = Color.Gray,
                        maxLines = 1,
                        style = MaterialTheme.typography.body2
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_right),
                        contentDescription = null,
                        modifier = modifier.size(20.dp),
                    )
                }

            }
            // Thin white separator below the item
            Row(
                modifier = modifier
                    .weight(1f).fillMaxWidth().background(Color.White),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
            }
        }
    }
}

@Composable
internal fun SettingsHeader(
    section: String,
    modifier: Modifier = Modifier,
) {
    // The black background lets the sticky header hide the rows scrolling beneath it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(Color.Black),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = section,
            maxLines = 1,
            style = MaterialTheme.typography.h4
        )
    }
}

/**
 * The when has no else branch, so every SettingsItemType must be mapped here or the file will not
 * compile.
 */
private fun localizationKey(key: SettingsItemType) =
    when (key) {
        SettingsItemType.BASIC_INFO -> R.string.profile_basic_info_title
        SettingsItemType.CONTENT_GROUP -> R.string.current_group_label
        SettingsItemType.LANGUAGE_SELECT -> R.string.language_selection_label
        SettingsItemType.UPDATES -> R.string.profile_update_title
        SettingsItemType.ABOUT -> R.string.profile_about_title
        SettingsItemType.DOWNLOADS -> R.string.profile_downloads_title
    }
