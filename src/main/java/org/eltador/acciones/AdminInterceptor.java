/*
 * Access check for administrator-only actions. It first runs the inherited login check and returns
 * that result unchanged if it has errors. Otherwise it reads the session's LoginControlador and,
 * when the user is not an administrator, replaces the result with a redirect to the login page
 * carrying a bundle message.
 */
package org.eltador.acciones;

import javax.servlet.http.HttpServletRequest;

import org.jwframework.nucleo.Aplicacion;
import org.jwframework.nucleo.Interceptor;
import org.jwframework.nucleo.InterceptorResultado;
import org.jwframework.nucleo.redirectVistaEjecutor;

public class AdminInterceptor extends LoginInterceptor implements Interceptor{

	@Override
	public InterceptorResultado validarAccion(HttpServletRequest req,
			Object controlador, Object[] parametros) 
	{
		InterceptorResultado resultado;

		resultado = super.validarAccion(req, controlador, parametros);

		if(resultado.hayErrores() > 0)
			return resultado;
		
		try
		{
			// If the attribute is missing or of another type, the exception is caught and the
			// error is added to the login check's result, which already points at the login page.
			LoginControlador login = (LoginControlador) req.getSession().
					getAttribute("login");
			if (!login.usuario.isAdministrador()) 
			{
				resultado = new InterceptorResultado("../login/login.jwf", new redirectVistaEjecutor());
				resultado.addErrores(Aplicacion.getInstancia().apConfig.getRb().getString("aplicacion_administrador"));
			}
		} 
		catch (Exception e)
		{
			resultado.addErrores(Aplicacion.getInstancia().apConfig.getRb().getString("aplicacion_administrador"));
		}
		return resultado;

	}
}
