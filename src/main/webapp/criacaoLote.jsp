<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Leilão - Adicionar lote</title></head>
<body>
<h1>Adicionar lote</h1>
<form action="<c:url value='/ServletController'/>" method="post">
	<input type="hidden" name="action" value="CriacaoLote">
	<p>Nome: <input type="text" name="nome"></p>
	<p>Descrição: <textarea name="descricao"></textarea></p>
	<p>Lance inicial: <input type="text" name="lance"></p>
	<p>Incremento mínimo: <input type="text" name="incremento"></p>
	<p>
		<input type="submit" name="acao" value="Adicionar lote e encerrar">
		<input type="submit" name="acao" value="Adicionar lote e continuar">
		<input type="submit" name="acao" value="Cancelar">
	</p>
</form>
</body>
</html>
