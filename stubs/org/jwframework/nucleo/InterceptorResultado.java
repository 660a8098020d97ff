// Stand-in for the jwframework library, which no registry serves: written from its callers in this project.
package org.jwframework.nucleo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InterceptorResultado extends ModeloVista {

	private final List<String> errores = new ArrayList<String>();

	public InterceptorResultado(String vista, VistaEjecutor ejecutor) {
		super(new HashMap<String, Object>(), vista, ejecutor);
	}

	public int hayErrores() {
		return errores.size();
	}

	public void addErrores(String error) {
		errores.add(error);
	}

	public List<String> getErrores() {
		return errores;
	}
}
