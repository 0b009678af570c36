/*
 * Lists SIP lines in a chooser dialog and passes the tapped line to a callback that the caller
 * sets. Each row shows the line name. A line that is registered while the network is up gets its
 * own color and an enabled row. Any other line gets the offline marker and a disabled row.
 */
package call.center.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import call.center.shared.R
import call.center.shared.databinding.ChooseSiplineDialogItemBinding
import call.center.shared.ui.SipLineColorUIFacade
import call.center.shared.ui.ViewUtils
import center.call.corev2.utils.NetworkUtil
import center.call.domain.entity.SipAccountStatus
import center.call.domain.model.SipLine

class ChooseSipLineDialogAdapter(
    private val sipLineColorUIFacade: SipLineColorUIFacade,
    private val networkUtil: NetworkUtil
) :
    RecyclerView.Adapter<ChooseSipLineDialogAdapter.ChooseSipLineDialogVH>() {
    /**
     * Assigning a list rebinds every row through notifyDataSetChanged, with no per-item diff.
     */
    var items: List<SipLine> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Null until setItemClickCallback is called, and taps before that do nothing.
     */
    private var itemClick: ((SipLine) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItemClickCallback(callback: (SipLine) -> Unit) {
        this.itemClick = callback
    }

    override fun onBindViewHolder(vh: ChooseSipLineDialogVH, pos: Int) {
        vh.bind(items[pos])
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ChooseSipLineDialogVH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ChooseSiplineDialogItemBinding.inflate(inflater, parent, false)

        return ChooseSipLineDialogVH(binding)
    }

    inner class ChooseSipLineDialogVH(val v: ChooseSiplineDialogItemBinding) :
        RecyclerView.ViewHolder(v.root) {

        fun bind(sipLine: SipLine) {
            // The listener is set again on every bind, so a recycled holder always reports the
            // line it currently shows.
            itemView.setOnClickListener {
                itemClick?.invoke(sipLine)
            }

            v.tvSipLineName.text = sipLine.name

            // Status and connectivity are read only at bind time, so a later change appears only
            // after the next rebind.
            if (sipLine.status == SipAccountStatus.Registered
                && networkUtil.isNetworkConnected()) {
                v.ivSipLine.setBackgroundResource(sipLineColorUIFacade.getResourceIDForSipLine(sipLine.id))
                ViewUtils.enableView(itemView)
            } else {
                v.ivSipLine.setBackgroundResource(R.drawable.sip_line_offline)
                ViewUtils.disableView(itemView)
            }
        }

    }
}
