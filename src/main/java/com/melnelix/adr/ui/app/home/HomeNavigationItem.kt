/*
 * Lists the five bottom navigation destinations. Each entry pairs a label string resource with a
 * drawable icon from the common UI module's R class.
 */
package com.melnelix.adr.ui.app.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melnelix.ui.common.R

/**
 * selectedIconResId defaults to null, and no entry sets it, so every item has only its base icon.
 */
enum class HomeNavigationItem(@StringRes val labelResId: Int, @DrawableRes val iconResId: Int, @DrawableRes val selectedIconResId: Int? = null) {
    Library(
        labelResId = R.string.bottom_navigation_item_library,
        iconResId = R.drawable.ic_home
    ),
    Search(
        labelResId = R.string.bottom_navigation_item_search,
        iconResId = R.drawable.icon_search,
    ),
    DigitalSalesRoom(
        labelResId = R.string.bottom_navigation_item_digital_sales_room,
        iconResId = R.drawable.icon_electrical_services,
    ),
    Basket(
        labelResId = R.string.bottom_navigation_item_basket,
        iconResId = R.drawable.icon_add_shopping_cart,
    ),
    Collections(
        labelResId = R.string.bottom_navigation_item_collections,
        iconResId = R.drawable.icon_auto_awesome_motion,
    ),
}
