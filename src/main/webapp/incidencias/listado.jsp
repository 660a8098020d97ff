<%@ include file="/WEB-INF/menu.jspf" %>
<c:set var="usuario" value="${sessionScope.login.usuario.id}"/>
<c:set var="empleado" value="${filtro.empleado > 0 ? filtro.empleado : usuario}"/>
<h2>Incidencias</h2>
<form action="listado.jwf">
	Fecha (dd/MM/yyyy) <input name="filtro.fecha" value="${filtro.fecha}"/>
	Empleado <input name="filtro.empleado" value="${empleado}"/>
	<input type="submit" value="Filtrar"/>
</form>
<table border="1">
	<tr><th>Id</th><th>Día</th><th>Proyecto</th><th>Descripción</th><th>Horas</th><th>Estado</th><th>Prioridad</th><th></th></tr>
	<c:forEach items="${incidencias}" var="incidencia">
	<tr><td>${incidencia.id}</td><td>${incidencia.dia}</td><td>${incidencia.proyecto}</td><td>${incidencia.descripcion}</td>
		<td>${incidencia.horas}</td><td>${incidencia.estado}</td><td>${incidencia.prioridad}</td>
		<td><a href="consulta.jwf?id=${incidencia.id}&amp;empleado=${empleado}">Modificar</a> <a href="baja.jwf?id=${incidencia.id}">Borrar</a></td></tr>
	</c:forEach>
</table>
<p><a href="consulta.jwf?id=0&amp;empleado=${usuario}">Nueva incidencia</a></p>
</body>
</html>
