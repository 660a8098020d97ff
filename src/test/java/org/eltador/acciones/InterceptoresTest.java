/*
 * Checks the two interceptors with mocked requests whose session returns a chosen LoginControlador
 * under the attribute login. The login interceptor rejects a request when there is no controller
 * or the user isn't logged in. The administrator interceptor also rejects a logged-in user who is
 * not an administrator. Both send rejected requests to the login form with a message from the
 * bundle.
 */
package org.eltador.acciones;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.Test;
import org.jwframework.nucleo.InterceptorResultado;

public class InterceptoresTest {

	/** A request whose session holds the given controller under "login". */
	private HttpServletRequest peticion(LoginControlador login) {
		HttpServletRequest req = mock(HttpServletRequest.class);
		HttpSession sesion = mock(HttpSession.class);
		when(req.getSession()).thenReturn(sesion);
		when(sesion.getAttribute("login")).thenReturn(login);
		return req;
	}

	private LoginControlador usuario(boolean administrador) {
		LoginControlador login = new LoginControlador();
		// The interceptors look only at these two flags on the controller's usuario field.
		login.usuario.setLogin(true);
		login.usuario.setAdministrador(administrador);
		return login;
	}

	@Test
	public void sinLoginSeVaAlFormularioDeLogin() {
		// Covers both missing cases: no controller in the session, and a fresh one whose usuario
		// still has login set to false.
		for (LoginControlador login : new LoginControlador[] { null, new LoginControlador() }) {
			InterceptorResultado resultado = new LoginInterceptor().validarAccion(peticion(login), null, null);
			assertEquals(Datos.mensaje("aplicacion_usuario_nologin"), resultado.getErrores().get(0));
			assertEquals("../login/login.jwf", resultado.getVista());
			// hayErrores returns the number of errors, so a request passes only when it returns 0.
			assertTrue(new AdminInterceptor().validarAccion(peticion(login), null, null).hayErrores() > 0);
		}
	}

	@Test
	public void unUsuarioQueNoEsAdministradorSoloPasaElLogin() {
		assertEquals(0, new LoginInterceptor().validarAccion(peticion(usuario(false)), null, null).hayErrores());
		InterceptorResultado resultado = new AdminInterceptor().validarAccion(peticion(usuario(false)), null, null);
		assertEquals(Datos.mensaje("aplicacion_administrador"), resultado.getErrores().get(0));
		assertEquals("../login/login.jwf", resultado.getVista());
	}

	@Test
	public void unAdministradorPasaAmbos() {
		assertEquals(0, new LoginInterceptor().validarAccion(peticion(usuario(true)), null, null).hayErrores());
		assertEquals(0, new AdminInterceptor().validarAccion(peticion(usuario(true)), null, null).hayErrores());
	}
}
