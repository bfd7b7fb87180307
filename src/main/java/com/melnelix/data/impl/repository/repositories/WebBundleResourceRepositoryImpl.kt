/*
 * Holds the key that getMicroLearningUrl looks up.
 */
package com.melnelix.data.impl.repository.repositories

const val MICRO_LEARNING = "MicroLearning"
