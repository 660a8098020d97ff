<%@ include file="/WEB-INF/menu.jspf" %>
<h2>Recursos del proyecto ${proyecto}</h2>
<h3>Asignados</h3>
<table border="1">
	<c:forEach items="${recursos}" var="recurso">
	<tr><td>${recurso.nombre} ${recurso.apellidos}</td>
		<td><a href="borrarrecurso.jwf?proyecto=${proyecto}&amp;recurso=${recurso.id}">Quitar</a></td></tr>
	</c:forEach>
</table>
<h3>Empleados</h3>
<table border="1">
	<c:forEach items="${empleados}" var="empleado">
	<tr><td>${empleado.nombre} ${empleado.apellidos}</td>
		<td><a href="insertarrecurso.jwf?proyecto=${proyecto}&amp;recurso=${empleado.id}">Asignar</a></td></tr>
	</c:forEach>
</table>
</body>
</html>
