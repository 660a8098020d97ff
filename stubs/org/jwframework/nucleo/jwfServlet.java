// Stand-in for the jwframework library, which no registry serves: written from its callers in this project.
package org.jwframework.nucleo;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jwframework.anotaciones.AccionEjecutar;
import org.jwframework.anotaciones.AccionEjecutarParametros;
import org.jwframework.anotaciones.Controlador;

/**
 * Controlador frontal de *.jwf: /empleados/listado.jwf ejecuta la acción "/listado" del
 * controlador "/empleados". Los controladores vienen del parámetro "controladores" de web.xml.
 */
public class jwfServlet extends HttpServlet {

	private final Map<String, Method> acciones = new HashMap<String, Method>();

	@Override
	public void init() throws ServletException {
		if (getInitParameter("mensajes") != null)
			Aplicacion.getInstancia().apConfig.setMensajes(getInitParameter("mensajes"));
		try {
			for (String nombre : getInitParameter("controladores").trim().split("[\\s,]+")) {
				Class<?> clase = Class.forName(nombre);
				for (Method m : clase.getMethods())
					if (m.isAnnotationPresent(AccionEjecutar.class))
						acciones.put(clase.getAnnotation(Controlador.class).requestMap() + m.getAnnotation(AccionEjecutar.class).requestMap(), m);
			}
		} catch (ClassNotFoundException e) {
			throw new ServletException(e);
		}
	}

	@Override
	protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		req.setCharacterEncoding("UTF-8");
		String ruta = req.getServletPath();
		Method accion = acciones.get(ruta.substring(0, ruta.length() - ".jwf".length()));
		if (accion == null) {
			resp.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		try {
			Object controlador = controlador(accion.getDeclaringClass(), req);
			Parameter[] tipos = accion.getParameters();
			Object[] parametros = new Object[tipos.length];
			for (int i = 0; i < tipos.length; i++)
				parametros[i] = valor(tipos[i].getType(), tipos[i].getAnnotation(AccionEjecutarParametros.class).nombre(), req);

			ModeloVista mv = null;
			Class<? extends Interceptor> interceptor = accion.getAnnotation(AccionEjecutar.class).interceptor();
			if (interceptor != Interceptor.class) {
				InterceptorResultado resultado = interceptor.getDeclaredConstructor().newInstance().validarAccion(req, controlador, parametros);
				if (resultado.hayErrores() > 0)
					mv = resultado;
			}
			if (mv == null)
				mv = (ModeloVista) accion.invoke(controlador, parametros);
			mv.getEjecutor().ejecutar(mv, req, resp);
		} catch (InvocationTargetException e) {
			throw new ServletException(e.getCause());
		} catch (ReflectiveOperationException | IntrospectionException e) {
			throw new ServletException(e);
		}
	}

	/**
	 * Un controlador de ámbito SESSION vive en la sesión bajo su nombre; los demás son nuevos en cada petición.
	 */
	private Object controlador(Class<?> clase, HttpServletRequest req) throws ReflectiveOperationException {
		Controlador anotacion = clase.getAnnotation(Controlador.class);
		boolean sesion = anotacion.ambito() == Aplicacion.AMBITOPETICION.SESSION;
		Object controlador = sesion ? req.getSession().getAttribute(anotacion.nombre()) : null;
		if (controlador == null) {
			controlador = clase.getDeclaredConstructor().newInstance();
			if (sesion)
				req.getSession().setAttribute(anotacion.nombre(), controlador);
		}
		return controlador;
	}

	/**
	 * Un tipo simple sale del parámetro de ese nombre (número vacío: 0 o null); un bean, de los
	 * parámetros "nombre.propiedad", y se crea aunque no llegue ninguno.
	 */
	private Object valor(Class<?> tipo, String nombre, HttpServletRequest req) throws ReflectiveOperationException, IntrospectionException {
		String valor = req.getParameter(nombre);
		if (tipo == String.class)
			return valor;
		if (tipo == int.class || tipo == Integer.class)
			return valor == null || valor.trim().isEmpty() ? (tipo == int.class ? 0 : null) : Integer.valueOf(valor.trim());
		if (tipo == boolean.class || tipo == Boolean.class)
			return Boolean.valueOf(valor);
		Object bean = tipo.getDeclaredConstructor().newInstance();
		for (PropertyDescriptor p : Introspector.getBeanInfo(tipo).getPropertyDescriptors())
			if (p.getWriteMethod() != null && req.getParameter(nombre + "." + p.getName()) != null)
				p.getWriteMethod().invoke(bean, valor(p.getPropertyType(), nombre + "." + p.getName(), req));
		return bean;
	}
}
