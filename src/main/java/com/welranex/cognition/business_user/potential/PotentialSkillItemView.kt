/*
 * A read-only row showing one skill's name, a disabled seek bar and a rate text, filled from a
 * FigureSkillBo when one is passed in.
 */
package com.welranex.cognition.business_user.potential

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.welranex.cognition.business_user.R
import com.welranex.cognition.common.http.bean.child.FigureSkillBo

open class PotentialSkillItemView : LinearLayout {
  private var skillNameText: TextView? = null
  private var skillProgressBar: SeekBar? = null
  private var skillProgressText: TextView? = null
  private var skillBo: FigureSkillBo? = null

  @JvmOverloads
  constructor(
          context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
  ) : super(context, attrs, defStyleAttr) {
    initView(context)
  }

  /**
   * skillBo is assigned before initView so the fields get filled. The XML constructor has no
   * skill, so it only inflates.
   */
  constructor(context: Context, skillBo: FigureSkillBo) : super(context, null, 0) {
    this.skillBo = skillBo
    initView(context)
  }


  fun initView(context: Context) {
    gravity = Gravity.CENTER_VERTICAL
    LayoutInflater.from(context).inflate(R.layout.view_potential_skill_layout, this, true)
    skillNameText = findViewById(R.id.tv_skill_name)
    skillProgressBar = findViewById(R.id.seek_skill_progress)
    skillProgressBar?.isEnabled = false
    skillProgressText = findViewById(R.id.tv_skill_progress)
    skillBo?.run {
      skillNameText?.text = this.skillDes
      // The rate is scaled to a whole percentage by truncation, so 0.756 becomes 75. The text
      // shows skillRate as given, so the bar and the text come from two separate fields.
      skillProgressBar?.progress = (floatSkillRate * 100).toInt()
      skillProgressText?.text = this.skillRate
    }
  }
}
