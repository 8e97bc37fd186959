/*
 * Sets up the home screen: a horizontal mission list, a header showing the current child's icon,
 * coin total, unread state and title, and a row of menu entries. Each ViewModel LiveData is
 * observed and pushed straight into the bound views. A scroll listener collapses the list's left
 * padding once the first card nears the left edge, and resetMissionScroll undoes it. Microphone
 * permission state is rechecked on every resume and requested on demand. A pending route arriving
 * by intent extra or memory cache is opened 200 ms after onCreate or onNewIntent.
 */
package com.welranex.cognition.business_main.home

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.R as CommonR
import com.welranex.cognition.common.base.BaseActivity
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.home.PlanStatus
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo
import com.welranex.cognition.BR
import app.databinding.MainBinding
import app.dialog.CommonDialog
import app.dialog.DialogManager
import app.util.DateUtils
import app.util.NodeUtils
import app.util.CoinUtils
import app.util.UserSession
import app.util.SettingsNavigator
import app.text.span.ResSpanUtils
import app.push.notify.PushNotificationManager
import app.route.router.RouteHandler
import app.common.util.AppUtils
import app.common.util.CollectionUtils
import app.image.ImageLoader
import app.router.RouterNavigator
import app.manager.ActivityStack
import app.common.event.TokenExpiredEvent
import app.mission.list.MissionListAdapter
import app.mission.list.NormalMissionAdapter
import app.mission.list.AddMissionAdapter
import com.blankj.utilcode.util.CacheMemoryUtils
import com.tbruyelle.rxpermissions3.RxPermissions
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description 应用首页。
 * 负责首屏初始化、列表滚动监听、权限状态刷新和跨页面事件响应。
 */
@Route(path = "/main/main_activity")
class MainActivity : BaseActivity<MainBinding, MainViewModel>(), View.OnClickListener {
    override fun getViewModelClass(): Class<MainViewModel> = MainViewModel::class.java

    override fun isEventBusEnabled(): Boolean = true

    override fun getViewModelId(): Int = BR.vm

    override fun getLayoutId(): Int = R.layout.activity_main_layout

    override fun onPostInit() {
        viewModel.refreshUser(true)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The 1003 create entry is always appended last, so a null result from wrapNodes still
        // leaves a list holding just that entry.
        viewModel.missionListLiveData.observe(this) {
            val nodes = NodeUtils.wrapNodes(it) ?: arrayListOf()
            // 1003 为末尾的新建入口
            nodes.add(NodeBo(1003, Any()))
            missionAdapter.setNewData(nodes)
            //数量较少时重置列表位置
            if (CollectionUtils.sizeOfList(nodes) <= 4) {
                resetMissionScroll()
            }

            //需要时滚动到最后一项
            if (viewModel.needsChildSwitch) {
                // The flag is cleared before the delayed post, so later emissions of the same list
                // do not scroll again.
                viewModel.needsChildSwitch = false
                binding.recyclerView.postDelayed({
                    // The list only scrolls to the last item when it can still scroll toward the
                    // end.
                    if (binding.recyclerView.canScrollHorizontally(1)) {
                        binding.recyclerView.scrollToPosition(missionAdapter.itemCount - 1)
                    }
                }, 200)
            }
            // Called after every list emission, whether or not the list changed size or scrolled.
            DialogManager.getInstance().showNext()
        }

        // A null user or missing iconPath passes null here, and common_child_default_icon is given
        // as the error image.
        viewModel?.userLiveData?.observe(this) {
            ImageLoader.loadStringCenteredWithError(
                this,
                binding.logoImage,
                it?.currentChild?.iconPath,
                0,
                R.mipmap.common_child_default_icon
            )
        }
        viewModel.childSummaryLiveData.observe(this) {
            // A null summary shows the literal "0" without going through CoinUtils.formatCoin.
            if (null != it) {
                binding.subtitleText.text = CoinUtils.formatCoin("${it.childOwnTotalEf}")
            } else {
                binding.subtitleText.text = "0"
            }
        }
        // A null count is treated as 0, so only a count above zero switches to the unread icon.
        viewModel.unreadCountLiveData.observe(this) {
            binding.avatarImage.setImageResource(
                if ((it ?: 0) > 0) {
                    R.mipmap.main_msg_unread_icon
                } else {
                    R.mipmap.main_msg_icon
                }
            )
        }
        viewModel.figureLiveData.observe(this) {
            // When viewMemo is null the previous title text stays unchanged.
            it?.viewMemo?.let { text ->
                binding.titleText.text = text
            }
        }
    }

    /**
     * One instance is shared by updatePermissionView and requestRecordAudioPermission.
     */
    private val permissionRequester = RxPermissions(this)

