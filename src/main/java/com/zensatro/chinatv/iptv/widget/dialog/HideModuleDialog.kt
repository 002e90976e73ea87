/*
 * A full-screen dialog that shows one picture with a close icon and reports which of the two was
 * tapped to an optional listener. The caller sets picUrl and calls setClickListener before the
 * dialog is shown, because the picture is loaded only once, when the view is built. Either tap
 * notifies the listener first and then dismisses the dialog.
 */
package com.zensatro.chinatv.iptv.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.imagelib.ImageLoader3
import com.zensatro.chinatv.iptv.ui.detail.fragment.BaseDialogFragment

class HideModuleDialog : BaseDialogFragment() {

    private var image: ImageView? = null
    private var close: ImageView? = null
    private var listener: OnClickDialogListener? = null
    var picUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 keeps the normal dialog frame, and the theme supplies the full-screen look.
        setStyle(0, R.style.FullScreenDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without a parent, so its root layout params are not resolved
        // against a container.
        val view = inflater.inflate(R.layout.layout_hide_view, null)
        image = view.findViewById(R.id.iv_top)
        close = view.findViewById(R.id.iv_close)
        // An empty picUrl skips loading, and the ImageView keeps whatever the layout gives it.
        if (picUrl.isNotEmpty()) {
            ImageLoader3.loadRounded(image, picUrl, 20, true)
        }
        // Taps with no listener set still dismiss the dialog.
        image?.setOnClickListener {
            listener?.onImgClick()
            dismiss()
        }
        close?.setOnClickListener {
            listener?.onCloseClick()
            dismiss()
        }
        return view
    }

    fun setClickListener(listener: OnClickDialogListener) {
        this.listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnClickDialogListener {
        fun onImgClick()
        fun onCloseClick()
    }

}
