/*
 * Checks the login controller. login shows the form with the bean it was given, and loginValidar
 * compares the credentials with a saved employee and fills the controller's usuario field. logout
 * clears that field. Employees come from Datos, all with the same password, so the right and wrong
 * passwords are known in advance.
 */
package org.eltador.acciones;

import static org.junit.Assert.*;

import java.util.Map;

import org.eltador.beans.LoginUsuario;
import org.eltador.vo.Empleado;
import org.junit.Test;
import org.jwframework.nucleo.ModeloVista;
import org.jwframework.nucleo.redirectVistaEjecutor;

public class LoginControladorTest {

	private LoginUsuario credenciales(String loginuser, String pwd) {
		LoginUsuario filtro = new LoginUsuario();
		filtro.setLoginuser(loginuser);
		filtro.setPwd(pwd);
		return filtro;
	}

	@Test
	public void loginMuestraElFormulario() {
		LoginUsuario filtro = new LoginUsuario();
		ModeloVista mv = new LoginControlador().login(filtro);
		assertEquals("./login.jsp", mv.getVista());
		// The form bean goes into the model as it is, under the key filtro.
		assertSame(filtro, mv.getModelo().get("filtro"));
	}

	@Test
	public void validarGuardaElUsuarioYRedirigeAlListado() {
		Empleado empleado = Datos.empleado(true);
		LoginControlador login = new LoginControlador();
		// The password clave matches what Datos sets for every employee.
		ModeloVista mv = login.loginValidar(credenciales(empleado.getLoginuser(), "clave"));
		assertEquals("../empleados/listado.jwf", mv.getVista());
		// A redirect executor, so the browser goes to the employee listing instead of the view
		// being rendered within this request.
		assertTrue(mv.getEjecutor() instanceof redirectVistaEjecutor);
		assertTrue(login.usuario.isLogin());
		assertTrue(login.usuario.isAdministrador());
		assertEquals(empleado.getId(), login.usuario.getId());
	}

	@Test
	public void validarConClaveErroneaDaElErrorYNingunUsuario() {
		Empleado empleado = Datos.empleado(false);
		LoginControlador login = new LoginControlador();
		ModeloVista mv = login.loginValidar(credenciales(empleado.getLoginuser(), "otra"));
		assertEquals("./login.jsp", mv.getVista());
		Map errores = (Map) mv.getModelo().get("errores");
		// The errors map is keyed by the login message text and holds login_error_validacion;
		// usuario stays logged out.
		assertEquals(Datos.mensaje("login_error_validacion"), errores.get(Datos.mensaje("login")));
		assertFalse(login.usuario.isLogin());
	}

	@Test
	public void logoutQuitaElUsuarioYMuestraElListado() {
		LoginControlador login = new LoginControlador();
		login.usuario.setLogin(true);
		login.usuario.setAdministrador(true);
		login.usuario.setUsuario("Ana Ruiz");
		// logout resets the login flag, the administrator flag and the user name, and then shows
		// the employee listing.
		ModeloVista mv = login.logout();
		assertFalse(login.usuario.isLogin());
		assertFalse(login.usuario.isAdministrador());
		assertNull(login.usuario.getUsuario());
		assertEquals("../empleados/listado.jwf", mv.getVista());
	}
}
