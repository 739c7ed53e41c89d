<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>HAP - Confirm payment</title></head>
<body>
<h2>Confirm payment</h2>
<p>Payee: <c:out value="${payment.payee}"/></p>
<p>Amount: ${payment.amount} fen</p>
<%-- 每次绑定都把元转为分, 所以金额按元再提交 --%>
<form method="post" action="payment.do">
	<input type="hidden" name="_operation" value="postActionForm"/>
	<input type="hidden" name="payee" value="<c:out value='${payment.payee}'/>"/>
	<input type="hidden" name="amount" value="${payment.amount / 100}"/>
	<p><input type="submit" value="Confirm"/></p>
</form>
<p><a href="payment.do?_operation=getQueryForm">Back</a></p>
</body>
</html>
