/*
 * Keeps one Hibernate SessionFactory in static state, built lazily from a configuration file path,
 * and gives each thread its own Session held in a ThreadLocal. getSession reuses the thread's open
 * session or opens a new one, building the factory first if none exists, and closeSession closes
 * and clears it. setConfigFile closes and drops the factory so the next getSession rebuilds it
 * from the new path, while getSession(String) switches and rebuilds at once.
 */
package com.syrorex.hap.dao.basedao;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

public class HibernateSessionFactory {

	private static String CONFIG_FILE_LOCATION = "/com/syrorex/hap/hibernate/hap_framework.cfg.xml";
	/**
	 * Raw ThreadLocal holding each thread's Session; values are cast back on read.
	 */
	private static final ThreadLocal threadLocal = new ThreadLocal();
	private static Configuration configuration = new Configuration();
	private static SessionFactory sessionFactory;
	private static String configFile = CONFIG_FILE_LOCATION;


	
	private HibernateSessionFactory() {
	}

	/**
	 * Returns the ThreadLocal Session instance. Lazy initialize
	 * the <code>SessionFactory</code> if needed.
	 *
	 *  @return Session
	 *  @throws HibernateException
	 */
	public static synchronized Session getSession() throws HibernateException {
		Session session = (Session) threadLocal.get();

		// A stored session that was closed elsewhere is replaced, not returned.
		if (session == null || !session.isOpen()) {
			if (sessionFactory == null) {
				rebuildSessionFactory();
			}
			session = (sessionFactory != null) ? sessionFactory.openSession()  : null;
			threadLocal.set(session);
		}
		return session;
	}

	/**
	 *  Rebuild hibernate session factory
	 *
	 */
	public static synchronized void rebuildSessionFactory() {
		try {
			configuration = new Configuration();
			configuration.configure(configFile);
			// The old factory is closed only after the new one is built, so a failed build leaves
			// the old factory in use.
			SessionFactory tOldFactory = sessionFactory;
			sessionFactory = configuration.buildSessionFactory();
			if (tOldFactory != null) {
				tOldFactory.close();
			}
		} catch (Exception e) {
			System.err.println("%%%% Error Creating SessionFactory %%%%");
			e.printStackTrace();
			// Any failure, including a bad path, reaches callers as one HibernateException.
			throw new HibernateException("Error Creating SessionFactory", e);
		}
	}

	/**
	 *  Close the single hibernate session instance.
	 *
	 *  @throws HibernateException
	 */
	public static void closeSession() throws HibernateException {
		Session session = (Session) threadLocal.get();
		// The slot is emptied before closing, so it is already clear if close throws.
		threadLocal.set(null);

		if (session != null) {
			session.close();
		}
	}

	/**
	 *  return session factory
	 *
	 */
	public static SessionFactory getSessionFactory() {
		return sessionFactory;
	}

	/**
	 *  set hibernate configuration file
	 *
	 */
	public static synchronized void setConfigFile(String configFile) {
		HibernateSessionFactory.configFile = configFile;
		if (sessionFactory != null) {
			sessionFactory.close();
		}
		// Null makes the next getSession rebuild lazily from the new path.
		sessionFactory = null;
	}

	/**
	 *  return hibernate configuration
	 *
	 */
	public static Configuration getConfiguration() {
		return configuration;
	}

	/**
	 * 以指定設定檔重建SessionFactory並取得目前執行緒的Session
	 * @param configFile
	 * @return Session
	 */
	public static synchronized Session getSession(String configFile) {
		setConfigFile(configFile);
		rebuildSessionFactory();
		Session session = (Session) threadLocal.get();
		// A session still open from the old factory is returned as is, not reopened from the new
		// one.
		if (session == null || !session.isOpen()) {
			session = (sessionFactory != null) ? sessionFactory.openSession() : null;
			threadLocal.set(session);
		}
		return session;
	}
}
