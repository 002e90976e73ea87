/*
 * Serializable record of one broadcast programme: its name, start and end times, and replay
 * expiry.
 */
package com.zensatro.chinatv.iptv.model.pagedata;

import java.io.Serializable;

public class ProgramBean implements Serializable {
    //节目名称
    public String name;
    //播出的结束时间
    public long endTime;
    //播出的开始时间
    public long startTime;
    //回看的过期时间
    public long expireTime;
}
