<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<c:url var="controlador" value="/ServletController"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Leilão - Meus leilões</title></head>
<body>
<h1>Meus leilões</h1>
<c:forEach var="leilao" items="${listaMeusLeiloes}">
	<h2><c:out value="${leilao.nome}"/></h2>
	<p>De <fmt:formatDate value="${leilao.dataInicial}" pattern="dd/MM/yy"/>
		a <fmt:formatDate value="${leilao.dataFinal}" pattern="dd/MM/yy"/></p>
	<p><c:out value="${leilao.comentarios}"/></p>
	<ul>
		<c:forEach var="lote" items="${leilao.listaLotes}">
			<li><a href="${controlador}?action=SelecaoLote&amp;loteId=${lote.id}"><c:out value="${lote.nome}"/></a></li>
		</c:forEach>
	</ul>
</c:forEach>
<p><a href="<c:url value='/index.jsp'/>">Início</a></p>
</body>
</html>
