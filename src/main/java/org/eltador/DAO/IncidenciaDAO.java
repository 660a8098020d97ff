/*
 * Incident queries, either by project or by employee and day, each ending in ascending id order.
 * The project query sorts by day first and then initializes every incident's employee and project
 * before returning the list.
 */
package org.eltador.DAO;

import java.util.Date;
import java.util.List;

import org.eltador.vo.Incidencia;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.criterion.Restrictions;

public class IncidenciaDAO extends AbstractHibernateDAO<Incidencia, Integer>{

	public IncidenciaDAO(org.hibernate.Session session) {
		super(session);
	}

	@SuppressWarnings({ "unchecked", "deprecation" })
	public List<Incidencia> findByProyecto(int id)
	{
		Criteria c = getSession().createCriteria(Incidencia.class);
		
		// An id of 0 or less leaves out the project condition, so incidents of every project are
		// returned.
		if(id > 0)
			c.add(Restrictions.eq("proyecto.id", id));

		c.addOrder(org.hibernate.criterion.Order.asc("dia"));
		c.addOrder(org.hibernate.criterion.Order.asc("id"));

		List<Incidencia> incList = (List<Incidencia>)c.list();
		
		// Load the lazy associations so they remain usable outside the session
		for(int i=0; i < c.list().size(); i++)
		{
			Incidencia inc = incList.get(i);
	        // Hibernate.initialize loads the association if it is still an uninitialized proxy and
	        // does nothing if it is already loaded.
	        Hibernate.initialize(inc.getEmpleado());
	        Hibernate.initialize(inc.getProyecto());
	        incList.set(i, inc);
		}	
		return incList;
	}

	public List<Incidencia> findByEmpleadoDia(Date fecha, int empleado) 
	{
		Criteria c = getSession().createCriteria(Incidencia.class);
		
		// Both conditions are always applied; unlike findByProyecto there is no case that returns
		// every employee.
		c.add(Restrictions.eq("empleado.id", empleado));
		c.add(Restrictions.eq("dia", fecha));

		c.addOrder(org.hibernate.criterion.Order.asc("id"));

		@SuppressWarnings("unchecked")
		List<Incidencia> incList = (List<Incidencia>)c.list();

		return incList;
	}	
	
}
