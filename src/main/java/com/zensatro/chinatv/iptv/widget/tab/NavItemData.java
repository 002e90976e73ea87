/*
 * Holds one nav item's payload and its view type, both public.
 */
package com.zensatro.chinatv.iptv.widget.tab;

public class NavItemData {

    public Object innerData = null;
    public int viewType = 0;

    public NavItemData(){
    }

}
