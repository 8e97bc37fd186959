/*
 * Describes one medal: its identity, level, icon paths, resource strings and counters. Because
 * medalList holds more MedalItemBo objects, a medal can group others into a tree. Most members are
 * plain accessors. The one derived result is hasWinMedal, which decides from awardedCount and
 * requiredCount alone and ignores obtainedCount and isOwn.
 */
package com.welranex.cognition.common.http.bean.medal;

import java.util.List;

public class MedalItemBo {

  /**
   * Sets only the id, name and level strings. Every other field keeps its default of null or 0,
   * including medalList.
   */
  public MedalItemBo(String medalId, String medalName, String medalLevel) {
    this.medalId = medalId;
    this.medalName = medalName;
    this.medalLevel = medalLevel;
  }

  /**
   * Leaves every field at its default: null for strings and the list, 0 for the ints.
   */
  public MedalItemBo( ) {
  }

  /**
   * medalId and id are separate fields, and neither one is derived from the other.
   */
  private String medalId ;
  private String medalName;
  private String medalLevel;

  private String id ;
  /**
   * Stored as a string and never read by any logic in this class, so hasWinMedal gives the same
   * result whatever its value.
   */
  private String isOwn;
  private String levelIconPath;
  private String levelName;
  private int levelNumber;
  private String medalType; //类型
  private String memo;
  private String notObtainedRes ;
  private String notOwnLevelIconPath ;
  /**
   * Counts here are raw ints with no range checks, so a setter accepts a negative value unchanged.
   */
  private int obtainedCount;
  private String obtainedCountRes ;
  private int orderIndex;
  private String ownLevelIconPath ;
  private String quantity;
  private int requiredCount ;
  private int awardedCount;
  private String achievedRes;

  /**
   * Child medals of the same type. The field stays null unless it is set, so code that walks the
   * tree must check for null at each level.
   */
  private List<MedalItemBo> medalList;

  public String getAchievedRes() {
    return achievedRes;
  }

  public int getAwardedCount() {
    return awardedCount;
  }

  public String getId() {
    return id;
  }

  public String getIsOwn() {
    return isOwn;
  }

  public String getLevelIconPath() {
    return levelIconPath;
  }

  public String getLevelName() {
    return levelName;
  }

  public int getLevelNumber() {
    return levelNumber;
  }

  public String getMedalId() {
    return medalId;
  }

  public String getMedalLevel() {
    return medalLevel;
  }

  public List<MedalItemBo> getMedalList() {
    return medalList;
  }

  public String getMedalName() {
    return medalName;
  }

  public String getMedalType() {
    return medalType;
  }

  public String getMemo() {
    return memo;
  }

  public String getNotObtainedRes() {
    return notObtainedRes;
  }

  public String getNotOwnLevelIconPath() {
    return notOwnLevelIconPath;
  }

  public int getObtainedCount() {
    return obtainedCount;
  }

  public String getObtainedCountRes() {
    return obtainedCountRes;
  }

  public int getOrderIndex() {
    return orderIndex;
  }

  public String getOwnLevelIconPath() {
    return ownLevelIconPath;
  }

  public String getQuantity() {
    return quantity;
  }

  public int getRequiredCount() {
    return requiredCount;
  }

  /**
   * A requiredCount of 0 or less always means not won, even if awardedCount is positive: required
   * 0 and awarded 5 returns false. Otherwise the medal counts as won once awarded reaches the
   * requirement: required 3 with awarded 3 returns true, and awarded 2 returns false.
   */
  public boolean hasWinMedal(){
    if (requiredCount <=0){
      return false;
    }
    return awardedCount >= requiredCount;
  }

  public void setAchievedRes(String achievedRes) {
    this.achievedRes = achievedRes;
  }

  public void setAwardedCount(int awardedCount) {
    this.awardedCount = awardedCount;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIsOwn(String isOwn) {
    this.isOwn = isOwn;
  }

  public void setLevelIconPath(String levelIconPath) {
    this.levelIconPath = levelIconPath;
  }

  public void setLevelName(String levelName) {
    this.levelName = levelName;
  }

  public void setLevelNumber(int levelNumber) {
    this.levelNumber = levelNumber;
  }

  public void setMedalId(String medalId) {
    this.medalId = medalId;
  }

  public void setMedalLevel(String medalLevel) {
    this.medalLevel = medalLevel;
  }

  public void setMedalList(List<MedalItemBo> medalList) {
    this.medalList = medalList;
  }

  public void setMedalName(String medalName) {
    this.medalName = medalName;
  }

  public void setMedalType(String medalType) {
    this.medalType = medalType;
  }

  public void setMemo(String memo) {
    this.memo = memo;
  }

  public void setNotObtainedRes(String notObtainedRes) {
    this.notObtainedRes = notObtainedRes;
  }

  public void setNotOwnLevelIconPath(String notOwnLevelIconPath) {
    this.notOwnLevelIconPath = notOwnLevelIconPath;
  }

  public void setObtainedCount(int obtainedCount) {
    this.obtainedCount = obtainedCount;
  }

  public void setObtainedCountRes(String obtainedCountRes) {
    this.obtainedCountRes = obtainedCountRes;
  }

  public void setOrderIndex(int orderIndex) {
    this.orderIndex = orderIndex;
  }

  public void setOwnLevelIconPath(String ownLevelIconPath) {
    this.ownLevelIconPath = ownLevelIconPath;
  }

  public void setQuantity(String quantity) {
    this.quantity = quantity;
  }

  public void setRequiredCount(int requiredCount) {
    this.requiredCount = requiredCount;
  }
}
