/*
 * Builds RecyclerView adapters for video poster cards through AdapterUtils.createAdapter. Each
 * adapter pairs a layout with a binder lambda that fills one row's views from a card, plus a click
 * listener. Two factories take CardData items and, on click, open VodActivity with a
 * FavoriteVideoData built from the card. One factory takes Card items and leaves clicks to the
 * caller's listener. Two build list rows with poster, count text, name and badges; on click they
 * open VodActivity and then send a "vod_click" tracking event. The factories keep no fields, so
 * each adapter depends only on the arguments it captured.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.event.EventTracker;
import com.zensatro.chinatv.iptv.imagelib.ImageLoader3;
import com.zensatro.chinatv.iptv.model.bean.Card;
import com.zensatro.chinatv.iptv.model.bean.TabDetailData;
import com.zensatro.chinatv.iptv.model.pagedata.FavoriteVideoData;
import com.zensatro.chinatv.iptv.ui.detail.VodActivity;
import com.zensatro.chinatv.iptv.util.AdapterUtils;
import com.zensatro.chinatv.iptv.util.ChannelUtils;
import com.zensatro.chinatv.iptv.util.DisplayUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardAdapterFactory {

    /**
     * The method is synchronized on the CardAdapterFactory class lock, so the three synchronized
     * factories run one at a time. The lock covers only building the adapter, not later binds or
     * clicks. Rows show the poster, the name, an optional description line and the VIP badge.
     */
    public synchronized static RecyclerView.Adapter<AdapterUtils.RecyclerViewHolder> createVodCardVerticalAdapter(Context mContext, List<TabDetailData.HomeDetail.HorizontalData.CardData> list) {
        return AdapterUtils.createAdapter(mContext, list, R.layout.item_simple_vod_card_vertical, (int position, AdapterUtils.RecyclerViewHolder holder, TabDetailData.HomeDetail.HorizontalData.CardData data) -> {
            ImageView iv = (ImageView) holder.findView(R.id.iv_image);
            TextView tv = (TextView) holder.findView(R.id.tv_name);
            TextView tvSubname = (TextView) holder.findView(R.id.tv_subname);
            TextView tvVipBadge = (TextView) holder.findView(R.id.tv_vip_badge);

            // The poster source is the phone poster when it is non-empty, else the generic poster.
            // If both are empty, an empty string is still passed to the loader.
            String url = "";
            if(!TextUtils.isEmpty(data.getPhonePostUrl())) {
                url = data.getPhonePostUrl();
            }else if(!TextUtils.isEmpty(data.getPostUrl())){
                url = data.getPostUrl();
            }
            ImageLoader3.loadImage(iv, url, false);
            tv.setText(data.getName());
            // The description row is set to GONE when desc is null or empty, so no blank line is
            // left under the name.
            if (!TextUtils.isEmpty(data.getDesc())) {
                tvSubname.setText(data.getDesc());
                tvSubname.setVisibility(View.VISIBLE);
            } else {
                tvSubname.setVisibility(View.GONE);
            }

            // The null check lets this binder work with a layout that has no tv_vip_badge view.
            if (tvVipBadge != null) {
                // In promote channels the badge is hidden whatever the card's vip value is.
                if(ChannelUtils.isPromote()){
                    tvVipBadge.setVisibility(View.GONE);
                }else {
                    // A vip value of 1 shows the member label and background, 0 shows the free
                    // label and background, and any other value, such as -1, hides the badge.
                    int vip = data.getVip();
                    if (vip == 1) {
                        tvVipBadge.setBackgroundResource(R.drawable.vip_goods_top_text_bg);
                        tvVipBadge.setText(mContext.getString(R.string.vip_member));
                        tvVipBadge.setVisibility(View.VISIBLE);
                    } else if (vip == 0) {
                        tvVipBadge.setBackgroundResource(R.drawable.free_goods_top_text_bg);
                        tvVipBadge.setText(mContext.getString(R.string.vip_free));
                        tvVipBadge.setVisibility(View.VISIBLE);
                    } else {
                        tvVipBadge.setVisibility(View.GONE);
                    }
                }
            }
        }, new AdapterUtils.ItemClickListener<TabDetailData.HomeDetail.HorizontalData.CardData>() {
            @Override
            public void onItemClick(int i, TabDetailData.HomeDetail.HorizontalData.CardData item) {
                FavoriteVideoData favoriteVideoData = new FavoriteVideoData();
                // A null or empty contentId ends the click with no navigation. parseInt throws
                // NumberFormatException for a non-numeric id or one outside int range, and this
                // listener does not catch it.
                if (!TextUtils.isEmpty(item.getContentId())) {
                    favoriteVideoData.setId(Integer.parseInt(item.getContentId()));
                } else {
                    return;
                }
                // This uses the same poster fallback as the binder, so the detail screen receives
                // the image the row showed.
                String url = "";
                if(!TextUtils.isEmpty(item.getPhonePostUrl())) {
                    url = item.getPhonePostUrl();
                }else if(!TextUtils.isEmpty(item.getPostUrl())){
                    url = item.getPostUrl();
                }
                favoriteVideoData.setImg(url);
                // An empty name is left unset on FavoriteVideoData, but the raw name, possibly
                // null, is still passed as the last launch argument.
                if (!TextUtils.isEmpty(item.getName())) {
                    favoriteVideoData.setName(item.getName());
                }
                favoriteVideoData.setType(item.getType());

                // The content id is parsed a second time, here as a long, and the fixed string
                // "home" is passed as the source.
                VodActivity.startVodActivity(mContext, Long.parseLong(item.getContentId()), favoriteVideoData, "home", item.getName());
            }
        });
    }

    /**
     * This factory has the same data, click path and badge rule as createVodCardVerticalAdapter.
     * It uses the _new layout, whose view ids end in "1" except tv_vip_badge, and loads rounded
     * posters.
     */
    public synchronized static RecyclerView.Adapter<AdapterUtils.RecyclerViewHolder> createVodCardVerticalNewAdapter(Context mContext, List<TabDetailData.HomeDetail.HorizontalData.CardData> list) {
        return AdapterUtils.createAdapter(mContext, list, R.layout.item_simple_vod_card_vertical_new, (int position, AdapterUtils.RecyclerViewHolder holder, TabDetailData.HomeDetail.HorizontalData.CardData data) -> {
            ImageView iv = (ImageView) holder.findView(R.id.iv_image1);
            TextView tv = (TextView) holder.findView(R.id.tv_name1);
            TextView tvSubname = (TextView) holder.findView(R.id.tv_subname1);
            TextView tvVipBadge = (TextView) holder.findView(R.id.tv_vip_badge);

            String url = "";
            if(!TextUtils.isEmpty(data.getPhonePostUrl())) {
                url = data.getPhonePostUrl();
            }else if(!TextUtils.isEmpty(data.getPostUrl())){
                url = data.getPostUrl();
            }
            ImageLoader3.loadRoundImage(iv, url, 8, true);

            // The name is still written, but both text rows are hidden, so only the poster and
            // badge show.
            tv.setText(data.getName());
            tv.setVisibility(View.GONE);
            tvSubname.setVisibility(View.GONE);

            if (tvVipBadge != null) {
                if(ChannelUtils.isPromote()){
                    tvVipBadge.setVisibility(View.GONE);
                }else {
                    int vip = data.getVip();
                    if (vip == 1) {
                        tvVipBadge.setBackgroundResource(R.drawable.vip_goods_top_text_bg);
                        tvVipBadge.setText(mContext.getString(R.string.vip_member));
                        tvVipBadge.setVisibility(View.VISIBLE);
                    } else if (vip == 0) {
                        tvVipBadge.setBackgroundResource(R.drawable.free_goods_top_text_bg);
                        tvVipBadge.setText(mContext.getString(R.string.vip_free));
                        tvVipBadge.setVisibility(View.VISIBLE);
                    } else {
                        tvVipBadge.setVisibility(View.GONE);
                    }
                }
            }
        }, new AdapterUtils.ItemClickListener<TabDetailData.HomeDetail.HorizontalData.CardData>() {
            @Override
            public void onItemClick(int i, TabDetailData.HomeDetail.HorizontalData.CardData item) {
                // Identical to the click path of createVodCardVerticalAdapter: an empty contentId
                // aborts, and a non-numeric one throws.
                FavoriteVideoData favoriteVideoData = new FavoriteVideoData();
                if (!TextUtils.isEmpty(item.getContentId())) {
                    favoriteVideoData.setId(Integer.parseInt(item.getContentId()));
                } else {
                    return;
                }
                String url = "";
                if(!TextUtils.isEmpty(item.getPhonePostUrl())) {
                    url = item.getPhonePostUrl();
                }else if(!TextUtils.isEmpty(item.getPostUrl())){
                    url = item.getPostUrl();
                }
                favoriteVideoData.setImg(url);
                if (!TextUtils.isEmpty(item.getName())) {
                    favoriteVideoData.setName(item.getName());
                }
                favoriteVideoData.setType(item.getType());

                VodActivity.startVodActivity(mContext, Long.parseLong(item.getContentId()), favoriteVideoData, "home", item.getName());
            }
        });
    }

    /**
     * Card items are bound into the same _new layout with no badge handling. Clicks go to the
     * caller's listener, whose parameter is a raw type, so the compiler does not check that it
     * accepts Card items.
     */
    public synchronized static RecyclerView.Adapter<AdapterUtils.RecyclerViewHolder> createCardAdapter(Context mContext, List<Card> list, AdapterUtils.ItemClickListener onRecyclerViewItemClickListener) {
        return AdapterUtils.createAdapter(mContext, list, R.layout.item_simple_vod_card_vertical_new, (int position, AdapterUtils.RecyclerViewHolder holder, Card data) -> {
            ImageView iv = (ImageView) holder.findView(R.id.iv_image1);
            TextView tv = (TextView) holder.findView(R.id.tv_name1);
            TextView tvSubname = (TextView) holder.findView(R.id.tv_subname1);

            // When img is empty the loader is not called and the ImageView is cleared.
            if (!TextUtils.isEmpty(data.getImg())) {
                ImageLoader3.loadRoundImage(iv, data.getImg(), 8, false);
            } else {
                iv.setImageDrawable(null);
            }

            // Only the poster stays visible: the name is set, but both text views are GONE.
            tv.setText(data.getName());
            tv.setVisibility(View.GONE);
            tvSubname.setVisibility(View.GONE);
        }, onRecyclerViewItemClickListener);
    }

    /**
     * Unlike the factories above, this one is not synchronized. tabName and groupName are captured
     * once here and reused by every click, for both the launch and the tracking map.
     */
    public static RecyclerView.Adapter<AdapterUtils.RecyclerViewHolder> createFilterContentListAdapter(Context mContext, List<Card> list, String tabName, String groupName) {
        return AdapterUtils.createAdapter(mContext, list, R.layout.item_filter_content_list, (int position, AdapterUtils.RecyclerViewHolder holder, Card data) -> {
            // A null entry returns before any view is touched, so a recycled row keeps whatever it
            // showed at its last bind.
            if (data == null) return;
            ImageView ivPoster = (ImageView) holder.findView(R.id.mImagePic);
            // The value 8 goes through DisplayUtils.dpToPx before the load, while
            // createCardAdapter passes 8 as is.
            ImageLoader3.loadRoundImage(ivPoster,  data.getImg(), DisplayUtils.dpToPx(8), true);

            RelativeLayout rlScore = (RelativeLayout) holder.findView(R.id.rl_score);
            TextView tvScore = (TextView) holder.findView(R.id.tv_score);

            TextView tvInfo = (TextView) holder.findView(R.id.tv_info);
            TextView tvName = (TextView) holder.findView(R.id.tv_name);
            TextView tvLanguageBadge = (TextView) holder.findView(R.id.tv_language_badge);
            TextView tvVipBadge = (TextView) holder.findView(R.id.tv_vip_badge);

            // The score block is always hidden in these rows.
            rlScore.setVisibility(View.GONE);

            tvInfo.setText(data.getCountStr());
            tvName.setText(data.getName());
            if (tvLanguageBadge != null) {
                // The language badge shows only when the card's language exactly equals the
                // cantonese or cantonese2 string resource. A null or any other value hides it.
                if (TextUtils.equals(mContext.getString(R.string.cantonese), data.getLanguage())
                        || TextUtils.equals(mContext.getString(R.string.cantonese2), data.getLanguage())
                ) {
                    tvLanguageBadge.setVisibility(View.VISIBLE);
                } else {
                    tvLanguageBadge.setVisibility(View.GONE);
                }
            }
            if (tvVipBadge != null) {
                if(ChannelUtils.isPromote()){
                    tvVipBadge.setVisibility(View.GONE);
                }else {
                    int vip = data.getVip();
                    if (vip == 1) {
                        tvVipBadge.setBackgroundResource(R.drawable.vip_goods_top_text_bg);
                        tvVipBadge.setText(mContext.getString(R.string.vip_member));
                        tvVipBadge.setVisibility(View.VISIBLE);
                    } else if (vip == 0) {
                        tvVipBadge.setBackgroundResource(R.drawable.free_goods_top_text_bg);
                        tvVipBadge.setText(mContext.getString(R.string.vip_free));
                        tvVipBadge.setVisibility(View.VISIBLE);
                    } else {
                        tvVipBadge.setVisibility(View.GONE);
                    }
                }
            }
        }, new AdapterUtils.ItemClickListener<Card>() {
            @Override
            public void onItemClick(int i, Card item) {
                // Any Throwable from the launch or the tracking is swallowed, so a failing click
                // does nothing visible.
                try {
                    FavoriteVideoData favoriteVideoData = new FavoriteVideoData();
                    // The id comes straight from getId(), with no string parsing, unlike the
                    // CardData click paths.
                    favoriteVideoData.setId(item.getId());

                    if (!TextUtils.isEmpty(item.getImg())) {
                        favoriteVideoData.setImg(item.getImg());
                    }

                    if (!TextUtils.isEmpty(item.getName())) {
                        favoriteVideoData.setName(item.getName());
                    }

                    // The type is always 2 for these rows, whatever the card holds.
                    favoriteVideoData.setType(2);

                    // The source string comes from the vod_home resource, and tabName is passed as
                    // the last argument.
                    VodActivity.startVodActivity(mContext, item.getId(), favoriteVideoData, mContext.getString(R.string.vod_home), tabName);

                    // Tracking runs only after the launch call returns. If the launch throws, no
                    // event is sent. p_tag is always an empty string.
                    Map<String, Object> map = new HashMap<>();
                    map.put("group_name", groupName);
                    map.put("content_name", item.getName());
                    map.put("tab_name", tabName);
                    map.put("t_tag", item.getLabel());
                    map.put("c_tag", item.getCountStr());
                    map.put("p_tag", "");
                    EventTracker.onEvent("vod_click", map);
                }catch (Throwable throwable) {

                }
            }
        });
    }

    /**
     * Rows, click handling and tracking are the same as in createFilterContentListAdapter, but on
     * the level-list layout. When hot is true, each row also gets a rank image.
     */
    public static RecyclerView.Adapter<AdapterUtils.RecyclerViewHolder> createFilterContentLevelListAdapter(Context mContext, boolean hot, List<Card> list, String tabName, String groupName) {
        return AdapterUtils.createAdapter(mContext, list, R.layout.item_filter_content_level_list, (int position, AdapterUtils.RecyclerViewHolder holder, Card data) -> {
            if (data == null) return;
            ImageView ivPoster = (ImageView) holder.findView(R.id.mImagePic);
            ImageView ivSort = (ImageView) holder.findView(R.id.iv_sort);
            ImageLoader3.loadRoundImage(ivPoster, data.getImg(), DisplayUtils.dpToPx(8), true);

            RelativeLayout rlScore = (RelativeLayout) holder.findView(R.id.rl_score);
            TextView tvScore = (TextView) holder.findView(R.id.tv_score);

            TextView tvInfo = (TextView) holder.findView(R.id.tv_info);
            TextView tvName = (TextView) holder.findView(R.id.tv_name);
            TextView tvLanguageBadge = (TextView) holder.findView(R.id.tv_language_badge);
            TextView tvVipBadge = (TextView) holder.findView(R.id.tv_vip_badge);

            rlScore.setVisibility(View.GONE);

            tvInfo.setText(data.getCountStr());
            tvName.setText(data.getName());
            if (tvLanguageBadge != null) {
                if (TextUtils.equals(mContext.getString(R.string.cantonese), data.getLanguage())
                        || TextUtils.equals(mContext.getString(R.string.cantonese2), data.getLanguage())
                ) {
                    tvLanguageBadge.setVisibility(View.VISIBLE);
                } else {
                    tvLanguageBadge.setVisibility(View.GONE);
                }
            }
            if (tvVipBadge != null) {
                if(ChannelUtils.isPromote()){
                    tvVipBadge.setVisibility(View.GONE);
                }else {
                    int vip = data.getVip();
                    if (vip == 1) {
                        tvVipBadge.setBackgroundResource(R.drawable.vip_goods_top_text_bg);
                        tvVipBadge.setText(mContext.getString(R.string.vip_member));
                        tvVipBadge.setVisibility(View.VISIBLE);
                    } else if (vip == 0) {
                        tvVipBadge.setBackgroundResource(R.drawable.free_goods_top_text_bg);
                        tvVipBadge.setText(mContext.getString(R.string.vip_free));
                        tvVipBadge.setVisibility(View.VISIBLE);
                    } else {
                        tvVipBadge.setVisibility(View.GONE);
                    }
                }
            }

            if(hot) {
                ivSort.setVisibility(View.VISIBLE);
                // Rank badge drawables are looked up by name: ic_card_hot0 .. ic_card_hot9
                int resId = mContext.getResources().getIdentifier("ic_card_hot" + ((position + 1) % 10), "drawable", mContext.getPackageName());
                ivSort.setImageResource(resId);
            }else {
                // Non-hot lists hide the rank image.
                ivSort.setVisibility(View.GONE);
            }
        }, new AdapterUtils.ItemClickListener<Card>() {
            @Override
            public void onItemClick(int i, Card item) {
                // As in the flat list, any Throwable here is swallowed, and the event is sent only
                // after a successful launch.
                try {
                    FavoriteVideoData favoriteVideoData = new FavoriteVideoData();
                    favoriteVideoData.setId(item.getId());

                    if (!TextUtils.isEmpty(item.getImg())) {
                        favoriteVideoData.setImg(item.getImg());
                    }

                    if (!TextUtils.isEmpty(item.getName())) {
                        favoriteVideoData.setName(item.getName());
                    }

                    favoriteVideoData.setType(2);

                    VodActivity.startVodActivity(mContext, item.getId(), favoriteVideoData, mContext.getString(R.string.vod_home), tabName);

                    Map<String, Object> map = new HashMap<>();
                    map.put("group_name", groupName);
                    map.put("content_name", item.getName());
                    map.put("tab_name", tabName);
                    map.put("t_tag", item.getLabel());
                    map.put("c_tag", item.getCountStr());
                    map.put("p_tag", "");
                    EventTracker.onEvent("vod_click", map);
                }catch (Throwable throwable) {

                }
            }
        });
    }

}
