/*
 * Shows a horizontally paged carousel of slides that advances on its own, with a row of dots under
 * it and action buttons on each slide. CarouselPager shows a fallback splash image when the list
 * is empty. Otherwise it creates one pager state that serves three users: the HorizontalPager
 * scrolls it, the dot indicator reads it, and a coroutine scrolls it to the next page every ten
 * seconds. Each page is drawn by CarouselPagerItem, which picks an image by window size, overlays
 * the title and description, and hands the buttons to CarouselActionsRow, whose clicks go back to
 * the caller's callback.
 */
package com.melnelix.ui.library

import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.melnelix.data.models.Carousel
import com.melnelix.data.models.CarouselAction
import com.melnelix.ui.common.theme.fallBackSplashImage
import com.melnelix.ui.common.util.LocalWindowSize
import com.melnelix.ui.common.util.WindowSize
import com.melnelix.ui.common.util.localizeResource

import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

/**
 * The caller's modifier goes on the fallback Box in the empty case and on the pager in the other
 * case, never on the Box that wraps the pager.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun CarouselPager(
    carousels: List<Carousel>,
    onCarouselActionClick: (CarouselAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The empty list is handled here, so the pager branch below always has at least one page and
    // its modulo step never divides by zero.
    if (carousels.isEmpty()) {
        Box(
            modifier = modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

            val painter = rememberAsyncImagePainter(
                model = fallBackSplashImage()
            )

            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop
            )

        }
    } else {
        // The pager, the dot indicator and the auto-advance effect below all read this one state,
        // so a swipe by the user also moves the selected dot.
        val pagerState = rememberPagerState()

        // Auto-advance to the next page every 10 seconds, wrapping around at the end
        LaunchedEffect(key1 = Unit) {

            // The effect is keyed on Unit, so it starts once when this branch enters composition
            // and is not restarted when carousels changes; it is cancelled when the branch leaves
            // composition.
            yield()

            delay(10_000L)

            // The loop ends only through cancellation, which is checked at the suspending delay
            // and scroll calls.
            while (true) {

                // The page index wraps to the start, for example with 3 pages: from page 2, (2 +
                // 1) % 3 = 0 goes back to the first page.
                pagerState.animateScrollToPage(
                    page = (pagerState.currentPage + 1) % pagerState.pageCount,
                    animationSpec = tween(durationMillis = 600)
                )

                yield()
                // The wait starts after the 600 ms animation has finished, so each cycle lasts
                // about 10.6 seconds, and a manual swipe does not reset the timer.
                delay(10_000L)
            }
        }



        // The indicator is a second child of this Box, aligned to the bottom centre, so it is
        // drawn on top of the pager.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            HorizontalPager(
                count = carousels.size,
                itemSpacing = 0.dp,
                state = pagerState,
                reverseLayout = false,
                modifier = modifier
                    .fillMaxWidth()
            ) {
                // it is the page index, so page n shows carousels[n].
                CarouselPagerItem(
                    carousels[it],
                    onCarouselActionClick = onCarouselActionClick
                )
            }
            // This call reads currentPage and pageCount, so it recomposes as the pager settles on
            // a new page.
            CarouselPagerDotsIndicator(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 8.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                totalDots = pagerState.pageCount,
                selectedIndex = pagerState.currentPage,
                selectedColor = colorResource(id = localizeResource("theme_primary")),
                unSelectedColor = Color.White
            )
        }
    }
}

/**
 * Draws one 5 dp circle per page; a selectedIndex outside 0 until totalDots leaves every dot in
 * the unselected colour.
 */
@Composable
fun CarouselPagerDotsIndicator(
    modifier: Modifier,
    totalDots: Int,
    selectedIndex: Int,
    selectedColor: Color,
    unSelectedColor: Color,
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center
    ) {

        items(totalDots) { index ->
            if (index == selectedIndex) {
                Box(
                    modifier = Modifier
                        .size(5.dp)
                        .clip(CircleShape)
                        .background(selectedColor)
                )

            } else {
                Box(
                    modifier = Modifier
                        .size(5.dp)
                        .clip(CircleShape)
                        .background(unSelectedColor)
                )

            }

            // Gaps go only between dots, never after the last one, so 3 dots get 2 spacers; each
            // spacer is 2 dp of padding on each side, a 4 dp gap.
            if (index != totalDots - 1) {
                Spacer(modifier = Modifier.padding(horizontal = 2.dp, vertical = 0.dp))
            }

        }

    }
}


/**
 * Stacks a blurred, tinted background image under a vertically centred column of text and optional
 * buttons, all filling the page.
 */
@Composable
private fun CarouselPagerItem(
    carousel: Carousel,
    onCarouselActionClick: (CarouselAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxSize()
    ) {

        val windowSize = LocalWindowSize.current

        // Compact windows prefer the phone image and fall back to the general image when it is
        // null; other window sizes always use the general image.
        val phoneImageFileRecord =
            if (windowSize == WindowSize.Compact) {
                carousel.phoneImageFileRecord
                    ?: carousel.imageFileRecord
            } else {
                carousel.imageFileRecord
            }


        val painter = rememberAsyncImagePainter(
            model = phoneImageFileRecord
        )

        // Declared before the Column, so the text and buttons are drawn over it; it is blurred by
        // 2 dp and given a faint black colour-burn tint.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .blur(2.dp),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(
                Color.Black.copy(alpha = 0.1f),
                blendMode = BlendMode.ColorBurn
            )
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = carousel.title,
                style = MaterialTheme.typography.h2.copy(
                    color = Color.White
                )
            )
            // The description is capped at 4 lines, while the title has no line limit.
            Text(
                text = carousel.description,
                style = MaterialTheme.typography.body1.copy(
                    color = Color.White
                ),
                maxLines = 4
            )

            // Buttons appear only when there is a primary action, so a secondary action without a
            // primary one is never shown.
            carousel.primaryAction?.let { primaryAction ->
                Spacer(modifier = Modifier.height(8.dp))

                CarouselActionsRow(
                    primaryAction = primaryAction,
                    secondaryAction = carousel.secondaryAction,
                    onActionClick = onCarouselActionClick
                )
            }

        }

    }
}

/**
 * Each button passes its own action to onActionClick, so the caller tells the two apart by the
 * CarouselAction value it receives.
 */
@Composable
private fun CarouselActionsRow(
    primaryAction: CarouselAction,
    secondaryAction: CarouselAction?,
    onActionClick: (CarouselAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // Weight 1f lets the primary button fill the row when it is alone and share the width
        // equally when a secondary button is present.
        Button(
            modifier = Modifier.weight(1f),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = localizeResource("theme_primary"))
            ),
            onClick = { onActionClick(primaryAction) },
        ) {
            Text(
                text = primaryAction.text,
                style = MaterialTheme.typography.body1,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // The secondary button is outlined in white on a transparent background, placed 8 dp after
        // the primary button.
        if (secondaryAction != null) {

            Spacer(modifier = Modifier.width(8.dp))

            OutlinedButton(
                modifier = Modifier.weight(1f),
                border = BorderStroke(width = 1.dp, color = Color.White),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = Color.White
                ),
                onClick = { onActionClick(secondaryAction) },
            ) {

                Text(
                    text = secondaryAction.text,
                    style = MaterialTheme.typography.body1,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }

        }


    }
}
