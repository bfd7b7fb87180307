/*
 * Abstract FlowInteractor contract needing no input and producing ContentGroup lists keyed by
 * Account.
 */
package com.melnelix.domain.observers

import com.melnelix.data.models.Account
import com.melnelix.data.models.ContentGroup
import com.melnelix.domain.FlowInteractor

abstract class ObserveSelectableContentGroups : FlowInteractor<Unit, Map<Account, List<ContentGroup>>>()
