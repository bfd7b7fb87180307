/*
 * Shows the user's digital sales rooms as a Compose screen driven by the `uiState` of
 * `DigitalSalesRoomViewModel`. `DigitalSalesRoomListScreen` collects that state, asks the view
 * model to refresh while the connection is available, and shows a count header, a filter drop-down
 * and the list. When the filtered list is empty it shows an empty state with navigation actions
 * instead. Each row's options icon feeds a `DialogNavHost` that shows `DsrActionsDialog` for a
 * `DsrDialogRouting.DsrActions` route, and the dialog's actions get a coroutine scope tied to this
 * composition. Row avatars are laid out by how many users a room has, with a "+N" badge for larger
 * groups.
 */
package com.melnelix.ui.dsr.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melnelix.ui.common.components.AdrTopAppBar
import com.melnelix.ui.common.components.DropDownMenu
import com.melnelix.ui.common.components.DropDownTitle
import com.melnelix.ui.common.components.content.Action
import com.melnelix.ui.common.components.content.ContentNoResults
import com.melnelix.ui.common.util.ConnectionState
import com.melnelix.ui.common.util.connectivityState
import com.melnelix.ui.common.util.getHiltViewModelFactory
import com.melnelix.ui.common.util.localizedStringResource
import com.melnelix.ui.dsr.DigitalSalesRoomView
import com.melnelix.ui.dsr.DigitalSalesRoomViewModel
import com.melnelix.ui.dsr.userInitials
import com.melnelix.ui.dsr.components.DsrActionsDialog
import dev.olshevski.navigation.reimagined.DialogNavHost
import dev.olshevski.navigation.reimagined.rememberNavController

@Composable
fun DigitalSalesRoomListScreen(
    onOpenNavigationDrawer: () -> Unit,
    onItemClick: (DigitalSalesRoomView) -> Unit,
    onNavigateToLibrary: () -> Unit,
    onNavigateToSearch: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The back stack starts empty, so the `DialogNavHost` below shows no dialog until a route is
    // pushed onto this controller.
    val navController = rememberNavController<DsrDialogRouting>(initialBackstack = emptyList())
    // Fails with `IllegalStateException` and this message if the composition has no
    // `ViewModelStoreOwner`, since the view model lookup below needs one.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The view model is stored in the local owner and built through the Hilt factory helper, so
    // composables under the same owner get the same instance.
    val viewModel: DigitalSalesRoomViewModel = viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = getHiltViewModelFactory(viewModelStoreOwner)
    )
    // Reading `.value` from this state inside the composable lambdas below subscribes those
    // scopes, so a new view model state recomposes the title, count, list and menu.
    val digitalSalesRoomViewState = viewModel.uiState
        .collectAsState()
    val connectionState = connectivityState()

    // Refresh the rooms whenever the device is online
    SideEffect {
        // `SideEffect` runs after every successful composition of this function, not only when
        // connectivity changes. `updateDsrs` is therefore called on each recomposition that
        // happens while the state is `Available`.
        if (connectionState.value === ConnectionState.Available) {
            viewModel.updateDsrs()
        }
    }
    // The app bar title is the localized string for the selected filter's `titleResId`. The title
    // callback is remembered per view model, so recompositions reuse one instance.
    Scaffold(
        modifier = modifier,
        topBar = {
            DigitalSalesRoomAppBar(
                onNavigationClick = onOpenNavigationDrawer,
                title = localizedStringResource(digitalSalesRoomViewState.value.selectedFilter.titleResId),
                onTitleClick = remember(viewModel) { ToggleMenuAction(viewModel) }
            )
        }
    ) { contentPadding ->
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Counts the filtered list, not all rooms; for example, a filter matching 3 rooms
                // shows "3 items", and one matching none shows "0 items".
                Text(
                    text = "${digitalSalesRoomViewState.value.filteredDigitalSalesRooms.size} items",
                    modifier = Modifier.padding(start = 16.dp),
                    color = Color.White.copy(alpha = 0.5f),
                    style = MaterialTheme.typography.body2
                )
            }
            Divider(color = Color.White.copy(alpha = 0.5f), thickness = 0.5.dp)
            // Gets the same filtered list as the count above, so the header and the rows always
            // agree. The options callback is remembered per `navController`.
            DigitalSalesRoomList(
                digitalSalesRoomViewState.value.filteredDigitalSalesRooms,
                onItemClick = onItemClick,
                onOptionsItemClick = remember(navController) { NavigateToDsrActions(navController) },
                onNavigateToLibrary = onNavigateToLibrary,
                onNavigateToSearch = onNavigateToSearch
            )
        }
        // Its open state and highlighted item both come from view model state, and the offered
        // filters are every `DsrDropMenuItem` constant in declaration order.
        DropDownMenu(
            expanded = digitalSalesRoomViewState.value.isFilterMenuOpen,
            menuItems = DsrDropMenuItem.values().toList(),
            activeItem = digitalSalesRoomViewState.value.selectedFilter,
            onItemSelected = remember(viewModel) { UpdateFilterAction(viewModel) },
            onDismissed = remember(viewModel) { ToggleMenuReference(viewModel) },
        )
    }
    // Activation runs in this composition's scope, so work still running when the screen
    // leaves composition is cancelled.
    val scope = rememberCoroutineScope()
    // Renders a dialog only for the route on top of the controller's back stack; with an empty
    // back stack nothing is drawn.
    DialogNavHost(navController) { routing ->
        when (routing) {
            is DsrDialogRouting.DsrActions -> {
                // Dismiss is remembered per `navController`, but the two activation callbacks are
                // rebuilt on every recomposition from the current scope, view model and route.
                DsrActionsDialog(
                    onDismissRequest = remember(navController) { PopDialogAction(navController) },
                    onActive = ActivateDsrAction(scope, viewModel, routing),
                    onInactive = ActivateDsrForcedAction(scope, viewModel, routing),
                )
            }
        }
    }
}

