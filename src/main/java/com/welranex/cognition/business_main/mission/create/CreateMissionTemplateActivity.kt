/*
 * Shows a four-column grid for starting a new mission: a create entry, the user's history missions
 * and groups of model templates. onPostInit asks the view model for history and models. The
 * observers on both LiveData call refreshNodes, which rebuilds nodeList from whatever values are
 * present and hands it to the adapter. The span lookup and the click handler both read nodeList by
 * adapter position, so its order must match the adapter's. Clicks open CreateMissionActivity
 * through one reused Intent, which carries the chosen mission detail or nothing.
 */
package com.welranex.cognition.business_main.mission.create

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.common.util.AppUtils
import app.common.util.CollectionUtils
import app.base.adapter.SimpleNodeAdapter
import app.util.NodeUtils
import com.welranex.cognition.BR
import app.databinding.CreateMissionListBinding
import app.mission.calendar.item.HistoryMissionProvider
import app.mission.calendar.item.MissionCreateProvider
import app.mission.calendar.item.TemplateItemProvider
import app.mission.calendar.item.TypeItemProvider
import app.grid.GridSpacingItemDecoration
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranex.cognition.business_main.R
import com.welranex.cognition.common.base.BaseActivity
import com.welranex.cognition.common.http.bean.base.NodeBo
import com.welranex.cognition.common.http.bean.common.MissionModelBo
import com.welranex.cognition.common.http.bean.mission.MissionDetailBo
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter

@Route(path = "/mission/mission_create_template", extras = 0x1111)
class CreateMissionTemplateActivity : BaseActivity<CreateMissionListBinding, CreateMissionViewModel>() {
    /**
     * Rebuilt in place by refreshNodes. Its item types decide both the span sizes and the click
     * actions.
     */
    private var nodeList: MutableList<NodeBo<Any>>? = null
    private var missionAdapter: SimpleNodeAdapter<NodeBo<Any>>? = null
    /**
     * The same Intent is used for every launch, and its "data" extra is replaced on each
     * openMissionDetail call.
     */
    private val createIntentLazy = lazy { Intent(this, CreateMissionActivity::class.java) }

    override fun onPostInit() {
        super.onPostInit()
        // The two loads run independently. Whichever answer arrives first triggers a rebuild while
        // the other list may still be empty, and the second answer rebuilds the list again.
        viewModel.loadCoreTaskHistory()
        viewModel.loadMissionModels()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.coreTaskHisData.observe(this, ::onTemplatesChanged)
        viewModel.modelsData.observe(this, ::onModelsChanged)
    }

    /**
     * Order of the rebuilt list: one 1002 create entry, then one 1005 node per non-null history
     * mission, then for each model with a non-empty conf list a 1004 header followed by one 1003
     * node per conf. Example: two history missions and one model with three confs give [1002,
     * 1005, 1005, 1004, 1003, 1003, 1003]. Models with empty conf lists are left out entirely.
     */
    fun refreshNodes() {
        // Class-wide lock, shared by all instances
        synchronized(CreateMissionTemplateActivity::class.java) {
            if (nodeList == null) nodeList = mutableListOf(NodeBo(1002, Any()))
            else {
                nodeList?.clear()
                nodeList?.add(NodeBo(1002, Any()))
            }
            val missions = viewModel.coreTaskHisData.value
            if (!missions.isNullOrEmpty())
                // If wrapNodesWithId returns null, no history nodes are added.
                NodeUtils.wrapNodesWithId(1005, missions.filterNotNull())?.let { nodeList?.addAll(it) }
            val models = viewModel.modelsData.value
            if (!models.isNullOrEmpty()) {
                val list = ArrayList<NodeBo<Any>>()
                models.forEach {
                    if (!CollectionUtils.isListEmpty(it.taskModelConfVoList)) {
                        list.add(NodeBo(1004, it))
                        it.taskModelConfVoList?.forEach { m -> list.add(NodeBo(1003, m)) }
                    }
                }
                if (list.isNotEmpty()) nodeList?.addAll(list)
            }
            // The adapter receives the same nodeList instance on every rebuild.
            missionAdapter?.setList(nodeList)
        }
    }

    fun getCreateIntent() = createIntentLazy.value

    private fun onModelsChanged(models: List<*>?) {
        refreshNodes()
    }

    private fun onTemplatesChanged(templates: List<*>?) {
        refreshNodes()
    }

    fun openMissionDetail(bo: MissionDetailBo? = null) {
        getCreateIntent().putExtra("data", bo)
        startActivity(getCreateIntent())
    }

    private fun onNodeClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Only types 1002, 1003 and 1005 open a screen. 1004 headers and any other type do
        // nothing.
        val node = nodeList?.get(i) ?: return
        when (node.itemType) {
            1002 -> openMissionDetail()
            1003 -> {
                val bean = node.bean
                // Beans that are not MissionModelBo are ignored. Others are converted to a mission
                // detail before the launch.
                if (bean is MissionModelBo) openMissionDetail(bean.convertMissionDetailBo())
            }
            1005 -> openMissionDetail(node.bean as MissionDetailBo)
        }
    }

    override fun initView2() {
        missionAdapter = SimpleNodeAdapter(ArrayList(), arrayListOf(MissionCreateProvider(), HistoryMissionProvider(), TypeItemProvider(), TemplateItemProvider()))
        var space = AppUtils.dp2pxInContext(applicationContext, 36f)
        var length = AppUtils.dp2pxInContext(applicationContext, 190f)
        // Centers four columns. Each side gets half of what remains of ScreenUtils.getScreenWidth() after four 190dp
        // cells and three 36dp gaps. At density 1 with 2000 px: (2000 - 108 - 760) / 2 = 566 px.
        val padding = (ScreenUtils.getScreenWidth() - space * 3 - length * 4) / 2
        binding.recyclerView.setPadding(padding, binding.recyclerView.paddingTop, padding, binding.recyclerView.paddingBottom)
        // length is reused here as a 30dp spacing value for the decoration, after the padding
        // above has already used its 190dp value.
        length = AppUtils.dp2pxInContext(applicationContext, 30f)
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(4, space, length))
        binding.recyclerView.layoutManager =
            GridLayoutManager(applicationContext, 4).apply {
                setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // 1003 and 1005 cells take one column. The 1002 entry takes one column
                        // when history exists, sharing its row with history cards, and the full
                        // row otherwise. 1004 headers and other types take all four columns, and
                        // an empty nodeList gives 1.
                        var span: Int
                        val hasTemplate = !CollectionUtils.isListEmpty(viewModel.coreTaskHisData.value)
                        if (CollectionUtils.isListEmpty(nodeList)) span = 1
                        else span = when (nodeList?.get(position)?.itemType) {
                            1003, 1005 -> 1

                            1002 -> if (hasTemplate) 1 else 4

                            null -> 1

                            else -> 4
                        }
                        return span
                    }
                })
            }
        binding.recyclerView.adapter = missionAdapter
        // The clicked adapter position is used to index nodeList directly, so both must stay in
        // the same order.
        missionAdapter?.setOnItemClickListener { baseQuickAdapter, view, i -> onNodeClick(baseQuickAdapter, view, i) }
    }

    override fun getLayoutId() = R.layout.activity_create_mission_template_layout

    override fun getViewModelClass() = CreateMissionViewModel::class.java

    override fun getViewModelId() = BR.viewModel
}
