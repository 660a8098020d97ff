<%@ include file="/WEB-INF/menu.jspf" %>
<h2>Incidencia</h2>
<form method="post" action="guardar.jwf">
	<input type="hidden" name="incidencia.id" value="${incidencia.id}"/>
	<input type="hidden" name="incidencia.empleado" value="${incidencia.empleado}"/>
	<p>Día (dd/MM/yyyy) <input name="incidencia.dia" value="${incidencia.dia}"/></p>
	<p>Proyecto <select name="sproyectos">
		<c:forEach items="${proyectos}" var="p">
		<option value="${p.id}" ${p.id == incidencia.proyecto ? 'selected' : ''}>${p.nombre}</option>
		</c:forEach>
	</select></p>
	<p>Descripción <input name="incidencia.descripcion" value="${incidencia.descripcion}"/></p>
	<p>Horas <input name="incidencia.horas" value="${incidencia.horas}"/></p>
	<p>Estado <input name="incidencia.estado" value="${incidencia.estado}"/></p>
	<p>Prioridad <input name="incidencia.prioridad" value="${incidencia.prioridad}"/></p>
	<input type="submit" value="Guardar"/>
</form>
</body>
</html>
