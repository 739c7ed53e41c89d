<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" session="false"
	import="com.syrorex.hap.exception.HapException" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%
	// error: 控制器或SimpleMappingExceptionResolver放入的异常
	Object tError = request.getAttribute("error");
	String tCode = tError instanceof HapException ? ((HapException) tError).getCode() : String.valueOf(tError);
	pageContext.setAttribute("code", tCode);
	pageContext.setAttribute("text", HapException.getErrorMap().get(tCode));
%>
<html>
<head><title>HAP - Error</title></head>
<body>
<h2>Error <c:out value="${code}"/></h2>
<p><c:out value="${text}"/></p>
<p><a href="index.do">Login</a></p>
</body>
</html>
