/*
 * Abstract factory that builds each NavViewHolder for a given parent.
 */
package com.zensatro.chinatv.iptv.widget.tab;

import android.view.ViewGroup;

public abstract class NavViewHolderFactory{

    public abstract NavViewHolder createViewHolder(ViewGroup parent);
}
