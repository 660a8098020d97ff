/*
 * Project search built from optional fields of a search bean, returning the matches ordered by id.
 */
package org.eltador.DAO;

import java.util.List;

import org.eltador.beans.ProyectoBuscador;
import org.eltador.vo.Proyecto;
import org.hibernate.Criteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;

public class ProyectoDAO extends AbstractHibernateDAO<Proyecto, Integer>{

	public ProyectoDAO(org.hibernate.Session session) {
		super(session);
	}

	@SuppressWarnings("unchecked")
	public List<Proyecto> findByFilter(ProyectoBuscador buscador) {
		
		Criteria c = getSession().createCriteria(Proyecto.class);
		
		// Each filter is added only when set: an id above 0 gives an exact match, and a non-null
		// name or type gives a case-insensitive substring match, so a bean with id 0 and null
		// fields lists every project.
		if(buscador.getId() > 0)
			c.add(Restrictions.eq("id", buscador.getId()));
		
		if(buscador.getNombre() != null )
			c.add(Restrictions.ilike("nombre", buscador.getNombre(), MatchMode.ANYWHERE));
		
		if(buscador.getTipo() != null ) 
			c.add(Restrictions.ilike("tipo", buscador.getTipo(), MatchMode.ANYWHERE));
		
		c.addOrder(org.hibernate.criterion.Order.asc("id"));
		
		return (List<Proyecto>)c.list();
	}

}
