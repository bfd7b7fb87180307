/*
 * Declares a search interactor that maps a query plus a set of tags to a list of content items.
 */
package com.melnelix.domain.usecases

import com.melnelix.data.models.ContentItem
import com.melnelix.data.models.Tag
import com.melnelix.domain.Interactor

/**
 * performs a search
 */
abstract class SearchUseCase : Interactor<SearchUseCase.Params, List<ContentItem>>() {

    /**
     * searchRemote is false unless a caller sets it.
     */
    data class Params(
        val query: String,
        val tags: Set<Tag>,
        val searchRemote: Boolean = false,
    )
}
