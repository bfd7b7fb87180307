/*
 * Closes the top search dialog by popping the dialog navigation stack.
 */
package com.melnelix.ui.search

import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.pop

internal class PopDialogAction(private val dialogController: NavController<SearchDialogRouting>) : () -> Unit {
  override fun invoke() {
    dialogController.pop()
  }
}
