/*
 * Feeds the template grid. Each item shows a name and a cover image that Glide loads from the file
 * TemplateHelper resolves, and taps go to ItemClickCallback. The adapter owns its backing list,
 * and updateData replaces that list as a whole.
 */
package com.nornelin.shouzhangsucaizhi.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nornelin.shouzhangsucaizhi.databinding.ItemTemplateBinding
import com.nornelin.shouzhangsucaizhi.entity.TemplateEntity
import com.nornelin.shouzhangsucaizhi.util.TemplateHelper
import com.bumptech.glide.Glide

class TemplateAdapter(
    private val context: Context,
    private val templateList: MutableList<TemplateEntity>,
    private val itemClickCallback: ItemClickCallback
) : RecyclerView.Adapter<TemplateAdapter.TemplateAdapterViewHolder>() {

    class TemplateAdapterViewHolder(val itemTemplateBinding: ItemTemplateBinding) :
        RecyclerView.ViewHolder(itemTemplateBinding.root)

    interface ItemClickCallback {
        /**
         * item点击回调
         */
        fun onItemClick(templateEntity: TemplateEntity)
    }

    fun updateData(templateList: List<TemplateEntity>) {
        // Clearing and then calling addAll copies the entries into the adapter's own list, so
        // later changes to the caller's list do not alter the grid.
        this.templateList.clear()
        this.templateList.addAll(templateList)
        // Every row is rebound, because no finer change information is tracked.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateAdapterViewHolder {
        return TemplateAdapterViewHolder(
            ItemTemplateBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: TemplateAdapterViewHolder, position: Int) {
        val templateEntity = templateList[position]
        holder.itemTemplateBinding.textTemplateName.text = templateEntity.templateName
        Glide.with(context).load(
            TemplateHelper.getTemplateCoverFile(templateEntity).absolutePath
        ).into(holder.itemTemplateBinding.imageCover)

        // Set again on every bind because holders are recycled. The lambda captures this
        // position's entity, so a reused holder reports the item it currently shows.
        holder.itemTemplateBinding.rootView.setOnClickListener {
            itemClickCallback.onItemClick(templateEntity)
        }
    }

    override fun getItemCount(): Int {
        return templateList.size
    }
}
