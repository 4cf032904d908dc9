<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:url var="controlador" value="/ServletController"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Leilão - Lotes</title></head>
<body>
<h1>Lotes</h1>
<c:forEach var="leilao" items="${listaLeilao}">
	<h2><c:out value="${leilao.nome}"/></h2>
	<table border="1">
		<tr><th>Lote</th><th>Lance inicial</th><th>Lance atual</th><th>Lances</th></tr>
		<c:forEach var="lote" items="${leilao.listaLotes}">
			<tr>
				<td><a href="${controlador}?action=SelecaoLote&amp;loteId=${lote.id}"><c:out value="${lote.nome}"/></a></td>
				<td>${lote.lanceInicial}</td>
				<td>${lote.lanceAtual}</td>
				<td>${lote.quantidadeLances}</td>
			</tr>
		</c:forEach>
	</table>
	<form action="${controlador}" method="post">
		<input type="hidden" name="action" value="AvaliacaoUsuario">
		<input type="hidden" name="leiloeiroId" value="${leilao.usuarioId}">
		<input type="hidden" name="leilaoId" value="${leilao.id}">
		<input type="hidden" name="origem" value="<c:out value='${origem}'/>">
		Nota: <select name="avaliacao">
			<option>1</option><option>2</option><option selected>3</option><option>4</option><option>5</option>
		</select>
		<input type="submit" name="acao" value="Avaliar este Leiloeiro">
	</form>
</c:forEach>
<p><a href="<c:url value='/index.jsp'/>">Início</a></p>
</body>
</html>
