/*
 * Describes one kind of row: its view type, whether an item belongs to it, and how it creates and
 * binds holders.
 */
package center.call.app.ui.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

interface Cell {
    fun type(): Int
    fun isTypeOf(item: Any): Boolean
    fun bind(holder: RecyclerView.ViewHolder, item: Any?)
    fun createHolder(parent: ViewGroup): RecyclerView.ViewHolder
}
