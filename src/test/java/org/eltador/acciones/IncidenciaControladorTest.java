/*
 * Exercises the incidencia controller end to end. consulta with id 0 and an employee id opens a
 * new bean bound to that employee. guardar saves a bean with the project id passed separately,
 * listado filters by one day and one employee, and baja deletes. The listing helpers build an
 * IncidenciaBuscador and read the model's incidencias or errores entries, and every row comes from
 * Datos, so each test sees only its own data.
 */
package org.eltador.acciones;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eltador.BO.IncidenciaServicio;
import org.eltador.BO.ProyectoServicio;
import org.eltador.beans.IncidenciaBean;
import org.eltador.beans.IncidenciaBuscador;
import org.eltador.vo.Empleado;
import org.eltador.vo.Incidencia;
import org.eltador.vo.Proyecto;
import org.junit.Test;
import org.jwframework.nucleo.ModeloVista;

public class IncidenciaControladorTest {

	private final IncidenciaControlador controlador = new IncidenciaControlador();

	/**
	 * Returns the whole model so that a test can look at errores as well as at the list.
	 */
	private Map<String, Object> modeloListado(String fecha, Empleado empleado) {
		IncidenciaBuscador filtro = new IncidenciaBuscador();
		filtro.setFecha(fecha);
		filtro.setEmpleado(empleado.getId());
		return controlador.listado(filtro).getModelo();
	}

	private List<IncidenciaBean> listado(String fecha, Empleado empleado) {
		return (List<IncidenciaBean>) modeloListado(fecha, empleado).get("incidencias");
	}

	@Test
	public void consultaCeroAbreUnaNuevaConLosProyectosDelEmpleado() {
		Empleado empleado = Datos.empleado(false);
		Proyecto proyecto = Datos.proyecto(10);
		new ProyectoServicio().insertarProyectoEmpleado(proyecto.getId(), empleado.getId());
		// consulta takes the incidencia id first and the employee id second; 0 as the first asks
		// for a new incidencia.
		ModeloVista mv = controlador.consulta(0, empleado.getId());
		IncidenciaBean incidencia = (IncidenciaBean) mv.getModelo().get("incidencia");
		assertNull(incidencia.getId());
		assertEquals((int) empleado.getId(), incidencia.getEmpleado());
		// The model's proyectos set holds the projects linked to that employee; with a single
		// link, its first element is that project.
		assertEquals(proyecto.getId(), ((Proyecto) ((Set) mv.getModelo().get("proyectos")).iterator().next()).getId());
	}

	@Test
	public void consultaMuestraLaIncidencia() {
		Proyecto proyecto = Datos.proyecto(10);
		Incidencia incidencia = Datos.incidencia(proyecto, Datos.empleado(false), "03/12/2026", 6);
		// For an existing id the employee argument is 0, and the bean comes back with the day
		// formatted again as dd/MM/yyyy.
		IncidenciaBean bean = (IncidenciaBean) controlador.consulta(incidencia.getId(), 0).getModelo().get("incidencia");
		assertEquals("03/12/2026", bean.getDia());
		assertEquals(6, bean.getHoras());
		assertEquals((int) proyecto.getId(), bean.getProyecto());
	}

	@Test
	public void guardarCreaYModificaYListadoMuestraSoloEseDia() {
		Empleado empleado = Datos.empleado(false);
		Proyecto proyecto = Datos.proyecto(10);
		IncidenciaBean incidencia = (IncidenciaBean) controlador.consulta(0, empleado.getId()).getModelo().get("incidencia");
		incidencia.setDia("04/12/2026");
		incidencia.setHoras(3);
		// The project is passed as its own argument, not read from the bean's proyecto field.
		controlador.guardar(incidencia, proyecto.getId());
		List<IncidenciaBean> incidencias = listado("04/12/2026", empleado);
		assertEquals(1, incidencias.size());
		assertEquals((int) proyecto.getId(), incidencias.get(0).getProyecto());
		// Another day for the same employee must list nothing.
		assertTrue(listado("05/12/2026", empleado).isEmpty());

		incidencia = incidencias.get(0);
		// The listed bean is sent back with its id, so this second guardar changes the row from 3
		// hours to 4 instead of adding another row.
		incidencia.setEmpleado(empleado.getId());
		incidencia.setHoras(4);
		controlador.guardar(incidencia, proyecto.getId());
		assertEquals(4, listado("04/12/2026", empleado).get(0).getHoras());
	}

	@Test
	public void guardarSinProyectoSeListaConProyectoCero() {
		Empleado empleado = Datos.empleado(false);
		IncidenciaBean incidencia = new IncidenciaServicio().NuevaIncidencia(empleado.getId());
		incidencia.setDia("07/12/2026");
		// Project 0 saves the incidencia with no project, and the listing then reports its project
		// as 0.
		controlador.guardar(incidencia, 0);
		List<IncidenciaBean> incidencias = listado("07/12/2026", empleado);
		assertEquals(1, incidencias.size());
		assertEquals(0, incidencias.get(0).getProyecto());
	}

	@Test
	public void unaFechaMalEscritaNoSePasaPorBuena() {
		Empleado empleado = Datos.empleado(false);
		IncidenciaBean incidencia = new IncidenciaServicio().NuevaIncidencia(empleado.getId());
		// A day number written with a single digit doesn't match dd/MM/yyyy strictly, so saving
		// returns null.
		incidencia.setDia("1/12/2026");
		assertNull(new IncidenciaServicio().modificaIncidencia(incidencia));
		// The same text used as a listing filter puts an errores entry in the model instead of
		// being taken as a valid day.
		assertNotNull(modeloListado("1/12/2026", empleado).get("errores"));
	}

	@Test
	public void bajaBorraLaIncidencia() {
		Empleado empleado = Datos.empleado(false);
		Incidencia incidencia = Datos.incidencia(Datos.proyecto(10), empleado, "06/12/2026", 2);
		controlador.baja(incidencia.getId());
		assertTrue(listado("06/12/2026", empleado).isEmpty());
	}
}
