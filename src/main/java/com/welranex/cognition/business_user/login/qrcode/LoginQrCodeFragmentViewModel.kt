/*
 * Drives a QR-code login screen: it requests a code from the server, draws it as a black QR bitmap
 * on a transparent background, then polls that code's login status once a second and turns each
 * status into display text. pollQrCode builds the whole chain (fetchQrCode, generateQrBitmap,
 * pollLoginStatus, queryLoginStatus), and its observer starts the chain again on error or
 * completion. Every chain is registered in pollSerial, so starting a new one disposes the previous
 * one, and cancelPolling or onDestroy stops the current one. Results reach the view through
 * postValue on the three LiveData fields.
 */
package com.welranex.cognition.business_user.login.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import app.client.core.common.event.entity.DeepEntity
import app.client.core.common.http.api.login.LoginPresenter
import app.util.UserSession
import app.text.span.ResSpanUtils
import com.blankj.utilcode.util.SpanUtils
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScanBase
import com.welranex.cognition.base.http.response.ResponseData
import com.welranex.cognition.base.http.viewmodel.BaseViewModel
import com.welranex.cognition.business_user.R
import com.welranex.cognition.common.http.bean.login.QrCodeBo
import com.welranex.cognition.common.http.bean.login.QrCodeRequestBo
import com.welranex.cognition.common.http.bean.login.QrCodeStatusBo
import com.blankj.utilcode.util.SizeUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import java.util.concurrent.TimeUnit

class LoginQrCodeFragmentViewModel : BaseViewModel<LoginPresenter>() {

    /**
     * Holds the subscription of the current pollQrCode chain; setting a new one disposes the old
     * one, so at most one chain polls at a time.
     */
    private val pollSerial = SerialDisposable()

    @JvmField val qrCodeBitmap = MutableLiveData<Bitmap>()
    /**
     * Starts with the text for status "0"; that branch has no side effects, so building it during
     * construction starts no requests.
     */
    @JvmField val loginStatusText = MutableLiveData<CharSequence>(buildStatusText(QrCodeStatusBo("0")))
    @JvmField val countdown = MutableLiveData<Long>(0L)

    override fun getBindingClass(): Class<LoginPresenter> {
        return LoginPresenter::class.java
    }

    fun cancelPolling() {
        pollSerial.get()?.dispose()
    }

    fun fetchQrCode(): Observable<Response<ResponseData<QrCodeBo>>>? {
        return binding?.createQrCode()?.subscribeOn(Schedulers.io())
    }

    fun createQrBitmap(code: String?, width: Int, height: Int): Bitmap {
        val options = HmsBuildBitmapOption.Creator()
            .setBitmapMargin(0)
            .setBitmapColor(Color.BLACK)
            .setBitmapBackgroundColor(Color.TRANSPARENT)
            .create()
        return ScanUtil.buildBitmap(code, HmsScanBase.QRCODE_SCAN_TYPE, width, height, options)
    }

    /**
     * Maps a status to its message and, for some statuses, acts on it: "2" stores the login
     * result, posts a DeepEntity and stops polling, while "3" and "4" start a new code. Any other
     * status, including null, only shows the update-code message.
     */
    private fun buildStatusText(bo: QrCodeStatusBo?): CharSequence = SpanUtils().also { b ->
        when (bo?.loginStatus) {
            "0" -> b.append(ResSpanUtils.getResString(R.string.login_use_mobile_scan))
            "1" -> b.append(ResSpanUtils.getResString(R.string.login_scan_success))
            "2" -> {
                b.append(ResSpanUtils.getResString(R.string.login_success))
                UserSession.saveQrLoginResult(bo)
                EventBus.getDefault().post(DeepEntity())
                cancelPolling()
            }
            // Expired or cancelled codes are replaced by a fresh one
            "3" -> {
                b.append(ResSpanUtils.getResString(R.string.login_qrcode_expired))
                pollQrCode()
            }
            "4" -> {
                b.append(ResSpanUtils.getResString(R.string.login_login_cancel))
                pollQrCode()
            }
            else -> b.append(ResSpanUtils.getResString(R.string.login_login_fail_update_code))
        }
    }.create()

    // Queries the status once per second until the code times out, and requests a new code just before that
    fun pollLoginStatus(bo: QrCodeBo?): Observable<QrCodeStatusBo> {
        // A null code or timeout gives 0, so take(0) completes at once, and the observer in
        // pollQrCode answers that with a new code request.
        val duration = bo?.timeout ?: 0L
        return Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(duration)
            .flatMap { count ->
                val left = duration - count
                countdown.postValue(left)
                // With timeout 60, counts run from 0 to 59 and left runs from 60 down to 1, so the
                // new code is requested on the last tick.
                if (left <= 1) {
                    pollQrCode()
                }
                // Each tick sends a new status query, and flatMap merges their results, so replies
                // may arrive out of order.
                queryLoginStatus(bo?.qrcode)!!
            }
            .subscribeOn(Schedulers.io())
    }

    fun queryLoginStatus(id: String?): Observable<QrCodeStatusBo>? {
        val body = QrCodeRequestBo()
        body.qrcodeId = id
        // Re-emits the response body's result as one item; a null body or result throws inside
        // create, which reaches the subscriber as an error.
        return binding?.checkQrCodeStatus(body)
            ?.flatMap { resp ->
                Observable.create<QrCodeStatusBo> { e ->
                    e?.onNext(resp?.body()?.result!!)
                    e?.onComplete()
                }
            }
            ?.subscribeOn(Schedulers.io())
    }

    /**
     * Each call replaces any running chain, because onSubscribe hands its Disposable to
     * pollSerial.set; the bitmap is drawn at dp2px(250) on both sides.
     */
    fun pollQrCode() {
        fetchQrCode()
            ?.map { resp -> resp?.body()?.result!! }
            ?.flatMap { bo -> generateQrBitmap(bo, SizeUtils.dp2px(250f), SizeUtils.dp2px(250f)) }
            ?.observeOn(Schedulers.io())
            ?.flatMap { bo ->
                pollLoginStatus(bo)
            }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<QrCodeStatusBo> {
                override fun onSubscribe(d: Disposable) {
                    pollSerial.set(d)
                }

                override fun onNext(bo: QrCodeStatusBo) {
                    loginStatusText.postValue(buildStatusText(bo))
                }

                // Errors and completion both restart with a fresh code. Polling stops through
                // cancelPolling, which a successful login and onDestroy call.
                override fun onError(e: Throwable) = pollQrCode()
                override fun onComplete() = pollQrCode()
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the SerialDisposable itself, and not only its content, also disposes any chain
        // that is set into it later.
        pollSerial.dispose()
    }

    /**
     * Draws the code's qrcode string, posts the bitmap, then re-emits the same QrCodeBo so the
     * chain can go on to polling; a null bo throws before the Observable is built.
     */
    fun generateQrBitmap(bo: QrCodeBo?, width: Int, height: Int): Observable<QrCodeBo> =
        Observable.just(bo!!)
            .map { qrCodeBo -> createQrBitmap(qrCodeBo?.qrcode, width, height) }
            .map { bitmap ->
                qrCodeBitmap.postValue(bitmap)
                bitmap
            }
            .flatMap { Observable.create<QrCodeBo> { e ->
                e?.onNext(bo)
                e?.onComplete()
            } }
            .subscribeOn(Schedulers.io())

    companion object
}
