/*
 * Collects a six-character channel code through six one-character input boxes and submits it. The
 * boxes are chained by focusability: only the box to be filled next can take focus, a shared text
 * watcher unlocks the next box and locks filled ones as characters arrive, and onKeyDown walks
 * backwards on delete. When the sixth box is filled, the keyboard is hidden and updateByName asks
 * the server whether the code is already added. If it is, the reset dialog must be confirmed
 * before importChannel runs; otherwise importChannel posts the code at once. importChannel then
 * shows the success layout or the error text, and records a tracking event either way.
 */
package com.zensatro.chinatv.iptv.ui.activity

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mob.app.streamflixtv.brave.retreat.R
import com.mob.app.streamflixtv.brave.retreat.R.id
import com.zensatro.chinatv.iptv.base.BaseNewActivity
import com.zensatro.chinatv.iptv.event.EventTracker
import com.zensatro.chinatv.iptv.network2.ApiRepository
import com.zensatro.chinatv.iptv.network2.ResultCallback
import com.zensatro.chinatv.iptv.update.ResetChannelGroupDialog
import com.zensatro.chinatv.iptv.util.ActivityNavigator
import com.zensatro.chinatv.iptv.util.EventBusUtils
import com.zensatro.chinatv.iptv.util.FullScreenUtils
import com.zensatro.chinatv.iptv.util.LogUtils
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils
import com.zensatro.chinatv.iptv.widget.toast.CommonToast
import org.json.JSONObject

class SelfChannelImportActivity : BaseNewActivity() {
    private val logTag = "SelfChannelImportActivity"
    /**
     * Created the first time dismissOrShowResetDialog needs it and reused after that.
     */
    private var channelGroupDialog: ResetChannelGroupDialog? = null

    //key删除使用
    private var justMovedFocus = true

    override fun getLayoutResId() = R.layout.activity_import_channel

    /**
     * Puts the cursor in the first box so typing starts there.
     */
    override fun initData() {
        findViewById<EditText>(id.et_code_1).requestFocus()
    }

