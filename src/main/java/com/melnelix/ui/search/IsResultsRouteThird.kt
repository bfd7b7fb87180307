/*
 * True only when the given route is the results route.
 */
package com.melnelix.ui.search

internal object IsResultsRouteThird : (SearchRouting) -> Boolean {
  override fun invoke(it: SearchRouting): Boolean = it == SearchRouting.Results
}
