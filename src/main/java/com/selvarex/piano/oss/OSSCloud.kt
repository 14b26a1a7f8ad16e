/*
 * Object-storage client for the app: it lists the keys under a prefix and turns a key into a
 * temporary signed URL. Bucket, endpoint and credentials are read from string resources once, when
 * the class is built.
 */
package com.selvarex.piano.oss

import android.content.Context
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.alibaba.sdk.android.oss.model.ListObjectsRequest
import com.selvarex.piano.R

/**
 * The app's object storage: endpoint, bucket and keys come from res/values/settings.xml.
 */
class OSSCloud(context: Context) {
    private val bucket = context.getString(R.string.oss_bucket)

    private val client = OSSClient(
        context.applicationContext,
        context.getString(R.string.oss_endpoint),
        OSSPlainTextAKSKCredentialProvider(
            context.getString(R.string.oss_access_key_id),
            context.getString(R.string.oss_access_key_secret)
        ),
        ClientConfiguration().apply { isPathStyleAccessEnable = true }
    )

    /** Every key under prefix, in the storage's listing order, page by page. */
    fun obtainList(prefix: String): List<String> {
        val keys = mutableListOf<String>()
        var marker: String? = null
        do {
            // marker is null on the first page, and each later page starts after the previous
            // nextMarker; with no delimiter, nested keys are listed too. With 250 keys the pages
            // hold 100, 100 and 50, and the last one is not truncated, so the loop ends.
            val result = client.listObjects(ListObjectsRequest(bucket, prefix, marker, null, PAGE))
            result.objectSummaries.mapTo(keys) { it.key }
            marker = result.nextMarker
        } while (result.isTruncated)
        return keys
    }

    /** A signed URL for the object at path, valid for an hour. */
    fun obtainTemporary(path: String): String = client.presignConstrainedObjectURL(bucket, path, 3600)

    private companion object {
        const val PAGE = 100
    }
}
