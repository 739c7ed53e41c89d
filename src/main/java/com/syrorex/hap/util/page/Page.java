/*
 * A data holder with no logic. Every value is set from outside, and nothing here checks that the
 * list size, counts, page number and flags agree.
 */
package com.syrorex.hap.util.page;

import java.util.List;

/**
 * 分页结果: 当前页的记录和翻页信息, 由PageUtil.dealPage填写
 */
public class Page {

    /**
     * Holds only the rows of the current page.
     */
    private List list;

    /**
     * An int here, while the bound Payment keeps the requested page as a String.
     */
    private int currPage;

    private int pageSize;

    /** 总页数 */
    private int pageNumber;

    /**
     * Counts every matching record, not just those in list.
     */
    private int totalElements;

    /**
     * The four flags are stored separately; no setter derives one from another.
     */
    private boolean hasFirstPage;

    private boolean hasLastPage;

    private boolean hasNextPage;

    private boolean hasPrePage;

    public List getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    /**
     * Boolean getters use the get prefix, so the properties are named hasFirstPage, hasLastPage,
     * hasNextPage and hasPrePage.
     */
    public boolean getHasFirstPage() {
        return hasFirstPage;
    }

    public void setHasFirstPage(boolean hasFirstPage) {
        this.hasFirstPage = hasFirstPage;
    }

    public boolean getHasLastPage() {
        return hasLastPage;
    }

    public void setHasLastPage(boolean hasLastPage) {
        this.hasLastPage = hasLastPage;
    }

    public boolean getHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public boolean getHasPrePage() {
        return hasPrePage;
    }

    public void setHasPrePage(boolean hasPrePage) {
        this.hasPrePage = hasPrePage;
    }
}
