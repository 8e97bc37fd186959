/*
 * Holds six plan status codes, numbered 1 to 6, and a mutable list of today's tasks. PlanStatus
 * reuses these codes as its status numbers.
 */
package com.welranex.cognition.common.http.bean.home;

import com.welranex.cognition.common.http.bean.mission.MissionDetailBo;

import java.util.List;

public class HomePlanBean {

  public static final int STATUS_UN_START = 1;
  public static final int STATUS_ING = 2;
  public static final int STATUS_COMPLETE = 3;//（已完成）
  public static final int STATUS_EXPIRED = 4;
  public static final int STATUS_SUSPEND = 5;
  public static final int STATUS_JOB_FINISHED = 6;


  
  /**
   * Stays null until setTodayTaskList is called.
   */
  private List<MissionDetailBo> todayTaskList;

  public List<MissionDetailBo> getTodayTaskList() {
    return todayTaskList;
  }

  public void setTodayTaskList(List<MissionDetailBo> todayTaskList) {
    this.todayTaskList = todayTaskList;
  }
}
