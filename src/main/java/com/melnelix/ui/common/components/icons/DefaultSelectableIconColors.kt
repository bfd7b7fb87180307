/*
 * Supplies the icon, border and background colors of a selectable icon for each combination of
 * selected and enabled. Each of the three color functions picks from its own trio of colors, with
 * disabled taking precedence over selected. The choice is wrapped in rememberUpdatedState, so
 * composables read it as a State that follows the latest inputs. Value-based equals and hashCode
 * over all nine colors make instances with the same colors compare equal, which fits the
 * @Immutable promise to Compose.
 */
package com.melnelix.ui.common.components.icons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

@Immutable
internal class DefaultSelectableIconColors(
    private val iconColor: Color,
    private val selectedIconColor: Color,
    private val disabledIconColor: Color,
    private val borderColor: Color,
    private val selectedBorderColor: Color,
    private val disabledBorderColor: Color,
    private val backgroundColor: Color,
    private val selectedBackgroundColor: Color,
    private val disabledBackgroundColor: Color,
) : SelectableIconColors {

    /**
     * Represents the icon color for this icon.
     *
     * @param selected whether the icon is selected
     * @param enabled whether the icon is enabled
     */
    @Composable
    override fun iconColor(
        selected: Boolean,
        enabled: Boolean
    ): State<Color> {
        // The enabled check comes first, so selected = true with enabled = false yields
        // disabledIconColor, not selectedIconColor.
        return rememberUpdatedState(
            if (!enabled) disabledIconColor
            else if (selected) selectedIconColor
            else iconColor
        )
    }

    /**
     * Represents the border color for this icon.
     *
     * @param selected whether the icon is selected
     * @param enabled whether the icon is enabled
     */
    @Composable
    override fun borderColor(
        selected: Boolean,
        enabled: Boolean
    ): State<Color> {
        // Same precedence as iconColor: disabled, then selected, then the default border.
        return rememberUpdatedState(
            if (!enabled) disabledBorderColor
            else if (selected) selectedBorderColor
            else borderColor
        )
    }

    /**
     * Represents the background color for this icon.
     *
     * @param selected whether the icon is selected
     * @param enabled whether the icon is enabled
     */
    @Composable
    override fun backgroundColor(
        selected: Boolean,
        enabled: Boolean,
    ): State<Color> {
        // Same precedence again; an enabled, unselected icon gets backgroundColor.
        return rememberUpdatedState(
            if (!enabled) disabledBackgroundColor
            else if (selected) selectedBackgroundColor
            else backgroundColor
        )
    }

    /**
     * Equal only when the other object has exactly this class and all nine colors match pair by
     * pair.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DefaultSelectableIconColors

        if (iconColor != other.iconColor) return false
        if (selectedIconColor != other.selectedIconColor) return false
        if (disabledIconColor != other.disabledIconColor) return false
        if (borderColor != other.borderColor) return false
        if (selectedBorderColor != other.selectedBorderColor) return false
        if (disabledBorderColor != other.disabledBorderColor) return false
        if (backgroundColor != other.backgroundColor) return false
        if (selectedBackgroundColor != other.selectedBackgroundColor) return false
        if (disabledBackgroundColor != other.disabledBackgroundColor) return false

        return true
    }

    /**
     * Combines the nine color hashes by multiplying by 31 in the same field order equals checks,
     * so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = iconColor.hashCode()
        result = 31 * result + selectedIconColor.hashCode()
        result = 31 * result + disabledIconColor.hashCode()
        result = 31 * result + borderColor.hashCode()
        result = 31 * result + selectedBorderColor.hashCode()
        result = 31 * result + disabledBorderColor.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + selectedBackgroundColor.hashCode()
        result = 31 * result + disabledBackgroundColor.hashCode()
        return result
    }
}
