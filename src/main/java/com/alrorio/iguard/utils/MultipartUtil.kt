package com.alrorio.iguard.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import android.webkit.MimeTypeMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A plain-text form field for a multipart request, e.g. the ticket's "outlet" or
 * "issue_description".
 */
fun String.toTextPart(): RequestBody = toRequestBody("text/plain".toMediaTypeOrNull())

/**
 * Reads the file behind uri through the ContentResolver and wraps it as a form-data file part
 * named partName. The file name is the provider's DISPLAY_NAME (else the last path segment), and
 * the type is the resolver's MIME type (else guessed from the extension). The bytes are read at
 * once, so the body can be sent again if the request is retried.
 *
 * Returns null when the Uri cannot be read; callers drop such attachments.
 */
fun toMultipartPart(context: Context, partName: String, uri: Uri): MultipartBody.Part? {
    return try {
        val resolver = context.contentResolver
        val fileName = displayName(resolver, uri)
            ?: uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() }
            ?: "attachment_${System.currentTimeMillis()}"
        val mimeType = resolver.getType(uri)
            ?: MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(fileName.substringAfterLast('.', "").lowercase())
            ?: "application/octet-stream"

        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: return null
        val body = bytes.toRequestBody(mimeType.toMediaTypeOrNull())
        MultipartBody.Part.createFormData(partName, fileName, body)
    } catch (e: Exception) {
        Log.e("MultipartUtil", "Cannot read $uri: ${e.message}")
        null
    }
}

private fun displayName(resolver: ContentResolver, uri: Uri): String? {
    if (uri.scheme != ContentResolver.SCHEME_CONTENT) return null
    resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (index != -1) return cursor.getString(index)
        }
    }
    return null
}