    override fun initViews() {
        FullScreenUtils.setStatusBarColor(this, R.color.color_141414);
        // setNavigationBarColor exists only from API 21, so older devices keep their default
        // navigation bar colour.
        if (Build.VERSION.SDK_INT >= 21) {
            window.setNavigationBarColor(Color.parseColor("#141414"));
        }

        findViewById<ImageView>(id.back).setOnClickListener {
            finish()
        }
        findViewById<Button>(id.btn_to_live).setOnClickListener {
            // Passes isToLive=true in the bundle for HomeActivity to read. The tracking below runs
            // after the navigation call.
            val bundle = Bundle()
            bundle.putBoolean("isToLive", true)
            ActivityNavigator.startActivityWithOptions(
                this,
                HomeActivity::class.java,
                true,
                bundle
            )

            // Any exception from tracking is printed and does not escape the click listener.
            try {
                val p: MutableMap<String, Any> = HashMap()
                p["bon_name"] = "去看看"
                EventTracker.track("importsuccess_bonclick", p)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Counts the characters in all six boxes with spaces removed. For example, all boxes empty
        // gives 0, while "1" in box one and " " in box two gives 1.
        val lengthFocusFlag =
            findViewById<EditText>(id.et_code_1).text.toString().replace(" ", "").length +
                    findViewById<EditText>(id.et_code_2).text.toString().replace(" ", "").length +
                    findViewById<EditText>(id.et_code_3).text.toString().replace(" ", "").length +
                    findViewById<EditText>(id.et_code_4).text.toString().replace(" ", "").length +
                    findViewById<EditText>(id.et_code_5).text.toString().replace(" ", "").length +
                    findViewById<EditText>(id.et_code_6).text.toString().replace(" ", "").length
        // With nothing typed, only the first box can take focus, so the user cannot jump ahead.
        // Each later box is unlocked by the watcher as the one before it is filled.
        if (lengthFocusFlag == 0) {

            findViewById<EditText>(id.et_code_1).setFocusable(true)
            findViewById<EditText>(id.et_code_1).setFocusableInTouchMode(true)

            findViewById<EditText>(id.et_code_2).setFocusable(false)
            findViewById<EditText>(id.et_code_3).setFocusable(false)
            findViewById<EditText>(id.et_code_4).setFocusable(false)
            findViewById<EditText>(id.et_code_5).setFocusable(false)
            findViewById<EditText>(id.et_code_6).setFocusable(false)

        }

        //每个EditText设置监听，当输入一个字符后就自动让焦点到下一个输入框
        val mTextWatcher: TextWatcher = object : TextWatcher {
            // Any edit in any box, including the clears done on delete, hides the error text.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                ViewVisibilityUtils.hide(findViewById<TextView>(id.tv_error))
            }

            // When a box reaches exactly one character, this unlocks the box after the first one
            // that is still focusable. Filled boxes are locked in afterTextChanged, so typing into
            // box three with boxes one and two locked makes box four focusable. Other lengths,
            // such as the 0 left by a clear, change nothing.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.length == 1) {
                        if (findViewById<EditText>(id.et_code_1).isFocusable) {
                            findViewById<EditText>(id.et_code_2).setFocusable(true)
                            findViewById<EditText>(id.et_code_2).setFocusableInTouchMode(true)
                        } else if (findViewById<EditText>(id.et_code_2).isFocusable) {
                            findViewById<EditText>(id.et_code_3).setFocusable(true)
                            findViewById<EditText>(id.et_code_3).setFocusableInTouchMode(true)
                        } else if (findViewById<EditText>(id.et_code_3).isFocusable) {
                            findViewById<EditText>(id.et_code_4).setFocusable(true)
                            findViewById<EditText>(id.et_code_4).setFocusableInTouchMode(true)
                        } else if (findViewById<EditText>(id.et_code_4).isFocusable) {
                            findViewById<EditText>(id.et_code_5).setFocusable(true)
                            findViewById<EditText>(id.et_code_5).setFocusableInTouchMode(true)
                        } else if (findViewById<EditText>(id.et_code_5).isFocusable) {
                            findViewById<EditText>(id.et_code_6).setFocusable(true)
                            findViewById<EditText>(id.et_code_6).setFocusableInTouchMode(true)
                        }
                    }
                }
            }

