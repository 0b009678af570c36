/*
 * Maps adapter positions and view types to cells and data items, for BaseAdapter.
 */
package center.call.app.ui.adapters

abstract class CellSelector {

    abstract fun itemCount(): Int

    abstract fun getCellByPosition(position: Int): Cell

    abstract fun getCellByType(viewType: Int): Cell

    abstract fun getItemForPosition(position: Int): Any?
}
