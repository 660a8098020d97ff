/*
 * Service layer for Empleado entities: each method opens its own Hibernate session from the shared
 * session factory, hands it to a new EmpleadoDAO for the query or write, and closes it before
 * returning. Returned entities are therefore detached, so any lazy collection a caller will read
 * is forced with Hibernate.initialize while the session is still open. Writes run inside a
 * transaction that is flushed and committed on success and rolled back on a RuntimeException,
 * which is caught and not rethrown.
 */
package org.eltador.BO;

import java.util.List;

import org.eltador.DAO.EmpleadoDAO;
import org.eltador.beans.EmpleadoBuscador;
import org.eltador.beans.LoginUsuario;
import org.eltador.vo.Empleado;
import org.eltador.vo.HibernateUtil;
import org.hibernate.EntityMode;
import org.hibernate.Hibernate;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class EmpleadoServicio {

	public List<Empleado> listarEmpleados(EmpleadoBuscador filtro) {
					
		List<Empleado> empleados;
		Session sesion = HibernateUtil.getSessionFactory().openSession().getSession(EntityMode.POJO);
		EmpleadoDAO dao=new EmpleadoDAO(sesion);
		empleados=dao.findByFilter(filtro);
		sesion.close();
		return empleados;
		
	}
	
	public Empleado buscarEmpleadoUserLogin(LoginUsuario filtro) {

		Empleado empleado;
		Session sesion = HibernateUtil.getSessionFactory().openSession().getSession(EntityMode.POJO);
		EmpleadoDAO dao=new EmpleadoDAO(sesion);
		empleado=dao.findByUserLogin(filtro);
		sesion.close();
		return empleado;		
	}	
	
	public Empleado buscarEmpleadoId(int idEmpleado) {

		Empleado empleado;
		Session sesion = HibernateUtil.getSessionFactory().openSession().getSession(EntityMode.POJO);
		EmpleadoDAO dao=new EmpleadoDAO(sesion);		
		empleado=dao.findById(idEmpleado);
		
		// Both collections are loaded while the session is still open, so callers can read them on
		// the detached result. An id that does not exist gives null.
		if(empleado!=null){
			Hibernate.initialize(empleado.getIncidencias());
			Hibernate.initialize(empleado.getProyectos());
		}
		
		sesion.close();
		return empleado;		
	}	
	

	/**
	 * Builds an unsaved Empleado with empty strings for name, surnames, login and password and
	 * sets no id, ready to be filled in and passed to modificaEmpleado.
	 */
	public Empleado nuevoEmpleado() {
		Empleado empleado;
		empleado=new Empleado();
		empleado.setNombre("");
		empleado.setApellidos("");
		empleado.setLoginuser("");
		empleado.setPwd("");
		return empleado;
	}
	
	/**
	 * A non-null id means update: the stored row is loaded, its collections initialized, and only
	 * the six editable fields are copied from the argument, so the argument's collections are
	 * ignored. A null id means the argument itself is inserted.
	 */
	public Empleado modificaEmpleado(Empleado empleado) {
		Session sesion = HibernateUtil.getSessionFactory().openSession().getSession(EntityMode.POJO);				
		Transaction tx = sesion.beginTransaction();

		try{
			EmpleadoDAO dao=new EmpleadoDAO(sesion);
			if (empleado.getId()!=null) {
				Empleado empleadoi=dao.findById(empleado.getId());
				
				Hibernate.initialize(empleadoi.getProyectos());
				Hibernate.initialize(empleadoi.getIncidencias());					
				
				empleadoi.setApellidos(empleado.getApellidos());
				empleadoi.setCorreo(empleado.getCorreo());
				empleadoi.setLoginuser(empleado.getLoginuser());
				empleadoi.setNombre(empleado.getNombre());
				empleadoi.setPwd(empleado.getPwd());
				empleadoi.setTelefono(empleado.getTelefono());
				
				empleado=dao.update(empleadoi);
			}
			else {
				
				Hibernate.initialize(empleado.getProyectos());
				Hibernate.initialize(empleado.getIncidencias());		
				
				dao.create(empleado);	
			}
			// Flushing before commit sends the pending SQL inside the try, so a database error
			// raises the RuntimeException that triggers the rollback.
			dao.flush();			
			tx.commit();
		}catch(RuntimeException e){
			 tx.rollback();
			 return empleado;
		 }finally{
			 sesion.close();
		 }
		
		return empleado;
	}
	public void borrarEmpleado(int id) {
		Session sesion = HibernateUtil.getSessionFactory().openSession().getSession(EntityMode.POJO);
		Transaction tx = sesion.beginTransaction();

		try{
			EmpleadoDAO dao=new EmpleadoDAO(sesion);
			Empleado empleado=dao.findById(id);
			Hibernate.initialize(empleado.getProyectos());
			dao.delete(empleado);
			tx.commit();
			dao.flush();
		}catch(RuntimeException e){
			 tx.rollback();
		 }finally{
			 sesion.close();
		 }
	}
}
