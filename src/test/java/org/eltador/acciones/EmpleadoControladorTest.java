/*
 * Exercises the employee controller against the real database. Each test makes its own rows
 * through Datos and inspects the model of the ModeloVista that the action returns. Listing uses an
 * EmpleadoBuscador with only a unique name or an id set, so other rows never match. The tests
 * cover filtering, reading changes made outside Hibernate, opening a new or an existing employee,
 * saving, and deletion with and without incidencias.
 */
package org.eltador.acciones;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eltador.BO.ProyectoServicio;
import org.eltador.beans.EmpleadoBuscador;
import org.eltador.vo.Empleado;
import org.eltador.vo.Proyecto;
import org.hibernate.cfg.Configuration;
import org.hibernate.cfg.Environment;
import org.junit.Test;
import org.jwframework.nucleo.ModeloVista;

public class EmpleadoControladorTest {

	private final EmpleadoControlador controlador = new EmpleadoControlador();

	private List<Empleado> empleados(ModeloVista mv) {
		// The controller puts the listing under the model key empleados; the cast is unchecked.
		return (List<Empleado>) mv.getModelo().get("empleados");
	}

	private List<Empleado> listado(String nombre) {
		EmpleadoBuscador filtro = new EmpleadoBuscador();
		filtro.setNombre(nombre);
		return empleados(controlador.listado(filtro));
	}

	@Test
	public void listadoFiltraPorIdYNombre() {
		Empleado empleado = Datos.empleado(false);
		// A second employee is made so the id filter has something to leave out.
		Datos.empleado(false);
		EmpleadoBuscador filtro = new EmpleadoBuscador();
		filtro.setId(empleado.getId());
		List<Empleado> porId = empleados(controlador.listado(filtro));
		assertEquals(empleado.getNombre(), porId.get(0).getNombre());
		assertEquals(1, porId.size());
		List<Empleado> porNombre = listado(empleado.getNombre());
		assertEquals(empleado.getId(), porNombre.get(0).getId());
		assertEquals(1, porNombre.size());
	}

	@Test
	public void listadoVeLoQueOtraConexionCambio() throws Exception {
		Empleado empleado = Datos.empleado(false);
		assertEquals(1, listado(empleado.getNombre()).size());
		// Opens a plain JDBC connection with the URL, user and password from the Hibernate
		// configuration, so the update goes around any Hibernate session the controller may hold.
		Properties ajustes = new Configuration().configure().getProperties();
		try (Connection conexion = DriverManager.getConnection(ajustes.getProperty(Environment.URL),
					ajustes.getProperty(Environment.USER), ajustes.getProperty(Environment.PASS));
				PreparedStatement sql = conexion.prepareStatement("UPDATE empleados SET nombre = ? WHERE id = ?")) {
			sql.setString(1, empleado.getNombre() + "x");
			sql.setInt(2, empleado.getId());
			sql.executeUpdate();
		}
		// The listing must find the new name, so it has to read the row from the database rather
		// than from a copy held in memory.
		assertEquals(1, listado(empleado.getNombre() + "x").size());
	}

	@Test
	public void consultaMuestraElEmpleado() {
		Empleado empleado = Datos.empleado(false);
		ModeloVista mv = controlador.consulta(empleado.getId());
		assertEquals("./consulta.jsp", mv.getVista());
		assertEquals(empleado.getLoginuser(), ((Empleado) mv.getModelo().get("empleado")).getLoginuser());
	}

	@Test
	public void consultaCeroAbreUnoNuevoQueGuardarCrea() {
		// Id 0 asks for a blank employee whose id stays null until guardar saves it as a new row.
		Empleado empleado = (Empleado) controlador.consulta(0).getModelo().get("empleado");
		assertNull(empleado.getId());
		empleado.setNombre(Datos.unico("nuevo"));
		controlador.guardar(empleado);
		assertEquals(1, listado(empleado.getNombre()).size());
	}

	@Test
	public void guardarConIdModifica() {
		Empleado empleado = Datos.empleado(false);
		empleado.setNombre(Datos.unico("cambiado"));
		controlador.guardar(empleado);
		assertEquals(empleado.getId(), listado(empleado.getNombre()).get(0).getId());
	}

	@Test
	public void bajaBorraElEmpleadoYSusRecursos() {
		Empleado empleado = Datos.empleado(false);
		Proyecto proyecto = Datos.proyecto(10);
		new ProyectoServicio().insertarProyectoEmpleado(proyecto.getId(), empleado.getId());
		// An absent errores entry in the model means the delete went through.
		assertNull(controlador.baja(empleado.getId()).getModelo().get("errores"));
		assertTrue(listado(empleado.getNombre()).isEmpty());
		// Deleting the same id again still lands on the listing view.
		assertEquals("./listado.jsp", controlador.baja(empleado.getId()).getVista());
		// The project-employee link must go with the employee, so the project's employee list is
		// empty afterwards.
		assertTrue(new ProyectoServicio().listarProyectoEmpleados(proyecto.getId()).isEmpty());
	}

	@Test
	public void bajaDeUnEmpleadoConIncidenciasSeRechaza() {
		Empleado empleado = Datos.empleado(false);
		Datos.incidencia(Datos.proyecto(10), empleado, "01/12/2026", 2);
		// The errors map is keyed by the employees_consulta message text and holds
		// employees_listado_borrar_error as its value; the employee stays in the listing.
		Map errores = (Map) controlador.baja(empleado.getId()).getModelo().get("errores");
		assertEquals(Datos.mensaje("empleados_listado_borrar_error"), errores.get(Datos.mensaje("empleados_consulta")));
		assertEquals(1, listado(empleado.getNombre()).size());
	}
}
