/*
 * Callback contract for reporting byte counts while a body uploads.
 */
package app.http.progress

interface ProgressListener {
    fun onProgress(bytesWritten: Long, contentLength: Long, done: Boolean)
}
