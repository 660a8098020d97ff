// Stand-in for the jwframework library, which no registry serves: written from its callers in this project.
package org.jwframework.nucleo;

import java.util.ResourceBundle;

public class Aplicacion {

	public enum AMBITOPETICION { REQUEST, SESSION }

	private static final Aplicacion instancia = new Aplicacion();

	public final Configuracion apConfig = new Configuracion();

	public static Aplicacion getInstancia() {
		return instancia;
	}

	/**
	 * Configuración de la aplicación: el paquete de mensajes, "mensajes" salvo que web.xml diga otro.
	 */
	public static class Configuracion {

		private String mensajes = "mensajes";

		public void setMensajes(String mensajes) {
			this.mensajes = mensajes;
		}

		public ResourceBundle getRb() {
			return ResourceBundle.getBundle(mensajes);
		}
	}
}
