package com.syrorex.hap.dao.basedao;

import java.io.Serializable;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * DAO基类: 取得Hibernate Session, 按id查找和保存实体
 * Session取自HibernateSessionFactory的当前线程Session, 设置了自有Session时用自有Session
 *
 */
public abstract class _BaseRootDAO {

	/**
	 * 自有Session
	 */
	private Session iOwnSession;

	/**
	 * 设置自有Session, 之后的操作都用这个Session
	 * @param aSession
	 */
	public void setOwnSession(Session aSession) {
		this.iOwnSession = aSession;
	}

	/**
	 * 取得Session
	 * @return Session
	 * @throws HibernateException
	 */
	public Session getSession() throws HibernateException {
		if (iOwnSession != null) {
			return iOwnSession;
		}
		return HibernateSessionFactory.getSession();
	}

	/**
	 * 关闭当前线程的Session, 每个请求结束时调用
	 * @throws HibernateException
	 */
	public static void closeCurrentSession() throws HibernateException {
		HibernateSessionFactory.closeSession();
	}

	/**
	 * DAO对应的实体类
	 * @return Class
	 */
	protected abstract Class getReferenceClass();

	/**
	 * 按id取得实体, 没有时返回null
	 * @param aId
	 * @return Object
	 * @throws HibernateException
	 */
	public Object get(Serializable aId) throws HibernateException {
		return getSession().get(getReferenceClass(), aId);
	}

	/**
	 * 在一个事务中保存实体
	 * @param aObj
	 * @throws HibernateException
	 */
	public void save(Object aObj) throws HibernateException {
		Session tSession = getSession();
		Transaction tTransaction = tSession.beginTransaction();
		try {
			tSession.save(aObj);
			tTransaction.commit();
		} catch (HibernateException ex) {
			tTransaction.rollback();
			throw ex;
		}
	}
}
