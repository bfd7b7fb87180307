/*
 * Extension properties on ObserveSessionDetail derive narrower flows from its flow. The
 * collections flow is built on the selected group flow, so each emission is mapped in two steps.
 */
package com.melnelix.domain.observers

import com.melnelix.data.models.Collection
import com.melnelix.data.models.ContentGroup
import com.melnelix.domain.models.collections
import com.melnelix.domain.models.selectedContentGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

val ObserveSessionDetail.selectedContentGroupFlow: Flow<ContentGroup?>
    get() = flow.map { it.selectedContentGroup }

/**
 * Emits null whenever no content group is selected.
 */
val ObserveSessionDetail.collectionsFlow: Flow<List<Collection>?>
    get() = selectedContentGroupFlow.map { it?.collections }
