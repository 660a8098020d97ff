// Stand-in for the jwframework library, which no registry serves: written from its callers in this project.
package org.jwframework.nucleo;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface VistaEjecutor {

	void ejecutar(ModeloVista mv, HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException;
}
