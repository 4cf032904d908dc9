<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Leilão - Criar leilão</title></head>
<body>
<h1>Criar leilão</h1>
<form action="<c:url value='/ServletController'/>" method="post">
	<input type="hidden" name="action" value="CriacaoLeilao">
	<p>Nome: <input type="text" name="nome"></p>
	<p>Comentários: <textarea name="comentarios"></textarea></p>
	<p>Data inicial (dd/mm/aa): <input type="text" name="dataInicial"></p>
	<p>Data final (dd/mm/aa): <input type="text" name="dataFinal"></p>
	<p>
		<input type="submit" name="acao" value="Criar leilao">
		<input type="submit" name="acao" value="Adicionar lote">
		<input type="submit" name="acao" value="Cancelar">
	</p>
</form>
</body>
</html>
