/*
 * Shows one category screen with its own nested back stack, and wires it to CategoryRootViewModel.
 * The public CategoryUiRoot collects the view model's uiState and passes it, plus callbacks that
 * write back into the view model, to a private overload that draws a Scaffold with CategoryAppBar
 * on top and CategoryNavHost below. Selection mode is shared state: it is on when the top nested
 * destination is a CategoryView whose categoryId equals selectingCategoryId, and writing 0 turns
 * it off. The app bar's overflow button chooses media ids and calls onOpenMediaActions. The public
 * wrapper then loads those medias in a coroutine and opens the MediaActions dialog through the
 * home dialog controller.
 */
package com.melnelix.ui.category

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.melnelix.data.models.Category
import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.AdrTopAppBar
import com.melnelix.ui.common.components.content.ContentViewMode
import com.melnelix.ui.common.components.dialogs.HomeDialogRouting
import com.melnelix.ui.common.components.dialogs.LocalHomeDialogController
import com.melnelix.ui.common.components.dialogs.media.MediaAction
import com.melnelix.ui.common.components.icons.OverflowMenuIconButton
import com.melnelix.ui.common.theme.AdrTheme
import com.melnelix.ui.common.util.MediaViewerConfiguration
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.hiltViewModel
import com.melnelix.ui.common.util.toMediaViewerItem

import dev.olshevski.navigation.reimagined.NavBackHandler
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.rememberNavController

import kotlinx.coroutines.launch

/**
 * Wraps [CategoryView] with nested back stack handling from
 * [rememberNavController].
 */
@Composable
internal fun CategoryUiRoot(
    initCategoryId: Int,
    initCategory: Category?,
    initContentViewMode: ContentViewMode?,
    categoryMedias: List<MediaViewerItem>,
    onContentViewModeChanged: (ContentViewMode) -> Unit,
    navigationParentLabel: String,
    onNavigateToParent: () -> Unit,
    onOpenMedia: (MediaViewerConfiguration) -> Unit,
    onOpenVpt: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The collected uiState recomposes this function on each emission, so the lambdas built below
    // read the latest selectingCategoryId when they run.
    val viewModel: CategoryRootViewModel = hiltViewModel()
    val uiState by viewModel.uiState.collectAsState()
    // Captured here because toMediaViewerItem needs a Context inside the launched coroutine, where
    // composition locals cannot be read.
    val context = LocalContext.current
    // rememberCoroutineScope cancels this scope when the composable leaves composition, so a
    // pending getMedias call stops with it.
    val scope = rememberCoroutineScope()

    /*
     * Apply the view mode provided via arguments to the model after each
     * composition, if one was given.
     */
    SideEffect {
        initContentViewMode?.let(viewModel::updateContentViewMode)
    }

    val dialogController = LocalHomeDialogController.current
    // Set only inside onSelectMedias, where it records whether that toggle turned selection on and
    // so picks which id goes to the view model.
    var isSelectingMedias by remember { mutableStateOf(false) }

    // onContentViewModeChange reports the new mode to the caller and also writes it to the view
    // model, so uiState.contentViewMode follows the user's choice.
    CategoryUiRoot(
        uiRootState = uiState,
        categoryId = initCategoryId,
        category = initCategory,
        navigationParentLabel = navigationParentLabel,
        onNavigateToParent = onNavigateToParent,
        onOpenMedia = onOpenMedia,
        onAddCategoryToCache = viewModel::updateCachedCategory,
        onUpdateMediaIds = viewModel::updateMediaIds,
        onContentViewModeChange = {
            onContentViewModeChanged(it)
            viewModel.updateContentViewMode(it)
        },
        onSelectingCategoryIdChange = { selectingCategoryId ->
            viewModel.updateSelectingCategoryId(selectingCategoryId)
        },
        onSelectedMediaIdsChange = { viewModel.updateSelectedMediaIds(it) },
        onOpenVpt = onOpenVpt,
        onOpenMediaActions = { mediaIds, showContentSelection ->
            scope.launch {
                // getMedias is called from inside launch because it suspends, and the dialog opens
                // only after the medias have been converted to viewer items.
                val medias = viewModel.getMedias(mediaIds)
                    .map { it.toMediaViewerItem(context) }
                // isSelectAll holds whether this category was selecting when the dialog opened.
                // onSelectMedias toggles that and sets the selecting id to this category, or back to 0.
                dialogController.navigate(HomeDialogRouting.MediaActions(
                    mediaIds = mediaIds,
                    actions = CategoryMediaActions.toMutableStateList()
                        .apply {
                            // Do not provide action for selecting medias
                            // if not needed
                            if (!showContentSelection) {
                                // The caller passes showContentSelection as true only in Grid view
                                // mode, so in any other mode the dialog has no Select action.
                                remove(MediaAction.Select)
                            }
                        },
                    mediaItems = medias,
                    onSelectMedias = {
                        isSelectingMedias = uiState.selectingCategoryId != initCategoryId
                        viewModel.updateSelectingCategoryId(
                            if (isSelectingMedias) initCategoryId else 0
                        )
                    },
                    isSelectAll = uiState.selectingCategoryId == initCategoryId
                ))
            }
        },
        modifier = modifier
    )
}

/**
 * Holds no view model, so every state value comes in through uiRootState and every change goes out
 * through callbacks.
 */
