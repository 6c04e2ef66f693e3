/*
 * Horizontal row of tabs built from TableEntity items, each shown as an UnderlineTextView whose
 * style and underline match its isSelect flag. setTableItemList rebuilds the views and click
 * listeners from scratch. A click on an unselected tab moves the selection in the entities,
 * restyles only the old and new views, and passes the tab name to itemClickFun.
 */
package com.nornelin.shouzhangsucaizhi.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.android.common.AndroidHelper
import com.android.common.ResourceHelper
import com.nornelin.shouzhangsucaizhi.R
import com.nornelin.shouzhangsucaizhi.entity.TableEntity

class TabIndicator @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    private val tableItemList = mutableListOf<TableEntity>()

    private val textViewList = mutableListOf<UnderlineTextView>()

    var itemClickFun: ((String) -> Unit)? = null

    /**
     * The entity objects themselves are kept, not copied, so selection changes made here also show
     * in the caller's objects.
     */
    fun setTableItemList(tableItemList: List<TableEntity>) {
        this.tableItemList.clear()
        this.tableItemList.addAll(tableItemList)
        removeAllViews()
        textViewList.clear()
        addTableItem()
        initListener()
    }

    private fun addTableItem() {
        tableItemList.forEach {
            val textView = UnderlineTextView(context)
            textView.text = it.tabName
            setTextViewStyle(textView, it.isSelect)
            textViewList.add(textView)
            val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            lp.marginStart = AndroidHelper.dp2px(20)
            addView(textView, lp)
        }
    }

    private fun initListener() {
        textViewList.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                if (!tableItemList[index].isSelect) {
                    // This must be read before resetAllUnSelect, which would otherwise leave no
                    // selected item. E.g. with A selected, clicking C gives lastPosition 0; A's
                    // view is restyled as unselected, C's as selected, and itemClickFun gets C's
                    // name.
                    val lastPosition = findLastSelectPosition()
                    resetAllUnSelect()
                    tableItemList[index].isSelect = true
                    setTextViewStyle(textViewList[lastPosition], false)
                    setTextViewStyle(textView, true)
                    itemClickFun?.invoke(tableItemList[index].tabName)
                }
            }
        }
    }

    /**
     * Returns the first selected index, or 0 when no item is selected.
     */
    private fun findLastSelectPosition(): Int {
        tableItemList.forEachIndexed { index, tableEntity ->
            if (tableEntity.isSelect) {
                return index
            }
        }
        return 0
    }

    private fun resetAllUnSelect() {
        tableItemList.forEach {
            it.isSelect = false
        }
    }

    private fun setTextViewStyle(textView: UnderlineTextView, isSelect: Boolean) {
        if (isSelect) {
            ResourceHelper.setTextAppearance(textView, R.style.MainTabItemSelect)
        } else {
            ResourceHelper.setTextAppearance(textView, R.style.MainTabItemNormal)
        }
        textView.setShowUnderline(isSelect)
    }
}
