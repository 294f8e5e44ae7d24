/*
 * A one-layout RecyclerView adapter whose subclasses only bind an item to an inflated row. showIn
 * gives it a vertical LinearLayoutManager and turns row clicks into item callbacks; updateData
 * swaps in a new list and redraws every row. Each row's click listener is set while binding and
 * looks the item up in datas when tapped.
 */
package com.template.common.adapter

import android.content.Context
import android.view.*

import androidx.recyclerview.widget.*

abstract class BaseRecyclerAdapter<T>(val context: Context, private val layoutId: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Holds the caller's list itself, so later changes to that list appear at the next redraw.
    var datas = listOf<T>()
    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    abstract fun bind(view: View, item: T)

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    fun showIn(recyclerView: RecyclerView, onClick: (T) -> Unit) = apply {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = this
        setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) = onClick(datas[position])
        })
    }

    fun updateData(list: List<T>) {
        datas = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bind(holder.itemView, datas[position])
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(it, position) }
    }
}
