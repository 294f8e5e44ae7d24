/*
 * Product record sent between screens as a Serializable extra; equality compares all four fields.
 */
package com.template.common.data.net

import java.io.Serializable

data class Product(val title: String = "", val pict_url: String = "", val price: String = "", val volume: Int = 0) : Serializable