@Composable
private fun DigitalSalesRoomAppBar(
    onNavigationClick: () -> Unit,
    onTitleClick: () -> Unit,
    modifier: Modifier = Modifier,
    title: String,
) {
    // Wraps the shared `AdrTopAppBar` with a burger icon that calls `onNavigationClick`, a
    // clickable drop-down title and a black background.
    AdrTopAppBar(
        modifier = modifier,
        navigationIcon = {
            IconButton(
                onClick = onNavigationClick,
                content = {
                    Icon(
                        painter = painterResource(id = com.melnelix.ui.common.R.drawable.ic_burger_menu),
                        contentDescription = "Navigation Icon"
                    )
                })
        },
        title = {
            DropDownTitle(
                title = title,
                onClick = onTitleClick,
            )
        },
        backgroundColor = Color.Black
    )
}

@Composable
private fun DigitalSalesRoomList(
    list: List<DigitalSalesRoomView>,
    onItemClick: (DigitalSalesRoomView) -> Unit,
    onOptionsItemClick: (DigitalSalesRoomView) -> Unit,
    onNavigateToLibrary: () -> Unit,
    onNavigateToSearch: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // An empty list, including one emptied by the current filter, shows the no-results content
    // with two actions that leave for the library or search.
    if (list.isEmpty()) {
        ContentNoResults(
            iconResId = com.melnelix.ui.common.R.drawable.ic_digital_sales_room,
            title = "You haven\u2019t shared any assets yet.",
            description = "You can use Digital Sales Rooms to:\n- share information\n- collaborate and engage with buyers\n- see when your content is shared and opened for buyer intent signals",
            actions = listOf(
                Action(
                    label = "Go to your library to start sharing assets",
                    onAction = onNavigateToLibrary
                ),
                Action(
                    label = "Search for assets you\u2019d like to share",
                    onAction = onNavigateToSearch
                )
            )
        )
    } else {
        // Adds 60dp of padding below the last row.
        LazyColumn(
            modifier = modifier.padding(bottom = 60.dp)
        ) {
            // No key is given, so rows are identified by position, and a change in list order
            // reuses composition state by index.
            items(list) { dsr ->
                DigitalSalesRoomListItem(
                    dsr,
                    onItemClick = onItemClick,
                    onOptionsItemClick = onOptionsItemClick,
                )
            }
        }
    }
}

