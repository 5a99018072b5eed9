/*
 * Shows alert rules in a RecyclerView with a switch per row. submitList replaces the whole list
 * and redraws every row. When a switch flips, the adapter builds a copy of the rule with the new
 * enabled flag, puts it in its own list in place of the rule with the same id, then hands it to
 * the toggle callback.
 */
package alerts

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import model.AlertRule
import net.rendadex.mobile.R

/** The alert rules with an on/off switch each; [onToggle] gets a rule with its new state. */
class AlertRulesAdapter(private val onToggle: (AlertRule) -> Unit) : RecyclerView.Adapter<AlertRulesAdapter.RuleHolder>() {
    private var rules: List<AlertRule> = emptyList()

    class RuleHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.alert_rule_name_textview)
        val enabled: Switch = view.findViewById(R.id.alert_rule_enabled_switch)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<AlertRule>) {
        rules = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = rules.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RuleHolder(LayoutInflater.from(parent.context).inflate(R.layout.alert_rule_list_item, parent, false))

    override fun onBindViewHolder(holder: RuleHolder, position: Int) {
        val rule = rules[position]
        holder.name.text = rule.name
        // The old listener is cleared before isChecked is set, so binding a recycled row doesn't
        // report the previous rule's switch as a toggle.
        holder.enabled.setOnCheckedChangeListener(null)
        holder.enabled.isChecked = rule.enabled
        holder.enabled.setOnCheckedChangeListener { _, isChecked ->
            val changed = AlertRule.copy(rule, isChecked)
            rules = rules.map { if (it.id == rule.id) changed else it }
            onToggle(changed)
        }
    }
}