    /**
     * Runs on every onResume, so returning from system settings with the permission granted hides
     * layoutMenuOne.
     */
    private fun updatePermissionView() {
        binding.layoutMenuOne.visibility =
            //没有授权，就显示悬浮窗
            if (permissionRequester.isGranted(Manifest.permission.RECORD_AUDIO)) View.GONE else View.VISIBLE
    }

    private fun startRefreshAnimation() {
        // Spins the icon one full turn with the animator's default duration; the spin is started
        // independently of when refreshHomeData finishes.
        ObjectAnimator.ofFloat(binding.iconImage, "rotation", 0f, 360f).start()
        viewModel.refreshHomeData()
    }

    private fun handleRouter(router: String?) {
        var tempRouter = router
        // With no router extra, the cached "home_next_router" value is read and then overwritten
        // with null, so a cached route is opened at most once.
        if (null == tempRouter) {
            tempRouter = CacheMemoryUtils.getInstance().get<String>("home_next_router")
            CacheMemoryUtils.getInstance().put("home_next_router", null)
        }
        //延迟 200ms 后跳转
        binding?.root?.postDelayed({ RouteHandler.navigate(applicationContext, tempRouter) }, 200)
    }

    /**
     * Built on first use and then reused for every later denial; only the right button is handled,
     * opening the app's settings page.
     */
    private val permissionDialog by lazy {
        CommonDialog.Builder().setContext(this@MainActivity).setIconRes(R.mipmap.common_success_bear_bg)
            .setMessage(ResSpanUtils.getResString(CommonR.string.common_deny_permission_open_text))
            .setLeftButtonText(ResSpanUtils.getResString(CommonR.string.common_cancel))
            .setRightButtonText(ResSpanUtils.getResString(CommonR.string.common_go_to_set))
            .setListener(object : CommonDialog.ButtonListener() {
                override fun onRightClick(view: View, tag: Any?) {
                    SettingsNavigator.openAppSettings();
                }
            }).build()
    }

    private fun requestRecordAudioPermission() {
        permissionRequester.request(Manifest.permission.RECORD_AUDIO)
            .subscribe { hasGranted ->
                binding.layoutMenuOne.visibility =
                    //没有授权，就显示悬浮窗
                    if (hasGranted) View.GONE else View.VISIBLE
                // Each denial both shows layoutMenuOne and pops the settings dialog.
                if(!hasGranted){
                    permissionDialog?.showWithData(Any())
                }
            }
    }

