/*
 * Serializable value object for a project: id, name, budgeted hours, type, and two untyped sets
 * holding its incidences and employees. Both sets start as empty HashSets, so a project built with
 * either of the shorter constructors has non-null collections. The five-argument constructor
 * replaces them with the sets passed in. No constructor sets the Integer id, so it stays null
 * until setId is called.
 */
package org.eltador.vo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class Proyecto implements Serializable {

    //members
    private Integer id;
    private String nombre;
    private int horaspresupuestadas;
    private String tipo;
    /**
     * The controller reads the size of this set to decide whether a project can be deleted, and
     * passes it and the employee set to Hibernate.initialize first.
     */
    private Set incidencias = new HashSet(0);
    private Set empleados = new HashSet(0);

   //constructores Proyecto
   public Proyecto() {
   }

	public Proyecto(String nombre, int horaspresupuestadas, String tipo) {
        this.nombre = nombre;
        this.horaspresupuestadas = horaspresupuestadas;
        this.tipo = tipo;
    }

	public Proyecto(String nombre, int horaspresupuestadas, String tipo, Set incidencias, Set empleados) {
        this.nombre = nombre;
        this.horaspresupuestadas = horaspresupuestadas;
        this.tipo = tipo;
        this.incidencias = incidencias;
        this.empleados = empleados;
    }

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
    public int getHoraspresupuestadas() {
        return this.horaspresupuestadas;
    }

    public void setHoraspresupuestadas(int horaspresupuestadas) {
        this.horaspresupuestadas = horaspresupuestadas;
    }
    public String getTipo() {
        return this.tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

   public Set getIncidencias() {
        return this.incidencias;
    }

    public void setIncidencias(Set incidencias) {
        this.incidencias = incidencias;
    }

    public Set getEmpleados() {
        return this.empleados;
    }

    public void setEmpleados(Set empleados) {
        this.empleados = empleados;
    }
}
