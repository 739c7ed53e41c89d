package com.syrorex.hap.dao;

import com.syrorex.hap.dao.basedao._BaseRootDAO;

import org.hibernate.Session;

/**
 * A DAO with root specific database persistent operations
 * 
 *
 */
abstract public class _RootDAO extends _BaseRootDAO {

    public _RootDAO() {
        super();
    }
    
    /**
     * Binds this DAO to a Hibernate session supplied by the caller.
     */
    public _RootDAO(Session session) {
        setOwnSession(session);
    }

}
