<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:url var="controlador" value="/ServletController"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Leilão - Pesquisa</title></head>
<body>
<h1>Leilões com "<c:out value="${padrao}"/>"</h1>
<ul>
	<c:forEach var="leilao" items="${listaLeiloes}">
		<li><a href="${controlador}?action=SelecaoLeilao&amp;leilaoId=${leilao.id}"><c:out value="${leilao.nome}"/></a>
			- <c:out value="${leilao.comentarios}"/></li>
	</c:forEach>
</ul>
<p><a href="<c:url value='/index.jsp'/>">Início</a></p>
</body>
</html>
