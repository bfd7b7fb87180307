/*
 * Streams a language joined with its labels, emitting again when either changes. createFlow
 * watches the language by id and, for each non-null value, switches to a labels flow whose items
 * wrap that language and its labels as one LanguageDetail. A missing language emits null.
 */
package com.melnelix.domain.impl.observers

import com.melnelix.data.models.Language
import com.melnelix.data.models.LanguageLabel
import com.melnelix.data.repositories.LanguageRepository
import com.melnelix.domain.models.LanguageDetail
import com.melnelix.domain.observers.ObserveLanguageDetail
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

class ObserveLanguageDetailImpl @Inject constructor(
    private val languageRepository: LanguageRepository
) : ObserveLanguageDetail() {
    override fun createFlow(params: Params): Flow<LanguageDetail?> {
        return if (params.languageId > 0) {
            val languageFlow = languageRepository.getLanguageFlow(params.languageId)
            channelFlow {
                // collectLatest cancels the inner labels collection when a newer language arrives,
                // so details built from a stale language are not sent.
                languageFlow.collectLatest {
                    if (it != null) {
                        getLanguageDetailFlow(it).collectLatest { detail -> send(detail) }
                    } else {
                        send(null)
                    }
                }
            }
        } else {
            // Ids of zero or below never reach the repository and give a single null.
            flowOf(null)
        }
    }

    private fun getLanguageDetailFlow(language: Language): Flow<LanguageDetail> {
        return languageRepository.getLanguageLabelsForLanguageFlow(language.id)
            .mapLatest { languageLabels ->
                object : LanguageDetail, Language by language {
                    override val labels: List<LanguageLabel> = languageLabels
                }
            }
    }
}
