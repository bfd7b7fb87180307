/*
 * Renders a category's page in Compose: a breadcrumb trail, a banner, its sub-categories and its
 * own medias, in ribbon or grid layout, with an optional multi-select mode for the medias. The
 * public CategoryViewScreen gets a Hilt view model and prefers the category from its UI state over
 * the one passed in. It reports the shown media ids upward, then hands everything to a private
 * overload that builds the layout. The caller owns the selection flag, view mode and selected ids;
 * this code only reads them or changes them through callbacks. Inside one LazyColumn, the
 * categories and contents extensions add the items, and a BoxWithConstraints supplies the width
 * from which the grid column count is derived.
 */
package com.melnelix.ui.category.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.rememberAsyncImagePainter
import com.melnelix.data.models.Category
import com.melnelix.data.models.ContentItem
import com.melnelix.data.models.FileRecord
import com.melnelix.data.models.Media
import com.melnelix.domain.models.CategoryDetail
import com.melnelix.domain.models.medias
import com.melnelix.domain.models.parentCategory
import com.melnelix.domain.models.subCategories
import com.melnelix.ui.common.components.Breadcrumb
import com.melnelix.ui.common.components.BreadcrumbTrail
import com.melnelix.ui.common.components.content.ContentViewMode
import com.melnelix.ui.common.components.content.ContentViewOptions
import com.melnelix.ui.common.components.dialogs.media.MediaAction
import com.melnelix.ui.common.theme.AdrTheme
import com.melnelix.ui.common.util.getHiltViewModelFactory
import com.melnelix.ui.common.util.LocalLocalizer
import com.melnelix.ui.common.util.snackbar.LocalSnackbarHostState
import kotlin.math.max
import kotlinx.coroutines.launch

private val CategoryMediaActions = MediaAction.values().asList() - MediaAction.ViewInfo

