/*
 * Paged list payload: the records of one page with the total count, page size, current page and
 * page count.
 */
package com.cyrevel.fxmd.evaluation.http.response;

import java.util.ArrayList;

public class BaseListBeanNew<T> {
    private ArrayList<T> records;
    private int total;
    private int size;
    private int current;
    private int pages;

    public ArrayList<T> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public int getSize() {
        return size;
    }

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }
}
