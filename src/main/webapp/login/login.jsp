<%@ include file="/WEB-INF/menu.jspf" %>
<h2>Acceso</h2>
<form method="post" action="validar.jwf">
	Usuario <input name="filtro.loginuser" value="${filtro.loginuser}"/>
	Contraseña <input type="password" name="filtro.pwd"/>
	<input type="submit" value="Entrar"/>
</form>
</body>
</html>
