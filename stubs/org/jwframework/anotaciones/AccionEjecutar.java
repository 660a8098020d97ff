// Stand-in for the jwframework library, which no registry serves: written from its callers in this project.
package org.jwframework.anotaciones;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.jwframework.nucleo.Interceptor;

/**
 * Marca una acción del controlador; el interceptor por defecto (Interceptor) no valida nada.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AccionEjecutar {
	String requestMap();
	Class<? extends Interceptor> interceptor() default Interceptor.class;
}