@Composable
fun CategoryViewScreen(
    categoryId: Int,
    category: Category?,
    navigationParentLabel: String,
    onNavigateToParent: () -> Unit,
    onOpenParentCategory: (Category) -> Unit,
    onOpenContentItem: (ContentItem) -> Unit,
    onUpdateMediaIds: (mediaIds: List<Int>) -> Unit,
    contentViewMode: ContentViewMode,
    onContentViewModeChange: (contentViewMode: ContentViewMode) -> Unit,
    isSelectingContent: Boolean,
    onIsSelectingContentChange: (isSelecting: Boolean) -> Unit,
    selectedMediaIds: Set<Int>,
    onSelectedMediaIdsChange: (selectedIds: Set<Int>) -> Unit,
    onOpenMediaActions: (mediaIds: List<Int>, final: Boolean) -> Unit,
    defaultBackgroundImage: FileRecord?,
    modifier: Modifier = Modifier
) {
    // Hilt-backed view model scoped to the current store owner
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The view model is keyed to the store owner from LocalViewModelStoreOwner, so screens sharing
    // that owner share one CategoryViewModel; the checkNotNull above fails at once when no owner
    // is provided.
    val viewModel: CategoryViewModel = viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = getHiltViewModelFactory(viewModelStoreOwner)
    )
    // collectAsState makes each new UI state trigger recomposition of this function.
    val uiState by viewModel.uiState.collectAsState()

    // SideEffect runs after every successful composition, so the current categoryId is passed to
    // the view model on each recomposition, not only when it changes.
    SideEffect {
        viewModel.updateCategoryId(categoryId)
    }

    // The view model's category wins; the passed-in category is only shown until the UI state
    // holds one.
    val subcomposeCategory = uiState.category ?: category

    // Keyed on the shown category, yet read from the UI state only: while uiState.category is null
    // this list is empty, even if the passed-in category has medias.
    val subCategoryMediaIds = remember(subcomposeCategory) {
        uiState.category?.medias.orEmpty().map(Media::id)
    }

    // Reports ids after each composition. It sends the category's own media ids when there are
    // any, otherwise those of its sub-categories, otherwise an empty list. For example, a
    // CategoryDetail with no own medias and sub-categories holding ids 1, 2 and 3 reports [1, 2,
    // 3].
    SideEffect {
        if (subCategoryMediaIds.isEmpty()) {
            if (subcomposeCategory != null) {
                // When no direct media ids were found, subcategory media ids are gathered only from
                // a CategoryDetail; any other Category type reports an empty list here.
                val subCategoryContentIds = (subcomposeCategory as? CategoryDetail)
                    ?.subCategories
                    ?.flatMap {
                        it.medias.orEmpty().map(Media::id)
                    }
                    .orEmpty()

                onUpdateMediaIds(subCategoryContentIds)
            } else {
                // With no category from either source, the caller still receives a list, an empty
                // one.
                onUpdateMediaIds(emptyList())
            }
        } else {
            onUpdateMediaIds(subCategoryMediaIds)
        }
    }

    // The scope is tied to this composition, so a favorite toggle still running is cancelled when
    // the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Composition locals are read here because .current cannot be called inside the coroutine
    // launched below.
    val snackbarHostState = LocalSnackbarHostState.current
    val localizer = LocalLocalizer.current

    // Nothing is drawn while neither source has a category.
    if (subcomposeCategory != null) {
        CategoryViewScreen(
            category = subcomposeCategory,
            navigationParentLabel = navigationParentLabel,
            onNavigateToParent = onNavigateToParent,
            onOpenParentCategory = onOpenParentCategory,
            onOpenContentItem = onOpenContentItem,
            contentViewMode = contentViewMode,
            onContentViewModeChange = onContentViewModeChange,
            isSelectingContent = isSelectingContent,
            onIsSelectingContentChange = onIsSelectingContentChange,
            selectedMediaIds = selectedMediaIds,
            onSelectedMediaIdsChange = onSelectedMediaIdsChange,
            onMediaInFavoritesChange = { media, isFavorite ->
                coroutineScope.launch {
                    // Each toggle is launched as its own coroutine, off the click callback that
                    // triggers it.
                    handleFavoriteToggle(
                        viewModel = viewModel,
                        media = media,
                        inFavorites = isFavorite,
                        snackbarHostState = snackbarHostState,
                        localizer = localizer
                    )
                }
            },
            onOpenMediaActions = onOpenMediaActions,
            defaultBackgroundImage = defaultBackgroundImage,
            modifier = modifier,
        )
    }
}

/**
 * Builds the layout for a non-null category: breadcrumbs above a single LazyColumn, whose items
 * depend on the selection mode and on whether the category has medias.
 */
