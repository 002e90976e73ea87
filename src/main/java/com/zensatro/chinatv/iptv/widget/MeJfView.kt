/*
 * Inflates a clickable card that shows a number and, when tapped, starts JfActivity with the extra
 * "from" set to false. The whole card is hidden when ChannelUtils.isPromote() returns true. The
 * owner pushes the number in through updateJfNum, which writes it as plain text.
 */
package com.zensatro.chinatv.iptv.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.jf.JfActivity
import com.zensatro.chinatv.iptv.util.ChannelUtils

class MeJfView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_me_jf_view, this, true)

        if (ChannelUtils.isPromote()) {
            visibility = GONE
        }

        setOnClickListener {
            val intent = Intent(context, JfActivity::class.java)
            intent.putExtra("from", false)
            context.startActivity(intent)
        }
    }

    /**
     * These lookups run on first access, after init has inflated the layout, so the ids can be
     * found.
     */
    private val tvTips: TextView by lazy { findViewById(R.id.tv_tips) }
    private val tvJf: TextView by lazy { findViewById(R.id.tv_jf) }

    fun updateJfNum(num: Int) {
        tvJf.text = "$num"
    }
}
