/*
 * Abstract FlowInteractor contract taking only a language id and producing a nullable
 * LanguageDetail.
 */
package com.melnelix.domain.observers

import com.melnelix.domain.FlowInteractor
import com.melnelix.domain.models.LanguageDetail

abstract class ObserveLanguageDetail : FlowInteractor<ObserveLanguageDetail.Params, LanguageDetail?>() {
    data class Params(val languageId: Int)
}