@Composable
private fun CategoryViewScreen(
    category: Category,
    navigationParentLabel: String,
    onNavigateToParent: () -> Unit,
    onOpenParentCategory: (Category) -> Unit,
    onOpenContentItem: (ContentItem) -> Unit,
    contentViewMode: ContentViewMode,
    onContentViewModeChange: (contentViewMode: ContentViewMode) -> Unit,
    isSelectingContent: Boolean,
    onIsSelectingContentChange: (isSelecting: Boolean) -> Unit,
    selectedMediaIds: Set<Int>,
    onSelectedMediaIdsChange: (selectedIds: Set<Int>) -> Unit,
    onMediaInFavoritesChange: (media: Media, isInFavorites: Boolean) -> Unit,
    onOpenMediaActions: (mediaIds: List<Int>, final: Boolean) -> Unit,
    defaultBackgroundImage: FileRecord?,
    modifier: Modifier = Modifier
) {
    val subCategories = category.subCategories
    val medias = category.medias

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CategoryBreadcrumbTrail(
            category = category,
            navigationParentLabel = navigationParentLabel,
            onNavigationParentClick = onNavigateToParent,
            onParentCategoryClick = onOpenParentCategory
        )

        // BoxWithConstraints exposes maxWidth, which both list sections use to compute the number
        // of grid columns.
        BoxWithConstraints {
            LazyColumn(
                modifier = Modifier.fillMaxWidth()
            ) {
                // While selecting, the banner and sub-categories are left out, so the list holds
                // only the selection row and the medias.
                if (!isSelectingContent) {
                    categories(
                        category = category,
                        subCategories = subCategories,
                        contentViewMode = contentViewMode,
                        onContentItemClick = onOpenContentItem,
                        defaultBackgroundImage = defaultBackgroundImage,
                        onContentViewModeChange = onContentViewModeChange,
                        boxWithConstraintsScope = this@BoxWithConstraints
                    )
                }

                // The medias section and its header row are added only when the category has at
                // least one media.
                if (!medias.isNullOrEmpty()) {
                    if (isSelectingContent) {
                        // The total passed to the row is medias.size. Select all puts every media
                        // id of this category into the selection, and unselect all sends an empty
                        // set.
                        item {
                            ContentSelectionActionsRow(
                                numSelectedMedias = selectedMediaIds.size,
                                totalSelectableMedias = medias.size,
                                onSelectAll = { onSelectedMediaIdsChange(medias.map(Media::id).toSet()) },
                                onUnselectAll = { onSelectedMediaIdsChange(setOf()) }
                            )
                        }
                    } else {
                        // Outside selection the header row switches the view mode instead of
                        // changing the selection.
                        item {
                            ContentViewOptionsRow(
                                currentViewMode = contentViewMode,
                                onViewModeSelected = onContentViewModeChange
                            )
                        }
                    }

                    // Medias use the same view mode as the sub-categories above them.
                    contents(
                        contents = medias,
                        contentViewMode = contentViewMode,
                        isSelectingContent = isSelectingContent,
                        selectedContentIds = selectedMediaIds,
                        onSelectedContentIdsChange = onSelectedMediaIdsChange,
                        onIsSelectingContentChange = { isSelecting ->
                            if (isSelecting) {
                                onSelectionEnabled(
                                    onIsSelectingContentChange = onIsSelectingContentChange,
                                    selectedMediaIds = selectedMediaIds,
                                    onSelectedMediaIdsChange = onSelectedMediaIdsChange,
                                    medias = medias
                                )
                            } else {
                                onIsSelectingContentChange(false)
                            }
                        },
                        onMediaInFavoritesChange = onMediaInFavoritesChange,
                        onOpenMediaActions = onOpenMediaActions,
                        onContentItemClick = onOpenContentItem,
                        defaultBackgroundImage = defaultBackgroundImage,
                        boxWithConstraintsScope = this@BoxWithConstraints
                    )
                }
            }
        }
    }
}

/**
 * The category banner, then its sub-categories in the chosen view mode. A category without medias
 * of its own gets the view mode options here, since no options row is shown above its medias.
 */
private fun LazyListScope.categories(
    category: Category,
    subCategories: List<Category>?,
    contentViewMode: ContentViewMode,
    onContentItemClick: (ContentItem) -> Unit,
    defaultBackgroundImage: FileRecord?,
    onContentViewModeChange: (ContentViewMode) -> Unit,
    boxWithConstraintsScope: BoxWithConstraintsScope,
) {
    item { CategoryBannerItem(category) }
    if (category.medias.isNullOrEmpty()) {
        item { CategoryViewModeHeader(contentViewMode, onContentViewModeChange) }
    }
    // Sub-categories are never selectable here: isSelectingContent is false and the grid gets an
    // empty selection and no-op callbacks. This section is only added outside selection mode.
    when (contentViewMode) {
        ContentViewMode.Ribbon -> categoryRibbonView(
            subCategories = subCategories,
            medias = null,
            onContentItemClick = onContentItemClick,
            isSelectingContent = false,
            defaultBackgroundImage = defaultBackgroundImage,
        )
        // Grid columns come from the width. A width of 500dp gives 500 / 160 = 3.125, truncated to
        // 3 columns; 100dp truncates to 0, which is raised to 1.
        ContentViewMode.Grid -> categoryGridView(
            subCategories = subCategories,
            medias = null,
            onContentItemClick = onContentItemClick,
            isSelectingContent = false,
            onIsSelectingContentChange = {},
            selectedMediaIds = emptySet(),
            onSelectedMediaIdsChange = {},
            onMediaInFavoritesChange = { _, _ -> },
            onOpenMediaActions = { _, _ -> },
            defaultBackgroundImage = defaultBackgroundImage,
            nColumns = boxWithConstraintsScope.gridColumns(),
        )
    }
}

