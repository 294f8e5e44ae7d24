/*
 * In-memory session and product lists, newest first; nothing here survives a process restart.
 */
package com.template.user.manager

import com.template.common.data.net.Product

data class User(val icon: String?, val userName: String, val signature: String)

object UserManager {
    var mUser: User? = null
    val starProducts = ArrayList<Product>()
    val browseProducts = ArrayList<Product>()

    fun browse(product: Product) {
        // Removing and then inserting at 0 moves a repeat visit to the front, so each product
        // appears once, judged by data-class equality.
        browseProducts.remove(product)
        browseProducts.add(0, product)
    }

    // Answers whether the product is starred now.
    fun star(product: Product): Boolean {
        if (starProducts.remove(product)) return false
        starProducts.add(0, product)
        return true
    }
}
