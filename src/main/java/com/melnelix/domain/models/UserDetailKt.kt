/*
 * Lets any User expose UserDetail lists through a safe cast. A null result means either a plain
 * User or an unset list, so it differs from an empty list.
 */
package com.melnelix.domain.models

import com.melnelix.data.models.Carousel
import com.melnelix.data.models.Media
import com.melnelix.data.models.User

val User.carousels: List<Carousel>?
    get() = (this as? UserDetail)?.carousels

val User.basketMedias: List<Media>?
    get() = (this as? UserDetail)?.basketMedias

val User.favoritesMedias: List<Media>?
    get() = (this as? UserDetail)?.favoritesMedias

val User.presentationMedias: List<Media>?
    get() = (this as? UserDetail)?.presentationMedias

val User.downloadedMedias: List<Media>?
    get() = (this as? UserDetail)?.downloadedMedias
