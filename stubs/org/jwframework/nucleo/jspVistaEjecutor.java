// Stand-in for the jwframework library, which no registry serves: written from its callers in this project.
package org.jwframework.nucleo;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Pasa el modelo a atributos de la petición y reenvía a la vista, relativa a la petición.
 */
public class jspVistaEjecutor implements VistaEjecutor {

	public void ejecutar(ModeloVista mv, HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		for (Map.Entry<String, Object> e : mv.getModelo().entrySet())
			req.setAttribute(e.getKey(), e.getValue());
		req.getRequestDispatcher(mv.getVista()).forward(req, resp);
	}
}
