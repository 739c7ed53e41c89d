package com.syrorex.hap.dao;

import com.syrorex.hap.dao.basedao._BaseRootDAO;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.ScrollableResults;

public class PageDAO extends _BaseRootDAO {
	
public PageDAO(){
		
	}
    /**
     * Retrive data by page size
     * @param query a HQL with Query
     * @param startNum, start num
     * @param maxNum, max number per page
     * @return List
     */
    public List getListByPage(Query query,int startNum,int maxNum){
          // startNum is a zero-based row offset, and maxNum caps both the rows returned and the
          // fetch size. For example, page 3 with 20 rows per page uses startNum 40 and returns
          // rows 40 to 59.
          List list = query.setFirstResult(startNum).setFetchSize(maxNum).setMaxResults(maxNum).list();
          return list;
    }
    
	/**
	 * Scrolls to the last row of the whole result. Rows are numbered from 0, so a last row number
	 * of 24 gives 25.
	 */
	public int getTotalNum(Query aQuery) {
		ScrollableResults rs = aQuery.scroll();
		rs.last();
		int row = rs.getRowNumber();
		rs.close();
		return row+1;
		
	}
	
    protected Class getReferenceClass () { 
    	return com.syrorex.hap.util.page.Page.class; 
    } 
}