    /**
     * Assigned in initView2; the mission list observer and click listener use it, so reaching them
     * before initView2 throws UninitializedPropertyAccessException.
     */
    private lateinit var missionAdapter: MissionListAdapter<NodeBo<Any>>
    override fun initView2() {
        // Closes every other activity in ActivityStack, leaving only this home screen.
        ActivityStack.getInstance().finishAllExceptClass(MainActivity::class.java)
        // Threshold is 260 dp in pixels, e.g. 780 px at density 3; initialPaddingLeft is captured
        // from the layout before any collapse so resetMissionScroll can restore it.
        scrollThresholdPx = AppUtils.dp2pxInContext(applicationContext, 260F)
        initialPaddingLeft = binding.recyclerView.paddingLeft
        // Seeded with only the create entry so it is visible before any mission data arrives.
        missionAdapter = MissionListAdapter(
            viewModel, mutableListOf(NodeBo(1003, Any())), arrayListOf(
                NormalMissionAdapter(), AddMissionAdapter()
            )
        )
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.adapter = missionAdapter
        missionAdapter.setOnItemClickListener { _, _, position ->
            val nodeBo = missionAdapter.getItem(position) as NodeBo<*>
            // 1001 为任务条目
            if (nodeBo.itemType == 1001) {
                val mission =
                    (missionAdapter.getItem(position) as NodeBo<*>).bean as MissionDetailBo
                //未开始、进行中、暂停中、已过期
                if (mission.taskStatus == PlanStatus.UNSTART.value ||
                    mission.taskStatus == PlanStatus.PROGRESSING.value ||
                    mission.taskStatus == PlanStatus.SUSPEND.value ||
                    mission.taskStatus == PlanStatus.EXPIRED.value
                ) {
                    RouterNavigator.navigateWithBundle(
                        "/mission/mission_detail",
                        applicationContext, bundleOf(
                            "data" to mission.taskId,
                            "id" to mission.recordId,
                            "extras" to DateUtils.formatUtc(System.currentTimeMillis()),
                            "mission_auto_start" to true
                        )
                    )
                } else if (mission.taskStatus == PlanStatus.FINISHED.value || mission.taskStatus == PlanStatus.JOB_FINISHED.value) {
                    RouterNavigator.navigateWithBundle(
                        "/mission/mission_complete/evaluate",
                        applicationContext,
                        bundleOf(
                            "data" to mission.taskId,
                            "id" to mission.recordId,
                            "extras" to DateUtils.formatUtc(System.currentTimeMillis())
                        )
                    )
                }
            } else {
                navigate("/mission/mission_create_template")
            }
        }
        //首项滑入阈值内时收起左边距，隐藏 rootLayout 并显示 menuImage
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                layoutManager?.let { manager ->
                    val currentLeftMatrix = binding.recyclerView.paddingLeft
                    // Acts only while the padding is still above the threshold; after the collapse
                    // sets 24 dp the check fails and the listener does nothing until
                    // resetMissionScroll restores initialPaddingLeft.
                    if (currentLeftMatrix > scrollThresholdPx) {
                        // findViewByPosition returns null unless the first item is laid out, so
                        // nothing collapses while it is off screen.
                        val child = manager.findViewByPosition(0)
                        //只有出现了目标
                        val scrollX = child?.left
                        // Example at density 3: threshold 780 px; once the first card's left edge
                        // reaches 780 px or less, left padding becomes 72 px, the header hides and
                        // menuImage shows.
                        if (null != scrollX && scrollX <= scrollThresholdPx) {
                            val rightMatrix = binding.recyclerView.paddingRight
                            binding.recyclerView.setPadding(
                                AppUtils.dp2pxIntInContext(applicationContext, 24), 0, rightMatrix, 0
                            )
                            binding.rootLayout.visibility = View.GONE
                            binding.menuImage.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
        binding.layoutMenuThree?.setOnClickListener(this)
        binding.layoutMenuFive?.setOnClickListener(this)
        binding.layoutMenuFour?.setOnClickListener(this)
        binding.layoutMenuTwo?.setOnClickListener(this)
        binding.layoutMenuSeven?.setOnClickListener(this)
        binding.layoutMenuSix?.setOnClickListener(this)
        binding.frameLayout?.setOnClickListener(this)
        binding.timeText?.setOnClickListener(this)
        binding.iconImage?.setOnClickListener(this)
    }

    /**
     * Written in initView2; until then the threshold stays 0.
     */
    private var scrollThresholdPx: Int = 0
    private var initialPaddingLeft: Int = 0
    /**
     * Kept nullable because the scroll listener reads it through a null-safe let.
     */
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Delivered on the main thread, so the logout dialog can be shown from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TokenExpiredEvent) {
        //token 过期
        PushNotificationManager.lazyInstance.showLogoutDialog()
    }

    /**
     * Restores the uncollapsed state the scroll listener changes: original left padding, header
     * visible, menuImage hidden, and first item at the start.
     */
    private fun resetMissionScroll() {
        val rightMatrix = binding.recyclerView.paddingRight
        binding.recyclerView.setPadding(initialPaddingLeft, 0, rightMatrix, 0)
        binding.rootLayout.visibility = View.VISIBLE
        binding.menuImage.visibility = View.GONE
        binding.recyclerView.scrollToPosition(0)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reads the extra from the newly delivered intent; a null extra falls back to the cached
        // route in handleRouter.
        handleRouter(intent?.getStringExtra("router"))
    }

    override fun onResume() {
        super.onResume()
        // The refresh icon is shown only to a logged-in user.
        if (app.data.UserSession.isLoggedIn()) {
            binding.iconImage.visibility = View.VISIBLE
        } else {
            binding.iconImage.visibility = View.GONE
        }
        updatePermissionView()
        // needsRefresh is consumed once here and resets the list to its uncollapsed start.
        if (viewModel.needsRefresh) {
            viewModel.needsRefresh = false
            resetMissionScroll()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleRouter(intent?.getStringExtra("router"))
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.fl_user -> {
                // Profiles open only when a current child exists and the user id is non-empty;
                // otherwise the switch page opens.
                if (null != UserSession.getCurrentChild() && !TextUtils.isEmpty(UserSession.getCurrentUserId())) {
                    navigate("/user/profiles")
                } else {
                    navigate("/user/switch")
                }
            }
            R.id.ll_ef_container -> {
                navigate("/main/wish/wish_exchange_records")
            }
            R.id.ll_medal_container -> {
                navigate("/medal/medal_wall")
            }
            R.id.ll_calendar_container -> {
                navigate("/main/calendar/plan_calendar")
            }
            R.id.ll_wish_container -> {
                navigate("/main/wish/wish_exchange")
            }
            R.id.ll_level_container -> {
                navigate("/user/potential/potential_image_select")
            }
            R.id.ll_message_container -> {
                navigate("/notification/msg/msg_list")
            }
            // Asks for the microphone permission; the result updates layoutMenuOne and may show
            // permissionDialog.
            R.id.tv_open_permission -> {
                requestRecordAudioPermission()
            }

            // Spins the refresh icon and reloads home data; clicks on ids with no branch here do
            // nothing.
            R.id.iv_refresh_icon -> {
                startRefreshAnimation()
            }
        }
    }

}
