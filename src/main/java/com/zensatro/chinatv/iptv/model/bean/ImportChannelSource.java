/*
 * Serializable channel source with a name, a url, an alive flag and a checked flag; its toString
 * carries only the name and url.
 */
package com.zensatro.chinatv.iptv.model.bean;

import java.io.Serializable;
import org.json.JSONException;
import org.json.JSONObject;

public class ImportChannelSource implements Serializable {
    private String name;
    private String url;
    private boolean alive;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean getAlive() {
        return alive;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** Written as a JSON object: lists of sources are posted through JSONArray(list.toString()). */
    @Override
    public String toString() {
        // The alive and checked flags are left out of the JSON. A null name or url is dropped by
        // JSONObject.put, which removes the key instead of writing null, so a source with no url
        // renders as just its name.
        JSONObject object = new JSONObject();
        try {
            object.put("name", name);
            object.put("url", url);
        } catch (JSONException ignored) {
        }
        return object.toString();
    }
}
