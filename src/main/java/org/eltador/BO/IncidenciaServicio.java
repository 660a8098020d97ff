/*
 * Service layer for incidents that converts between persisted Incidencia entities and the
 * IncidenciaBean form used by callers. Read methods copy entity fields into beans, format the day
 * as dd/MM/yyyy and replace the project and employee references with their ids. modificaIncidencia
 * goes the other way: it resolves those ids through ProyectoDAO and EmpleadoDAO on the same
 * session and parses the day with EltadorUtils.ConvertirFecha. Each method opens and closes its
 * own session, and writes run in a transaction that is flushed, committed, and rolled back on
 * failure.
 */
package org.eltador.BO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eltador.DAO.EmpleadoDAO;
import org.eltador.DAO.IncidenciaDAO;
import org.eltador.DAO.ProyectoDAO;
import org.eltador.beans.IncidenciaBean;
import org.eltador.vo.Empleado;
import org.eltador.vo.HibernateUtil;
import org.eltador.vo.Incidencia;
import org.eltador.vo.Proyecto;
import org.hibernate.EntityMode;
import org.hibernate.Hibernate;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class IncidenciaServicio {

	public List<IncidenciaBean> listarIncidenciasProyecto(int id) {
		
		Session sesion = HibernateUtil.getSessionFactory().openSession().getSession(EntityMode.POJO);
		DateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
		List<Incidencia> incidencias = new ArrayList<Incidencia>();
		List<IncidenciaBean> incidenciasBean = new ArrayList<IncidenciaBean>();
		IncidenciaDAO dao=new IncidenciaDAO(sesion);
		
		// An id of zero or below skips the query and returns an empty list.
		if(id>0)
			incidencias = dao.findByProyecto(id);
		
		for(int i=0;i<incidencias.size();i++){
			IncidenciaBean incidenciab = new IncidenciaBean();
			
			incidenciab.setId(incidencias.get(i).getId());
			incidenciab.setDescripcion(incidencias.get(i).getDescripcion());
			incidenciab.setDia(formato.format(incidencias.get(i).getDia()));
			incidenciab.setEstado(incidencias.get(i).getEstado());
			incidenciab.setPrioridad(incidencias.get(i).getPrioridad());
			incidenciab.setHoras(incidencias.get(i).getHoras());
			incidenciab.setProyecto(incidencias.get(i).getProyecto().getId());
			incidenciab.setEmpleado(incidencias.get(i).getEmpleado().getId());
			// The employee's display name is the name and the surnames joined by one space.
			incidenciab.setEmpleadonombre(incidencias.get(i).getEmpleado().getNombre()+" "+incidencias.get(i).getEmpleado().getApellidos());
			
			incidenciasBean.add(incidenciab);
		}
		
		// The loop above reads each incident's project and employee before this close.
		sesion.close();
		return incidenciasBean;
		
	}
	
	public IncidenciaBean buscarIncidenciaId(int idIncidencia) {
	
		DateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
		Session sesion = HibernateUtil.getSessionFactory().openSession().getSession(EntityMode.POJO);
		IncidenciaDAO dao=new IncidenciaDAO(sesion);
				
		Incidencia incidencia=dao.findById(idIncidencia);//filtramos la incidencia
		
		// The try/finally closes the session whether or not initializing the employee and project
		// succeeds; the bean is then filled from the detached entity.
		try{
			Hibernate.initialize(incidencia.getEmpleado()); 
			Hibernate.initialize(incidencia.getProyecto());
		}finally{
			sesion.close();
		}
		
		
		//Cargamos el objeto incidencia bean
		IncidenciaBean incidenciab = new IncidenciaBean();
		
		incidenciab.setId(incidencia.getId());
		incidenciab.setDescripcion(incidencia.getDescripcion());
		incidenciab.setDia(formato.format(incidencia.getDia()));
		incidenciab.setEstado(incidencia.getEstado());
		incidenciab.setPrioridad(incidencia.getPrioridad()); 
		if(incidencia.getProyecto()!=null)									//Si la incidencia no tiene proyecto setear 0
			incidenciab.setProyecto(incidencia.getProyecto().getId());
		else
			incidenciab.setProyecto(0);
		incidenciab.setHoras(incidencia.getHoras());
		// Unlike the project, the employee is not checked for null before its id is read.
		incidenciab.setEmpleado(incidencia.getEmpleado().getId());

		return incidenciab;		
	}
	
	public List<IncidenciaBean> listarIncidenciasDia(Date fecha, int empleado) {
		
		DateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
		Session sesion = HibernateUtil.getSessionFactory().openSession().getSession(EntityMode.POJO);
		IncidenciaDAO dao=new IncidenciaDAO(sesion);
		
		List<Incidencia> incidencias = dao.findByEmpleadoDia(fecha, empleado);
		List<IncidenciaBean> incidenciasBean = new ArrayList<IncidenciaBean>();
		
		// Here the session is closed before the loop, and the beans get no employee fields; the
		// project id is set only when the incident has a project.
		sesion.close();
		
		for(int i=0;i<incidencias.size();i++){
			IncidenciaBean incidenciab = new IncidenciaBean();
			
			incidenciab.setId(incidencias.get(i).getId());
			incidenciab.setDescripcion(incidencias.get(i).getDescripcion());
			incidenciab.setDia(formato.format(incidencias.get(i).getDia()));
			incidenciab.setEstado(incidencias.get(i).getEstado());
			incidenciab.setPrioridad(incidencias.get(i).getPrioridad());
			incidenciab.setHoras(incidencias.get(i).getHoras());
			if(incidencias.get(i).getProyecto()!=null)
				incidenciab.setProyecto(incidencias.get(i).getProyecto().getId());
			
			incidenciasBean.add(incidenciab);
		}
		
		return incidenciasBean;	
	}
	
	/**
	 * Creates an unsaved bean for idEmpleado with an empty description, zero hours, today's date
	 * as dd/MM/yyyy, priority code BA and status code AB; no id is set.
	 */
	public IncidenciaBean NuevaIncidencia(int idEmpleado) {
		
		DateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
		IncidenciaBean incidencia=new IncidenciaBean();
		
		incidencia.setDescripcion("");
		incidencia.setPrioridad("BA");
		incidencia.setHoras(0);
		incidencia.setEmpleado(idEmpleado);
		incidencia.setDia(formato.format(new Date()));
		incidencia.setEstado("AB");
		
		return incidencia;
	}
	
	/**
	 * Returns true only after the delete is flushed and committed; a RuntimeException rolls back
	 * and returns false.
	 */
	public boolean borrarIncidencia(int idIncidencia) {
		Session sesion = HibernateUtil.getSessionFactory().openSession().getSession(EntityMode.POJO);						
		Transaction tx = sesion.beginTransaction();
		
		try{
			IncidenciaDAO dao=new IncidenciaDAO(sesion);		
			Incidencia incidencia=dao.findById(idIncidencia);//buscamos la incidencia a borrar
			dao.delete(incidencia);//borrar de la base de datos
			
			dao.flush();			
			tx.commit();
		}catch(RuntimeException e){
			 tx.rollback();
			 return false;
		 }finally{
			 sesion.close();
		 }
		return true;
	}

	/**
	 * An incidencia with an id is updated and one without an id is created. Any exception,
	 * including the jwfException from date conversion, causes a rollback and returns null.
	 */
	public Incidencia modificaIncidencia(IncidenciaBean incidenciab) {
		
		Session sesion = HibernateUtil.getSessionFactory().openSession().getSession(EntityMode.POJO);				
		Transaction tx = sesion.beginTransaction();
		IncidenciaDAO dao=new IncidenciaDAO(sesion);
		ProyectoDAO daoP=new ProyectoDAO(sesion);
		EmpleadoDAO daoE=new EmpleadoDAO(sesion);
		Incidencia incidencia = null;
		try{
			
			// Both referenced entities are looked up inside the transaction, but in the update
			// branch only the project is reassigned, so an existing incident keeps its stored
			// employee.
			Proyecto proyecto=daoP.findById(incidenciab.getProyecto());
			Empleado empleado=daoE.findById(incidenciab.getEmpleado());
			
			if(incidenciab.getId()!=null){
									
				incidencia=dao.findById(incidenciab.getId());//filtramos la incidencia
				incidencia.setProyecto(proyecto);
				incidencia.setDescripcion(incidenciab.getDescripcion());
				incidencia.setEstado(incidenciab.getEstado());
				incidencia.setHoras(incidenciab.getHoras());
				incidencia.setPrioridad(incidenciab.getPrioridad());
				// The bean's day must be dd/MM/yyyy; ConvertirFecha reorders it to yyyy/MM/dd
				// before parsing, and a null or empty day becomes today.
				incidencia.setDia(EltadorUtils.ConvertirFecha(incidenciab.getDia()));
				
				incidencia=dao.update(incidencia);			//cambiar datos
			}
			else{
												
				incidencia = new Incidencia();
				
				incidencia.setProyecto(proyecto);
				incidencia.setDescripcion(incidenciab.getDescripcion());
				incidencia.setEstado(incidenciab.getEstado());
				incidencia.setHoras(incidenciab.getHoras());
				incidencia.setPrioridad(incidenciab.getPrioridad());
				incidencia.setDia(EltadorUtils.ConvertirFecha(incidenciab.getDia()));
				incidencia.setEmpleado(empleado);
				
				incidencia=dao.create(incidencia);	
			}
			dao.flush();			
			tx.commit();
		}catch(Exception e){
			 tx.rollback();
			 e.printStackTrace();
			 return null;
		 }finally{
			 sesion.close();
		 }
		
		return incidencia;				
	}
}
