// Stand-in for the jwframework library, which no registry serves: written from its callers in this project.
package org.jwframework.anotaciones;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Nombre del parámetro de la petición (o prefijo "nombre.propiedad" de un bean) que llena el argumento.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface AccionEjecutarParametros {
	String nombre();
}
