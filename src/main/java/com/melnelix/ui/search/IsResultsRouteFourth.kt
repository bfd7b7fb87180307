/*
 * Navigation predicate matching only the search results route.
 */
package com.melnelix.ui.search

internal object IsResultsRouteFourth : (SearchRouting) -> Boolean {
  override fun invoke(it: SearchRouting): Boolean = it == SearchRouting.Results
}
