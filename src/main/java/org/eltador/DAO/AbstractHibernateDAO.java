/*
 * Generic data access over one Hibernate Session, where each subclass fixes the entity type. The
 * constructor reads that type from the subclass's generic superclass, so findById and
 * findByCriteria can query it without a Class argument. Writes go straight to the session, and
 * flush and clear are exposed so the caller decides when pending changes are sent and the cache is
 * dropped.
 */
package org.eltador.DAO;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Criterion;

public abstract class AbstractHibernateDAO<ENTIDAD, ID extends Serializable> 
{
	private Class<ENTIDAD> persistencia;
	private Session session;

	/**
	 * Every data method goes through here, so a DAO built with a null session fails with
	 * IllegalStateException on first use.
	 */
	protected Session getSession() {
		if (session == null)
			throw new IllegalStateException("DAO sin session establecida");
		return session;
	}

	public Class<ENTIDAD> getpersistencia() {
		return persistencia;
	}

	public AbstractHibernateDAO(Session session) 
	{
		this.session = session;
		// This works only for a direct subclass that names concrete type arguments; for
		// EmpleadoDAO extends AbstractHibernateDAO<Empleado, Integer>, index 0 yields
		// Empleado.class.
		this.persistencia = (Class<ENTIDAD>) ((ParameterizedType) getClass().getGenericSuperclass())
		.getActualTypeArguments()[0];
	}


	@SuppressWarnings("unchecked")
	public ENTIDAD create(ENTIDAD entity) 
	{
		getSession().save(entity);
		return entity;
	}

	@SuppressWarnings("unchecked")
	public ENTIDAD update(ENTIDAD entity) 
	{
		getSession().update(entity);
		return entity;
	}

	public void delete(ENTIDAD entity) 
	{
		getSession().delete(entity);
	}

	public void flush() 
	{
		getSession().flush();
	}

	public void clear() 
	{
		getSession().clear();
	}

	@SuppressWarnings("unchecked")
	public ENTIDAD findById(ID id) 
	{
		// Any exception from the lookup, not only a missing row, ends as null.
		try 
		{
			ENTIDAD entity = (ENTIDAD) getSession().get(getpersistencia(), id);
			return entity;
		} 
		catch (Exception e) {
			return null;
		}
	}

	public List<ENTIDAD> findAll() {
		return findByCriteria();
	}

	protected List<ENTIDAD> findByCriteria(Criterion... criterion) 
	{
		org.hibernate.Criteria criteria = getSession().createCriteria(
				getpersistencia());
		// With no criteria the loop adds nothing and every row of the entity is returned, which is
		// how findAll works.
		for (Criterion c : criterion) {
			criteria.add(c);
		}
		return criteria.list();
	}
}
