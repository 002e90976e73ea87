/*
 * Shows a full-screen-themed dialog from the dialog_exchange_success layout and closes it when its
 * btn_i_know view is clicked. The views are looked up while the layout is inflated, so the click
 * listener can be attached once the view exists.
 */
package com.zensatro.chinatv.iptv.jf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.ui.detail.fragment.BaseDialogFragment

class ExchangeSuccessDialog : BaseDialogFragment() {
    private var tvExchangeGoods: TextView? = null
    private var btnIKnow: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style has to be in place before the dialog is built in a later lifecycle step, so it
        // is set ahead of super.onCreate.
        setStyle(STYLE_NORMAL, R.style.ExitFullScreenDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a null parent, layout params on the layout's root element are not applied against
        // any container.
        val layout = inflater.inflate(R.layout.dialog_exchange_success, null)

        tvExchangeGoods = layout.findViewById(R.id.tv_exchange_goods)
        btnIKnow = layout.findViewById(R.id.btn_i_know)

        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the layout has no btn_i_know view the field stays null and no listener is set, so the
        // dialog can only be closed in other ways.
        btnIKnow?.run {
            setOnClickListener({ dismiss() })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
