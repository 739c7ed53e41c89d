/*
 * Checks that HibernateSessionFactory rebuilds its SessionFactory, closing the old one, when a
 * config file is passed to getSession or when rebuildSessionFactory is called. Also checks that a
 * config that cannot load throws HibernateException.
 */
package com.syrorex.hap.dao.basedao;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.hibernate.HibernateException;
import org.hibernate.SessionFactory;
import org.junit.After;
import org.junit.Test;

public class HibernateSessionFactoryTest {

	private static final String CONFIG_FILE = "/com/syrorex/hap/hibernate/hap_framework.cfg.xml";

	@After
	public void backToTheFrameworksConfig() {
		// Runs after every test and rebuilds from the framework config, so later tests on this
		// thread use the factory the application uses.
		HibernateSessionFactory.closeSession();
		HibernateSessionFactory.getSession(CONFIG_FILE);
	}

	@Test
	public void aConfigFileGivenAgainRebuildsTheFactory() {
		HibernateSessionFactory.getSession(CONFIG_FILE);
		HibernateSessionFactory.closeSession();
		SessionFactory tFactory = HibernateSessionFactory.getSessionFactory();
		assertTrue(HibernateSessionFactory.getSession(CONFIG_FILE).isOpen());
		// Passing the same file again still builds a new factory and closes the one taken just
		// before.
		assertTrue(tFactory.isClosed());
		tFactory = HibernateSessionFactory.getSessionFactory();
		HibernateSessionFactory.rebuildSessionFactory();
		assertTrue(tFactory.isClosed());
	}

	@Test
	public void aFactoryThatCannotBeBuiltIsReported() {
		try {
			HibernateSessionFactory.getSession("/no_such.cfg.xml");
			fail();
		} catch (HibernateException ex) {
		}
	}
}
