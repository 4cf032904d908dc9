<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:url var="controlador" value="/ServletController"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Leilão</title></head>
<body>
<h1>Leilão</h1>
<c:if test="${not empty sessionScope.usuario}">
	<p>Usuário: <c:out value="${sessionScope.usuario.nome}"/></p>
</c:if>
<ul>
	<li><a href="<c:url value='/login.jsp'/>">Entrar</a></li>
	<li><a href="${controlador}?action=helper.Logoff">Sair</a></li>
	<li><a href="${controlador}?action=SelecaoMeusLeiloes">Meus leilões</a></li>
	<li><a href="${controlador}?action=SelecaoMeusLances">Meus lances</a></li>
	<li><a href="<c:url value='/criacaoLeilao.jsp'/>">Criar leilão</a></li>
	<li><a href="<c:url value='/admin/cadastroAnunciante.jsp'/>">Cadastrar anunciante</a></li>
	<li><a href="${controlador}?action=SelecaoAnunciantes">Anunciantes</a></li>
</ul>
<form action="${controlador}" method="get">
	<input type="hidden" name="action" value="PesquisaLeilao">
	<input type="text" name="padrao">
	<input type="submit" name="acao" value="Procurar">
</form>
<p><img src="${controlador}?action=helper.SelecionaAnuncianteAleatorio" alt="Anúncio"></p>
</body>
</html>