@Composable
private fun CategoryUiRoot(
    uiRootState: CategoryRootUiState,
    categoryId: Int,
    category: Category?,
    navigationParentLabel: String,
    onNavigateToParent: () -> Unit,
    onOpenMedia: (MediaViewerConfiguration) -> Unit,
    onAddCategoryToCache: (Category) -> Unit,
    onUpdateMediaIds: (List<Int>) -> Unit,
    onContentViewModeChange: (ContentViewMode) -> Unit,
    onSelectingCategoryIdChange: (Int) -> Unit,
    onSelectedMediaIdsChange: (Set<Int>) -> Unit,
    onOpenVpt: (String) -> Unit,
    onOpenMediaActions: (List<Int>, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The nested stack always starts at this category's CategoryView, and opening a subcategory
    // pushes another CategoryView onto it.
    val navController = rememberNavController<CategoryRouting>(
        startDestination = CategoryRouting.CategoryView(categoryId)
    )
    // Example: if the top entry is CategoryView(5) and selectingCategoryId is 5, the result is
    // true. If the id is 0, or the top entry is not a CategoryView, the nullable id does not equal
    // the Int and the result is false. An empty stack also gives false.
    val isSelectingContent by derivedStateOf {
        navController.backstack.entries.lastOrNull()
            ?.destination
            ?.let { dest ->
                val categoryView = dest as? CategoryRouting.CategoryView
                categoryView?.categoryId == uiRootState.selectingCategoryId
            }
            ?: false
    }

    // Lets system back pop entries of this nested stack, so back moves between subcategories
    // before it leaves the screen.
    NavBackHandler(controller = navController)

    // Any push or pop on the nested stack gives a new backstack and resets the selecting id to 0,
    // so selection mode never carries over to another destination.
    LaunchedEffect(navController.backstack) { onSelectingCategoryIdChange(0) }

    // The content slot prefers the category cached in the view model and falls back to the
    // argument only while the cache is null.
    Scaffold(
        modifier = modifier,
        topBar = {
            CategoryAppBar(
                navigationParentLabel = navigationParentLabel,
                onNavigationIconClick = {
                   if (isSelectingContent) {
                       // During selection the navigation button only clears the selecting id, so
                       // the first tap cancels selection and does not leave the screen.
                       onSelectingCategoryIdChange(0)
                   } else {
                       // Outside selection mode the same button hands navigation to the parent
                       // through the caller's callback.
                       onNavigateToParent()
                   }
                },
                onOpenBulkMediaActions = {
                    val mediaIds = if (isSelectingContent && uiRootState.selectedMediaIds.isNotEmpty()) {
                        // The selection replaces the full list only while selecting and non-empty.
                        // For example, selecting with {3, 7} sends [3, 7], while selecting with
                        // nothing picked, or not selecting, sends every id in
                        // uiRootState.mediaIds.
                        uiRootState.selectedMediaIds
                    } else uiRootState.mediaIds

                    onOpenMediaActions(
                        mediaIds.toList(),
                        uiRootState.contentViewMode == ContentViewMode.Grid
                    )
                },
                isSelectingContent = isSelectingContent,
                numSelectedContentItems = uiRootState.selectedMediaIds.size
            )
        },
        content = {
            val category = uiRootState.cachedCategory
                ?: category

            CategoryNavHost(
                navController = navController,
                initCategory = category,
                navigationParentLabel = navigationParentLabel,
                onNavigateToParent = onNavigateToParent,
                onOpenMedia = onOpenMedia,
                onAddCategoryToCache = onAddCategoryToCache,
                onUpdateMediaIds = onUpdateMediaIds,
                contentViewMode = uiRootState.contentViewMode,
                onContentViewModeChange = onContentViewModeChange,
                selectingCategoryId = uiRootState.selectingCategoryId,
                onSelectingCategoryIdChange = onSelectingCategoryIdChange,
                selectedMediaIds = uiRootState.selectedMediaIds,
                onSelectedMediaIdsChange = onSelectedMediaIdsChange,
                onOpenMediaActions = onOpenMediaActions,
                onOpenVpt = onOpenVpt,
                defaultBackgroundImage = uiRootState.defaultBackgroundImage
            )
        }
    )
}

/**
 * The bar switches its navigation slot and title on isSelectingContent, while the overflow action
 * stays the same in both states.
 */
@Composable
private fun CategoryAppBar(
    navigationParentLabel: String,
    onNavigationIconClick: () -> Unit,
    onOpenBulkMediaActions: () -> Unit,
    isSelectingContent: Boolean,
    numSelectedContentItems: Int,
    modifier: Modifier = Modifier,
) {
    AdrTopAppBar(
        modifier = modifier,
        navigationIcon = {
            if (isSelectingContent) {
                // In selection mode a plain "Cancel" label takes the place of the back arrow, and
                // it uses the same click handler.
                Text(
                    text = "Cancel",
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .clickable(onClick = onNavigationIconClick)
                        .padding(8.dp),
                    style = AdrTheme.typography.body2
                )
            } else {
                // The clip comes before clickable, so the click ripple stays inside the rounded
                // 4.dp corners, and padding after it widens the touch area.
                Row(
                    modifier = modifier
                        .clip(RoundedCornerShape(4.dp))
                        .clickable(onClick = onNavigationIconClick)
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // contentDescription is null because the "Back to" text next to it already
                    // names the action for accessibility services.
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_left),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    Text(
                        text = "Back to $navigationParentLabel",
                        style = AdrTheme.typography.body2
                    )
                }
            }
        },
        title = {
            if (isSelectingContent) {
                // Only shown while selecting; for example, two picked items read "2 Selected", and
                // outside selection the title slot is left empty.
                Text(
                    text = "$numSelectedContentItems Selected",
                    style = AdrTheme.typography.h5
                )
            }
        },
        actions = {
            OverflowMenuIconButton(
                onClick = onOpenBulkMediaActions
            )
        }
    )
}
