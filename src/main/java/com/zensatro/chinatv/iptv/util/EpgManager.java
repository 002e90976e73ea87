/*
 * Finds the programme airing now on a channel and shows its name in a TextView. showCurrentProgram
 * first consults programCache, an in-memory map of names stamped with the time they were stored; a
 * missing or stale entry hides the view, tags it with the channel id and starts EpgLoadTask on an
 * eight-thread pool. The task calls getCurrentProgramName, which gets the day's JSON from
 * fetchEpgJson (SharedPreferences first, HTTP second), reads data, then the channel id key, then
 * programs, and picks the entry whose start and end seconds enclose the current time.
 * onPostExecute writes the result only if the view's tag still matches the channel, so a recycled
 * view ignores a late result.
 */
package com.zensatro.chinatv.iptv.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.github.kevinsawicki.http.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zensatro.chinatv.iptv.model.pagedata.ProgramBean;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class EpgManager {
    private static EpgManager instance = new EpgManager();

    public static EpgManager getInstance() {
        return instance;
    }

    /**
     * The server base comes from the iptv.server system property, with a fixed default; the two %s
     * slots take the channel id and the date.
     */
    String urlTemplate = System.getProperty("iptv.server", "https://api.epg-service.example") + "/mobile/programme/get?channelId=%s&date=%s";

    private ExecutorService executor = Executors.newFixedThreadPool(8);
    private String logTag = "EpgUtils:";

    /**
     * Five minutes; an in-memory entry older than this, measured from when it was stored, is
     * fetched again.
     */
    private long cacheExpireMillis = 1000 * 60 * 5;//EPG的缓存更新间隔，5分钟.

    public void showCurrentProgram(TextView txt, String channelId, Context context) {
        if (channelId == null) return;

        final String mChannelId = channelId;

        if (TextUtils.isEmpty(mChannelId) || txt == null) {
            return;
        }

        ProgramBean programBean;
        synchronized (programCache) {
            programBean = programCache.get(mChannelId);
        }
        boolean expire = false;
        // expireTime holds the moment the entry was stored, so diff is its age; at six minutes
        // old, diff exceeds 300000 ms and the entry counts as expired.
        if (programBean != null) {
            long currentTime = System.currentTimeMillis();
            long diff = currentTime - programBean.expireTime;
            if (diff > cacheExpireMillis) {
                expire = true;
            }
        }
        if (programBean != null && !TextUtils.isEmpty(programBean.name) && !expire) {
            txt.setVisibility(View.VISIBLE);
            txt.setText(programBean.name);
        } else {
            txt.setText("");

            txt.setVisibility(View.GONE);
            // EpgLoadTask later compares this tag with its channel id; a row rebound to another
            // channel before the task finishes carries a different tag and keeps its own text.
            txt.setTag(mChannelId);

            new EpgLoadTask(mChannelId, txt, expire, "",context).executeOnExecutor(executor);
        }
    }

    /**
     * 获取当前播放的节目名称
     */
    public String getCurrentProgramName(Context mctx, String id_p, String date) {
        String mChannelId = id_p;
        try {
            String all = fetchEpgJson(mctx, mChannelId, date);

            // A missing key, malformed JSON or empty response throws and lands in the catch, which
            // returns an empty string.
            JSONObject jsonObject = new JSONObject(all);
            JSONObject dataJson = jsonObject.getJSONObject("data");
            JSONObject channelJson = dataJson.getJSONObject(mChannelId);
            JSONArray jsonArray = channelJson.getJSONArray("programs");
            Gson gson = new Gson();
            //Java集合的遍历 有Iterator 注意while循环中集合长度不能变
            List<ProgramBean> child = gson.fromJson(jsonArray.toString(),
                    new TypeToken<List<ProgramBean>>() {
                    }.getType());
            Iterator<ProgramBean> it = child.iterator();
            while (it.hasNext()) {
                ProgramBean bean = it.next();
                // Times are compared in seconds; a programme with startTime 1000 and endTime 2000
                // matches for nowtime 1000 through 2000 inclusive, and the first match in list
                // order wins.
                long nowtime = System.currentTimeMillis() / 1000;


                if (nowtime >= bean.startTime && nowtime <= bean.endTime) {
                    return bean.name;

                }
            }

        } catch (Exception e) {

        }

        return "";
    }

    /**
     * Same lookup as getCurrentProgramName but for today's date, returning the whole bean, or null
     * when nothing matches or parsing fails.
     */
    public ProgramBean getCurrentProgram(Context mctx, String id_p) {
        String mChannelId = id_p;
        try {
            String date = DateUtils3.getCurrentDate();
            String all = fetchEpgJson(mctx, mChannelId, date);

            JSONObject jsonObject = new JSONObject(all);
            JSONObject dataJson = jsonObject.getJSONObject("data");
            JSONObject channelJson = dataJson.getJSONObject(mChannelId);
            JSONArray jsonArray = channelJson.getJSONArray("programs");
            Gson gson = new Gson();
            List<ProgramBean> child = gson.fromJson(jsonArray.toString(),
                    new TypeToken<List<ProgramBean>>() {
                    }.getType());
            Iterator<ProgramBean> it = child.iterator();
            while (it.hasNext()) {
                ProgramBean bean = it.next();
                long nowtime = System.currentTimeMillis() / 1000;


                if (nowtime >= bean.startTime && nowtime <= bean.endTime) {
                    return bean;
                }
            }

        } catch (Exception e) {
        }
        return null;
    }

    //以缓存的方式获取某一天某频道的所有节目信息的字符串
    public String fetchEpgJson(Context mctx, String id, String date) {
        String contentResult = "";
        try {
            String idChannel = id;
            if (TextUtils.isEmpty(idChannel)) {
                return contentResult;
            }
            // The key combines channel and date, so each channel-day is fetched from the network
            // once a valid reply has been stored.
            String keyTime = idChannel + "/" + date;
            SharedPreferences spf = mctx.getSharedPreferences("epgcache_day", 0);
            String cacheDisk = spf.getString(keyTime, "");
            // A stored reply is returned as is with no age check; the five-minute window applies
            // only to the in-memory name cache.
            if (!TextUtils.isEmpty(cacheDisk)) {
                Log.v("playEpg", "playEpg cacheDisk==" + cacheDisk);
                return cacheDisk;
            }
            String sendUrl = String.format(urlTemplate, idChannel, date);
            Log.v("playEpg", "playEpg sendurl==" + sendUrl);
            HttpRequest request = HttpRequest.get(sendUrl);
            contentResult = request.body();
            Log.v("playEpg", "playEpg contentResult==" + contentResult);

            // Empty or error responses (an HTTP error, or a reply without data) are not stored, so a
            // failed fetch is retried next time.
            if (request.ok() && !TextUtils.isEmpty(contentResult)
                    && new JSONObject(contentResult).optJSONObject("data") != null) {
                spf.edit().putString(keyTime, contentResult).apply();
            }
        } catch (Exception e) {
            Log.v("playEpg", "playEpg FAIL==" + Log.getStackTraceString(e));
        }
        // After an exception this is whatever body was read before it, or the initial empty
        // string.
        return contentResult;
    }

    /**
     * Weak keys let entries drop once their channel id strings are no longer referenced elsewhere;
     * access is synchronized on the map because tasks run on several pool threads.
     */
    private WeakHashMap<String, ProgramBean> programCache = new WeakHashMap<>();

    //异步线程获取epg信息
    public class EpgLoadTask extends AsyncTask {
        private String channelId = "";
        private TextView textView = null;
        private boolean expired = false;
        private String prefix = "";

        private Context context;

        public EpgLoadTask(String channelId, TextView textView, boolean isExpires, String append,Context context) {
            this.channelId = channelId;
            this.textView = textView;
            this.expired = isExpires;
            this.context = context;
            this.prefix = append;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            String content = "";
            String mChannelId = channelId;
            try {
                // A fresh cached entry supplies the content directly.
                ProgramBean programBean;
                synchronized (programCache) {
                    programBean = programCache.get(mChannelId);
                }
                // Reads the cache again because another task for the same channel may have filled
                // it; an entry passed in as expired is refetched regardless.
                if (programBean == null || expired == true) {
                    String result = getCurrentProgramName(context, mChannelId, DateUtils3.getCurrentDate());
                    content = result;
                    // Empty names are not cached, so a channel with no current programme is looked
                    // up again on each showCurrentProgram call.
                    if (!TextUtils.isEmpty(result)) {
                        programBean = new ProgramBean();
                        programBean.name = result;
                        programBean.expireTime = System.currentTimeMillis();
                        synchronized (programCache) {
                            programCache.put(mChannelId, programBean);
                        }
                    }
                } else {
                    content = programBean.name;
                }
            } catch (Exception e) {

            }
            return content;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            if (o == null || !(o instanceof String)) {
                return;
            }

            String text = (String) o;
            if (TextUtils.isEmpty(channelId) || textView == null || textView.getTag() == null) {
                return;
            }

            // An empty name hides the view; a non-empty one is shown after the prefix, which
            // showCurrentProgram passes empty.
            if (!TextUtils.isEmpty(text) && textView.getTag().equals(channelId)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(prefix+text);
            } else {
                textView.setText("");
                textView.setVisibility(View.GONE);
            }
        }
    }


}
