/*
 * Exercises the project controller against the real database. listado filters by name and type,
 * consulta and guardar open, create and change a project, and baja deletes it unless it has
 * incidencias. control sums the hours booked against the budget, and recursos, insertarRecurso and
 * borrarRecurso manage which employees are linked to a project. Every row is made through Datos
 * with a unique name, so a name filter finds only the test's own project.
 */
package org.eltador.acciones;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eltador.BO.EmpleadoServicio;
import org.eltador.BO.IncidenciaServicio;
import org.eltador.beans.IncidenciaBean;
import org.eltador.beans.ProyectoBuscador;
import org.eltador.vo.Empleado;
import org.eltador.vo.Proyecto;
import org.junit.Test;
import org.jwframework.nucleo.ModeloVista;

public class ProyectoControladorTest {

	private final ProyectoControlador controlador = new ProyectoControlador();

	private List<Proyecto> listado(String nombre) {
		ProyectoBuscador filtro = new ProyectoBuscador();
		filtro.setNombre(nombre);
		return (List<Proyecto>) controlador.listado(filtro).getModelo().get("proyectos");
	}

	private Set<Integer> recursos(ModeloVista mv) {
		// Reduces the model's recursos set of employees to their ids, so the comparison does not
		// depend on object identity.
		return ((Set<Empleado>) mv.getModelo().get("recursos")).stream().map(Empleado::getId).collect(Collectors.toSet());
	}

	@Test
	public void listadoFiltraPorNombreYTipo() {
		Proyecto proyecto = Datos.proyecto(10);
		ProyectoBuscador filtro = new ProyectoBuscador();
		filtro.setNombre(proyecto.getNombre());
		// A type that no test project has; adding it to the name filter empties the result, which
		// shows that both filters apply together.
		filtro.setTipo("ZZ");
		assertTrue(((List) controlador.listado(filtro).getModelo().get("proyectos")).isEmpty());
		assertEquals(proyecto.getId(), listado(proyecto.getNombre()).get(0).getId());
	}

	@Test
	public void consultaMuestraElProyecto() {
		Proyecto proyecto = Datos.proyecto(40);
		assertEquals(40, ((Proyecto) controlador.consulta(proyecto.getId()).getModelo().get("proyecto")).getHoraspresupuestadas());
	}

	@Test
	public void consultaCeroAbreUnoNuevoYGuardarLoCreaOModifica() {
		Proyecto proyecto = (Proyecto) controlador.consulta(0).getModelo().get("proyecto");
		assertNull(proyecto.getId());
		proyecto.setNombre(Datos.unico("nuevo"));
		// The same object is saved twice; after the first guardar it carries the new id, which is
		// why the second call changes that row instead of creating another.
		controlador.guardar(proyecto);
		assertEquals(1, listado(proyecto.getNombre()).size());

		proyecto.setNombre(Datos.unico("cambiado"));
		controlador.guardar(proyecto);
		assertEquals(proyecto.getId(), listado(proyecto.getNombre()).get(0).getId());
	}

	@Test
	public void bajaBorraElProyectoYSusRecursos() {
		Proyecto proyecto = Datos.proyecto(10);
		Empleado empleado = Datos.empleado(false);
		controlador.insertarRecurso(proyecto.getId(), empleado.getId());
		assertNull(controlador.baja(proyecto.getId()).getModelo().get("errores"));
		assertTrue(listado(proyecto.getNombre()).isEmpty());
		assertEquals("./listado.jsp", controlador.baja(proyecto.getId()).getVista());
		// Reloading the employee shows that the link is also gone from the employee's side.
		assertTrue(new EmpleadoServicio().buscarEmpleadoId(empleado.getId()).getProyectos().isEmpty());
	}

	@Test
	public void bajaDeUnProyectoConIncidenciasSeRechaza() {
		Proyecto proyecto = Datos.proyecto(10);
		Datos.incidencia(proyecto, Datos.empleado(false), "01/12/2026", 2);
		Map errores = (Map) controlador.baja(proyecto.getId()).getModelo().get("errores");
		// The errors map is keyed by the proyectos_consulta message text and holds
		// proyectos_listado_borrar_error; the project stays listed.
		assertEquals(Datos.mensaje("proyectos_listado_borrar_error"), errores.get(Datos.mensaje("proyectos_consulta")));
		assertEquals(1, listado(proyecto.getNombre()).size());
	}

	@Test
	public void controlSumaLasHorasDelProyecto() {
		Proyecto proyecto = Datos.proyecto(100);
		Empleado empleado = Datos.empleado(false);
		Datos.incidencia(proyecto, empleado, "01/12/2026", 3);
		Datos.incidencia(proyecto, empleado, "02/12/2026", 5);
		// 7 hours by the same employee on another project must not count.
		Datos.incidencia(Datos.proyecto(100), empleado, "02/12/2026", 7);
		Map<String, Object> modelo = controlador.control(proyecto.getId()).getModelo();
		assertEquals(2, ((List<IncidenciaBean>) modelo.get("incidencias")).size());
		assertEquals(100, modelo.get("horaspresup"));
		// Only this project's 3 + 5 hours are added, giving 8 against the 100 budgeted.
		assertEquals(8, modelo.get("horastrabajadas"));
	}

	@Test
	public void controlSinProyectoNoDaHoras() {
		// Id 0 matches no project, so there are no incidencias and both hour totals are 0, while
		// the list of projects to choose from is still filled.
		Map<String, Object> modelo = controlador.control(0).getModelo();
		assertTrue(((List) modelo.get("incidencias")).isEmpty());
		assertEquals(0, modelo.get("horaspresup"));
		assertEquals(0, modelo.get("horastrabajadas"));
		assertFalse(((List) modelo.get("proyectos")).isEmpty());
		assertTrue(new IncidenciaServicio().listarIncidenciasProyecto(0).isEmpty());
	}

	@Test
	public void recursosInsertarYBorrar() {
		Proyecto proyecto = Datos.proyecto(10);
		Empleado empleado = Datos.empleado(false);
		assertTrue(recursos(controlador.recursos(proyecto.getId())).isEmpty());
		ModeloVista mv = controlador.insertarRecurso(proyecto.getId(), empleado.getId());
		// After the insert, recursos holds exactly that one employee.
		assertEquals(Set.of(empleado.getId()), recursos(mv));
		// The model also carries the empleados list to choose from, and it includes the linked
		// employee.
		assertTrue(((List<Empleado>) mv.getModelo().get("empleados")).stream().anyMatch(e -> e.getId().equals(empleado.getId())));
		// borrarRecurso returns the same kind of model, with the set empty again.
		assertTrue(recursos(controlador.borrarRecurso(proyecto.getId(), empleado.getId())).isEmpty());
	}
}
