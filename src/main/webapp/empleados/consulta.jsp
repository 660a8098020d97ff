<%@ include file="/WEB-INF/menu.jspf" %>
<h2>Empleado</h2>
<form method="post" action="guardar.jwf">
	<input type="hidden" name="empleado.id" value="${empleado.id}"/>
	<p>Nombre <input name="empleado.nombre" value="${empleado.nombre}"/></p>
	<p>Apellidos <input name="empleado.apellidos" value="${empleado.apellidos}"/></p>
	<p>Usuario <input name="empleado.loginuser" value="${empleado.loginuser}"/></p>
	<p>Contraseña <input type="password" name="empleado.pwd" value="${empleado.pwd}"/></p>
	<p>Correo <input name="empleado.correo" value="${empleado.correo}"/></p>
	<p>Teléfono <input name="empleado.telefono" value="${empleado.telefono}"/></p>
	<p>Administrador <input type="checkbox" name="empleado.administrador" value="true" ${empleado.administrador ? 'checked' : ''}/></p>
	<input type="submit" value="Guardar"/>
</form>
</body>
</html>
