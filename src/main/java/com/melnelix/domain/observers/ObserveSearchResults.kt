/*
 * Abstract FlowInteractor contract turning a query, tag set and sort order into a list of
 * ContentItem.
 */
package com.melnelix.domain.observers

import com.melnelix.data.models.ContentItem
import com.melnelix.data.models.Tag
import com.melnelix.domain.FlowInteractor

abstract class ObserveSearchResults : FlowInteractor<ObserveSearchResults.Params, List<ContentItem>>() {
    /**
     * searchRemote defaults to false, while query, tags and sort must always be given.
     */
    data class Params(
        val query: String,
        val tags: Set<Tag>,
        val searchRemote: Boolean = false,
        val sort: Sort,
    )

    enum class Sort { Az, Za, MostRelevant }
}
