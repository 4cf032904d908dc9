<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:url var="controlador" value="/ServletController"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Leilão - Cadastrar anunciante</title></head>
<body>
<h1>Cadastrar anunciante</h1>
<form action="${controlador}" method="post">
	<input type="hidden" name="action" value="CriacaoAnunciante">
	<p>Nome: <input type="text" name="nome"></p>
	<p>Razão social: <input type="text" name="razaoSocial"></p>
	<p>Anúncio (arquivo em imagens/): <input type="text" name="anuncio" value="banner.png"></p>
	<p>Anuncia desde (dd/mm/aa): <input type="text" name="anunciaDesde"></p>
	<p>Anuncia até (dd/mm/aa): <input type="text" name="anunciaAte"></p>
	<p>E-mail: <input type="text" name="email"></p>
	<p>Endereço: <input type="text" name="endereco"></p>
	<p>CNPJ: <input type="text" name="cnpj"></p>
	<p><input type="submit" value="Cadastrar"></p>
</form>
<p><a href="${controlador}?action=SelecaoAnunciantes">Anunciantes</a> - <a href="<c:url value='/index.jsp'/>">Início</a></p>
</body>
</html>
