package org.eltador.beans;

/**
 * Filter of the incidencias list: one day as dd/MM/yyyy and one employee.
 */
public class IncidenciaBuscador {

	private String fecha;
	private int empleado;

	public String getFecha() {
		return fecha;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	public int getEmpleado() {
		return empleado;
	}

	public void setEmpleado(int empleado) {
		this.empleado = empleado;
	}
}
