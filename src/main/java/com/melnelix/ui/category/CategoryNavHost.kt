/*
 * Hosts navigation between category screens, drawing a CategoryViewScreen for each CategoryView
 * route on the stack. View mode, the selecting category id and the selected media ids come from
 * the caller and are passed through. This host only turns screen events into navigation or calls
 * back to the caller. Opening a child category either hands off its VPT public URL or pushes a new
 * route, and it is cached in both cases. Opening a parent pops back to it or starts a new stack
 * from it.
 */
package com.melnelix.ui.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.melnelix.data.models.Category
import com.melnelix.data.models.ContentItem
import com.melnelix.data.models.FileRecord
import com.melnelix.data.models.Media
import com.melnelix.ui.category.view.CategoryViewScreen
import com.melnelix.ui.common.components.content.ContentViewMode
import com.melnelix.ui.common.util.MediaViewerConfiguration
import com.melnelix.ui.common.util.toMediaViewerConfiguration
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.NavHost
import dev.olshevski.navigation.reimagined.popUpTo
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.replaceAll

@Composable
internal fun CategoryNavHost(
    navController: NavController<CategoryRouting>,
    initCategory: Category?,
    navigationParentLabel: String,
    onNavigateToParent: () -> Unit,
    onOpenMedia: (MediaViewerConfiguration) -> Unit,
    onAddCategoryToCache: (Category) -> Unit,
    onUpdateMediaIds: (List<Int>) -> Unit,
    contentViewMode: ContentViewMode,
    onContentViewModeChange: (ContentViewMode) -> Unit,
    selectingCategoryId: Int,
    onSelectingCategoryIdChange: (Int) -> Unit,
    selectedMediaIds: Set<Int>,
    onSelectedMediaIdsChange: (Set<Int>) -> Unit,
    onOpenMediaActions: (List<Int>, allAreFavorites: Boolean) -> Unit,
    onOpenVpt: (String) -> Unit,
    defaultBackgroundImage: FileRecord?,
    modifier: Modifier = Modifier
) {
    // LocalContext can only be read during composition, so it is captured here for use inside the
    // onOpenItem lambda, which runs later on a click.
    val context = LocalContext.current

    NavHost(navController) { routing ->
        when(routing) {
            is CategoryRouting.CategoryView -> {
                val categoryId = routing.categoryId
                // Go back to the parent if it is already on the back stack, otherwise start a new stack from it
                val onOpenParent: (Category) -> Unit = remember(navController, onAddCategoryToCache) {
                    { parentCategory ->
                        if (!navController.popUpTo { it is CategoryRouting.CategoryView && it.categoryId == parentCategory.id }) {
                            // This branch is reached only when popUpTo finds no CategoryView for
                            // the parent on the stack.
                            onAddCategoryToCache(parentCategory)
                            // replaceAll drops the whole current stack, so pressing back
                            // afterwards will not return to this child screen.
                            navController.replaceAll(CategoryRouting.CategoryView(parentCategory.id))
                        }
                    }
                }
                val onOpenItem: (ContentItem) -> Unit = { contentItem ->
                    if (contentItem is Category) {
                        // When the category has a vpt, only onOpenVpt runs, because let returns
                        // Unit and the navigate after ?: is skipped. Navigation happens only when
                        // vpt is null.
                        contentItem.vpt?.let { onOpenVpt(it.publicUrl) }
                            ?: navController.navigate(CategoryRouting.CategoryView(contentItem.id))
                        onAddCategoryToCache(contentItem)
                    } else if (contentItem is Media) {
                        // Media is not routed through this NavController. The caller receives a
                        // viewer configuration built with the captured context.
                        onOpenMedia(contentItem.toMediaViewerConfiguration(context))
                    }
                }
                // Turning selection on marks this screen's category as the selecting one; turning it
                // off clears the selecting id.
                val onSelectCategory: (selectionMode: Boolean) -> Unit = { selectionMode ->
                    onSelectingCategoryIdChange(if (selectionMode) categoryId else 0)
                }
                // Only the screen whose id equals selectingCategoryId is selecting. For example,
                // with 12, only category 12's screen is selecting, and the 0 written on deselect
                // matches no screen unless a category has id 0.
                val isSelecting = selectingCategoryId == categoryId

                // The arguments are positional, so their order must match CategoryViewScreen's
                // parameter list.
                CategoryViewScreen(
                    categoryId,
                    initCategory,
                    navigationParentLabel,
                    onNavigateToParent,
                    onOpenParent,
                    onOpenItem,
                    onUpdateMediaIds,
                    contentViewMode,
                    onContentViewModeChange,
                    isSelecting,
                    onSelectCategory,
                    selectedMediaIds,
                    onSelectedMediaIdsChange,
                    onOpenMediaActions,
                    defaultBackgroundImage,
                    modifier
                )
            }
        }
    }
}
