package com.zensatro.chinatv.iptv.net;

/**
 * A network failure with a code, reported to ApiObserver.onFailure with its message.
 */
public class TGNetException extends Exception {
    private final int code;

    public TGNetException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
