/*
 * Serves the project pages: a filtered listing, viewing or creating a project, saving, deleting,
 * an hours summary per project, and adding or removing the employees assigned to a project. Each
 * action creates its own service objects and a fresh model map. Each returns a ModeloVista that
 * names a JSP to be rendered by jspVistaEjecutor. guardar, insertarRecurso and borrarRecurso end
 * by calling listado or recursos directly, so their response is that view with freshly loaded
 * data. Every action except listado is declared with AdminInterceptor.
 */
package org.eltador.acciones;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eltador.BO.EmpleadoServicio;
import org.eltador.BO.IncidenciaServicio;
import org.eltador.BO.ProyectoServicio;
import org.eltador.beans.EmpleadoBuscador;
import org.eltador.beans.IncidenciaBean;
import org.eltador.beans.ProyectoBuscador;
import org.eltador.vo.Empleado;
import org.eltador.vo.Proyecto;
import org.hibernate.Hibernate;
import org.jwframework.anotaciones.AccionEjecutar;
import org.jwframework.anotaciones.AccionEjecutarParametros;
import org.jwframework.anotaciones.Controlador;
import org.jwframework.nucleo.Aplicacion;
import org.jwframework.nucleo.ModeloVista;
import org.jwframework.nucleo.jspVistaEjecutor;

@Controlador(nombre="proyectos", requestMap="/proyectos")
public class ProyectoControlador {

	/**
	 * The filter goes to the service and is also put back in the model, so the listing page
	 * receives the same filter it was searched with.
	 */
	@AccionEjecutar(requestMap="/listado")
	public ModeloVista listado(@AccionEjecutarParametros(nombre="filtro")ProyectoBuscador filtro) {

		Map<String,Object> modelo = new HashMap<String,Object>();
 		ProyectoServicio serv = new ProyectoServicio();

 		List<Proyecto> proyectos = serv.listarProyectos(filtro);

 		modelo.put("filtro",filtro);
 		modelo.put("proyectos",proyectos);

		return new ModeloVista(modelo,"./listado.jsp",new jspVistaEjecutor());
	}

	@AccionEjecutar(requestMap="/consulta",interceptor=AdminInterceptor.class)
	public ModeloVista consulta(@AccionEjecutarParametros(nombre="id") int id) {

		Map<String,Object> modelo = new HashMap<String,Object>();

		ProyectoServicio serv = new ProyectoServicio();
		Proyecto proyecto = null;

		// An id of 0 asks the service for a new project instead of looking one up, so the same
		// page serves both creating and editing.
		if (id == 0) {
			proyecto = serv.nuevoProyecto();
		} else {
			proyecto = serv.buscarProyectoId(id);
		}

		modelo.put("proyecto",proyecto);
		ModeloVista mv = new ModeloVista(modelo,"./consulta.jsp",new jspVistaEjecutor());
		return mv;
	}

	@AccionEjecutar(requestMap="/guardar",interceptor=AdminInterceptor.class)
	public ModeloVista guardar(@AccionEjecutarParametros(nombre="proyecto")Proyecto proyecto) {

		ProyectoServicio serv = new ProyectoServicio();
		serv.modificaProyecto(proyecto);

		// After saving, the listing is shown with an empty filter, not with any filter the user
		// had set before.
		return listado(new ProyectoBuscador());
	}

	@AccionEjecutar(requestMap="/baja",interceptor=AdminInterceptor.class)
	public ModeloVista baja(@AccionEjecutarParametros(nombre="id")int id) {

		Map<String,Object> modelo = new HashMap<String,Object>();
		// Comprobamos si el proyecto tiene incidencias. Si el proyecto no tiene incidencias se podrá eliminar,
		// si tiene incidencias existentes no eliminaremos el proyecto


		ProyectoServicio serv = new ProyectoServicio();
		Proyecto proyecto = serv.buscarProyectoId(id);
		// An unknown id goes back to the unfiltered listing without adding any error to the model.
		if (proyecto == null) return listado(new ProyectoBuscador());
		// Hibernate.initialize forces the lazily loaded collections to load before the incidence
		// count below is read.
		Hibernate.initialize(proyecto.getEmpleados());
		Hibernate.initialize(proyecto.getIncidencias());

		if (proyecto.getIncidencias().size() > 0) {
			Map errores = new HashMap();
			// The error map uses the bundle text for the project consult page as key and the
			// delete-error text as value, and reaches the listing view under "errores".
			errores.put(Aplicacion.getInstancia().apConfig.getRb().getString("proyectos_consulta"), Aplicacion.getInstancia().apConfig.getRb().getString("proyectos_listado_borrar_error"));
			modelo.put("errores", errores);
		} else {
			serv.borrarProyecto(id);
		}

		// The list is loaded after the possible deletion, so a project that was just removed no
		// longer appears.
		List<Proyecto> proyectos = serv.listarProyectos(new ProyectoBuscador());

		modelo.put("filtro",new ProyectoBuscador());
		modelo.put("proyectos", proyectos);

		return new ModeloVista(modelo,"./listado.jsp",new jspVistaEjecutor());
	}

