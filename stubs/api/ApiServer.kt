// Stand-in for the API server: answers from stubs/products.json (oldest first) and stubs/news.json.
package api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer

import java.io.File
import java.net.InetSocketAddress

object ApiServer {
    private fun read(name: String) = Gson().fromJson(File("stubs/$name.json").readText(), List::class.java) as List<Map<String, Any>>

    fun start() {
        HttpServer.create(InetSocketAddress("127.0.0.1", 8090), 0).apply { createContext("/") { exchange ->
            val path = exchange.requestURI.path.substring(1)
            val query = (exchange.requestURI.query ?: "").split("&")
                .associate { it.substringBefore("=") to it.substringAfter("=") }
            val body = when {
                path == "products" || path == "news" -> Gson().toJson(answer(read(path), query)).toByteArray()
                path.startsWith("news/") -> "<h1>${read("news")[path.substring(5).toInt()]["title"]}</h1>".toByteArray()
                else -> File("stubs/product.png").readBytes()
            }
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        } }.start()
    }

    // Other parameters than these are fields that must equal them.
    private fun answer(items: List<Map<String, Any>>, query: Map<String, String>): List<Map<String, Any>> {
        val fields = query - listOf("pageNo", "pageSize", "keyword", "sort")
        var found = items.filter { item -> (query["keyword"] ?: "") in item["title"].toString() && fields.all { item[it.key] == it.value } }
        when (query["sort"]) {
            "new" -> found = found.reversed()
            "sale_num_desc" -> found = found.sortedByDescending { it["volume"] as Double }
        }
        val pageSize = query["pageSize"]!!.toInt()
        return found.drop((query["pageNo"]!!.toInt() - 1) * pageSize).take(pageSize)
    }
}
