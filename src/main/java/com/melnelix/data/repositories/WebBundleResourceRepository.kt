/*
 * Declares the contract for web bundle resources: a suspending fetch that is handed a
 * SessionRepository, Flow-returning lookups by key or token, and a suspending read of file
 * records.
 */
package com.melnelix.data.repositories

import com.melnelix.data.models.FileRecord
import com.melnelix.data.models.WebBundleResource

import kotlinx.coroutines.flow.Flow

interface WebBundleResourceRepository {
    suspend fun fetchResources(sessionRepository: SessionRepository): List<WebBundleResource>
    fun getWebBundleResourceFlow(key: String): Flow<WebBundleResource?>
    fun getWebBundleResources(): Flow<List<WebBundleResource>>
    fun getMicroLearningUrl(token: String): Flow<String?>
    fun getResourceWith(key: String): Flow<WebBundleResource?>

    suspend fun getFileRecords(): List<FileRecord>
}
