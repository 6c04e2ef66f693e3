/*
 * Pairs a tab label with a selection flag that callers can change in place.
 */
package com.nornelin.shouzhangsucaizhi.entity

data class TableEntity(
    val tabName:String,
    var isSelect:Boolean
)
