/*
 * Builds a filter panel of six horizontal rows (category, label, country, time, status and sort),
 * each a RecyclerView with its own FilterAdapter. Construction inflates the layout and gives every
 * row a horizontal LinearLayoutManager and an empty adapter. The caller then fills each row
 * through its init…List method, which stores the list, selects the first entry and installs a
 * click handler. A tap moves that row's selection and reports the tapped index to the single
 * onFilterClick receiver, if one is set. resetFilter moves the rows back to their first entry.
 */
package com.zensatro.chinatv.iptv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.ui.adapter.FilterAdapter;

import java.util.ArrayList;
import java.util.List;

public class FilterView extends LinearLayout {
    private Context context;

    /**
     * The init…List methods store these lists by reference, not as copies; resetFilter reads them
     * only to skip rows whose list is null or empty.
     */
    private List<String> tabList = new ArrayList<>();
    private List<String> labelList = new ArrayList<>();
    private List<String> countryList = new ArrayList<>();
    private List<String> timeList = new ArrayList<>();
    private List<String> statusList = new ArrayList<>();
    private List<String> sortList = new ArrayList<>();
    private List<String> customLabelList = new ArrayList<>();

    private FilterAdapter categoryAdapter;
    private FilterAdapter labelAdapter;
    private FilterAdapter countryAdapter;
    private FilterAdapter timeAdapter;
    private FilterAdapter statusAdapter;
    private FilterAdapter sortAdapter;
    RecyclerView rvCategory;
    RecyclerView rvLabel;
    RecyclerView rvCountry;
    RecyclerView rvTime;
    RecyclerView rvStatus;
    RecyclerView rvSort;
    /**
     * One receiver is shared by all six rows; while it is null, taps still move the selection but
     * notify nobody.
     */
    private onFilterClick onFilterClick;

    public FilterView(Context context) {
        super(context);
        init(context);
    }

