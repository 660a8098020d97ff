// Stand-in for the jwframework library, which no registry serves: written from its callers in this project.
package org.jwframework.anotaciones;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.jwframework.nucleo.Aplicacion;

/**
 * Marca un controlador: requestMap es el prefijo de sus URL y nombre el atributo de sesión
 * cuando su ámbito es SESSION.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Controlador {
	String nombre();
	String requestMap();
	Aplicacion.AMBITOPETICION ambito() default Aplicacion.AMBITOPETICION.REQUEST;
}
