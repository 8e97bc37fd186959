/*
 * Reports upload progress by wrapping an OkHttp request body: writeTo routes the delegate's output
 * through a counting sink, which forwards each chunk and notifies the listener with throttled byte
 * counts.
 */
package app.http.progress

import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

class ProgressRequestBody(
    private var delegate: RequestBody,
    val listener: ProgressListener
) : RequestBody() {
    lateinit var countingSink: CountingSink

    override fun contentLength(): Long {
        return try {
            delegate.contentLength()
        } catch (e: IOException) {
            e.printStackTrace()
            -1
        }
    }

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    /**
     * The flush is needed because the delegate writes into a buffer stacked on the counting sink;
     * bytes left in that buffer would never reach it or be counted.
     */
    override fun writeTo(sink: BufferedSink) {
        countingSink = CountingSink(sink)
        val bufferedSink = countingSink.buffer()
        delegate.writeTo(bufferedSink)
        bufferedSink.flush()
    }

    inner class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
        private var bytesWritten: Long = 0
        private var totalBytes: Long = 0
        private var lastUpdateTime: Long = 0

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            // While the length is unknown (-1), it is fetched again on every write, and done can
            // never become true.
            if (totalBytes <= 0) {
                totalBytes = contentLength()
            }
            bytesWritten += byteCount
            val currentTime = System.currentTimeMillis()
            // Reports at most every 20 ms, but always on the chunk that reaches the total: with
            // 1000 total bytes, writes of 400 then 600 report done on the second write.
            if (currentTime - lastUpdateTime >= 20 || bytesWritten == totalBytes) {
                listener?.onProgress(bytesWritten, totalBytes, bytesWritten == totalBytes)
                lastUpdateTime = System.currentTimeMillis()
            }
        }
    }


}
