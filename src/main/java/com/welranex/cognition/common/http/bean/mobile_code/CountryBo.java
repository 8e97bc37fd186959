/*
 * Holds one dialing-code entry: an area code plus its name in several languages. The values come
 * from the four-argument constructor or the setters, and the empty constructor leaves all four
 * null. Two derived getters format the code with a leading plus and pick a display name from the
 * device language.
 */
package com.welranex.cognition.common.http.bean.mobile_code;

import android.text.TextUtils;

import lib.system.util.locale.LocaleUtils;

public class CountryBo {

    private String area_code;
    private String area_name;
    private String area_name_en;
    private String area_name_zh;

    public CountryBo() {
    }

    public String getAreaCodeWithPlus() {
        // Prepends "+" by string concatenation, so a code of "86" gives "+86" and an unset code
        // gives "+null".
        return "+" + area_code;
    }

    public String getAreaNameAutomaticLocalLanguage() {
        String lang = LocaleUtils.getCurrentLocale().getLanguage();
        // Only the language "zh" selects area_name; every other language, such as "en" or "fr",
        // falls back to area_name_en.
        if (TextUtils.equals(lang.toLowerCase(), "zh")) {
            return area_name;
        } else {
            return area_name_en;
        }
    }

    public String getArea_code() {
        return area_code;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getArea_name_en() {
        return area_name_en;
    }

    public String getArea_name_zh() {
        return area_name_zh;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setArea_name_en(String area_name_en) {
        this.area_name_en = area_name_en;
    }

    public void setArea_name_zh(String area_name_zh) {
        this.area_name_zh = area_name_zh;
    }

    public CountryBo(String area_code, String area_name, String area_name_en, String area_name_zh) {
        this.area_code = area_code;
        this.area_name = area_name;
        this.area_name_en = area_name_en;
        this.area_name_zh = area_name_zh;
    }
}
