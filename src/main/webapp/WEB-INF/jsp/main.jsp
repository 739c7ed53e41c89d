<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>HAP</title></head>
<body>
<h2>Welcome, <c:out value="${logininfo.userName}"/></h2>
<p>User id: <c:out value="${logininfo.userId}"/>; organization: <c:out value="${logininfo.organName}"/> (<c:out value="${logininfo.organId}"/>);
 logged in at ${logininfo.loginTime}</p>
<%-- 默认菜单: session中_menu里按logininfo.defaultMenu取得的菜单节点 --%>
<ul>
<c:forEach var="node" items="${sessionScope._menu[logininfo.defaultMenu]}">
	<li style="margin-left: ${node.level * 2}em">
	<c:choose>
		<c:when test="${node.type == 'D'}"><a href="<c:out value='${node.url}'/>"><c:out value="${node.name}"/></a></c:when>
		<c:otherwise><b><c:out value="${node.name}"/></b></c:otherwise>
	</c:choose>
	</li>
</c:forEach>
</ul>
</body>
</html>