/**
 * The category's medias in the chosen view mode; only the grid lets them be selected.
 */
private fun LazyListScope.contents(
    contents: List<Media>,
    contentViewMode: ContentViewMode,
    isSelectingContent: Boolean,
    selectedContentIds: Set<Int>,
    onSelectedContentIdsChange: (Set<Int>) -> Unit,
    onIsSelectingContentChange: (Boolean) -> Unit,
    onMediaInFavoritesChange: (Media, Boolean) -> Unit,
    onOpenMediaActions: (List<Int>, Boolean) -> Unit,
    onContentItemClick: (ContentItem) -> Unit,
    defaultBackgroundImage: FileRecord?,
    boxWithConstraintsScope: BoxWithConstraintsScope,
) = when (contentViewMode) {
    // The ribbon view receives the selection flag but no selection callbacks, so only the grid can
    // change the selected ids.
    ContentViewMode.Ribbon -> categoryRibbonView(
        subCategories = null,
        medias = contents,
        onContentItemClick = onContentItemClick,
        isSelectingContent = isSelectingContent,
        defaultBackgroundImage = defaultBackgroundImage,
    )
    ContentViewMode.Grid -> categoryGridView(
        subCategories = null,
        medias = contents,
        onContentItemClick = onContentItemClick,
        isSelectingContent = isSelectingContent,
        onIsSelectingContentChange = onIsSelectingContentChange,
        selectedMediaIds = selectedContentIds,
        onSelectedMediaIdsChange = onSelectedContentIdsChange,
        onMediaInFavoritesChange = onMediaInFavoritesChange,
        onOpenMediaActions = onOpenMediaActions,
        defaultBackgroundImage = defaultBackgroundImage,
        nColumns = boxWithConstraintsScope.gridColumns(),
    )
}

/**
 * One grid column per 160dp of available width, at least one.
 */
private fun BoxWithConstraintsScope.gridColumns() = max((maxWidth / 160.dp).toInt(), 1)

/**
 * Turns selection on, keeping only the selected ids that belong to these medias; ids left from
 * another category are dropped.
 */
private fun onSelectionEnabled(
    onIsSelectingContentChange: (isSelecting: Boolean) -> Unit,
    selectedMediaIds: Set<Int>,
    onSelectedMediaIdsChange: (selectedIds: Set<Int>) -> Unit,
    medias: List<Media>,
) {
    // The flag is set before the pruned set is sent. For example, selected {4, 9} with medias 4
    // and 5 becomes {4}. Each id is checked against the whole media list, so the cost grows with
    // selected ids times medias.
    onIsSelectingContentChange(true)
    onSelectedMediaIdsChange(selectedMediaIds.filterTo(mutableSetOf()) { id -> medias.any { it.id == id } })
}

@Composable
private fun CategoryBreadcrumbTrail(
    category: Category,
    navigationParentLabel: String,
    onNavigationParentClick: () -> Unit,
    onParentCategoryClick: (Category) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered per category only: a later change of navigationParentLabel or of the click
    // callbacks is not picked up until the category changes.
    val breadcrumbs = remember(category) {
        val breadcrumbCategories = category.getBreadcrumbCategories()

        buildList {
            // The first crumb always leads back to the navigation parent, whatever the depth of
            // the category.
            add(Breadcrumb(
                label = navigationParentLabel,
                onClick = onNavigationParentClick
            ))

            // Ancestors become clickable crumbs that open that category. The current category is
            // last in the list and is matched by equality; its crumb has no click handler.
            breadcrumbCategories.forEach { breadcrumbCategory ->
                if (breadcrumbCategory != category) {
                    add(Breadcrumb(
                        label = breadcrumbCategory.name,
                        onClick = { onParentCategoryClick(breadcrumbCategory) }
                    ))
                } else {
                    add(Breadcrumb(label = breadcrumbCategory.name))
                }
            }
        }
    }

    BreadcrumbTrail(
        breadcrumbs = breadcrumbs,
        modifier = modifier
    )
}

