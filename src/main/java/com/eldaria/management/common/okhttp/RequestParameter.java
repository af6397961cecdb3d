package com.eldaria.management.common.okhttp;

/**
 * One request param; a null obj is sent as "" in a query and left out of a POST body.
 */
public class RequestParameter {
    private String key;
    private Object obj;

    public RequestParameter(String key, Object obj) {
        this.key = key;
        this.obj = obj;
    }

    public String getKey() {
        return key;
    }

    public Object getObj() {
        return obj;
    }
}
