/*
 * Gives any SessionUser the SessionUserDetail fields through a safe cast, returning null when the
 * object lacks that interface or leaves the field unset.
 */
package com.melnelix.domain.models

import com.melnelix.data.models.Account
import com.melnelix.data.models.ContentGroup
import com.melnelix.data.models.SessionUser
import com.melnelix.data.models.User

val SessionUser.account: Account?
    get() = (this as? SessionUserDetail)?.account

val SessionUser.user: User?
    get() = (this as? SessionUserDetail)?.user

val SessionUser.selectedContentGroup: ContentGroup?
    get() = (this as? SessionUserDetail)?.selectedContentGroup
