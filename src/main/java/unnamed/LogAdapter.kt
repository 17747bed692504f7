/*
 * Shows a list of LogEntry values in a RecyclerView, one TextLogView per row. Each row shows the
 * entry's toString text, colored by its level. The logs list must be assigned before the
 * RecyclerView queries the adapter.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.android.zebraenglish.debugWindow.view.TextLogView

class LogAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Reading this before it is assigned, for example in getItemCount, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var logs: List<LogEntry>

    class LogViewHolder(view: View) : RecyclerView.ViewHolder(view) {}

    override fun getItemCount(): Int {
        return logs.size
    }

    /**
     * There is only one row type, so onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates LogViewHolder.
        holder as LogViewHolder
        val log = logs[position]
        // The cast holds because each row view comes from onCreateViewHolder as a TextLogView.
        with(holder.itemView as TextLogView) {
            textView.text = log.toString()
            textView.setTextColor(
                resources.getColor(
                    when (log.level) {
                        Level.VERBOSE -> LogColors.log_color_verbose
                        Level.DEBUG -> LogColors.log_color_debug
                        Level.INFO -> LogColors.log_color_info
                        Level.WARN -> LogColors.log_color_warn
                        Level.ERROR -> LogColors.log_color_error
                    }
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = TextLogView(parent.context)
        return LogViewHolder(view)
    }
}
