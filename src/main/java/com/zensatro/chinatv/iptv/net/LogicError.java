package com.zensatro.chinatv.iptv.net;

/**
 * A response whose envelope code is not 0: carries the server's code and message.
 */
public class LogicError extends Exception {
    private final int code;
    private final String info;

    public LogicError(int code, String info) {
        super(info);
        this.code = code;
        this.info = info;
    }

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }
}
