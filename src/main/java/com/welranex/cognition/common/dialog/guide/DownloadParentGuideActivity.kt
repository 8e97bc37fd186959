/*
 * Shows a guide screen with a QR code built from a URL passed in the launching intent. Each start
 * stretches the window and anchors it at the bottom. View setup reads the URL first, then an
 * RxJava chain builds the bitmap off the main thread, sets it on the main thread and reports
 * failures by toast.
 */
package com.welranex.cognition.common.dialog.guide

import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranex.cognition.common.R
import com.welranex.cognition.common.base.BaseActivity
import app.ui.binding2.QrCodeBindingBase
import app.util.QrCodeUtils
import app.util.ShapeDrawables
import app.text.span.ResSpanUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * @description: 下载家长版App引导
 **/
@Route(path = "/common/download_parent_guide")
class DownloadParentGuideActivity : BaseActivity<QrCodeBindingBase, DownloadParentGuideViewModel>() {


    /**
     * Stays empty until initConfig runs.
     */
    var targetUrl = ""

    fun setBottomWindowLayout() {
        window?.apply {
            setGravity(Gravity.CENTER)
            val params = attributes
            if (params != null){
                params.width = -1
                params.height = -1
                params?.gravity = Gravity.BOTTOM
            }
            // Writing attributes back applies the edited params. Width and height of -1 mean
            // MATCH_PARENT, and the params gravity of BOTTOM replaces the CENTER set just above.
            attributes = params
        }
    }

    /**
     * Re-applies the window layout each time the screen becomes visible.
     */
    override fun onStart() {
        super.onStart()
        setBottomWindowLayout()
    }

    fun initConfig() {
        targetUrl = intent?.getStringExtra("params_target_url") ?: ""
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_download_parent_guide_layout
    }

    override fun initView2() {
        binding.clRoot.background = ShapeDrawables.roundedRect(Color.WHITE, 40f,40f,40f,40f, 0f, 0)
        // Must run before generateQrCode, which reads targetUrl.
        initConfig()
        binding.ivClose?.let { it.setOnClickListener { this.finishActivity() }}
        generateQrCode(targetUrl)
    }

    fun generateQrCode(content:String){
        // The first map runs buildQrCode at 80 by 80 on an IO thread. A null result makes the !!
        // throw, and that error, like any error in either map, ends in onError and the toast.
        Observable.create<String> { emitter ->
            emitter?.onNext(content)
        }
                .observeOn(Schedulers.io())
                .map{ t -> QrCodeUtils.buildQrCode(t,80,80)!!}
                .observeOn(AndroidSchedulers.mainThread())
                .map{bitmap ->
                    binding.ivQrCode?.setImageBitmap(bitmap)
                    bitmap}
                .subscribe(object : Observer<Bitmap> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: Bitmap) {}
                    override fun onComplete() {}
                    override fun onError(e: Throwable) {
                        showToast(ResSpanUtils.getResString(R.string.common_qrcode_generate_error))
                    }
                })

    }

    override fun getViewModelClass(): Class<DownloadParentGuideViewModel> {
        return DownloadParentGuideViewModel::class.java
    }

}
