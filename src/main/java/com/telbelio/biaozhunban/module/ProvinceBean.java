/*
 * Plain holder of a name and an unparsed ranges string with no checks, so null or any text goes in
 * and comes back unchanged.
 */
package com.telbelio.biaozhunban.module;

/**
 * A province and its extent (envelope JSON), saved as fastjson text.
 */
public class ProvinceBean {
    private String name;
    private String ranges;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRanges() {
        return ranges;
    }

    public void setRanges(String ranges) {
        this.ranges = ranges;
    }
}
