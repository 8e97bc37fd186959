/*
 * Holds one figure's display data with a few derived helpers. The image getters return the remote
 * image string when it is non-empty and otherwise the local resource id, convertSubTitle reflows
 * the skill subtitle for display, and isDefaultPotential and isMaxLevel classify the entry by
 * figureType and levelNumber. The constructors build a default potential from two resources, a
 * type-only entry, or an id-title-level entry.
 */
package com.welranex.cognition.common.http.bean.child;

import android.text.TextUtils;

import java.util.List;

/**
 * des：图鉴的数据对象
 */
public class FigureBo {
    private String id;
    private String title;
    private int levelNumber;  // 当前等级
    private String nextLevel;  // 下一等级
    private String upgradeDes;  // 升级描述
    private String imageName; // 底部墙上图鉴图片链接
    private String grayOriginImage; // 底部墙上图鉴灰色蒙层图片链接
    private String shadowImage;// 底部墙上图鉴轮廓图片链接
    private String originImage;// 图鉴详情图片链接
    private String singleHeadImage;// 潜能详情单头像图片链接
    private String legWithLightImage;// 潜能详情全身图片链接（包括背景、光等图片）
    private String viewMemo;// 底部墙上图鉴描述文字
    /**
     * Local fallback used when singleHeadImage is empty; 0 when never set.
     */
    private int singleHeadImageRes;
    /**
     * Kept as text, separate from the numeric levelNumber that isMaxLevel reads.
     */
    private String currentLevel;  // 当前等级
    private int legWithLightImageRes;
    private int figureType; // 1 为潜能默认项
    private int currentExp; // 当前经验
    private int nextLevelExp;
    private String subtitle; // 享受的技能

    public int getFigureType() {
        return figureType;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getCurrentExp() {
        return currentExp;
    }

    public int getNextLevelExp() {
        return nextLevelExp;
    }

    public void setCurrentExp(int currentExp) {
        this.currentExp = currentExp;
    }

    public void setNextLevelExp(int nextLevelExp) {
        this.nextLevelExp = nextLevelExp;
    }

    public void setFigureType(int figureType) {
        this.figureType = figureType;
    }

    public String getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(String currentLevel) {
        this.currentLevel = currentLevel;
    }

    public String getUpgradeDes() {
        return upgradeDes;
    }

    public void setUpgradeDes(String upgradeDes) {
        this.upgradeDes = upgradeDes;
    }

    public void setLegWithLightImageRes(int legWithLightImageRes) {
        this.legWithLightImageRes = legWithLightImageRes;
    }

    public void setLegWithLightImage(String legWithLightImage) {
        this.legWithLightImage = legWithLightImage;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSingleHeadImageRes(int singleHeadImageRes) {
        this.singleHeadImageRes = singleHeadImageRes;
    }

    public void setSingleHeadImage(String singleHeadImage) {
        this.singleHeadImage = singleHeadImage;
    }

    public boolean isDefaultPotential() {
        // The two-resource constructor sets figureType to 1, so its entries match here.
        return 1 == figureType;
    }

    public Object getHeadPotentialImage() {
        // Returns the String when singleHeadImage is non-empty, otherwise the boxed int resource
        // id, so callers must accept either type. Example: null or "" with resource 7 gives
        // Integer 7.
        return TextUtils.isEmpty(singleHeadImage) ? singleHeadImageRes : singleHeadImage;
    }

    public Object getFullPotentialImage() {
        // Same choice for the full-body image: legWithLightImage if non-empty, else
        // legWithLightImageRes.
        return TextUtils.isEmpty(legWithLightImage) ? legWithLightImageRes : legWithLightImage;
    }

    /**
     * Null until setSkillRateVoList is called.
     */
    private List<FigureSkillBo> skillRateVoList;

    public String convertSubTitle() {
        if (TextUtils.isEmpty(subtitle)) {
            return "";
        }
        // Splits on the full-width comma only, so ASCII commas stay inside a piece; String.split
        // drops trailing empty pieces.
        String[] subtitleSplit = subtitle.split("，");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < subtitleSplit.length; i++) {
            sb.append(subtitleSplit[i]);
            if (i < subtitleSplit.length - 1) {
                // Joins in pairs: two spaces inside a pair, a newline after every second piece,
                // nothing after the last. Example: "a，b，c，d，e" gives i=0 spaces, i=1 newline, i=2
                // spaces, i=3 newline, so "a  b\nc  d\ne".
                sb.append((i + 1) % 2 == 0 ? "\n" : "  ");
            }
        }
        return sb.toString();
    }

    public FigureBo(int figureType) {
        this.figureType = figureType;
    }

    public FigureBo(int singleHeadImageRes, int legWithLightImageRes) {
        // Images come only from the two resource ids until URLs are set.
        this.figureType = 1;
        this.singleHeadImageRes = singleHeadImageRes;
        this.legWithLightImageRes = legWithLightImageRes;
    }

    public FigureBo(String id, String title, int levelNumber) {
        this.id = id;
        this.title = title;
        this.levelNumber = levelNumber;
    }

    public boolean isMaxLevel() {
        // Levels of 99 and above count as maximum.
        return levelNumber >= 99;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getLevelNumber() {
        return levelNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLevelNumber(int levelNumber) {
        this.levelNumber = levelNumber;
    }

    public String getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(String nextLevel) {
        this.nextLevel = nextLevel;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getGrayOriginImage() {
        return grayOriginImage;
    }

    public void setGrayOriginImage(String grayOriginImage) {
        this.grayOriginImage = grayOriginImage;
    }

    public String getShadowImage() {
        return shadowImage;
    }

    public void setShadowImage(String shadowImage) {
        this.shadowImage = shadowImage;
    }

    public String getOriginImage() {
        return originImage;
    }

    public void setOriginImage(String originImage) {
        this.originImage = originImage;
    }

    public String getViewMemo() {
        return viewMemo;
    }

    public void setViewMemo(String viewMemo) {
        this.viewMemo = viewMemo;
    }

    public String getSingleHeadImage() {
        return singleHeadImage;
    }

    public int getSingleHeadImageRes() {
        return singleHeadImageRes;
    }

    public String getLegWithLightImage() {
        return legWithLightImage;
    }

    public int getLegWithLightImageRes() {
        return legWithLightImageRes;
    }

    public List<FigureSkillBo> getSkillRateVoList() {
        return skillRateVoList;
    }

    public void setSkillRateVoList(List<FigureSkillBo> skillRateVoList) {
        this.skillRateVoList = skillRateVoList;
    }

    public FigureBo() {
    }
}
