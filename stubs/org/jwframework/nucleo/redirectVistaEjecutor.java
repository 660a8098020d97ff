// Stand-in for the jwframework library, which no registry serves: written from its callers in this project.
package org.jwframework.nucleo;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class redirectVistaEjecutor implements VistaEjecutor {

	public void ejecutar(ModeloVista mv, HttpServletRequest req, HttpServletResponse resp) throws IOException {
		resp.sendRedirect(mv.getVista());
	}
}
