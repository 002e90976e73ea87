/*
 * Builds one vertical icon-over-label tab per wrapper, all weighted equally across the bar. It
 * keeps the selected tab's icon and label colour in step with holders. setTabData rebuilds every
 * tab and reapplies the previous selection, or the first tab. onTabClick chooses single or double
 * click by index and time, and onSingleTab repaints all tabs for the chosen index. Holders and
 * child views are built together, so index i in one matches index i in the other.
 */
package com.zensatro.chinatv.iptv.widget.bottomview;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's bottom bar: one icon + name per tab. A tap selects the tab and reports it;
 * a second tap on the same tab within 500 ms reports a double click instead.
 */
public class HomeBottomTabView extends LinearLayout {
    private static final long DOUBLE_CLICK_MS = 500;
    private final List<HomeBottomTabHolder> holders = new ArrayList<>();
    private HomeTabClickListener listener;
    /**
     * -1 means nothing selected yet, so the first setTabData selects tab 0.
     */
    private int selectedIndex = -1;
    /**
     * Together with lastClickTime, remembers the previous tap so the next one can be tested as a
     * double click.
     */
    private int lastClickIndex = -1;
    private long lastClickTime;

    public HomeBottomTabView(Context context) {
        this(context, null);
    }

    public HomeBottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setHomeTabClickListener(HomeTabClickListener listener) {
        this.listener = listener;
    }

    public void setTabData(List<HomeBottomTabDataWrapper> data) {
        removeAllViews();
        holders.clear();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            HomeBottomTabDataWrapper wrapper = data.get(i);
            HomeBottomTabHolder holder = new HomeBottomTabHolder();
            // A wrapper without tab data gets an empty label rather than failing.
            holder.setTabName(wrapper.getHomeTabData() == null ? "" : wrapper.getHomeTabData().getTabName());
            DrawableWrapper drawables = wrapper.getDrawableWrapper();
            if (drawables != null) {
                holder.setNormalDrawable(drawables.getNormalDrawable());
                holder.setDrawableSelected(drawables.getSelectedDrawable());
                holder.setIconWidth(drawables.getWidth());
                holder.setIconHeight(drawables.getHeight());
            }
            holder.setTextSelectColor(Color.WHITE);
            holder.setTextUnSelectColor(Color.parseColor("#808080"));
            holders.add(holder);
            // Width 0 with weight 1 shares the bar's width equally among tabs.
            addView(createTab(holder, i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Keeps the previous selection across a rebuild; if the new list is shorter than that
        // index, no tab matches and none shows as selected.
        int index = selectedIndex;
        selectedIndex = -1;
        onSingleTab(Math.max(index, 0));
    }

    private LinearLayout createTab(HomeBottomTabHolder holder, final int index) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        // Sizes are taken from DrawableWrapper as stored; zero or unset falls back to wrap
        // content.
        int width = holder.getIconWidth() > 0 ? holder.getIconWidth() : LayoutParams.WRAP_CONTENT;
        int height = holder.getIconHeight() > 0 ? holder.getIconHeight() : LayoutParams.WRAP_CONTENT;
        tab.addView(icon, new LayoutParams(width, height));
        TextView name = new TextView(getContext());
        name.setText(holder.getTabName());
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        name.setGravity(Gravity.CENTER);
        tab.addView(name, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.setOnClickListener(v -> onTabClick(index));
        return tab;
    }

    private void onTabClick(int index) {
        // uptimeMillis does not change with the wall clock, so the 500 ms window is measured on a
        // steady clock.
        long now = SystemClock.uptimeMillis();
        // E.g. taps on tab 2 at 1000 and 1300 ms make a double click; a third at 1600 ms makes
        // another, since each tap resets the reference time.
        boolean doubleClick = index == lastClickIndex && now - lastClickTime < DOUBLE_CLICK_MS;
        lastClickIndex = index;
        lastClickTime = now;
        // Without a listener a tap still selects the tab, and double clicks are not told apart.
        if (listener == null) {
            onSingleTab(index);
        } else if (doubleClick) {
            // A double click keeps the selection the first tap set and reports no single click.
            listener.onDoubleClick(index);
        } else {
            onSingleTab(index);
            listener.onSingleClick(index);
        }
    }

    /**
     * Shows the tab at index as selected, without reporting it.
     */
    public void onSingleTab(int index) {
        selectedIndex = index;
        // Bounded by both holders and child views, so a count mismatch cannot index past either.
        for (int i = 0; i < holders.size() && i < getChildCount(); i++) {
            HomeBottomTabHolder holder = holders.get(i);
            boolean selected = i == index;
            holder.setPressState(selected);
            // Each tab's first child is the icon and its second the label, in the order createTab
            // adds them.
            LinearLayout tab = (LinearLayout) getChildAt(i);
            tab.setSelected(selected);
            ((ImageView) tab.getChildAt(0)).setImageDrawable(selected ? holder.getSelectedDrawable() : holder.getNormalDrawable());
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? holder.getTextSelectColor() : holder.getTextUnSelectColor());
        }
    }

    public interface HomeTabClickListener {
        void onSingleClick(int index);

        void onDoubleClick(int index);
    }
}
