package com.zensatro.chinatv.iptv.model.pagedata;

/** One EPG entry, the same JSON as ProgramBean (times in seconds), read through getters. */
public class Program extends ProgramBean {

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
