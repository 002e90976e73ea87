/*
 * Holds state for an episode-selection dialog: sort order, loading flag, selected episode index,
 * episode count and the episode list. It declares no methods.
 */
package com.zensatro.chinatv.iptv.manager;

import com.zensatro.chinatv.iptv.model.bean.CommonEpisodeBean;
import com.zensatro.chinatv.iptv.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 选集弹窗管理器 选集
 * </pre>
 */
public class EpisodeListDialog extends CommonDialog {
    private boolean isDescending = false;
    private boolean isLoading= false;
    private int selectedEpisode = 0;
    private int episodeCount = 0;

    private List<CommonEpisodeBean.CommonEpisodeInfo> episodes = new ArrayList<>();
}
