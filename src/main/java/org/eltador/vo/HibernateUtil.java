package org.eltador.vo;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * One SessionFactory for the application, built from hibernate.cfg.xml on first use.
 */
public class HibernateUtil {

	private static final SessionFactory sessionFactory = new Configuration().configure().buildSessionFactory();

	public static SessionFactory getSessionFactory() {
		return sessionFactory;
	}
}
