/*
 * Employee entity as persisted: login data, contact fields, an administrator flag and two sets of
 * related rows. The tests create employees through EmpleadoServicio and link them to projects
 * through ProyectoServicio. After a project is deleted they reload the employee and check
 * getProyectos to confirm that the link went with it.
 */
package org.eltador.vo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Employee value object; proyectos is the inverse side of the project-employee link, which is
 * written through Proyecto.getEmpleados().
 */
public class Empleado implements Serializable {

	//members
	private Integer id;
	private String nombre;
	private String apellidos;
	private String loginuser;
	private String pwd;
	private String correo;
	private String telefono;
	/**
	 * The login check copies this flag into LoginUsuario, and the administrator interceptor lets
	 * through only users who have it set.
	 */
	private boolean administrador;
	/**
	 * Both sets start empty rather than null, so a new employee can be read or iterated before
	 * anything is linked; they are raw Sets, so callers cast the elements.
	 */
	private Set incidencias = new HashSet(0);
	private Set proyectos = new HashSet(0);

	//get - set
	public Integer getId() {
		return this.id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getNombre() {
		return this.nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getApellidos() {
		return this.apellidos;
	}

	public void setApellidos(String apellidos) {
		this.apellidos = apellidos;
	}

	public String getLoginuser() {
		return this.loginuser;
	}

	public void setLoginuser(String loginuser) {
		this.loginuser = loginuser;
	}

	public String getPwd() {
		return this.pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getCorreo() {
		return this.correo;
	}

	public void setCorreo(String correo) {
		this.correo = correo;
	}

	public String getTelefono() {
		return this.telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public boolean isAdministrador() {
		return this.administrador;
	}

	public void setAdministrador(boolean administrador) {
		this.administrador = administrador;
	}

	public Set getIncidencias() {
		return this.incidencias;
	}

	public void setIncidencias(Set incidencias) {
		this.incidencias = incidencias;
	}

	public Set getProyectos() {
		return this.proyectos;
	}

	public void setProyectos(Set proyectos) {
		this.proyectos = proyectos;
	}
}
