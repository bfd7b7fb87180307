/*
 * Shows the details of one notification: a top bar with a back button, a date header with a
 * divider, the title, and the body rendered as HTML. NotificationDetailsScreen builds the page
 * inside a Scaffold from the private NotificationTitle and NotifcationsAppBar and the public
 * HTMLWebView. Tapping the back icon calls the caller's onNavigateToParent. No state is kept here,
 * so everything shown comes from the Notification that is passed in.
 */
package com.melnelix.ui.notifications.details

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.AdrTopAppBar
import com.melnelix.ui.notifications.Notification
import com.melnelix.ui.notifications.formatDateTime

@Composable
fun NotificationDetailsScreen(
    notification: Notification,
    onNavigateToParent: () -> Unit,
    modifier: Modifier = Modifier
) {

    // The back callback goes straight to the app bar's navigation icon. The screen itself does
    // nothing on back.
    Scaffold(
        modifier = modifier,
        topBar = {
            NotifcationsAppBar(onNavigateToParent)
        }) { paddingValues ->
        Column() {

            NotificationTitle(notification)

            Column(modifier = Modifier.padding(18.dp)) {

                Text(
                    notification.title.toString(),
                    style = MaterialTheme.typography.h4,
                )
                Spacer(modifier = Modifier.height(16.dp))

                // The body string is passed as raw HTML. fillMaxHeight lets the WebView take
                // whatever height is left in the column below the title.
                HTMLWebView(
                    notification.body,
                    Modifier
                        .fillMaxHeight())
            }

        }
       
    }
}

@Composable
fun HTMLWebView(html: String, modifier: Modifier = Modifier) {
    // The html argument is read only inside factory, which runs when the view is first created. No
    // update block is given, so the page shows the body passed at that moment.
    AndroidView(factory = {
        WebView(it).apply {

            // Setting a WebViewClient makes link navigation load inside this WebView instead of
            // being handed to another app.
            webViewClient = WebViewClient()
            // A transparent background lets the screen's colors show through behind the HTML
            // content.
            setBackgroundColor(resources.getColor(R.color.transparent, null));
            // The base URL is null, so the content is loaded from the string itself and decoded as
            // UTF-8.
            loadDataWithBaseURL(null, html, "text/HTML", "UTF-8", null)


        }
    }, modifier = modifier)
}

@Composable
private fun NotificationTitle(notification: Notification) {

    Column()
    {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .padding(start = 18.dp, end = 18.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The pattern asks for the full month name, a two-digit day, a four-digit year and a
            // 12-hour time with an AM/PM marker.
            Text(
                text = formatDateTime(notification.datetime, "MMMM dd, yyyy h:mm a"),
                color = Color(0xFF9F9F9F),
                fontSize = 12.sp,
                lineHeight = 14.sp,
                style = MaterialTheme.typography.body1
            )


        }

        // A 1dp half-transparent white line separates the date header from the title below.
        Divider(
            color = Color.White.copy(alpha = 0.5f),
            thickness = 1.dp
        )
    }

}

@Composable
private fun NotifcationsAppBar(
    onNavigationClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    AdrTopAppBar(
        modifier = modifier,
        navigationIcon = {
            IconButton(
                onClick = onNavigationClick
            ) {
                // With contentDescription set to null, the icon has no spoken label for
                // accessibility services.
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        title = {
            Text(
                text = stringResource(id = R.string.label_notifications).uppercase(java.util.Locale.getDefault()),
                style = MaterialTheme.typography.h6
            )
        },
        actions = {

        },
        backgroundColor = Color.Black
    )
}
