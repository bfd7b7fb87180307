/*
 * Action that does nothing, for callbacks that need no behaviour.
 */
package com.melnelix.ui.search

object NoOpAction : () -> Unit {
  override fun invoke() {}
}
