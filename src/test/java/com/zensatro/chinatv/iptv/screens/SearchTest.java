package com.zensatro.chinatv.iptv.screens;

import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;

public class SearchTest extends ScreenTest {
    private void search(String word) {
        EditText input = (EditText) host.find("et_input");
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);   // the keyboard's search key
        host.waitFor(3);
    }

    @Test
    public void findsAVideoAndRemembersTheWord() {
        open("ui.activity.SearchActivity");
        search("繁花");
        assertTrue(host.screen(), waitFor("繁花", 5));
        host.tap("iv_search");   // clears the input: back to the history
        host.waitFor(1);
        assertTrue(host.screen(), host.screen().contains("繁花"));
    }
}
