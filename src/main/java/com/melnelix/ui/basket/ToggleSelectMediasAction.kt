package com.melnelix.ui.basket

/**
  * Toggles selecting medias in the basket.
  *
  * @param viewModel View model.
  */
private class ToggleSelectMediasAction(
    private val viewModel: BasketViewModel
) : () -> Unit {
    /**
     * Each call flips the selection state held in viewModel.
     */
    override fun invoke() {
        viewModel.toggleSelectMedias()
    }
}
