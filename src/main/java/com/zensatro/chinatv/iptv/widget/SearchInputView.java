/*
 * Search box made of an EditText and an icon button, with a searching state and a clearing state.
 * When onlyShow is set or editing is off, taps on the field or icon become clicks on the whole
 * view. A search, from the keyboard's search action or from inputToResult, hides the keyboard,
 * swaps the icon to a clear icon and reports onSearch. Tapping that clear icon empties the field,
 * restores the search icon, shows the keyboard and reports onClear. The keyboard is managed
 * through the application's InputMethodManager.
 */
package com.zensatro.chinatv.iptv.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.TelneRiaApp;

public class SearchInputView extends LinearLayout {

    private EditText mEtInput;
    private LinearLayout mLlSearchBg;
    private ImageView mIvSearch;
    private Context mContext;

    private int icon_search;
    private int textColor;
    private int textHintColor;
    private int background;

    /**
     * Nothing in this class sets lightMode, so initData always picks the dark-style icon and
     * colours.
     */
    private boolean lightMode = false;
    private boolean onlyShow = false;
    /**
     * Starts false, so until setEditable(true) or a search, field touches are turned into view
     * clicks instead of focusing the field.
     */
    private boolean editable = false;

    private SearchInputLinstener searchInputLinstener;
    private String keyword;


    public SearchInputView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public SearchInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SearchInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_layout_search_input, this, true);
        // initView must run first, because initData writes to the icon, field and background views
        // that it looks up.
        initView(view);
        initData();
    }

    private void initView(View view) {
        mEtInput = view.findViewById(R.id.et_input);
        mIvSearch = view.findViewById(R.id.iv_search);
        mLlSearchBg = view.findViewById(R.id.ll_search_bg);

        mEtInput.setOnTouchListener((v, event) -> {
            // A consumed touch becomes this view's click when the finger lifts, so the field does
            // not take focus or raise the keyboard.
            if (onlyShow || !editable) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    callOnClick();
                }
                return true;
            }
            return false;
        });
        mEtInput.setOnKeyListener((v, keyCode, event) -> {
            // Reacts only on key release, so one Enter press hides the keyboard once. Returning
            // false still lets the field handle the key normally.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                keyBoardHide();
            }
            return false;
        });
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // With non-empty text the listener gets onSearch from inputToResult; with
                    // empty text it gets it only here.
                    if (SearchInputView.this.searchInputLinstener != null && SearchInputView.this.mEtInput.getText() != null) {
                        keyBoardHide();
                        if (TextUtils.isEmpty(mEtInput.getText())) {
                            searchInputLinstener.onSearch(mEtInput.getText().toString(),true);
                        }
                        inputToResult(mEtInput.getText(), true);
                    }
                    // Returning true consumes the search action, so the field does not also run
                    // its default editor handling.
                    return true;
                }
                return false;
            }
        });
        // setOnClickListener makes the icon clickable, but initData turns that off again
        // afterwards. The icon therefore responds only after inputToResult re-enables it or when
        // onlyShow is set.
        mIvSearch.setOnClickListener(v -> {
            if (onlyShow) {
                callOnClick();
            } else {
                resultBackInput();
            }
        });
    }


    /**
     * The order matters: the search icon is restored and disabled, editing is enabled, and the
     * keyboard is raised before the listener hears onClear.
     */
    private void resultBackInput() {
        mEtInput.setText(null);
        mIvSearch.setImageResource(icon_search);
        mIvSearch.setClickable(false);
        editable = true;
        keyBoardShow();

        if (searchInputLinstener != null && mEtInput.getText() != null) {
            searchInputLinstener.onClear();
        }
    }

    /**
     * Null or empty input returns without touching the field, icon or listener. This is why the
     * empty keyboard search is reported by the editor action handler instead.
     */
    public void inputToResult(CharSequence input, boolean isInput) {
        if (input == null || TextUtils.isEmpty(input)) {
            return;
        }
        if (!(mEtInput.getText().equals(input))) {
            mEtInput.setText(input);
        }

        // Switching to the clear icon and making it clickable arms the icon tap to call
        // resultBackInput.
        mIvSearch.setImageResource(R.mipmap.clear_gray);
        mIvSearch.setClickable(true);
        editable = true;

        keyBoardHide();
        if (searchInputLinstener != null && mEtInput.getText() != null) {
            searchInputLinstener.onSearch(mEtInput.getText().toString(), isInput);
        }
    }

    private void initData() {
        setIcon(lightMode ? R.mipmap.search_white : R.mipmap.search_s);
        mIvSearch.setClickable(false);
        setTextColor(
                getResources().getColor(lightMode ? R.color.white : R.color.gray1),
                getResources().getColor(lightMode ? R.color.white_50 : R.color.gray4)
        );
        setBackground(R.drawable.shape_solid_black30_radius40);
    }

    /**
     * The id is kept so resultBackInput can put back this icon after the clear icon was shown.
     */
    public void setIcon(int icon) {
        this.icon_search = icon;
        mIvSearch.setImageResource(icon);
    }

    public void setTextColor(int tColor, int hColor) {
        this.textColor = tColor;
        this.textHintColor = hColor;
        mEtInput.setTextColor(tColor);
        mEtInput.setHintTextColor(hColor);
    }

    public void setBackground(int bg) {
        this.background = bg;
        mLlSearchBg.setBackgroundResource(bg);
    }

    /**
     * Places the cursor at the end of the new text. It does not change the icon or notify the
     * listener.
     */
    public void setText(String s) {
        this.keyword = s;
        mEtInput.setText(s);
        this.mEtInput.setSelection(this.mEtInput.length());
    }



    public void setOnlyShow(boolean onlyShow) {
        this.onlyShow = onlyShow;
    }

    /**
     * Focusability follows the flag. The touch listener checks the same flag to divert taps to a
     * view click.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        if (mEtInput != null) {
            mEtInput.setFocusable(editable);
        }
    }


    public void setSearchInputListener(SearchInputLinstener linsterner) {
        this.searchInputLinstener = linsterner;
    }


    // 键盘管理器
    public void keyBoardHide() {
        // Uses the application-level service and the field's own window token, so it works
        // whatever context built this view.
        InputMethodManager imm = (InputMethodManager) TelneRiaApp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtInput.getWindowToken(), 0);
        // Dropping focus after hiding keeps the field from holding input focus once the keyboard
        // is gone.
        mEtInput.clearFocus();
        mEtInput.setCursorVisible(true);
    }

    public void keyBoardShow() {
        InputMethodManager imm = (InputMethodManager) TelneRiaApp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested before showSoftInput, because the keyboard attaches to the view that
        // has input focus.
        mEtInput.requestFocus();
        imm.showSoftInput(mEtInput, 0);
        mEtInput.setCursorVisible(true);
    }

    public interface SearchInputLinstener {
        void onSearch(String keyword, boolean isInput);

        void onClear();
    }
}
