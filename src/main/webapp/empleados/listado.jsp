<%@ include file="/WEB-INF/menu.jspf" %>
<h2>Empleados</h2>
<form action="listado.jwf">
	Id <input name="filtro.id" value="${filtro.id > 0 ? filtro.id : ''}"/>
	Nombre <input name="filtro.nombre" value="${filtro.nombre}"/>
	Apellidos <input name="filtro.apellidos" value="${filtro.apellidos}"/>
	<input type="submit" value="Filtrar"/>
</form>
<table border="1">
	<tr><th>Id</th><th>Nombre</th><th>Apellidos</th><th>Usuario</th><th>Correo</th><th>Teléfono</th><th></th></tr>
	<c:forEach items="${empleados}" var="empleado">
	<tr><td>${empleado.id}</td><td>${empleado.nombre}</td><td>${empleado.apellidos}</td><td>${empleado.loginuser}</td>
		<td>${empleado.correo}</td><td>${empleado.telefono}</td>
		<td><a href="consulta.jwf?id=${empleado.id}">Modificar</a> <a href="baja.jwf?id=${empleado.id}">Borrar</a></td></tr>
	</c:forEach>
</table>
<p><a href="consulta.jwf?id=0">Nuevo empleado</a></p>
</body>
</html>
