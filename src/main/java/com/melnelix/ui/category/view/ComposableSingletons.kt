/*
 * Keeps shared composable lambdas as object-level vals, so each one is created once and reused
 * rather than rebuilt at every call. The three divider lambdas run in LazyItemScope as list item
 * content. The back icon and title lambdas take no receiver.
 */
package com.melnelix.ui.category.view

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnelix.ui.common.R

/**
 * Category View Screen
 */
object CategoryViewScreenSingletons {

	internal val lambda1: @Composable LazyItemScope.() -> Unit = {
		Divider()
	}
}

/**
 * Category Ribbon View
 */
object CategoryRibbonViewSingletons {

	internal val lambda1: @Composable LazyItemScope.() -> Unit = {
		Divider()
	}
}

/**
 * Category Grid View
 */
object CategoryGridViewSingletons {

	internal val lambda1: @Composable LazyItemScope.() -> Unit = {
		Divider()
	}
}

object VptOnlineScreenSingletons {

	/**
	 * A null contentDescription gives the 24dp arrow no accessibility label. The drawable comes
	 * from the common UI module's R.
	 */
	internal val backIcon: @Composable () -> Unit = {
		Icon(
			painter = painterResource(id = R.drawable.ic_arrow_left),
			contentDescription = null,
			modifier = Modifier
				.size(24.dp)
		)
	}

	/**
	 * The title text is fixed and styled with the theme's h5 typography.
	 */
	internal val title: @Composable () -> Unit = {
		Text(
			"View Vpt",
			style = MaterialTheme.typography.h5
		)
	}
}
