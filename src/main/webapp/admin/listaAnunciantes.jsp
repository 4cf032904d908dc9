<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Leilão - Anunciantes</title></head>
<body>
<h1>Anunciantes</h1>
<table border="1">
	<tr><th>Nome</th><th>Razão social</th><th>Anúncio</th><th>Desde</th><th>Até</th><th>E-mail</th><th>Endereço</th><th>CNPJ</th></tr>
	<c:forEach var="anunciante" items="${anunciantes}">
		<tr>
			<td><c:out value="${anunciante.nome}"/></td>
			<td><c:out value="${anunciante.razaoSocial}"/></td>
			<td><c:out value="${anunciante.anuncio}"/></td>
			<td><fmt:formatDate value="${anunciante.anunciaDesde}" pattern="dd/MM/yy"/></td>
			<td><fmt:formatDate value="${anunciante.anunciaAte}" pattern="dd/MM/yy"/></td>
			<td><c:out value="${anunciante.email}"/></td>
			<td><c:out value="${anunciante.endereco}"/></td>
			<td><c:out value="${anunciante.cnpj}"/></td>
		</tr>
	</c:forEach>
</table>
<p><a href="<c:url value='/admin/cadastroAnunciante.jsp'/>">Cadastrar anunciante</a> - <a href="<c:url value='/index.jsp'/>">Início</a></p>
</body>
</html>
