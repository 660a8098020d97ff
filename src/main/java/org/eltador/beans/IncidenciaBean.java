/*
 * Carries one incidencia in the flat form the screens use: the day as text, and the project and
 * employee as plain int ids rather than objects. The tests read it back from consulta and listado,
 * and pass it to guardar and to modificaIncidencia, which saves it and returns an Incidencia.
 */
package org.eltador.beans;

/**
 * An incidencia as the screens show it: the day as dd/MM/yyyy text, the project and employee by id.
 */
public class IncidenciaBean {

	/**
	 * Null until the row is saved; the tests use a null id to tell a new incidencia from an
	 * existing one.
	 */
	private Integer id;
	private String descripcion;
	/**
	 * The day as dd/MM/yyyy text; in the tests a day that doesn't fit that pattern strictly makes
	 * modificaIncidencia return null.
	 */
	private String dia;
	private String estado;
	private String prioridad;
	private int horas;
	/**
	 * Project id; an incidencia saved without a project lists with 0 here.
	 */
	private int proyecto;
	private int empleado;
	private String empleadonombre;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDia() {
		return dia;
	}

	public void setDia(String dia) {
		this.dia = dia;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getPrioridad() {
		return prioridad;
	}

	public void setPrioridad(String prioridad) {
		this.prioridad = prioridad;
	}

	public int getHoras() {
		return horas;
	}

	public void setHoras(int horas) {
		this.horas = horas;
	}

	public int getProyecto() {
		return proyecto;
	}

	public void setProyecto(int proyecto) {
		this.proyecto = proyecto;
	}

	public int getEmpleado() {
		return empleado;
	}

	public void setEmpleado(int empleado) {
		this.empleado = empleado;
	}

	public String getEmpleadonombre() {
		return empleadonombre;
	}

	public void setEmpleadonombre(String empleadonombre) {
		this.empleadonombre = empleadonombre;
	}
}
