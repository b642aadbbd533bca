/*
 * Shared head that the list reply classes extend, so each carries a status code, the server's text
 * and a row count beside its own result.
 */
package com.telbelio.biaozhunban.module;

/**
 * Common reply head: code "10000" is success, message is the server's text and may be null.
 * The list replies extend it with their own result.
 */
public class BaseEntity {
    private String code;
    private String message;
    /**
     * An int, so it reads 0 when never set.
     */
    private int rowCount;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }
}
