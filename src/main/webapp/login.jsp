<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Leilão - Entrar</title></head>
<body>
<h1>Entrar</h1>
<form action="<c:url value='/ServletController'/>" method="post">
	<input type="hidden" name="action" value="helper.Autenticador">
	<p>Login: <input type="text" name="login"></p>
	<p>Senha: <input type="password" name="senha"></p>
	<p><input type="submit" value="Entrar"></p>
</form>
<p><a href="<c:url value='/index.jsp'/>">Início</a></p>
</body>
</html>