@Composable
internal fun CategoryBanner(
    category: Category,
    modifier: Modifier = Modifier
) {
    // The box centers the text band over the image. Without a background image, the box is only as
    // tall as the text band.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // When present, the image fills the width at 240dp high and is cropped to fit.
        category.backgroundImageFileRecord?.let { backgroundImageFileRecord ->
            Image(
                painter = rememberAsyncImagePainter(backgroundImageFileRecord),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(240.dp),
                contentScale = ContentScale.Crop
            )
        }

        // The text band has a fixed 64dp height and 24dp padding on each side.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = category.name,
                color = Color.White,
                maxLines = 1,
                style = MaterialTheme.typography.h2
            )

            // A blank description, including one of only whitespace, adds no second text.
            if (category.description.isNotBlank()) {
                Text(
                    text = category.description,
                    color = Color.White,
                    maxLines = 4,
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}

@Composable
internal fun ContentViewOptionsRow(
    currentViewMode: ContentViewMode,
    onViewModeSelected: (viewMode: ContentViewMode) -> Unit,
    modifier: Modifier = Modifier
) {
    // The view options sit at the end edge, on the theme background color.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AdrTheme.colorScheme.background),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ContentViewOptions(
            currentViewMode = currentViewMode,
            onViewModeSelected = onViewModeSelected
        )
    }
}

@Composable
internal fun ContentSelectionActionsRow(
    numSelectedMedias: Int,
    totalSelectableMedias: Int,
    onSelectAll: () -> Unit,
    onUnselectAll: () -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AdrTheme.colorScheme.surfaceVariant,
) {
    // The select-all control on the start side and the unselect text on the end side share one
    // box.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(
                horizontal = 16.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The whole row is the click target for select all; it is clipped to the small shape so
        // the click ripple follows that shape.
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(4.dp)
                .clip(AdrTheme.shapes.small)
                .clickable(
                    onClick = onSelectAll
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Checked only when the counts match, e.g. 5 of 5 selected. With onCheckedChange null
            // the checkbox takes no clicks itself, and the row handles them. Clicking when all are
            // already selected selects them all again rather than clearing them.
            Checkbox(
                checked = numSelectedMedias == totalSelectableMedias,
                onCheckedChange = null,
                colors = CheckboxDefaults.colors()
            )

            Spacer(modifier = Modifier.width(8.dp))

            Text(
                text = "Select All",
                style = AdrTheme.typography.body2
            )

            Spacer(modifier = Modifier.width(8.dp))

            // Shows the total number of medias, not the number selected, in a dimmed color.
            Text(
                text = totalSelectableMedias.toString(),
                color = LocalContentColor.current.copy(alpha = ContentAlpha.disabled),
                style = AdrTheme.typography.body2
            )
        }

        // Unselect All is drawn dimmed whether or not anything is selected.
        Text(
            text = "Unselect All",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(4.dp)
                .clip(AdrTheme.shapes.small)
                .clickable(
                    onClick = onUnselectAll
                ),
            color = LocalContentColor.current.copy(alpha = ContentAlpha.disabled),
            style = MaterialTheme.typography.body2
        )
    }
}

/**
 * Recurses up parentCategory and then appends this, so the root comes first: C under B under A
 * yields [A, B, C]. The recursion depth equals the length of the chain.
 */
private fun Category.getBreadcrumbCategories(): List<Category> {
    return this.parentCategory?.getBreadcrumbCategories().orEmpty() + this
}
