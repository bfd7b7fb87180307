/*
 * Dagger module that maps ten observer interfaces to their implementation classes, so code asking
 * for an observer interface gets the matching Impl. It holds only abstract @Binds methods and no
 * state, and takes effect only once a component includes it.
 */
package com.melnelix.domain.impl.di

import com.melnelix.domain.impl.observers.ObserveCarouselDetailImpl
import com.melnelix.domain.impl.observers.ObserveCategoryDetailImpl
import com.melnelix.domain.impl.observers.ObserveCollectionDetailImpl
import com.melnelix.domain.impl.observers.ObserveContentGroupDetailImpl
import com.melnelix.domain.impl.observers.ObserveLanguageDetailImpl
import com.melnelix.domain.impl.observers.ObserveMediaDetailImpl
import com.melnelix.domain.impl.observers.ObserveSearchResultsImpl
import com.melnelix.domain.impl.observers.ObserveSelectableContentGroupsImpl
import com.melnelix.domain.impl.observers.ObserveSessionDetailImpl
import com.melnelix.domain.impl.observers.ObserveUserDetailImpl
import com.melnelix.domain.observers.ObserveCarouselDetail
import com.melnelix.domain.observers.ObserveCategoryDetail
import com.melnelix.domain.observers.ObserveCollectionDetail
import com.melnelix.domain.observers.ObserveContentGroupDetail
import com.melnelix.domain.observers.ObserveLanguageDetail
import com.melnelix.domain.observers.ObserveMediaDetail
import com.melnelix.domain.observers.ObserveSearchResults
import com.melnelix.domain.observers.ObserveSelectableContentGroups
import com.melnelix.domain.observers.ObserveSessionDetail
import com.melnelix.domain.observers.ObserveUserDetail

import dagger.Binds
import dagger.Module

@Module
interface ObserverModule {
    @Binds
    fun bindObserveCategoryDetail(observeCategoryDetailImpl: ObserveCategoryDetailImpl): ObserveCategoryDetail

    @Binds
    fun bindObserveCollectionDetail(observeCollectionDetailImpl: ObserveCollectionDetailImpl): ObserveCollectionDetail

    @Binds
    fun bindObserveContentGroupDetail(observeContentGroupDetailImpl: ObserveContentGroupDetailImpl): ObserveContentGroupDetail

    @Binds
    fun bindObserveLanguageDetail(observeLanguageDetailImpl: ObserveLanguageDetailImpl): ObserveLanguageDetail

    @Binds
    fun bindObserveMediaDetail(observeMediaDetailImpl: ObserveMediaDetailImpl): ObserveMediaDetail

    /**
     * No scope is set on these bindings, so whether an Impl is shared or created per request
     * depends on how the Impl class itself is declared.
     */
    @Binds
    fun bindObserveSearchResults(observeSearchResultsImpl: ObserveSearchResultsImpl): ObserveSearchResults

    @Binds
    fun bindObserveSelectableContentGroups(observeSelectableContentGroupsImpl: ObserveSelectableContentGroupsImpl): ObserveSelectableContentGroups

    @Binds
    fun bindObserveSessionDetail(observeSessionDetailImpl: ObserveSessionDetailImpl): ObserveSessionDetail

    @Binds
    fun bindObserveUserDetail(observeUserDetailImpl: ObserveUserDetailImpl): ObserveUserDetail

    @Binds
    fun bindObserverCarouselDetail(observeCarouselDetailImpl: ObserveCarouselDetailImpl): ObserveCarouselDetail

}
