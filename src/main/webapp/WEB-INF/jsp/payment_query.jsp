<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>HAP - New payment</title></head>
<body>
<h2>New payment</h2>
<form method="post" action="payment.do">
	<input type="hidden" name="_operation" value="preConfirmForm"/>
	<p>Payee: <input type="text" name="payee"/></p>
	<p>Amount (yuan): <input type="text" name="amount"/></p>
	<p><input type="submit" value="Next"/></p>
</form>
<p><a href="payment.do?_operation=getSelectForm">Payment list</a> | <a href="logout.do">Logout</a></p>
</body>
</html>
