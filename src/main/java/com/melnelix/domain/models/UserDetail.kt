/*
 * Extends User with a carousel list and media lists for basket, favorites, presentation and
 * downloads; each defaults to null, so implementers override only the lists they load.
 */
package com.melnelix.domain.models

import com.melnelix.data.models.Carousel
import com.melnelix.data.models.Media
import com.melnelix.data.models.User

interface UserDetail : User {
    val carousels: List<Carousel>?
        get() = null
    val basketMedias: List<Media>?
        get() = null
    val favoritesMedias: List<Media>?
        get() = null
    val presentationMedias: List<Media>?
        get() = null
    val downloadedMedias: List<Media>?
        get() = null
}
