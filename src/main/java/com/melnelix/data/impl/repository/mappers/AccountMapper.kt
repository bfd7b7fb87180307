package com.melnelix.data.impl.repository.mappers

import com.melnelix.data.impl.local.db.entities.AccountEntity
import com.melnelix.data.impl.remote.responses.dtos.AccountDto

/**
 * A missing setting gives false. Only a showMicroInNavBar value that converts to 1 turns on
 * microLearningEnabled.
 */
internal fun AccountDto.toEntity(): AccountEntity {
    return AccountEntity(
        id = id,
        name = name,
        microLearningEnabled = accountSettings["showMicroInNavBar"]?.toInt() == 1,
        downloadAllContent = downloadOptionDto.downloadAllContent,
        downloadAsIGo = downloadOptionDto.downloadAsIGo
    )
}
