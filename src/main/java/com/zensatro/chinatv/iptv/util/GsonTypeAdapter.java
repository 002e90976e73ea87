/*
 * Empty package-private subclass of Gson's TypeToken that declares no members.
 */
package com.zensatro.chinatv.iptv.util;

class GsonTypeAdapter extends  com.google.gson.reflect.TypeToken {

}
