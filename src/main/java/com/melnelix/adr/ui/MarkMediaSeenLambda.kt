/*
 * Marks each listed media id as seen, one repository call per id in list order. An empty list
 * makes no calls.
 */
package com.melnelix.adr.ui

import kotlinx.coroutines.CoroutineScope

internal class MarkMediaSeenLambda(
    private val mediaIds: List<Int>,
    private val viewModel: MainActivityViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        mediaIds.forEach { viewModel.mediaRepository.markAsSeen(listOf(it)) }
    }
}
