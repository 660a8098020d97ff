/*
 * Service layer for Proyecto entities and for the link between projects and employees held in each
 * project's empleados collection. Each method opens its own session over a ProyectoDAO, plus an
 * EmpleadoDAO when the link is edited, initializes the empleados and incidencias collections it
 * touches, and closes the session before returning, so results are detached. Writes run in a
 * transaction that is flushed and committed, and rolled back on a RuntimeException that is not
 * rethrown.
 */
package org.eltador.BO;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eltador.DAO.EmpleadoDAO;
import org.eltador.DAO.ProyectoDAO;
import org.eltador.beans.ProyectoBuscador;
import org.eltador.vo.Empleado;
import org.eltador.vo.HibernateUtil;
import org.eltador.vo.Proyecto;
import org.hibernate.EntityMode;
import org.hibernate.Hibernate;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class ProyectoServicio {

	public List<Proyecto> listarProyectos(ProyectoBuscador filtro) {
		List<Proyecto> proyectos;
		Session sesion = HibernateUtil.getSessionFactory().openSession().getSession(EntityMode.POJO);
		ProyectoDAO dao=new ProyectoDAO(sesion);
		proyectos=dao.findByFilter(filtro);
		sesion.close();
		
		return proyectos;	
	}
	
	/**
	 * Returns a new empty set when the project has no employees or does not exist. Otherwise it
	 * returns the project's own collection, initialized and then detached.
	 */
	public Set listarProyectoEmpleados(int idProyecto) {
		
		Session sesion = HibernateUtil.getSessionFactory().openSession().getSession(EntityMode.POJO);
		ProyectoDAO dao=new ProyectoDAO(sesion);
		Proyecto proyecto=dao.findById(idProyecto);
		Set proyectoempleado = new HashSet();
		
		if (proyecto!=null) {
			Hibernate.initialize(proyecto.getIncidencias()); 
			Hibernate.initialize(proyecto.getEmpleados());
			if (proyecto.getEmpleados().size() >0)proyectoempleado=proyecto.getEmpleados();
		}
		
		sesion.close();
		
		return proyectoempleado;
		
	}
	
	public Proyecto buscarProyectoId(int idProyecto){
		
		Session sesion = HibernateUtil.getSessionFactory().openSession().getSession(EntityMode.POJO);
		ProyectoDAO dao=new ProyectoDAO(sesion);
		Proyecto proyecto=dao.findById(idProyecto);
		
		// An unknown id makes proyecto null, so the initialize call throws and the method returns
		// null; the finally closes the session in both cases.
		try{
			Hibernate.initialize(proyecto.getEmpleados());
			Hibernate.initialize(proyecto.getIncidencias());
		}catch(Exception e){
			return null;
		}finally{
			sesion.close();
		}
		return proyecto;
	}
	
	/**
	 * Builds an unsaved project with an empty name, type code AB and zero budgeted hours, with no
	 * id, so modificaProyecto would insert it.
	 */
	public Proyecto nuevoProyecto() {
		
		Proyecto proyecto=new Proyecto();
		proyecto.setNombre("");
		proyecto.setTipo("AB");
		proyecto.setHoraspresupuestadas(0);
		return proyecto;
		
	}
	
	public Proyecto modificaProyecto(Proyecto proyecto) {
		
		Session sesion = HibernateUtil.getSessionFactory().openSession().getSession(EntityMode.POJO);				
		Transaction tx = sesion.beginTransaction();

		try{
			ProyectoDAO dao=new ProyectoDAO(sesion);
			// On update only budgeted hours, name and type are copied onto the stored row; the
			// argument's employee and incident collections are not copied, so in this class links
			// change only through insertarProyectoEmpleado and borrarProyectoEmpleado.
			if (proyecto.getId()!=null) {
				Proyecto proyectoi=dao.findById(proyecto.getId());
				
				Hibernate.initialize(proyectoi.getEmpleados());
				Hibernate.initialize(proyectoi.getIncidencias());							
				
				proyectoi.setHoraspresupuestadas(proyecto.getHoraspresupuestadas());
				proyectoi.setNombre(proyecto.getNombre());
				proyectoi.setTipo(proyecto.getTipo());
				proyecto=dao.update(proyectoi);
			}
			else {
				
				Hibernate.initialize(proyecto.getEmpleados());
				Hibernate.initialize(proyecto.getIncidencias());							
				
				dao.create(proyecto);			
			}
			dao.flush();			
			tx.commit();
		}catch(RuntimeException e){
			 tx.rollback();
			 return proyecto;
		 }finally{
			 sesion.close();
		 }
		return proyecto;		
	}
	
	public void borrarProyecto(int id) {
		
		Session sesion = HibernateUtil.getSessionFactory().openSession().getSession(EntityMode.POJO);
		Transaction tx = sesion.beginTransaction();
		try{
			ProyectoDAO dao=new ProyectoDAO(sesion);
			Proyecto proyecto=dao.findById(id);
			
			Hibernate.initialize(proyecto.getEmpleados());
			Hibernate.initialize(proyecto.getIncidencias());
			
			dao.delete(proyecto);
			tx.commit();
			dao.flush();
		}catch(RuntimeException e){
			 tx.rollback();
		 }finally{
			 sesion.close();
		 }
		
	}

	public void borrarProyectoEmpleado(int idProyecto, int idEmpleado) {
		
		Session sesion = HibernateUtil.getSessionFactory().openSession().getSession(EntityMode.POJO);
		Transaction tx = sesion.beginTransaction();
		ProyectoDAO dao=new ProyectoDAO(sesion);
		EmpleadoDAO daoEmpl=new EmpleadoDAO(sesion);
		try{
			Proyecto proyecto=dao.findById(idProyecto);
			
			Hibernate.initialize(proyecto.getIncidencias()); 
			Hibernate.initialize(proyecto.getEmpleados());
			Empleado empleado=daoEmpl.findById(idEmpleado);
			Hibernate.initialize(empleado.getIncidencias()); 
			Hibernate.initialize(empleado.getProyectos());
			
			// The link is removed from the project's side only; the employee's proyectos
			// collection is loaded but not edited, and the set finds the employee by its equality
			// check.
			proyecto.getEmpleados().remove(empleado);
			
			dao.update(proyecto);
			
			dao.flush();			
			tx.commit();
			
		}catch(RuntimeException e){
			 tx.rollback();
		 }finally{
			 sesion.close();
		 }
		
	}

	
	public void insertarProyectoEmpleado(int idProyecto, int idEmpleado) {
		
		Session sesion = HibernateUtil.getSessionFactory().openSession().getSession(EntityMode.POJO);				
		Transaction tx = sesion.beginTransaction();
		ProyectoDAO dao=new ProyectoDAO(sesion);
		EmpleadoDAO daoEmpl=new EmpleadoDAO(sesion);
		Proyecto proyecto = null;
		
		try{
			proyecto=dao.findById(idProyecto);	
			
			Hibernate.initialize(proyecto.getIncidencias()); 
			Hibernate.initialize(proyecto.getEmpleados());
			
			Empleado empleado=daoEmpl.findById(idEmpleado);
			Hibernate.initialize(empleado.getIncidencias()); 
			Hibernate.initialize(empleado.getProyectos());
			
			// No update call is needed: the project is managed by this session, so the flush
			// before commit writes the new link, and adding an employee already in the set changes
			// nothing.
			proyecto.getEmpleados().add(empleado);
			
			dao.flush();			
			tx.commit();
			
		}catch(RuntimeException e){
			 tx.rollback();
		 }finally{
			 sesion.close();
		 }
	}
}
