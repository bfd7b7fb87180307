package com.melnelix.domain.observers

import com.melnelix.domain.SubjectInteractor
import com.melnelix.domain.models.SessionDetail
import kotlinx.coroutines.flow.StateFlow

abstract class ObserveSessionDetail : SubjectInteractor<Unit, SessionDetail>() {
    /**
     * Narrowed to StateFlow, so a current value is always readable.
     */
    abstract override val flow: StateFlow<SessionDetail>
}
