/*
 * Entity form of an incidencia: it holds the day as a Date and the project and employee as
 * objects, where IncidenciaBean holds text and ids. modificaIncidencia returns one of these after
 * saving a bean, and the controllers' listings hand beans back to the screens.
 */
package org.eltador.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * The hours an employee books on a project on one day.
 */
public class Incidencia implements Serializable {

	//members
	private Integer id;
	private String descripcion;
	/**
	 * Parsed from the bean's dd/MM/yyyy text; the listing filters match on this one day.
	 */
	private Date dia;
	private String estado;
	private String prioridad;
	/**
	 * Hours booked; the project control view adds these across a project's incidencias, so
	 * bookings of 3 and 5 give 8 hours worked.
	 */
	private int horas;
	private Proyecto proyecto;
	private Empleado empleado;

	//get - set
	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getDescripcion() {
		return this.descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public Date getDia() {
		return this.dia;
	}

	public void setDia(Date dia) {
		this.dia = dia;
	}

	public String getEstado() {
		return this.estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getPrioridad() {
		return this.prioridad;
	}

	public void setPrioridad(String prioridad) {
		this.prioridad = prioridad;
	}

	public int getHoras() {
		return this.horas;
	}

	public void setHoras(int horas) {
		this.horas = horas;
	}

	public Proyecto getProyecto() {
		return this.proyecto;
	}

	public void setProyecto(Proyecto proyecto) {
		this.proyecto = proyecto;
	}

	public Empleado getEmpleado() {
		return this.empleado;
	}

	public void setEmpleado(Empleado empleado) {
		this.empleado = empleado;
	}
}
