/*
 * Hosts the main screen: category tabs above a three-column grid of templates, plus buttons that
 * open the user center and VIP pages. At setup it asks MainViewModel to load template data, then
 * reacts to two LiveData streams. The tab list fills the tab indicator and loads the first
 * category, and the template list replaces the grid's contents. Tapping a tab asks the view model
 * for that category, and tapping a grid item opens TemplateDetailActivity.
 */
package com.nornelin.shouzhangsucaizhi.main

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornelin.shouzhangsucaizhi.entity.TemplateEntity
import com.nornelin.shouzhangsucaizhi.main.adapter.TemplateAdapter
import com.nornelin.shouzhangsucaizhi.template.TemplateDetailActivity
import com.nornelin.shouzhangsucaizhi.user.UserCenterActivity
import com.nornelin.shouzhangsucaizhi.vip.VipActivity
import com.nornelin.shouzhangsucaizhi.databinding.ActivityMainBinding
import com.elnorio.module.BaseElnoRioActivity
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

class MainActivity : BaseElnoRioActivity<ActivityMainBinding, MainViewModel>() {
    override fun setStatusBar() {
        ImmersionBar.with(this)
            .transparentBar()
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .navigationBarEnable(false)
            .init()
    }

    /**
     * Built on first use in initViewData with an empty list, and filled only through updateData
     * from the observer below.
     */
    private val templateAdapter by lazy {
        TemplateAdapter(this, mutableListOf(), object : TemplateAdapter.ItemClickCallback {
            override fun onItemClick(templateEntity: TemplateEntity) {
                TemplateDetailActivity.start(this@MainActivity, templateEntity)
            }
        })
    }


    override fun initViewData() {


        viewModel.initTemplateData()

        // With three spans in vertical orientation, items fill rows of three and the grid scrolls
        // downward.
        val manager = GridLayoutManager(this, 3)
        manager.orientation = RecyclerView.VERTICAL
        viewBinding.recycler.layoutManager = manager
        viewBinding.recycler.adapter = templateAdapter
    }

    override fun initListener() {
        viewBinding.imgMe.setOnClickListener {
            UserCenterActivity.start(this)
        }

        viewBinding.imgVip.setOnClickListener {
            VipActivity.start(this)
        }

        // The tab indicator hands back a category name, which the view model looks up in its
        // cached map without reloading anything.
        viewBinding.tabIndicator.itemClickFun = {
            viewModel.getCategoryTemplate(it)
        }
    }

    override fun initObserver() {
        viewModel.templateDataLiveData.observe(this) { templateAdapter.updateData(it) }

        // Show the tabs and load the templates of the first category
        viewModel.tabItemListLiveData.observe(this) {
            viewBinding.tabIndicator.setTableItemList(it)
            // it[0] is the entry initTemplateData marked as selected, so the grid opens on the
            // same tab that is highlighted.
            viewModel.getCategoryTemplate(it[0].tabName)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }
}
