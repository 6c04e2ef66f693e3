/*
 * Loads every template category once and serves their lists by name. initTemplateData stores the
 * helper's category map and posts one tab entry per key. getCategoryTemplate posts the stored list
 * for a single name, which the activity's observer passes on to the grid.
 */
package com.nornelin.shouzhangsucaizhi.main

import androidx.lifecycle.MutableLiveData
import com.nornelin.shouzhangsucaizhi.entity.TableEntity
import com.nornelin.shouzhangsucaizhi.entity.TemplateEntity
import com.nornelin.shouzhangsucaizhi.util.TemplateHelper
import com.elnorio.module.BaseElnoRioViewModel

class MainViewModel : BaseElnoRioViewModel() {

    /**
     * 模板数据根据检索Map
     */
    private val templateMapData = mutableMapOf<String, List<TemplateEntity>>()

    val templateDataLiveData = MutableLiveData<List<TemplateEntity>>()

    val tabItemListLiveData = MutableLiveData<List<TableEntity>>()


    /**
     * 初始化模板图片数据
     */
    fun initTemplateData() {
        wrapExecute {

            val tableEntityList = mutableListOf<TableEntity>()
            // mutableMapOf keeps insertion order, so the tabs follow the order of the helper's
            // keys. Calling this again overwrites categories with the same name instead of adding
            // duplicates.
            templateMapData.putAll(TemplateHelper.getTemplateData())
            val categoryNameList = templateMapData.keys
            categoryNameList.forEachIndexed { index, categoryName ->
                tableEntityList.add(TableEntity(categoryName, index == 0))
            }

            tabItemListLiveData.postValue(tableEntityList)
        }
    }

    /**
     * 根据分类获取模板数据
     *
     * @param categoryName 分类名称
     */
    fun getCategoryTemplate(categoryName: String) {
        templateDataLiveData.postValue(templateMapData[categoryName])
    }
}
