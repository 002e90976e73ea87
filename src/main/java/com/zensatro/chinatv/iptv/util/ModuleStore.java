/*
 * Process-wide holder of up to three ModuleBean slots, each paired with a public flag starting
 * false, read and written directly by callers.
 */
package com.zensatro.chinatv.iptv.util;

import com.zensatro.chinatv.iptv.model.bean.ModuleBean;

public class ModuleStore {
    private static ModuleStore instance = new ModuleStore();
    public ModuleBean firstModule;
    public boolean firstFlag = false;

    public ModuleBean secondModule;
    public boolean secondFlag = false;

    public ModuleBean thirdModule;
    public boolean thirdFlag = false;

    public static ModuleStore getInstance() {
        return instance;
    }

}
