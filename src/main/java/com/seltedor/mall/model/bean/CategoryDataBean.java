/*
 * Holds categories in three groups, select, type and region, and derives what a search screen
 * needs from them. initAllCategoryList joins the groups into allCategoryList, which
 * getPositionById searches, so it must run first. For regions, initCountryData sets the isChoice
 * flags of sub-items from a comma list of ids, and initChoiceCountry reads them back into
 * countryId and countryTitle. The type group feeds the two wheel columns.
 */
package com.seltedor.mall.model.bean;

import com.seltedor.mall.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategoryDataBean implements Serializable {

    public ArrayList<CategoryListBean> select = new ArrayList<CategoryListBean>();
    public ArrayList<CategoryListBean> type = new ArrayList<CategoryListBean>();
    public ArrayList<CategoryListBean> region = new ArrayList<CategoryListBean>();
    public ArrayList<CategoryListBean> allCategoryList;
    public String search_word;
    public String search_url;
    public String countryId, countryTitle;


    /**
     * Falls back to a fixed prompt text when search_word is null or empty.
     */
    public String getSearch_word() {
        if (StringUtils.isEmpty(search_word)) {
            return "请输入搜索关键字";
        } else {
            return search_word;
        }
    }

    /**
     * Rebuilds the list on each call and flags every select entry as picked; type and region
     * entries keep their isPick.
     */
    public void initAllCategoryList() {
        allCategoryList = new ArrayList<CategoryListBean>();
        if (null != select && select.size() > 0) {
            int selectNumber = select.size();
            for (int i = 0; i < selectNumber; i++) {
                select.get(i).isPick = true;
            }
        }
        // Positions count select first, then type, then region: with 2 select and 3 type entries,
        // the first type entry is at index 2.
        allCategoryList.addAll(select);
        allCategoryList.addAll(type);
        allCategoryList.addAll(region);
    }

    /**
     * Returns the first index whose cat_id matches, or 0 when none does; every entry needs a
     * non-null cat_id.
     */
    public int getPositionById(String cat_id) {
        int pickPosition = 0;
        int NumberCategory = allCategoryList.size();
        for (int i = 0; i < NumberCategory; i++) {
            if (allCategoryList.get(i).cat_id.equals(cat_id)) {
                pickPosition = i;
                break;
            }
        }
        return pickPosition;
    }

    @Override
    public String toString() {
        return "CategoryDataBean{" +
                "select=" + select +
                ", type=" + type +
                ", region=" + region +
                '}';
    }

    public void initChoiceCountry() {
        StringBuffer mCountryId = new StringBuffer();
        StringBuffer mCountryTitle = new StringBuffer();
        int number = region.size();

        for (int i = 0; i < number; i++) {
            int subNumber = region.get(i).sub.size();
            for (int j = 0; j < subNumber; j++) {
                if (region.get(i).sub.get(j).isChoice) {
                    mCountryId.append(region.get(i).sub.get(j).cat_id).append(",");
                    mCountryTitle.append(region.get(i).sub.get(j).cat_name).append(",");
                }
            }
        }
        // Each append leaves a trailing comma, which the substring drops: chosen ids 5 and 9 build
        // "5,9," and give "5,9"; a result with no comma gives an empty field.
        String tempCountry = StringUtils.checkEmpty(mCountryId.toString());
        countryId = tempCountry.contains(",") ? tempCountry.substring(0, tempCountry.length() - 1) : "";

        String tempCountryTitle = StringUtils.checkEmpty(mCountryTitle.toString());
        countryTitle = tempCountryTitle.contains(",") ? tempCountryTitle.substring(0, tempCountryTitle.length() - 1) : "";
    }


    /**
     * Sets each region sub-item's isChoice to whether its exact cat_id is in the list, so "3,7"
     * chooses 3 and 7 and clears the rest; null or empty changes nothing.
     */
    public void initCountryData(String choiceId) {
        if (null != choiceId && choiceId.length() > 0) {
            List<String> list = Arrays.asList(choiceId.split(","));
            int number = region.size();

            for (int i = 0; i < number; i++) {
                int subNumber = region.get(i).sub.size();
                for (int j = 0; j < subNumber; j++) {
                    if (list.contains(region.get(i).sub.get(j).cat_id)) {
                        region.get(i).sub.get(j).isChoice = true;
                    } else {
                        region.get(i).sub.get(j).isChoice = false;
                    }
                }
            }
        }
    }

    public List<String> getCategoryWheel() {
        int categoryNumber = type.size();
        List<String> categoryList = new ArrayList<String>();
        for (int i = 0; i < categoryNumber; i++) {
            categoryList.add(type.get(i).cat_name);
        }
        return categoryList;
    }

    /**
     * position indexes the type group, as picked in the first wheel.
     */
    public List<String> getSubCategoryWheel(int position) {
        int subCategoryNumber = type.get(position).sub.size();
        List<String> subCategoryList = new ArrayList<String>();
        for (int j = 0; j < subCategoryNumber; j++) {
            subCategoryList.add(type.get(position).sub.get(j).cat_name);
        }
        return subCategoryList;
    }
}
