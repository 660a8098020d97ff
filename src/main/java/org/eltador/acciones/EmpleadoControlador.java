/*
 * Web actions for employees: listing with a filter, viewing or creating one, saving and removing.
 * Each action builds a new EmpleadoServicio, puts its data in a model map and returns a
 * ModeloVista rendering a JSP. The listing has no interceptor, while the other actions name
 * AdminInterceptor. Save and remove finish by showing the listing again with an empty filter.
 */
package org.eltador.acciones;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eltador.BO.EmpleadoServicio;
import org.eltador.beans.EmpleadoBuscador;
import org.eltador.vo.Empleado;
import org.hibernate.Hibernate;
import org.jwframework.anotaciones.AccionEjecutar;
import org.jwframework.anotaciones.AccionEjecutarParametros;
import org.jwframework.anotaciones.Controlador;
import org.jwframework.nucleo.Aplicacion;
import org.jwframework.nucleo.ModeloVista;
import org.jwframework.nucleo.jspVistaEjecutor;

@Controlador(nombre="empleados", requestMap="/empleados")
public class EmpleadoControlador 
{
	@AccionEjecutar( requestMap="/listado")
	public ModeloVista listado(
			@AccionEjecutarParametros(nombre="filtro") EmpleadoBuscador filtro)
	{
		Map<String, Object> modelo = new HashMap<String, Object>();
		
		EmpleadoServicio serv = new 	EmpleadoServicio();
		
		List<Empleado> empleados = serv.listarEmpleados(filtro);
	
		
		modelo.put("filtro", filtro);
		modelo.put("empleados", empleados);
		
		ModeloVista mv = new ModeloVista(modelo, 
				"./listado.jsp", new jspVistaEjecutor());	     
		
	    return mv;	    
	}
	
	@AccionEjecutar( requestMap="/consulta", interceptor=AdminInterceptor.class)
	public ModeloVista consulta(@AccionEjecutarParametros(nombre="id") int id)
	{
		Map<String, Object> modelo = new HashMap<String, Object>();
		
		EmpleadoServicio serv = new 	EmpleadoServicio();
		
		// An id of 0 gives a new, unsaved employee for the form instead of a lookup.
		Empleado empleado = (id == 0) ? serv.nuevoEmpleado() : serv.buscarEmpleadoId(id);
		
		modelo.put("empleado", empleado);
		
		ModeloVista mv = new ModeloVista(modelo, "./consulta.jsp", new jspVistaEjecutor());	     
		
	    return mv;	    
	}

	@AccionEjecutar(requestMap="/guardar", interceptor=AdminInterceptor.class)
	public ModeloVista guardar(@AccionEjecutarParametros(nombre="empleado") Empleado empleado)
	{
		EmpleadoServicio serv = new 	EmpleadoServicio();
		serv.modificaEmpleado(empleado);
		
		// This calls listado directly rather than redirecting, so the response is the listing page
		// rendered with a new empty filter.
		return listado(new EmpleadoBuscador());
	}

	@AccionEjecutar( requestMap="/baja", interceptor=AdminInterceptor.class)
	public ModeloVista baja(@AccionEjecutarParametros(nombre="id") int id)
	{
		Map<String, Object> modelo = new HashMap<String, Object>();
		
		EmpleadoServicio serv = new 	EmpleadoServicio();
		
		Empleado empleado = serv.buscarEmpleadoId(id);
		// An unknown id skips deletion and just shows the full listing.
		if (empleado == null) return listado(new EmpleadoBuscador());
		
		// This forces the lazy projects collection to load while the employee is in hand.
		Hibernate.initialize(empleado.getProyectos());

		// An employee with any incidents is not deleted; instead one error keyed by the bundle's
		// employee label is put in the model, and the listing is shown as it was.
		if(empleado.getIncidencias().size() > 0)
		{
			Map errores = new HashMap<String, String>();
			errores.put(Aplicacion.getInstancia().apConfig.getRb().getString("empleados_consulta"), 
				Aplicacion.getInstancia().apConfig.getRb().getString("empleados_listado_borrar_error"));			
			modelo.put("errores", errores);
		}
		else
		{
			serv.borrarEmpleado(id);
		}
		// The list is reloaded after the possible delete, so a removed employee no longer appears.
		List<Empleado> empleados = serv.listarEmpleados(new EmpleadoBuscador());
		
		modelo.put("filtro", new EmpleadoBuscador());
		modelo.put("empleados", empleados);
		ModeloVista mv = new ModeloVista(modelo, "./listado.jsp", new jspVistaEjecutor());	     
		
	    return mv;	    
	}

}
