// Stand-in for the jwframework library, which no registry serves: written from its callers in this project.
package org.jwframework.nucleo;

import java.util.Map;

/**
 * Resultado de una acción: el modelo, la vista y el ejecutor que la muestra.
 */
public class ModeloVista {

	private Map<String, Object> modelo;
	private String vista;
	private VistaEjecutor ejecutor;

	public ModeloVista(Map<String, Object> modelo, String vista, VistaEjecutor ejecutor) {
		this.modelo = modelo;
		this.vista = vista;
		this.ejecutor = ejecutor;
	}

	public Map<String, Object> getModelo() {
		return modelo;
	}

	public String getVista() {
		return vista;
	}

	public VistaEjecutor getEjecutor() {
		return ejecutor;
	}
}
