/*
 * Serializable outer class holding a nested serializable type that has no fields.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;

public class CommonEpisodeBean implements Serializable {

    public static class CommonEpisodeInfo implements Serializable {

    }
}
