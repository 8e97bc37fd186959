/*
 * Presents the mission checklist as a full-screen dialog whose items are split into groups, one
 * ViewPager2 page per group, with tab buttons and a title that follow the current page. After the
 * view exists, the view model is fetched from the hosting activity, setupViews picks the groups
 * from its listTabs (only the "afterHand" group in after-hand mode), and updateTabs builds the
 * buttons and the pager adapter. showDialog must run before the view is created, because
 * afterHandMode is read while the view is built. In after-hand mode the bottom button finishes the
 * mission and dismissing fires eventLiveData.
 */
package app.mission.checklist

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.common.util.AppUtils
import app.common.util.CollectionUtils
import app.common.util.ViewModelUtils
import app.databinding.MissionListBinding
import app.mission.tab.MissionTabAdapter
import app.text.span.ResSpanUtils
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.R as CommonR
import com.welranex.cognition.business_main.mission.detail.MissionViewModel
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo
import com.welranex.cognition.common.http.bean.mission.MissionListItemBo
import java.util.LinkedList

//任务清单核对界面.继承弹窗
class MissionListCheckDialog <VM : MissionViewModel>(private val viewModelClass: Class<VM>) : DialogFragment() {

    //绑定
    private var binding: MissionListBinding? = null
    //最多显示的标签按钮数量
    private val pageSize = 3
    //任务ViewModel
    private var viewModel: VM? = null
    //当前页
    private var selectedIndex: Int = 0
    //Tabs适配器
    private var pagerAdapter: MissionTabAdapter<VM>? = null
    //后置清单模式
    private var afterHandMode: Boolean = false
    //任务清单项目分组数据
    private var missionGroups: Map<String, LinkedList<MissionListItemBo>>? = null
    //字符串定义 完成 关闭
    private val completeText by lazy { ResSpanUtils.getResString(R.string.mission_detail_list_check_complete) }
    private val closeText by lazy { ResSpanUtils.getResString(CommonR.string.common_close) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, or it is not applied.
        setStyle(STYLE_NO_TITLE, CommonR.style.fragment_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_check_list_layout, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must be fetched first, because the later steps read it and quietly do
        // nothing while it is null.
        initViewModel()
        observeData()
        setupViews()
    }

    //更新任务清单项目数据数据.创建Adapter和标题栏
    private fun setupViews() {
        binding?.tabTextTwo?.setOnClickListener {
            //关闭之前提交任务结束
            if (afterHandMode)
                // The mission is finished before dismissal, so the work is done before onDismiss
                // posts its event.
                viewModel?.finishMission()

            dismissAllowingStateLoss()
        }

        //如果是后置检查模式.只显示结束项目的检查数据
        if (afterHandMode) {
            binding?.tabTextTwo?.text = completeText
            // If there is no "afterHand" group, missionGroups stays null and updateTabs hides both
            // the tab bar and the single-page area.
            viewModel?.listTabs?.get("afterHand")?.let {
                missionGroups = mapOf(Pair("afterHand", it))
            }
        } else {
            missionGroups = viewModel?.listTabs
            binding?.tabTextTwo?.let { textView ->
                val hasAfterHand = viewModel?.listTabs?.containsKey("afterHand") == true
                // The button reads as complete whenever an after-hand group exists, even outside
                // after-hand mode.
                textView.text = if (hasAfterHand) completeText else closeText
            }
        }

        //监听页面切换
        binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedIndex = position
                // The page position is matched against the order of all listTabs keys to find the
                // key whose title is shown.
                viewModel?.listTabs?.keys?.forEachIndexed { index, tabKey ->
                    if(position == index)
                        updateTitle(position, tabKey)
                }
            }
        })

        updateTabs(missionGroups)
    }

    private fun selectPage(integer: Int?, smooth: Boolean = true) {
        // selectedIndex starts at 0, so asking for page 0 during first setup returns here and
        // leaves the pager on its default first page.
        if (integer == null || integer == selectedIndex) return
        val tabs = viewModel?.listTabs
        if (tabs.isNullOrEmpty()) return
        var page = 0
        // The page stays 0 unless the request is a valid tab index; for example, a request for 5
        // with 3 tabs lands on page 0.
        tabs.keys.forEachIndexed { index, _ ->
            if (integer == index)
                page = integer
        }
        selectedIndex = page
        binding?.viewPager?.setCurrentItem(selectedIndex, smooth)
    }

    //更新左右标题
    private fun updateTitle(position: Int, tabKey: String) {
        binding?.tabTextOne?.text = viewModel?.getListTabTitle(tabKey)

        // The cast assumes tabTextOne sits in a FrameLayout; any other parent type makes it throw.
        val params = binding?.tabTextOne?.layoutParams as FrameLayout.LayoutParams
        // With 2 tabs, position 1 is the last one and aligns right; with 3 tabs, position 1
        // centers and position 2 aligns right; any later position falls back to left.
        params.gravity = when(position){
            0 -> Gravity.LEFT
            1 -> {
                val pageCount = CollectionUtils.sizeOfMap(viewModel?.listTabs)
                if (position == pageCount - 1) Gravity.RIGHT else Gravity.CENTER
            }
            2 -> Gravity.RIGHT
            else -> Gravity.LEFT
        }
        binding?.tabTextOne?.layoutParams = params
    }

    //更新滑动页面按钮
    private fun updateTabs(missionGroups: Map<String, LinkedList<MissionListItemBo>>?) {
        // A null or empty map hides both the tab bar and the single-page area, and no adapter is
        // created.
        if (CollectionUtils.isMapEmpty(missionGroups)) {
            binding?.frameLayoutTabs?.visibility = View.GONE
            binding?.constraintRoot?.visibility = View.GONE
        } else if(missionGroups != null){
            // Two or more groups show the tab bar; exactly one group shows the single-page area
            // instead.
            binding?.frameLayoutTabs?.visibility = if(CollectionUtils.sizeOfMap(missionGroups) > 1) View.VISIBLE else View.GONE
            binding?.constraintRoot?.visibility = if(CollectionUtils.sizeOfMap(missionGroups) == 1) View.VISIBLE else View.GONE

            //更新Tab按钮区域
            binding?.tabTextThree?.text = viewModel?.getListTabTitle(
                if(afterHandMode) missionGroups.keys.last() else missionGroups.keys.first()
            )
            binding?.tabTextOne?.text = viewModel?.getListTabTitle(missionGroups.keys.first())
            if(!missionGroups.isNullOrEmpty() && missionGroups.size > 1){
                // Old buttons are cleared so that calling this again does not stack duplicates.
                binding?.linearLayoutTabs?.removeAllViews()
                // Only the first pageSize (3) groups get a button; a fourth group still gets a
                // pager page but has no button.
                missionGroups.keys?.forEachIndexed { index, tab ->
                    if(index < pageSize){
                        binding?.linearLayoutTabs?.also {
                            it.addView(TextView(requireContext()).also { textView ->
                                textView.tag = index
                                textView.text = viewModel?.getListTabTitle(tab)
                                textView.textSize = 24f
                                textView.setTextColor(Color.WHITE)
                                textView.typeface = ResourcesCompat.getFont(requireContext(), R.font.langyuan)
                                    ?: Typeface.DEFAULT
                                textView.gravity = Gravity.CENTER
                                // Each button is 100dp wide, and every button but the first is
                                // pushed 10dp from the previous one.
                                textView.layoutParams = LinearLayout.LayoutParams(AppUtils.dp2pxInContext(requireContext(), 100f), LinearLayout.LayoutParams.MATCH_PARENT).apply {
                                    leftMargin = if(index > 0) AppUtils.dp2pxInContext(requireContext(), 10f) else 0
                                }
                                // A tap scrolls to that group's page with animation, because
                                // smooth defaults to true.
                                textView.setOnClickListener { selectPage(index) }
                            })
                        }
                    }
                }
            }

            //设置分页滑动项目区域
            setupAdapter(missionGroups)
        }
    }

    private fun initViewModel(){
        // The view model is fetched against the activity, not this fragment.
        viewModel = ViewModelUtils.getViewModel(requireActivity(), viewModelClass)
        // It is tied to the view lifecycle, and releaseViews removes it again when the view is
        // destroyed.
        viewModel?.also { viewLifecycleOwner.lifecycle.addObserver(it) }
    }

    private fun setupAdapter(missionGroups: Map<String, LinkedList<MissionListItemBo>>?) {
        // An existing adapter is reused and only given new groups; missionGroups must be non-null
        // here, which updateTabs ensures.
        if (pagerAdapter != null) {
            pagerAdapter?.updateTabs(missionGroups!!)
            // The keys of buildTabMap are Int page indexes; the first one is selected without
            // animation.
            selectPage(
                viewModel?.buildTabMap()?.keys?.first(), false
            )
        }
        // After the branch above, pagerAdapter is no longer null, so this branch runs only when
        // the adapter is first created.
        if(pagerAdapter == null) {
            pagerAdapter = MissionTabAdapter(this, missionGroups!!.keys.toList(), viewModelClass)
            binding?.viewPager?.adapter = pagerAdapter
            selectPage(
                viewModel?.buildTabMap()?.keys?.first(), false
            )
        }
    }

    private fun releaseViews(){
        // Undoes what initViewModel registered, then clears the adapter and detaches the child
        // views of the root.
        viewModel?.also { viewLifecycleOwner.lifecycle.removeObserver(it) }
        pagerAdapter?.clear()
        binding?.root?.setOnClickListener(null)
        if(binding?.root is ViewGroup) {
            (binding?.root as ViewGroup).removeAllViews()
        }
    }

    //观察数据
    private fun observeData(){
        viewModel?.missionDetail?.observe(viewLifecycleOwner, object : Observer<MissionDetailBo?> {
            override fun onChanged(listItem: MissionDetailBo?) {
            }
        })
    }

    fun showDialog(manager: FragmentManager, afterHandMode: Boolean){
        // The mode is stored before the fragment is shown, because setupViews reads it when the
        // view is created.
        this.afterHandMode = afterHandMode
        try {
            val ft = manager.beginTransaction()
            ft?.also {
                // Any existing instance of this fragment is removed first, and show runs only if
                // the fragment is not already added.
                it.remove(this).commit()
                if (!isAdded) {
                    show(manager, "MissionListCheckDialog")
                }
            }
        } catch (e: Exception) { }
    }

    override fun onDestroyView() {
        // Cleanup runs before super, while viewLifecycleOwner and binding are still usable.
        releaseViews()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if(afterHandMode)
            // A fresh object is assigned each time, so observers of eventLiveData are notified on
            // every dismissal in after-hand mode.
            viewModel?.eventLiveData?.value = Any()
    }

    override fun onStart() {
        super.onStart()
        // The window size is set in onStart because the dialog window exists by then; the
        // attributes are assigned back so the window applies the full-screen size.
        dialog?.window?.attributes
            ?.also {
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.height = WindowManager.LayoutParams.MATCH_PARENT
                dialog?.window?.attributes = it
            }
    }
}
