/*
 * Employee queries built on the generic DAO: one matches a login name and password exactly, and
 * the other builds optional filters from a search bean and sorts by id.
 */
package org.eltador.DAO;

import java.util.List;

import org.eltador.beans.EmpleadoBuscador;
import org.eltador.beans.LoginUsuario;
import org.eltador.vo.Empleado;
import org.hibernate.Criteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;

public class EmpleadoDAO extends AbstractHibernateDAO<Empleado, Integer>{


	public EmpleadoDAO(org.hibernate.Session session) 
	{
		super(session);
	}

	public Empleado findByUserLogin(LoginUsuario usuario) 
	{
		org.hibernate.Criteria c = getSession().createCriteria(Empleado.class);
		c.add(Restrictions.eq("loginuser", usuario.getLoginuser()));
		c.add(Restrictions.eq("pwd", usuario.getPwd()));
	
		// uniqueResult gives null when nothing matches and throws when more than one row matches
		// both values.
		return (Empleado) c.uniqueResult();
	}

	@SuppressWarnings("unchecked")
	public List<Empleado> findByFilter(EmpleadoBuscador buscador) 
	{
		Criteria c = getSession().createCriteria(Empleado.class);
		// An id of 0 or less means no id filter, and null name or surname fields are skipped;
		// ilike with ANYWHERE is a case-insensitive contains, so "ana" matches "Mariana".
		if(buscador.getId() > 0)
			c.add(Restrictions.eq("id", buscador.getId()));

		if(buscador.getNombre() != null )
			c.add(Restrictions.ilike("nombre", buscador.getNombre(), MatchMode.ANYWHERE));

		if(buscador.getApellidos() != null ) 
			c.add(Restrictions.ilike("apellidos", buscador.getApellidos(), MatchMode.ANYWHERE));
		
		c.addOrder(org.hibernate.criterion.Order.asc("id"));
		return (List<Empleado>)c.list();
	}


}
