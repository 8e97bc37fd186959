/*
 * Shows the app version and three links: the user agreement, the privacy policy and the child
 * privacy policy. Each link opens the protocol web page activity with its URL and a cleaned-up
 * title. All three clicks go through openWebPage, which fills one shared Intent and starts it.
 */
package com.welranex.cognition.business_user.profiles.about

import android.content.Intent
import android.view.View
import app.common.H5Urls
import app.text.span.ResSpanUtils
import com.welranex.cognition.BR
import app.databinding2.AboutBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranex.cognition.business_user.R
import com.welranex.cognition.business_user.profiles.web.ProtocolWebViewActivity
import com.welranex.cognition.common.base.BaseActivity
import com.blankj.utilcode.util.AppUtils

@Route(path = "/user/about", extras = 4369)
class AboutActivity : BaseActivity<AboutBinding, AboutViewModel>() {

    override fun getViewModelId(): Int = BR.about

    override fun isFitsSystemWindows(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_about_layout

    override fun getViewModelClass(): Class<AboutViewModel> = AboutViewModel::class.java

    override fun initView2() {
        // Inserts the installed package's version name into the formatted common_app_version
        // string.
        binding.appVersionView.text = ResSpanUtils.getFormattedResString(com.welranex.cognition.common.R.string.common_app_version,
            AppUtils.getAppVersionName())
        binding.userProtocolView.setOnClickListener { onUserProtocolClick(it) }
        binding.userPrivacyView.setOnClickListener { onPrivacyClick(it) }
        binding.childPrivacyView.setOnClickListener { onChildPrivacyClick(it) }
    }

    private fun onUserProtocolClick(v: View) {
        openWebPage(H5Urls.userAgreementUrl, getString(R.string.profiles_about_user_protocol))
    }

    private fun onPrivacyClick(v: View) {
        openWebPage(H5Urls.privacyUrl, getString(R.string.profiles_about_privacy))
    }

    private fun onChildPrivacyClick(v: View) {
        openWebPage(H5Urls.childPrivacyUrl, getString(R.string.profiles_about_child_privacy))
    }

    /**
     * Built on first use and then reused for every link. Each openWebPage call overwrites the
     * target_url and common_web_show_title extras left by the previous one.
     */
    private val webIntentLazy = lazy {
        Intent(this, ProtocolWebViewActivity::class.java)
    }

    fun getWebIntent(): Intent {
        return webIntentLazy.value
    }

    fun openWebPage(url: String, title: String) {
        getWebIntent().putExtra("target_url", url)
        // The title loses its 《 and 》 brackets, so 《Privacy》 becomes Privacy.
        getWebIntent().putExtra(
            "common_web_show_title",
            title.replace("《", "").replace("》", "")
        )
        startActivity(getWebIntent())
    }
}