@Composable
internal fun DigitalSalesRoomListItem(
    view: DigitalSalesRoomView,
    onItemClick: (DigitalSalesRoomView) -> Unit,
    onOptionsItemClick: (DigitalSalesRoomView) -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole card is clickable and opens the room. The outer `Box` also lets the options icon
    // sit over the card's top-end corner.
    Box(
        modifier = modifier
            .clickable { onItemClick(view) },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .padding(24.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // The avatar area always takes 60dp of width, even with no users, so titles line up
            // across rows.
            DigitalSalesIconsUser(view = view)
            Spacer(modifier = Modifier.width(16.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = view.title,
                    style = MaterialTheme.typography.body1
                )
                Spacer(modifier = Modifier.height(4.dp))
                // Long previews are cut to two lines with an ellipsis.
                Text(
                    text = view.preview,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.body2
                )
                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Archived rooms read "Inactive" in half-transparent white; all others read
                    // "Active" in green.
                    Text(
                        text = if (view.archived) "Inactive" else "Active",
                        color = if (view.archived) Color.White.copy(alpha = 0.5f) else Color(0xFF65C38F),
                        fontSize = 12.sp,
                        style = MaterialTheme.typography.body2
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = view.timestamp,
                        color = Color(0xFF9F9F9F),
                        fontSize = 12.sp,
                        style = MaterialTheme.typography.body2
                    )
                }
            }
        }

        // Declared after the `Row`, so it draws on top and gets pointer input first. A tap on the
        // icon is therefore handled by this clickable and does not also open the room.
        Box(
            modifier = Modifier
                .padding(12.dp)
                .align(Alignment.TopEnd)
                .clickable { onOptionsItemClick(view) }
        ) {
            // A null content description gives the icon no accessibility label.
            Icon(
                painter = painterResource(id = com.melnelix.ui.common.R.drawable.ic_ellipsis_vertical),
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
        }
    }
}

@Composable
private fun DigitalSalesIconsUser(view: DigitalSalesRoomView) {
    // With no users, only a 60dp-wide empty box is drawn, keeping the column width without adding
    // height.
    if (view.users.isEmpty()) {
        Box(modifier = Modifier.width(60.dp))
    } else {
        Box(
            modifier = Modifier
                .height(100.dp)
                .width(60.dp),
            contentAlignment = Alignment.Center
        ) {
            // One user shows a single centered avatar, and two users sit side by side. Three or
            // more show one avatar above a row of two.
            if (view.users.size == 1) {
                DigitalSalesIconUser(initials = view.users.first().userInitials())
            } else if (view.users.size == 2) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    DigitalSalesIconUser(initials = view.users.first().userInitials())
                    DigitalSalesIconUser(initials = view.users[1].userInitials())
                }
            } else {
                Column(
                    modifier = Modifier.height(80.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    DigitalSalesIconUser(initials = view.users.first().userInitials())
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        DigitalSalesIconUser(initials = view.users[1].userInitials())
                        // More than three users: show a "+N" badge instead of the third avatar
                        if (view.users.size > 3) {
                            // The badge counts every user not shown as an avatar. For example, 5
                            // users show the first two avatars plus "+3" (5 − 2). Exactly three
                            // users take the branch below instead and show all three avatars.
                            val remain = view.users.size - 2
                            DigitalSalesIconUser(initials = "+${remain}")
                        } else {
                            // Only reached with exactly three users, so index 2 exists.
                            DigitalSalesIconUser(initials = view.users[2].userInitials())
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun DigitalSalesIconUser(initials: String) {
    // Each avatar is a 30dp black circle with 10sp white centered text. The same composable
    // renders both initials and the "+N" badge.
    Box(
        modifier = Modifier
            .size(30.dp)
            .background(Color.Black, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = initials,
            modifier = Modifier.padding(4.dp),
            color = Color.White,
            fontSize = 10.sp,
            textAlign = TextAlign.Center,
        )
    }
}
