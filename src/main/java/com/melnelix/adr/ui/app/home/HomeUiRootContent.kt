package com.melnelix.adr.ui.app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.moveToTop
import dev.olshevski.navigation.reimagined.navigate

@Composable
fun HomeUiRootContent(
    navController: NavController<HomeRouting>
) {
    // The most recent backstack entry that maps to a bottom navigation item
    val homeNavigationItem by remember(navController) {
        // derivedStateOf means readers are only invalidated when the resolved item changes, not on
        // every backstack change that keeps the same item.
        derivedStateOf {
            // Newest entry first, so the innermost tab wins; yields null when no entry maps to a
            // bottom item.
            navController.backstack.entries
                .asReversed()
                .firstNotNullOfOrNull { it.destination.toHomeNavigationItem() }
        }
    }

    val onHomeNavigationItemSelected = remember(navController) {
        { item: HomeNavigationItem ->
            val moved = navController.moveToTop {
                it.toHomeNavigationItem() == item
            }

            // Only when no entry maps to the item is a fresh default route pushed.
            if (moved.not()) {
                navController.navigate(item.getDefaultRouting())
            }
        }
    }

    HomeBottomNavigation(
        currentNavigationItem = homeNavigationItem,
        onNavigationItemSelected = onHomeNavigationItemSelected
    )
}
