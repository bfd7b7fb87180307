/*
 * Runs navigation for digital sales rooms with a back stack that starts at the list route and a
 * host that draws the screen for the current route. Tapping a list item pushes a View route
 * carrying only that item's guid. The View branch then looks up the matching room in the view
 * model's collected uiState and opens its url, popping back to the list when the screen asks to go
 * to its parent.
 */
package com.melnelix.ui.dsr

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

import com.melnelix.ui.common.util.hiltViewModel
import com.melnelix.ui.dsr.list.DigitalSalesRoomListScreen
import com.melnelix.ui.dsr.view.DigitalSalesRoomViewScreen

import dev.olshevski.navigation.reimagined.NavBackHandler
import dev.olshevski.navigation.reimagined.NavHost
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.rememberNavController

@Composable
fun DigitalSalesRoomUiRoot(
    onOpenNavigationDrawer: () -> Unit,
    onNavigateToLibrary: () -> Unit,
    onNavigateToSearch: () -> Unit,
    runOnUiThread: (Runnable) -> Unit,
    modifier: Modifier = Modifier,
) {
    val navController = rememberNavController<DigitalSalesRoomRouting>(
        startDestination = DigitalSalesRoomRouting.List
    )

    // The state is collected here at the root so that the View branch can turn a guid back into a
    // room, and each new uiState recomposes the host.
    val viewModel = hiltViewModel<DigitalSalesRoomViewModel>()
    val uiState by viewModel.uiState.collectAsState()

    // Lets the system back press pop this controller's route stack.
    NavBackHandler(navController)

    NavHost(
        controller = navController
    ) { destination ->
        when (destination) {
            DigitalSalesRoomRouting.List -> {
                DigitalSalesRoomListScreen(
                    onOpenNavigationDrawer = onOpenNavigationDrawer,
                    onItemClick = { digitalSalesRoomView ->
                        navController.navigate(DigitalSalesRoomRouting.View(digitalSalesRoomView.guid))
                    },
                    onNavigateToLibrary = onNavigateToLibrary,
                    onNavigateToSearch = onNavigateToSearch,
                    modifier = modifier
                )
            }
            is DigitalSalesRoomRouting.View -> {
                // This requires the route's guid to match a room in the current digitalSalesRooms
                // list, because first throws NoSuchElementException when nothing matches.
                val digitalSalesRoomView = uiState.digitalSalesRooms.first {
                    it.guid == destination.digitalSalesRoomGuid
                }

                DigitalSalesRoomViewScreen(
                    url = digitalSalesRoomView.url,
                    onNavigateToParent = { navController.pop() },
                    runOnUiThread = runOnUiThread,
                    modifier = modifier
                )
            }
            else -> {}
        }
    }
}
