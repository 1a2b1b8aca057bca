/*
 * Holds a single code string with a plain getter and setter; it starts null and is not checked.
 */
package com.telbenex.zcomic.model.base;

/**
 * 成功返回获取全局code 泛型
 */

public class ResultCode {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
