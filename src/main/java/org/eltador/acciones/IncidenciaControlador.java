/*
 * Web actions for work incidents; every action runs the login check, and deletion also runs the
 * administrator check. The listing shows one employee's incidents for one day taken from the
 * filter. Viewing loads an incident or starts a new one for an employee and offers that employee's
 * projects as choices. Saving takes the chosen project from a separate parameter. Save and delete
 * then show the listing with a new filter.
 */
package org.eltador.acciones;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eltador.BO.EmpleadoServicio;
import org.eltador.BO.EltadorUtils;
import org.eltador.BO.IncidenciaServicio;
import org.eltador.beans.IncidenciaBean;
import org.eltador.beans.IncidenciaBuscador;
import org.eltador.vo.Empleado;
import org.jwframework.anotaciones.AccionEjecutar;
import org.jwframework.anotaciones.AccionEjecutarParametros;
import org.jwframework.anotaciones.Controlador;
import org.jwframework.nucleo.ModeloVista;
import org.jwframework.nucleo.jspVistaEjecutor;

@Controlador(nombre="incidencias", requestMap="/incidencias")
public class IncidenciaControlador 
{
	@AccionEjecutar( requestMap="/listado", interceptor=LoginInterceptor.class)
	public ModeloVista listado( @AccionEjecutarParametros(nombre="filtro") IncidenciaBuscador filtro)
	{
        DateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        
		List<IncidenciaBean> incidenciasBean = new ArrayList<IncidenciaBean>();
		Map<String, Object> modelo = new HashMap<String, Object>();
		IncidenciaServicio serv = new IncidenciaServicio();

		// A missing date defaults to today, written as dd/MM/yyyy so it goes through the same
		// ConvertirFecha parsing as a date typed by the user.
		if(filtro.getFecha() == null)
			filtro.setFecha(formato.format(new Date()));
		try
		{
			Date date =EltadorUtils.ConvertirFecha(filtro.getFecha());

			incidenciasBean = serv.listarIncidenciasDia(date, filtro.getEmpleado());
		}
		catch(Exception e)
		{
			// Any failure while parsing or querying leaves the list empty and shows the exception
			// message under the key incidencias, instead of failing the page.
			Map errores = new HashMap<String, String>();
			errores.put("incidencias", e.getMessage());
			modelo.put("errores", errores);
		}
		modelo.put("filtro", filtro);
		modelo.put("incidencias", incidenciasBean);
		
		ModeloVista mv = new ModeloVista(modelo, "./listado.jsp", new jspVistaEjecutor());     
		
	    return mv;	    
	}
	
	@AccionEjecutar( requestMap="/consulta", interceptor=LoginInterceptor.class)
	public ModeloVista consulta(
			@AccionEjecutarParametros(nombre="id") int id, 
			@AccionEjecutarParametros(nombre="empleado") int idEmpleado)
	{
		Map<String, Object> modelo = new HashMap<String, Object>();
		IncidenciaBean incidenciab = new IncidenciaBean();
	      
	    IncidenciaServicio serv = new IncidenciaServicio();
	    
	    // An id of 0 or less starts a new incident for idEmpleado; in both cases the employee for
	    // the project list is then taken from the bean, not from the request.
	    if(id > 0)
	    {
		    incidenciab = serv.buscarIncidenciaId(id);
	    }
	    else
	    {
	    	incidenciab = serv.NuevaIncidencia(idEmpleado);
	    }

		EmpleadoServicio servEmpleado = new 	EmpleadoServicio();
		Empleado empleado = servEmpleado.buscarEmpleadoId(incidenciab.getEmpleado());
		
		// Only the projects linked to the incident's employee are offered as choices in the form.
		modelo.put("proyectos", empleado.getProyectos());
	    modelo.put("incidencia", incidenciab);

		ModeloVista mv = new ModeloVista(modelo, "./consulta.jsp", new jspVistaEjecutor());	     
		
	    return mv;	    
	}

	@AccionEjecutar( requestMap="/guardar", interceptor=LoginInterceptor.class)
	public ModeloVista guardar(
			@AccionEjecutarParametros(nombre="incidencia") IncidenciaBean incidencia,
			@AccionEjecutarParametros(nombre="sproyectos") int proyecto)
	{
		IncidenciaServicio serv = new 	IncidenciaServicio();
		// The project id from the sproyectos field replaces whatever project the bound bean held
		// before it is saved.
		incidencia.setProyecto(proyecto);
		serv.modificaIncidencia(incidencia);
		// The new filter has no date, so the listing falls back to the current day.
		return listado(new IncidenciaBuscador());
	}

	@AccionEjecutar( requestMap="/baja", interceptor=AdminInterceptor.class)
	public ModeloVista baja(@AccionEjecutarParametros(nombre="id") int id)
	{
		IncidenciaServicio serv = new 	IncidenciaServicio();
		serv.borrarIncidencia(id);
		
		return listado(new IncidenciaBuscador());
	}
}
