<%@ include file="/WEB-INF/menu.jspf" %>
<h2>Proyecto</h2>
<form method="post" action="guardar.jwf">
	<input type="hidden" name="proyecto.id" value="${proyecto.id}"/>
	<p>Nombre <input name="proyecto.nombre" value="${proyecto.nombre}"/></p>
	<p>Horas presupuestadas <input name="proyecto.horaspresupuestadas" value="${proyecto.horaspresupuestadas}"/></p>
	<p>Tipo <input name="proyecto.tipo" value="${proyecto.tipo}"/></p>
	<input type="submit" value="Guardar"/>
</form>
</body>
</html>
