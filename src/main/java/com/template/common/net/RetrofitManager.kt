/*
 * A lazily built Retrofit client for the products and news endpoints that hands parsed lists to
 * callbacks on the main thread. baseUrl is read once, when the first request builds the client, so
 * it must be set before then. Gson fills Product and News by field name, and missing fields keep
 * the defaults.
 */
package com.template.common.net

import android.os.*

import com.template.common.data.net.Product

import retrofit2.*
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.*

import java.io.Serializable

data class News(val title: String = "", val url: String = "") : Serializable

object RetrofitManager {
    var baseUrl = "http://127.0.0.1:8090/"

    interface Api {
        /**
         * Retrofit leaves a null cat or good out of the query string.
         */
        @GET("products")
        fun loadProductList(
            @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int, @Query("keyword") keyword: String,
            @Query("sort") sort: String, @Query("cat") cat: String?, @Query("good") good: String?
        ): Call<List<Product>>

        @GET("news")
        fun loadNewsList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): Call<List<News>>
    }

    private val api by lazy {
        // Posting each callback to the main looper lets callbacks update views directly.
        Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }.build().create(Api::class.java)
    }

    // A failed request leaves the page as it is.
    fun loadProductList(
        pageNo: Int, pageSize: Int, keyword: String, sort: String, cat: String? = null, good: String? = null,
        callback: (List<Product>) -> Unit
    ) = api.loadProductList(pageNo, pageSize, keyword, sort, cat, good).enqueue(OnResult(callback))

    fun loadNewsList(pageNo: Int, pageSize: Int, callback: (List<News>) -> Unit) =
        api.loadNewsList(pageNo, pageSize).enqueue(OnResult(callback))

    private class OnResult<T>(val callback: (T) -> Unit) : Callback<T> {
        // Non-2xx responses have a null body, so only a parsed body reaches the callback.
        override fun onResponse(call: Call<T>, response: Response<T>) = response.body()?.let(callback) ?: Unit

        override fun onFailure(call: Call<T>, t: Throwable) = Unit
    }
}
