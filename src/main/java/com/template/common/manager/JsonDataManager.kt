/*
 * Fixed category tab titles, held as ArrayLists, the type toProductActivity takes.
 */
package com.template.common.manager

object JsonDataManager {
    val tabTitles_SS = arrayListOf("戒指", "手镯", "手链")
    val tabTitles_ZS = arrayListOf("脚链")
    val tabTitles_ES = arrayListOf("耳钉", "耳环", "耳线")
    val tabTitles_XS = arrayListOf("项链", "项圈")
}
