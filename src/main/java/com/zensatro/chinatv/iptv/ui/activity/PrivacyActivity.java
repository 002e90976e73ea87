package com.zensatro.chinatv.iptv.ui.activity;

/**
 * The privacy page: WebActivity opened without a URL, so it loads its default privacy terms page.
 */
public class PrivacyActivity extends WebActivity {
}
