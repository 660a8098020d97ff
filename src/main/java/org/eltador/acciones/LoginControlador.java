/*
 * Login state for one user session: the controller is declared with session scope under the name
 * login. Its public usuario field is what LoginInterceptor and AdminInterceptor read to decide
 * access. loginValidar checks credentials through EmpleadoServicio and fills usuario, logout
 * clears its flags, and login only shows the form.
 */
package org.eltador.acciones;

import java.util.HashMap;
import java.util.Map;

import org.eltador.BO.EmpleadoServicio;
import org.eltador.beans.LoginUsuario;
import org.eltador.vo.Empleado;
import org.jwframework.anotaciones.AccionEjecutar;
import org.jwframework.anotaciones.AccionEjecutarParametros;
import org.jwframework.anotaciones.Controlador;
import org.jwframework.nucleo.Aplicacion;
import org.jwframework.nucleo.ModeloVista;
import org.jwframework.nucleo.jspVistaEjecutor;
import org.jwframework.nucleo.redirectVistaEjecutor;

@Controlador(nombre="login", requestMap="/login", ambito=Aplicacion.AMBITOPETICION.SESSION)
public class LoginControlador
{
	/**
	 * The session's identity; it starts as an empty LoginUsuario and is replaced as a whole on
	 * each successful validation.
	 */
	public LoginUsuario usuario;
	
    public LoginControlador()
    {
    	usuario = new LoginUsuario();
    }
    
	// Getters & Setters
    /**
	 * @return the usuario
	 */
	public LoginUsuario getUsuario() {
		return usuario;
	}
	/**
	 * @param usuario the usuario to set
	 */
	public void setUsuario(LoginUsuario usuario) {
		this.usuario = usuario;
	}
	
	
	@AccionEjecutar( requestMap="/login")
	public ModeloVista login(
			@AccionEjecutarParametros(nombre="filtro") LoginUsuario filtro)
	{
		Map<String, Object> modelo = new HashMap<String, Object>();
		
		modelo.put("filtro", filtro);
		
		ModeloVista mv = new ModeloVista(modelo, "./login.jsp", new jspVistaEjecutor());	     
		
	    return mv;	    
	}

	@AccionEjecutar( requestMap="/logout")
	public ModeloVista logout()
	{
		Map<String, Object> modelo = new HashMap<String, Object>();
		
		// Only the login flag, the administrator flag and the display name are reset; a false
		// isLogin is what makes the interceptors treat the session as logged out.
		usuario.setLogin(false);
		usuario.setAdministrador(false);
		usuario.setUsuario(null);

		ModeloVista mv = new ModeloVista(modelo, "../empleados/listado.jwf", new jspVistaEjecutor());	     
		
	    return mv;	    
	}
	
	@AccionEjecutar( requestMap="/validar")
	public ModeloVista loginValidar(@AccionEjecutarParametros(nombre="filtro") LoginUsuario filtro)
	{
		Map<String, Object> modelo = new HashMap<String, Object>();
		
	    EmpleadoServicio serv = new 	EmpleadoServicio();
	    
	    Empleado empleado = serv.buscarEmpleadoUserLogin(filtro);
	    
	    // A null result means no employee has that exact loginuser and pwd pair.
	    if(empleado != null)
	    {
	    	this.usuario = new LoginUsuario();
	    	this.usuario.setLoginuser(empleado.getLoginuser());
	    	// A String plus a char concatenates, so the name and surnames become one string
	    	// separated by a space.
	    	this.usuario.setUsuario(empleado.getNombre() + ' ' + empleado.getApellidos());
	    	this.usuario.setAdministrador(empleado.isAdministrador());
	    	this.usuario.setLogin(true);
	    	this.usuario.setId(empleado.getId());

			// Success redirects to the employee listing, so the browser makes a new request with
			// the now logged-in session.
			return new ModeloVista(modelo, "../empleados/listado.jwf", new redirectVistaEjecutor());	     
	    }
	    else
	    {
	    	// Failure renders the form again with the submitted filter and one error whose key and
	    	// text both come from the resource bundle.
	    	Map errores = new HashMap<String, String>();
	    	errores.put(Aplicacion.getInstancia().apConfig.getRb().getString("login"), 
	    				Aplicacion.getInstancia().apConfig.getRb().getString("login_error_validacion"));
			modelo.put("filtro", filtro);
			modelo.put("errores", errores);
			
		    return new ModeloVista(modelo, "./login.jsp", new jspVistaEjecutor());	     
	    }
	}

	
}
