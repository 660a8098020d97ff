// Stand-in for the jwframework library, which no registry serves: written from its callers in this project.
package org.jwframework.excepciones;

public class jwfException extends Exception {

	public jwfException(String mensaje) {
		super(mensaje);
	}
}
