/*
 * Login check run for protected actions: it fetches the session's LoginControlador and records an
 * error when its user is not logged in. It always returns a result pointing at the login page, and
 * it also copies the errors onto the request as errores for the view.
 */
package org.eltador.acciones;

import javax.servlet.http.HttpServletRequest;

import org.jwframework.nucleo.Aplicacion;
import org.jwframework.nucleo.Interceptor;
import org.jwframework.nucleo.InterceptorResultado;
import org.jwframework.nucleo.redirectVistaEjecutor;

public class LoginInterceptor implements Interceptor
{

	public InterceptorResultado validarAccion(HttpServletRequest req,
								Object controlador, Object[] parametros) 
	{
		InterceptorResultado resultado;
		
		resultado = new InterceptorResultado("../login/login.jwf", new redirectVistaEjecutor());
		
		try
		{
			// A missing session attribute gives a null login; the resulting exception is caught
			// below and reported just like a logged-out user.
			LoginControlador login = (LoginControlador) req.getSession().
					getAttribute("login");
			if (!login.usuario.isLogin()) 
				resultado.addErrores(Aplicacion.getInstancia().apConfig.getRb().getString("aplicacion_usuario_nologin"));
		} 
		catch (Exception e)
		{
			resultado.addErrores(Aplicacion.getInstancia().apConfig.getRb().getString("aplicacion_usuario_nologin"));
		}

		req.setAttribute("errores", resultado.getErrores());
		
		return resultado;
	}

}
