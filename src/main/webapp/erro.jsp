<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>Leilão - Erro</title></head>
<body>
<h1>Erro</h1>
<p>Não foi possível atender à requisição.</p>
<p><a href="<c:url value='/index.jsp'/>">Início</a></p>
</body>
</html>
