<%@ include file="/WEB-INF/menu.jspf" %>
<h2>Control de horas</h2>
<form action="control.jwf">
	<select name="proyecto" onchange="this.form.submit()">
		<option value="0"></option>
		<c:forEach items="${proyectos}" var="p">
		<option value="${p.id}" ${p.id == proyecto ? 'selected' : ''}>${p.nombre}</option>
		</c:forEach>
	</select>
	<input type="submit" value="Ver"/>
</form>
<p>Horas presupuestadas: ${horaspresup}. Horas trabajadas: ${horastrabajadas}.</p>
<table border="1">
	<tr><th>Día</th><th>Empleado</th><th>Descripción</th><th>Horas</th><th>Estado</th><th>Prioridad</th></tr>
	<c:forEach items="${incidencias}" var="incidencia">
	<tr><td>${incidencia.dia}</td><td>${incidencia.empleadonombre}</td><td>${incidencia.descripcion}</td>
		<td>${incidencia.horas}</td><td>${incidencia.estado}</td><td>${incidencia.prioridad}</td></tr>
	</c:forEach>
</table>
</body>
</html>
