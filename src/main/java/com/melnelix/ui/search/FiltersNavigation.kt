/*
 * Function object that opens the Filters dialog and converts each Tag into a TagViewer so the
 * dialog receives viewer items rather than raw tags.
 */
package com.melnelix.ui.search

import com.melnelix.data.models.Tag
import com.melnelix.ui.common.util.toTagViewer
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.navigate

class FiltersNavigation(
    private val dialogController: NavController<SearchDialogRouting>,
) : (List<Tag>) -> Unit {

    override fun invoke(tags: List<Tag>) {
        dialogController.navigate(
            destination = SearchDialogRouting.Filters(
                tagsResults = tags.map { tagItem ->
                    tagItem.toTagViewer()
                }
            )
        )
    }
}
