/*
 * Composes AdrTheme with account and group themes held in Compose state and records the primary
 * and secondary colours on each recomposition. Supplying themes replaces the defaults, and a
 * colour that fails to parse falls back to the default. A second test composes ProvideLocalizer
 * and checks that a label in the localization map wins over the string resource, and that the
 * resource returns once the key leaves the map.
 */
package com.melnelix.ui.common.theme

import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.melnelix.data.impl.local.db.entities.ModusThemeEntity
import com.melnelix.data.models.ModusTheme
import com.melnelix.ui.common.R
import com.melnelix.ui.common.theme.color.AdrPaletteTokens
import com.melnelix.ui.common.util.ProvideLocalizer
import com.melnelix.ui.common.util.localizedStringResource
import org.junit.Assert.assertEquals
import org.junit.Rule
import com.melnelix.registeringTestActivity
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account and group colours over the default scheme, and labels from the localization map. */
@RunWith(RobolectricTestRunner::class)
class AdrThemeTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule val rules: TestRule = registeringTestActivity(compose)

    /**
     * Only the colour differs between themes; the other fields are fixed or empty.
     */
    private fun theme(color: String): ModusTheme = ModusThemeEntity(
        id = 1, accountId = 7, groupId = 3, categoryId = 0, color = color,
        tertiaryColor = "", secondaryColor = "", logo = null, image = null, background_image = null,
    )

    @Test fun theAccountAndGroupColoursReplaceTheDefaultsWhenThemesArrive() {
        var accountTheme by mutableStateOf<ModusTheme?>(null)
        var groupTheme by mutableStateOf<ModusTheme?>(null)
        // Overwritten by each composition of the content, so after waitForIdle it holds the latest
        // scheme.
        var colours = Color.Unspecified to Color.Unspecified
        compose.setContent {
            AdrTheme(accountTheme = accountTheme, groupTheme = groupTheme) {
                colours = AdrTheme.colorScheme.primary to AdrTheme.colorScheme.secondary
            }
        }
        compose.waitForIdle()
        // With both themes null the scheme keeps its palette defaults.
        assertEquals(AdrPaletteTokens.darkTeal to AdrPaletteTokens.accentBlue, colours)

        accountTheme = theme("#0B3D91")
        groupTheme = theme("#FF8800")
        compose.waitForIdle()
        // The account colour becomes primary and the group colour secondary; "#0B3D91" parses to
        // Color(0xFF0B3D91), fully opaque.
        assertEquals(Color(0xFF0B3D91) to Color(0xFFFF8800), colours)

        // A colour that does not parse keeps the default.
        groupTheme = theme("not a colour")
        compose.waitForIdle()
        // Only the group colour fails to parse, so the account's primary stays and secondary goes
        // back to its default.
        assertEquals(Color(0xFF0B3D91) to AdrPaletteTokens.accentBlue, colours)
    }

    @Test fun aLabelComesFromTheLocalizationMapBeforeTheStringResource() {
        var localizationMap by mutableStateOf(mapOf("Collections title" to "Bibliothèque"))
        var labels = listOf<String>()
        compose.setContent {
            ProvideLocalizer(localizationMap = localizationMap) {
                labels = listOf(
                    localizedStringResource(R.string.collections_title),
                    localizedStringResource(R.string.dsr_title),
                )
            }
        }
        compose.waitForIdle()
        // The collections label is in the map and takes its value; the sales rooms label is not,
        // so it comes from the string resource.
        assertEquals(listOf("Bibliothèque", "Digital sales rooms"), labels)

        localizationMap = mapOf("Digital Sales Rooms title" to "Salles de vente")
        compose.waitForIdle()
        // The new map no longer holds the collections key, so that label falls back to its
        // resource while the sales rooms label is now mapped.
        assertEquals(listOf("Collections", "Salles de vente"), labels)
    }
}
