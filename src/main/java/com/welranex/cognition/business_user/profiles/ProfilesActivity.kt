/*
 * Hosts the profile screen: two fragments sit side by side in the left and right containers, and a
 * floating image moves back and forth while a one-time guide is active. The ViewModel owns the
 * guide flag. Callers pass a user to checkPotentialGuide, the ViewModel decides whether to show
 * the guide, and the LiveData observer starts or cancels the animation. The animation set is built
 * once, reused on later starts, and cancelled on destroy.
 */
package com.welranex.cognition.business_user.profiles

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import app.base.fragment.BaseFragment
import app.util.ShapeDrawables
import com.welranex.cognition.BR
import app.databinding2.ProfilesBinding
import user.figure.FigureFragment
import user.profile.ProfileFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranex.cognition.business_user.R
import com.welranex.cognition.common.base.BaseActivity
import com.welranex.cognition.common.http.bean.child.FigureBo

// “我的”模块
@Route(path = "/user/profiles", extras = 4369)
class ProfilesActivity : BaseActivity<ProfilesBinding, ProfilesViewModel>() {

    override fun getViewModelId(): Int = BR.profiles

    override fun isFitsSystemWindows(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_profiles_layout

    /**
     * Stays null until the first start. It is then kept, so later starts rerun the same set
     * instead of building new animators.
     */
    private var animatorSet: AnimatorSet? = null

    override fun observeViewModel() {
        super.observeViewModel()
        // The LiveData starts as false, so the first delivery only calls cancel on a still-null
        // set, which does nothing.
        viewModel.potentialGuide.observe(this) { handleLoading(it) }
    }

    private fun handleLoading(show: Boolean) {
        if (show) {
            startFloatAnimation()
        } else {
            animatorSet?.cancel()
        }
    }

    override fun getViewModelClass(): Class<ProfilesViewModel> = ProfilesViewModel::class.java

    /**
     * Keyed by fragment class, so registering again replaces each entry with a fresh instance
     * rather than adding a second one.
     */
    private val fragments = mutableMapOf<Class<*>, BaseFragment<*, *>>()

    fun registerFragments() {
        fragments[ProfileFragment::class.java] = ProfileFragment.newInstance()
        fragments[FigureFragment::class.java] = FigureFragment.newInstance()
    }

    /**
     * 初始化 Fragments
     */
    fun commitFragments() {
        registerFragments()
        // mutableMapOf keeps insertion order, so the profile fragment's transaction is committed
        // before the figure fragment's. Each fragment gets its own transaction.
        fragments.map { (clazz, fragment) ->
            supportFragmentManager.beginTransaction().let { transaction ->
                // 将 Fragment 放入对应的容器
                when (clazz) {
                    ProfileFragment::class.java -> transaction.add(R.id.flLeft, fragment)
                    FigureFragment::class.java -> transaction.add(R.id.flRight, fragment)
                }
                return@map transaction.commit()
            }
        }
    }

    fun checkPotentialGuide(user: FigureBo?) {
        viewModel.updatePotentialGuide(user)
    }

    /**
     * 浮动动画
     */
    fun startFloatAnimation() {
        if (animatorSet == null) {
            // 创建一个浮动动画，让该View在X轴和Y轴上往返平移
            val moveX = ObjectAnimator.ofFloat(binding.ivImage, "translationX", 0f, -30f, 0f).apply {
                repeatCount = ObjectAnimator.INFINITE
            }
            val moveY = ObjectAnimator.ofFloat(binding.ivImage, "translationY", 0f, -30f, 0f).apply {
                repeatCount = ObjectAnimator.INFINITE
            }

            animatorSet = AnimatorSet().apply {
                play(moveX).with(moveY)
                // The duration set on the AnimatorSet applies to both child animators. Each 0 to
                // -30 to 0 pixel round trip takes 2000 ms and repeats until the set is cancelled.
                duration = 2000
            }
        }
        animatorSet?.start()
    }

    override fun initView2() {
        commitFragments()
        binding.tvHint.background = ShapeDrawables.solidRounded(0x4D000000, 25, 0f, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        animatorSet?.cancel()
        binding.ivImage.clearAnimation()
    }
}
