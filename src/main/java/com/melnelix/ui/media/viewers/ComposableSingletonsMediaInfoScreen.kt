/*
 * Holds two fixed composable lambdas as single shared instances: a 24dp left-arrow icon and a
 * "View Info" title in the h5 typography style.
 */
package com.melnelix.ui.media.viewers

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnelix.ui.common.R

object ComposableSingletonsMediaInfoScreen {
	@JvmField
	@SuppressLint("ComposableNaming")
	@Suppress("kotlin:S100")
	val `lambda-1`: @Composable() () -> Unit =
		@Composable
		{ 
			// With a null contentDescription, accessibility services announce nothing for this
			// icon.
			Icon(
				painter = painterResource(id = R.drawable.ic_arrow_left),
				contentDescription = null,
				modifier = Modifier
					.size(24.dp)
			)
		}

	@JvmField
	@SuppressLint("ComposableNaming")
	@Suppress("kotlin:S100")
	val `lambda-2`: @Composable() () -> Unit =
		@Composable
		{ 
			Text(
				text = "View Info", 
				style = MaterialTheme.typography.h5
			)
		}

}
