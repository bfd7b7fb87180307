package com.melnelix.ui.common.components.multiselectlist
