<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:url var="controlador" value="/ServletController"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Leilão - Lote</title></head>
<body>
<h1>Lote: <c:out value="${lote.nome}"/></h1>
<p>Leilão: <a href="${controlador}?action=SelecaoLeilao&amp;leilaoId=${lote.leilao.id}"><c:out value="${lote.leilao.nome}"/></a></p>
<p>Descrição: <c:out value="${lote.descricao}"/></p>
<p>Lance inicial: ${lote.lanceInicial}</p>
<p>Incremento mínimo: ${lote.incremento}</p>
<p>Lance atual: ${lote.lanceAtual}</p>
<p>Quantidade de lances: ${lote.quantidadeLances}</p>

<h2>Lances</h2>
<table border="1">
	<tr><th>Valor</th><th>Licitante</th><th>Avaliação</th></tr>
	<c:forEach var="lance" items="${lote.listaLances}">
		<tr>
			<td>${lance.valor}</td>
			<td><c:out value="${lance.licitante.nome}"/></td>
			<td>
				<form action="${controlador}" method="post">
					<input type="hidden" name="action" value="AvaliacaoUsuario">
					<input type="hidden" name="licitanteId" value="${lance.licitante.id}">
					<input type="hidden" name="loteId" value="${lote.id}">
					<select name="avaliacao">
						<option>1</option><option>2</option><option selected>3</option><option>4</option><option>5</option>
					</select>
					<input type="submit" name="acao" value="Avaliar este Licitante">
				</form>
			</td>
		</tr>
	</c:forEach>
</table>
<form action="${controlador}" method="post">
	<input type="hidden" name="action" value="CriacaoLance">
	<input type="hidden" name="loteId" value="${lote.id}">
	Lance: <input type="text" name="lance">
	<input type="submit" name="acao" value="Dar lance">
</form>

<h2>Mensagens</h2>
<c:forEach var="mensagem" items="${lote.listaMensagem}">
	<p><b><c:out value="${mensagem.autor.nome}"/>:</b> <c:out value="${mensagem.mensagem}"/></p>
</c:forEach>
<form action="${controlador}" method="post">
	<input type="hidden" name="action" value="CriacaoMensagem">
	<input type="hidden" name="loteId" value="${lote.id}">
	<textarea name="comentario"></textarea>
	<input type="submit" name="acao" value="Enviar">
</form>
<p><a href="<c:url value='/index.jsp'/>">Início</a></p>
</body>
</html>
