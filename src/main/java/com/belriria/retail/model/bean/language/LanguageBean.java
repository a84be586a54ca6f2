/*
 * isSelected is a public field that anyone can change, while language is set only by the
 * constructor and read through getLanguage.
 */
package com.belriria.retail.model.bean.language;

/**
 * 语言列表的一项: language 为语言代码 (zh/en/ko/ja), isSelected 为当前是否选中.
 */
public class LanguageBean {

    public boolean isSelected;
    private String language;

    public LanguageBean(boolean isSelected, String language) {
        this.isSelected = isSelected;
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
