<%@ include file="/WEB-INF/menu.jspf" %>
<h2>Proyectos</h2>
<form action="listado.jwf">
	Id <input name="filtro.id" value="${filtro.id > 0 ? filtro.id : ''}"/>
	Nombre <input name="filtro.nombre" value="${filtro.nombre}"/>
	Tipo <input name="filtro.tipo" value="${filtro.tipo}"/>
	<input type="submit" value="Filtrar"/>
</form>
<table border="1">
	<tr><th>Id</th><th>Nombre</th><th>Horas presupuestadas</th><th>Tipo</th><th></th></tr>
	<c:forEach items="${proyectos}" var="proyecto">
	<tr><td>${proyecto.id}</td><td>${proyecto.nombre}</td><td>${proyecto.horaspresupuestadas}</td><td>${proyecto.tipo}</td>
		<td><a href="consulta.jwf?id=${proyecto.id}">Modificar</a> <a href="baja.jwf?id=${proyecto.id}">Borrar</a>
		<a href="recursos.jwf?id=${proyecto.id}">Recursos</a> <a href="control.jwf?proyecto=${proyecto.id}">Control de horas</a></td></tr>
	</c:forEach>
</table>
<p><a href="consulta.jwf?id=0">Nuevo proyecto</a></p>
</body>
</html>
