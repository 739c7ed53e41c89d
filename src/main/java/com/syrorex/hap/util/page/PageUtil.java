/*
 * Turns a Hibernate query and page-number and page-size strings into a filled Page. It normalises
 * the inputs, counts the matching rows through PageDAO, clamps the page to the last one, sets the
 * navigation flags, then fetches only that page's rows. The count comes first because the page
 * count and row offset depend on it.
 */
package com.syrorex.hap.util.page;

import com.syrorex.hap.dao.PageDAO;
import com.syrorex.hap.session.impl.SessionControlImpl;

import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;

public class PageUtil {

    /**
     * Runs the query for the requested page and fills in the paging details.
     * Missing, zero or negative page numbers start at page 1; a missing, zero
     * or negative page size falls back to the session default, or 10.
     */
    @SuppressWarnings("unchecked")
    public static Page dealPage(Query query, String aCurrPage, String aPageSize) {
        Page tPage = new Page();

        boolean hasPrePage = true;
        boolean hasNextPage = true;
        boolean hasFirstPage = true;
        boolean hasLastPage = true;

        int totalElements = 0;
        int currPage = 0;
        int pageSize = 0;

        if (aCurrPage == null || aCurrPage.equals("")) {
            currPage = 1;
        } else {
            // Non-numeric text makes parseInt throw NumberFormatException.
            currPage = Integer.parseInt(aCurrPage);
            if (currPage < 1) {
                currPage = 1;
            }
        }

        if (aPageSize != null && !aPageSize.equals("")) {
            pageSize = Integer.parseInt(aPageSize);
        }
        if (pageSize <= 0) {
            pageSize = SessionControlImpl.PAGESIZE;
            if (pageSize <= 0) {
                pageSize = 10;
            }
        }

        PageDAO tDao = new PageDAO();

        try {
            totalElements = tDao.getTotalNum(query);
        } catch (HibernateException e) {
            throw e;
        }

        // With no rows, a fresh Page is returned without list, counts or flags set.
        if (totalElements == 0) {
            hasPrePage = false;
            hasNextPage = false;
            hasFirstPage = false;
            hasLastPage = false;

            return tPage;
        }

        // Ceiling division: 25 rows at size 10 give 3 pages, and 20 rows give 2.
        int lastPageNum = totalElements % pageSize == 0
                ? totalElements / pageSize
                : totalElements / pageSize + 1;

        // A page past the end is clamped to the last one, so page 5 of 3 becomes 3.
        if (Integer.MAX_VALUE == currPage || currPage > lastPageNum) {
            currPage = lastPageNum;
        }

        if (currPage == 1) {
            hasPrePage = false;
            hasFirstPage = false;
        }

        // The first-page link stays on only when page 1 is not already the current or the previous
        // page.
        if (currPage == 2) {
            hasFirstPage = false;
        }

        if (currPage == lastPageNum) {
            hasNextPage = false;
            hasLastPage = false;
        }

        // Likewise, the last-page link is off when the last page is already the next one.
        if (currPage == lastPageNum - 1) {
            hasLastPage = false;
        }

        // Zero-based row offset: page 3 at size 10 starts at row 20 and reads at most 10 rows.
        int startNum = (currPage - 1) * pageSize;
        int maxNum = pageSize;

        List elements = null;
        try {
            elements = tDao.getListByPage(query, startNum, maxNum);
        } catch (HibernateException e) {
            throw e;
        }

        tPage.setList(elements);

        tPage.setCurrPage(currPage);
        tPage.setPageSize(pageSize);
        tPage.setPageNumber(lastPageNum);
        tPage.setTotalElements(totalElements);

        tPage.setHasFirstPage(hasFirstPage);
        tPage.setHasLastPage(hasLastPage);
        tPage.setHasNextPage(hasNextPage);
        tPage.setHasPrePage(hasPrePage);

        return tPage;
    }

}
