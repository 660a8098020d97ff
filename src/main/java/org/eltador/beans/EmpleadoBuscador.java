package org.eltador.beans;

/**
 * Filter of the employee list; an id of 0 and null texts filter nothing.
 */
public class EmpleadoBuscador {

	private int id;
	private String nombre;
	private String apellidos;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getApellidos() {
		return apellidos;
	}

	public void setApellidos(String apellidos) {
		this.apellidos = apellidos;
	}
}