            // Runs after onTextChanged has unlocked the next box, so requestFocus on that box can
            // succeed. The filled box is locked so focus cannot return to it except through the
            // delete handling in onKeyDown.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length == 1) {
                    if (findViewById<EditText>(id.et_code_1).isFocused) {
                        findViewById<EditText>(id.et_code_1).setFocusable(false)
                        findViewById<EditText>(id.et_code_2).requestFocus()
                    } else if (findViewById<EditText>(id.et_code_2).isFocused) {
                        findViewById<EditText>(id.et_code_2).setFocusable(false)
                        findViewById<EditText>(id.et_code_3).requestFocus()
                    } else if (findViewById<EditText>(id.et_code_3).isFocused) {
                        findViewById<EditText>(id.et_code_3).setFocusable(false)
                        findViewById<EditText>(id.et_code_4).requestFocus()
                    } else if (findViewById<EditText>(id.et_code_4).isFocused) {
                        findViewById<EditText>(id.et_code_4).setFocusable(false)
                        findViewById<EditText>(id.et_code_5).requestFocus()
                    } else if (findViewById<EditText>(id.et_code_5).isFocused) {
                        findViewById<EditText>(id.et_code_5).setFocusable(false)
                        findViewById<EditText>(id.et_code_6).requestFocus()
                    } else if (findViewById<EditText>(id.et_code_6).isFocused) {
                        // The sixth box holding one character is taken as a complete code, so the
                        // keyboard is hidden and the server is asked about the code.
                        val imm =
                            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(findViewById<EditText>(id.et_code_6).windowToken, 0)
                        ApiRepository.getInstance()
                            .updateByName(getChannelCode(), object : ResultCallback<Any> {
                                override fun onSuccess(data: Any?) {

                                    // The response is read as JSON text, and parsing throws if
                                    // that text is not a JSON object. A missing "added" counts as
                                    // false and goes straight to importChannel, while true routes
                                    // through the reset dialog first.
                                    val o = JSONObject(data.toString())
                                    val added = o.optBoolean("added", false)
                                    if (added) {
                                        dismissOrShowResetDialog()
                                    } else {
                                        importChannel()
                                    }


                                }

                                // Only a toast is shown; the six boxes keep their contents and
                                // their locks.
                                override fun onFailure(errCode: Int, errMsg: String?) {
                                    CommonToast.showToast("服务器开小差了，请稍后重试")
                                }
                            })


                    }
                }
            }
        }
        findViewById<EditText>(id.et_code_1).addTextChangedListener(mTextWatcher)
        findViewById<EditText>(id.et_code_2).addTextChangedListener(mTextWatcher)
        findViewById<EditText>(id.et_code_3).addTextChangedListener(mTextWatcher)
        findViewById<EditText>(id.et_code_4).addTextChangedListener(mTextWatcher)
        findViewById<EditText>(id.et_code_5).addTextChangedListener(mTextWatcher)
        findViewById<EditText>(id.et_code_6).addTextChangedListener(mTextWatcher)
    }

    /**
     * Joins the six boxes in order; for example "A","B","1","2","3","4" gives "AB1234". Empty
     * boxes add nothing, so the result can be shorter than six characters. It is read again at
     * import and in each tracking event, so it reflects the boxes at that moment.
     */
    fun getChannelCode(): String {
        var number: String = ""

        val number1 = findViewById<EditText>(id.et_code_1).text.toString()
        val number2 = findViewById<EditText>(id.et_code_2).text
        val number3 = findViewById<EditText>(id.et_code_3).text
        val number4 = findViewById<EditText>(id.et_code_4).text
        val number5 = findViewById<EditText>(id.et_code_5).text
        val number6 = findViewById<EditText>(id.et_code_6).text

        number = number1 + number2 + number3 + number4 + number5 + number6

        LogUtils.logInfo(
            logTag,
            "-----number---" + number + "---------------number.length-----" + number.length
        )
        return number
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // In boxes two to five, a single delete locks the current box, empties the previous one
        // and moves focus there; the first box is not handled here. The sixth box follows its own
        // two-step rule driven by justMovedFocus.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (findViewById<EditText>(id.et_code_6).isFocused()) {
                if (!findViewById<EditText>(id.et_code_6).text.toString().equals("")) {
                    //第一次点删除
                    findViewById<EditText>(id.et_code_6).text.clear()
                    //清空了之后依然在第六个编辑框
                    findViewById<EditText>(id.et_code_6).requestFocus()
                    // With the flag false, the next delete on the now-empty box moves back to box
                    // five.
                    justMovedFocus = false
                } else if (!justMovedFocus) {
                    //第二次点删除 为空删除
                    findViewById<EditText>(id.et_code_6).clearFocus()
                    findViewById<EditText>(id.et_code_6).setFocusable(false)
                    // setFocusableInTouchMode(true) also makes the fifth box focusable again,
                    // undoing the lock set when it was filled. Its character is cleared so it can
                    // be retyped.
                    findViewById<EditText>(id.et_code_5).setFocusableInTouchMode(true)
                    findViewById<EditText>(id.et_code_5).text.clear()
                    findViewById<EditText>(id.et_code_5)
                        .requestFocus()
                    // Reset so that if the user types into box five and lands on an empty box six
                    // again, the first delete there only stays in place.
                    justMovedFocus = true
                } else {
                    //清空了之后依然在第六个编辑框
                    findViewById<EditText>(id.et_code_6).text.clear()
                    findViewById<EditText>(id.et_code_6).requestFocus()
                    justMovedFocus = false
                }
            } else if (findViewById<EditText>(id.et_code_5).isFocused()) {
                // Same step as the sixth box's second delete, done in one press: lock this box,
                // then unlock, empty and focus box four.
                findViewById<EditText>(id.et_code_5).clearFocus()
                findViewById<EditText>(id.et_code_5).setFocusable(false)
                findViewById<EditText>(id.et_code_4).setFocusableInTouchMode(true)
                findViewById<EditText>(id.et_code_4).text.clear()
                findViewById<EditText>(id.et_code_4).requestFocus()
            } else if (findViewById<EditText>(id.et_code_4).isFocused()) {
                findViewById<EditText>(id.et_code_4).clearFocus()
                findViewById<EditText>(id.et_code_4).setFocusable(false)
                findViewById<EditText>(id.et_code_3).setFocusableInTouchMode(true)
                findViewById<EditText>(id.et_code_3).text.clear()
                findViewById<EditText>(id.et_code_3).requestFocus()
            } else if (findViewById<EditText>(id.et_code_3).isFocused()) {
                findViewById<EditText>(id.et_code_3).clearFocus()
                findViewById<EditText>(id.et_code_3).setFocusable(false)
                findViewById<EditText>(id.et_code_2).setFocusableInTouchMode(true)
                findViewById<EditText>(id.et_code_2).text.clear()
                findViewById<EditText>(id.et_code_2).requestFocus()
            } else if (findViewById<EditText>(id.et_code_2).isFocused()) {
                findViewById<EditText>(id.et_code_2).clearFocus()
                findViewById<EditText>(id.et_code_2).setFocusable(false)
                findViewById<EditText>(id.et_code_1).setFocusableInTouchMode(true)
                findViewById<EditText>(id.et_code_1).text.clear()
                findViewById<EditText>(id.et_code_1).requestFocus()
            }

        }
        // The back key closes the screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回键action
            finish()
        }
        // Returns false for every key, including the delete and back presses acted on above, so
        // none is reported as handled.
        return false
    }

    override fun onPageParams(bundle: Bundle) {
        super.onPageParams(bundle)

    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop, so bus events reach this activity only
        // between those two calls.
        EventBusUtils.register(this)

    }

    override fun onStop() {
        super.onStop()
        EventBusUtils.unregister(this)
    }

    override fun onPause() {
        super.onPause()

    }


    /**
     * Toggles the reset dialog. If it is already added, it is dismissed (allowing state loss) and
     * the method returns true; otherwise it is shown and the method returns false. The listener is
     * set again on each show: onSure runs importChannel, while cancel does nothing and leaves the
     * boxes as they are.
     */
    private fun dismissOrShowResetDialog(): Boolean {
        if (channelGroupDialog?.isAdded == true) {
            channelGroupDialog?.dismissAllowingStateLoss()
            return true
        }
        if (channelGroupDialog == null)
            channelGroupDialog = ResetChannelGroupDialog.newInstance()
        channelGroupDialog?.setOnBtnClickListener(object : ResetChannelGroupDialog.ResetDialogListener {
            override fun onSure() {
                importChannel()
            }

            override fun cancel() {
            }

        })
        // "UpdateDialog" is the fragment tag the dialog is shown under.
        channelGroupDialog?.showSelf(supportFragmentManager, "UpdateDialog")
        return false
    }

    private fun importChannel() {
        // Posts the code as it reads in the boxes at this call; the same text is read again for
        // the tracking events.
        ApiRepository.getInstance().postStringRecord(getChannelCode(), object : ResultCallback<Any> {
            override fun onSuccess(data: Any?) {


                // On success, the input area is replaced by the success layout.
                ViewVisibilityUtils.show(findViewById<LinearLayout>(id.ll_import_success))
                ViewVisibilityUtils.hide(findViewById<LinearLayout>(id.ll_operation))

                // The event is recorded as a success with the code attached; the failure path uses
                // the same event name with the failure label.
                try {
                    val p: MutableMap<String, Any> = HashMap()
                    p["result_type"] = "成功"
                    p["channel_id"] = getChannelCode()
                    EventTracker.track("import_bonclick", p)
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }

            override fun onFailure(errCode: Int, errMsg: String?) {
                // The error text stays visible until the next edit in any box hides it in
                // beforeTextChanged.
                ViewVisibilityUtils.show(findViewById<TextView>(id.tv_error))

                try {
                    val p: MutableMap<String, Any> = HashMap()
                    p["result_type"] = "失败"
                    p["channel_id"] = getChannelCode()
                    EventTracker.track("import_bonclick", p)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        })
    }


}
