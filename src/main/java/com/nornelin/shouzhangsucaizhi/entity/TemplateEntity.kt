/*
 * Describes one template's category, name, PDF and cover assets, and its editing options. The file
 * suffixes default to png and pdf, and every flag defaults to false.
 */
package com.nornelin.shouzhangsucaizhi.entity

data class TemplateEntity(
    val sourceCategoryName:String,
    val templateCategory:String,
    val templateName:String,
    val pdfName:String,
    val coverName:String,
    val isFree :Boolean = false,
    val isNeedRotate:Boolean = false,
    val canUpdateBackgroundColor:Boolean = false,
    val canUpdateLineColor:Boolean = false,
    val coverSuffix:String = "png",
    val pdfSuffix:String = "pdf"
)
