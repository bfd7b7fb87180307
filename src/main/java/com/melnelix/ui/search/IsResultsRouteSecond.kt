/*
 * Predicate that matches only the search results route.
 */
package com.melnelix.ui.search

internal object IsResultsRouteSecond : (SearchRouting) -> Boolean {
  override fun invoke(it: SearchRouting): Boolean = it == SearchRouting.Results
}
