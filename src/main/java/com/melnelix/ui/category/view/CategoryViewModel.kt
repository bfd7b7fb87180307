/*
 * Exposes a category's detail to the UI as a state flow, driven by a selected category id. Callers
 * set the id through updateCategoryId, and a coroutine started in init restarts the detail
 * observation for each new id, copying each non-null category into the UI state. Favorite toggling
 * is a separate suspending call that returns the use case's result.
 */
package com.melnelix.ui.category.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.domain.observers.ObserveCategoryDetail
import com.melnelix.domain.usecases.UpdateMediaInFavoritesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CategoryViewModel @Inject constructor(
    observeCategoryDetail: ObserveCategoryDetail,
    private val updateMediaInFavoritesUseCase: UpdateMediaInFavoritesUseCase
) : ViewModel() {

    /**
     * Holds only the selected id; it starts at 0, so an observation runs for id 0 before any
     * caller sets one.
     */
    private val viewModelState = MutableStateFlow(CategoryViewModelState())

    internal val _uiState = MutableStateFlow(CategoryViewUiState())

    val uiState: StateFlow<CategoryViewUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Repeated ids are skipped, so setting the same id again does not restart the
            // observation; a different id cancels the inner collection, so an old category stops
            // reaching the UI state.
            viewModelState
                .map { it.categoryId }
                .distinctUntilChanged()
                .collectLatest { categoryId ->
                    observeCategoryDetail(
                        ObserveCategoryDetail.Params(
                            categoryId = categoryId,
                            // Two levels: the sub-categories' own sub-categories and medias fill the
                            // ribbons. Parents carry only what the breadcrumb needs.
                            depth = 2,
                            observeParentDepth = 0
                        )
                    )
                        .filterNotNull()
                        .collectLatest { category ->
                            _uiState.update {
                                // Nulls are filtered above, so the state keeps the last category
                                // instead of clearing.
                                it.copy(category = category)
                            }
                        }
                }
        }
    }

    fun updateCategoryId(categoryId: Int) {
        viewModelState.update {
            it.copy(categoryId = categoryId)
        }
    }

    /**
     * Wraps the single id in a list for the use case.
     */
    suspend fun updateMediaInFavorites(mediaId: Int, inFavorites: Boolean): Boolean {
        val params = UpdateMediaInFavoritesUseCase.Params(listOf(mediaId), inFavorites)

        return updateMediaInFavoritesUseCase(params)
    }
}
