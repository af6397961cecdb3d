package com.eldaria.management.common.constants;

/**
 * Reply envelope {code, info, data}; code "1" is success.
 */
public class DataBean<T> {
    private String code;
    private String info;
    private T data;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }
}
