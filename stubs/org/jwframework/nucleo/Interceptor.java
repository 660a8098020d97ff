// Stand-in for the jwframework library, which no registry serves: written from its callers in this project.
package org.jwframework.nucleo;

import javax.servlet.http.HttpServletRequest;

/**
 * Se ejecuta antes de la acción; si su resultado tiene errores se muestra su vista en lugar de la acción.
 */
public interface Interceptor {

	InterceptorResultado validarAccion(HttpServletRequest req, Object controlador, Object[] parametros);
}