    public FilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor runs this, so the adapters exist before any init…List call dereferences
     * them.
     */
    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_filter, this, true);

        rvCategory = view.findViewById(R.id.rv_category);
        rvLabel = view.findViewById(R.id.rv_label);
        rvCountry = view.findViewById(R.id.rv_country);
        rvTime = view.findViewById(R.id.rv_time);
        rvStatus = view.findViewById(R.id.rv_status);
        rvSort = view.findViewById(R.id.rv_sort);

        initAdapter();
    }

    /**
     * Every row gets the same setup: a non-reversed horizontal LinearLayoutManager and its own
     * FilterAdapter, so each row keeps its selection independently.
     */
    private void initAdapter() {
        rvCategory.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        categoryAdapter = new FilterAdapter();
        rvCategory.setAdapter(categoryAdapter);

        rvLabel.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        labelAdapter = new FilterAdapter();
        rvLabel.setAdapter(labelAdapter);

        rvCountry.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        countryAdapter = new FilterAdapter();
        rvCountry.setAdapter(countryAdapter);

        rvTime.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        timeAdapter = new FilterAdapter();
        rvTime.setAdapter(timeAdapter);

        rvStatus.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        statusAdapter = new FilterAdapter();
        rvStatus.setAdapter(statusAdapter);

        rvSort.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        sortAdapter = new FilterAdapter();
        rvSort.setAdapter(sortAdapter);
    }

    public void initCategoryList(List<String> list) {
        tabList = list;
        categoryAdapter.setSelectedPosition(0);
        categoryAdapter.setList(list);
        categoryAdapter.setOnItemClickListener((adapter, view, i) -> {
            // The guard drops any position at or past the adapter's current item count; for
            // example, a position of 5 is ignored when only 5 items (0 to 4) are shown.
            if (i < categoryAdapter.getItemCount()) {
                categoryAdapter.setSelectedPosition(i);
                if (onFilterClick != null) {
                    onFilterClick.onCategoryClick(i);
                }
            }
        });
    }

    /**
     * Each call resets the selection to index 0 and installs a new handler, as the other row
     * initialisers do.
     */
    public void initLabelList(List<String> list) {
        labelList = list;
        labelAdapter.setList(list);
        labelAdapter.setSelectedPosition(0);
        labelAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (i < labelAdapter.getItemCount()) {
                labelAdapter.setSelectedPosition(i);
                if (onFilterClick != null) {
                    onFilterClick.onLabelClick(i);
                }
            }
        });
    }

    public void initCountryList(List<String> list) {
        countryList = list;
        countryAdapter.setList(list);
        countryAdapter.setSelectedPosition(0);
        countryAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (i < countryAdapter.getItemCount()) {
                countryAdapter.setSelectedPosition(i);
                if (onFilterClick != null) {
                    onFilterClick.onCountryClick(i);
                }
            }
        });
    }

    public void initTimeList(List<String> list) {
        timeList = list;
        timeAdapter.setList(list);
        timeAdapter.setSelectedPosition(0);
        timeAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (i < timeAdapter.getItemCount()) {
                timeAdapter.setSelectedPosition(i);
                if (onFilterClick != null) {
                    onFilterClick.onTimeClick(i);
                }
            }
        });
    }

    /**
     * Status is the only row that hides itself: a null or empty list sets it GONE and returns
     * before statusList is assigned. An earlier non-empty statusList therefore stays, and
     * resetFilter still resets that hidden row.
     */
    public void initStatusList(List<String> list) {
        if (list == null || list.size() == 0) {
            rvStatus.setVisibility(GONE);
            return;
        }

        statusList = list;
        // The row is made visible again here because an earlier empty call may have hidden it.
        rvStatus.setVisibility(VISIBLE);
        statusAdapter.setList(list);
        statusAdapter.setSelectedPosition(0);
        statusAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (i < statusAdapter.getItemCount()) {
                statusAdapter.setSelectedPosition(i);
                if (onFilterClick != null) {
                    onFilterClick.onStatusClick(i);
                }
            }
        });
    }

    public void initSortList(List<String> list) {
        sortList = list;
        sortAdapter.setList(list);
        sortAdapter.setSelectedPosition(0);
        sortAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (i < sortAdapter.getItemCount()) {
                sortAdapter.setSelectedPosition(i);
                if (onFilterClick != null) {
                    onFilterClick.onSortClick(i);
                }
            }
        });
    }

    /**
     * With isCustomLabel true the category row keeps its selection. Every other row returns to
     * index 0 only when its stored list is non-null and non-empty; a sortList of size 0, for
     * example, leaves the sort row untouched.
     */
    public void resetFilter(boolean isCustomLabel) {
        if (!isCustomLabel) {
            if (tabList != null && tabList.size() > 0) categoryAdapter.setSelectedPosition(0);
        }
        if (labelList != null && labelList.size() > 0) labelAdapter.setSelectedPosition(0);
        if (countryList != null && countryList.size() > 0) countryAdapter.setSelectedPosition(0);
        if (timeList != null && timeList.size() > 0) timeAdapter.setSelectedPosition(0);
        if (statusList != null && statusList.size() > 0) statusAdapter.setSelectedPosition(0);
        if (sortList != null && sortList.size() > 0) sortAdapter.setSelectedPosition(0);
    }

    /**
     * The click handlers read this field when a tap happens, so the receiver can be set before or
     * after the init…List calls; passing null stops notifications.
     */
    public void setOnFilterClick(FilterView.onFilterClick onFilterClick) {
        this.onFilterClick = onFilterClick;
    }

    /**
     * Each method receives the index tapped in its own row, after that row's selection has already
     * moved to it.
     */
    public interface onFilterClick {

        void onCategoryClick(int position);

        void onLabelClick(int position);

        void onCountryClick(int position);

        void onTimeClick(int position);

        void onStatusClick(int position);

        void onSortClick(int position);

        void onCustomLabelClick(int position);
    }
}
