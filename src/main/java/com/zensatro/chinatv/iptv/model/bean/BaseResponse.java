/*
 * Generic serializable envelope for server replies, holding an int code, a message string and a
 * payload of the caller's type T.
 */
package com.zensatro.chinatv.iptv.model.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** Server envelope: code 0 means success and data holds the payload. */
public class BaseResponse<T> implements Serializable {
    private int code;
    /**
     * The JSON key is msg, while the field, getter and setter use the name message.
     */
    @SerializedName("msg")
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

}