	@AccionEjecutar(requestMap="/control",interceptor=AdminInterceptor.class)
	public ModeloVista control(@AccionEjecutarParametros(nombre="proyecto")int idProyecto) {

		List<IncidenciaBean> incidencias = new ArrayList<IncidenciaBean>();
		Map<String,Object> modelo = new HashMap<String,Object>();

		ProyectoServicio serv = new ProyectoServicio();
		List<Proyecto> proyectos = serv.listarProyectos(new ProyectoBuscador());

		int horasTrabajadas = 0;
		int horasPresup = 0;

		// With an id of 0 or less, or one that matches no project, the view gets an empty
		// incidence list and zero hours, but still receives the full project list.
		if (idProyecto > 0) {

			Proyecto proyecto = serv.buscarProyectoId(idProyecto);

			if (proyecto != null) {
				IncidenciaServicio servIncidencia = new IncidenciaServicio();
				incidencias = servIncidencia.listarIncidenciasProyecto(idProyecto);
				horasPresup = proyecto.getHoraspresupuestadas();

				// Worked hours are the sum over the project's incidences, for example incidences
				// of 3 and 5 hours give horastrabajadas 8.
				for (int i=0; i< incidencias.size(); i++) {
					horasTrabajadas += incidencias.get(i).getHoras();
				}
			}
		}

		modelo.put("incidencias",incidencias);
		// Only the numeric id goes into the model under "proyecto", not the Proyecto object.
		modelo.put("proyecto",idProyecto);
		modelo.put("horaspresup",horasPresup);
		modelo.put("horastrabajadas",horasTrabajadas);
		modelo.put("proyectos", proyectos);

		ModeloVista mv = new ModeloVista(modelo,"./control.jsp",new jspVistaEjecutor());
		return mv;
	}

	@AccionEjecutar(requestMap="/recursos",interceptor=AdminInterceptor.class)
	public ModeloVista recursos(@AccionEjecutarParametros(nombre="id")int id) {
		Map<String, Object> modelo = new HashMap<>();

		ProyectoServicio serv = new ProyectoServicio();

		modelo.put("proyecto", id);

		//recursos asociados a este proyecto
		Set recursos = serv.listarProyectoEmpleados(id);
		// The view gets both the employees assigned to this project and, below, every employee
		// found with an empty filter.
		modelo.put("recursos", recursos);

		//todos los recursos
		EmpleadoServicio servEmpleado = new EmpleadoServicio();
		List<Empleado> empleados = servEmpleado.listarEmpleados(new EmpleadoBuscador());
		modelo.put("empleados", empleados);

		ModeloVista mv = new ModeloVista(modelo, "./recursos.jsp", new jspVistaEjecutor());
		return mv;
	}

	@AccionEjecutar(requestMap="/insertarrecurso",interceptor=AdminInterceptor.class)
	public ModeloVista insertarRecurso(@AccionEjecutarParametros(nombre="proyecto") int idProyecto,
			@AccionEjecutarParametros(nombre="recurso") int idRecurso) {

		ProyectoServicio serv = new ProyectoServicio();
		//asocia el empleado al proyecto
		serv.insertarProyectoEmpleado(idProyecto, idRecurso);

		//vuelve a recursos con proyecto y usuarios actualizados
		return recursos(idProyecto);
	}

	@AccionEjecutar(requestMap="/borrarrecurso",interceptor=AdminInterceptor.class)
	public ModeloVista borrarRecurso(@AccionEjecutarParametros(nombre="proyecto") int idProyecto,
			@AccionEjecutarParametros(nombre="recurso") int idRecurso) {

		ProyectoServicio serv = new ProyectoServicio();
		//quita el empleado del proyecto
		serv.borrarProyectoEmpleado(idProyecto, idRecurso);

		//vuelve a recursos con proyecto y usuarios actualizados
		return recursos(idProyecto);
	}


}
