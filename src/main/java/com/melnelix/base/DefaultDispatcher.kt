/*
 * Dagger qualifier that selects the Dispatchers.Default binding; binary retention keeps it in
 * class files.
 */
package com.melnelix.base

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
