/*
 * Wraps ArrayList so the listener gets the list itself after each mutation made through these
 * overrides. Methods that report a Boolean notify only when the list changed; add, add at index,
 * set, removeAt and removeRange notify on every call.
 */
package center.call.corev2.utils

class ObservableArrayList<T>(private val listener: (ObservableArrayList<T>) -> Unit) :
    ArrayList<T>() {

    private fun notifyChange() = listener.invoke(this)

    override fun add(element: T): Boolean {
        super.add(element)
        notifyChange()
        return true
    }

    override fun addAll(elements: Collection<T>): Boolean {
        val result = super.addAll(elements)
        if (result) notifyChange()
        return result
    }

    /**
     * The size is read before clearing so that clearing an already empty list sends no
     * notification.
     */
    override fun clear() {
        val size = size
        super.clear()
        if (size != 0) notifyChange()
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        val result = super.removeAll(elements)
        if (result) notifyChange()
        return result
    }

    override fun removeAt(index: Int): T {
        val result = super.removeAt(index)
        notifyChange()
        return result
    }

    override fun removeRange(fromIndex: Int, toIndex: Int) {
        super.removeRange(fromIndex, toIndex)
        notifyChange()
    }

    override fun add(index: Int, element: T) {
        super.add(index, element)
        notifyChange()
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        val result = super.addAll(index, elements)
        if (result) notifyChange()
        return result
    }

    override fun set(index: Int, element: T): T {
        val result = super.set(index, element)
        notifyChange()
        return result
    }

    override fun remove(element: T): Boolean {
        val result = super.remove(element)
        if (result) notifyChange()
        return result
    }

    /**
     * The clear goes through super, so it does not notify, and addAll notifies once if elements is
     * non-empty. For [a, b] replaced with [c], there is one notification.
     */
    fun replaceWith(elements: Collection<T>) {
        val size = size
        super.clear()
        addAll(elements)

        // Covers a non-empty list replaced with nothing, where addAll returned false. For [a, b]
        // replaced with [], there is still one notification. For an empty list replaced with [],
        // there is none.
        if (size != 0 && this.size == 0) notifyChange()
    }
}
