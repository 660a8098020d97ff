/*
 * Builds test rows through the program's real services, and reads texts from the same message
 * bundle the controllers use, so assertions compare like with like.
 */
package org.eltador.acciones;

import org.eltador.BO.EmpleadoServicio;
import org.eltador.BO.IncidenciaServicio;
import org.eltador.BO.ProyectoServicio;
import org.eltador.beans.IncidenciaBean;
import org.eltador.vo.Empleado;
import org.eltador.vo.Incidencia;
import org.eltador.vo.Proyecto;
import org.jwframework.nucleo.Aplicacion;

/**
 * Rows the tests need, made through the program's own services with unique names, so that no test
 * depends on another or on rows already there.
 */
class Datos {

	static String unico(String prefijo) {
		// nanoTime differs between calls, so a name filter finds only the row just made.
		return prefijo + System.nanoTime();
	}

	/**
	 * Looks up the key in the application's message bundle, so assertions follow whatever text the
	 * bundle holds.
	 */
	static String mensaje(String clave) {
		return Aplicacion.getInstancia().apConfig.getRb().getString(clave);
	}

	static Empleado empleado(boolean administrador) {
		// nuevoEmpleado gives an unsaved employee; modificaEmpleado saves it and returns the saved
		// one, whose id the tests use.
		Empleado empleado = new EmpleadoServicio().nuevoEmpleado();
		empleado.setNombre(unico("nombre"));
		empleado.setLoginuser(unico("u"));
		// Every employee gets the same password, which LoginControladorTest relies on when it logs
		// in.
		empleado.setPwd("clave");
		empleado.setAdministrador(administrador);
		return new EmpleadoServicio().modificaEmpleado(empleado);
	}

	static Proyecto proyecto(int horas) {
		Proyecto proyecto = new ProyectoServicio().nuevoProyecto();
		proyecto.setNombre(unico("proyecto"));
		proyecto.setHoraspresupuestadas(horas);
		return new ProyectoServicio().modificaProyecto(proyecto);
	}

	static Incidencia incidencia(Proyecto proyecto, Empleado empleado, String dia, int horas) {
		// NuevaIncidencia already fills in the employee id, so only the project, day and hours are
		// set here.
		IncidenciaBean incidencia = new IncidenciaServicio().NuevaIncidencia(empleado.getId());
		incidencia.setProyecto(proyecto.getId());
		incidencia.setDia(dia);
		incidencia.setHoras(horas);
		return new IncidenciaServicio().modificaIncidencia(incidencia);
	}
}
