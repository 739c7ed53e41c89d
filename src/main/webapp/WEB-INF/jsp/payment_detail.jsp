<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>HAP - Payment</title></head>
<body>
<h2>Payment <c:out value="${payment.id}"/></h2>
<p>Payee: <c:out value="${payment.payee}"/></p>
<p>Amount: ${payment.amount} fen</p>
<p><a href="payment.do?_operation=getQueryForm">New payment</a> | <a href="payment.do?_operation=getSelectForm">Payment list</a> | <a href="logout.do">Logout</a></p>
</body>
</html>
