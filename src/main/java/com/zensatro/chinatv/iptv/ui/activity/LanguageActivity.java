/*
 * Lists two UI languages, simplified and traditional Chinese, marks the one in effect, and on
 * confirmation switches the app locale and restarts the app. isTraditionalChinese classifies the
 * current locale from LocaleHelper. initAfterContent computes that result once when building the
 * adapter, and each bound row compares its code with it and carries whether it is already selected
 * into its click listener. Clicking an unselected row opens a confirm dialog whose positive button
 * calls switchLanguage. switchLanguage maps the row code to a Locale and restarts only when
 * LocaleHelper.setLocale reports success. initAfterContent uses rvList, which initData looks up,
 * so it depends on initData having run first.
 */
package com.zensatro.chinatv.iptv.ui.activity;

import multilanguage.locale.core.LocaleHelper;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.base.BaseActivity;
import com.zensatro.chinatv.iptv.model.pagedata.SetBean;
import com.zensatro.chinatv.iptv.util.AdapterUtils;
import com.zensatro.chinatv.iptv.util.AppRestarter;
import com.zensatro.chinatv.iptv.util.FullScreenUtils;
import com.zensatro.chinatv.iptv.widget.safewidget.SafeRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageActivity extends BaseActivity {
    
    /**
     * Built in initAfterContent over languageList, so the list and adapter share the same backing
     * data.
     */
    private RecyclerView.Adapter<AdapterUtils.RecyclerViewHolder> adapter;
    
    private SafeRecyclerView rvList;
    private ImageView back;
    private TextView tvCurrentLanguage;
    private RelativeLayout topView;
    
    /**
     * Filled with exactly two rows in initAfterContent, after the adapter is already attached.
     */
    private List<SetBean> languageList = new ArrayList<>();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        FullScreenUtils.setStatusBarColor(this, R.color.color_141414);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setNavigationBarColor(Color.parseColor("#141414"));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        rvList = findViewById(R.id.rv_list);
        back = findViewById(R.id.back);
        tvCurrentLanguage = findViewById(R.id.tv_current_language);
        back.setOnClickListener(this::onBackClick);
        topView = findViewById(R.id.top_view);
        
        // 显示当前语言
        showCurrentLanguage();
    }
    
    private void onBackClick(View v) {
        finish();
    }
    
    private void showCurrentLanguage() {
        Locale currentLocale = LocaleHelper.getCurrentLocale();
        String currentLanguageName;
        
        // Any locale not classed as traditional is labelled simplified, including non-Chinese ones
        // such as en_US or a null locale.
        if (isTraditionalChinese(currentLocale)) {
            currentLanguageName = getString(R.string.traditional_chinese);
        } else {
            currentLanguageName = getString(R.string.simplified_chinese);
        }
        
        tvCurrentLanguage.setText(getString(R.string.current_language, currentLanguageName));
    }
    
    /**
     * 判断是否为繁体中文
     */
    private boolean isTraditionalChinese(Locale locale) {
        if (locale == null) return false;
        // Country decides most cases: zh_HK or zh_MO gives true, while plain zh with no country
        // matches none of these and gives false.
        return "TW".equals(locale.getCountry()) || 
               "HK".equals(locale.getCountry()) || 
               "MO".equals(locale.getCountry()) ||
               Locale.TRADITIONAL_CHINESE.equals(locale);
    }

    @Override
    protected void initAfterContent() {
        super.initAfterContent();
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        
        // 获取当前语言
        final Locale[] currentLocale = {LocaleHelper.getCurrentLocale()};
        // Computed once here and captured by every row binding, so the check marks show the locale
        // as it was when the adapter was built.
        boolean isCurrentTraditional = isTraditionalChinese(currentLocale[0]);
        
         // Created over the still-empty list, so the notifyDataSetChanged call at the end is what
         // makes the two rows appear.
         adapter = AdapterUtils.createSimpleAdapter(
                 activity, 
                 languageList, 
                 R.layout.item_language, 
                 (position, recyclerViewHolder, o) -> {
                    
                    bindLanguageItem(isCurrentTraditional, position, recyclerViewHolder, o);
                 });
        rvList.setAdapter(adapter);

        SetBean setBean = new SetBean();
        setBean.setIcon(R.mipmap.icon_language_in);
        // These codes must match the strings compared in bindLanguageItem and switchLanguage, or
        // no row would show as selected.
        setBean.setCode("zh");
        setBean.setName(activity.getString(R.string.simplified_chinese));
        languageList.add(setBean);

        SetBean setBean2 = new SetBean();
        setBean2.setIcon(R.mipmap.icon_language_in);
        setBean2.setCode("zh-TW");
        setBean2.setName(activity.getString(R.string.traditional_chinese));
        languageList.add(setBean2);
        
        adapter.notifyDataSetChanged();
    }

    private void bindLanguageItem(boolean isCurrentTraditional, int position, AdapterUtils.RecyclerViewHolder recyclerViewHolder, SetBean o) {
        ImageView iv_image = (ImageView) recyclerViewHolder.findView(R.id.iv_image);
        TextView tv_name = (TextView) recyclerViewHolder.findView(R.id.tv_name);
        ImageView iv_select = (ImageView) recyclerViewHolder.findView(R.id.iv_select);

        tv_name.setText(o.getName());
        iv_image.setImageDrawable(getResources().getDrawable(o.getIcon()));

        boolean isSelected = false;
        
        // 判断当前项是否为当前语言
        if ("zh".equals(o.getCode())) {
            // Exactly one of the two rows is selected: with a traditional locale only zh-TW gets
            // the check mark, otherwise only zh does.
            isSelected = !isCurrentTraditional;
        } else if ("zh-TW".equals(o.getCode())) {
            isSelected = isCurrentTraditional;
        }
        
        iv_select.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        // Copied into a final local because the lambda below cannot capture the reassigned
        // variable.
        boolean finalIsSelected = isSelected;
        recyclerViewHolder.itemView.setOnClickListener(v -> onLanguageClick(finalIsSelected, o, v));
    }

    private void onLanguageClick(boolean isSelected, SetBean o, View v) {
        // 如果已经是当前语言，不需要切换
        if (isSelected) {
            return;
        }
        
        // 确认切换语言
        showSwitchDialog(o);
    }
    
    private void showSwitchDialog(SetBean languageBean) {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.DarkAlertDialogTheme)
                .setTitle(getString(R.string.switch_language))
                .setMessage(getString(R.string.switch_language_confirm))
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switchLanguage(languageBean);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .create();
        
        // The dialog is shown first because AlertDialog creates its buttons only during show, and
        // getButton would return null before it.
        dialog.show();
        
        // 设置按钮文字颜色
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_FF8032));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_CDCDCD));
        
        // 设置标题和内容文字颜色
        int titleId = getResources().getIdentifier("alertTitle", "id", "android");
        // getIdentifier returns 0 when the platform has no such id, so the title colour is set
        // only when the view can be found.
        if (titleId > 0) {
            TextView titleView = (TextView) dialog.findViewById(titleId);
            if (titleView != null) {
                titleView.setTextColor(getResources().getColor(R.color.color_CDCDCD));
            }
        }
        
        TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setTextColor(getResources().getColor(R.color.color_CDCDCD));
        }
    }
    
    private void switchLanguage(SetBean languageBean) {
        Locale newLocale;
        // Any code other than "zh-TW" selects simplified Chinese.
        if ("zh-TW".equals(languageBean.getCode())) {
            newLocale = Locale.TRADITIONAL_CHINESE;
        } else {
            newLocale = Locale.SIMPLIFIED_CHINESE;
        }
        
        // When setLocale reports failure, nothing restarts and the list stays as it was, with the
        // old selection still marked.
        boolean success = LocaleHelper.setLocale(activity, newLocale);
        if (success) {
            // 重启应用
            if (activity != null) {
                AppRestarter.restartApp(activity);
            }
        }
    }
}
