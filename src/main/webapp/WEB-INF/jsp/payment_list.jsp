<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>HAP - Payments</title></head>
<body>
<h2>Payments</h2>
<p>Page ${page.currPage} of ${page.pageNumber}, ${page.totalElements} payments</p>
<table border="1">
	<tr><th>Id</th><th>Payee</th><th>Amount (fen)</th></tr>
<c:forEach var="payment" items="${page.list}">
	<tr>
		<td><a href="payment.do?_operation=getEntityForm&amp;id=${payment.id}">${payment.id}</a></td>
		<td><c:out value="${payment.payee}"/></td>
		<td>${payment.amount}</td>
	</tr>
</c:forEach>
</table>
<c:set var="list" value="payment.do?_operation=getSelectForm&amp;currPage="/>
<p>
<c:if test="${page.hasFirstPage}"><a href="${list}1">First</a></c:if>
<c:if test="${page.hasPrePage}"><a href="${list}${page.currPage - 1}">Previous</a></c:if>
<c:if test="${page.hasNextPage}"><a href="${list}${page.currPage + 1}">Next</a></c:if>
<c:if test="${page.hasLastPage}"><a href="${list}${page.pageNumber}">Last</a></c:if>
</p>
<p><a href="payment.do?_operation=getQueryForm">New payment</a> | <a href="logout.do">Logout</a></p>
</body>
</html>
